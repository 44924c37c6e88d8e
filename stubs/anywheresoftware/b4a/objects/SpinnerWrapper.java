// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings with its itemclick event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> adapter;
    /** Each spinner's selection as the code last knew it. */
    private static final java.util.WeakHashMap<Spinner, Integer> known = new java.util.WeakHashMap<Spinner, Integer>();

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Spinner(ba.context, Spinner.MODE_DROPDOWN));
        super.innerInitialize(ba, eventName, true);
        adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item, new ArrayList<String>());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getObject().setAdapter(adapter);
        getObject().setTag(eventName);
        known.put(getObject(), 0);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // only the user's choice raises ItemClick, as in B4A: not the first item nor one set by code
                    if (Integer.valueOf(position).equals(known.put(getObject(), position))) return;
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
                }
                public void onNothingSelected(AdapterView<?> parent) { }
            });
    }
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        if (adapter == null) adapter = (ArrayAdapter<String>) getObject().getAdapter();
        return adapter;
    }
    public void Add(String item) { adapter().add(item); }
    public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
        for (Object o : items.getObject()) adapter().add(String.valueOf(o));
    }
    public void Clear() { adapter().clear(); }
    public int getSize() { return adapter().getCount(); }
    public String GetItem(int i) { return adapter().getItem(i); }
    public int IndexOf(String s) { return adapter().getPosition(s); }
    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }
    public void setSelectedIndex(int i) {
        known.put(getObject(), i);
        getObject().setSelection(i, false);
    }
    public String getSelectedItem() { int i = getSelectedIndex(); return i < 0 ? "" : adapter().getItem(i); }
    /**
     * Text colour is ignored here, whereas B4A's Spinner applies it to its items.
     */
    public void setTextColor(int c) { }
    public void setPrompt(String p) { getObject().setPrompt(p); }
}
