// Stand-in for the B4A runtime's keywords (Common): the built-in subs the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String QUOTE = "\"";
    public static final File File = null;
    public static final Colors Colors = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DialogResponse DialogResponse = null;
    /**
     * Density starts at 1 in this stub, so DipToCurrent returns dips unchanged (DipToCurrent(10)
     * gives 10), while B4A sets it from the device's display scale.
     */
    public static float Density = 1f;
    private static ProgressDialog progress;
    private static final Random random = new Random();

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() { return getObject().completed; }
    }

    /**
     * Prints to standard output and ignores id and color, which B4A uses for the IDE's log
     * display.
     */
    public static void LogImpl(String id, String msg, int color) { System.out.println(msg); }
    public static void Log(String msg) { System.out.println(msg); }
    public static int DipToCurrent(int dip) { return Math.round(dip * Density); }
    public static boolean Not(boolean b) { return !b; }
    public static char Chr(int c) { return (char) c; }
    public static int Asc(char c) { return c; }
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }
    public static String NumberToString(double d) { return BA.NumberToString(d); }
    public static CharSequence ObjectToCharSequence(Object o) { return BA.ObjectToCharSequence(o); }
    /**
     * The format argument is ignored, so smart-string formats such as number patterns or xml
     * escaping have no effect here; the value is only converted to text.
     */
    public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }
    public static List ArrayToList(int[] array) {
        List l = new List();
        l.Initialize();
        for (int i : array) l.Add(i);
        return l;
    }
    public static Map createMap(Object[] keysValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysValues.length; i += 2) m.Put(keysValues[i], keysValues[i + 1]);
        return m;
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    public static int PerXToCurrent(float per, BA ba) {
        return (int) (per / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }
    /** Of the activity's height: the display's less the status bar and the action bar (the area the pages fill). */
    public static int PerYToCurrent(float per, BA ba) {
        android.content.res.Resources r = ba.context.getResources();
        android.util.TypedValue tv = new android.util.TypedValue();
        int bar = ba.context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ? android.util.TypedValue.complexToDimensionPixelSize(tv.data, r.getDisplayMetrics()) : 0;
        int status = r.getIdentifier("status_bar_height", "dimen", "android");
        return (int) (per / 100 * (r.getDisplayMetrics().heightPixels - bar - (status > 0 ? r.getDimensionPixelSize(status) : 0)));
    }
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        BA p = ba.processBA == null ? ba : ba.processBA;
        e.setObject(p.lastException != null ? p.lastException : ba.lastException);
        return e;
    }
    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        java.io.InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
        try {
            b.setObject(BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
        if (b.getObjectOrNull() == null) throw new java.io.IOException("Error loading bitmap: " + fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(activity(ba));
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }
    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    private static Activity activity(BA ba) {
        return ba.activity != null ? ba.activity : (Activity) ba.context;
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows the dialog; the button pressed raises msgbox_result with its DialogResponse value. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { ba.raiseEventFromUI(dialog[0], "msgbox_result", which); }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL); }
        });
        if (icon != null && icon.IsInitialized())
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon.getObject()));
        dialog[0] = b.show();
        return dialog[0];
    }

    /** A dialog of check boxes, one a key of the map; OK puts each box's state in the map and raises inputmap_result. */
    public static void InputMapAsync(final Map items, CharSequence title, boolean cancelable, final BA ba) {
        final Object[] keys = items.getObject().keySet().toArray();
        final boolean[] checked = new boolean[keys.length];
        CharSequence[] names = new CharSequence[keys.length];
        for (int i = 0; i < keys.length; i++) {
            names[i] = BA.ObjectToString(keys[i]);
            checked[i] = BA.ObjectToBoolean(items.Get(keys[i]));
        }
        new AlertDialog.Builder(activity(ba)).setTitle(title).setCancelable(cancelable)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface d, int which, boolean isChecked) { checked[which] = isChecked; }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        for (int i = 0; i < keys.length; i++) items.Put(keys[i], checked[i]);
                        ba.raiseEvent(null, "inputmap_result");
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.registerWaitFor(event, ba, rsub, sender);
    }
    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        BA.resumeLater(ba, rsub, null, ms);
    }
    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        rsub.completed = true;
        final BA.ResumableSub r = rsub;
        final Object v = value;
        BA.handler().post(new Runnable() {
            public void run() {
                new BA(BA.applicationContext, null, null, "", "").raiseEvent(r, "complete", v);
            }
        });
    }

    /** Calls the sub of a class instance (B4AClass) or of a module class (static subs). */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(component, sub, new Object[0]);
    }
    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(component, sub, new Object[]{arg});
    }
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler().post(new Runnable() {
            public void run() {
                try { callSub(component, sub, new Object[0]); } catch (Exception e) { throw new RuntimeException(e); }
            }
        });
    }
    private static Object callSub(Object component, String sub, Object[] args) throws Exception {
        if (component instanceof anywheresoftware.b4a.B4AClass) {
            BA cba = ((anywheresoftware.b4a.B4AClass) component).getBA();
            return cba.raiseEvent(component, sub, args);
        }
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        for (java.lang.reflect.Method m : c.getMethods())
            if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterTypes().length == args.length)
                return m.invoke(component instanceof Class ? null : component, args);
        return null;
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }
    public static void StopService(BA ba, Object service) {
        ba.context.stopService(new Intent(ba.context, (Class<?>) service));
    }
    /**
     * Only finishes the activity last handed to a BA, whereas B4A's ExitApplication ends the whole
     * process at once; services and other activities keep running here.
     */
    public static void ExitApplication() {
        if (BA.lastActivity != null) BA.lastActivity.finish();
    }
}
