package app.lcs.megabook;

// The tv module: only named by the other modules' field declarations.
public class tv {
    public static String _process_globals() throws Exception {
        return "";
    }
}
