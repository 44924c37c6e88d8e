/*
 * Scales the compare row at rate 0.3, then splits the width right of targettit's left edge into
 * two equal columns. targettit and targetart form the first column, and mastertit and masterart
 * fill the rest up to the full width i.
 */
package app.lcs.megabook.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemcompare {
    public LS_itemcompare() {
    }

    public static void LS_general(BA ba, View v, LayoutValues lv,
                                  Map o, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwae,
                                  int i, int i1, float fl) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwae);
        // Example: with i 1000 and targettit left 20, the width is (1000 - 20) / 2 = 490, so
        // mastertit starts at 510, is 490 wide and ends at 1000.
        vwae.get("targettit").vw.setWidth((int) (Double.parseDouble(BA.NumberToString(i * 1.0 - vwae.get("targettit").vw.getLeft())) / 2.0));
        vwae.get("targetart").vw.setWidth(vwae.get("targettit").vw.getWidth());
        vwae.get("mastertit").vw.setLeft(vwae.get("targettit").vw.getLeft() + vwae.get("targettit").vw.getWidth());
        vwae.get("mastertit").vw.setWidth((int) (1.0 * i - (vwae.get("targettit").vw.getLeft() + vwae.get("targettit").vw.getWidth())));
        vwae.get("masterart").vw.setLeft(vwae.get("mastertit").vw.getLeft());
        // The left terms cancel, so masterart simply takes mastertit's width.
        vwae.get("masterart").vw.setWidth(vwae.get("mastertit").vw.getLeft() + vwae.get("mastertit").vw.getWidth() - vwae.get("mastertit").vw.getLeft());
    }
}
