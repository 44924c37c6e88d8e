/*
 * Scales the layout at rate 0.3, centres pnlmanageraddsongs in the i by i1 area 10 dip above the
 * middle, and makes pnlbusy as wide as i.
 */
package app.lcs.megabook.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layaddsongs {
    public LS_layaddsongs() {
    }

    public static void LS_general(BA ba, View v, LayoutValues lv,
                                  Map o, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwae,
                                  int i, int i1, float fl) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
        // The centring after this reads the scaled width and height, so it must come second.
        // Example: i 720 and a 600-wide panel give a left of 360 - 300 = 60.
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwae);

        // pnlmanageraddsongs.Left=50%x-pnlmanageraddsongs.Width/2
        vwae.get("pnlmanageraddsongs").vw.setLeft((int) (0.5 * i - vwae.get("pnlmanageraddsongs").vw.getWidth() / 2.0));
        // pnlmanageraddsongs.Top=50%y-pnlmanageraddsongs.Height/2-10dip
        vwae.get("pnlmanageraddsongs").vw.setTop((int) (0.5 * i1 - vwae.get("pnlmanageraddsongs").vw.getHeight() / 2.0 - 10.0 * fl));
        // pnlbusy.Width=100%x
        vwae.get("pnlbusy").vw.setWidth((int) (1.0 * i));
    }
}
