package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public PdfDocumentWrapper _pdf = null;
public boolean _pdfready = false;
public String _folder = "";
public PanelWrapper _pnlad = null;
public LabelWrapper _lblstatus = null;
public ProgressBarWrapper _prg2 = null;
public app.lcs.megabook.starter _starter = null;

/**
 * Resumable body of Final. Each resume call runs states until a Sleep returns, and the next call
 * continues from the stored state.
 */
public static class ResumableSub_Final extends BA.ResumableSub {
public ResumableSub_Final(app.lcs.megabook.pprint parent) {
this.parent = parent;
}
app.lcs.megabook.pprint parent;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("689587713","Finalizing",0);
parent._prg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblstatus.setText(BA.ObjectToCharSequence("Finalizing..."+anywheresoftware.b4a.keywords.Common.CRLF+"Please wait"));
if (true) break;

case 1:
//write the PDF when it is ready, otherwise yield twice and hand over to the starter
this.state = 6;
if (parent._pdfready) {
this.state = 3;
}
else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 6;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing preview.pdf is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._folder,"preview.pdf",anywheresoftware.b4a.keywords.Common.False);
parent._folder = parent._starter.fileProvider._path;
parent._pdf.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
// The document is written before it is closed, because a closed PdfDocument can no longer be
// written.
parent._pdf.Close();
parent._pnlad.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.openPreview("preview.pdf");
if (true) break;

case 5:
this.state = 6;
// Sleep(0) yields to the message loop. Returning here makes the next resume start at state 7.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 8;
return;

case 8:
this.state = 6;
parent._starter.savePDF();
if (true) break;

// Both branches end here, so the done log is written whether or not the PDF was ready.
case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("689587760","Finalizing. done.",0);
if (true) break;
}
}
}
}
}
