// Stand-in for the B4A runtime's EditTextWrapper: an EditText with its text, focus and enter events.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NONE = 0, INPUT_TYPE_TEXT = EditorInfo.TYPE_CLASS_TEXT,
            INPUT_TYPE_NUMBERS = EditorInfo.TYPE_CLASS_NUMBER;

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        final EditText e = getObject();
        if (ba.subExists(eventName + "_textchanged"))
            e.addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { ba.raiseEvent(e, eventName + "_textchanged", old, s.toString()); }
            });
        if (ba.subExists(eventName + "_focuschanged"))
            e.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) { ba.raiseEvent(e, eventName + "_focuschanged", hasFocus); }
            });
        if (ba.subExists(eventName + "_enterpressed"))
            e.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ba.raiseEvent(e, eventName + "_enterpressed");
                    return true;
                }
            });
    }
    public void setHint(String hint) { getObject().setHint(hint); }
    public String getHint() { return String.valueOf(getObject().getHint()); }
    public int getInputType() { return getObject().getInputType(); }
    public void setInputType(int t) { getObject().setInputType(t); }
    public int getSelectionStart() { return getObject().getSelectionStart(); }
    public void setSelectionStart(int i) { getObject().setSelection(i); }
    public void SelectAll() { getObject().selectAll(); }
    public void setForceDoneButton(boolean b) { getObject().setImeOptions(b ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL); }
}
