// Stand-in for the B4A runtime's BALayout: the absolute layout (left, top, width, height in pixels) of B4A panels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) { super(context); }
    public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static AbsoluteLayout.LayoutParams params(int left, int top, int width, int height) {
        return new AbsoluteLayout.LayoutParams(width, height, left, top);
    }
}
