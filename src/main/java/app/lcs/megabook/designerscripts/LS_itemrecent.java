/*
 * Scales the row at rate 0.3, then places cat, typ and rel side by side at 44%, 25% and 30% of
 * width i, each starting where the one before ends.
 */
package app.lcs.megabook.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemrecent {
    public LS_itemrecent() {
    }

    public static void LS_general(BA ba, View v, LayoutValues lv,
                                  Map o, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwae,
                                  int i, int i1, float fl) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwae);
        vwae.get("cat").vw.setWidth((int) (0.44 * i));
        vwae.get("typ").vw.setWidth((int) (0.25 * i));
        vwae.get("rel").vw.setWidth((int) (0.3 * i));
        // Example: i 1000 and cat left 10 give widths 440, 250 and 300, typ at 450 and rel at 700,
        // ending at 1000. The widths must be set before these lefts read them.
        vwae.get("typ").vw.setLeft(vwae.get("cat").vw.getLeft() + vwae.get("cat").vw.getWidth());

        vwae.get("rel").vw.setLeft(vwae.get("typ").vw.getLeft() + vwae.get("typ").vw.getWidth());


    }
}
