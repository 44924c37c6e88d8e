// Stand-in for the Supabase client's storage file type: the app only names its download tracker type.
package app.lcs.megabook;

public class supabase_storagefile {
    public static class _supabaserangedownloadtracker { }
}
