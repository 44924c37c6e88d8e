// Stand-in for agraham's ByteConverter library: ints to and from bytes (big-endian) and bytes to and from hex text.
package anywheresoftware.b4a.agraham.byteconverter;

/**
 * Byte order is always big-endian here, unlike the library, whose LittleEndian setting switches
 * it.
 */
public class ByteConverter {
    public byte[] IntsToBytes(int[] ints) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(ints.length * 4);
        for (int i : ints) b.putInt(i);
        return b.array();
    }
    public int[] IntsFromBytes(byte[] bytes) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(bytes);
        int[] r = new int[bytes.length / 4];
        for (int i = 0; i < r.length; i++) r[i] = b.getInt();
        return r;
    }
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }
    public byte[] HexToBytes(String hex) {
        byte[] r = new byte[hex.length() / 2];
        for (int i = 0; i < r.length; i++) r[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return r;
    }
}
