// Stand-in for the B4X library module b4xcollections: the app only declares fields of it.
package app.lcs.megabook;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
