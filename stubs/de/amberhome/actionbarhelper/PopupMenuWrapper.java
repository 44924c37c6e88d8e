// Stand-in for de.amberhome.actionbarhelper's PopupMenuWrapper (ActionBarHelper library): a popup menu over a view, raising <event>_ItemClicked.
package de.amberhome.actionbarhelper;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(final BA ba, String eventName, View anchor) {
        final String event = eventName.toLowerCase() + "_itemclicked";
        setObject(new PopupMenu(ba.context, anchor));
        getObject().setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                MenuItemWrapper w = new MenuItemWrapper();
                w.setObject(item);
                ba.raiseEvent(getObject(), event, w);
                return true;
            }
        });
    }
    public MenuItemWrapper AddMenuItem(int id, CharSequence title, Drawable icon) {
        MenuItemWrapper w = new MenuItemWrapper();
        w.setObject(getObject().getMenu().add(0, id, getObject().getMenu().size(), title).setIcon(icon));
        return w;
    }
    public void Show() { getObject().show(); }
}
