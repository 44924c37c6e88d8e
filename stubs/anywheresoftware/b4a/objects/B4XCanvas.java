// Stand-in for the B4A runtime's XUI B4XCanvas: drawing on a panel's bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XCanvas {
    private final CanvasWrapper cvs = new CanvasWrapper();
    private B4XRect target;

    public static class B4XRect {
        private float left, top, right, bottom;
        public void Initialize(float l, float t, float r, float b) { left = l; top = t; right = r; bottom = b; }
        public float getLeft() { return left; }
        public float getTop() { return top; }
        public float getWidth() { return right - left; }
        public float getHeight() { return bottom - top; }
        public float getCenterX() { return (left + right) / 2; }
        public float getCenterY() { return (top + bottom) / 2; }
    }

    public void Initialize(B4XViewWrapper view) {
        cvs.Initialize(view.getObject());
        target = new B4XRect();
        target.Initialize(0, 0, cvs.getBitmap().getWidth(), cvs.getBitmap().getHeight());
    }
    public B4XRect getTargetRect() { return target; }
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Paint p = new Paint();
        p.setTypeface(font.getObject());
        p.setTextSize(font.Size * BA.applicationContext.getResources().getDisplayMetrics().density);
        Rect r = new Rect();
        p.getTextBounds(text, 0, text.length(), r);
        B4XRect b = new B4XRect();
        b.Initialize(r.left, r.top, r.right, r.bottom);
        return b;
    }
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        cvs.DrawText(ba, text, x, y, font.getObject(), font.Size, color, align);
    }
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(cvs.getBitmap().getObject().copy(android.graphics.Bitmap.Config.ARGB_8888, false));
        return b;
    }
    public void Release() { }
}
