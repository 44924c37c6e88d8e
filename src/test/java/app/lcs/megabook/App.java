package app.lcs.megabook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Starts the app as Android does (the starter service, then main) and finds its views. */
public class App {
    public static main start() {
        starter.processBA = null;
        main.processBA = null;
        main.processGlobalsDone = false;
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        main m = Robolectric.buildActivity(main.class).setup().get();
        idle();
        return m;
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    public static b4xmainpage mainPage() {
        return b4xpages._mainpage(null);
    }

    /** The shown view whose designer name (tag) is given. */
    public static View find(main m, String tag) {
        for (View v : visible(m.getWindow().getDecorView())) if (tag.equals(v.getTag())) return v;
        return null;
    }

    public static String text(main m, String tag) {
        return String.valueOf(((TextView) find(m, tag)).getText());
    }

    /** The span of this type over a part of a list row. */
    public static <T> T span(Object row, String part, Class<T> type) {
        android.text.Spanned s = (android.text.Spanned) row;
        int at = s.toString().indexOf(part);
        return s.getSpans(at, at + part.length(), type)[0];
    }

    public static ArrayList<View> visible(View v) {
        ArrayList<View> out = new ArrayList<View>();
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visible(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
