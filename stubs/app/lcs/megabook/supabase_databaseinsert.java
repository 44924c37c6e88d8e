// Stand-in for the Supabase client's insert builder: stores each row (a Map) as JSON text in the local file of supabase.
package app.lcs.megabook;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class supabase_databaseinsert {
    private final String table;
    private List rows;

    public supabase_databaseinsert(String table) { this.table = table; }
    public supabase_databaseinsert _insert(List rows) { this.rows = rows; return this; }
    public Common.ResumableSubWrapper _execute() {
        SQLiteDatabase db = supabase.store();
        for (Object row : rows.getObject())
            db.execSQL("INSERT INTO inserts (tablename, row) VALUES (?, ?)", new Object[]{table, new org.json.JSONObject((java.util.Map<?, ?>) row).toString()});
        db.close();
        supabase._supabasedatabaseresult r = new supabase._supabasedatabaseresult();
        r.Error.Success = true;
        return supabase.done(r);
    }
}
