// Stand-in for the B4A runtime's ServiceHelper: starting the starter service, with no foreground work.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;
    public ServiceHelper(Service service) { this.service = service; }
    public static void init() { }
    public void StopAutomaticForeground() { }

    public static class StarterHelper {
        public static boolean runWaitForLayouts() { return true; }
        public static boolean onStartCommand(BA ba, Runnable handleStart) { handleStart.run(); return true; }
        public static void addWaitForLayout(Runnable r) { r.run(); }
        public static void removeWaitForLayout() { }
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent == null ? new Intent() : intent);
            return w;
        }
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            // The foreground flag is ignored and the intent always goes to startService, where B4A
            // may start a foreground service.
            context.startService(intent);
        }
    }
}
