// Stand-in for the B4A runtime's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND;
    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
    public void SetPackage(String packageName) { getObject().setPackage(packageName); }
    public void PutExtra(String name, String value) { getObject().putExtra(name, value); }
    public void setFlags(int flags) { getObject().setFlags(flags); }
    public String getAction() { return getObject().getAction(); }
}
