// Stand-in for the B4X FileProvider class: a shared folder in the app's files and content URIs for its files.
package app.lcs.megabook;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class fileprovider {
    public String _sharedfolder = "";

    public String _initialize(BA ba) {
        _sharedfolder = File.Combine(File.getDirInternal(), "shared");
        new java.io.File(_sharedfolder).mkdirs();
        return "";
    }

    /** Puts a content URI for the file of the shared folder into the intent, readable by the app that opens it. */
    public String _setfileuripolicies(anywheresoftware.b4a.objects.IntentWrapper intent, String fileName) {
        android.net.Uri uri = android.net.Uri.parse("content://" + BA.applicationContext.getPackageName() + ".provider/shared/" + android.net.Uri.encode(fileName));
        intent.getObject().setData(uri);
        intent.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return "";
    }
}
