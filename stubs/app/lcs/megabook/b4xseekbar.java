// Stand-in for the B4X XUI Views B4XSeekBar class: a seek bar whose value changes, and every setting of its value, raise ValueChanged.
package app.lcs.megabook;

import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xseekbar {
    public Object _tag = null;
    public SeekBar _sb;
    private BA ba;
    private String eventName;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        return "";
    }
    /** The designer view is the seek bar itself (its android:max is the Max); the designer Tag becomes _tag. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _sb = (SeekBar) base;
        int id = ba.context.getResources().getIdentifier("b4a_tag", "id", ba.context.getPackageName());
        if (id != 0) _tag = _sb.getTag(id);
        final Object sender = this;
        _sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int value, boolean fromUser) { ba.raiseEvent(sender, eventName + "_valuechanged", value); }
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
        return "";
    }
    public int _getvalue() { return _sb.getProgress(); }
    /** Setting the value raises ValueChanged, also when the value stays the same. */
    public String _setvalue(int v) {
        int old = _sb.getProgress();
        _sb.setProgress(v);
        if (_sb.getProgress() == old) ba.raiseEvent(this, eventName + "_valuechanged", old);
        return "";
    }
}
