// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";
    public static final long TicksPerDay = 86400000L;
    public static long getNow() { return System.currentTimeMillis(); }
    public static void setDateFormat(String f) { dateFormat = f; }
    public static void setTimeFormat(String f) { timeFormat = f; }
    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat).format(ticks); }
    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat).format(ticks); }
}
