// Stand-in for the B4X AS_ScrollingChips library: a scrolling row of chips (text and, when editable, a remove mark) on its base panel.
package app.lcs.megabook;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class as_scrollingchips {
    public static class _asscrollingchips_chip {
        public boolean IsInitialized;
        public String Text;
        public B4XViewWrapper.B4XBitmapWrapper Icon;
        public Object Tag;
        public void Initialize() { IsInitialized = true; Text = ""; }
    }

    public static class _asscrollingchips_chipproperties {
        public boolean IsInitialized;
        public float Height;
        public int BackgroundColor, TextColor;
        public void Initialize() { IsInitialized = true; }
    }

    private BA ba;
    private Object callback;
    private String event;
    private final List chips = new List();
    private final _asscrollingchips_chipproperties style = new _asscrollingchips_chipproperties();
    private boolean editable;
    private LinearLayout row;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        event = eventName;
        chips.Initialize();
        style.Initialize();
        style.Height = Common.DipToCurrent(30);
        style.BackgroundColor = 0xFFDDDDDD;
        style.TextColor = 0xFF000000;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) base;
        HorizontalScrollView sv = new HorizontalScrollView(b.getContext());
        row = new LinearLayout(b.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        sv.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public int _getchipcount() { return chips.getSize(); }
    public _asscrollingchips_chip _getchip(int index) { return (_asscrollingchips_chip) chips.Get(index); }
    public _asscrollingchips_chipproperties _getchipstyle() { return style; }
    public void _seteditable(boolean b) { editable = b; }

    public String _clearchips() {
        chips.Clear();
        row.removeAllViews();
        return "";
    }

    public String _addchip(String text, B4XViewWrapper.B4XBitmapWrapper icon, Object tag) {
        _asscrollingchips_chip c = new _asscrollingchips_chip();
        c.Initialize();
        c.Text = text;
        c.Icon = icon;
        c.Tag = tag;
        chips.Add(c);
        return "";
    }

    /** Builds a view per chip: its text (click: ChipClick) and, when editable, a remove mark (click: ChipRemoved). */
    public String _refreshchips() {
        row.removeAllViews();
        for (int i = 0; i < chips.getSize(); i++) {
            final _asscrollingchips_chip c = _getchip(i);
            LinearLayout v = new LinearLayout(row.getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(style.BackgroundColor);
            bg.setStroke(1, 0xFF888888);
            bg.setCornerRadius(style.Height / 2);
            v.setBackground(bg);
            v.setGravity(Gravity.CENTER_VERTICAL);
            // This stub keeps the chip's Icon but never draws it, while the library shows the icon
            // beside the text.
            TextView t = new TextView(row.getContext());
            t.setText(c.Text);
            t.setTextColor(style.TextColor);
            t.setPadding(Common.DipToCurrent(8), 0, Common.DipToCurrent(4), 0);
            t.setOnClickListener(new View.OnClickListener() {
                public void onClick(View x) { call("_ChipClick", c); }
            });
            v.addView(t);
            if (editable) {
                TextView r = new TextView(row.getContext());
                r.setText("\u2715");
                r.setTextColor(style.TextColor);
                r.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(8), 0);
                r.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View x) {
                        chips.RemoveAt(chips.IndexOf(c));
                        _refreshchips();
                        call("_ChipRemoved", c);
                    }
                });
                v.addView(r);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) style.Height);
            lp.setMargins(Common.DipToCurrent(3), 0, Common.DipToCurrent(3), 0);
            row.addView(v, lp);
        }
        return "";
    }

    private void call(String sub, _asscrollingchips_chip c) {
        try {
            Common.CallSubNew2(ba, callback, event + sub, c);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
