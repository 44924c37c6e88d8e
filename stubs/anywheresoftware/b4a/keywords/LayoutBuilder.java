// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (res/layout/<name>.xml in place of the .bal file),
// wraps each view tagged with its designer name, runs the designer script, and binds the views to the event target.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    public static class LayoutValuesAndMap {
        public LayoutValues layoutValues;
        public Map<String, ViewWrapperAndAnchor> map;
    }

    /**
     * Ignores the rate, unlike B4A, where a designer script's AutoScaleRate call stores the factor
     * that its later autoscale calls apply.
     */
    public static void setScaleRate(double rate) { }
    /** The layouts are written for this screen already, so there is nothing to scale. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) { }

    public static LayoutValuesAndMap loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase().replace(".bal", "");
        int id = ba.context.getResources().getIdentifier(file, "layout", ba.context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        View root = LayoutInflater.from(ba.context).inflate(id, null, false);
        ArrayList<View> top = new ArrayList<View>();
        if (root instanceof ViewGroup && root.getTag() == null) {
            ViewGroup g = (ViewGroup) root;
            while (g.getChildCount() > 0) { View c = g.getChildAt(0); g.removeViewAt(0); top.add(c); }
        } else top.add(root);
        for (View c : top) parent.addView(c);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<View> tagged = new ArrayList<View>();
        for (View c : top) collect(c, tagged);
        for (View v : tagged) {
            ConcreteViewWrapper cw = new ConcreteViewWrapper();
            cw.setObject(v);
            views.put(((String) v.getTag()).toLowerCase(), new ViewWrapperAndAnchor(cw));
        }
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        int w = width(parent, lv.Width), h = height(parent, lv.Height);
        try {
            Class<?> ls = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + file);
            // Only the script's LS_general method runs here, while B4A also runs the script's
            // method for the layout variant that fits the screen.
            ls.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, parent, lv, new LinkedHashMap<Object, Object>(), views, w, h, lv.Scale);
        } catch (ClassNotFoundException e) {
            // a layout with no designer script
        }
        for (View v : tagged) bind(ba, v);
        // the designer's Tag property, where the layout gives one (<tag android:id="@+id/b4a_tag" android:value="..."/>)
        for (View v : tagged) {
            Object t = keyed(ba, v, "b4a_tag");
            if (t != null) v.setTag(t);
            // the designer's Typeface property, where it is the icon font (<tag android:id="@+id/b4a_typeface" android:value="MATERIALICONS"/>)
            if ("MATERIALICONS".equals(keyed(ba, v, "b4a_typeface")))
                ((TextView) v).setTypeface(new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().CreateMaterialIcons(0).getObject());
        }
        LayoutValuesAndMap r = new LayoutValuesAndMap();
        r.layoutValues = lv;
        r.map = views;
        return r;
    }

    private static int width(ViewGroup p, int def) {
        if (p.getLayoutParams() != null && p.getLayoutParams().width > 0) return p.getLayoutParams().width;
        return p.getWidth() > 0 ? p.getWidth() : def;
    }
    private static int height(ViewGroup p, int def) {
        if (p.getLayoutParams() != null && p.getLayoutParams().height > 0) return p.getLayoutParams().height;
        return p.getHeight() > 0 ? p.getHeight() : def;
    }

    private static void collect(View v, ArrayList<View> out) {
        if (v.getTag() instanceof String) out.add(v);
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Wraps the view in the type of the target's field of that name (or by its class), hooks its events and sets the field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v) throws Exception {
        String name = ((String) v.getTag()).toLowerCase();
        Object target = ba.eventsTarget;
        Class<?> cls = target != null ? target.getClass() : Class.forName(ba.className);
        Field f = null;
        try {
            f = cls.getField("_" + name);
        } catch (NoSuchFieldException e) {
            // the code doesn't keep this view
        }
        if (f != null && !ObjectWrapper.class.isAssignableFrom(f.getType())) {
            Object custom = f.getType().newInstance();
            Method init = find(f.getType(), "_initialize");
            Object ev = keyed(ba, v, "b4a_event");
            if (init != null && init.getParameterTypes().length == 3) init.invoke(custom, ba, target, ev != null ? ((String) ev).toLowerCase() : name);
            else if (init != null) init.invoke(custom, ba);
            Method create = find(f.getType(), "_designercreateview");
            if (create != null) {
                LabelWrapper lbl = new LabelWrapper();
                lbl.setObject(v instanceof TextView ? (TextView) v : new TextView(ba.context));
                // The custom view's DesignerCreateView gets an empty props map in this stub, where
                // B4A passes the custom properties set for the view in the designer.
                create.invoke(custom, v, lbl, new anywheresoftware.b4a.objects.collections.Map() {{ Initialize(); }});
            }
            f.set(target, custom);
            return;
        }
        ViewWrapper w = f != null && ViewWrapper.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isAbstract(f.getType().getModifiers())
                ? (ViewWrapper) f.getType().newInstance() : wrapperFor(v);
        w.setObject(v);
        // the designer's EventName property, where the layout gives one (<tag android:id="@+id/b4a_event" android:value="..."/>)
        Object event = keyed(ba, v, "b4a_event");
        w.innerInitialize(ba, event != null ? ((String) event).toLowerCase() : name, true);
        if (f != null) {
            if (ViewWrapper.class.isAssignableFrom(f.getType())) f.set(target, w);
            else { ObjectWrapper o = (ObjectWrapper) f.getType().newInstance(); o.setObject(v); f.set(target, o); }
        }
    }

    private static Object keyed(BA ba, View v, String key) {
        int id = ba.context.getResources().getIdentifier(key, "id", ba.context.getPackageName());
        return id == 0 ? null : v.getTag(id);
    }

    private static Method find(Class<?> c, String name) {
        for (Method m : c.getMethods()) if (m.getName().equals(name)) return m;
        return null;
    }

    private static ViewWrapper<?> wrapperFor(View v) {
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof CheckBox) return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof RadioButton) return new CompoundButtonWrapper.RadioButtonWrapper();
        if (v instanceof Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof Spinner) return new SpinnerWrapper();
        if (v instanceof ImageView) return new ImageViewWrapper();
        if (v instanceof ScrollView) return new ScrollViewWrapper();
        if (v instanceof SeekBar) return new SeekBarWrapper();
        if (v instanceof ProgressBar) return new ProgressBarWrapper();
        if (v instanceof ViewGroup && !(v instanceof HorizontalScrollView)) return new PanelWrapper();
        return new ConcreteViewWrapper();
    }
}
