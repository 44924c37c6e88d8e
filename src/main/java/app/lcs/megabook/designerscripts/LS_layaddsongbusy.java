/*
 * Scales the busy layout at rate 0.3 and centres panel1 in the i by i1 area, lifted 10 dip above
 * the middle by the factor fl.
 */
package app.lcs.megabook.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layaddsongbusy {
    public LS_layaddsongbusy() {
    }

    public static void LS_general(BA ba, View v, LayoutValues lv,
                                  Map o, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwae,
                                  int i, int i1, float fl) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
        // The centring below reads the sizes scaleAll has just set. Example: i1 1280, panel height
        // 400 and fl 2 give a top of 640 - 200 - 20 = 420.
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwae);

        // panel1.Left=50%x-panel1.Width/2
        vwae.get("panel1").vw.setLeft((int) (0.5 * i-vwae.get("panel1").vw.getWidth()/2.0));
        // panel1.Top=50%y-panel1.Height/2-10dip
        vwae.get("panel1").vw.setTop((int) (0.5 * i1-vwae.get("panel1").vw.getHeight()/2.0-10.0 * fl));

    }
}
