// Stand-in for the B4X library module supabase_functions: the app only declares fields of it.
package app.lcs.megabook;

public class supabase_functions {
    public static String _process_globals() throws Exception {
        return "";
    }
}
