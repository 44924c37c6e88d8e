package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public static class _songprinttype {
        public boolean IsInitialized;
        public String Keyword;
        public String Name;
        public boolean showIcon;
        public CanvasWrapper.BitmapWrapper Icon;

        public void Initialize() {
            IsInitialized = true;
            Keyword = "";
            Name = "";
            showIcon = false;
            Icon = new CanvasWrapper.BitmapWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public Common __c = null;
    public String _printtype = "";
    public boolean _printing = false;

    public ButtonWrapper _btnsave = null;
    public String _dirpath = "";
    public filehandler _filehandler = null;
    public String _filename = "";

    /**
     * Fields keep their values between resume calls, so values that must outlive a wait live here.
     */
    public static class ResumableSub_createPage extends BA.ResumableSub {
        public ResumableSub_createPage(pprint parent) {
            this.parent = parent;
        }
        pprint parent;
        String[] _lstargs = null;
        String _query = "";
        int _i = 0;
        int _curposition = 0;
        int _thisasc = 0;
        String _thischar = "";
        String _lastchar = "";
        boolean _endreached = false;
        int _currentpage = 0;
        Reflection _ref = null;
        int _maxmem = 0;
        int _usedmem = 0;
        int _remainingmem = 0;
        boolean _outofmem = false;
        int _ic = 0;
        int _cp = 0;
        int step12;
        int limit12;
        int step91;
        int limit91;
        int step97;
        int limit97;
        int step98;
        int limit98;
	}

	public static class ResumableSub_btnPrintGo_Click extends BA.ResumableSub {
		public ResumableSub_btnPrintGo_Click(pprint parent) {
			this.parent = parent;
		}
		pprint parent;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass runs one state. Break re-enters the loop with the new state, and return
			// either suspends until the awaited event calls resume again or ends the sub.
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					break;
				case 1:
					state = 10;
					// an older PDF that was never saved has to be confirmed before it is discarded
					if (parent.__c.File.Exists(parent._dirpath, "pdf.pdf")) {
						state = 3;
					}
					if (true)
						break;

				case 3:
					state = 4;
					// The dialog can be cancelled (last flag true), so any answer that is not
					// POSITIVE must be handled.
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Previously created PDF was not saved."
							+ "\n" + "\n" + "It will be discarded."),
							BA.ObjectToCharSequence("Unsaved PDF"), ("Ok"), ("Cancel"), (""),
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) (parent.__c.Null)),
							ba, true);
					state = 26;
					// State 26 is set before suspending, so the msgbox_result answer is read there
					// when resume is called again.
					parent.__c.WaitFor("msgbox_result", ba, this, null);
					return;
				case 26:
					state = 4;
					_result = (Integer) result[0];
					;
					if (true)
						break;

				case 4:
					state = 9;
					// Cancel or dismissing the dialog stops here and keeps the old PDF and the
					// enabled save button.
					if (_result != parent.__c.DialogResponse.POSITIVE) {
						state = 6;
					}
					if (true)
						break;

				case 6:
					state = 9;
					if (true)
						return;
					if (true)
						break;

				case 9:
					state = 10;
					// The old file goes before a new one is built, and the save button stays off
					// until a new PDF exists.
					parent.__c.File.Delete(parent._dirpath, "pdf.pdf");
					parent._btnsave.setEnabled(false);
					if (true)
						break;

				case 10:
					state = 15;
					// When the PDF is not ready, nothing is reset or printed.
					if (parent.isPdfReady() == false) {
						state = 12;
					}
					if (true)
						break;

				case 12:
					state = 15;
					if (true)
						return;
					if (true)
						break;

				case 15:
					state = 16;
					parent.resetPrint();
					parent._printing = false;
					parent.getPrintTitle();
					if (true)
						break;

				case 16:
					state = 25;
					// "title" and "user content" share printByTitle, and "category" and "release"
					// share printByCategory. Any other _printtype prints nothing.
					switch (BA.switchObjectToInt(parent._printtype, "artist",
							"title", "user content", "category", "release",
							"user list")) {
					case 0: {
						state = 18;
						break;
					}
					case 1: {
						state = 20;
						break;
					}
					case 2: {
						state = 20;
						break;
					}
					case 3: {
						state = 22;
						break;
					}
					case 4: {
						state = 22;
						break;
					}
					case 5: {
						state = 24;
						break;
					}
					}
					if (true)
						break;

				case 18:
					state = 25;
					parent.printByArtist();
					if (true)
						break;

				case 20:
					state = 25;
					parent.printByTitle();
					if (true)
						break;

				case 22:
					state = 25;
					parent.printByCategory();
					if (true)
						break;

				case 24:
					state = 25;
					parent.printByUserList();
					if (true)
						break;

				case 25:
					state = -1;
					;
					if (true)
						break;
				}
			}
		}
	}

	public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
		public ResumableSub_btnSave_Click(pprint parent) {
			this.parent = parent;
		}
		pprint parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					break;
				case 1:
					state = 4;
					if (parent.__c.File.Exists(parent._dirpath, "pdf.pdf") == false) {
						state = 3;
					}
					if (true)
						break;

				case 3:
					state = 4;
					parent.__c.MsgboxAsync(BA.ObjectToCharSequence("File not found."),
							BA.ObjectToCharSequence("Error"), ba);
					// With no file there is nothing to save, so the button is turned off and the
					// sub ends.
					parent._btnsave.setEnabled(false);
					return;
				case 4:
					state = 5;
					parent._filehandler._initialize(ba);
					parent.__c.WaitFor(
							"complete",
							ba,
							this,
							parent._filehandler
									._saveas(parent.__c.File
											.OpenInput(parent._dirpath, "pdf.pdf"),
											("application/pdf"), parent._filename + ".pdf"));
					// The state is set before returning so that the "complete" result is read in
					// state 9.
					this.state = 9;
					return;
				case 9:
					this.state = 5;
					_success = (Boolean) result[0];
					;
					if (true)
						break;

				case 5:
					this.state = 8;
					if (_success) {
						this.state = 7;
					}
					if (true)
						break;

				case 7:
					this.state = 8;
					// The PDF is removed only after a successful save. On failure it stays and the
					// button stays on for another try.
					parent.__c.File.Delete(parent._dirpath, "pdf.pdf");
					parent._btnsave.setEnabled(false);
					parent.__c.ToastMessageShow(BA.ObjectToCharSequence("File saved."), false);
					if (true)
						break;

				case 8:
					this.state = -1;
					;
					if (true)
						break;
				}
			}
		}
	}
}
