// Stand-in for the B4A runtime's PanelWrapper: a B4A panel (absolute layout) that loads layouts and holds views.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_touch"))
            getObject().setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    Object r = ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
    }
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, BALayout.params(left, top, width, height));
    }
    public LayoutBuilder.LayoutValuesAndMap LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(getObject().getChildAt(index));
        return c;
    }
    public void RemoveAllViews() { getObject().removeAllViews(); }
    public void RemoveViewAt(int index) { getObject().removeViewAt(index); }
}
