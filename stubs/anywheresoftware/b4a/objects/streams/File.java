// Stand-in for the B4A runtime's File: files in the app's folders and its assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";
    /** Files named by a content URI (the Storage Access Framework): the dir is "ContentDir", the name the URI. */
    private static final String CONTENT = "ContentDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] b, int start, int length) throws IOException { getObject().write(b, start, length); }
        public void Close() throws IOException { getObject().close(); }
    }

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }
    public static String Combine(String dir, String name) { return new java.io.File(dir, name).toString(); }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }
    public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
    public static long Size(String dir, String name) { return new java.io.File(dir, name).length(); }
    public static void MakeDir(String parent, String dir) { new java.io.File(parent, dir).mkdirs(); }

    /**
     * A folder that can't be listed, such as the AssetsDir string, gives an empty initialized list
     * here. B4A's ListFiles lists the assets for File.DirAssets and gives an uninitialized list
     * for a folder it can't access.
     */
    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        String[] names = new java.io.File(dir).list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name)
                : CONTENT.equals(dir) ? BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(name))
                : new FileInputStream(new java.io.File(dir, name)));
        return w;
    }
    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        InputStream in = OpenInput(dir, name).getObject();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Copy2(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }
    public static void WriteString(String dir, String name, String text) throws IOException {
        OutputStream out = OpenOutput(dir, name, false).getObject();
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource).getObject();
        OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
        try {
            Copy2(in, out);
        } finally {
            in.close();
            out.close();
        }
    }
    /**
     * This stub closes neither stream, so ReadBytes and Copy close them themselves. B4A's
     * File.Copy2 closes the input stream when the copy ends, so a caller of this stub must close
     * it.
     */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
