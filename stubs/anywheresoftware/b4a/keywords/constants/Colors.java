// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, LightGray = 0xFFCCCCCC,
            Gray = 0xFF888888, DarkGray = 0xFF444444, Red = 0xFFFF0000, Green = 0xFF00FF00, Blue = 0xFF0000FF;
    public static int RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
    public static int ARGB(int a, int r, int g, int b) { return android.graphics.Color.argb(a, r, g, b); }
}
