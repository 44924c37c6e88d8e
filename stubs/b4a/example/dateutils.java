// Stand-in for the B4X DateUtils library module: the app only declares fields of it.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
