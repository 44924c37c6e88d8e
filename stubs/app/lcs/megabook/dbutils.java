// Stand-in for the B4X DBUtils library module, with the members the app calls.
package app.lcs.megabook;

public class dbutils {
    public static String _process_globals() throws Exception {
        return "";
    }
    public static boolean _tableexists(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.sql.SQL sql, String tableName) {
        return Integer.parseInt(sql.ExecQuerySingleResult2("SELECT count(name) FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", new String[]{tableName})) > 0;
    }
    /** The version in table DBVersion; a database without it gets the table at version 1. */
    public static int _getdbversion(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.sql.SQL sql) {
        if (_tableexists(ba, sql, "DBVersion")) return Integer.parseInt(sql.ExecQuerySingleResult("SELECT version FROM DBVersion"));
        sql.ExecNonQuery("CREATE TABLE DBVersion (version INTEGER)");
        sql.ExecNonQuery("INSERT INTO DBVersion VALUES (1)");
        return 1;
    }
    public static String _setdbversion(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.sql.SQL sql, int version) {
        sql.ExecNonQuery2("UPDATE DBVersion SET version = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{version}));
        return "";
    }
}
