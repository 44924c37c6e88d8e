// Stand-in for the B4A runtime's CSBuilder: rich text built from nested spans.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayDeque;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> implements CharSequence {
    private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

    public CSBuilder Initialize() { setObject(new SpannableStringBuilder()); open.clear(); return this; }
    public CSBuilder Append(CharSequence text) { getObject().append(text); return this; }
    private CSBuilder push(Object span) { open.push(new Object[]{span, getObject().length()}); return this; }
    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Typeface(Typeface tf) { return push(new TypefaceSpan(tf)); }
    public CSBuilder Clickable(final BA ba, final String eventName, final Object tag) {
        return push(new ClickableSpan() {
            public void onClick(View v) { ba.raiseEvent(tag, eventName.toLowerCase() + "_click", tag); }
            public void updateDrawState(TextPaint ds) { }
        });
    }
    public CSBuilder Pop() {
        Object[] o = open.pop();
        getObject().setSpan(o[0], (Integer) o[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder PopAll() { while (!open.isEmpty()) Pop(); return this; }
    public void EnableClickEvents(TextView tv) { tv.setMovementMethod(LinkMovementMethod.getInstance()); }

    public int length() { return getObject().length(); }
    public char charAt(int i) { return getObject().charAt(i); }
    public CharSequence subSequence(int s, int e) { return getObject().subSequence(s, e); }
    @Override
    public String toString() { return getObject().toString(); }
}
