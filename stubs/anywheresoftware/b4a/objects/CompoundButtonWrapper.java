// Stand-in for the B4A runtime's CompoundButtonWrapper: check boxes and radio buttons with their checkedchange event.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_checkedchange"))
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) { ba.raiseEvent(b, eventName + "_checkedchange", checked); }
            });
    }
    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean b) { getObject().setChecked(b); }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject) setObject(new CheckBox(ba.context));
            super.innerInitialize(ba, eventName, true);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject) setObject(new RadioButton(ba.context));
            super.innerInitialize(ba, eventName, true);
        }
    }
}
