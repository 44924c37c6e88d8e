// Stand-in for the B4X library module httputils2service: the app only declares fields of it.
package app.lcs.megabook;

public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
