/*
 * Recolours buttons and labels from one packed ARGB colour. Each style method splits the colour
 * with splitArgb, keeps its red, green and blue, and replaces the alpha with a fixed level: 60
 * when dimmed, otherwise 230 for buttons or 200 for labels. The caller's own alpha is never used.
 * The module fields start as null and are not read here.
 */
package app.lcs.megabook;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;

public class mmp {
    private static mmp mostCurrent = new mmp();
    public Common common = null;
    public dateutils dateUtilsModule = null;
    public main mainModule = null;
    public notes notesModule = null;
    public ut utModule = null;
    public starter starterModule = null;
    public appupdate appUpdateModule = null;
    public dbutils dbUtilsModule = null;
    public tv tvModule = null;
    public b4xpages b4xPagesModule = null;
    public b4xcollections b4xCollectionsModule = null;
    public xuiviewsutils xuiViewsUtilsModule = null;
    public httputils2service httpUtils2ServiceModule = null;
    public supabase_functions _supabase_functions = null;

    public static Object getObject() {
        // There is no instance to hand out, so any call fails with this exception.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * The button is enabled or disabled first, whatever the dimmed flag, so a dimmed button can
     * still be clickable. The empty string return carries no result; only the side effects matter.
     */
    public static String styleButton(BA ba, ButtonWrapper btn, boolean dimmed, boolean enabled, int hexColor) throws Exception {
        int[] argb = splitArgb(ba, hexColor);
        btn.setEnabled(enabled);
        if (dimmed) {
            btn.setTextColor(Common.Colors.ARGB(60, argb[1], argb[2], argb[3]));
            return "";
        }
        btn.setTextColor(Common.Colors.ARGB(230, argb[1], argb[2], argb[3]));
        return "";
    }

    /**
     * Undimmed labels use alpha 200, a little softer than the 230 used for buttons.
     */
    public static String styleLabel(BA ba, LabelWrapper lbl, boolean dimmed, int hexColor) throws Exception {
        int[] argb = splitArgb(ba, hexColor);
        if (dimmed) {
            lbl.setTextColor(Common.Colors.ARGB(60, argb[1], argb[2], argb[3]));
            return "";
        }
        lbl.setTextColor(Common.Colors.ARGB(200, argb[1], argb[2], argb[3]));
        return "";
    }

    // Splits a colour into its alpha, red, green and blue components.
    public static int[] splitArgb(BA ba, int color) throws Exception {
        int[] argb = new int[4];
        // The unsigned shift keeps alpha in 0..255 even when the colour's sign bit is set. For
        // 0xFF336699 the result is alpha 255, red 51, green 102 and blue 153.
        int alpha = Common.Bit.UnsignedShiftRight(Common.Bit.And(color, -16777216), 24);
        argb[0] = alpha;
        int red = Common.Bit.UnsignedShiftRight(Common.Bit.And(color, 16711680), 16);
        argb[1] = red;
        int green = Common.Bit.UnsignedShiftRight(Common.Bit.And(color, 65280), 8);
        argb[2] = green;
        // Blue is already in the lowest byte, so it needs a mask but no shift.
        argb[3] = Common.Bit.And(color, 255);
        return argb;
    }
}
