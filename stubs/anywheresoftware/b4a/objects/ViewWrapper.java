// Stand-in for the B4A runtime's ViewWrapper: position, visibility and the click events of a view.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(), false);
    }

    /** Hooks the events whose subs the target has; subclasses create their view first when keepOldObject is false. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject && getObjectOrNull() == null) setObject((T) new View(ba.context));
        if (getObjectOrNull().getTag() == null) getObjectOrNull().setTag(eventName);
        final T v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ba.raiseEvent(v, eventName + "_click"); }
            });
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) { ba.raiseEvent(v, eventName + "_longclick"); return true; }
            });
    }

    private AbsoluteLayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) p;
        AbsoluteLayout.LayoutParams a = BALayout.params(0, 0, p == null ? -1 : p.width, p == null ? -1 : p.height);
        getObject().setLayoutParams(a);
        return a;
    }
    private void relayout() { getObject().requestLayout(); }

    public int getLeft() { return lp().x; }
    public void setLeft(int v) { lp().x = v; relayout(); }
    public int getTop() { return lp().y; }
    public void setTop(int v) { lp().y = v; relayout(); }
    public int getWidth() { int w = lp().width; return w >= 0 ? w : getObject().getWidth(); }
    public void setWidth(int v) { lp().width = v; relayout(); }
    public int getHeight() { int h = inScroll() ? getObject().getLayoutParams().height : lp().height; return h >= 0 ? h : getObject().getHeight(); }
    public void setHeight(int v) { (inScroll() ? getObject().getLayoutParams() : lp()).height = v; relayout(); }
    /** A ScrollView's panel keeps its ScrollView's layout params (B4A: ScrollView.Panel.Height). */
    private boolean inScroll() { return getObject().getParent() instanceof android.widget.ScrollView && getObject().getLayoutParams() != null; }
    public void SetLayout(int left, int top, int width, int height) {
        AbsoluteLayout.LayoutParams p = lp();
        p.x = left; p.y = top; p.width = width; p.height = height;
        relayout();
    }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    /**
     * The background is always replaced by a plain ColorDrawable, whereas B4A keeps the round
     * corners of a ColorDrawable or GradientDrawable background.
     */
    public void setColor(int color) { getObject().setBackground(new ColorDrawable(color)); }
    public Drawable getBackground() { return getObject().getBackground(); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
    public void BringToFront() { getObject().bringToFront(); }
    public void SendToBack() {
        ViewGroup p = (ViewGroup) getObject().getParent();
        if (p != null) { p.removeView(getObject()); p.addView(getObject(), 0); }
    }
    public void Invalidate() { getObject().invalidate(); }
    public boolean RequestFocus() { return getObject().requestFocus(); }
    public Object getParent() { return getObject().getParent(); }
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }
    public int[] getPadding() { View v = getObject(); return new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()}; }
    public void setElevation(float e) { getObject().setElevation(e); }
}
