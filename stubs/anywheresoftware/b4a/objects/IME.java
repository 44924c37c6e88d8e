// Stand-in for the B4A runtime's IME: the soft keyboard and input filters.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    public void Initialize(String eventName) { }
    private static InputMethodManager imm() {
        return (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    public void ShowKeyboard(View view) { view.requestFocus(); imm().showSoftInput(view, 0); }
    public void HideKeyboard(BA ba) {
        if (ba.activity != null && ba.activity.getCurrentFocus() != null)
            imm().hideSoftInputFromWindow(ba.activity.getCurrentFocus().getWindowToken(), 0);
    }
    public void SetLengthFilter(EditText edit, int length) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
    public void SetCustomFilter(EditText edit, int inputType, String acceptedChars) {
        // The inputType argument is ignored here, while B4A's IME uses it to set the keyboard
        // mode.
        edit.setKeyListener(DigitsKeyListener.getInstance(acceptedChars));
    }
}
