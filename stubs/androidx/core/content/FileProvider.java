// Stand-in for androidx's FileProvider: a read-only ContentProvider for the links the fileprovider stand-in hands out,
// content://<package>.provider/shared/<name>, serving the files of File.DirInternal/shared.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    public boolean onCreate() { return true; }

    /** The shared file of the link; a name that leaves the folder is refused. */
    private File file(Uri uri) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        if (uri.getPathSegments().size() != 2 || !"shared".equals(uri.getPathSegments().get(0)) || name.contains("/") || name.equals(".."))
            throw new FileNotFoundException(uri.toString());
        return new File(new File(getContext().getFilesDir(), "shared"), name);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /** The name and size of the file, as a viewer asks for them. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try {
            File f = file(uri);
            if (f.exists()) c.addRow(new Object[]{f.getName(), f.length()});
        } catch (FileNotFoundException e) { }
        return c;
    }

    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("read-only"); }
    public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException("read-only"); }
    public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException("read-only"); }
}
