// Stand-in for agraham's Threading library: runs a module's sub on a background thread and raises <event>_Ended.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.BA;

public class Threading {
    private BA ba;
    private String eventName;
    private String name = "";

    public void Initialise(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }
    public void setName(String name) { this.name = name; }

    /** Runs sub of the BA's module (target null: static subs) and raises eventName_ended(ok, error) on the main thread. */
    public boolean Start(final Object target, final String sub, final Object[] args) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                String error = "";
                boolean ok = true;
                try {
                    java.lang.reflect.Method m = ba.htSubs.get(sub.toLowerCase());
                    m.invoke(target, args);
                } catch (Exception e) {
                    ok = false;
                    error = String.valueOf(e.getCause() != null ? e.getCause() : e);
                }
                ba.raiseEventFromUI(null, eventName + "_ended", ok, error);
            }
        }, name);
        t.start();
        return true;
    }
}
