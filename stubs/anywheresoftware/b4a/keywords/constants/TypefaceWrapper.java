// Stand-in for the B4A runtime's TypefaceWrapper: a wrapper around android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD,
            MONOSPACE = Typeface.MONOSPACE, SANS_SERIF = Typeface.SANS_SERIF, SERIF = Typeface.SERIF;
    public static final int STYLE_NORMAL = Typeface.NORMAL, STYLE_BOLD = Typeface.BOLD;
    public static final int BOLD = Typeface.BOLD;
    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(anywheresoftware.b4a.BA.applicationContext.getAssets(), fileName);
    }
    public static Typeface CreateNew(Typeface tf, int style) { return Typeface.create(tf, style); }
}
