// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ScrollView(ba.context));
        super.innerInitialize(ba, eventName, true);
        // The panel starts wrap-content high, and no ScrollChanged event is raised, unlike B4A's
        // ScrollView.
        if (getObject().getChildCount() == 0) getObject().addView(new BALayout(ba.context), new android.widget.FrameLayout.LayoutParams(-1, -2));
    }
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((android.view.ViewGroup) getObject().getChildAt(0));
        return p;
    }
    public int getScrollPosition() { return getObject().getScrollY(); }
    public void setScrollPosition(int y) { getObject().scrollTo(0, y); }
}
