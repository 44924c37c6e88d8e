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
    /** All the views under the panel, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        final java.util.ArrayList<View> all = new java.util.ArrayList<View>();
        collectViews(getObject(), all);
        return new BA.IterableList() {
            public int getSize() { return all.size(); }
            public Object Get(int index) { return all.get(index); }
        };
    }
    private static void collectViews(ViewGroup g, java.util.ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(g.getChildAt(i));
            if (g.getChildAt(i) instanceof ViewGroup) collectViews((ViewGroup) g.getChildAt(i), out);
        }
    }
    public void RemoveViewAt(int index) { getObject().removeViewAt(index); }
}
