// Stand-in for the B4A runtime's SQL library: an SQLite database and its cursors, on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
                createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }
    private static String[] strings(List args) {
        if (args == null || !args.IsInitialized()) return new String[0];
        String[] s = new String[args.getSize()];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(args.Get(i));
        return s;
    }
    private static Object[] objects(List args) {
        return args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray();
    }
    public void ExecNonQuery(String statement) { getObject().execSQL(statement); }
    public void ExecNonQuery2(String statement, List args) { getObject().execSQL(statement, objects(args)); }
    /** As in B4A, the queries give the Cursor itself; the app wraps it in a CursorWrapper. */
    public Cursor ExecQuery(String query) { return ExecQuery2(query, (String[]) null); }
    public Cursor ExecQuery2(String query, String[] args) { return getObject().rawQuery(query, args); }
    public Cursor ExecQuery2(String query, List args) { return ExecQuery2(query, strings(args)); }
    public String ExecQuerySingleResult(String query) { return ExecQuerySingleResult2(query, (String[]) null); }
    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = getObject().rawQuery(query, args);
        try {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }
    public void BeginTransaction() { getObject().beginTransaction(); }
    public void TransactionSuccessful() { getObject().setTransactionSuccessful(); }
    public void EndTransaction() { getObject().endTransaction(); }
    public void Close() { if (getObjectOrNull() != null) getObject().close(); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }
        public void setPosition(int row) { getObject().moveToPosition(row); }
        public int getPosition() { return getObject().getPosition(); }
        public int getColumnCount() { return getObject().getColumnCount(); }
        public String GetColumnName(int i) { return getObject().getColumnName(i); }
        public String GetString(String column) { return GetString2(getObject().getColumnIndexOrThrow(column)); }
        public String GetString2(int i) { return getObject().isNull(i) ? null : getObject().getString(i); }
        public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }
        public int GetInt2(int i) { return getObject().getInt(i); }
        public long GetLong(String column) { return getObject().getLong(getObject().getColumnIndexOrThrow(column)); }
        public double GetDouble(String column) { return getObject().getDouble(getObject().getColumnIndexOrThrow(column)); }
        public byte[] GetBlob(String column) { return getObject().getBlob(getObject().getColumnIndexOrThrow(column)); }
        public void Close() { getObject().close(); }
    }
}
