// Stand-in for the B4X FileHandler class: the Storage Access Framework's pickers to read a file or save one.
package app.lcs.megabook;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.OutputStream;

public class filehandler {
    public static class _loadresult {
        public boolean IsInitialized;
        public boolean Success;
        public String Dir;
        public String FileName;
        public String RealName;
        public void Initialize() {
            IsInitialized = true;
            Success = false;
            Dir = "";
            FileName = "";
            RealName = "";
        }
    }

    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    /** Lets the user pick a file of the type ("any": all); raises complete with a _loadresult (Dir "ContentDir", FileName the URI). */
    public Object pickFile(String mime) {
        final Object sender = new Object();
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(mime.equals("any") ? "*/*" : mime.contains("/") ? mime : mime + "/*");
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                _loadresult r = new _loadresult();
                r.Initialize();
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    r.Success = true;
                    r.Dir = "ContentDir";
                    r.FileName = data.getData().toString();
                    r.RealName = displayName(data.getData());
                }
                ba.raiseEventFromUI(sender, "complete", r);
            }
        }, i);
        return sender;
    }

    /** Lets the user choose where to save the stream under the title; raises complete with true once written. */
    public Object uploadFile(final File.InputStreamWrapper in, String mime, String title) {
        final Object sender = new Object();
        Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(mime);
        i.putExtra(Intent.EXTRA_TITLE, title);
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                boolean ok = false;
                try {
                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        OutputStream out = "file".equals(uri.getScheme()) ? new java.io.FileOutputStream(uri.getPath())
                                : ba.context.getContentResolver().openOutputStream(uri);
                        File.Copy2(in.getObject(), out);
                        out.close();
                        ok = true;
                    }
                    in.Close();
                } catch (Exception e) {
                    ba.setLastException(e);
                }
                ba.raiseEventFromUI(sender, "complete", ok);
            }
        }, i);
        return sender;
    }

    private String displayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor c = ba.context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) return c.getString(0);
                } finally {
                    c.close();
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
