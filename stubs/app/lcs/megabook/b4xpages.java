// Stand-in for the B4X B4XPages library: one Activity hosting the pages, each a full-size panel shown one at a time.
package app.lcs.megabook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Only B4XPage_Created, B4XPage_Appear, B4XPage_Disappear and B4XPage_CloseRequest are raised
 * here. B4XPages also raises B4XPage_Foreground and B4XPage_Background as the app leaves and
 * returns to the foreground.
 */
public class b4xpages {
    private static final LinkedHashMap<String, B4AClass> pages = new LinkedHashMap<String, B4AClass>();
    private static final LinkedHashMap<B4AClass, B4XViewWrapper> roots = new LinkedHashMap<B4AClass, B4XViewWrapper>();
    private static final ArrayList<B4AClass> stack = new ArrayList<B4AClass>();
    private static ViewGroup parent;
    private static int width, height;

    public static String _process_globals() throws Exception {
        pages.clear();
        roots.clear();
        stack.clear();
        return "";
    }

    /** Called by main: the page roots go into this panel of the given size; the main page is created and shown. */
    public static void _initialize(BA ba, ViewGroup root, int w, int h, b4xmainpage mainPage) throws Exception {
        parent = root;
        width = w;
        height = h;
        roots.clear();
        stack.clear();
        pages.clear();
        mainPage._initialize(ba);
        _addpage(ba, "MainPage", mainPage);
        _showpage(ba, "MainPage");
    }

    public static b4xmainpage _mainpage(BA ba) {
        return (b4xmainpage) pages.get("mainpage");
    }

    public static String _addpage(BA ba, String id, B4AClass page) {
        pages.put(id.toLowerCase(), page);
        return "";
    }

    public static B4AClass _getpage(BA ba, String id) {
        return pages.get(id.toLowerCase());
    }

    public static String _showpage(BA ba, String id) throws Exception {
        B4AClass page = pages.get(id.toLowerCase());
        if (!stack.isEmpty() && stack.get(stack.size() - 1) == page) return "";
        if (!stack.isEmpty()) hide(stack.get(stack.size() - 1));
        stack.remove(page);
        stack.add(page);
        B4XViewWrapper root = roots.get(page);
        if (root == null) {
            root = new B4XViewWrapper();
            root.setObject(new BALayout(parent.getContext()));
            parent.addView(root.getObject(), BALayout.params(0, 0, width, height));
            root.getObject().setBackgroundColor(0xFFFFFFFF);
            roots.put(page, root);
            page.getBA().raiseEvent(null, "b4xpage_created", root);
        }
        root.setVisible(true);
        root.getObject().bringToFront();
        page.getBA().raiseEvent(null, "b4xpage_appear");
        return "";
    }

    public static String _closepage(BA ba, B4AClass page) throws Exception {
        if (stack.size() < 2 || !stack.contains(page)) return "";
        boolean top = stack.get(stack.size() - 1) == page;
        stack.remove(page);
        hide(page);
        if (top) {
            B4AClass prev = stack.get(stack.size() - 1);
            roots.get(prev).setVisible(true);
            prev.getBA().raiseEvent(null, "b4xpage_appear");
        }
        return "";
    }

    private static void hide(B4AClass page) {
        B4XViewWrapper r = roots.get(page);
        if (r != null) r.setVisible(false);
        page.getBA().raiseEvent(null, "b4xpage_disappear");
    }

    /** The back key: the top page gets its close request (the pages close themselves); on the main page, without one, the app ends. */
    public static boolean _backpressed(Activity activity) {
        BA ba = stack.get(stack.size() - 1).getBA();
        if (ba.subExists("b4xpage_closerequest")) closeIfAllowed(ba, stack.get(stack.size() - 1), ba.raiseEvent(null, "b4xpage_closerequest"), activity);
        else if (stack.size() < 2) return false;
        else try { _closepage(ba, stack.get(stack.size() - 1)); } catch (Exception e) { throw new RuntimeException(e); }
        return true;
    }

    /** A close request that completes with True closes its page (the main page's ends the app), as B4XPages does. */
    private static void closeIfAllowed(BA ba, final B4AClass page, Object request, final Activity activity) {
        if (!(request instanceof anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)) return;
        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, new BA.ResumableSub() {
            public void resume(BA b, Object[] result) throws Exception {
                if (result == null || !Boolean.TRUE.equals(result[0])) return;
                if (stack.size() < 2) activity.finish();
                else _closepage(b, page);
            }
        }, request);
    }

    public static B4AClass _gettoppage() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
