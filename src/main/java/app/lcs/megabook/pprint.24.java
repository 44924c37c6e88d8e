package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * This page's close request dismisses open overlays one at a time and confirms discarding an
 * unsaved pdf.pdf before the page is removed. Resumable subs here are state machines: state
 * selects the next step, and a return while waiting resumes at the stored state.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _rootview = null;

    public boolean _closed = false;
    public IME ime = null;
    /**
     * Set when the ad panel is hidden by a close request while the load-ad panel was visible.
     */
    public boolean _adhidden = false;
    /**
     * This is an ARGB int. The hex OK handler always stores it with alpha ff.
     */
    public int _currentcolor = 0;
    public String _folder = "";
    /**
     * When set, the next close request only clears this flag and is refused.
     */
    public boolean _pickerclosedbytouch = false;

    public b4xpages _pages = null;
    public PanelWrapper _pnlcolor = null;
    public PanelWrapper _pnlpicker = null;
    public PanelWrapper _pnlad = null, _pnlloadad = null;
    public PanelWrapper _pnlfonts = null;
    public PanelWrapper _pnlsize = null;
    public PanelWrapper _pnlhex = null;
    public EditTextWrapper _edthex = null;

    /**
     * Returns false to keep the page open, or true after the page has been removed.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pprint parent) {
            this.parent = parent;
        }
        pprint parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("687621633", "B4XPage_CloseRequest", 0);
                        break;

                    case 1:
                        state = 4;
                        // Each check dismisses one overlay, innermost first, and returns false to
                        // refuse the close, so one close request removes one layer.
                        if (parent._pnlsize.getVisible()) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        parent._pnlsize.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 4:
                        state = 7;
                        if (parent._pnlfonts.getVisible()) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent._pnlfonts.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 7:
                        state = 10;
                        // This flag swallows exactly one close request after the picker was
                        // dismissed by touch, and it is reset here.
                        if (parent._pickerclosedbytouch) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        Common.LogImpl("687621644", "pnlPickerClosedByTouch", 0);
                        parent._pickerclosedbytouch = false;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 10:
                        state = 17;
                        if (parent._pnlpicker.getVisible()) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
                        // While the hex entry panel is open inside the picker, only the hex panel
                        // is hidden. The picker stays until the next close request.
                        if (parent._pnlhex.getVisible()) {
                            state = 15;
                        }
                        break;
                    case 15:
                        state = 16;
                        parent._pnlhex.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 16:
                        state = 17;
                        parent._pnlpicker.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 17:
                        state = 24;
                        // An open ad panel always cancels the close. It is hidden, and _adhidden
                        // set, only when the load-ad panel is also visible; otherwise the close is
                        // refused and both panels stay as they are.
                        if (parent._pnlad.getVisible()) {
                            state = 19;
                        }
                        break;
                    case 19:
                        state = 20;
                        break;
                    case 20:
                        state = 23;
                        if (parent._pnlloadad.getVisible()) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        parent._adhidden = true;
                        parent._pnlad.setVisible(false);
                        break;
                    case 23:
                        state = 24;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 24:
                        state = 31;
                        // This point is reached only when no overlay is open. An existing pdf.pdf
                        // in _folder must be confirmed as discarded before it is deleted.
                        if (Common.File.Exists(parent._folder, "pdf.pdf")) {
                            state = 26;
                        }
                        break;
                    case 26:
                        state = 27;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Previously created PDF was not saved." + "\n" + "\n" + "It will be discarded."), BA.ObjectToCharSequence("Unsaved PDF"), "Ok", "Cancel", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 32;
                        return;
                    case 32:
                        state = 27;
                        _result = (Integer) result[0];
                        break;

                    case 27:
                        state = 30;
                        // Any answer other than the positive button, Cancel included, keeps the
                        // page open and leaves pdf.pdf on disk.
                        if (_result != Common.DialogResponse.POSITIVE) {
                            state = 29;
                        }
                        break;
                    case 29:
                        state = 30;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 30:
                        state = 31;
                        Common.File.Delete(parent._folder, "pdf.pdf");
                        break;
                    case 31:
                        state = -1;
                        // Page removal, the closed flag and clearing the views happen only on this
                        // path, after every check has passed. Returning true lets the close go
                        // ahead.
                        b4xpages._removepage(ba, parent);
                        parent._closed = true;
                        parent._rootview.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }

        }
    }

    /**
     * This validates the 6-digit hex text and applies it as the current color. Every failure path
     * shows a message and returns without changing the color.
     */
    public static class ResumableSub_btnHexOk_Click extends BA.ResumableSub {
        public ResumableSub_btnHexOk_Click(pprint parent) {
            this.parent = parent;
        }
        pprint parent;
        String _text = "";
        int _len = 0;
        int _result = 0;
        boolean _charnotfound = false;
        anywheresoftware.b4a.objects.collections.List _valids = null;
        int step14;
        int limit14;
        int _i = 0;
        String _ch = "";
        String _ss = "";
        int _c = 0;
        String _newh = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            // Input is trimmed, uppercased and stripped of inner spaces before
                            // checking, so "00 ff 00" is treated as "00FF00".
                            _text = BA.ObjectToString(parent._edthex.getText().trim().toUpperCase()).replace(" ", "");
                            _len = _text.length();
                            break;
                        case 1:
                            state = 10;
                            // Any length other than 6 shows a message and applies no color.
                            // Shorter input is written back unchanged.
                            if (_len != 6) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            break;
                        case 4:
                            state = 9;
                            if (_len > 6) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            // Longer input is cut to its first 6 characters and written back after
                            // the message, but the handler still returns, so OK must be pressed
                            // again to apply it.
                            _text = _text.substring((int) (0), (int) (6));
                            break;
                        case 9:
                            state = 10;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Please enter a 6-character hex code. For example, 00FF00."), BA.ObjectToCharSequence("Invalid color format"), "Ok", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 28;
                            return;
                        case 28:
                            state = 10;
                            _result = (Integer) result[0];
                            parent._edthex.setText(BA.ObjectToCharSequence(_text));
                            parent._edthex.setSelectionStart(_text.length());
                            parent.ime.ShowKeyboard(parent._edthex.getObject());
                            // Returning here ends the handler with the color untouched. The text
                            // is put back with the cursor at its end and the keyboard reopened for
                            // correction.
                            return;
                        case 10:
                            state = 11;
                            _charnotfound = false;
                            _valids = new anywheresoftware.b4a.objects.collections.List();
                            _valids = Common.ArrayToList(new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"});
                            break;
                        case 11:
                            state = 18;
                            step14 = 1;
                            limit14 = (int) (_text.length()-1);
                            _i = (int) (0) ;
                            state = 29;
                            break;
                        case 29:
                            state = 18;
                            // This loops over every character. Case 16 leaves the loop at the
                            // first one outside 0-9 and A-F.
                            if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                                state = 13;
                            }
                            break;
                        case 30:
                            state = 29;
                            _i = _i + 0 + step14 ;
                            break;
                        case 13:
                            state = 14;
                            _ch = _text.substring(_i,(int) (_i+1));
                            Common.LogImpl("695420438", _ch, 0);
                            break;
                        case 14:
                            state = 17;
                            // Matching is case-sensitive, which works only because the text was
                            // uppercased above.
                            if (_valids.IndexOf((Object)(_ch))==-1) {
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            _charnotfound = true;
                            state = 18;
                            break;
                        case 17:
                            state = 30;
                            break;
                        case 18:
                            state = 21;
                            if (_charnotfound) {
                                state = 20;
                            }
                            break;
                        case 20:
                            state = 21;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Color code must use only numbers [0-9] and letters [A-F]. For example, 00FF00."), BA.ObjectToCharSequence("Invalid color format"), "Ok", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 31;
                            return;
                        case 31:
                            state = 21;
                            _result = (Integer) result[0];
                            parent._edthex.setText(BA.ObjectToCharSequence(_text));
                            parent._edthex.setSelectionStart(_text.length());
                            parent.ime.ShowKeyboard(parent._edthex.getObject());
                            return;
                        case 21:
                            state = 22;
                            // The "0xff" prefix forces full opacity: "00FF00" becomes
                            // "0xff00FF00", an opaque ARGB value.
                            _ss = "0xff" + _text;
                            break;
                        case 22:
                            state = 27;
                            catchState = 26;
                            // Only the parse and the log line before it run under the catch state.
                            // A failure jumps to case 26, which reports the error and ends,
                            // leaving _currentcolor and the swatch unchanged.
                            state = 24;
                            break;
                        case 24:
                            state = 27;
                            catchState = 26;
                            Common.LogImpl("695420454", "ss: " + _ss, 0);
                            parent._currentcolor = parent._parsecolor(_ss);
                            _c = parent._currentcolor;
                            break;
                        case 26:
                            state = 27;
                            catchState = 0;
                            Common.LogImpl("695420458", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid color code"), BA.ObjectToCharSequence("Error"), ba);
                            return;
                        case 27:
                            state = -1;
                            catchState = 0;
                            parent._currentcolor = _c;
                            // Because alpha is always ff here, the hex string has 8 digits
                            // including the alpha pair, for example "ff00ff00".
                            _newh = Common.Bit.ToHexString(parent._currentcolor);
                            _len = _newh.length();
                            Common.LogImpl("695420467", "currentSelectedColorInt: " + BA.NumberToString(parent._currentcolor) + "  newH: " + _newh, 0);
                            // The swatch and hex displays are updated only after a successful
                            // parse.
                            parent._pnlcolor.setColor(parent._currentcolor);
                            parent._sethex(_newh);
                            parent._colortohex(parent._currentcolor);
                            parent._btnhexcancel_click();
                            break;
                    }
                } catch (Exception e) {
                    // Without an active catch state the error propagates; otherwise jump to the handler state
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }

        }
    }
}
