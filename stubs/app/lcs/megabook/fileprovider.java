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
}
