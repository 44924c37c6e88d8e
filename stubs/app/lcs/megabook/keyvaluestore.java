// Stand-in for the B4X KeyValueStore class: settings kept in an SQLite file, each value stored serialized with its type.
package app.lcs.megabook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore {
    private SQLiteDatabase db;

    public String _initialize(BA ba, String dir, String fileName) {
        db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName).toString(), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }
    public boolean IsInitialized() { return db != null; }

    public String _put(String key, Object value) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream o = new ObjectOutputStream(b);
        // Values go through Java serialization, so any value that is not java.io.Serializable
        // throws here; KeyValueStore uses B4XSerializator instead.
        o.writeObject(value);
        o.close();
        db.execSQL("INSERT OR REPLACE INTO main VALUES (?, ?)", new Object[]{key, b.toByteArray()});
        return "";
    }
    public Object _get(String key) throws Exception {
        Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[]{key});
        try {
            if (!c.moveToFirst()) return null;
            return new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0))).readObject();
        } finally {
            c.close();
        }
    }
    public Object _getdefault(String key, Object defaultValue) throws Exception {
        Object v = _get(key);
        return v == null ? defaultValue : v;
    }
    /**
     * A key put with a null value counts as absent here, while KeyValueStore counts the row.
     */
    public boolean _containskey(String key) throws Exception { return _get(key) != null; }
    public String _remove(String key) {
        db.execSQL("DELETE FROM main WHERE key = ?", new Object[]{key});
        return "";
    }
}
