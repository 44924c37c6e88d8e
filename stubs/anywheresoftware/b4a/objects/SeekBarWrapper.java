// Stand-in for the B4A runtime's SeekBarWrapper, with its valuechanged event.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new SeekBar(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int value, boolean user) { ba.raiseEvent(s, eventName + "_valuechanged", value, user); }
                public void onStartTrackingTouch(SeekBar s) { }
                public void onStopTrackingTouch(SeekBar s) { }
            });
    }
    public int getValue() { return getObject().getProgress(); }
    public void setValue(int v) { getObject().setProgress(v); }
    public int getMax() { return getObject().getMax(); }
    public void setMax(int v) { getObject().setMax(v); }
}
