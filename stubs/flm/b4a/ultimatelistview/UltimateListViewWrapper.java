// Stand-in for Informatix's UltimateListView (flm.b4a.ultimatelistview): a ListView whose rows are panels made by the page's layout creator and content filler subs.
package flm.b4a.ultimatelistview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class UltimateListViewWrapper extends ViewWrapper<ListView> {
    /** A layout: its subs, row height and, for a row layout, the cell widths. */
    static class Layout {
        String name, creator, filler;
        int height;
        int[] cells;
        boolean clickable;
    }

    /** The list's state lives in its adapter, so every wrapper of the same ListView sees it. */
    static class Adapter extends BaseAdapter {
        final BA ba;
        final String eventName;
        final HashMap<String, Layout> layouts = new HashMap<String, Layout>();
        final ArrayList<long[]> ids = new ArrayList<long[]>();
        final ArrayList<String> names = new ArrayList<String>();
        byte swipeMode;

        Adapter(BA ba, String eventName) { this.ba = ba; this.eventName = eventName; }

        public int getCount() { return ids.size(); }
        public Object getItem(int position) { return ids.get(position)[0]; }
        public long getItemId(int position) { return ids.get(position)[0]; }

        public View getView(int position, View convert, ViewGroup parent) {
            Layout l = layouts.get(names.get(position));
            BALayout row = convert instanceof BALayout && l.name.equals(((BALayout) convert).getTag()) ? (BALayout) convert : null;
            if (row == null) {
                row = new BALayout(ba.context);
                row.setTag(l.name);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.height));
                if (l.cells == null) {
                    ba.raiseEvent(this, l.creator, l.name, panel(row));
                } else {
                    int left = 0;
                    for (int i = 0; i < l.cells.length; i++) {
                        BALayout cell = new BALayout(ba.context);
                        row.addView(cell, BALayout.params(left, 0, l.cells[i], l.height));
                        left += l.cells[i];
                        ba.raiseEvent(this, l.creator, l.name, panel(cell), (byte) i);
                    }
                }
            }
            final long id = ids.get(position)[0];
            final int pos = position;
            if (l.cells == null) {
                ba.raiseEvent(this, l.filler, id, l.name, panel(row), position);
            } else {
                for (int i = 0; i < l.cells.length; i++) {
                    final View cell = row.getChildAt(i);
                    final byte index = (byte) i;
                    ba.raiseEvent(this, l.filler, id, l.name, panel(cell), index, position);
                    if (ba.subExists(eventName + "_celllongclick"))
                        cell.setOnLongClickListener(new View.OnLongClickListener() {
                            public boolean onLongClick(View v) {
                                ba.raiseEvent(v, eventName + "_celllongclick", id, index, pos, panel(cell));
                                return true;
                            }
                        });
                }
            }
            return row;
        }

        static PanelWrapper panel(View v) {
            PanelWrapper p = new PanelWrapper();
            p.setObject((ViewGroup) v);
            return p;
        }
    }

    /**
     * cachedLayouts, dividerHeight and scrollTarget are ignored here, though the library's
     * Initialize uses them.
     */
    public void Initialize(BA ba, byte cachedLayouts, int dividerHeight, String scrollTarget, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(), false);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject || getObjectOrNull() == null) setObject(new ListView(ba.context));
        final ListView lv = getObject();
        if (lv.getTag() == null) lv.setTag(eventName);
        final Adapter a = new Adapter(ba, eventName);
        lv.setAdapter(a);
        lv.setDivider(null);
        if (ba.subExists(eventName + "_itemlongclick"))
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(lv, eventName + "_itemlongclick", id, position, Adapter.panel(view));
                    return true;
                }
            });
        if (ba.subExists(eventName + "_scrolled"))
            lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                int last;
                public void onScrollStateChanged(AbsListView view, int state) { }
                /** Android calls it on a scroll and on each layout (also after the content changes). */
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    ba.raiseEvent(lv, eventName + "_scrolled", first, visible, total, first < last, first > last);
                    last = first;
                }
            });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (a.layouts.get(a.names.get(position)).clickable)
                    ba.raiseEvent(lv, eventName + "_itemclick", id, position, Adapter.panel(view));
            }
        });
    }

    private Adapter adapter() { return (Adapter) getObject().getAdapter(); }

    /**
     * The style is not applied in this stub.
     */
    public void SetStyle(BA ba, byte style) { }
    public void setPressedDrawable(Drawable d) { getObject().setSelector(d); }
    public void FastScroller(boolean enabled) { getObject().setFastScrollEnabled(enabled); }
    /**
     * The mode is only stored, and no swipe gestures are handled here.
     */
    public void setSwipeMode(byte mode) { adapter().swipeMode = mode; }

    public void AddLayout(String name, String creatorSub, String fillerSub, int height, boolean clickable) {
        Layout l = new Layout();
        l.name = name;
        l.creator = creatorSub;
        l.filler = fillerSub;
        l.height = height;
        l.clickable = clickable;
        adapter().layouts.put(name, l);
    }

    public void RemoveLayout(String name) { adapter().layouts.remove(name); }

    /**
     * dividerWidth and dividerColor are ignored, so cells get no dividers here.
     */
    public void AddRowLayout(String name, String creatorSub, String fillerSub, int height, byte cellCount, int[] cellWidths,
            int dividerWidth, int dividerColor, boolean clickable) {
        AddLayout(name, creatorSub, fillerSub, height, clickable);
        int[] cells = new int[cellCount];
        System.arraycopy(cellWidths, 0, cells, 0, cellCount);
        adapter().layouts.get(name).cells = cells;
    }

    /** Adds count items of the layout, with the ids firstID, firstID + 1, ... */
    public void BulkAddItems(int count, String layoutName, Object firstID) {
        Adapter a = adapter();
        long first = (long) BA.ObjectToNumber(firstID);
        for (int i = 0; i < count; i++) {
            a.ids.add(new long[]{first + i});
            a.names.add(layoutName);
        }
        a.notifyDataSetChanged();
    }

    public void ClearContent(BA ba) {
        Adapter a = adapter();
        a.ids.clear();
        a.names.clear();
        a.notifyDataSetChanged();
    }

    /** Fills the shown rows again. */
    public void RefreshContent() { adapter().notifyDataSetChanged(); }

    public int NumberOfItems() { return adapter().getCount(); }
    /**
     * The animated flag is ignored, and the list always jumps straight to the position.
     */
    public void JumpTo(int position, boolean animated) { getObject().setSelection(position); }
    public void setDividerHeight(int height) { getObject().setDividerHeight(height); }
    public int GetFirstVisiblePosition() { return getObject().getFirstVisiblePosition(); }
    public int GetLastVisiblePosition() { return getObject().getLastVisiblePosition(); }
    /** The layout of the item at the position ("" when there is no such item). */
    public String GetItemLayoutName(int position) {
        Adapter a = adapter();
        return position < 0 || position >= a.names.size() ? "" : a.names.get(position);
    }
    /** Shows the item at the position with another layout (nothing when there is no such item, e.g. after ClearContent). */
    public void ReplaceItemLayoutAt(String layoutName, int position) {
        if (position < 0 || position >= adapter().names.size()) return;
        adapter().names.set(position, layoutName);
        adapter().notifyDataSetChanged();
    }
}
