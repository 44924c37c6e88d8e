// Stand-in for the Supabase client library (sign-in and its stats table are services not rebuilt): anonymous
// sign-in gives a generated user id, and inserts are stored in a local SQLite file so what the app sends can be read back.
package app.lcs.megabook;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class supabase {
    public static class _supabaseerror { public boolean Success; public String ErrorMessage = ""; }
    public static class _supabaseuser { public _supabaseerror Error = new _supabaseerror(); public String Id = ""; }
    public static class _supabasedatabaseresult { public _supabaseerror Error = new _supabaseerror(); }

    /** The local file that stands for the service: its user and the rows inserted. */
    public static SQLiteDatabase store() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(File.Combine(File.getDirInternal(), "supabase.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS auth (id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS inserts (tablename TEXT, row TEXT)");
        return db;
    }

    static Common.ResumableSubWrapper done(Object value) {
        BA.ResumableSub r = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { }
        };
        // The result is set at once, with no network call as the Supabase client makes.
        Common.ReturnFromResumableSub(r, value);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), r);
    }

    public _auth _getauth() { return new _auth(); }
    public _database _getdatabase() { return new _database(); }

    public static class _auth {
        private static String userId() {
            SQLiteDatabase db = store();
            try {
                android.database.Cursor c = db.rawQuery("SELECT id FROM auth", null);
                String id = c.moveToFirst() ? c.getString(0) : "";
                c.close();
                return id;
            } finally {
                db.close();
            }
        }
        public Common.ResumableSubWrapper _isuserloggedin() { return done(userId().length() > 0); }
        public Common.ResumableSubWrapper _login_anonymously() {
            SQLiteDatabase db = store();
            _supabaseuser u = new _supabaseuser();
            // The id is a random UUID made on the device, not issued by the service; each call
            // adds a row while userId reads the first row returned, so signing in again may keep
            // the earlier id.
            u.Id = java.util.UUID.randomUUID().toString();
            db.execSQL("INSERT INTO auth (id) VALUES (?)", new Object[]{u.Id});
            db.close();
            u.Error.Success = true;
            return done(u);
        }
        public Common.ResumableSubWrapper _getuser() {
            _supabaseuser u = new _supabaseuser();
            u.Id = userId();
            u.Error.Success = u.Id.length() > 0;
            return done(u);
        }
    }

    public static class _database {
        public _database _insertdata() { return this; }
        public supabase_databaseinsert _from(String table) { return new supabase_databaseinsert(table); }
    }
}
