// Stand-in for the B4A runtime's PdfDocument (Robolectric has none): to be written with Apache PDFBox.
package anywheresoftware.b4a.objects;

import java.io.OutputStream;

public class PdfDocumentWrapper {
    public void WriteToStream(OutputStream out) throws java.io.IOException { }
    public void Close() { }
}
