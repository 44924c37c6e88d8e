// Stand-in for the B4A runtime's TextViewWrapper: text, colour, size, font and alignment of a text view.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public int getTextColor() { return getObject().getCurrentTextColor(); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { getObject().setTextSize(size); }
    public Typeface getTypeface() { return getObject().getTypeface(); }
    public void setTypeface(Typeface tf) { getObject().setTypeface(tf); }
    public int getGravity() { return getObject().getGravity(); }
    public void setGravity(int g) { getObject().setGravity(g); }
    public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
}
