// Stand-in for the B4A runtime's ListViewWrapper: a ListView whose rows raise <event>_ItemClick (Position, Value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // Without a view already set, ViewWrapper supplies a plain View, whereas B4A's ListView
        // creates a ListView here.
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, parent.getItemAtPosition(position));
                }
            });
    }
}
