// Stand-in for the B4A runtime's ProgressBarWrapper.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // This gets Android's default spinning style, while B4A's ProgressBar is horizontal.
        if (!keepOldObject) setObject(new ProgressBar(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
    public int getProgress() { return getObject().getProgress(); }
    public void setProgress(int v) { getObject().setProgress(v); }
}
