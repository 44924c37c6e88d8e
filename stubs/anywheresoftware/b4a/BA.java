// Stand-in for the B4A runtime's BA: event target, its subs, and the event dispatch, on the real Android classes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    public static Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Resumable subs waiting for an event: event name -> waiting entries. */
    private static final HashMap<String, ArrayList<Object[]>> waitFors = new HashMap<String, ArrayList<Object[]>>();
    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final String className;
    public BA processBA;
    public Service service;
    public Activity activity;
    public Exception lastException;
    /** The Activity last given to a BA: ExitApplication finishes it. */
    public static Activity lastActivity;

    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        this.eventsTarget = null;
        this.className = className;
        this.processBA = sharedProcessBA;
        if (context instanceof Activity) lastActivity = activity = (Activity) context;
        if (context != null) applicationContext = (Application) context.getApplicationContext();
    }

    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.processBA = ba.processBA == null ? ba : ba.processBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public void runHook(String hook, Object target, Object[] args) { }
    /**
     * Does nothing in this stub, so events still reach an activity's subs while it is paused,
     * whereas the B4A runtime records the pause and holds such events back.
     */
    public void setActivityPaused(boolean paused) { }
    public Context getContext() { return context; }
    public void setLastException(Exception e) { lastException = e; }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub that waits for this event, or else calls the target's sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        // allowDuringPause and throwErrorIfMissing are ignored in this stub, so a missing sub
        // always gives null and nothing is held back while an activity is paused, unlike the B4A
        // runtime.
        event = event.toLowerCase();
        if (resumeWaiting(event, sender, params)) return null;
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) return null;
            return m.invoke(eventsTarget, params == null || m.getParameterTypes().length == 0 ? new Object[0] : params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler().post(new Runnable() { public void run() { raiseEvent(sender, event, params); } });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int id, String event, boolean b, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public static void registerWaitFor(String event, BA ba, ResumableSub rsub, Object sender) {
        synchronized (waitFors) {
            ArrayList<Object[]> l = waitFors.get(event.toLowerCase());
            if (l == null) waitFors.put(event.toLowerCase(), l = new ArrayList<Object[]>());
            l.add(new Object[]{ba, rsub, unwrap(sender)});
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    private boolean resumeWaiting(String event, Object sender, Object[] params) {
        Object[] found = null;
        synchronized (waitFors) {
            ArrayList<Object[]> l = waitFors.get(event);
            if (l == null) return false;
            Object s = unwrap(sender);
            for (Object[] w : l)
                if (w[2] == null || w[2] == s) { found = w; break; }
            if (found == null) return false;
            l.remove(found);
        }
        resumeLater((BA) found[0], (ResumableSub) found[1], params, 0);
        return true;
    }

    public static void resumeLater(final BA ba, final ResumableSub rsub, final Object[] result, long delay) {
        handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    rsub.resume(ba, result);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }, delay);
    }

    public static Handler handler() { return new Handler(Looper.getMainLooper()); }

    /** An Activity result for the code that started the intent (B4A's IOnActivityResult). */
    public interface IOnActivityResult { void ResultArrived(int resultCode, android.content.Intent intent); }
    private static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
    private static int lastRequestCode;
    public void startActivityForResult(IOnActivityResult listener, android.content.Intent intent) {
        resultListeners.put(++lastRequestCode, listener);
        (activity != null ? activity : lastActivity).startActivityForResult(intent, lastRequestCode);
    }
    /** Called by the Activity's onActivityResult. */
    public static void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
        IOnActivityResult l = resultListeners.remove(requestCode);
        if (l != null) l.ResultArrived(resultCode, intent);
    }

    /**
     * Both print to standard output, which Android routes to Logcat under the System.out tag, not
     * through android.util.Log as the B4A runtime does.
     */
    public static void LogInfo(String msg) { System.out.println(msg); }
    public static void Log(String msg) { System.out.println(msg); }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }
    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return String.valueOf(d);
    }
    public static String NumberToString(float f) { return NumberToString((double) f); }
    public static String NumberToString(int i) { return String.valueOf(i); }
    public static String NumberToString(long l) { return String.valueOf(l); }
    public static String NumberToString(Number n) { return NumberToString(n.doubleValue()); }
    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("boolean");
        return Double.parseDouble(String.valueOf(o).trim());
    }
    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : parseBoolean(String.valueOf(o));
    }
    public static boolean parseBoolean(String s) { return "true".equalsIgnoreCase(s); }
    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test != null && test.equals(v)) return i;
        }
        return -1;
    }
    public static boolean fastSubCompare(String s1, String s2) { return s1.equalsIgnoreCase(s2); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
    /**
     * Gives only the class name in brackets and ignores its flag, whereas B4A lists the type's
     * fields and their values.
     */
    public static String TypeToString(Object o, boolean b) {
        return "[" + o.getClass().getSimpleName() + "]";
    }
}
