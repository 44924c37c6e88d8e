// Stand-in for the B4A runtime's XUI B4XView (B4XViewWrapper), with XUI, B4XBitmap and B4XFont.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
    private TextView tv() { return (TextView) getObject(); }
    public String getText() { return tv().getText().toString(); }
    public void setText(CharSequence s) { tv().setText(s); }
    public int getTextColor() { return tv().getCurrentTextColor(); }
    public void setTextColor(int c) { tv().setTextColor(c); }
    public float getTextSize() { return tv().getTextSize() / tv().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float s) { tv().setTextSize(s); }
    public void setFont(B4XFont f) { tv().setTypeface(f.getObject()); tv().setTextSize(f.Size); }
    public B4XFont getFont() { B4XFont f = new B4XFont(); f.setObject(tv().getTypeface()); f.Size = getTextSize(); return f; }
    public boolean getChecked() { return ((CompoundButton) getObject()).isChecked(); }
    public void setChecked(boolean b) { ((CompoundButton) getObject()).setChecked(b); }
    public int getColor() {
        return getObject().getBackground() instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) getObject().getBackground()).getColor() : 0;
    }
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int radius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(radius);
        getObject().setBackground(g);
    }
    /**
     * Ignores the duration and moves the view at once, unlike the B4X view, which animates the
     * change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { SetLayout(left, top, width, height); }
    public void SetBitmap(Bitmap b) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(b);
        else getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
    }
    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        p.setObject((View) getObject().getParent());
        return p;
    }
    public void RemoveViewFromParent() { RemoveView(); }
    public void AddView(View v, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(v, BALayout.params(left, top, width, height));
    }
    public LayoutBuilder.LayoutValuesAndMap LoadLayout(String layout, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }
    public int getNumberOfViews() { return ((ViewGroup) getObject()).getChildCount(); }
    public B4XViewWrapper GetView(int i) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) getObject()).getChildAt(i));
        return w;
    }
    public void RemoveAllViews() { ((ViewGroup) getObject()).removeAllViews(); }
    public void setAlpha(float a) { getObject().setAlpha(a); }
    public int getScrollViewContentHeight() { return ((ViewGroup) getObject()).getChildAt(0).getLayoutParams().height; }
    public void setScrollViewContentHeight(int h) {
        View c = ((ViewGroup) getObject()).getChildAt(0);
        c.getLayoutParams().height = h;
        c.requestLayout();
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        public float Size;
        public Typeface ToNativeFont() { return getObject(); }
        public float getSize() { return Size; }
    }

    public static class B4XBitmapWrapper extends CanvasWrapper.BitmapWrapper {
        @Override public B4XBitmapWrapper Resize(int width, int height, boolean keepRatio) { return wrap(new B4XBitmapWrapper(), super.Resize(width, height, keepRatio).getObject()); }
        @Override public B4XBitmapWrapper Crop(int left, int top, int width, int height) { return wrap(new B4XBitmapWrapper(), super.Crop(left, top, width, height).getObject()); }
    }

    public static class XUI {
        public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_Transparent = 0, Color_Gray = 0xFF888888;
        public static final int DialogResponse_Positive = android.content.DialogInterface.BUTTON_POSITIVE,
                DialogResponse_Cancel = android.content.DialogInterface.BUTTON_NEUTRAL,
                DialogResponse_Negative = android.content.DialogInterface.BUTTON_NEGATIVE;
        public boolean getIsB4A() { return true; }
        public boolean getIsB4J() { return false; }
        public boolean getIsB4i() { return false; }
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }
        public static void SetDataFolder(String name) { }
        public static String getDefaultFolder() { return anywheresoftware.b4a.objects.streams.File.getDirInternal(); }
        public static int Color_ARGB(int a, int r, int g, int b) { return android.graphics.Color.argb(a, r, g, b); }
        public static int Color_RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
        public B4XFont CreateDefaultFont(float size) { return CreateFont(Typeface.DEFAULT, size); }
        public B4XFont CreateDefaultBoldFont(float size) { return CreateFont(Typeface.DEFAULT_BOLD, size); }
        public B4XFont CreateFont(Typeface tf, float size) { B4XFont f = new B4XFont(); f.setObject(tf); f.Size = size; return f; }
        /** The Material Icons font: a copy of Debian's (fonts-material-design-icons-iconfont) in the assets. */
        public B4XFont CreateMaterialIcons(float size) {
            return CreateFont(Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf"), size);
        }
        /** No FontAwesome font ships with the app: the default font stands for it. */
        public B4XFont CreateFontAwesome(float size) { return CreateDefaultFont(size); }
        public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.Initialize(dir, file);
            return b;
        }
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.InitializeResize(dir, file, width, height, keepRatio);
            return b;
        }
    }
}
