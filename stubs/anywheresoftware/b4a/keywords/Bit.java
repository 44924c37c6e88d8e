// Stand-in for the B4A runtime's Bit keyword.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) { return a & b; }
    public static int Or(int a, int b) { return a | b; }
    public static int UnsignedShiftRight(int a, int n) { return a >>> n; }
    public static String ToHexString(int a) { return Integer.toHexString(a); }
    public static int ParseInt(String s, int radix) { return (int) Long.parseLong(s, radix); }
}
