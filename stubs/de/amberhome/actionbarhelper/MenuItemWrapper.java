// Stand-in for de.amberhome.actionbarhelper's MenuItemWrapper (ActionBarHelper library): one item of a popup menu.
package de.amberhome.actionbarhelper;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() { return getObject().getItemId(); }
    public String getTitle() { return String.valueOf(getObject().getTitle()); }
}
