/*
 * Scales the layout at rate 0.3, centres btnasclear across width i, and stretches pnlassugg over
 * the whole i by i1 area from the top-left corner.
 */
package app.lcs.megabook.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layaddsong {
    public LS_layaddsong() {
    }

    public static void LS_general(BA ba, View v, LayoutValues lv,
                                  Map o, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwae,
                                  int i, int i1, float fl) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwae);
        // Example: i 720 and a 200-wide button give a left of 360 - 100 = 260.
        vwae.get("btnasclear").vw.setLeft((int) (0.5 * i - 0.5 * vwae.get("btnasclear").vw.getWidth()));
        // Left and top are pinned to 0 so that width i and height i1 cover the area exactly.
        vwae.get("pnlassugg").vw.setLeft(0);
        vwae.get("pnlassugg").vw.setWidth((int) (1.0 * i - 0));
        vwae.get("pnlassugg").vw.setTop(0);

        vwae.get("pnlassugg").vw.setHeight((int) (1.0 * i1 - 0));
    }
}
