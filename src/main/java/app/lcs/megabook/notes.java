/*
 * Declares references to the other app modules and two static entry points. The references stay
 * null and nothing here reads them. getObject always throws, and _process_globals returns an empty
 * string without setting any state.
 */
package app.lcs.megabook;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class notes {
    private static notes mostCurrent = new notes();
    public Common common = null;
    public dateutils dateUtilsModule = null;
    public main mainModule = null;
    public ut utModule = null;
    public starter starterModule = null;
    public appupdate appUpdateModule = null;
    public dbutils dbUtilsModule = null;
    public mmp mmpModule = null;
    public tv tvModule = null;
    public b4xpages b4xPagesModule = null;
    public b4xcollections b4xCollectionsModule = null;
    public xuiviewsutils xuiViewsUtilsModule = null;
    public httputils2service httpUtils2ServiceModule = null;
    public supabase_functions _supabase_functions = null;


    public static Object getObject() {
        // Like the other code modules, this one has no object to return.
        throw new RuntimeException("Code module does not support this method.");
    }
    public static String _process_globals() throws Exception{
        return "";
    }
}
