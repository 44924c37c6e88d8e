// Stand-in for the B4A runtime's Canvas: drawing on a bitmap or a view's bitmap, with its Bitmap, Rect and Path types.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * If the input can't be decoded, decodeStream gives null, and that null becomes the wrapped
 * bitmap. B4A's Bitmap.Initialize raises an error instead.
 */
public class CanvasWrapper {
    public Canvas canvas;
    public BitmapWrapper bw;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try { setObject(BitmapFactory.decodeStream(in)); } finally { in.close(); }
        }
        public void InitializeMutable(int width, int height) { setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)); }
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepRatio) throws java.io.IOException {
            Initialize(dir, fileName);
            setObject(resize(getObject(), width, height, keepRatio));
        }
        public void Initialize3(Bitmap b) { setObject(b); }
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public BitmapWrapper Resize(int width, int height, boolean keepRatio) { return wrap(new BitmapWrapper(), resize(getObject(), width, height, keepRatio)); }
        public BitmapWrapper Rotate(float degrees) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.postRotate(degrees);
            return wrap(new BitmapWrapper(), Bitmap.createBitmap(getObject(), 0, 0, getWidth(), getHeight(), m, true));
        }
        public BitmapWrapper Crop(int left, int top, int width, int height) { return wrap(new BitmapWrapper(), Bitmap.createBitmap(getObject(), left, top, width, height)); }
        protected static <W extends BitmapWrapper> W wrap(W w, Bitmap b) { w.setObject(b); return w; }
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) { getObject().compress(format, quality, out); }
        static Bitmap resize(Bitmap b, int width, int height, boolean keepRatio) {
            if (keepRatio) {
                double r = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
                width = (int) (b.getWidth() * r);
                height = (int) (b.getHeight() * r);
            }
            return Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
        public int getLeft() { return getObject().left; }
        public void setLeft(int v) { getObject().left = v; }
        public int getTop() { return getObject().top; }
        public void setTop(int v) { getObject().top = v; }
        public int getRight() { return getObject().right; }
        public void setRight(int v) { getObject().right = v; }
        public int getBottom() { return getObject().bottom; }
        public void setBottom(int v) { getObject().bottom = v; }
        public int getWidth() { return getObject().width(); }
        public int getHeight() { return getObject().height(); }
        public int getCenterX() { return getObject().centerX(); }
        public int getCenterY() { return getObject().centerY(); }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) { setObject(new Path()); getObject().moveTo(x, y); }
        public PathWrapper LineTo(float x, float y) { getObject().lineTo(x, y); return this; }
    }

    public void Initialize(View view) {
        bw = new BitmapWrapper();
        bw.InitializeMutable(Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth()),
                Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight()));
        canvas = new Canvas(bw.getObject());
        view.setBackground(new BitmapDrawable(view.getResources(), bw.getObject()));
    }
    public void Initialize2(Bitmap bitmap) {
        bw = new BitmapWrapper();
        bw.setObject(bitmap);
        canvas = new Canvas(bitmap);
    }
    public BitmapWrapper getBitmap() { return bw; }
    private Paint paint(int color, boolean filled, float stroke) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        return paint;
    }
    public void DrawColor(int color) { canvas.drawColor(color); }
    public void DrawRect(Rect r, int color, boolean filled, float stroke) { canvas.drawRect(r, paint(color, filled, stroke)); }
    public void DrawLine(float x1, float y1, float x2, float y2, int color, float stroke) { canvas.drawLine(x1, y1, x2, y2, paint(color, true, stroke)); }
    public void DrawPath(Path p, int color, boolean filled, float stroke) { canvas.drawPath(p, paint(color, filled, stroke)); }
    public void DrawBitmap(Bitmap b, Rect src, Rect dest) { canvas.drawBitmap(b, src, dest, paint(0xFF000000, true, 0)); }
    public void DrawDrawable(Drawable d, Rect dest) { d.setBounds(dest); d.draw(canvas); }
    public void ClipPath(Path p) { canvas.save(); canvas.clipPath(p); }
    public void RemoveClip() { canvas.restore(); }
    public void DrawText(BA ba, String text, float x, float y, Typeface tf, float size, int color, Paint.Align align) {
        Paint p = textPaint(tf, size);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }
    private Paint textPaint(Typeface tf, float size) {
        Paint p = paint(0xFF000000, true, 0);
        p.setTypeface(tf);
        p.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().density);
        return p;
    }
    public float MeasureStringWidth(String text, Typeface tf, float size) { return textPaint(tf, size).measureText(text); }
    public float MeasureStringHeight(String text, Typeface tf, float size) {
        Rect r = new Rect();
        textPaint(tf, size).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
