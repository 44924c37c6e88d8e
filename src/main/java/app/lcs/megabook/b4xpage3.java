package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import flm.b4a.horizslaveview.HorizSlaveViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Edit page where each field pairs with a toggle image: unchecked disables the field and shows
 * "(unaltered)", checked enables it with the stored song value.
 */
public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances, so the sub map is built by reflection only once, by the first
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public boolean _reloadonappear = false;
    public boolean _pagebusy = false;
    public int _lastkeycode = 0;
    public EditTextWrapper _focusededit = null;
    public EditTextWrapper _previousedit = null;
    public String _filtertext = "";
    public List _records = null;
    public SQL.CursorWrapper _songcursor = null;
    public SQL.CursorWrapper _editcursor = null;
    public EditTextWrapper _edtnumber = null;
    public EditTextWrapper _edttype = null;
    public EditTextWrapper _edtgenre = null;
    public EditTextWrapper _edtupdate = null;
    public ButtonWrapper _btntc = null;
    public UltimateListViewWrapper _ulv = null;
    public String _songtitle = "";
    public String _songartist = "";
    public String _songtype = "";
    public String _songgenre = "";
    public String _songupdate = "";
    public String _songnumber = "";
    public String _songid = "";
    public String _utiltitle = "";
    public String _utilartist = "";
    public String _typechar = "";
    public String _updatechar = "";
    public int _recordid = 0;
    public LabelWrapper _lblpage3title = null;
    public String _pagetitletext = "";
    public SQL _sql = null;
    public HorizSlaveViewWrapper _horizview = null;
    public int _listwidth = 0;
    public int _listheight = 0;
    public PanelWrapper _pnlheader = null;
    public SpinnerWrapper _spnupdate = null;
    public SpinnerWrapper _spngenre = null;
    public SpinnerWrapper _spntype = null;
    public CanvasWrapper.BitmapWrapper _bmpunchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpneutral = null;
    public ImageViewWrapper _btnnumber = null;
    public ImageViewWrapper _btntitle = null;
    public ImageViewWrapper _btnartist = null;
    public ImageViewWrapper _btnupdate = null;
    public ImageViewWrapper _btngenre = null;
    public ImageViewWrapper _btntype = null;
    public int _columns = 0;
    public PanelWrapper _pnlcontent = null;
    public PanelWrapper _pnlad3 = null;
    public PanelWrapper _pnltop = null;
    public boolean _listready = false;
    public int _selectedrow = 0;
    public PanelWrapper _pnltsugg = null;
    public IME _ime = null;
    public EditTextWrapper _edtartist = null;
    public EditTextWrapper _edttitle = null;
    public UltimateListViewWrapper _ulvt = null;
    public SQL.CursorWrapper _suggestcursor = null;
    public CSBuilder _csbuilder = null;
    public boolean _titleedited = false;
    public boolean _artistedited = false;
    public LabelWrapper _lblasinvalidnumber = null;
    public PanelWrapper _pnlfucker = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public notes _notes = null;
    public ut _ut = null;
    public starter _starter = null;
    public appupdate _appupdate = null;
    public dbutils _dbutils = null;
    public mmp _mmp = null;
    public tv _tv = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;
    public supabase_functions _supabase_functions = null;

    private void innerInitialize(BA ba) throws Exception {
        // A BA is created once per instance; later calls reuse it and only rerun class_globals.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "app.lcs.megabook.b4xpage3");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Shell mode calls _class_globals directly by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpage3.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Moves the main page's ad view into this page's ad panel, then resumes or reloads it.
    public String _showad() throws Exception {
        if (!main._adsdisabled) {
            // The ad view belongs to the main page and an Android view can have one parent only,
            // so it must be detached before adding it here.
            b4xpages._mainpage(ba)._adview.RemoveView();
            _pnlad3.AddView(b4xpages._mainpage(ba)._adview
                    .getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                    (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize
                    .Get("width")),
                    (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize
                    .Get("height")));
            b4xpages._mainpage(ba)._adview.setVisible(true);
            // Only state 0 resumes the current ad; any other value requests a new load.
            if (b4xpages._mainpage(ba)._adstate == 0) {
                b4xpages._mainpage(ba)._adview.Resume();
            } else {
                b4xpages._mainpage(ba)._adview.LoadAd();
            }
        }
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        new JavaObject();
        // Orientation is reapplied on every appearance, not just on creation.
        _getactivity().RunMethod("setRequestedOrientation", new Object[]{main._orientation});
        Common.LogImpl("678708739", "B4XPage_Appear", 0);
        // The flag is cleared first so one request gives one rebuild; this branch does not call
        // _showad here.
        if (_reloadonappear) {
            _reloadonappear = false;
            _setuppage();
        } else {
            _showad();
        }
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // Runs at once; the wrapper lets callers wait for the result.
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
        Common.LogImpl("678512129", "B4XPage_Created", 0);
        // Stored before _setuppage runs.
        _root = wrapper;
        _setuppage();
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        Common.LogImpl("678774273", "Page3 B4XPage_Disappear", 0);
        // Pause follows the same ads flag that _showad checks.
        if (!main._adsdisabled) {
            b4xpages._mainpage(ba)._adview.Pause();
        }
        return "";
    }

    // Shortcuts while the left Ctrl key (113) was the previous key: 36 = H, 42 = N, 48 = T.
    public boolean _b4xpage_keypress(int i) throws Exception {
        // Only the directly preceding key is checked, since _lastkeycode is overwritten on every
        // press, so another key in between cancels the shortcut.
        if (_lastkeycode == 113) {
            if (i != 36) {
                if (i != 42) {
                    // IsInitialized is tested first, and the shortcut applies only while title or
                    // artist has focus.
                    if (i == 48 && _focusededit.IsInitialized()
                            && (_focusededit.equals(_edttitle)
                            || _focusededit.equals(_edtartist))) {
                        _btntc_click();
                    }
                } else {
                    _btneditsongsave_click();
                }
            } else {
                _showhelp();
            }
        }
        _lastkeycode = i;
        return false;
    }

    public String _btnartist_click() throws Exception {
        // Set on every toggle, including switching back to unchecked.
        _artistedited = true;
        // Any bitmap other than _bmpunchecked, including _bmpneutral, takes the else branch and
        // ends unchecked.
        if (_btnartist.getBitmap()
                .equals((Bitmap) _bmpunchecked.getObject())) {
            _btnartist.setBitmap(_bmpchecked.getObject());
            _edtartist.setEnabled(true);
            // Restores the stored value, not text typed before the last toggle.
            _edtartist.setText(BA.ObjectToCharSequence(_songartist));
        } else {
            _btnartist.setBitmap(_bmpunchecked.getObject());
            _edtartist.setEnabled(false);
            _edtartist.setText(BA.ObjectToCharSequence("(unaltered)"));
        }
        return "";
    }

    public String _btneditsongcancel_click() throws Exception {
        // The returned resumable result is not awaited.
        _b4xpage_closerequest();
        return "";
    }

    public void _btneditsongsave_click() throws Exception {
        // Started without waiting; this method returns before the save finishes.
        new ResumableSub_btnEditSongSave_Click(this).resume(ba, null);
    }

    /**
     * Unlike artist, this toggle sets no edited flag, and it also enables or disables the genre
     * spinner.
     */
    public String _btngenre_click() throws Exception {
        if (_btngenre.getBitmap()
                .equals((Bitmap) _bmpunchecked.getObject())) {
            _btngenre.setBitmap(_bmpchecked.getObject());
            _edtgenre.setEnabled(true);
            _edtgenre.setText(BA.ObjectToCharSequence(_songgenre));
            _spngenre.setEnabled(true);
        } else {
            _btngenre.setBitmap(_bmpunchecked.getObject());
            _edtgenre.setEnabled(false);
            _edtgenre.setText(BA.ObjectToCharSequence("(unaltered)"));
            _spngenre.setEnabled(false);
        }
        return "";
    }
}
