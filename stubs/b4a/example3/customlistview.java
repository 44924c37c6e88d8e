// Stand-in for the B4X xCustomListView class: panels stacked in a ScrollView, each with its value and offset.
package b4a.example3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.util.ArrayList;

public class customlistview {
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
        public int Size;
    }

    private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
    private B4XViewWrapper base;
    public B4XViewWrapper _sv;
    /**
     * The divider is fixed at 2 pixels here, while xCustomListView reads DividerHeight from the
     * designer props, in dip.
     */
    private int dividerSize = 2;

    public String _initialize(BA ba, Object callback, String eventName) {
        ScrollViewWrapper s = new ScrollViewWrapper();
        s.Initialize(ba, "");
        _sv = new B4XViewWrapper();
        _sv.setObject(s.getObject());
        return "";
    }
    /**
     * The designer props are ignored here, unlike xCustomListView, which reads its settings from
     * them.
     */
    public String _designercreateview(Object base, anywheresoftware.b4a.objects.LabelWrapper lbl, anywheresoftware.b4a.objects.collections.Map props) {
        this.base = new B4XViewWrapper();
        this.base.setObject((android.view.View) base);
        this.base.AddView(_sv.getObject(), 0, 0, this.base.getWidth(), this.base.getHeight());
        return "";
    }
    public B4XViewWrapper _asview() { return base; }
    public int _getsize() { return items.size(); }
    public _clvitem _getrawlistitem(int index) { return items.get(index); }
    public int _getdividersize() { return dividerSize; }
    public String _add(B4XViewWrapper panel, Object value) {
        _clvitem it = new _clvitem();
        it.Panel = panel;
        it.Value = value;
        it.Size = panel.getHeight();
        it.Offset = items.isEmpty() ? 0 : items.get(items.size() - 1).Offset + items.get(items.size() - 1).Size + dividerSize;
        items.add(it);
        int width = _sv.getWidth();
        anywheresoftware.b4a.objects.ScrollViewWrapper s = new anywheresoftware.b4a.objects.ScrollViewWrapper();
        s.setObject((android.widget.ScrollView) _sv.getObject());
        s.getPanel().AddView(panel.getObject(), 0, it.Offset, width, it.Size);
        _sv.setScrollViewContentHeight(it.Offset + it.Size + dividerSize);
        return "";
    }
}
