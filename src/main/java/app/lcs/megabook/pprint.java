/*
 * Builds a printable PDF song list from the app's SQLite tables and hosts the options page around
 * it. _setuppage loads the layouts and restores colours, fonts, sizes, spinners and header images
 * from main._prefsstore. It also lists the song types of the current grouping (_optionpage) as
 * checkboxes that feed selectedTypes and typeMap. Print, or a paper or margin change, copies the
 * matching songs into a temporary table; one of four resumable subs then walks _cursor slot by
 * slot, drawing section headers, rows and page bands onto _canvas. _final opens a one-page preview
 * or calls starter._savepdf, and Save uploads the file through _filehandler.
 */
package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import android.graphics.Rect;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.Paint;
import android.graphics.Typeface;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import android.widget.TextView;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import java.util.Arrays;
import anywheresoftware.b4a.objects.ProgressBarWrapper;

/**
 * Runs as a B4XPages page: callSub forwards only B4XPAGE_CREATED, while the other events reach the
 * underscore-prefixed subs by name through the ba object that innerInitialize builds.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first innerInitialize fills it from this
     * class's methods and every later BA reuses it, so the sub table is built only once.
     */
    private static HashMap<String, Method> htSubs;

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public boolean isRunning = false;
public anywheresoftware.b4a.sql.SQL database = null;
public float scaleY = 0f;
public int colorIndex = 0;
public String selectedType = "";
public int sizeIndex = 0;
public int count = 0;
/**
 * One row record is reused for every slot. The build subs call Initialize on it before each slot,
 * so any slot that is not filled is drawn with empty strings, which gives frames without text.
 */
public app.lcs.megabook.pprint._rowtype _currentrow = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnpaper = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncolumns = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagecolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolor = null;
/**
 * Turns colours into hex text and back in _hexstring and _parsecolor. It is created in
 * _class_globals, so those two methods only work after the class has been initialized.
 */
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter byteConverter = null;
public boolean hasChanges = false;
public boolean isDirty = false;
public anywheresoftware.b4a.objects.LabelWrapper _csectioncolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _csectionbackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _cnumberbackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _cnumbercolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctitlebackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctitlecolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _cartistbackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _cartistcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper labelPreview = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctopleftcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctopcentercolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctoprightcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _cbottomcentercolor = null;
public int cellSpacing = 0;
public int sectionSpacing = 0;
public anywheresoftware.b4a.objects.LabelWrapper _bordertypes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinclude = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolordialog = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopleft = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopcenter = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopright = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtbottomcenter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopcentersize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopleftsize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntoprightsize = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcount = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public String exportPath = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblprinttitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnloadad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlloadad = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prg2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltypes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltypename = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkincludeusercontent = null;
public app.lcs.megabook.b4xseekbar _seekred = null;
public app.lcs.megabook.b4xseekbar _seekgreen = null;
public app.lcs.megabook.b4xseekbar _seekblue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblred = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgreen = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblblue = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpicker = null;
public anywheresoftware.b4a.objects.LabelWrapper lblHint = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnmargins = null;
/**
 * Plain record for one printed row. Initialize sets every string to empty; _drawcenteredtext and
 * _drawwrappedtext treat an empty string as nothing to draw, and _drawrow skips the type icon when
 * Number is empty.
 */
public static class _rowtype{
public boolean IsInitialized;
public String Number;
public String Title;
public String Artist;
public String Genre;
public String Typ;
public String Update;
public String listname;
public void Initialize() {
IsInitialized = true;
Number = "";
Title = "";
Artist = "";
Genre = "";
Typ = "";
Update = "";
listname = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
    /**
     * Creates the BA only on the first call. When BA.isShellModeRuntimeCheck is true,
     * _class_globals is called through reflection; otherwise class_globals is raised as an event.
     * Either way, every field is reset to its starting value, which is why _initialize reads
     * preferences only after this.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "app.lcs.megabook.pprint");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", app.lcs.megabook.pprint.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Created in _class_globals, then initialized, sized and added to _pnltitle by _setuppage, but
 * only when main._isbusy is false. Its events arrive at the subs whose names start with _ad3_.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public int _ad3failurelimit = 0;
public boolean _ad3nofill = false;
public boolean _loadpending = false;
public String _selectedstyle = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
/**
 * Set by the Cancel button. The build subs leave their ad wait when they see it, then clear it so
 * the next build starts clean.
 */
public boolean _iscancelled = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbottomcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopright = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopleft = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomcentersize = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkmirror = null;
public boolean _topcenterenabled = false;
public boolean _toprightenabled = false;
public boolean _bottomcenterenabled = false;
public boolean _topleftenabled = false;
public boolean _bottomrightenabled = false;
public anywheresoftware.b4a.objects.collections.List _fontlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
public boolean _titlevisible = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltilesborder = null;
/**
 * These layout values are read in _setuppage after layprintbottom has loaded; the shown code only
 * records them.
 */
public int _titlesheight = 0;
public int _bottomcentertop = 0;
public int _usercontenttop = 0;
public int _typestop = 0;
public int _bottompanelheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitles = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottomcenter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopcenter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfonts = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfontsinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwindowtitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwindowtitle = null;
public String _titletext = "";
public String _artisttext = "";
public String _numbertext = "";
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottomcenter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopcenter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopleft = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknumber = null;
public boolean _numberchecked = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsize = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seeksize = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsizedefault = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsizeok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblseekvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnlsizetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsizeartist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsizetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsizenumber = null;
/**
 * Size records for the three row texts. _registersize replaces them in _setuppage, and
 * _drawcenteredtext and _drawwrappedtext read currentSize from the records stored there, so
 * drawing depends on _setuppage having run.
 */
public main._sizetype _sizenumber = null;
public main._sizetype _sizetitle = null;
public main._sizetype _sizeartist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsizeinner = null;
public String _sizelabel = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlstylenumber = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstyletitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstyleartist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstyles = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartistna = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopleft = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgtopleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimgbottomcenter = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbottomcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgbottomcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgtopright = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopright = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopright = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgtopcenter = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopcenter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopcenter = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopleft = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtbottomright = null;
public anywheresoftware.b4a.objects.LabelWrapper _cbottomrightcolor = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomrightsize = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbottomright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottomright = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctopbgcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _cbottombgcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopbg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopfg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottombg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottomfg = null;
public int _topfgindex = 0;
public int _bottomfgindex = 0;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekopacitybottom = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekopacitytop = null;
public String _hextext = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlhex = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edthex = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public notes _notes = null;
public ut _texthelpers = null;
public starter _starter = null;
public appupdate _appupdate = null;
public dbutils _dbutils = null;
public mmp _colorstyler = null;
public tv _tvcatalog = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public supabase_functions _supabase_functions = null;
public String  _ad3_adscreendismissed() throws Exception{
Common.LogImpl("690505219","Ad3_AdScreenDismissed",0);
return "";
}
/**
 * Counts failed ad loads in main._currentposition and hides the ad for the print title once the
 * count reaches _ad3failurelimit. For example, with a count of 0, an error with code 0 raises it
 * to 1, which meets the limit of 1, so the ad view is hidden and the Load button stays enabled.
 */
public String  _ad3_failedtoreceivead(String _errormessage) throws Exception{
Common.LogImpl("690439681","PRINT Ad3_FailedToReceiveAd ",0);
_ad3nofill = Common.False;
// The count is raised before the code is known. A no-fill answer, code 3, takes this increment
// back below, so only other failures move the count toward the limit.
main._currentposition = (int) (main._currentposition+1);
_btnloadad.setEnabled(Common.True);
try {
// Whatever ut._substringbetween returns for the quoted Code marker and the comma is parsed as the
// error code. If that text is not a number, the exception is only logged and the handler goes on
// as for any other failure.
int _errorcode = (int) Double.parseDouble(ut._substringbetween(ba,_errormessage,"\"Code\": ",",",Common.False));
// code 3: no fill
if (_errorcode==3) { 
_ad3nofill = Common.True;
Common.LogImpl("690439690","noFill",0);
if (main._currentposition>0) { 
main._currentposition = (int) (main._currentposition-1);
 };
return "";
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
Common.LogImpl("690439695",Common.LastException(ba).getMessage(),0);
 };
if (_errormessage.contains("Unable to resolve host")) { 
_pnlad.getVisible();
 };
// too many failures: hide the ad and show the title instead
if (main._currentposition>=_ad3failurelimit) { 
_adview.setVisible(Common.False);
_lblprinttitle.setVisible(Common.True);
 };
return "";
}
public String  _ad3_presentscreen() throws Exception{
Common.LogImpl("690570753","Ad3_PresentScreen",0);
return "";
}
/**
 * Swaps the title label for the loaded ad and resets main._currentposition to 0. With _adthreshold
 * at its starting 0, this reset is what ends the one-second wait loops in the createPage subs,
 * because they wait only while the count is above the threshold.
 */
public String  _ad3_receivead() throws Exception{
Common.LogImpl("690374145","Ad3_ReceiveAd",0);
_lblprinttitle.setVisible(Common.False);
_adview.setVisible(Common.True);
main._currentposition = (int) (0);
_btnloadad.setEnabled(Common.False);
return "";
}
// Checkbox change handlers for the print options and the handler that stores a chosen image into its slot.

    public static class _songprinttype {
        public boolean IsInitialized;

        public String Keyword;
        public String Name;
        public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Icon;
        public boolean showIcon;
        public void Initialize() {
            IsInitialized = true;
            Keyword = "";
            Name = "";
            showIcon = false;
            Icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}

    /**
     * Names the grouping being printed: artist, title, user content, category, release or user
     * list. _setuppage, the type list builders, the print button and _refreshpreview all switch on
     * it. Nothing in this class assigns it beyond clearing it in _class_globals.
     */
    public String _optionpage = "";
    /**
     * Display names of the types whose include box is checked. Each build sub turns every entry
     * into one type = ? condition, and an empty list stops the build with an error message before
     * the database is touched.
     */
    public anywheresoftware.b4a.objects.collections.List selectedTypes = null;
    /**
     * Maps each listed type's display name to its _songprinttype. The type list builders fill it;
     * _chkshowicon_checkedchange and _drawrow look entries up by the same name, including
     * main._lasterror for rows with an empty type.
     */
    public anywheresoftware.b4a.objects.collections.Map typeMap = null;
    /**
     * Loaded from internal files named after their slot, such as imgTopLeft. The matching Error
     * flag below is true when the last load failed. _setpagenumber draws a slot's bitmap whenever
     * that slot's image checkbox is checked.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topLeftBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topCenterBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topRightBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bottomCenterBitmap = null;
    public boolean topLeftError = false;
    public boolean topCenterError = false;
    public boolean topRightError = false;
    public boolean bottomCenterError = false;
    /**
     * False while getBolds restores the bold checkboxes, so _chkbold_checkedchange does not reload
     * fonts halfway through; it becomes true once all six boxes are set.
     */
    public boolean boldsLoaded = false;
    /**
     * Slot name set by _chooseimage and read by _chooseimage_result, where it serves both as the
     * file name in internal storage and as the switch key for the image view. It must match the
     * names _setuppage loads.
     */
    public String imageSlot = "";

    // Ignored until setup is done; otherwise reloads the fonts and refreshes the preview.
    public String _chkbold_checkedchange(boolean Checked) throws Exception{
        if (boldsLoaded == false) {
            return "";
        }
        Common.LogImpl("692798978", "chkBold_CheckedChange", 0);
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper boldCheck;
        boldCheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
        // The sender cast is not used further. Any bold box change reloads all nine typefaces,
        // because loadFonts reads every bold checkbox again.
        boldCheck = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(boldCheck, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        // loadFonts has to come first: _setfonts only copies the typeface fields onto the preview
        // labels and edit boxes.
        loadFonts();
        _setfonts();
        return "";
    }

    // Show or hide the bottom-center image preview to match the checkbox.
    public String _chkimgbottomcenter_checkedchange(boolean Checked) throws Exception{
        _pnlimgbottomcenter.setVisible(Checked);
        // The stored value is what _setuppage reads back into this checkbox the next time the page
        // opens.
        main._prefsstore._put("chkImgBottomCenter", Checked);
        return "";
    }

    // Show or hide the top-center image preview to match the checkbox.
    public String _chkimgtopcenter_checkedchange(boolean Checked) throws Exception{
        _pnlimgtopcenter.setVisible(Checked);
        main._prefsstore._put("chkImgTopCenter", Checked);
        return "";
    }

    // Show or hide the top-left image preview to match the checkbox.
    public String _chkimgtopleft_checkedchange(boolean Checked) throws Exception{
        Common.LogImpl("694109697", "chkImgTopLeft_CheckedChange", 0);
        _pnlimgtopleft.setVisible(Checked);
        main._prefsstore._put("chkImgTopLeft", Checked);
        return "";
    }

    // Show or hide the top-right image preview to match the checkbox.
    public String _chkimgtopright_checkedchange(boolean Checked) throws Exception{
        _pnlimgtopright.setVisible(Checked);
        main._prefsstore._put("chkImgTopRight", Checked);
        return "";
    }

    // A content type was toggled on/off - update the selectedTypes list
    // and enable or disable the matching 'show icon' checkbox.
    public String _chkinclude_checkedchange(boolean Checked) throws Exception{
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper chkInclude;
        chkInclude = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();

        String checkboxType = "";
        chkInclude = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(chkInclude, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        // The tag holds the type's display name, the same string that keys typeMap and ends the
        // show-icon checkbox tag.
        checkboxType = BA.ObjectToString(chkInclude.getTag());
        int i;
        anywheresoftware.b4a.objects.ConcreteViewWrapper vw;
        vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        anywheresoftware.b4a.BA.IterableList groupViews;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper cb;
        anywheresoftware.b4a.objects.ConcreteViewWrapper innerVw;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper cb2;
        if (Checked) {
            // Nothing checks for duplicates, so the name is added each time the box turns on. The
            // off branch removes only the first match.
            selectedTypes.Add((Object)(checkboxType));
            // Searches every view of the types panel for the show-icon box whose tag is
            // chkShowIcon followed by this type name, enables it, and stops at the first match.
            groupViews = _pnltypes.GetAllViewsRecursive();
            for (i = 0; i < groupViews.getSize(); i++) {
                vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(vw, (android.view.View) (groupViews.Get(i)));
                if (vw.getTag() != null) {
                    if (BA.ObjectToString(vw.getTag()).startsWith("chkShowIcon")) {
                        // Removing the prefix leaves the type name, so a tag of chkShowIconMIDI
                        // matches the type MIDI.
                        if (checkboxType.equals((Object)(BA.ObjectToString(vw.getTag()).replace("chkShowIcon", "")))) {
                            cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
                            cb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(cb, (android.widget.CheckBox) (vw.getObject()));
                            cb.setEnabled(true);
                            break;
                        }
                    }
                }
            }

        }
        else {
            // IndexOf returns -1 when the type was never added, and then nothing is removed.
            int checkBoxIndex = selectedTypes.IndexOf((Object)(checkboxType));
            if (checkBoxIndex != -1) {
                selectedTypes.RemoveAt(checkBoxIndex);
            }
            // The same search as above. Here the matching show-icon box is disabled, not
            // unchecked, so the showIcon flag in typeMap keeps its value.
            groupViews = _pnltypes.GetAllViewsRecursive();
            for (i = 0; i < groupViews.getSize(); i++) {
                innerVw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (groupViews.Get(i)));
                if (innerVw.getTag() != null) {
                    if (BA.ObjectToString(innerVw.getTag()).startsWith("chkShowIcon")) {
                        if (BA.ObjectToString(innerVw.getTag()).replace("chkShowIcon", "").equals((Object)(checkboxType))) {
                            cb2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
                            cb2 = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(cb2, (android.widget.CheckBox) (innerVw.getObject()));
                            cb2.setEnabled(false);
                            break;
                        }
                    }
                }
            }

        }
        return "";
    }

    // Clears the selected types and reloads for the current content type.
    public String _chkincludeusercontent_checkedchange(boolean Checked) throws Exception{
        // Clearing comes first because the rebuild creates new include checkboxes. Only
        // _chkinclude_checkedchange adds names back to this list.
        selectedTypes.Initialize();
        // Only artist has its own builder. Every other grouping, including release and user list,
        // goes through _loadbottomviewsfortitle.
        if (_optionpage.equals((Object)("artist"))) {
            _loadbottomviewsforartist();
        }
        else {
            _loadbottomviewsfortitle();
        }
        return "";
    }

    // Toggle the 'show icon' flag for that content type; for MIDI the
    // setting is also stored.
    public String _chkshowicon_checkedchange(boolean Checked) throws Exception{
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper chkShowIcon;
        chkShowIcon = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();

        String checkboxType = "";
        _songprinttype pt;
        chkShowIcon = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(chkShowIcon, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        checkboxType = BA.ObjectToString(chkShowIcon.getTag());
        Common.LogImpl("690177539", "chkShowIcon_CheckedChange: " + checkboxType, 0);
        // The tag without the chkShowIcon prefix is the typeMap key. _drawrow reads showIcon from
        // this same entry when it draws each row of that type.
        pt = (_songprinttype)(typeMap.Get((Object)(checkboxType.replace("chkShowIcon", ""))));
        if (Checked) {
            pt.showIcon = true;
        }
        else {
            pt.showIcon = false;
        }
        // checkboxType still carries the prefix, so endsWith matches chkShowIconMIDI. Both type
        // list builders read showMidiIcon back for the MIDI row, while every other type starts
        // checked.
        if (checkboxType.endsWith("MIDI")) {
            main._prefsstore._put("showMidiIcon", Checked);
        }
        return "";
    }

    // Copies the chosen image into internal storage under the slot name and
    // shows it in that slot; if loading fails, the slot's error flag is set.
    public String _chooseimage_result(boolean Success, String imgDir, String imgName) throws Exception{
        // A cancelled chooser leaves both the stored file and the current bitmap untouched.
        if (Success == false) {
            return "";
        }
        // The old file is deleted first, so the copy writes a fresh file named after the slot in
        // File.DirInternal. This is the same name _setuppage loads on the next open.
        File.Delete(File.getDirInternal(), imageSlot);
        File.Copy(imgDir, imgName, File.getDirInternal(), imageSlot);
        try {
            // Resize keeps the aspect ratio (true) so the picture fits the preview image view. The
            // full-size bitmap kept in the field is the one _setpagenumber draws.
            switch (BA.switchObjectToInt(imageSlot, "imgTopLeft", "imgTopCenter", "imgTopRight", "imgBottomCenter")) {
                case 0: {
                    topLeftError = false;
                    topLeftBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgtopleft.setBitmap((topLeftBitmap.Resize(_imgtopleft.getWidth(), _imgtopleft.getHeight(), true)).getObject());
                    break;
                }
                case 1: {
                    topCenterError = false;
                    topCenterBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgtopcenter.setBitmap((topCenterBitmap.Resize(_imgtopcenter.getWidth(), _imgtopcenter.getHeight(), true)).getObject());
                    break;
                }
                case 2: {
                    topRightError = false;
                    topRightBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgtopright.setBitmap((topRightBitmap.Resize(_imgtopright.getWidth(), _imgtopright.getHeight(), true)).getObject());
                    break;
                }
                case 3: {
                    bottomCenterError = false;
                    bottomCenterBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgbottomcenter.setBitmap((bottomCenterBitmap.Resize(_imgbottomcenter.getWidth(), _imgbottomcenter.getHeight(), true)).getObject());
                    break;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            switch (BA.switchObjectToInt(imageSlot, "imgTopLeft", "imgTopCenter", "imgTopRight", "imgBottomCenter")) {
                case 0: {
                    topLeftError = true;
                    break;
                }
                case 1: {
                    topCenterError = true;
                    break;
                }
                case 2: {
                    topRightError = true;
                    break;
                }
                case 3: {
                    bottomCenterError = true;
                    break;
                }
            }
            Common.LogImpl("694437410", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }


public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;
public boolean _isshowing = false;
public String _filepath = "";
/**
 * Applies the hex length and character filters in _setuppage, and shows or hides the keyboard for
 * the hex box.
 */
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Columns per page. _setpage reads this from the columns spinner, replacing the 3 the build subs
 * set just before calling it. The page counts and the column loops use this value.
 */
public int _columncount = 0;
public boolean _adloaded = false;
public boolean _adrequested = false;
// paper sizes in inches
public float _letterwidth = 0.0F;
public float _letterheight = 0.0F;
public float _a4width = 0.0F;
public float _a4height = 0.0F;
public float _legalwidth = 0.0F;
public float _legalheight = 0.0F;
public float _foliowidth = 0.0F;
public float _folioheight = 0.0F;
public int _paperindex = 0;
public anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
/**
 * Replaced with each page's canvas from _pdfdocument.getCanvas in the build subs. Every draw
 * helper paints on whichever page is current, so they can only run between StartPage and
 * FinishPage.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
/**
 * Page size in PDF points, 72 per inch, as set by pageInfo.
 */
public int _pagewidth = 0;

/**
 * Runs from innerInitialize and sets every field to its starting value. Colours and fonts read
 * from preferences in _initialize would be lost if this ran after them.
 */
public String _class_globals() throws Exception{
_rootview = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
boldsLoaded = false;
_optionpage = "";
_ime = new anywheresoftware.b4a.objects.IME();
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// One counted ad failure is enough to hide the ad view and show the print title instead.
_ad3failurelimit = 1;
_adloaded = false;
_adrequested = false;
// Sizes in inches. pageInfo multiplies them by 72, so Letter becomes 612 by 792 points, and A4
// becomes 597 by 842 after the int cast.
_letterwidth = (float) (8.5);
_letterheight = (float) (11);
_a4width = (float) (8.3);
_a4height = (float) (11.7);
_legalwidth = (float) (8.5);
_legalheight = (float) (14);
_foliowidth = (float) (8.5);
_folioheight = (float) (13);
_paperindex = 0;
database = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pdfdocument = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pagewidth = (int) (0);
_pageheight = (int) (0);
_margin = 0;
_fonttopleft = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fonttopcenter = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fonttopright = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontbottomcenter = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontbottomright = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
topLeftFontName = "";
topCenterFontName = "";
topRightFontName = "";
bottomCenterFontName = "";
bottomRightFontName = "";
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
clipPath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
maxWidth = 0L;
_columnstart = new int[0];
_originy = 0;
_bottomy = 0;
// Worked values for a scale of 2: scaleY is 6.5, _minfontsize 4.5 and _fontstep 0.125. Stored text
// sizes are divided by _scale before drawing, so a size of 13 is drawn at 6.5.
float _density = Common.GetDeviceLayoutValues(ba).Scale;
_scale = _density;
scaleY = (float) (13/(double)_density);
_minfontsize = (float) (9/(double)_density);
_fontstep = (float) (0.25/(double)_density);
// Row height starts at a fixed 19. It is not derived from the paper height or the text size
// here.
_rowheight = 19;
_rowspercolumn = 0;
// Cell widths also start empty; _setpage sizes them before use.
columnWidths = new int[]{};
colorIndex = 0;
selectedType = "";
_columncount = 0;
sizeIndex = 0;
count = 0;
// Only constructed here. IsInitialized stays false until a build sub calls Initialize for its
// first slot.
_currentrow = new _rowtype();
_spnpaper = new anywheresoftware.b4a.objects.SpinnerWrapper();
_pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
_scvbottom = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_spncolumns = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lblpagecolor = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
byteConverter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
hasChanges = false;
isDirty = false;
_csectioncolor = new anywheresoftware.b4a.objects.LabelWrapper();
_csectionbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cnumberbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cnumbercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctitlebackground = new anywheresoftware.b4a.objects.LabelWrapper();
_ctitlecolor = new anywheresoftware.b4a.objects.LabelWrapper();
_cartistbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cartistcolor = new anywheresoftware.b4a.objects.LabelWrapper();
labelPreview = new anywheresoftware.b4a.objects.LabelWrapper();
_sectioncolor = (int) (0);
_sectionbackground = (int) (0);
_numberbackground = (int) (0);
_numbercolor = (int) (0);
_titlebackground = (int) (0);
_titlecolor = (int) (0);
_artistbackground = (int) (0);
_artistcolor = (int) (0);
_ctopleftcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctopcentercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctoprightcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_cbottomcentercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_topleftcolor = (int) (0);
_topcentercolor = (int) (0);
_toprightcolor = (int) (0);
_bottomcentercolor = (int) (0);
cellSpacing = (int) (0);
_pagecolor = (int) (0);
sectionSpacing = (int) (0);
_bordertypes = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinclude = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshowicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcolordialog = new anywheresoftware.b4a.objects.LabelWrapper();
_colorsetting = "";
_edttopleft = new anywheresoftware.b4a.objects.EditTextWrapper();
_edttopcenter = new anywheresoftware.b4a.objects.EditTextWrapper();
_edttopright = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtbottomcenter = new anywheresoftware.b4a.objects.EditTextWrapper();
_spntopcentersize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spntopleftsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spntoprightsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
selectedTypes = new anywheresoftware.b4a.objects.collections.List();
_tablename = "";
_btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
exportPath = "";
// The upload helper is created here, but it is initialized only when Save runs.
_filehandler = new filehandler();
_lblprinttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_btnloadad = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlloadad = new anywheresoftware.b4a.objects.PanelWrapper();
typeMap = new anywheresoftware.b4a.objects.collections.Map();
_prg2 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_pnltypes = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltypename = new anywheresoftware.b4a.objects.LabelWrapper();
_chkincludeusercontent = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_seekred = new b4xseekbar();
_seekgreen = new b4xseekbar();
_seekblue = new b4xseekbar();
_lblred = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgreen = new anywheresoftware.b4a.objects.LabelWrapper();
_lblblue = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlpicker = new anywheresoftware.b4a.objects.PanelWrapper();
lblHint = new anywheresoftware.b4a.objects.LabelWrapper();
_spnmargins = new anywheresoftware.b4a.objects.SpinnerWrapper();
_loadpending = false;
_selectedstyle = "";
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_iscancelled = false;
_chkbottomcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopright = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopleft = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_spnbottomcentersize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_chkmirror = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
topLeftBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
topCenterBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
topRightBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
bottomCenterBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imagemain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_topcenterenabled = false;
_toprightenabled = false;
_bottomcenterenabled = false;
_topleftenabled = false;
_bottomrightenabled = false;
_fontlist = new anywheresoftware.b4a.objects.collections.List();
_pnltitle = new anywheresoftware.b4a.objects.PanelWrapper();
_titlevisible = false;
_lbltilesborder = new anywheresoftware.b4a.objects.LabelWrapper();
_titlesheight = (int) (0);
_bottomcentertop = (int) (0);
_usercontenttop = (int) (0);
_typestop = (int) (0);
_bottompanelheight = (int) (0);
_pnltitles = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbottomcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltopleft = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltopcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfonts = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfontsinner = new anywheresoftware.b4a.objects.PanelWrapper();
_lblwindowtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblwindowtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_titletext = "";
_artisttext = "";
_sampletext = "The quick brown fox jumps over the lazy dog. ABCDEFGHIJKLMNOPQRSTUVWXYZ";
_ulvp = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblartist = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
titleTypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
artistTypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
numberFontName = "";
titleFontName = "";
artistFontName = "";
sectionFontName = "";
_lblbottomcenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopcenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopleft = new anywheresoftware.b4a.objects.LabelWrapper();
_chknumber = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_numberchecked = false;
_pnlsize = new anywheresoftware.b4a.objects.PanelWrapper();
_seeksize = new anywheresoftware.b4a.objects.SeekBarWrapper();
_btnsizedefault = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnsizeok = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblseekvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpnlsizetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizeartist = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizenumber = new anywheresoftware.b4a.objects.LabelWrapper();
_sizenumber = new main._sizetype();
_sizetitle = new main._sizetype();
_sizeartist = new main._sizetype();
_sizecurrent = new main._sizetype();
_pnlsizeinner = new anywheresoftware.b4a.objects.PanelWrapper();
_sizelabel = "";
_pnlstylenumber = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlstyletitle = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlstyleartist = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlstyles = new anywheresoftware.b4a.objects.PanelWrapper();
_lblartistna = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlimgtopleft = new anywheresoftware.b4a.objects.PanelWrapper();
_chkimgtopleft = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pnlimgbottomcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_imgbottomcenter = new anywheresoftware.b4a.objects.ImageViewWrapper();
_chkimgbottomcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chkimgtopright = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_imgtopright = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlimgtopright = new anywheresoftware.b4a.objects.PanelWrapper();
_chkimgtopcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_imgtopcenter = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlimgtopcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_imgtopleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
_edtbottomright = new anywheresoftware.b4a.objects.EditTextWrapper();
_cbottomrightcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_spnbottomrightsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_chkbottomright = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_lblbottomright = new anywheresoftware.b4a.objects.LabelWrapper();
_ctopbgcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_cbottombgcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopbg = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopfg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottombg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomfg = new anywheresoftware.b4a.objects.LabelWrapper();
_topbgcolor = (int) (0);
_topfgindex = (int) (0);
_bottombgcolor = (int) (0);
_bottomfgindex = (int) (0);
_seekopacitybottom = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekopacitytop = new anywheresoftware.b4a.objects.SeekBarWrapper();
_hextext = "";
_pnlhex = new anywheresoftware.b4a.objects.PanelWrapper();
_edthex = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
    /**
     * Colour being edited in the picker. It is set from the chosen setting when the picker opens,
     * changed by the RGB seek bars or the hex box, and written back through _setselectedcolor.
     */
    public int _currentcolor = 0;
    /**
     * Rebuilt by _drawframe for each cell. The draw helpers clip to it so that text cannot spill
     * into the next cell.
     */
    public CanvasWrapper.PathWrapper clipPath = null;
    /**
     * Row height in points, fixed at 19 in _class_globals. Slot positions are _originy plus this
     * times the slot index.
     */
    public int _rowheight = 0;
    /**
     * Widths of the number, title and artist cells of one table column, set by _setpage. Indexes
     * 0, 1 and 2 match the cell argument of _drawcell.
     */
    public int[] columnWidths = null;
    public int _pagecolor = 0;
    public int _topleftcolor = 0;
    public int _topcentercolor = 0;
    public int _toprightcolor = 0;
    public int _bottomcentercolor = 0;
    public int _bottomrightcolor = 0;
    public int _topbgcolor = 0;
    public int _bottombgcolor = 0;
    /**
     * Key of the setting the picker is editing, such as cTitleColor or page color.
     * _setselectedcolor switches on it to decide where the result is stored.
     */
    public String _colorsetting = "";
    public TypefaceWrapper titleTypeface = null;
    public TypefaceWrapper artistTypeface = null;

    /**
     * Opens the shared colour picker for the page, band and header or footer text colours. The
     * sender's tag picks the stored colour and the dialog title, and the tag becomes _colorsetting
     * so that the result is stored back into the right field.
     */
    public String _colorpicker_click() throws Exception {
        ConcreteViewWrapper _v = null;
        String _hex = "";
        String _title = "";
        _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (Common.Sender(ba)));
        Common.LogImpl("691160578", "v.Tag: " + BA.ObjectToString(_v.getTag()), 0);
        switch (BA.switchObjectToInt(_v.getTag(),"page color","cTopLeftColor","cTopCenterColor","cTopRightColor","cBottomCenterColor","cBottomRightColor","cTopBgColor","cBottomBgColor")) {
            case 0: {
                // ToHexString drops leading zeros, so an opaque colour gives eight digits, such as
                // ff000000 for black, which is the length _sethex needs.
                _hex = Common.Bit.ToHexString(_pagecolor);
                _title = "Page color";
                break; }
            case 1: {
                _hex = Common.Bit.ToHexString(_topleftcolor);
                _title = "Top-left title color";
                break; }
            case 2: {
                _hex = Common.Bit.ToHexString(_topcentercolor);
                _title = "Top-center title color";
                break; }
            case 3: {
                _hex = Common.Bit.ToHexString(_toprightcolor);
                _title = "Top-right title color";
                break; }
            case 4: {
                _hex = Common.Bit.ToHexString(_bottomcentercolor);
                _title = "Bottom-center title color";
                break; }
            case 5: {
                _hex = Common.Bit.ToHexString(_bottomrightcolor);
                _title = "Page number color";
                break; }
            case 6: {
                _hex = Common.Bit.ToHexString(_topbgcolor);
                _title = "Top background color";
                break; }
            case 7: {
                _hex = Common.Bit.ToHexString(_bottombgcolor);
                _title = "Bottom background color";
                break; }
        }
        // Uppercased so the same hex text goes to _parsecolor and _sethex.
        _hex = _hex.toUpperCase();
        _colorsetting = BA.ObjectToString(_v.getTag());
        _currentcolor = _parsecolor(_hex);
        _pnlcolor.setColor(_currentcolor);
        _sethex(_hex);
        _lblcolordialog.setText(BA.ObjectToCharSequence(_title));
        _pnlpicker.setVisible(true);
        return "";
    }

    /**
     * ByteConverter turns the int into four bytes and then into hex, so the result always has
     * eight digits with leading zeros kept. For example, 34 gives 00000022, where Bit.ToHexString
     * would give 22.
     */
    public String _hexstring(int _color) throws Exception {
        return byteConverter.HexFromBytes(byteConverter.IntsToBytes(new int[]{_color}));
    }

    /**
     * Draws one table row at (_x, _y): the number cell, then either separate title and artist
     * cells or, when _numbersonly is true, one title cell spanning both. Each cell follows the
     * same order: _drawframe sets maxWidth and clipPath, the clip is applied, the text helper
     * draws, and the clip is removed. The text helpers rely on that order.
     */
    public String _drawrow(pprint._rowtype _trow, int _x, int _y, boolean _numbersonly) throws Exception {
        boolean _showicon = false;
        pprint._songprinttype _typ = null;
        CanvasWrapper.RectWrapper _icondest = null;
        // _y is the row's top, while the text helpers take the row's bottom, hence _y +
        // _rowheight.
        _drawframe(_x, _y, (int) (columnWidths[(int) (0)]), (int) (_rowheight));
        _canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
        _drawcenteredtext(_trow.Number, _x, (int) (_y + _rowheight));
        _canvas.RemoveClip();
        // From here, _x is the left edge of the title cell; for example, 212 + 40 = 252 for a
        // column starting at 212 with a 40-wide number cell.
        _x = (int) (_x + columnWidths[(int) (0)]);
        _showicon = false;
        _typ = new pprint._songprinttype();
        // Rows without a number, such as the empty rows after the last song, keep the fresh,
        // uninitialized _typ and so never get an icon.
        if (_trow.Number.equals("") == false) {
            // An empty type is looked up under main._lasterror, the key the type list builders use
            // in typeMap for types stored as empty text.
            if (_trow.Typ.equals("")) {
                _trow.Typ = main._lasterror;
            }
            _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
            if (_typ.showIcon) {
                _showicon = true;
            }
        }
        if (_numbersonly == false) {
            _drawframe(_x, _y, (int) (columnWidths[(int) (1)]), (int) (_rowheight));
            _canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            _drawwrappedtext(_trow.Title, titleTypeface, _x, (int) (_y + _rowheight), true, _showicon);
            _canvas.RemoveClip();
            // Draw the song type icon at the right edge of the title column
            if (_typ.IsInitialized) {
                _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
                if (_typ.showIcon) {
                    _icondest = new CanvasWrapper.RectWrapper();
                    // The icon box is 10 points wide and ends 1 point inside the cell's right
                    // edge, inset 2 from the top and bottom. For a cell from 252 to 346 it spans
                    // 336 to 345, which is the 10 points _drawwrappedtext keeps free when the icon
                    // is on.
                    _icondest.Initialize((int) (_x + columnWidths[(int) (1)] - 10), (int) (_y + 2), (int) (columnWidths[(int) (1)] + _x - 1), (int) (_y + _rowheight - 2));
                    _canvas.DrawBitmap((android.graphics.Bitmap) (_typ.Icon.getObject()), (Rect) (Common.Null), (Rect) (_icondest.getObject()));
                }
            }
            _drawframe((int) (_x + columnWidths[(int) (1)]), _y, (int) (columnWidths[(int) (2)]), (int) (_rowheight));
            _canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            // Artist text always passes false for _istitle and _showicon, so it uses the artist
            // colour and size and the full cell width.
            _drawwrappedtext(_trow.Artist, artistTypeface, (int) (_x + columnWidths[(int) (1)]), (int) (_y + _rowheight), false, false);
            _canvas.RemoveClip();
        }
        else {
            // Numbers only: the title spans the title and artist columns
            _drawframe(_x, _y, (int) (columnWidths[(int) (1)] + columnWidths[(int) (2)]), (int) (_rowheight));
            _canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            _drawwrappedtext(_trow.Title, titleTypeface, _x, (int) (_y + _rowheight), true, _showicon);
            _canvas.RemoveClip();
            // Draw the song type icon at the right edge of the combined column
            if (_typ.IsInitialized) {
                _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
                if (_typ.showIcon) {
                    _icondest = new CanvasWrapper.RectWrapper();
                    _icondest.Initialize((int) (_x + columnWidths[(int) (1)] + columnWidths[(int) (2)] - 10), (int) (_y + 2), (int) (_x + columnWidths[(int) (1)] + columnWidths[(int) (2)] - 1), (int) (_y + _rowheight - 2));
                    _canvas.DrawBitmap((android.graphics.Bitmap) (_typ.Icon.getObject()), (Rect) (Common.Null), (Rect) (_icondest.getObject()));
                }
            }
        }
        return "";
    }
    /**
     * Reused outline path for cell frames and section boxes. Each helper starts it again with
     * Initialize before adding lines.
     */
    public CanvasWrapper.PathWrapper _path = null;
    /**
     * Width of the last frame drawn. _drawcenteredtext and _drawwrappedtext fit their text to it,
     * so each of them has to follow the matching _drawframe call.
     */
    public long maxWidth = 0L;
    public float _scale = 0.0F;
    public float _minfontsize = 0.0F;
    public float _fontstep = 0.0F;
    public int _sectioncolor = 0;
    public int _numbercolor = 0;
    public int _sectionbackground = 0;
    public TypefaceWrapper typeface = null;
    public TypefaceWrapper _font = null;

    // Loads a typeface by its display name: user fonts from internal storage first, then assets.
    public TypefaceWrapper loadTypeface(String _fontname, boolean _bold) throws Exception {
        // main._fontmap maps the display name to a file name. For Default, the lookup result is
        // not used.
        String _file = BA.ObjectToString(main._fontmap.Get(_fontname));
        TypefaceWrapper _tf;
        if (_fontname.equals("Default")) {
            _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
        } else {
            try {
                // A user font with the same file name takes precedence over a bundled asset.
                if (File.Exists(File.getDirInternal() + "/userfonts", _file)) {
                    _tf = _loadtypefacefromfile(File.getDirInternal() + "/userfonts", _file);
                } else {
                    _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                            TypefaceWrapper.LoadFromAssets(_file));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("692209165", BA.ObjectToString(Common.LastException(ba)), 0);
                // Any load failure in this branch falls back to the default typeface, after
                // logging the exception.
                _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
            }
        }
        // Bold is applied last, to whatever was loaded, the default typeface included, by creating
        // a bold variant of it.
        if (_bold) {
            _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.CreateNew(_tf.getObject(), Typeface.BOLD));
        }
        return _tf;
    }

    /**
     * Starts the title and user content build. The call returns to the caller at the build's first
     * Sleep or wait, and the rest runs as the message loop resumes it.
     */
    public void _createpage() throws Exception {
        ResumableSub_createPage rsub = new ResumableSub_createPage(this);
        rsub.resume(ba, null);
    }

    /**
     * Starts the artist build. Like the other starters, it returns as soon as the resumable sub
     * first yields.
     */
    public void _createpageartist() throws Exception {
        ResumableSub_createPageArtist rsub = new ResumableSub_createPageArtist(this);
        rsub.resume(ba, null);
    }

    /**
     * Starts the category and release build, which reads the tempor table that _loadtemptable
     * filled when the page was set up.
     */
    public void _createpagecategoryorupdate() throws Exception {
        ResumableSub_createPageCategoryOrUpdate rsub = new ResumableSub_createPageCategoryOrUpdate(this);
        rsub.resume(ba, null);
    }

    /**
     * Starts the user list build, which reads temporul as loadDbForUserList filled it.
     */
    public void _createpageuserlist() throws Exception {
        ResumableSub_createPageUserlist rsub = new ResumableSub_createPageUserlist(this);
        rsub.resume(ba, null);
    }

    // Draws a framed, filled box and fits the text into it, shrinking the font and finally cutting the text.
    public String _drawgenre(String _t, int _x, int _y) throws Exception {
        String _nt = _t;
        // The section box covers all three cells of a table column; for example, 40 + 94 + 51 =
        // 185 points.
        int _boxwidth = columnWidths[0] + columnWidths[1] + columnWidths[2];
        _path.Initialize((float) _x, (float) _y);
        _path.LineTo((float) _x, _rowheight + _y);
        _path.LineTo((float) (_x + _boxwidth), _rowheight + _y);
        _path.LineTo((float) (_x + _boxwidth), (float) _y);
        _path.LineTo((float) _x, (float) _y);
        _canvas.DrawPath(_path.getObject(), Colors.Black, false, 0.2F);
        // _lx and _ty sit one point left of and above the box. The text is centred on _lx + _wi /
        // 2 + 2, which works out to the box's centre.
        int _lx = _x - 1;
        int _ty = _y - 1;
        int _wi = _boxwidth - 2;
        // The start size is 16 divided by _scale and then cut to a whole number, so it is 8 at
        // scale 2 and 5 at scale 3.
        float _fontsize = (int) (16.0 / _scale);
        float _textwidth = _canvas.MeasureStringWidth(_t, _font.getObject(), _fontsize);
        float _maxwidth = _wi;
        if (_textwidth > _maxwidth) {
            // Each pass measures at the current size and then steps down by _fontstep. The inner
            // loop starts only once the size is below _minfontsize; from then on the size stays
            // fixed and characters are removed from the end until the text fits.
            while (_textwidth > _maxwidth) {
                _textwidth = _canvas.MeasureStringWidth(_t, _font.getObject(), _fontsize);
                if (_fontsize < _minfontsize) {
                    // smallest font reached: cut characters until the text fits
                    while (_textwidth > _maxwidth) {
                        _nt = _nt.substring(0, _nt.length() - 1);
                        _textwidth = _canvas.MeasureStringWidth(_nt, _font.getObject(), _fontsize);
                    }
                    break;
                }
                _fontsize -= _fontstep;
            }
        }
        _canvas.DrawPath(_path.getObject(), _sectionbackground, true, 0.0F);
        float _fontheight = _canvas.MeasureStringHeight("ABC", _font.getObject(), _fontsize);
        // The baseline sits at the row's middle plus half the measured height of ABC, which
        // centres capital letters vertically; the + 0.5 moves it half a point lower.
        _canvas.DrawText(ba, _nt, (float) (_lx + _wi / 2.0 + 2.0),
                (float) (_ty + _rowheight - _rowheight / 2.0 + _fontheight / 2.0 + 0.5),
                _font.getObject(), _fontsize, _sectioncolor,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        return "";
    }

    // Loads a typeface from a font file; returns an empty wrapper on failure.
    public TypefaceWrapper _loadtypefacefromfile(String _folder, String _filename) throws Exception {
        // Typeface.createFromFile is called through reflection with the full path. On failure the
        // error is logged and a wrapper around null is returned, which loadTypeface passes on
        // unless it applies bold.
        Reflection _r = new Reflection();
        try {
            return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    (Typeface) _r.RunStaticMethod("android.graphics.Typeface", "createFromFile",
                            new Object[]{File.Combine(_folder, _filename)}, new String[]{"java.lang.String"}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("692274695", BA.ObjectToString(Common.LastException(ba)), 0);
            return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (Typeface) Common.Null);
        }
    }

    // Draws centered text, shrinking the font until it fits the available width or reaches the minimum size.
    public String _drawcenteredtext(String _t, int _x, int _y) throws Exception {
        // Empty numbers, as in the padding rows after the last song, draw nothing inside the
        // framed cell.
        if (_t.equals("")) {
            return "";
        }
        // The start size is the number size from _sizenumber divided by _scale; for example, 13 /
        // 2 = 6.5.
        float _ts = (float) (_sizenumber.currentSize / (double) _scale);
        // Centre of the number cell. The centre comes from columnWidths[0], while the fit width
        // comes from maxWidth, so this helper suits only the number cell.
        int _xa = (int) (_x + columnWidths[0] / 2.0);
        // The width limit is the width of the last frame minus 1.
        float _wi = maxWidth - 1L;
        float _tx = _canvas.MeasureStringWidth(_t, typeface.getObject(), _ts);
        while (_tx > _wi) {
            _tx = _canvas.MeasureStringWidth(_t, typeface.getObject(), _ts);
            _ts -= _fontstep;
            if (_ts < _minfontsize) {
                break;
            }
        }
        float _theight = _canvas.MeasureStringHeight(_t, typeface.getObject(), _ts);
        // _y is the row's bottom, so the baseline lands at the row's middle plus half the text
        // height.
        int _ya = (int) (_y - _rowheight / 2.0 + _theight / 2.0);
        _canvas.DrawText(ba, _t, _xa, _ya, typeface.getObject(), _ts, _numbercolor,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        return "";
    }
	/**
	 * Left x of each table column on the page, set by _setpage; for example, 18, 212 and 406 for
	 * three columns on Letter paper with 0.25 in margins.
	 */
	public int [] _columnstart = null;
	/**
	 * Top of the first row, taken from pageHeightAlt by _computelayout. _bottomy is the bottom of
	 * the last row, which each build sub sets to _originy + _rowspercolumn * _rowheight.
	 */
	public int _originy = 0;
	public int _bottomy = 0;
	public int _titlecolor = 0;
	public int _artistcolor = 0;
	/**
	 * Base name of the saved file. It is the current page's name after Print, after getPrintTitle
	 * or after a successful save, and SONGBOOK when _setuppage finds a leftover pdf.pdf.
	 */
	public String _filename = "";

/**
 * Fills one cell's background down the whole height of a table column, from _originy to _bottomy,
 * before any row is drawn. _cell picks the number, title or artist cell, and _column picks the
 * start in _columnstart.
 */
public String  _drawcell(int _cell,int _color,int _column) throws Exception{
CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
int _left = _columnstart[_column];
int _right = 0;
// the column picks which of the row margins bound the rectangle
switch (_cell) {
// Cell 1 starts after the number width and cell 2 after both. For a column at 212 with widths 40,
// 94 and 51, the three fills span 212 to 252, 252 to 346 and 346 to 397.
case 0: {
_right = _left+columnWidths[0];
 break; }
case 1: {
_left = _left+columnWidths[0];
_right = _left+columnWidths[1];
 break; }
case 2: {
_left = _left+columnWidths[0]+columnWidths[1];
_right = _left+columnWidths[2];
 break; }
}
// A _cell outside 0 to 2 leaves _right at 0, so the rectangle ends at x = 0.
_rect.Initialize(_left,_originy,_right,_bottomy);
_canvas.DrawRect(_rect.getObject(),_color,true,1.0f);
return "";
}
/**
 * Outlines one cell and sets up the state the text helpers read. maxWidth becomes the cell width,
 * and clipPath becomes the cell starting 2 points in and ending 1 point before the right edge. For
 * x = 252 and a width of 94, the clip runs from 254 to 345.
 */
public String  _drawframe(int _x,int _y,int _width,int _height) throws Exception{
maxWidth = _width;
_path.Initialize((float) (_x),(float) (_y));
_path.LineTo((float) (_x),(float) (_y+_height));
_path.LineTo((float) (_x+_width),(float) (_y+_height));
_path.LineTo((float) (_x+_width),(float) (_y));
_path.LineTo((float) (_x),(float) (_y));
clipPath.Initialize((float) (_x+2),(float) (_y));
clipPath.LineTo((float) (_x+2),(float) (_y+_height));
clipPath.LineTo((float) (_x+2+(_width-3)),(float) (_y+_height));
clipPath.LineTo((float) (_x+2+(_width-3)),(float) (_y));
clipPath.LineTo((float) (_x+2),(float) (_y));
_canvas.DrawPath(_path.getObject(),Colors.Black,false,0.2f);
return "";
}
/**
 * Draws title or artist text left-aligned in the cell just framed, with _y as the row's bottom.
 * The size is stepped down by _fontstep until the text fits maxWidth minus 3, or minus 10 more
 * with an icon. If the size falls below _minfontsize first, the text is split into two lines at
 * the last space or hyphen that fits, and the lines are drawn 8 points apart.
 */
public String  _drawwrappedtext(String _textvalue,TypefaceWrapper _thefont,float _x,float _y,boolean _istitle,boolean _showicon) throws Exception{
// Only an empty string returns early. Null falls through and is drawn as a single space.
if (_textvalue != null && _textvalue.equals("")) {
return "";}
int _theclr;
float _thesize;
// _istitle picks the title or the artist colour and size; the typeface always comes from the
// caller.
if (_istitle) {
_theclr = _titlecolor;
_thesize = (float) (_sizetitle.currentSize/(double)_scale);
 }else {
_theclr = _artistcolor;
_thesize = (float) (_sizeartist.currentSize/(double)_scale);
 }
if (_textvalue == null) {
_textvalue = " ";}
// For example, with a frame 100 wide, text may use 97, or 87 when the type icon is
// on.
float _textwidth = maxWidth-3L;
if (_showicon) {
_textwidth -= 10.0f;}
float _measured = _canvas.MeasureStringWidth(_textvalue,_thefont.getObject(),_thesize);
if (_measured > _textwidth) {
// shrink the text size step by step until it fits or reaches the minimum size
float _fittedsize = _thesize;
boolean _failed;
while (true) {
if (!(_measured > _textwidth)) {
_failed = false;
break;
}
_measured = _canvas.MeasureStringWidth(_textvalue,_thefont.getObject(),_fittedsize);
_fittedsize -= _fontstep;
// Going below the minimum marks the shrink as failed, and the text is then wrapped at the size
// reached.
if (_fittedsize < _minfontsize) {
_failed = true;
break;
}
}
String _secondline;
wrap: {
if (_failed) {
// split into two lines at the last space or hyphen that still fits
StringBuilderWrapper _testline = new StringBuilderWrapper();
_testline.Initialize();
int _lastindex = _textvalue.length()-1;
int _lastpos = -1;
// Characters are added one at a time, and _lastpos keeps the position of the last space or hyphen
// seen so far.
for (int _ci = 0; _ci <= _lastindex; _ci++) {
String _testch = _textvalue.substring(_ci,_ci+1);
_testline.Append(_testch);
if (_testch.equals(" ") || _testch.equals("-")) {
_lastpos = _ci;
}
if (_canvas.MeasureStringWidth(_testline.ToString(),_thefont.getObject(),_fittedsize) > _textwidth) {
// If no break character comes before the overflow, the cut is made right after the overflowing
// character, which stays on the first line.
if (_lastpos == -1) {
_secondline = _textvalue.substring(_ci+1);
_textvalue = _testline.ToString();
break wrap;
}
// With a break, the space or hyphen stays at the end of the first line and the rest goes to the
// second line, which is trimmed when drawn. For example, Love Me Tender overflowing at the T
// splits into Love Me and Tender.
_secondline = _textvalue.substring(_lastpos+1);
_textvalue = _textvalue.substring(0,_lastpos+1);
break wrap;
}
}
}
// Reached when the shrink succeeded, or when a failed shrink still found no overflow point, so
// there is no second line.
_secondline = "";
}
// A blank second line means a single line. It is drawn at the size reached, centred on the row's
// middle and 1.5 points higher than in the unshrunk case below.
if (_secondline.trim().equals("")) {
float _fontheight = _canvas.MeasureStringHeight("ABC",typeface.getObject(),_thesize);
_canvas.DrawText(ba,_textvalue,_x+2.0f,(float) (_y-_rowheight/2.0+_fontheight/2.0-1.5),_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
// The two lines sit 11 and 3 points above the row's bottom, which fits the 19-point rows set in
// _class_globals.
_canvas.DrawText(ba,_textvalue,_x+2.0f,_y-11.0f,_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_canvas.DrawText(ba,_secondline.trim(),_x+2.0f,_y-3.0f,_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
// Text that fits at the start size is drawn at that size.
float _fontheight = _canvas.MeasureStringHeight("ABC",typeface.getObject(),_thesize);
_canvas.DrawText(ba,_textvalue,_x+2.0f,(float) (_y-_rowheight/2.0+_fontheight/2.0),_thefont.getObject(),_thesize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
/**
 * Pressing Enter in the hex box runs the same checks as the OK button.
 */
public String  _edthex_enterpressed() throws Exception{
_btnhexok_click();
return "";
}
/**
 * Starts ResumableSub_Final, which the build subs call once their page loop ends without running
 * out of memory.
 */
public void  _final() throws Exception{
new ResumableSub_Final(this).resume(ba, null);
}
/**
 * Handles the outcome of saving. On success, Save is enabled and the file name is taken from the
 * current page; on failure, Save is disabled and the error text is shown. Both paths hide _pnlad,
 * which makes isPdfReady true again.
 */
public String  _onthreadended(boolean _success,String _error) throws Exception{
Common.LogImpl("689718785","FinishedSaving",0);
if (_success) {
_btnsave.setEnabled(true);
_pnlad.setVisible(false);
_filename = b4xpages._mainpage(ba)._currentpage.Name;
Common.MsgboxAsync(BA.ObjectToCharSequence("Click the Save button before closing PDF maker."),BA.ObjectToCharSequence("PDF Created"),ba);
 }else {
_pnlad.setVisible(false);
_btnsave.setEnabled(false);
Common.MsgboxAsync(BA.ObjectToCharSequence(_error),BA.ObjectToCharSequence("ERROR"),ba);
 }
return "";
}
    
    /**
     * Row slots in each table column, taken from pageWidthAlt by _computelayout. Section headers
     * use slots as well as songs do.
     */
    public int _rowspercolumn = 0;
    
    /**
     * Song table of the current main page, set in _setuppage and spliced into most of the queries
     * here.
     */
    public String _tablename = "";
    
    /**
     * Tag of the style label that opened the font list. _ulvp_contentfiller uses it to choose the
     * sample text, and _ulvp_itemclick uses it to decide which font to replace.
     */
    public String _clickedlabeltag = "";
    public String fontText = "";
    
    
/**
 * Opens the font list for the tapped style label. The tag is remembered, the window titles show
 * the label's text and the element name, and RefreshContent redraws the items so their samples
 * suit that element.
 */
public String _fontclick_click() throws Exception{
String _fieldname = "";
LabelWrapper _lab = new LabelWrapper();
TextView _buttona = (TextView) (Common.Sender(ba));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _buttona);
_clickedlabeltag = BA.ObjectToString(_lab.getTag());
fontText = _lab.getText();
_pnlfonts.setVisible(Common.True);
Common.LogImpl("692340229","fontClick_Click clickedLabelTag: "+_clickedlabeltag+"  Text: "+fontText,0);
_lblwindowtitle.setText(BA.ObjectToCharSequence(fontText));
// map the clicked label's tag to the name of the text element it styles
switch (BA.switchObjectToInt(_clickedlabeltag,"number","title","artist","header","topleft","topcenter","topright","bottomcenter","bottomright")) {
case 0: {
_fieldname = "Number";
 break; }
case 1: {
_fieldname = "Title";
 break; }
case 2: {
_fieldname = "Artist";
 break; }
case 3: {
_fieldname = "Section header";
 break; }
case 4: {
_fieldname = "Top-left title";
 break; }
case 5: {
_fieldname = "Top-center title";
 break; }
case 6: {
_fieldname = "Top-right title";
 break; }
case 7: {
_fieldname = "Bottom-center title";
 break; }
case 8: {
_fieldname = "Page number";
 break; }
}
;
_lblwindowtitle2.setText(BA.ObjectToCharSequence(_fieldname));
_ulvp.RefreshContent();
return "";
}
/**
 * Asks the ad library's AdSize for an anchored adaptive banner at the full screen width in dips,
 * and returns a map: native holds the AdSize object, and width and height hold its size in pixels.
 */
public Map  getBannerAdSize() throws Exception{
JavaObject _activityjo = null;
JavaObject _adsize = null;
JavaObject _jo = null;
Map _r = null;
int _w = 0;
_activityjo = new JavaObject();
_activityjo.InitializeContext(ba);
_adsize = new JavaObject();
// screen width in dips
_w = (int) (Common.PerXToCurrent((float) (100),ba)/(double)Common.GetDeviceLayoutValues(ba).Scale);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_adsize.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_activityjo.getObject()),(Object)(_w)})));
_r = new Map();
_r.Initialize();
_r.Put((Object)("native"),_jo.getObject());
_r.Put((Object)("width"),_jo.RunMethod("getWidthInPixels",new Object[]{_activityjo.getObject()}));
_r.Put((Object)("height"),_jo.RunMethod("getHeightInPixels",new Object[]{_activityjo.getObject()}));
return _r;
}
/**
 * Restores the six bold checkboxes from preferences; number, top-center and page number default to
 * bold. boldsLoaded is false in between, so the bold handler skips these changes. loadFonts must
 * run after this, because it reads these boxes.
 */
public String  getBolds() throws Exception{
Common.LogImpl("692471297","GetBolds",0);
boldsLoaded = Common.False;
_chknumber.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkNumber",(Object)(Common.True))));
_chktopleft.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkTopLeft",(Object)(Common.False))));
_chktopcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkTopCenter",(Object)(Common.True))));
_chktopright.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkTopRight",(Object)(Common.False))));
_chkbottomcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkBottomCenter",(Object)(Common.False))));
_chkbottomright.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkBottomRight",(Object)(Common.True))));
boldsLoaded = Common.True;
return "";
}
/**
 * Measures on the current page's _canvas, so it is only called while a page is being drawn.
 */
public float  measureStringHeight(String _text,TypefaceWrapper _font,int _size) throws Exception{
return _canvas.MeasureStringHeight(_text,_font.getObject(),(float)(_size));
}
/**
 * Reads the id of the first favourite list row with this name. Names are matched together with
 * _tablename, so lists of the same name in other tables do not collide.
 */
public int  getFaveListId(String _listname) throws Exception{
SQL.CursorWrapper _cfave = null;
_cfave = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM favelists WHERE name = ? AND tablename = ?",new String[]{_listname,_tablename}));
_cfave.setPosition((int) (0));
return _cfave.GetInt("id");
}
/**
 * Pages for the title grouping. Every song takes one slot and every section header another, and
 * the sections are the groups that createPage draws headers for.
 */
public int  getTotalPages() throws Exception{
int _divv = 0;
int _modd = 0;
SQL.CursorWrapper _ctot = null;
String _x = "";
boolean _hasnumbers = false;
boolean _hasnonalpha = false;
int _j = 0;
int _i = 0;
Common.LogImpl("688801281","getting total pages...",0);
_ctot = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(LOWER(firstchar)) as xx FROM forprint"));
Common.LogImpl("688801289","sections: "+BA.NumberToString(_ctot.getRowCount()),0);
// count one section per letter, plus one for digits and one for chars above 'z'
{
final int step = 1;
final int limit = (int) (_ctot.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ctot.setPosition(_i);
_x = _ctot.GetString("xx").toLowerCase();
// Asc of the first character of the lowercase text. Codes above z (122) count toward a single
// Non-English section, a to z each count as their own section, and anything lower joins a single #
// section, which is the same split createPage uses.
if (Common.Asc(BA.ObjectToChar(_x))>Common.Asc(BA.ObjectToChar("z"))) { 
_hasnonalpha = Common.True;
 }else if(Common.Asc(BA.ObjectToChar(_x))>=Common.Asc(BA.ObjectToChar("a"))) { 
_j = (int) (_j+1);
 }else {
_hasnumbers = Common.True;
 };
 }
};
if (_hasnumbers) { 
_j = (int) (_j+1);};
if (_hasnonalpha) { 
_j = (int) (_j+1);};
Common.LogImpl("688801307","Songs: "+BA.NumberToString(_cursor.getRowCount()),0);
Common.LogImpl("688801308","columnsPerPage * rowsPerpage: "+BA.NumberToString(_columncount*_rowspercolumn),0);
// each section header takes one slot on a page
_divv = (int) ((_cursor.getRowCount()+_j)/(double)(_columncount*_rowspercolumn));
Common.LogImpl("688801310","divv: "+BA.NumberToString(_divv),0);
// A slot count of zero, for example when _rowspercolumn was never set, makes this % throw
// ArithmeticException, which is not caught here.
_modd = (_cursor.getRowCount()+_j) % (_columncount*_rowspercolumn);
Common.LogImpl("688801312","modd: "+BA.NumberToString(_modd),0);
if (_modd>0) { 
_divv = (int) (_divv+1);};
Common.LogImpl("688801314","pages: "+BA.NumberToString(_divv),0);
return _divv;
}
/**
 * The same count for the artist grouping, with one section per distinct solo value in forartist.
 * On an error, the message is logged and the page count computed so far, possibly 0, is returned.
 */
public int  getTotalPagesArtist() throws Exception{
SQL.CursorWrapper _ctot = null;
int _sections = 0;
int _dv = 0;
int _md = 0;
Common.LogImpl("688997889","getTotalPagesArtist...",0);
try {
_ctot = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(solo) As xx FROM forartist"));
Common.LogImpl("688997893","cTot.size: "+BA.NumberToString(_ctot.getRowCount()),0);
_sections = _ctot.getRowCount();
Common.LogImpl("688997895","Sections count: "+BA.NumberToString(_sections),0);
Common.LogImpl("688997897","Cur.RowCount: "+BA.NumberToString(_cursor.getRowCount()),0);
Common.LogImpl("688997898","columnsPerPage * rowsPerpage: "+BA.NumberToString(_columncount*_rowspercolumn),0);
// For example, 400 songs by 60 artists on 4 columns of 36 rows give 460 / 144 = 3 with a remainder
// of 28, so 4 pages.
_dv = (int) ((_cursor.getRowCount()+_sections)/(double)(_columncount*_rowspercolumn));
Common.LogImpl("688997900","dv: "+BA.NumberToString(_dv),0);
_md = (_cursor.getRowCount()+_sections) % (_columncount*_rowspercolumn);
Common.LogImpl("688997902","md: "+BA.NumberToString(_md),0);
if (_md>0) { 
_dv = (int) (_dv+1);};
Common.LogImpl("688997904","pages: "+BA.NumberToString(_dv),0);
return _dv;
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("688997906", Common.LastException(ba).getMessage(), 0);
 };
return _dv;
}

    // Pages needed for all rows plus one header per distinct category or release.
    public int _gettotalpages () throws Exception{
        double ds=0;
        int max_all=0;
        int dv=0, md=0;

        Common.LogImpl("688866817", "getting total pages...  WHAT: " + _optionpage, 0);
        try {
            // Any value other than category counts releases. The sections match the headers
            // createPageCategoryOrUpdate draws, one per distinct value in forprint.
            String qr = (_optionpage.equals("category")?"SELECT DISTINCT(category) as xx FROM forprint":"SELECT DISTINCT(release) as xx FROM forprint");
            SQL.CursorWrapper  cTot = null;
            cTot= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery(qr));
            Common.LogImpl("688866827", "cTot.size: " + BA.NumberToString(cTot.getRowCount()), 0);
            max_all=cTot.getRowCount();
            Common.LogImpl("688866829", "Sections count: " + BA.NumberToString(max_all), 0);
            Common.LogImpl("688866831", "Cur.RowCount: " + BA.NumberToString(_cursor.getRowCount()), 0);
            Common.LogImpl("688866832", "columnsPerPage * rowsPerpage: " + BA.NumberToString(_columncount * _rowspercolumn), 0);
            // The division is done in double and cut with (int), which gives the same whole part
            // as integer division for positive counts.
            ds= (_cursor.getRowCount()+max_all);
            ds= ds/(_columncount *_rowspercolumn);
            dv= (int) ds;
            Common.LogImpl("688866834", "dv: " + BA.NumberToString(dv), 0);
            md=((_cursor.getRowCount()+max_all) % (_columncount *_rowspercolumn));
            Common.LogImpl("688866836", "md: " + BA.NumberToString(md), 0);
            if (md > 0){
                dv=dv+1;
            }
            Common.LogImpl("688866838", "pages: " + BA.NumberToString(dv), 0);
            return dv;

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("688866840", Common.LastException(ba).getMessage(), 0);
        }
        return dv;
    }

    // Pages needed for all rows plus one header per distinct list name.
    public int getTotalPagesByListname () throws Exception{
        double ds=0;
        int max_all=0;
        int dv=0, md=0;

        Common.LogImpl("688932353", "getting total pages...", 0);
        try {
            SQL.CursorWrapper  cTot = null;
            // Sections are the distinct list names in forprintul, matching the headers
            // createPageUserlist draws. A song in two lists is a row under each.
            cTot= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(listname) as xx FROM forprintul"));
            Common.LogImpl("688932357", "cTot.size: " + BA.NumberToString(cTot.getRowCount()), 0);
            max_all=cTot.getRowCount();
            Common.LogImpl("688932359", "Sections count: " + BA.NumberToString(max_all), 0);
            Common.LogImpl("688932361", "Cur.RowCount: " + BA.NumberToString(_cursor.getRowCount()), 0);
            Common.LogImpl("688932362", "columnsPerPage * rowsPerpage: " + BA.NumberToString(_columncount * _rowspercolumn), 0);
            ds= (_cursor.getRowCount()+max_all);
            ds= ds/(_columncount *_rowspercolumn);
            dv= (int) ds;
            Common.LogImpl("688932364", "dv: " + BA.NumberToString(dv), 0);
            md=((_cursor.getRowCount()+max_all) % (_columncount *_rowspercolumn));
            Common.LogImpl("688932366", "md: " + BA.NumberToString(md), 0);
            if (md > 0){
                dv=dv+1;
            }
            Common.LogImpl("688932368", "pages: " + BA.NumberToString(dv), 0);
            return dv;

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("688932370", Common.LastException(ba).getMessage(), 0);
        }
        return dv;
    }

    // Strips a leading "#" or "0x" and reads the remaining hex digits as an int.
    public int _parsecolor (String hexString) throws Exception{
        String hexNum="";
        if (hexString.startsWith("#"))
        hexNum = hexString.substring(1);
        else if (hexString.startsWith("0x"))
        hexNum = hexString.substring(2);
        else
        hexNum = hexString;
        // Fewer than eight digits are padded with leading zeros, so "#336699" reads as 0x00336699.
        hexNum = "00000000".substring(Math.min(8, hexNum.length())) + hexNum;
        // The eight digits become four bytes and then one int, so FF336699 reads as the opaque
        // colour 0xFF336699, a negative int.
        return byteConverter.IntsFromBytes(byteConverter.HexToBytes(hexNum))[0];
    }

	public int _numberbackground = 0;
	public int _titlebackground = 0;
	public int _artistbackground = 0;
	public String _dirpath = "";
	/**
	 * Alpha for the header band and, below, for the footer band. _withalpha keeps only the low
	 * byte, and the opacity seek bar handlers keep these in step.
	 */
	public int _topopacity = 0;
	public int _bottomopacity = 0;

	/**
	 * Prepares the class for use. innerInitialize runs first because it resets every field; then
	 * the shared folder, the main page's database and the stored colours are read. No view is
	 * touched here, since the views only exist after _setuppage loads the layouts.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);

		_dirpath = starter._fileprovider._sharedfolder;
		database = b4xpages._mainpage(this.ba)._sql;

		B4XViewWrapper.XUI.SetDataFolder("B4Xpdf");

		// stored colour settings, with their defaults
		_numbercolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cNumberColorInt", Colors.Black));
		_numberbackground = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cNumberBackgroundInt", Colors.LightGray));

		_titlecolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTitleColorInt", Colors.Black));
		_titlebackground = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTitleBackgroundInt", Colors.White));

		_artistcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cArtistColorInt", Colors.Black));
		_artistbackground = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cArtistBackgroundInt", Colors.White));

		_sectioncolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cSectionColorInt", Colors.White));
		_sectionbackground = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cSectionBackgroundInt", -10855522));

		_topleftcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTopLeftColorInt", Colors.Black));
		_topcentercolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTopCenterColorInt", Colors.Black));
		_toprightcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTopRightColorInt", Colors.Black));
		_bottomcentercolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cBottomCenterColorInt", Colors.Black));
		_bottomrightcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cBottomRightColorInt", Colors.Black));
		_pagecolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("pageColor", Colors.White));
		_topbgcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cTopBgColorInt", Colors.Black));
		_bottombgcolor = (int) BA.ObjectToNumber(main._prefsstore._getdefault("cBottomBgColorInt", Colors.Black));

		// The default alpha of 34 is 0x22 once _withalpha takes its low byte.
		_topopacity = (int) BA.ObjectToNumber(main._prefsstore._getdefault("opacityTop", 34));
		_bottomopacity = (int) BA.ObjectToNumber(main._prefsstore._getdefault("opacityBottom", 34));


		return this;
	}

	/**
	 * Goes through _b4xpage_closerequest, so a tap on this label saves the settings and then
	 * closes the topmost overlay or the page, as Back does.
	 */
	public String _label3_click() throws Exception {

		_b4xpage_closerequest();

		return "";
	}
	public String _lblartistna_click() throws Exception {

		Common.LogImpl("693782017","lblArtistNA_Click",0);

		return "";
	}

	/**
	 * Opens the hex box preset with the colour being edited as six digits. The hex string is
	 * padded to eight digits and the first two, the alpha, are dropped, so ff336699 becomes
	 * 336699, which fits the six-character filter set in _setuppage.
	 */
	public String _lbledtcolors_click() throws Exception {
		String hex;
		Common.LogImpl("695289345","lblEdtColors_Click",0);
		_pnlhex.setVisible(true);

		hex=Bit.ToHexString(_currentcolor);
		// left-pad the hex string to at least eight digits
		int padCount = 8 - hex.length();
		// Runs zero times when the string already has eight or more digits.
		for (int i1 = 1; i1 <= padCount; i1++) {
			hex = "0" + hex;
		}
		Common.LogImpl("695289353","lblEdtColors_Click " + hex,0);
		_edthex.setText(BA.ObjectToCharSequence(hex.toUpperCase().substring(2,8)));
		_edthex.setSelectionStart(_edthex.getText().length());
		_ime.ShowKeyboard((android.widget.EditText)(_edthex.getObject()));


		return "";
	}

    /**
     * The size record the size panel is editing. It is the same object as _sizenumber, _sizetitle
     * or _sizeartist, so changes reach the drawing code directly.
     */
    public main._sizetype _sizecurrent = null;

    /**
     * Opens the size panel for the tapped label. The seek bar maps Minimum to Maximum onto 0 to
     * their difference, so sizes 11 to 15 become 0 to 4, with 13 at 2. The Default button is
     * enabled only when the current size differs from the default.
     */
    public String _lblsize_click() throws Exception {
        LabelWrapper lbl = new LabelWrapper();
        int tempTop;

        lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
        switch (BA.switchObjectToInt(lbl.getTag(), "number", "title", "artist")) {
            case 0:
                _sizecurrent = _sizenumber;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Number"));
                tempTop = _pnlstylenumber.getTop();
                break;
            case 1:
                _sizecurrent = _sizetitle;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Title"));
                tempTop = _pnlstyletitle.getTop();
                break;
            case 2:
                _sizecurrent = _sizeartist;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist"));
                tempTop = _pnlstyleartist.getTop();
                break;
            // An unknown tag keeps the previous _sizecurrent and places the panel as if the style
            // panel were at the top.
            default:
                tempTop = 0;
                break;
        }
        
        _seeksize.setMax(_sizecurrent.Maximum - _sizecurrent.Minimum);
        if (_sizecurrent.currentSize == _sizecurrent.Default) {
            _btnsizedefault.setEnabled(false);
        }
        else {
            _btnsizedefault.setEnabled(true);
        }
            
        _seeksize.setValue(_sizecurrent.currentSize - _sizecurrent.Minimum);
        // top = (scroll view top + anchor top + style panel top - scroll position) + anchor height + styles panel top
        int partialTop = (_scvbottom.getTop() + lbl.getTop() + tempTop - _scvbottom.getScrollPosition()) + lbl.getHeight();
        partialTop = partialTop +  _pnlstyles.getTop();
        
        // to ensure panel won't go off bottom
        if (_pnlsizeinner.getHeight() + partialTop > Common.PerYToCurrent(100.0F, ba)) {
            // The panel is placed above the label instead: the label's top minus the panel's
            // height, without the label's own height.
            partialTop = (_scvbottom.getTop() + lbl.getTop() + tempTop - _scvbottom.getScrollPosition()) - _pnlsizeinner.getHeight()
                + _pnlstyles.getTop();
        }
        
        _pnlsizeinner.setTop(partialTop);
        _pnlsize.setVisible(true);
        _lblseekvalue.setText(BA.ObjectToCharSequence(_sizecurrent.currentSize));
        return "";
    }
    /**
     * Lets the caption labels toggle the image checkboxes; the sender's tag picks which checkbox
     * flips.
     */
    public String _lclchkimg_click() throws Exception {
        ConcreteViewWrapper chk = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        switch (BA.switchObjectToInt(chk.getTag(), "top-left", "top-center", "top-right", "bottom-center")) {
            case 0:
                _chkimgtopleft.setChecked(Common.Not(_chkimgtopleft.getChecked()));
                break;
            case 1:
                _chkimgtopcenter.setChecked(Common.Not(_chkimgtopcenter.getChecked()));
                break;
            case 2:
                _chkimgtopright.setChecked(Common.Not(_chkimgtopright.getChecked()));
                break;
            case 3:
                _chkimgbottomcenter.setChecked(Common.Not(_chkimgbottomcenter.getChecked()));
                break;
        }
        return "";
    }


    /**
     * Rebuilds the song type table for every grouping except artist. Each type that has songs gets
     * a row with a label, an include checkbox, a count, a show-icon checkbox and the icon, and a
     * _songprinttype in typeMap. Types and counts come from _tablename, tempor or temporul
     * depending on _optionpage, so _loadtemptable or loadDbForUserList has to run first for those
     * groupings.
     */
    public String _loadbottomviewsfortitle() throws Exception {
        // For user content and release, the types panel starts at the checkbox's own top; for
        // other groupings it starts 5 dip below the checkbox.
        switch (BA.switchObjectToInt(_optionpage, "user content", "release")) {
            case 0:
            case 1:
                _pnltypes.setTop(_chkincludeusercontent.getTop());
                break;
            default:
                _pnltypes.setTop(_chkincludeusercontent.getTop() + _chkincludeusercontent.getHeight()
                        + Common.DipToCurrent(5));
                break;
        }
        // Old rows are removed and the header layout is reloaded before new rows are added, so a
        // rebuild does not stack rows.
        _pnltypes.RemoveAllViews();
        _pnltypes.LoadLayout("layprintbottomtypes", ba);

        // Query for the distinct song types of the current grouping
        String q;
        switch (BA.switchObjectToInt(_optionpage, "title", "user content", "category", "release", "user list")) {
            case 0:
                if (_chkincludeusercontent.getChecked()) {
                    // main._storagekey is appended after ORDER BY type in every variant of this
                    // query.
                    q = "SELECT DISTINCT type FROM " + _tablename + " ORDER BY type " + main._storagekey;
                } else {
                    q = "SELECT DISTINCT type FROM " + _tablename
                            + " WHERE release != 'user content' ORDER BY type " + main._storagekey;
                }
                break;
            // User content ignores the include checkbox and always lists only rows whose release
            // is user content.
            case 1: {
                q = "SELECT DISTINCT type FROM " + _tablename
                        + " WHERE release = 'user content' ORDER BY type " + main._storagekey;
                ColorDrawable border = new ColorDrawable();
                border.Initialize2(0, Common.DipToCurrent(10), Common.DipToCurrent(1), -12895272);
                _bordertypes.setBackground(border.getObject());
                break;
            }
            case 2:
            case 3:
                if (_chkincludeusercontent.getChecked()) {
                    q = "SELECT DISTINCT type FROM tempor ORDER BY type " + main._storagekey;
                } else {
                    q = "SELECT DISTINCT type FROM tempor WHERE release != 'user content' ORDER BY type "
                            + main._storagekey;
                }
                if (_optionpage.equals("release")) {
                    ColorDrawable border = new ColorDrawable();
                    border.Initialize2(0, Common.DipToCurrent(10), Common.DipToCurrent(1), -12895272);
                    _bordertypes.setBackground(border.getObject());
                }
                break;
            case 4:
                if (_chkincludeusercontent.getChecked()) {
                    q = "SELECT DISTINCT type FROM temporul ORDER BY type " + main._storagekey;
                } else {
                    q = "SELECT DISTINCT type FROM temporul WHERE release != 'user content' ORDER BY type "
                            + main._storagekey;
                }
                break;
            default:
                q = "";
                break;
        }

        SQL.CursorWrapper cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(q));
        // Both collections start empty. typeMap gets one entry per listed type below, while
        // selectedTypes is refilled only through _chkinclude_checkedchange.
        typeMap.Initialize();
        selectedTypes.Initialize();
        int lastRow = cur.getRowCount() - 1;
        int thisTop = 0;
        int cnt = 0;
        for (int i = 0; i <= lastRow; i++) {
            cur.setPosition(i);
            LabelWrapper lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            lbl.setTextSize(16.0F);
            String keyword = cur.GetString("type");
            // A NULL type gets no row at all, while an empty type is listed under the text of
            // main._lasterror.
            if (keyword == null) {
                continue;
            }
            String typeFull;
            if (keyword.equals("")) {
                typeFull = main._lasterror;
            } else {
                typeFull = keyword;
            }

            // Query for the songs of this type; an unmatched grouping keeps the previous query
            switch (BA.switchObjectToInt(_optionpage, "title", "category", "release", "user list", "user content")) {
                case 0:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + _tablename
                                + " WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + _tablename
                                + " WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 1:
                case 2:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM tempor WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM tempor WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 3:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM temporul WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM temporul WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 4:
                    q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + _tablename
                            + " WHERE type = ? AND release = 'user content'";
                    break;
                default:
                    break;
            }
            // The count query binds the raw keyword, so an empty type is counted with type = ''
            // even though it is shown under main._lasterror.
            SQL.CursorWrapper curType = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(), database.ExecQuery2(q, new String[]{keyword}));

            // Types with no matching songs, such as a type used only by user content while the
            // include box is off, get no row, and cnt does not advance.
            if (curType.getRowCount() >= 1) {
                lbl.setText(BA.ObjectToCharSequence(typeFull));
                lbl.setTag(typeFull);
                // CENTER_VERTICAL
                lbl.setGravity(16);
                int firstTop = _bordertypes.getTop() + Common.DipToCurrent(45);
                // Rows are 50 dip apart, starting 45 dip below the border label; the third listed
                // type (cnt 2) sits at the border's top plus 145 dip.
                thisTop = firstTop + Common.DipToCurrent(50) * cnt;
                _pnltypes.AddView(lbl.getObject(), _lbltypename.getLeft(), thisTop, _lbltypename.getWidth(),
                        Common.DipToCurrent(50));

                CompoundButtonWrapper.CheckBoxWrapper chkInc = new CompoundButtonWrapper.CheckBoxWrapper();
                chkInc.Initialize(ba, "chkInclude");
                // The display name tags the include checkbox. _chkinclude_checkedchange adds
                // exactly this string to selectedTypes, and the build subs bind it as a type
                // value.
                chkInc.setTag(typeFull);
                chkInc.setChecked(true);
                _pnltypes.AddView(chkInc.getObject(), _lblinclude.getLeft() + Common.DipToCurrent(15), thisTop,
                        Common.DipToCurrent(150), Common.DipToCurrent(50));

                LabelWrapper countLabel = new LabelWrapper();
                countLabel.Initialize(ba, "");
                countLabel.setTag(typeFull);
                countLabel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(curType.getRowCount(), 1, 0, 0, true)));
                // CENTER_VERTICAL + RIGHT
                countLabel.setGravity(21);
                _pnltypes.AddView(countLabel.getObject(), _lblcount.getLeft(), thisTop, _lblcount.getWidth(),
                        Common.DipToCurrent(50));

                CompoundButtonWrapper.CheckBoxWrapper chkShowIcon = new CompoundButtonWrapper.CheckBoxWrapper();
                chkShowIcon.Initialize(ba, "chkShowIcon");
                // The prefix lets _chkinclude_checkedchange find this box by type name among all
                // views of the panel.
                chkShowIcon.setTag("chkShowIcon" + typeFull);
                // CENTER
                chkShowIcon.setGravity(17);
                _pnltypes.AddView(chkShowIcon.getObject(),
                        (int) (_lblshowicon.getLeft() + _lblshowicon.getWidth() / 2.0
                                - Common.DipToCurrent(25) + Common.DipToCurrent(7)),
                        thisTop, Common.DipToCurrent(50), Common.DipToCurrent(50));

                ImageViewWrapper imgMin = new ImageViewWrapper();
                imgMin.Initialize(ba, "");
                imgMin.setTag(typeFull);
                // FILL_HORIZONTAL | FILL_VERTICAL
                imgMin.setGravity(119);

                main._songtypetype songType = b4xpages._mainpage(ba)._getsongtype(keyword);
                _songprinttype songPrintType = new _songprinttype();
                songPrintType.Initialize();
                songPrintType.Keyword = songType.Keyword;
                songPrintType.Name = songType.Name;
                // The icon is stored turned by 90 degrees, and _drawrow draws this turned copy
                // into its 10-point-wide box.
                songPrintType.Icon = songType.Icon.Rotate(90.0F);
                typeMap.Put(typeFull, songPrintType);

                imgMin.setBitmap(songPrintType.Icon.getObject());
                _pnltypes.AddView(imgMin.getObject(), lbl.getLeft() - Common.DipToCurrent(30),
                        thisTop + Common.DipToCurrent(4), Common.DipToCurrent(22), Common.DipToCurrent(40));

                // MIDI starts from the stored showMidiIcon choice, which defaults to off; every
                // other type's box starts checked.
                if (typeFull.equals("MIDI")) {
                    chkShowIcon.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("showMidiIcon", false)));
                } else {
                    chkShowIcon.setChecked(true);
                }
                cnt++;
            }
            curType.Close();
        }
        cur.Close();
        // Sizes follow from the last row. The border's height is the last row's top minus the
        // border's top plus 60 dip, and each outer panel adds its own margin so the scroll view
        // can reach the last row.
        _bordertypes.setHeight(thisTop - _bordertypes.getTop() + Common.DipToCurrent(60));
        _pnltypes.setHeight(_bordertypes.getHeight() + Common.DipToCurrent(20));
        _pnlbottom.setHeight(_pnltypes.getTop() + _pnltypes.getHeight() + Common.DipToCurrent(20));
        _scvbottom.getPanel().setHeight(_pnlbottom.getHeight());
        return "";
    }
/**
 * Names chosen on the main page, taken in _setuppage. _loadtemptable reads them as categories or
 * releases, and loadDbForUserList reads them as user list names.
 */
public List _selecteditems = null;
public int _scrollheight = 0;
/**
 * Artist version of the type table. It first puts the number of user content rows in the table
 * into the include checkbox caption and disables the box when there are none. It then lists each
 * type with songs as _loadbottomviewsfortitle does, always reading from _tablename, and finally
 * records the scroll height in _scrollheight.
 */
public String  _loadbottomviewsforartist() throws Exception{
SQL.CursorWrapper _c = null;
SQL.CursorWrapper _cx = null;
SQL.CursorWrapper _cxx = null;
LabelWrapper _lbl = null;
String _type = "";
String _m = "";
String _sql = "";
int _i = 0;
int _lasttop = 0;
int _countcy = 0;
CompoundButtonWrapper.CheckBoxWrapper _chkl = null;
LabelWrapper _lblcyc = null;
CompoundButtonWrapper.CheckBoxWrapper _chki = null;
ImageViewWrapper _iconl = null;
main._songtypetype _songtypetyp = null;
_songprinttype _st = null;
_pnltypes.setTop((int) (_chkincludeusercontent.getTop()+_chkincludeusercontent.getHeight()+Common.DipToCurrent((int) (5))));
_pnltypes.RemoveAllViews();
_pnltypes.LoadLayout("layprintbottomtypes",ba);
_cx = new SQL.CursorWrapper();
_cx.setObject((android.database.Cursor)(database.ExecQuery("SELECT number, title, artist, category, type, release, solo FROM "+_tablename+" WHERE release = 'user content'")));
_chkincludeusercontent.setText(Common.ObjectToCharSequence("Include User content ("+Common.NumberToString(_cx.getRowCount())+")"));
if (_cx.getRowCount()==0) {
_chkincludeusercontent.setEnabled(Common.False);}
else {
_chkincludeusercontent.setEnabled(Common.True);};
_cx.Close();
// Both paths of this switch reach the same default branch, so the query depends only on the
// include checkbox.
switch (BA.switchObjectToInt(_optionpage,"artist")) {
 case 0: {
 }
default: {
if (_chkincludeusercontent.getChecked()) {
_sql = "SELECT DISTINCT type FROM "+_tablename+" ORDER BY type "+main._storagekey;
 }else {
_sql = "SELECT DISTINCT type FROM "+_tablename+" WHERE release != 'user content' ORDER BY type "+main._storagekey;
 };
 break; }
}
;
_c = new SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(database.ExecQuery(_sql)));
typeMap.Initialize();
selectedTypes.Initialize();
{
final int step = 1;
final int limit = (int) (_c.getRowCount()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_c.setPosition(_i);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextSize((float) (16));
_type = _c.GetString("type");
if (_type!= null) {
// an empty type is shown under a substitute name, but queried by its stored value
_m = _type;
if (_m.equals("")) { 
_m = main._lasterror;};
// Every _optionpage value takes this branch, since default and case 0 share one body.
switch (BA.switchObjectToInt(_optionpage,"artist")) {
 default:
 case 0: {
if (_chkincludeusercontent.getChecked()) {
_sql = "SELECT number, title, artist, category, type, release, solo FROM "+_tablename+" WHERE type = ?";
 }else {
_sql = "SELECT number, title, artist, category, type, release FROM "+_tablename+" WHERE type = ? AND release != 'user content'";
 };
 break; }
}
;
_cxx = new SQL.CursorWrapper();
_cxx.setObject((android.database.Cursor)(database.ExecQuery2(_sql,new String[]{_type})));
// Only the row count of this cursor is used: it decides whether the type gets a row and supplies
// the number shown in the count label.
if (_cxx.getRowCount()>=1) {
_lbl.setText(Common.ObjectToCharSequence(_m));
_lbl.setTag((Object)(_m));
// center vertical
_lbl.setGravity(16);
// rows are placed by the number of types shown so far
_lasttop = (int) (_bordertypes.getTop()+Common.DipToCurrent((int) (45))+Common.DipToCurrent((int) (50))*_countcy);
_pnltypes.AddView((View)(_lbl.getObject()),_lbltypename.getLeft(),_lasttop,_lbltypename.getWidth(),Common.DipToCurrent((int) (50)));
_chkl = new CompoundButtonWrapper.CheckBoxWrapper();
_chkl.Initialize(ba,"chkInclude");
_chkl.setTag((Object)(_m));
_chkl.setChecked(Common.True);
_pnltypes.AddView((View)(_chkl.getObject()),(int) (_lblinclude.getLeft()+Common.DipToCurrent((int) (15))),_lasttop,Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (50)));
_lblcyc = new LabelWrapper();
_lblcyc.Initialize(ba,"");
_lblcyc.setTag((Object)(_m));
_lblcyc.setText(Common.ObjectToCharSequence(Common.NumberFormat2(_cxx.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
// right + center vertical
_lblcyc.setGravity(21);
_pnltypes.AddView((View)(_lblcyc.getObject()),_lblcount.getLeft(),_lasttop,_lblcount.getWidth(),Common.DipToCurrent((int) (50)));
_chki = new CompoundButtonWrapper.CheckBoxWrapper();
_chki.Initialize(ba,"chkShowIcon");
_chki.setTag((Object)("chkShowIcon"+_m));
// center
_chki.setGravity(17);
_pnltypes.AddView((View)(_chki.getObject()),(int) (_lblshowicon.getLeft()+_lblshowicon.getWidth()/(double)2-Common.DipToCurrent((int) (25))+Common.DipToCurrent((int) (7))),_lasttop,Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_iconl = new ImageViewWrapper();
_iconl.Initialize(ba,"");
_iconl.setTag((Object)(_m));
// fill
_iconl.setGravity(119);
_songtypetyp = b4xpages._mainpage(ba)._getsongtype(_type);
_st = new _songprinttype();
_st.Initialize();
_st.Keyword = _songtypetyp.Keyword;
_st.Name = _songtypetyp.Name;
_st.Icon = _songtypetyp.Icon.Rotate((float) (90));
typeMap.Put((Object)(_m),(Object)(_st));
_iconl.setBitmap(_st.Icon.getObject());
_pnltypes.AddView((View)(_iconl.getObject()),(int) (_lbl.getLeft()-Common.DipToCurrent((int) (30))),(int) (_lasttop+Common.DipToCurrent((int) (4))),Common.DipToCurrent((int) (22)),Common.DipToCurrent((int) (40)));
if (_m.equals("MIDI")) { 
_chki.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("showMidiIcon",(Object)(Common.False))));
 }else {
_chki.setChecked(Common.True);
 };
_countcy = (int) (_countcy+1);
 };
_cxx.Close();
 };
 }
};
_c.Close();
_bordertypes.setHeight((int) (_lasttop-_bordertypes.getTop()+Common.DipToCurrent((int) (60))));
_pnltypes.setHeight((int) (_bordertypes.getHeight()+Common.DipToCurrent((int) (20))));
_pnlbottom.setHeight((int) (_pnltypes.getTop()+_pnltypes.getHeight()+Common.DipToCurrent((int) (20))));
_scvbottom.getPanel().setHeight(_pnlbottom.getHeight());
_scrollheight = (int) (_scvbottom.getPanel().getHeight());
return "";
}
/**
 * Fills tempor with the songs of the selected categories or releases, using one OR condition per
 * item; the category and release builds and their type lists read from it. In category mode the
 * include box caption shows how many of the table's user content songs are in the selection, and
 * the box is disabled when none are. In release mode the box is blanked and disabled.
 */
public String  _loadtemptable() throws Exception{
String _sql = "";
List _vals = null;
SQL.CursorWrapper _c = null;
SQL.CursorWrapper _p = null;
int _prom = 0;
Common.LogImpl("687949313","loadDBforCategryOrUpdate",0);
database.ExecNonQuery("DROP TABLE IF EXISTS tempor");
database.ExecNonQuery("CREATE TABLE tempor (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT)");
_sql = "SELECT DISTINCT number, title, artist, category, type, release FROM "+_tablename+" WHERE (";
_vals = new List();
_vals.Initialize();
if (_optionpage.equals("category")) { 
{
final int step = 1;
final int limit = (int) (_selecteditems.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// Each selected item adds one bound condition; two categories end up as WHERE ( category = ? OR
// category = ?) after the clean-up below.
_sql = _sql+" OR category = ?";
_vals.Add(_selecteditems.Get(_i));
 }
};
 }else {
{
final int step = 1;
final int limit = (int) (_selecteditems.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_sql = _sql+" OR release = ?";
_vals.Add(_selecteditems.Get(_i));
 }
};
 };
_sql = _sql+")";
// drop the leading OR of the first condition
_sql = _sql.replace("WHERE ( OR","WHERE (");
// with nothing selected no row matches
_sql = _sql.replace("WHERE ()","WHERE (0)");
_sql = _sql+" ORDER BY title "+main._storagekey;
{
final int step = 1;
final int limit = (int) (_vals.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
Common.LogImpl("687949337",Common.NumberToString(_i)+": "+BA.ObjectToString(_vals.Get(_i)),0);
 }
};
// INSERT ... SELECT copies all matching rows in one statement, binding _vals in order.
database.ExecNonQuery2("INSERT INTO tempor (number, title, artist, category, type, release) "+_sql,_vals);
_c = new SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(database.ExecQuery("SELECT * FROM tempor")));
Common.LogImpl("687949341","loadDBforCats ROWS: "+BA.NumberToString(_c.getRowCount()),0);
if (_optionpage.equals("category")) { 
_c = new SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(database.ExecQuery("SELECT  DISTINCT number, title, artist, category, type, release FROM "+_tablename+" WHERE release = 'user content'")));
_prom = _c.getRowCount();
_p = new SQL.CursorWrapper();
_p.setObject((android.database.Cursor)(database.ExecQuery("SELECT * FROM tempor WHERE release = 'user content'")));
// The caption reads, for example, ( 3 / 12 ) when 3 of the table's 12 user content rows fall into
// the selection.
_chkincludeusercontent.setText(Common.ObjectToCharSequence("Include User content ( "+Common.NumberToString(_p.getRowCount())+" / "+Common.NumberFormat2(_prom,(int) (1),(int) (0),(int) (0),Common.True)+" )"));
if (_p.getRowCount()==0) {
_chkincludeusercontent.setEnabled(Common.False);}
else {
_chkincludeusercontent.setEnabled(Common.True);};
 }else {
_chkincludeusercontent.setText(Common.ObjectToCharSequence(""));
_chkincludeusercontent.setEnabled(Common.False);
 };
return "";
}
		
		
		/**
		 * Typefaces for the five header and footer texts. loadFonts loads them from the names
		 * below, and _setpagenumber draws with them.
		 */
		public TypefaceWrapper _fonttopleft = null;
		public TypefaceWrapper _fonttopcenter = null;
		public TypefaceWrapper _fonttopright = null;
		public TypefaceWrapper _fontbottomcenter = null;
		public TypefaceWrapper _fontbottomright = null;
		
		/**
		 * Display names that serve as keys of main._fontmap; _saveSettings stores them under
		 * fontTopLeftName and its siblings.
		 */
		public String topLeftFontName = "";
		public String topCenterFontName = "";
		public String topRightFontName = "";
		public String bottomCenterFontName = "";
		public String bottomRightFontName = "";
		
		
		
		
		 
		 
			
			/**
			 * Font names for the row texts and section headers, read by loadFontNames and changed
			 * by _ulvp_itemclick.
			 */
			public String numberFontName = "";
			public String titleFontName = "";
			public String artistFontName = "";
			public String sectionFontName = "";
			
			
		
		
				// Copies the songs of every selected user list into the temporul table
				public String loadDbForUserList() throws Exception{
					 
					 int _rows = 0;
					 anywheresoftware.b4a.sql.SQL.CursorWrapper _curx = null;
					 
					Common.LogImpl("688080385","loadDBforUserlist",0);
					// temporul is rebuilt from scratch on each call, and its listname column
					// records which list each copy came from.
					database.ExecNonQuery("DROP TABLE IF EXISTS temporul");
					database.ExecNonQuery("CREATE TABLE temporul (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, listname TEXT DEFAULT '')");
					 
					 
					int _nowselected = 0;
					int _favelistid = 0;
					SQL.CursorWrapper _cursor = null;
					
					int _songnumber = 0;
					
					SQL.CursorWrapper _xcursor = null;
					_nowselected = 0;
					{
						final int step2 = 1;
						final int limit2 = (_selecteditems.getSize() - 1);
						for (_nowselected = 0 ; (step2 > 0 && _nowselected <= limit2) || (step2 < 0 && _nowselected >= limit2); _nowselected = ((int)(0 + _nowselected + step2))) {
							// The list id is looked up by name for the current table, and the
							// list's songs are then read from favesongs by that id.
							_favelistid = getFaveListId(BA.ObjectToString(_selecteditems.Get(_nowselected)));
							
							_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
							_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM favesongs WHERE listnumber = ? AND tablename = ?",new String[]{BA.NumberToString(_favelistid),_tablename}));
							 {
								final int step9 = 1;
								final int limit9 = (_cursor.getRowCount() - 1);
								for (_rows = 0 ; (step9 > 0 && _rows <= limit9) || (step9 < 0 && _rows >= limit9); _rows = ((int)(0 + _rows + step9))) {
									_cursor.setPosition((int) (_rows));
									_songnumber = (int) (_cursor.GetInt("number"));
									
									_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
									// Only the first row with this number is copied (position 0),
									// so duplicate numbers in the table still give one copy per
									// list entry.
									_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery2("SELECT DISTINCT number, title, artist, category, type, release FROM " + _tablename + " WHERE number = ?",new String[]{BA.NumberToString(_songnumber)}));
									
									_xcursor.setPosition((int) (0));
									
									// A song in two selected lists is inserted twice, once per
									// list name, and is printed under both headings.
									database.ExecNonQuery2("INSERT INTO temporul VALUES (?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{(Object)(_xcursor.GetInt("number")),(Object)(_xcursor.GetString("title")),(Object)(_xcursor.GetString("artist")),(Object)(_xcursor.GetString("category")),(Object)(_xcursor.GetString("type")),(Object)(_xcursor.GetString("release")),(Object)(BA.ObjectToString(_selecteditems.Get(_nowselected)))}));
									
									
								}
							}
							;
							
							
							
						}
					}
					;
					
					
					int _itemsincluded = 0;
					_curx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					_curx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT number, title, artist, category, type, release FROM " + _tablename + " WHERE release = 'user content'"));
					_itemsincluded = _curx.getRowCount();
					
					
					_curx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					_curx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM temporul WHERE release = 'user content'"));
					 
					// The caption compares the user content rows in temporul with the table's
					// total, for example ( 2 / 12 ).
					_chkincludeusercontent.setText(BA.ObjectToCharSequence("Include User content ( " + BA.NumberToString(_curx.getRowCount()) + " / " + Common.NumberFormat2(_itemsincluded,1,0,0,true) + " )"));
					
					
					if (_curx.getRowCount() == 0) {
						_chkincludeusercontent.setEnabled(false);
					}else {
						_chkincludeusercontent.setEnabled(true);
					}
					
					
					
					
					return "";
				}
				/**
				 * Reads the nine chosen font names from preferences, with defaults. loadFonts can
				 * only load once these are set, so _setuppage calls this first.
				 */
				public String loadFontNames() throws Exception{
					Common.LogImpl("692405761","========== LoadFontNames",0);
					 
					numberFontName = BA.ObjectToString(main._prefsstore._getdefault("PfontNumberName","Default"));
					 
					titleFontName = BA.ObjectToString(main._prefsstore._getdefault("PfontTitleName","BabelSans"));
					 
					artistFontName = BA.ObjectToString(main._prefsstore._getdefault("PfontArtistName","PT Sans Narrow"));
					
					sectionFontName = BA.ObjectToString(main._prefsstore._getdefault("PfontSectionName","Default"));
					
					topLeftFontName = BA.ObjectToString(main._prefsstore._getdefault("fontTopLeftName","BabelSans"));
					
					topCenterFontName =  BA.ObjectToString(main._prefsstore._getdefault("fontTopCenterName","Lemands"));
					
					 topRightFontName = BA.ObjectToString(main._prefsstore._getdefault("fontTopRightName","BabelSans"));
					 
					 bottomCenterFontName = BA.ObjectToString(main._prefsstore._getdefault("fontBottomCenterName","BabelSans"));
					 
					 bottomRightFontName = BA.ObjectToString(main._prefsstore._getdefault("fontBottomRightName","Spicy Kebab"));
					 
					return "";
				}
				/**
				 * Loads all nine typefaces from the stored names. The number and the five band
				 * texts are bold when their checkbox is checked, title and artist are never bold,
				 * and section headers always are. The checkboxes are read at call time, so a
				 * change to them needs another call.
				 */
				public String loadFonts() throws Exception{
					Common.LogImpl("692536833","LoadFonts",0);
					typeface = loadTypeface(numberFontName,_chknumber.getChecked());
					 
					titleTypeface = loadTypeface(titleFontName,Common.False);
					 
					artistTypeface = loadTypeface(artistFontName,Common.False);
					 
					_font = loadTypeface(sectionFontName,Common.True);
					 
					_fonttopleft = loadTypeface(topLeftFontName,_chktopleft.getChecked());
					 
					_fonttopcenter = loadTypeface(topCenterFontName,_chktopcenter.getChecked());
					 
					_fonttopright = loadTypeface(topRightFontName,_chktopright.getChecked());
					 
					_fontbottomcenter = loadTypeface(bottomCenterFontName,_chkbottomcenter.getChecked());
					 
					_fontbottomright = loadTypeface(bottomRightFontName,_chkbottomright.getChecked());
					 
					return "";
				}
/**
 * Set when a touch outside closes the picker. The next close request only clears it and keeps the
 * page open.
 */
public boolean _pickerclosedbytouch = false;
/**
 * Tag of the row whose colour popup is open; the popup's item handler reads it to choose the
 * setting.
 */
public String _pnlcolorstag = "";

// Opens the color picker preset with the current value of the given color component.
public String _showcolorpicker(String _component) throws Exception{
String _color = "";
String _title = "";
switch (BA.switchObjectToInt(_component,"cNumberColor","cNumberBackground","cTitleColor","cTitleBackground","cArtistColor","cArtistBackground","cSectionColor","cSectionBackground")) {
case 0: {
// Each case uppercases its own text, so the same string feeds _parsecolor and _sethex; an opaque
// colour gives the eight digits _sethex needs.
_color = Bit.ToHexString(_numbercolor).toUpperCase();
_title = "Number text color";
 break; }
case 1: {
_color = Bit.ToHexString(_numberbackground).toUpperCase();
_title = "Number background color";
 break; }
case 2: {
_color = Bit.ToHexString(_titlecolor).toUpperCase();
_title = "Title text color";
 break; }
case 3: {
_color = Bit.ToHexString(_titlebackground).toUpperCase();
_title = "Title background color";
 break; }
case 4: {
_color = Bit.ToHexString(_artistcolor).toUpperCase();
_title = "Artist text color";
 break; }
case 5: {
_color = Bit.ToHexString(_artistbackground).toUpperCase();
_title = "Artist background color";
 break; }
case 6: {
_color = Bit.ToHexString(_sectioncolor).toUpperCase();
_title = "Section header text color";
 break; }
case 7: {
_color = Bit.ToHexString(_sectionbackground).toUpperCase();
_title = "Section header background color";
 break; }
}
;
_colorsetting = _component;
_currentcolor = _parsecolor(_color);
_pnlcolor.setColor(_currentcolor);
_sethex(_color);
_lblcolordialog.setText(BA.ObjectToCharSequence(_title));
_pnlpicker.setVisible(true);
return "";
}
/**
 * Opens the file from the shared folder in an installed PDF viewer, with starter._fileprovider
 * setting the file URI on the intent. A missing viewer is told apart from other failures by
 * looking for ActivityNotFoundException in the exception text.
 */
public String _viewpdf(String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _msg = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","");
starter._fileprovider._setfileuripolicies(_i,_path);
_i.SetType("application/pdf");
try {
Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
if (BA.ObjectToString(Common.LastException(ba)).contains("ActivityNotFoundException")) { 
_msg = "Please install a PDF viewer.";}
else {
_msg = "Error opening file.";};
Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Error"),ba);
 };
return "";
}
/**
 * Shows a two-item popup anchored on the tapped colour row; ids 1 and 2 are what
 * _pnlcolorspop_itemclicked switches on.
 */
public String _pnlcolors_click() throws Exception{
PanelWrapper _pnl = null;
de.amberhome.actionbarhelper.PopupMenuWrapper _pop = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) Common.Sender(ba));
_pnlcolorstag = BA.ObjectToString(_pnl.getTag());
_pop = new de.amberhome.actionbarhelper.PopupMenuWrapper();
_pop.Initialize(ba,"pnlColorsPop",(android.view.View)(_pnl.getObject()));
_pop.AddMenuItem((int) (1),BA.ObjectToCharSequence("Text color"),(android.graphics.drawable.Drawable)(Common.Null));
_pop.AddMenuItem((int) (2),BA.ObjectToCharSequence("Background color"),(android.graphics.drawable.Drawable)(Common.Null));
_pop.Show();
return "";
}
public String _pnlcolorspop_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("693323265","pnlColorsTag: "+_pnlcolorstag,0);
// Item 1 edits the text color, any other item the background color.
switch (_item.getId()) {
case 1: {
// The row tag picks which of the four row elements, number, title, artist or section header, opens
// in the picker.
switch (BA.switchObjectToInt(_pnlcolorstag,"number","title","artist","header")) {
case 0: {
_showcolorpicker("cNumberColor");
 break; }
case 1: {
_showcolorpicker("cTitleColor");
 break; }
case 2: {
_showcolorpicker("cArtistColor");
 break; }
case 3: {
_showcolorpicker("cSectionColor");
 break; }
}
;
 break; }
default: {
switch (BA.switchObjectToInt(_pnlcolorstag,"number","title","artist","header")) {
case 0: {
_showcolorpicker("cNumberBackground");
 break; }
case 1: {
_showcolorpicker("cTitleBackground");
 break; }
case 2: {
_showcolorpicker("cArtistBackground");
 break; }
case 3: {
_showcolorpicker("cSectionBackground");
 break; }
}
;
 break; }
}
;
return "";
}
/**
 * Touching the dimmed area around the hex box cancels it, like the Cancel button.
 */
public String _pnlhex_touch(int _action,float _x,float _y) throws Exception{
_btnhexcancel_click();
return "";
}
/**
 * Any touch on the picker overlay closes it. The picked colour has already been stored by each
 * seek bar move, and the flag makes the next close request only consume itself.
 */
public String _pnlpicker_touch(int _action,float _x,float _y) throws Exception{
_pnlpicker.setVisible(false);
_pickerclosedbytouch = true;
return "";
}
/**
 * Touching outside the size panel hides it. The size has already been stored by each seek bar
 * move.
 */
public String _pnlsize_touch(int _action,float _x,float _y) throws Exception{
_pnlsize.setVisible(false);
return "";
}

// Stores the current print settings in the preferences store.
public String  _saveSettings() throws Exception{
// These keys are the ones _initialize, getBolds, loadFontNames, _loadspinnerselections and
// _setuppage read back, so renaming a key on only one side drops the stored value.
main._prefsstore._put("spnPaper",_spnpaper.getSelectedIndex());
main._prefsstore._put("spnMargins",_spnmargins.getSelectedIndex());
main._prefsstore._put("cNumberColorInt",_numbercolor);
main._prefsstore._put("cNumberBackgroundInt",_numberbackground);
main._prefsstore._put("cTitleColorInt",_titlecolor);
main._prefsstore._put("cTitleBackgroundInt",_titlebackground);
main._prefsstore._put("cArtistColorInt",_artistcolor);
main._prefsstore._put("cArtistBackgroundInt",_artistbackground);
main._prefsstore._put("cSectionColorInt",_sectioncolor);
main._prefsstore._put("cSectionBackgroundInt",_sectionbackground);
main._prefsstore._put("cTopLeftColorInt",_topleftcolor);
main._prefsstore._put("cTopCenterColorInt",_topcentercolor);
main._prefsstore._put("cTopRightColorInt",_toprightcolor);
main._prefsstore._put("cBottomCenterColorInt",_bottomcentercolor);
main._prefsstore._put("cBottomRightColorInt",_bottomrightcolor);
main._prefsstore._put("pageColor",_pagecolor);
main._prefsstore._put("cTopBgColorInt",_topbgcolor);
main._prefsstore._put("cBottomBgColorInt",_bottombgcolor);
main._prefsstore._put("opacityTop",_topopacity);
main._prefsstore._put("opacityBottom",_bottomopacity);
main._prefsstore._put("spnTopLeftSize",_spntopleftsize.getSelectedIndex());
main._prefsstore._put("chkTopLeft",_chktopleft.getChecked());
main._prefsstore._put("spnTopCenterSize",_spntopcentersize.getSelectedIndex());
main._prefsstore._put("chkTopCenter",_chktopcenter.getChecked());
main._prefsstore._put("spnTopRightSize",_spntoprightsize.getSelectedIndex());
main._prefsstore._put("chkTopRight",_chktopright.getChecked());
main._prefsstore._put("spnBottomCenterSize",_spnbottomcentersize.getSelectedIndex());
main._prefsstore._put("chkBottomCenter",_chkbottomcenter.getChecked());
main._prefsstore._put("spnBottomRightSize",_spnbottomrightsize.getSelectedIndex());
main._prefsstore._put("chkBottomRight",_chkbottomright.getChecked());
main._prefsstore._put("chkMirror",_chkmirror.getChecked());
main._prefsstore._put("chkNumber",_chknumber.getChecked());
main._prefsstore._put("PfontNumberName",numberFontName);
main._prefsstore._put("PfontTitleName",titleFontName);
main._prefsstore._put("PfontArtistName",artistFontName);
main._prefsstore._put("PfontSectionName",sectionFontName);
main._prefsstore._put("fontTopLeftName",topLeftFontName);
main._prefsstore._put("fontTopCenterName",topCenterFontName);
main._prefsstore._put("fontTopRightName",topRightFontName);
main._prefsstore._put("fontBottomCenterName",bottomCenterFontName);
main._prefsstore._put("fontBottomRightName",bottomRightFontName);
return "";
}


/**
 * True while _sethex moves a colour seek bar, so _seekcolors_valuechanged returns once and clears
 * it instead of rebuilding the colour.
 */
public boolean _seekupdating = false;


/**
 * Header band colour with the opacity applied. Only _seekopacitytop_valuechanged assigns it, and
 * _setpagenumber fills the header band with it.
 */
public int _topcolor = 0;

/**
 * Footer band colour with the opacity applied, assigned only by _seekopacitybottom_valuechanged.
 */
public int _bottomcolor = 0;

/**
 * Rebuilds the picker colour from the three bars, always fully opaque with alpha 255, and stores
 * it through _setselectedcolor straight away, so slider changes take effect without a separate OK
 * step.
 */
public String  _seekcolors_valuechanged(int _value) throws Exception{
if (_seekupdating) { 
_seekupdating = false;
return "";
 }
switch (BA.switchObjectToInt(((b4xseekbar) Common.Sender(ba))._tag,(Object)("red"),(Object)("green"),(Object)("blue"))) {
case 0: {
// ToHexString adds no leading zero, so 10 shows as A and 255 as FF.
_lblred.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
case 1: {
_lblgreen.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
case 2: {
_lblblue.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
}
_currentcolor = Colors.ARGB((int) (255),_seekred._getvalue(),_seekgreen._getvalue(),_seekblue._getvalue());
_pnlcolor.setColor(_currentcolor);
_setselectedcolor(_currentcolor);
return "";
}
/**
 * Stores the alpha and repaints the footer preview; a value of 34 keeps the RGB of _bottombgcolor
 * and sets alpha 0x22.
 */
public String  _seekopacitybottom_valuechanged(int _value,boolean _userchanged) throws Exception{
_bottomopacity = _value;
_bottomcolor = _withalpha(_bottombgcolor,_value);
ColorDrawable _cd2 = new ColorDrawable();
_cd2.Initialize(_bottomcolor,Common.DipToCurrent((int) (20)));
_lblbottomfg.setBackground(_cd2.getObject());
return "";
}
/**
 * The same for the header band: _topopacity keeps the raw value for _saveSettings, and _topcolor
 * gets it as alpha.
 */
public String  _seekopacitytop_valuechanged(int _value,boolean _userchanged) throws Exception{
_topopacity = _value;
_topcolor = _withalpha(_topbgcolor,_value);
ColorDrawable _cd1 = new ColorDrawable();
_cd1.Initialize(_topcolor,Common.DipToCurrent((int) (20)));
_lbltopfg.setBackground(_cd1.getObject());
return "";
}
/**
 * Sets the bar to Default minus Minimum and calls the change handler with userchanged true,
 * because the handler ignores moves made in code; that call also stores the default size.
 */
public String  _btnsizedefault_click() throws Exception{
_seeksize.setValue((int) (_sizecurrent.Default-_sizecurrent.Minimum));
_seeksize_valuechanged(_seeksize.getValue(),Common.True);
return "";
}
/**
 * Only user moves count. The bar value is an offset from Minimum, so 2 with a Minimum of 11 is
 * size 13; the new size goes into the shared size record and into preferences under its element's
 * key.
 */
public String  _seeksize_valuechanged(int _value,boolean _userchanged) throws Exception{
int _size = 0;
if (!_userchanged) { 
return "";}
_size = (int) (_sizecurrent.Minimum+_value);
_lblseekvalue.setText(BA.ObjectToCharSequence(_size));
if (_size==_sizecurrent.Default) { 
_btnsizedefault.setEnabled(false);}
else {
_btnsizedefault.setEnabled(true);}
_sizecurrent.currentSize = (int) (_size);
switch (BA.switchObjectToInt(_sizecurrent.Name,"number","title","artist")) {
case 0: {
_lblsizenumber.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._put("textSizePrintNumber",_size);
 break; }
case 1: {
_lblsizetitle.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._put("textSizePrintTitle",_size);
 break; }
case 2: {
_lblsizeartist.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._put("textSizePrintArtist",_size);
 break; }
}
return "";
}
// Replaces the alpha byte of the colour with the low byte of the given alpha value.
public int  _withalpha(int _color,int _alphaint) throws Exception{
String _hex = "";
String _alphahex = "";
String _merged = "";
// Both hex strings have eight digits. Alpha 34 gives 00000022 and its last two digits, 22, so the
// colour 11223344 becomes 22223344, which _parsecolor reads back.
_hex = _hexstring(_color);
_alphahex = _hexstring(_alphaint).substring((int) (6),(int) (8));
_merged = _alphahex+_hex.substring((int) (2));
return _parsecolor("0x"+_merged);
}
/**
 * Copies the loaded typefaces onto the preview labels and the five band edit boxes. It uses
 * whatever loadFonts last set, so it belongs after loadFonts.
 */
public String  _setfonts() throws Exception{
Common.LogImpl("692602369","SetFonts",0);
_lblnumber.setTypeface(typeface.getObject());
_lbltitle.setTypeface(titleTypeface.getObject());
_lblartist.setTypeface(artistTypeface.getObject());
_lblheader.setTypeface(_font.getObject());
_edttopleft.setTypeface(_fonttopleft.getObject());
_edttopcenter.setTypeface(_fonttopcenter.getObject());
_edttopright.setTypeface(_fonttopright.getObject());
_edtbottomcenter.setTypeface(_fontbottomcenter.getObject());
_edtbottomright.setTypeface(_fontbottomright.getObject());
return "";
}
/**
 * Builds a size record and stores it in the field named by _label. For a label other than number,
 * title or artist, the record is built but not kept.
 */
public String  _registersize(String _label,int _minsize,int _maxsize,int _initialsize,int _defaultsize) throws Exception{
main._sizetype _a = null;
_a = new main._sizetype();
_a.Initialize();
_a.Name = _label;
_a.Minimum = _minsize;
_a.Maximum = _maxsize;
_a.currentSize = _initialsize;
_a.Default = _defaultsize;
switch (BA.switchObjectToInt(_label,"number","title","artist")) {
case 0: {
_sizenumber = _a;
 break; }
case 1: {
_sizetitle = _a;
 break; }
case 2: {
_sizeartist = _a;
 break; }
}
return "";
}
// name of the setting whose colour is being picked
public String _setselectedcolor(int _clr) throws Exception{
ColorDrawable _cd = new ColorDrawable();
switch (BA.switchObjectToInt(_colorsetting,"page color","cSectionColor","cNumberColor","cTitleColor","cArtistColor","cSectionBackground","cNumberBackground","cTitleBackground","cArtistBackground","cTopLeftColor","cTopCenterColor","cTopRightColor","cBottomCenterColor","cBottomRightColor","cTopBgColor","cBottomBgColor")) {
// The page colour also paints the backgrounds of the band previews, so the opacity preview is
// shown over the page colour.
case 0: {
_pagecolor = _clr;
_lbltopbg.setColor(_clr);
_lblbottombg.setColor(_clr);
_cd.Initialize2(_pagecolor,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_lblpagecolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 1: {
_sectioncolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_csectioncolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 2: {
_numbercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cnumbercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 3: {
_titlecolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctitlecolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// in artist mode the artist column follows the title colour
if ((_optionpage).equals("artist")) { 
_artistcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 };
 break; }
case 4: {
_artistcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 5: {
_sectionbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_csectionbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 6: {
_numberbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cnumberbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 7: {
_titlebackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctitlebackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// In artist mode the title background is shared with the artist cells, matching the copy
// _setuppage makes when the page opens.
if ((_optionpage).equals("artist")) { 
_artistbackground = _titlebackground;
_cartistbackground.setColor(_artistbackground);
 };
 break; }
case 8: {
_artistbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 9: {
_topleftcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopleftcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 10: {
_topcentercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopcentercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 11: {
_toprightcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctoprightcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 12: {
_bottomcentercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottomcentercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 13: {
_bottomrightcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottomrightcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 14: {
_topbgcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopbgcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// reapply the current opacity to the new colour
_seekopacitytop_valuechanged(_seekopacitytop.getValue(),Common.False);
 break; }
case 15: {
_bottombgcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottombgcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_seekopacitybottom_valuechanged(_seekopacitybottom.getValue(),Common.False);
 break; }
// An unknown setting stores nothing.
default:
 break;
}
;
return "";
}
/**
 * Computes the table layout for a build. It reads the column count, gets the page size, margin,
 * rows and top from _computelayout, then splits the printable width into equal columns with
 * 8-point gaps and each column into number, title and artist cells. It must run before any
 * drawing, since _drawcell, _drawrow and _drawgenre all read _columnstart and columnWidths.
 */
public String  _setpage() throws Exception{
Common.LogImpl("689522177","setPage",0);
// The footer logo is loaded from assets on every call.
_imagemain.Initialize(File.getDirAssets(),"sbprintlogo.png");
_columncount = (int)(Double.parseDouble(_spncolumns.getSelectedItem()));
_computelayout();
int _columngap = (int) (8);
float _columnwidth = (float) ((double) ((_pagewidth-_margin*2)-(_columncount-1)*_columngap)/(double)_columncount);
_columnstart = new int[_columncount];
;
int _posx = _margin;
for (int _col = (int) (0) ;_col<=_columncount-1;_col++) {
_columnstart[_col] = _posx;
// _posx is an int, so the fraction is dropped at each step, and the starts come out as 18, 212 and
// 406.
_posx = (int) (_posx+_columnwidth+_columngap);
 }
;
// 40 points are kept for the number cell and the rest is split 65 to 35; for example, 146 splits
// into 94 and 51 after the int casts.
int _tablewidth = (int) (_columnwidth-40);
int _numberwidth = (int) (40);
int _titlewidth = (int) (0.65*_tablewidth);
int _artistwidth = (int) (_tablewidth*0.35);
SQL.CursorWrapper _rs = new SQL.CursorWrapper();
_rs = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT MAX(number) as mx FROM "+_tablename)));
_rs.setPosition((int) (0));
// numbers with eight or more digits need a wider first cell
if (_rs.GetInt("mx")>9999999) { 
// The number cell grows by 2 points (5% of 40) and the title cell gives up the same 2, so the
// total stays the same: 42, 92 and 51.
int _delta = (int) (40*0.05);
_numberwidth = (int) (_delta+40);
_titlewidth = _titlewidth-_delta;
 };
columnWidths = new int[]{_numberwidth,_titlewidth,_artistwidth};
Common.LogImpl("689522204","CellWidths: "+BA.NumberToString(columnWidths[(int) (0)])+", "+BA.NumberToString(columnWidths[(int) (1)])+", "+BA.NumberToString(columnWidths[(int) (2)]),0);
return "";
}
public int _pageheight = 0;
/**
 * Margin in points from the margins spinner; 0.25 in gives 18.
 */
public int _margin = 0;
/**
 * Total page count from the matching getTotalPages variant, shown in the status text and in the
 * footer as n / total.
 */
public int _pagecount = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imagemain = null;

// Draws the header and footer of the given page; on even pages with chkMirror checked
// the left and right sides are swapped.
public String  _setpagenumber(int _number) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _hh = 0;
float _ww = 0f;
int _hh2 = 0;
int _hh3 = 0;
float _w2 = 0f;
float _w3 = 0f;
int _right = 0;
int _left = 0;
int _bottom = 0;
int _top = 0;
String _t = "";
int _hh4 = 0;
float _w4 = 0f;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_left = _margin;
_top = _margin;
_right = (int) (_pagewidth-_left);
_bottom = (int) (_pageheight-_margin);
// The header band is 35 points tall at the top margin, and the footer band is 20 points tall,
// ending at the bottom margin. On Letter paper with 0.25 in margins, the header spans 18 to 53 and
// the footer 754 to 774.
int _headerheight = (int) (35);
_rec.Initialize(_left,_top,_right,(int) (_top+_headerheight));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Corner radius 35 with no border, so the band has fully rounded ends.
_cd.Initialize2(_topcolor,(int) (35),(int) (0),(int) (0));
_canvas.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_rec.getObject());
_rec.Initialize(_left,(int) (_bottom-20),_right,_bottom);
_cd.Initialize2(_bottomcolor,(int) (35),(int) (0),(int) (0));
_canvas.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_rec.getObject());
if (_number%2==0 && _chkmirror.getChecked()) { 
// Text sizes come from the spinner text divided by _scale and cut to an int; 17 at scale 2 gives
// 8.
_hh = (int) (Double.parseDouble(_spntoprightsize.getSelectedItem())/(double)_scale);
_ww = (float) (measureStringHeight(_edttopright.getText(),_fonttopright,_hh));
// 17.5 is half the 35-point header, so the baseline sits at the band's middle plus half the text
// height, less 1.
_canvas.DrawText(ba,_edttopright.getText(),(float) (_left+5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopright.getObject(),(float) (_hh),_toprightcolor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_hh2 = (int) (Double.parseDouble(_spntopleftsize.getSelectedItem())/(double)_scale);
_w2 = (float) (measureStringHeight(_edttopleft.getText(),_fonttopleft,_hh2));
_canvas.DrawText(ba,_edttopleft.getText(),(float) (_right-5),(float) (-1+_margin+17.5+_w2/(double)2),_fonttopleft.getObject(),(float) (_hh2),_topleftcolor,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
// On mirrored pages the logo moves to the right, taking 80 + 42 points at the right edge.
_right = (int) (_right-80-42);
_rec.Initialize((int) (_right-2),(int) (_bottom-20),(int) (_right+80+42-5),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagemain.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
// The page number reads, for example, 3 / 12.
_t = BA.NumberToString(_number)+" / "+BA.NumberToString(_pagecount);
_hh3 = (int) (Double.parseDouble(_spnbottomrightsize.getSelectedItem())/(double)_scale);
_w3 = (float) (measureStringHeight(_edtbottomright.getText(),_fontbottomright,_hh3));
_canvas.DrawText(ba,_t,(float) (_left+5),(float) (_bottom-21+10+_w3/(double)2),_fontbottomright.getObject(),(float) (_hh3),_bottomrightcolor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }else {
if (_chkimgtopleft.getChecked()) { 
// Header images are drawn 35 points high with their aspect ratio kept, so a 200 by 100 bitmap gets
// a 70-point-wide box.
_rec.Initialize(_left,_top,(int) (_left+(float) (35*topLeftBitmap.getWidth()/(double)topLeftBitmap.getHeight())),(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(topLeftBitmap.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh2 = (int) (Double.parseDouble(_spntopleftsize.getSelectedItem())/(double)_scale);
_ww = (float) (measureStringHeight(_edttopleft.getText(),_fonttopleft,_hh2));
_canvas.DrawText(ba,_edttopleft.getText(),(float) (_left+5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopleft.getObject(),(float) (_hh2),_topleftcolor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
if (_chkimgtopright.getChecked()) { 
_rec.Initialize((int) (_right-(float) (35*topRightBitmap.getWidth()/(double)topRightBitmap.getHeight())),_top,_right,(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(topRightBitmap.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh3 = (int) (Double.parseDouble(_spntoprightsize.getSelectedItem())/(double)_scale);
_ww = (float) (measureStringHeight(_edttopright.getText(),_fonttopright,_hh3));
_canvas.DrawText(ba,_edttopright.getText(),(float) (_right-5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopright.getObject(),(float) (_hh3),_toprightcolor,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
_t = BA.NumberToString(_number)+" / "+BA.NumberToString(_pagecount);
_hh4 = (int) (Double.parseDouble(_spnbottomrightsize.getSelectedItem())/(double)_scale);
_w4 = (float) (measureStringHeight(_edtbottomright.getText(),_fontbottomright,_hh4));
_canvas.DrawText(ba,_t,(float) (_right-5),(float) (_bottom-21+10+_w4/(double)2),_fontbottomright.getObject(),(float) (_hh4),_bottomrightcolor,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
if (_chkimgtopcenter.getChecked()) { 
_rec.Initialize((int) (_pagewidth/(double)2-(float) (35*topCenterBitmap.getWidth()/(double)topCenterBitmap.getHeight())/(double)2),_top,(int) (_pagewidth/(double)2+(float) (35*topCenterBitmap.getWidth()/(double)topCenterBitmap.getHeight())/(double)2),(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(topCenterBitmap.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh = (int) (Double.parseDouble(_spntopcentersize.getSelectedItem())/(double)_scale);
_w3 = (float) (measureStringHeight(_edttopcenter.getText(),_fonttopcenter,_hh));
_canvas.DrawText(ba,_edttopcenter.getText(),(float) (_pagewidth/(double)2),(float) (-1+_margin+17.5+_w3/(double)2),_fonttopcenter.getObject(),(float) (_hh),_topcentercolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
if (_chkimgbottomcenter.getChecked()) { 
// The footer image is 20 points high, centred on the page, with its aspect ratio kept.
_rec.Initialize((int) ((_pagewidth/(double)2)-(float) (20*bottomCenterBitmap.getWidth()/(double)bottomCenterBitmap.getHeight())/(double)2),(int) (_bottom-20),(int) ((_pagewidth/(double)2)+(float) (20*bottomCenterBitmap.getWidth()/(double)bottomCenterBitmap.getHeight())/(double)2),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(bottomCenterBitmap.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh4 = (int) (Double.parseDouble(_spnbottomcentersize.getSelectedItem())/(double)_scale);
_ww = (float) (measureStringHeight(_edtbottomcenter.getText(),_fontbottomcenter,_hh4));
_canvas.DrawText(ba,_edtbottomcenter.getText(),(float) (_pagewidth/(double)2),(float) (_bottom-21+10+_ww/(double)2),_fontbottomcenter.getObject(),(float) (_hh4),_bottomcentercolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
// The logo goes at the left on every page except a mirrored even page.
if (_number%2!=0 || !_chkmirror.getChecked()) { 
_rec.Initialize((int) (_left+5),(int) (_bottom-20),(int) (80+42+_left+2),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagemain.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 };
return "";
}
    /**
     * Set together for each paper and margin pair. A paper or margin text missing from the tables
     * leaves both at their previous values.
     */
    public int pageHeightAlt=0;
    public int pageWidthAlt=0;
    public String paperName="";
    /**
     * Turns the paper and margin spinner texts into the page size, the margin and the two table
     * values. The switch matches the exact spinner strings added in _setuppage, so changing a
     * spinner text means changing the matching case here too.
     */
    public String pageInfo() throws Exception{
        paperName=_spnpaper.getSelectedItem();
        // margin text such as "0.25 in" converted to points (72 per inch)
        _margin=(int) (Double.parseDouble(_spnmargins.getSelectedItem().replace(" in",""))*72.0);
        switch (BA.switchObjectToInt(paperName,"A4 (8.3x11.7 in)","Letter (8.5x11 in)","Long (8.5x13 in)","Legal (8.5x14 in)")) {
            case 0: {
                // A4 is 8.3 by 11.7 in, which gives 597 by 842 points after the int cast.
                _pagewidth=(int) (_a4width*(float)(72));
                _pageheight=(int) (_a4height*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)38;
                        this.pageHeightAlt= (int)68;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)37;
                        this.pageHeightAlt= (int)77;

                        break;
                    }
                }
                break;
            }
            case 1: {
                _pagewidth=(int) (_letterwidth*(float)(72));
                _pageheight=(int) (_letterheight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)37;
                        this.pageHeightAlt= (int)52;

                        break;
                    }
                    case 1: {
                        // For Letter paper with 0.25 in margins there are 36 rows per column and
                        // the first row starts at 62, so the table ends at 62 + 36 × 19 = 746,
                        // above the footer band that starts at 754.
                        this.pageWidthAlt= (int)36;
                        this.pageHeightAlt= (int)62;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)36;
                        this.pageHeightAlt= (int)62;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)35;
                        this.pageHeightAlt= (int)72;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)35;
                        this.pageHeightAlt= (int)71;

                        break;
                    }
                }
                break;
            }
            case 2: {
                // The Long paper reads the folio fields, 8.5 by 13 in.
                _pagewidth=(int) (_foliowidth*(float)(72));
                _pageheight=(int) (_folioheight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)57;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)43;
                        this.pageHeightAlt= (int)67;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)42;
                        this.pageHeightAlt= (int)77;

                        break;
                    }
                }
                break;
            }
            case 3: {
                _pagewidth=(int) (_legalwidth*(float)(72));
                _pageheight=(int) (_legalheight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)48;
                        this.pageHeightAlt= (int)56;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)48;
                        this.pageHeightAlt= (int)56;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)47;
                        this.pageHeightAlt= (int)66;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)47;
                        this.pageHeightAlt= (int)65;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)46;
                        this.pageHeightAlt= (int)75;

                        break;
                    }
                }
                break;
            }
        }
        anywheresoftware.b4a.keywords.Common.LogImpl("689456726", "pageW: "+BA.NumberToString(_pagewidth)+"   pageH: "+BA.NumberToString(_pageheight)+"   Margins: "+BA.NumberToString(_margin), 0);

        return "";
    }
    public String _headertext = "";
    public String _toplefttext = "";
    public String _topcentertext = "";
    public String _toprighttext = "";
    public String _bottomcentertext = "";
    public String _bottomrighttext = "";
// set before a seekbar is moved from code

/**
 * Expects eight hex digits, alpha first, as in "FF1A2B3C". A string shorter than eight
 * characters throws before any label or seekbar is touched.
 */
public String  _sethex(String colorEx) throws Exception{
Common.LogImpl("691226113","setSeekbarAndLabel Color: " + colorEx,0);
// colour string is AARRGGBB; split its RGB part into hex pairs
String redHex = colorEx.substring(2, 4);
String greenHex = colorEx.substring(4, 6);
String blueHex = colorEx.substring(6, 8);
// Each pair is padded to eight digits for _parsecolor, so 1A becomes 0000001A and reads as 26.
int r = _parsecolor("0x000000" + redHex);
int g = _parsecolor("0x000000" + greenHex);
int b = _parsecolor("0x000000" + blueHex);

_lblred.setText(BA.ObjectToCharSequence(redHex.toUpperCase()));
_lblgreen.setText(BA.ObjectToCharSequence(greenHex.toUpperCase()));
_lblblue.setText(BA.ObjectToCharSequence(blueHex.toUpperCase()));
 
_seekupdating = true;
_seekred._setvalue(r);
_seekupdating = true;
_seekgreen._setvalue(g);
_seekupdating = true;
_seekblue._setvalue(b);

return "";
}
/**
 * Must run after the size spinners are filled in _setuppage. The stored values are indexes, so the
 * top-center default of 3 selects 23.
 */
public String  _loadspinnerselections() throws Exception{
_spntopleftsize.setSelectedIndex((int)(BA.ObjectToNumber(main._prefsstore._getdefault("spnTopLeftSize",(Object)(0)))));
_spntopcentersize.setSelectedIndex((int)(BA.ObjectToNumber(main._prefsstore._getdefault("spnTopCenterSize",(Object)(3)))));
_spntoprightsize.setSelectedIndex((int)(BA.ObjectToNumber(main._prefsstore._getdefault("spnTopRightSize",(Object)(0)))));
_spnbottomcentersize.setSelectedIndex((int)(BA.ObjectToNumber(main._prefsstore._getdefault("spnBottomCenterSize",(Object)(0)))));
_spnbottomrightsize.setSelectedIndex((int)(BA.ObjectToNumber(main._prefsstore._getdefault("spnBottomRightSize",(Object)(0)))));
return "";
}
/**
 * Falls back to the first item when the stored index is past the end; index 7 on a five-item list
 * selects index 0.
 */
public String  _setspinnerindex(anywheresoftware.b4a.objects.SpinnerWrapper _1sp,int _itemindex) throws Exception{
if (_itemindex>_1sp.getSize()-1) { 
_1sp.setSelectedIndex((int)(0));
 }else {
_1sp.setSelectedIndex(_itemindex);
 };
return "";
}
public String  _setlabeltexts() throws Exception{
_lblnumber.setText(BA.ObjectToCharSequence(_numbertext));
_lbltitle.setText(BA.ObjectToCharSequence(_titletext));
_lblartist.setText(BA.ObjectToCharSequence(_artisttext));
_lblheader.setText(BA.ObjectToCharSequence(_headertext));
_lbltopleft.setText(BA.ObjectToCharSequence(_toplefttext));
_lbltopcenter.setText(BA.ObjectToCharSequence(_topcentertext));
_lbltopright.setText(BA.ObjectToCharSequence(_toprighttext));
_lblbottomcenter.setText(BA.ObjectToCharSequence(_bottomcentertext));
_lblbottomright.setText(BA.ObjectToCharSequence(_bottomrighttext));
return "";
}
    /**
     * Root of the page, passed in by B4XPage_Created. The close request empties it once the page
     * has closed.
     */
    public B4XViewWrapper _rootview = null;
    public boolean _optionschanged = false;
    public boolean _reportbusy = false;

    /**
     * Builds the whole options page once the root view exists and restores every stored choice.
     * The order matters: layouts load before any view is touched, the grouping's temporary tables
     * are built before their type lists, spinners are filled before their indexes are restored,
     * and getBolds and loadFontNames run before loadFonts, which reads both.
     */
    public String _setuppage() throws Exception {
        // 99 is above the starting _adthreshold of 0, so the next build waits for an ad unless
        // Ad3_ReceiveAd resets the count first.
        main._currentposition = 99;
        Boolean defaultUnchecked = false;
        _optionschanged = false;
        _reportbusy = false;
        _selecteditems = b4xpages._mainpage(ba)._selecteditems;
        _tablename = b4xpages._mainpage(ba)._currentpage.TableName;
        selectedTypes.Initialize();

        _rootview.LoadLayout("layprint", ba);
        // hex colour input: at most 6 hex digits
        _ime.SetLengthFilter(_edthex.getObject(), 6);
        _ime.SetCustomFilter(_edthex.getObject(), 1, "0123456789ABCDEFabcdef");

        // The ad view is only set up when main._isbusy is false, and the build subs test the same
        // flag before entering their ad path.
        if (!main._isbusy) {
            Map adSize = new Map();
            adSize = getBannerAdSize();
            Object width = adSize.Get("width");
            Object height = adSize.Get("height");
            Object nativeSize = adSize.Get("native");
            int adWidth = 0;
            int adHeight;
            try {
                // the native size reads as "<width>x<height>_..."
                adWidth = (int) Double.parseDouble(ut._substringbetween(ba, BA.ObjectToString(nativeSize), "", "x", false));
                adHeight = (int) Double.parseDouble(ut._substringbetween(ba, BA.ObjectToString(nativeSize), "x", "_", false));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("688145945", BA.ObjectToString(Common.LastException(ba)), 0);
                adHeight = 0;
            }
            Common.LogImpl("688145947", "native\"): " + BA.ObjectToString(nativeSize), 0);
            Common.LogImpl("688145948", "width\"): " + BA.ObjectToString(width) + "   DipToC(" + BA.NumberToString(adWidth) + "): "
                    + BA.NumberToString(Common.DipToCurrent(adWidth)) + "  Panel W: " + BA.NumberToString(_pnltitle.getWidth()), 0);
            Common.LogImpl("688145949", "height\"): " + BA.ObjectToString(height) + "   DipToC(" + BA.NumberToString(adHeight) + "): "
                    + BA.NumberToString(Common.DipToCurrent(adHeight)) + "  Panel H: " + BA.NumberToString(_pnltitle.getHeight()), 0);
            _adview.Initialize2(ba, "Ad3", "ca-app-pub-0000000000000000/0000000000", nativeSize);
            // Sized from the pixel width and height in the map; the parsed dip values are only
            // logged.
            _pnltitle.AddView(_adview.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                    (int) BA.ObjectToNumber(width), (int) BA.ObjectToNumber(height));
            _adview.LoadAd();
            // The ad stays hidden until Ad3_ReceiveAd shows it and hides the print title.
            _adview.setVisible(false);
        }
        _scvbottom.getPanel().LoadLayout("layprintbottom", ba);

        _titlesheight = _pnltitles.getHeight();
        _bottomcentertop = _pnlbottomcenter.getTop();
        // For user content, the types panel moves up to the checkbox's position;
        // _loadbottomviewsfortitle sets the same top again.
        if (_optionpage.equals("user content")) {
            _pnltypes.setTop(_chkincludeusercontent.getTop());
        }

        // Each grouping prepares its data before its types are listed: category and release fill
        // tempor, user list fills temporul, and title also counts user content for the checkbox
        // caption.
        switch (BA.switchObjectToInt(_optionpage, "artist", "title", "user content", "category", "release", "user list")) {
            case 0: {
                Common.LogImpl("688145968", "xxxxxxxxxxxxxxxx loadBottomViewsForArtist", 0);
                _loadbottomviewsforartist();
                break;
            }
            case 1: {
                SQL.CursorWrapper cursor = new SQL.CursorWrapper();
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        database.ExecQuery("SELECT  DISTINCT number, title, artist, category, type, release FROM "
                                + _tablename + " WHERE release = 'user content'"));
                _chkincludeusercontent.setText(BA.ObjectToCharSequence("Include User content ("
                        + BA.NumberToString(cursor.getRowCount()) + ")"));
                if (cursor.getRowCount() == 0) {
                    _chkincludeusercontent.setEnabled(false);
                } else {
                    _chkincludeusercontent.setEnabled(true);
                }
                _loadbottomviewsfortitle();
                break;
            }
            case 2: {
                _loadbottomviewsfortitle();
                break;
            }
            case 3:
            case 4: {
                _loadtemptable();
                _loadbottomviewsfortitle();
                break;
            }
            case 5: {
                loadDbForUserList();
                _loadbottomviewsfortitle();
                break;
            }
        }

        _lblpagecolor.setColor(_pagecolor);
        _lbltopbg.setColor(_pagecolor);
        _lblbottombg.setColor(_pagecolor);

        _csectioncolor.setColor(_sectioncolor);
        _cnumbercolor.setColor(_numbercolor);
        _ctitlecolor.setColor(_titlecolor);
        _cartistcolor.setColor(_artistcolor);

        _csectionbackground.setColor(_sectionbackground);
        _cnumberbackground.setColor(_numberbackground);
        _ctitlebackground.setColor(_titlebackground);
        _cartistbackground.setColor(_artistbackground);

        _ctopleftcolor.setColor(_topleftcolor);
        _ctopcentercolor.setColor(_topcentercolor);
        _ctoprightcolor.setColor(_toprightcolor);
        _cbottomcentercolor.setColor(_bottomcentercolor);
        _cbottomrightcolor.setColor(_bottomrightcolor);

        _ctopbgcolor.setColor(_topbgcolor);
        _cbottombgcolor.setColor(_bottombgcolor);

        _seekopacitytop.setValue(_topopacity);
        _seekopacitybottom.setValue(_bottomopacity);

        // Artist mode has no separate artist style, so the artist style labels are disabled and
        // the not-applicable label is shown.
        if (_optionpage.equals("artist")) {
            _lblartistna.setVisible(true);
            // the artist column takes the title background
            _artistbackground = _titlebackground;
            _cartistbackground.setColor(_artistbackground);
            _lblartist.setEnabled(false);
            _lblsizeartist.setEnabled(false);
        } else {
            _lblartistna.setVisible(false);
            _lblartist.setEnabled(true);
            _lblsizeartist.setEnabled(true);
        }

        _spntopleftsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spntopcentersize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spntoprightsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spnbottomcentersize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20"}));
        _spnbottomrightsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20"}));

        _spnpaper.AddAll(Common.ArrayToList(new String[]{"A4 (8.3x11.7 in)", "Letter (8.5x11 in)", "Long (8.5x13 in)", "Legal (8.5x14 in)"}));
        _spnmargins.AddAll(Common.ArrayToList(new String[]{"0.20 in", "0.25 in", "0.30 in", "0.40 in", "0.50 in"}));

        // The stored paper index defaults to 3, Legal, and the margin index to 1, 0.25 in.
        // _setspinnerindex resets an index that is out of range to 0.
        _setspinnerindex(_spnpaper, (int) BA.ObjectToNumber(main._prefsstore._getdefault("spnPaper", 3)));
        _setspinnerindex(_spnmargins, (int) BA.ObjectToNumber(main._prefsstore._getdefault("spnMargins", 1)));

        // Artist mode gets a fourth choice and selects it (index 2 is 4); other groupings select
        // 3. _setpage reads this spinner when a build starts.
        _spncolumns.AddAll(Common.ArrayToList(new String[]{"2", "3"}));
        if (_optionpage.equals("artist")) {
            _spncolumns.Add("4");
        }
        if (_optionpage.equals("artist")) {
            _spncolumns.setSelectedIndex(2);
        } else {
            _spncolumns.setSelectedIndex(1);
        }
        _chkmirror.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkMirror", defaultUnchecked)));

        _edttopcenter.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._currentpage.Name));

        // A leftover pdf.pdf that was never saved keeps Save enabled, under the name SONGBOOK.
        if (File.Exists(_dirpath, "pdf.pdf")) {
            _btnsave.setEnabled(true);
            _filename = "SONGBOOK";
        }

        switch (BA.switchObjectToInt(_optionpage, "artist", "user content", "category", "release", "user list")) {
            case 0: {
                _edttopleft.setText(BA.ObjectToCharSequence("Artists"));
                break;
            }
            case 1: {
                _edttopleft.setText(BA.ObjectToCharSequence("User content"));
                break;
            }
            case 2: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._choosebylevel(ba, _selecteditems.getSize(), "Category", "Categories")));
                break;
            }
            case 3: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._choosebylevel(ba, _selecteditems.getSize(), "Release", "Releases")));
                break;
            }
            case 4: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._choosebylevel(ba, _selecteditems.getSize(), "User list", "User lists")));
                break;
            }
        }

        _usercontenttop = _chkincludeusercontent.getTop();
        _typestop = _pnltypes.getTop();
        _bottompanelheight = _scvbottom.getPanel().getHeight();

        // header and footer pictures; a missing file only sets the flag
        try {
            // Each slot is loaded on its own, so a missing or unreadable file only sets its own
            // error flag and leaves the other three slots working.
            topLeftError = false;
            topLeftBitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopLeft");
            _imgtopleft.setBitmap(topLeftBitmap.Resize(_imgtopleft.getWidth(), _imgtopleft.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            topLeftError = true;
            Common.LogImpl("688146072", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            topCenterError = false;
            topCenterBitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopCenter");
            _imgtopcenter.setBitmap(topCenterBitmap.Resize(_imgtopcenter.getWidth(), _imgtopcenter.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            topCenterError = true;
            Common.LogImpl("688146080", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            topRightError = false;
            topRightBitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopRight");
            _imgtopright.setBitmap(topRightBitmap.Resize(_imgtopright.getWidth(), _imgtopright.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            topRightError = true;
            Common.LogImpl("688146088", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            bottomCenterError = false;
            bottomCenterBitmap = Common.LoadBitmap(File.getDirInternal(), "imgBottomCenter");
            _imgbottomcenter.setBitmap(bottomCenterBitmap.Resize(_imgbottomcenter.getWidth(), _imgbottomcenter.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            bottomCenterError = true;
            Common.LogImpl("688146096", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // One list item per entry in main._fontmap; items are built by ulvP_LayoutCreator and
        // filled by ulvP_ContentFiller.
        _ulvp.AddLayout("PPP", "ulvP_LayoutCreator", "ulvP_ContentFiller", Common.DipToCurrent(70), true);
        _ulvp.BulkAddItems(main._fontmap.getSize(), "PPP", 0);

        // Fonts follow the bold checkboxes: getBolds sets them, loadFontNames reads the names,
        // then loadFonts and _setfonts run.
        _setlabelcolors();
        getBolds();
        loadFontNames();
        loadFonts();
        _setfonts();
        _loadspinnerselections();

        // All three sizes range from 11 to 15 with a default of 13; the stored value is used as it
        // is, without clamping.
        _registersize("number", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintNumber", 13)), 13);
        _registersize("title", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintTitle", 13)), 13);
        _registersize("artist", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintArtist", 13)), 13);

        _lblsizenumber.setText(BA.ObjectToCharSequence(Integer.valueOf(_sizenumber.currentSize)));
        _lblsizetitle.setText(BA.ObjectToCharSequence(Integer.valueOf(_sizetitle.currentSize)));
        _lblsizeartist.setText(BA.ObjectToCharSequence(Integer.valueOf(_sizeartist.currentSize)));

        // The image checkboxes are set last; their handlers show or hide the image previews and
        // store the value again.
        _chkimgtopleft.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopLeft", defaultUnchecked)));
        _chkimgtopcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopCenter", defaultUnchecked)));
        _chkimgtopright.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopRight", defaultUnchecked)));
        _chkimgbottomcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgBottomCenter", defaultUnchecked)));
        return "";
    }
    
    public String _selectedfontkey = "";
    public String _sampletext = "";

/**
 * A new margin choice rebuilds the one-page preview straight away through _refreshpreview.
 */
public  String  _spnmargins_itemclick(int _position,Object _value) throws Exception{
_refreshpreview();
return "";
}
public  String  _spnpaper_itemclick(int _position,Object _value) throws Exception{
_refreshpreview();
return "";
}
/**
 * Fills one font list item: view 0 shows the font name and view 1 a sample in that font. The item
 * panel's tag keeps the name for _ulvp_itemclick.
 */
public  String  _ulvp_contentfiller(long _index,String _value,anywheresoftware.b4a.objects.PanelWrapper _panel,int _itemwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lapl = null;
anywheresoftware.b4a.objects.LabelWrapper _pang = null;
String _fontname = "";
_lapl = new anywheresoftware.b4a.objects.LabelWrapper();
_lapl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_pang = new anywheresoftware.b4a.objects.LabelWrapper();
_pang = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_fontname = BA.ObjectToString(main._fontmap.GetKeyAt((int) (_index)));
_lapl.setText(BA.ObjectToCharSequence(_fontname));
// highlight the currently selected font
if ((_fontname).equals(_selectedfontkey)) { 
_panel.setColor(0xFF00821C);
 }else {
_panel.setColor(0xFF323232);
 };
_panel.setTag((Object)(_fontname));
// the number label only shows digits as its sample
if ((_clickedlabeltag).equals("number")) { 
_pang.setText(BA.ObjectToCharSequence("0123456789"));
 }else {
_pang.setText(BA.ObjectToCharSequence(_sampletext));
 };
// The sample typeface is loaded on every fill, never bold.
_pang.setTypeface((android.graphics.Typeface)(loadTypeface(_fontname,false).getObject()));
return "";
}
/**
 * Applies the chosen font to the element that opened the list and keeps its name for
 * _saveSettings. The bold flag follows that element's checkbox, as in loadFonts.
 */
public  String  _ulvp_itemclick(long _index,int _value,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
String _fontname = "";
Common.LogImpl("692143617","ulvP_ItemClick",0);
_fontname = BA.ObjectToString(_panel.getTag());
Common.LogImpl("692143625","clickedLabelTag: "+_clickedlabeltag,0);
// store the chosen font for the label that opened the font list
switch (BA.switchObjectToInt(_clickedlabeltag,"number","title","artist","header","topleft","topcenter","topright","bottomcenter","bottomright")) {
case 0: {
typeface = loadTypeface(_fontname,_chknumber.getChecked());
numberFontName = _fontname;
 break; }
case 1: {
titleTypeface = loadTypeface(_fontname,false);
titleFontName = _fontname;
 break; }
case 2: {
artistTypeface = loadTypeface(_fontname,false);
artistFontName = _fontname;
 break; }
case 3: {
_font = loadTypeface(_fontname,true);
sectionFontName = _fontname;
 break; }
case 4: {
_fonttopleft = loadTypeface(_fontname,_chktopleft.getChecked());
topLeftFontName = _fontname;
 break; }
case 5: {
_fonttopcenter = loadTypeface(_fontname,_chktopcenter.getChecked());
topCenterFontName = _fontname;
 break; }
case 6: {
_fonttopright = loadTypeface(_fontname,_chktopright.getChecked());
topRightFontName = _fontname;
 break; }
case 7: {
_fontbottomcenter = loadTypeface(_fontname,_chkbottomcenter.getChecked());
bottomCenterFontName = _fontname;
 break; }
case 8: {
_fontbottomright = loadTypeface(_fontname,_chkbottomright.getChecked());
bottomRightFontName = _fontname;
 break; }
default:
 break;
}
;
_pnlfonts.setVisible(false);
// loadFonts then reloads all nine typefaces from the stored names, so the one just loaded here is
// loaded again.
loadFonts();
_setfonts();
return "";
}
/**
 * Each font item uses the itemfonts layout, whose first two views the content filler reads as
 * labels.
 */
public  String  _ulvp_layoutcreator(String _name,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
_panel.LoadLayout("itemfonts",ba);
return "";
}
/**
 * Stores the sender first so that Sender works inside the called sub. Only B4XPAGE_CREATED is
 * dispatched here, with the root view; any other name gets SubNotFound.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub,"B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Each image button only sets the slot name, which the chooser result later uses as the file name.
 */
public  String  _btnimgbottomcenter_click() throws Exception{
_chooseimage("imgBottomCenter");
return "";
}
public  String  _btnimgtopcenter_click() throws Exception{
_chooseimage("imgTopCenter");
return "";
}
public  String  _btnimgtopright_click() throws Exception{
_chooseimage("imgTopRight");
return "";
}
/**
 * No body; ResumableSub_btnSave_Click receives the complete event through WaitFor.
 */
public  void  _complete(boolean _result) throws Exception{
}
public  String  _edthex_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
/**
 * No body; the resumable subs receive msgbox_result through WaitFor.
 */
public  void  _msgbox_result(int _res) throws Exception{
}
/**
 * These touch handlers do nothing beyond returning.
 */
public  String  _pnlad_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlbottom_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlbottomcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlcolor_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlfonts_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlhexinner_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgbottomcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopleft_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopright_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlpnccolorbackground_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlsizeinner_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltop_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopleft_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopright_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltypes_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _noop() throws Exception{
return "";
}

    /**
     * Set once the close request has closed the page and cleared its views.
     */
    public boolean _closed = false;
    public boolean _adhidden = false;

    public b4xpages _pages = null;

    /**
     * Handles Back or a close request one layer at a time. Each call closes the topmost open
     * overlay and returns false to keep the page. Only when nothing is open, and after a confirmed
     * discard of an unsaved PDF, does it close the page and return true.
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
                        // The size panel is checked first, then the fonts panel; each returns
                        // false after hiding only that panel.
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
                        // A picker closed by touch leaves this flag set, and the next request only
                        // clears it.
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
                        // With the picker open, the hex box is closed first if it is showing;
                        // otherwise the picker itself is closed.
                        if (parent._pnlpicker.getVisible()) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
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
                        // While the ad panel is up the page stays open. During the ad wait the
                        // panel is hidden and _adhidden is set; during the status display nothing
                        // changes.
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
                        // An unsaved pdf.pdf needs confirmation. Cancel keeps the page and the
                        // file, while Ok deletes the file and goes on to close.
                        if (Common.File.Exists(parent._dirpath, "pdf.pdf")) {
                            state = 26;
                        }
                        break;
                    case 26:
                        state = 27;
                        // Any result other than Ok, including dismissing the dialog, keeps the
                        // page open.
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
                        Common.File.Delete(parent._dirpath, "pdf.pdf");
                        break;
                    case 31:
                        state = -1;
                        // The page is closed first and its views are removed afterwards; _closed
                        // marks this instance as finished.
                        b4xpages._closepage(ba, parent);
                        parent._closed = true;
                        parent._rootview.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }

        }
    }

    /**
     * Checks the six-digit hex text from the hex box and, if it is valid, makes it the picker
     * colour and stores it. Invalid input shows a message, puts the text back (possibly
     * shortened), reopens the keyboard and ends the sub there, so nothing is stored.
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
                            // The text is trimmed, uppercased and stripped of spaces, so 00 ff 00
                            // is accepted as 00FF00.
                            _text = BA.ObjectToString(parent._edthex.getText().trim().toUpperCase()).replace(" ", "");
                            _len = _text.length();
                            break;
                        case 1:
                            state = 10;
                            // Longer text is cut to six digits but still reported as invalid;
                            // shorter text is reported unchanged.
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
                            parent._ime.ShowKeyboard(parent._edthex.getObject());
                            return;
                        case 10:
                            state = 11;
                            _charnotfound = false;
                            _valids = new anywheresoftware.b4a.objects.collections.List();
                            // The list holds uppercase letters only, which is why the text was
                            // uppercased first.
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
                            // The first character not in the list ends the loop at once.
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
                            parent._ime.ShowKeyboard(parent._edthex.getObject());
                            return;
                        case 21:
                            state = 22;
                            // The six digits become an opaque colour: 0xff followed by 00FF00
                            // reads as 0xFF00FF00.
                            _ss = "0xff" + _text;
                            break;
                        case 22:
                            state = 27;
                            // catchState 26 sends a parse failure to the error message state
                            // instead of letting it escape.
                            catchState = 26;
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
                            // ToHexString of an opaque colour has eight digits, as _sethex needs;
                            // the picker, the stored setting and the closing of the hex box then
                            // follow.
                            _newh = Common.Bit.ToHexString(parent._currentcolor);
                            _len = _newh.length();
                            Common.LogImpl("695420467", "currentSelectedColorInt: " + BA.NumberToString(parent._currentcolor) + "  newH: " + _newh, 0);
                            parent._pnlcolor.setColor(parent._currentcolor);
                            parent._sethex(_newh);
                            parent._setselectedcolor(parent._currentcolor);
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


    public boolean _printing = false;

    /**
     * Upload helper for Save. It is created in _class_globals and initialized again each time Save
     * runs.
     */
    public filehandler _filehandler = null;

    /**
     * Builds the PDF for the title and user content groupings. The chosen types' songs are copied
     * into forprint, the sub may wait for an ad, and pages are then filled column by column and
     * slot by slot, with a section header each time the first-letter group changes. Each slot
     * yields twice so the status text stays live. The loop ends at the last song, after one page
     * in preview mode, or when less than 50 MB of heap is left.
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

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            Common.LogImpl("689128961","createPage",0);
                            Common.LogImpl("689128962","lstInclude.Size: "+BA.NumberToString((parent.selectedTypes.getSize())),0);
                            continue;
                        case 1:
                            this.state = 4;
                            // With no type selected, the view scrolls to the type list and the
                            // build stops before touching the database.
                            if (parent.selectedTypes.getSize()<1) {
                                this.state = 3; }
                            continue;
                        case 3:
                            this.state = 4;
                            parent._scvbottom.setScrollPosition(parent._pnltypes.getTop()+Common.DipToCurrent((int) (20)));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),BA.ObjectToCharSequence("Error"),ba);
                            return;
                        case 4:
                            this.state = 5;
                            Common.LogImpl("689128968","xxxxxxxxlstInclude.Size: "+BA.NumberToString((parent.selectedTypes.getSize())),0);
                            _lstargs = new String[parent.selectedTypes.getSize()];
                            // Every argument starts empty, and each selected type fills its slot
                            // below.
                            Arrays.fill(_lstargs,"");
                            // The seventh selected column, a one-character substring built around
                            // ut._decoratetext, is inserted as firstchar in forprint.
                            _query = "SELECT DISTINCT number, title, artist, category, type, release, substr("+ut._decoratetext(ba,"title")+", 1, 1) FROM "+parent._tablename+" WHERE (";
                            continue;
                        case 5:
                            this.state = 10;
                            if (parent._optionpage.equals("category")) {
                                this.state = 7; }
                            continue;
                        case 7:
                            this.state = 10;
                            _query = "SELECT DISTINCT number, title, artist, category, type, release FROM "+parent._tablename+" WHERE (";
                            continue;
                        case 10:
                            this.state = 11;
                            continue;
                        case 11:
                            this.state = 20;
                            this.step12 = 1;
                            limit12 = (int) (parent.selectedTypes.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 129;
                            if (true) break;
                            continue;
                        case 13:
                            this.state = 14;
                            // Each type adds type = ? OR. The trailing OR is removed once ORDER BY
                            // is appended, leaving for example ( type = ? OR  type = ? ) ORDER BY.
                            _query = _query+" type = ? OR ";
                            _lstargs[_i] = BA.ObjectToString(parent.selectedTypes.Get(_i));
                            continue;
                        case 14:
                            this.state = 19;
                            // The entry main._lasterror goes back to an empty string so that it
                            // matches rows stored with an empty type.
                            if (_lstargs[_i].equals(main._lasterror)) {
                                this.state = 16; }
                            continue;
                        case 16:
                            this.state = 19;
                            _lstargs[_i] = "";
                            continue;
                        case 19:
                            this.state = 130;
                            if (true) break;
                            continue;
                        case 20:
                            this.state = 21;
                            _query = _query+"ORDER BY "+ut._decoratetext(ba,"title")+main._storagekey;
                            continue;
                        case 21:
                            this.state = 32;
                            // Title follows the include checkbox and user content keeps only user
                            // content rows; other values reach only the plain clean-up in state
                            // 32.
                            switch (BA.switchObjectToInt(parent._optionpage,"title","user content")) {
                                case 0: {
                                    this.state = 23;
                                    continue;
                                }
                                case 1: {
                                    this.state = 31;
                                    continue;
                                }
                            }
                            continue;
                        case 23:
                            this.state = 24;
                            if (true) break;
                            continue;
                        case 24:
                            this.state = 29;
                            if (parent._chkincludeusercontent.getChecked()) {
                                this.state = 26; }
                            else {
                                this.state = 28; }
                            continue;
                        case 26:
                            this.state = 29;
                            _query = _query.replace("OR ORDER BY",") ORDER BY");
                            continue;
                        case 28:
                            this.state = 29;
                            _query = _query.replace("OR ORDER BY",") AND release != 'user content' ORDER BY");
                            continue;
                        case 29:
                            this.state = 32;
                            if (true) break;
                            continue;
                        case 31:
                            this.state = 32;
                            _query = _query.replace("OR ORDER BY",") AND release = 'user content' ORDER BY");
                            continue;
                        case 32:
                            this.state = 33;
                            _query = _query.replace("OR ORDER",") ORDER");
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
                            parent._pnlloadad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.True);
                            parent._prg2.setVisible(Common.False);
                            parent._pnlad.setVisible(Common.True);
                            // Sleep(0) lets the Please wait panel draw before the table copy,
                            // which runs in state 131.
                            Common.Sleep(ba,this,0);
                            this.state = 131;
                            return;
                        case 33:
                            this.state = 36;
                            if (parent._cursor.getRowCount()==0) {
                                this.state = 35; }
                            continue;
                        case 35:
                            this.state = 36;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"),Common.False);
                            return;
                        case 36:
                            this.state = 37;
                            Common.LogImpl("689129009","DevScale: "+BA.NumberToString(parent._devscale),0);
                            Common.LogImpl("689129011","initialextSize: "+BA.NumberToString(parent._initialtextsize),0);
                            parent._papersize = parent._spnpaper.getSelectedItem();
                            // _setpage then replaces this with the value from the columns spinner.
                            parent._columncount = 3;
                            parent._pdfdocument.Initialize();
                            parent._setpage();
                            // Bottom of the last row slot, which _drawcell uses for the background
                            // fills; for example, 62 + 36 × 19 = 746.
                            parent._bottomy = (int) (parent._originy+(parent._rowspercolumn*parent._rowheight));
                            _curposition = (int) (0) ;
                            _thisasc = (int) (0) ;
                            _thischar = "";
                            _lastchar = "";
                            parent._pagecount = parent.getTotalPages();
                            continue;
                        case 37:
                            this.state = 47;
                            // The ad and the wait loop run only for non-premium users whose
                            // main._currentposition is at least _adthreshold.
                            if (main._isbusy==Common.False && (main._currentposition>=parent._adthreshold)) {
                                this.state = 39; }
                            continue;
                        case 39:
                            this.state = 40;
                            parent._adloaded = Common.False;
                            parent._adview.LoadAd();
                            parent._pnlad.setVisible(Common.True);
                            parent._pnlstatus.setVisible(Common.False);
                            parent._pnlloadad.setVisible(Common.True);
                            continue;
                        case 40:
                            this.state = 43;
                            // wait until the ad is done or the user stops
                            if (main._currentposition>parent._adthreshold && (parent._iscancelled==Common.False) && parent._adloaded==Common.False) {
                                this.state = 42; }
                            continue;
                        case 42:
                            this.state = 40;
                            Common.Sleep(ba,this,(int) (1000));
                            this.state = 132;
                            return;
                        case 43:
                            this.state = 46;
                            // Cancel during the wait ends the build here and clears the flag for
                            // the next one.
                            if (parent._iscancelled) {
                                this.state = 45; }
                            continue;
                        case 45:
                            this.state = 46;
                            parent._iscancelled = Common.False;
                            return;
                        case 46:
                            this.state = 47;
                            if (true) break;
                            continue;
                        case 47:
                            this.state = 48;
                            parent._pnlad.setVisible(Common.True);
                            parent._iscancelled = Common.False;
                            _endreached = Common.False;
                            _currentpage = (int) (1) ;
                            parent._pnlloadad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.True);
                            continue;
                        case 48:
                            this.state = 53;
                            if (parent._previewmode) {
                                this.state = 50; }
                            else {
                                this.state = 52; }
                            continue;
                        case 50:
                            this.state = 53;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview"+"\n"+"Please wait..."));
                            if (true) break;
                            continue;
                        case 52:
                            this.state = 53;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF"+"\n"+"Please wait..."));
                            if (true) break;
                            continue;
                        case 53:
                            this.state = 54;
                            parent._prg2.setVisible(Common.False);
                            // Reflection reaches java.lang.Runtime so the heap can be checked
                            // after each page.
                            _ref = new Reflection();
                            _maxmem = (int) (0) ;
                            _usedmem = (int) (0) ;
                            _remainingmem = (int) (0) ;
                            _outofmem = false;
                            continue;
                        case 54:
                            this.state = 123;
                            if (Common.Not(_endreached)) {
                                this.state = 56; }
                            continue;
                        case 56:
                            this.state = 57;
                            Common.LogImpl("689129066","currentPage: "+BA.NumberToString(_currentpage),0);
                            continue;
                        case 57:
                            this.state = 62;
                            if (Common.Not(parent._previewmode)) {
                                this.state = 59; }
                            continue;
                        case 59:
                            this.state = 62;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page "+BA.NumberToString(_currentpage)+"/"+BA.NumberToString(parent._pagecount)+"\n"+"Please wait."));
                            if (true) break;
                            continue;
                        case 62:
                            this.state = 63;
                            // Each page gets a fresh canvas, painted in the page colour before the
                            // cell backgrounds.
                            parent._pdfdocument.StartPage(parent._pagewidth,parent._pageheight);
                            parent._canvas = parent._pdfdocument.getCanvas();
                            parent._canvas.DrawColor(parent._pagecolor);
                            continue;
                        case 63:
                            this.state = 66;
                            this.step91 = 1;
                            limit91 = (int) (parent._columncount-1);
                            _ic = (int) (0) ;
                            this.state = 133;
                            if (true) break;
                            continue;
                        case 65:
                            this.state = 134;
                            // All cell backgrounds of every column are painted first, so row
                            // frames and text go on top of them.
                            parent._drawcell((int) (0),parent._numberbackground,_ic);
                            parent._drawcell((int) (1),parent._titlebackground,_ic);
                            parent._drawcell((int) (2),parent._artistbackground,_ic);
                            continue;
                        case 66:
                            this.state = 67;
                            // The column index restarts at 0 on each page; _cp only counts the
                            // column passes.
                            parent._columnindex = (int) (0);
                            continue;
                        case 67:
                            this.state = 108;
                            this.step97 = 1;
                            limit97 = parent._columncount;
                            _cp = (int) (1) ;
                            this.state = 135;
                            if (true) break;
                            continue;
                        case 69:
                            this.state = 70;
                            if (true) break;
                            continue;
                        case 70:
                            this.state = 107;
                            this.step98 = 1;
                            limit98 = (int) (parent._rowspercolumn-1);
                            _i = (int) (0) ;
                            this.state = 137;
                            if (true) break;
                            continue;
                        case 72:
                            this.state = 73;
                            // States 72, 139 and 140 sleep twice before positioning the cursor,
                            // which gives the message loop two turns for every slot.
                            Common.Sleep(ba,this,(int) (0));
                            this.state = 139;
                            return;
                        case 73:
                            this.state = 106;
                            if (_endreached) {
                                this.state = 75; }
                            else {
                                this.state = 77; }
                            continue;
                        case 75:
                            this.state = 106;
                            // After the last song, the remaining slots get empty rows: frames
                            // only, because the freshly initialized row has no text.
                            parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+(parent._rowheight*_i),Common.False);
                            if (true) break;
                            continue;
                        case 77:
                            this.state = 78;
                            if (true) break;
                            continue;
                        case 78:
                            this.state = 83;
                            this.catchState = 82;
                            this.state = 80;
                            continue;
                        case 80:
                            this.state = 83;
                            this.catchState = 82;
                            // If the read fails, state 82 draws the row as it stands and moves on
                            // to the next slot.
                            parent._currentrow.Title = parent._cursor.GetString("title");
                            continue;
                        case 82:
                            this.state = 83;
                            this.catchState = 0;
                            Common.LogImpl("689129092","over...",0);
                            parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+(parent._rowheight*_i),Common.False);
                            this.state = 138;
                            if (true) break;
                            continue;
                        case 83:
                            this.state = 84;
                            this.catchState = 0;
                            // firstchar comes from the insert or, when that left it empty, from
                            // the title's first character.
                            _thischar = parent._cursor.GetString("firstchar");
                            _thischar = _thischar.toLowerCase();
                            _thisasc = (int) (Common.Asc(BA.ObjectToChar(_thischar)));
                            continue;
                        case 84:
                            this.state = 91;
                            // letters past 'z' are grouped as non-English, anything before 'a' under '#'
                            if (_thisasc>122) {
                                this.state = 86; }
                            else if (_thisasc>=97) {
                                this.state = 88; }
                            else {
                                this.state = 90; }
                            continue;
                        case 86:
                            this.state = 91;
                            _thischar = "Non-English";
                            continue;
                        case 88:
                            this.state = 91;
                            continue;
                        case 90:
                            this.state = 91;
                            _thischar = "#";
                            if (true) break;
                            continue;
                        case 91:
                            this.state = 100;
                            // A new group draws its header in this slot without consuming the
                            // song, so the same song is read again in the next slot.
                            if (_thischar.equals(_lastchar)==Common.False) {
                                this.state = 93; }
                            else {
                                this.state = 95; }
                            continue;
                        case 93:
                            this.state = 100;
                            _lastchar = _thischar;
                            parent._drawgenre(_lastchar.toUpperCase(),parent._columnstart[parent._columnindex],parent._originy+(parent._rowheight*_i));
                            if (true) break;
                            continue;
                        case 95:
                            this.state = 96;
                            parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                            parent._currentrow.Artist = parent._cursor.GetString("artist");
                            continue;
                        case 96:
                            this.state = 99;
                            // Semicolons become commas only when the artist has no comma yet: A; B
                            // prints as A, B, while A, B; C is left as it is.
                            if (parent._currentrow.Artist.contains(",")==Common.False) {
                                this.state = 98; }
                            continue;
                        case 98:
                            this.state = 99;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";",",");
                            if (true) break;
                            continue;
                        case 99:
                            this.state = 100;
                            parent._currentrow.Typ = parent._cursor.GetString("type");
                            parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+(parent._rowheight*_i),Common.False);
                            _curposition = (int) (_curposition+1);
                            if (true) break;
                            continue;
                        case 100:
                            this.state = 105;
                            // _curposition past the last index marks the end, and the rest of the
                            // page is filled with empty rows.
                            if (_curposition>(parent._cursor.getRowCount()-1)) {
                                this.state = 102; }
                            continue;
                        case 102:
                            this.state = 105;
                            _endreached = Common.True;
                            if (true) break;
                            continue;
                        case 105:
                            this.state = 106;
                            if (true) break;
                            continue;
                        case 106:
                            this.state = 138;
                            if (true) break;
                            continue;
                        case 107:
                            this.state = 136;
                            parent._columnindex = (int) (parent._columnindex+1);
                            if (true) break;
                            continue;
                        case 108:
                            this.state = 109;
                            // The bands and the page number are drawn last, over the table.
                            parent._setpagenumber(_currentpage);
                            parent._pdfdocument.FinishPage();
                            continue;
                        case 109:
                            this.state = 114;
                            // a preview holds only the first page
                            if (parent._previewmode) {
                                this.state = 111; }
                            continue;
                        case 111:
                            this.state = 114;
                            _endreached = Common.True;
                            if (true) break;
                            continue;
                        case 114:
                            this.state = 115;
                            if (true) break;
                            continue;
                        case 115:
                            this.state = 122;
                            if (_endreached==Common.False) {
                                this.state = 117; }
                            continue;
                        case 117:
                            this.state = 118;
                            // The remaining heap is maxMemory minus totalMemory, in bytes, and is
                            // converted to megabytes in the comparison below.
                            _ref.Target = _ref.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(Common.Null),(String[])(Common.Null));
                            _maxmem = (int) (BA.ObjectToNumber(_ref.RunMethod("maxMemory")));
                            _usedmem = (int) (BA.ObjectToNumber(_ref.RunMethod("totalMemory")));
                            _remainingmem = (int) (_maxmem-_usedmem);
                            continue;
                        case 118:
                            this.state = 121;
                            // stop when less than 50 MB of heap is left
                            if (((double)(_remainingmem))/(double)1048576<50) {
                                this.state = 120; }
                            continue;
                        case 120:
                            this.state = 121;
                            _outofmem = Common.True;
                            this.state = 123;
                            if (true) break;
                            continue;
                        case 121:
                            this.state = 122;
                            if (true) break;
                            continue;
                        case 122:
                            this.state = 54;
                            // The page number advances after every page, whether or not the loop
                            // goes on.
                            _currentpage+=1;
                            if (true) break;
                            continue;
                        case 123:
                            this.state = 128;
                            if (_outofmem==Common.False) {
                                this.state = 125; }
                            else {
                                this.state = 127; }
                            continue;
                        case 125:
                            this.state = 128;
                            // A normal end passes the document to _final. Running out of memory
                            // closes the document, hides the status panel and disables Save.
                            parent._final();
                            if (true) break;
                            continue;
                        case 127:
                            this.state = 128;
                            parent._pdfdocument.Close();
                            parent._pnlad.setVisible(Common.False);
                            parent._btnsave.setEnabled(Common.False);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),BA.ObjectToCharSequence("Out of memory!"),ba);
                            if (true) break;
                            continue;
                        case 128:
                            this.state = -1;
                            if (true) break;
                            continue;
                        case 129:
                            this.state = 20;
                            if ((this.step12 > 0 && _i <= limit12) || (this.step12 < 0 && _i >= limit12)) {
                                this.state = 13; }
                            continue;
                        case 130:
                            this.state = 129;
                            _i = (int) ((_i + 0 + this.step12));
                            continue;
                        case 131:
                            this.state = 33;
                            // copy the selected songs into a temporary table for printing
                            parent.database.ExecNonQuery("DROP TABLE IF EXISTS forprint");
                            parent.database.ExecNonQuery("CREATE TABLE forprint (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, firstchar TEXT DEFAULT '')");
                            parent.database.ExecNonQuery2("INSERT INTO forprint (number, title, artist, category, type, release, firstchar) "+_query,Common.ArrayToList(_lstargs));
                            // Rows whose seventh column came out empty get firstchar from the
                            // first character of the title.
                            parent.database.ExecNonQuery("UPDATE forprint SET firstchar = substr(title,1,1) WHERE firstchar = ''");
                            parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery("SELECT * FROM forprint"));
                            // Hiding _pnlad here briefly makes isPdfReady true; the ad or status
                            // panels are shown again in the next states.
                            parent._pnlad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.False);
                            continue;
                        case 132:
                            this.state = 40;
                            continue;
                        case 133:
                            this.state = 66;
                            if ((this.step91 > 0 && _ic <= limit91) || (this.step91 < 0 && _ic >= limit91)) {
                                this.state = 65; }
                            continue;
                        case 134:
                            this.state = 133;
                            _ic = (int) ((_ic + 0 + this.step91));
                            continue;
                        case 135:
                            this.state = 108;
                            if ((this.step97 > 0 && _cp <= limit97) || (this.step97 < 0 && _cp >= limit97)) {
                                this.state = 69; }
                            continue;
                        case 136:
                            this.state = 135;
                            _cp = (int) ((_cp + 0 + this.step97));
                            continue;
                        case 137:
                            this.state = 107;
                            if ((this.step98 > 0 && _i <= limit98) || (this.step98 < 0 && _i >= limit98)) {
                                this.state = 72; }
                            continue;
                        case 138:
                            this.state = 137;
                            _i = (int) ((_i + 0 + this.step98));
                            continue;
                        case 139:
                            this.state = 73;
                            Common.Sleep(ba,this,(int) (0));
                            this.state = 140;
                            return;
                        case 140:
                            this.state = 73;
                            parent._cursor.setPosition(_curposition);
                            parent._currentrow.Initialize();
                            continue;
                    }
                } catch (Exception e) {
                    // With no catch state active, the error leaves the sub; otherwise the recorded
                    // state handles it.
                    if (this.catchState == 0) throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
		}
	}

	/**
	 * Starts a full (non-preview) build. It first asks before discarding an unsaved pdf.pdf, stops
	 * if a build is still showing, saves the settings, takes the file name from the current page
	 * and calls the build sub for _optionpage.
	 */
	public static class ResumableSub_btnPrintGo_Click extends BA.ResumableSub {
		public ResumableSub_btnPrintGo_Click(pprint parent) {
			this.parent = parent;
		}
		pprint parent;
		int _result = 0;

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
					state = 10;
					// an older PDF that was never saved has to be confirmed before it is discarded
					if (parent.__c.File.Exists(parent._dirpath, "pdf.pdf")) {
						state = 3;
					}
					if (true)
						break;

				case 3:
					state = 4;
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Previously created PDF was not saved."
							+ "\n" + "\n" + "It will be discarded."),
							BA.ObjectToCharSequence("Unsaved PDF"), ("Ok"), ("Cancel"), (""),
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) (parent.__c.Null)),
							ba, true);
					state = 26;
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
					// Cancel leaves both the file and the Save button as they were.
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
					parent.__c.File.Delete(parent._dirpath, "pdf.pdf");
					parent._btnsave.setEnabled(false);
					if (true)
						break;

				case 10:
					state = 15;
					// isPdfReady is false while _pnlad is visible, that is, while a build or its
					// ad wait is on screen.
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
					// resetPrint clears the cancel flag and stores the current settings before the
					// build starts.
					parent.resetPrint();
					parent._printing = false;
					parent.getPrintTitle();
					if (true)
						break;

				case 16:
					state = 25;
					// Title and user content share createPage, and category and release share
					// createPageCategoryOrUpdate.
					switch (BA.switchObjectToInt(parent._optionpage, "artist",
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
					parent._createpageartist();
					if (true)
						break;

				case 20:
					state = 25;
					parent._createpage();
					if (true)
						break;

				case 22:
					state = 25;
					parent._createpagecategoryorupdate();
					if (true)
						break;

				case 24:
					state = 25;
					parent._createpageuserlist();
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

	/**
	 * Uploads pdf.pdf through _filehandler as _filename plus .pdf. On success the local file is
	 * deleted and Save disabled; on failure the file stays, so Save can be tried again.
	 */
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
					// A missing file also disables Save, so the button matches what is on disk.
					if (parent.__c.File.Exists(parent._dirpath, "pdf.pdf") == false) {
						state = 3;
					}
					if (true)
						break;

				case 3:
					state = 4;
					parent.__c.MsgboxAsync(BA.ObjectToCharSequence("File not found."),
							BA.ObjectToCharSequence("Error"), ba);
					parent._btnsave.setEnabled(false);
					return;
				case 4:
					state = 5;
					parent._filehandler._initialize(ba);
					// The upload's result arrives with the complete event as a boolean.
					parent.__c.WaitFor(
							"complete",
							ba,
							this,
							parent._filehandler
									.uploadFile(parent.__c.File
											.OpenInput(parent._dirpath, "pdf.pdf"),
											("application/pdf"), parent._filename + ".pdf"));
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
					// Only success removes the local copy and shows the toast.
					if (_success) {
						this.state = 7;
					}
					if (true)
						break;

				case 7:
					this.state = 8;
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

	/**
	 * Lowest main._currentposition at which a build waits for an ad. At its starting value of 0,
	 * the ad path is taken whenever main._isbusy is false, and the wait runs while the count stays
	 * above 0.
	 */
	public int _adthreshold = (int) 0;
	/**
	 * The document being built. Each build sub starts a new one with Initialize and adds pages
	 * with StartPage and FinishPage; _final or the out-of-memory path closes it.
	 */
	public PdfDocumentWrapper _pdfdocument = null;
	public float _devscale = 0.0F;
	public float _initialtextsize = 0.0F;
	/**
	 * Column currently being filled, 0 to _columncount - 1; it indexes _columnstart in every draw
	 * call of a page.
	 */
	public int _columnindex = 0;
	public String _papersize = "";
	/**
	 * Artist build. The chosen types' songs go into forartist ordered by solo and then title, each
	 * new solo value gets a header, and rows are drawn with _numbersonly true so the title spans
	 * the title and artist cells. Paging, the ad wait, the yields and the memory check follow
	 * createPage.
	 */
	public static class ResumableSub_createPageArtist extends BA.ResumableSub {

		public ResumableSub_createPageArtist(app.lcs.megabook.pprint parent) {
			this.parent = parent;
		}
		app.lcs.megabook.pprint parent;
		int limit10;
		int limit85;
		int limit91;
		int limit92;
		int step10;
		int step85;
		int step91;
		int step92;
		String[] _lstargs = null;
		String _query = "";
		int _i = 0;
		int _cp = 0;
		int _curposition = 0;
		int _thisasc = 0;
		String _thisartist = "";
		String _prevartist = "";
		boolean _endreached = false;
		int _currentpage = 0;
		Reflection _ref = null;
		int _maxmem = 0;
		int _usedmem = 0;
		int _remainingmem = 0;
		boolean _outofmem = false;
		int _ic = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("689391105","createPageArtist",0);
if (true) break;

case 1:
this.state = 4;
if (parent.selectedTypes.getSize()<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._scvbottom.setScrollPosition(parent._pnltypes.getTop()+Common.DipToCurrent(20));
Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),BA.ObjectToCharSequence("Error"),ba);
return;

case 4:
this.state = 5;
Common.LogImpl("689391111","xxxxxxxxlstInclude.Size: "+BA.NumberToString(parent.selectedTypes.getSize()),0);
_lstargs = new String[parent.selectedTypes.getSize()];
Arrays.fill(_lstargs,"");
// Eight columns are selected, the last an empty string, to match the eight columns named in the
// insert, so firstchar stays empty here.
_query = "SELECT DISTINCT number, title, artist, category, type, release, solo, '' FROM "+parent._tablename+" WHERE (";
if (true) break;

case 5:
this.state = 14;
this.step10 = 1;
limit10 = parent.selectedTypes.getSize()-1;
_i = 0;
this.state = 111;
if (true) break;

case 7:
this.state = 8;
_query = _query+" type = ? OR ";
_lstargs[_i] = BA.ObjectToString(parent.selectedTypes.Get(_i));
if (true) break;

case 8:
this.state = 13;
if (_lstargs[_i].equals(main._lasterror)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
_lstargs[_i] = "";
if (true) break;

case 13:
this.state = 112;
if (true) break;

case 14:
this.state = 15;
// Songs with the same solo value stay together, sorted by title within the group, both keys
// compared with COLLATE UNICODE.
_query = _query+"ORDER BY "+ut._decoratetext(ba,"solo")+" COLLATE UNICODE, "+ut._decoratetext(ba,"title")+" COLLATE UNICODE";
if (true) break;

case 15:
this.state = 24;
// Only artist sets state 17, where the include checkbox decides on user content; any other value
// gets only the plain clean-up in state 24.
switch (BA.switchObjectToInt(parent._optionpage,"artist")) {
case 0: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (parent._chkincludeusercontent.getChecked()) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_query = _query.replace("OR ORDER BY",") ORDER BY");
if (true) break;

case 22:
this.state = 23;
_query = _query.replace("OR ORDER BY",") AND release != 'user content' ORDER BY");
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 25;
_query = _query.replace("OR ORDER",") ORDER");
parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
parent._pnlloadad.setVisible(false);
parent._pnlstatus.setVisible(true);
parent._prg2.setVisible(false);
parent._pnlad.setVisible(true);
Common.Sleep(ba,this,0);
this.state = 113;
return;

case 113:
this.state = 25;
parent.database.ExecNonQuery("DROP TABLE IF EXISTS forartist");
parent.database.ExecNonQuery("CREATE TABLE forartist (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, solo TEXT, firstchar TEXT DEFAULT '')");
parent.database.ExecNonQuery2("INSERT INTO forartist (number, title, artist, category, type, release, solo, firstchar) "+_query,Common.ArrayToList(_lstargs));
parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery("SELECT * FROM forartist"));
parent._pnlad.setVisible(false);
parent._pnlstatus.setVisible(false);
if (true) break;

case 25:
this.state = 28;
if (parent._cursor.getRowCount()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"),false);
return;

case 28:
this.state = 29;
Common.LogImpl("689391146","DevScale: "+BA.NumberToString(parent._devscale),0);
Common.LogImpl("689391148","initialextSize: "+BA.NumberToString(parent._initialtextsize),0);
parent._papersize = parent._spnpaper.getSelectedItem();
parent._columncount = 3;
parent._pdfdocument.Initialize();
parent._setpage();
parent._bottomy = parent._originy+parent._rowspercolumn*parent._rowheight;
_curposition = 0;
_thisasc = 0;
_thisartist = "";
_prevartist = "";
parent._pagecount = parent.getTotalPagesArtist();
if (true) break;

case 29:
this.state = 39;
if (!main._isbusy && main._currentposition>=parent._adthreshold) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent._adloaded = false;
parent._adview.LoadAd();
parent._pnlad.setVisible(true);
parent._pnlstatus.setVisible(false);
parent._pnlloadad.setVisible(true);
if (true) break;

case 32:
// Wait for the ad before going on
this.state = 35;
if (main._currentposition>parent._adthreshold && !parent._iscancelled && !parent._adloaded) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 32;
Common.Sleep(ba,this,1000);
this.state = 114;
return;

case 114:
this.state = 32;
if (true) break;

case 35:
this.state = 38;
if (parent._iscancelled) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent._iscancelled = false;
return;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 40;
parent._pnlad.setVisible(true);
parent._iscancelled = false;
_endreached = false;
_currentpage = 1;
parent._pnlloadad.setVisible(false);
parent._pnlstatus.setVisible(true);
if (true) break;

case 40:
this.state = 45;
if (parent._previewmode) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview"+Common.CRLF+"Please wait..."));
if (true) break;

case 44:
this.state = 45;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF"+Common.CRLF+"Please wait..."));
if (true) break;

case 45:
this.state = 46;
parent._prg2.setVisible(false);
_ref = new Reflection();
_maxmem = 0;
_usedmem = 0;
_remainingmem = 0;
_outofmem = false;
if (true) break;

case 46:
this.state = 105;
if (Common.Not(_endreached)) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 54;
if (Common.Not(parent._previewmode)) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 54;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page "+BA.NumberToString(_currentpage)+"/"+BA.NumberToString(parent._pagecount)+"\nPlease wait."));
if (true) break;

case 54:
this.state = 55;
parent._pdfdocument.StartPage(parent._pagewidth,parent._pageheight);
parent._canvas = parent._pdfdocument.getCanvas();
parent._canvas.DrawColor(parent._pagecolor);
if (true) break;

case 55:
this.state = 58;
this.step85 = 1;
limit85 = parent._columncount-1;
_ic = 0;
this.state = 115;
if (true) break;

case 57:
this.state = 116;
parent._drawcell(0,parent._numberbackground,_ic);
parent._drawcell(1,parent._titlebackground,_ic);
parent._drawcell(2,parent._artistbackground,_ic);
if (true) break;

case 58:
this.state = 59;
parent._columnindex = 0;
if (true) break;

case 59:
this.state = 90;
this.step91 = 1;
limit91 = parent._columncount;
_cp = 1;
this.state = 117;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 89;
this.step92 = 1;
limit92 = parent._rowspercolumn-1;
_i = 0;
this.state = 119;
if (true) break;

case 64:
this.state = 65;
Common.Sleep(ba,this,0);
this.state = 121;
return;

case 65:
this.state = 88;
if (_endreached) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
this.state = 88;
// Empty rows after the last song also use the numbers-only layout.
parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+parent._rowheight*_i,true);
if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 75;
this.catchState = 74;
this.state = 72;
if (true) break;

case 72:
this.state = 75;
this.catchState = 74;
parent._currentrow.Artist = parent._cursor.GetString("solo");
// a song with no artist (NULL solo) is listed like one with an empty artist
if (parent._currentrow.Artist== null) parent._currentrow.Artist = "";
if (true) break;

case 74:
// Reading the row failed: draw it as it is and go on with the next one
this.state = 75;
this.catchState = 0;
Common.LogImpl("689391241","over...",0);
parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+parent._rowheight*_i,true);
this.state = 120;
if (true) break;

case 75:
this.state = 76;
this.catchState = 0;
_thisartist = parent._currentrow.Artist;
if (true) break;

case 76:
this.state = 87;
// A new solo value draws its header in this slot, and the song is drawn from the same row in the
// next slot.
if (!_thisartist.equals(_prevartist)) { 
this.state = 78;
}else {
this.state = 80;
}if (true) break;

case 78:
this.state = 87;
_prevartist = _thisartist;
// The header shows the artist in capitals, but the comparison is case-sensitive, so values that
// differ only in case get separate headers.
parent._drawgenre(parent._currentrow.Artist.toUpperCase(),parent._columnstart[parent._columnindex],parent._originy+parent._rowheight*_i);
if (true) break;

case 80:
this.state = 81;
// Only number, title and type are read here. Artist keeps the solo value but is not drawn in
// numbers-only rows.
parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
parent._currentrow.Title = parent._cursor.GetString("title");
parent._currentrow.Typ = parent._cursor.GetString("type");
parent._drawrow(parent._currentrow,parent._columnstart[parent._columnindex],parent._originy+parent._rowheight*_i,true);
_curposition++;
if (true) break;

case 81:
this.state = 86;
if (_curposition>parent._cursor.getRowCount()-1) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 86;
_endreached = true;
if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
this.state = 120;
if (true) break;

case 89:
this.state = 118;
parent._columnindex++;
if (true) break;

case 90:
this.state = 91;
parent._setpagenumber(_currentpage);
parent._pdfdocument.FinishPage();
// Unlike createPage, this sub advances the page number right after the page is finished.
_currentpage++;
if (true) break;

case 91:
this.state = 96;
if (parent._previewmode) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 96;
_endreached = true;
if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 104;
if (!_endreached) { 
this.state = 99;
}if (true) break;

case 99:
// Free heap in MB
this.state = 100;
_ref.Target = _ref.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[]) Common.Null,(String[]) Common.Null);
_maxmem = (int) BA.ObjectToNumber(_ref.RunMethod("maxMemory"));
_usedmem = (int) BA.ObjectToNumber(_ref.RunMethod("totalMemory"));
// Here the value is converted to megabytes before the comparison; 120 MB free gives 120, which is
// above the limit of 50.
_remainingmem = (int) ((_maxmem-_usedmem)/(double)1048576);
if (true) break;

case 100:
this.state = 103;
if (_remainingmem<50) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 103;
_outofmem = true;
this.state = 105;
if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
this.state = 46;
if (true) break;

case 105:
this.state = 110;
if (!_outofmem) { 
this.state = 107;
}else {
this.state = 109;
}if (true) break;

case 107:
this.state = 110;
parent._final();
if (true) break;

case 109:
this.state = 110;
parent._pdfdocument.Close();
parent._pnlad.setVisible(false);
parent._btnsave.setEnabled(false);
Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),BA.ObjectToCharSequence("Out of memory!"),ba);
if (true) break;

case 110:
this.state = -1;
if (true) break;

case 111:
this.state = 14;
if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) this.state = 7;
if (true) break;

case 112:
this.state = 111;
_i = _i + 0 + this.step10;
if (true) break;

case 115:
this.state = 58;
if ((this.step85 > 0 && _ic <= limit85) || (this.step85 < 0 && _ic >= limit85)) this.state = 57;
if (true) break;

case 116:
this.state = 115;
_ic = _ic + 0 + this.step85;
if (true) break;

case 117:
this.state = 90;
if ((this.step91 > 0 && _cp <= limit91) || (this.step91 < 0 && _cp >= limit91)) this.state = 61;
if (true) break;

case 118:
this.state = 117;
_cp = _cp + 0 + this.step91;
if (true) break;

case 119:
this.state = 89;
if ((this.step92 > 0 && _i <= limit92) || (this.step92 < 0 && _i >= limit92)) this.state = 64;
if (true) break;

case 120:
this.state = 119;
_i = _i + 0 + this.step92;
if (true) break;

case 121:
this.state = 65;
Common.Sleep(ba,this,0);
this.state = 122;
return;

case 122:
this.state = 65;
parent._cursor.setPosition(_curposition);
parent._currentrow.Initialize();
if (true) break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
}
}

/**
 * Category and release build. It reads from tempor, which _loadtemptable filled, orders by the
 * grouping column and then by title, and draws a header whenever the category or release changes.
 * Otherwise it follows createPage: optional ad wait, page loop with two yields per slot, the
 * one-page stop for previews and the memory check.
 */
public static class ResumableSub_createPageCategoryOrUpdate extends BA.ResumableSub {
int limit10;
int limit88;
int limit94;
int limit95;
int step10;
int step88;
int step94;
int step95;
String[] _lstargs = null;
String _query = "";
int _i = 0;
int _curposition = 0;
String _thisgenre = "";
String _prevgenre = "";
boolean _endreached = false;
int _currentpage = 0;
Reflection _ref = null;
int _maxmem = 0;
int _usedmem = 0;
int _remainingmem = 0;
boolean _outofmem = false;
int _ic = 0;
int _cp = 0;
pprint parent;

public ResumableSub_createPageCategoryOrUpdate(pprint parent) {
this.parent = parent;
}


        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (this.state != -1) {
                try {
                    switch (this.state) {
                        case 0:
                            this.state = 1;
                            Common.LogImpl("689194497", "createPageCategoryOrUpdate", 0);
                            break;

                        case 1:
                            this.state = 4;
                            if (parent.selectedTypes.getSize() < 1) {
                                this.state = 3;
                            }
                            break;

                        case 3:
                            this.state = 4;
                            parent._scvbottom.setScrollPosition(parent._pnltypes.getTop() + Common.DipToCurrent(20));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),
                                    BA.ObjectToCharSequence("Error"), ba);
                            return;

                        case 4:
                            this.state = 5;
                            Common.LogImpl("689194503",
                                    "xxxxxxxxlstInclude.Size: " + BA.NumberToString(parent.selectedTypes.getSize()), 0);
                            _lstargs = new String[parent.selectedTypes.getSize()];
                            Arrays.fill(_lstargs, "");
                            // tempor has six columns; the extra empty string makes seven to match
                            // the insert, so firstchar stays empty.
                            _query = "SELECT *, '' FROM tempor WHERE (";
                            break;

                        case 5:
                            this.state = 14;
                            this.step10 = 1;
                            this.limit10 = parent.selectedTypes.getSize() - 1;
                            _i = 0;
                            this.state = 149;
                            break;

                        case 149:
                            this.state = 14;
                            if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) {
                                this.state = 7;
                            }
                            break;

                        case 150:
                            this.state = 149;
                            _i = ((int) (0 + _i + step10));
                            break;

                        case 7:
                            this.state = 8;
                            _query = _query + " type = ? OR ";
                            _lstargs[_i] = BA.ObjectToString(parent.selectedTypes.Get(_i));
                            break;

                        case 8:
                            this.state = 13;
                            if (_lstargs[_i].equals(main._lasterror)) {
                                this.state = 10;
                            }
                            break;

                        case 10:
                            this.state = 13;
                            _lstargs[_i] = "";
                            break;

                        case 13:
                            this.state = 150;
                            break;

                        case 14:
                            this.state = 19;
                            switch (BA.switchObjectToInt(parent._optionpage, "category", "release")) {
                                case 0:
                                    this.state = 16;
                                    break;
                                case 1:
                                    this.state = 18;
                                    break;
                            }
                            break;

                        case 16:
                            this.state = 19;
                            _query = _query + "ORDER BY category, " + ut._decoratetext(ba, "title") + main._storagekey;
                            break;

                        case 18:
                            this.state = 19;
                            _query = _query + "ORDER BY release, " + ut._decoratetext(ba, "title") + main._storagekey;
                            break;

                        case 19:
                            this.state = 24;
                            if (parent._chkincludeusercontent.getChecked()) {
                                this.state = 21;
                            } else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            _query = _query.replace("OR ORDER BY", ") ORDER BY");
                            break;

                        case 23:
                            this.state = 24;
                            _query = _query.replace("OR ORDER BY", ") AND release != 'user content' ORDER BY");
                            break;

                        case 24:
                            this.state = 25;
                            _query = _query.replace("OR ORDER", ") ORDER");
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
                            parent._pnlloadad.setVisible(false);
                            parent._pnlstatus.setVisible(true);
                            parent._prg2.setVisible(false);
                            parent._pnlad.setVisible(true);
                            Common.Sleep(ba, this, 0);
                            this.state = 151;
                            return;

                        case 151:
                            this.state = 25;
                            parent.database.ExecNonQuery("DROP TABLE IF EXISTS forprint");
                            parent.database.ExecNonQuery("CREATE TABLE forprint (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, firstchar TEXT DEFAULT '')");
                            parent.database.ExecNonQuery2("INSERT INTO forprint (number, title, artist, category, type, release, firstchar) "
                                    + _query, Common.ArrayToList(_lstargs));
                            parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    parent.database.ExecQuery("SELECT * FROM forprint"));
                            parent._pnlad.setVisible(false);
                            parent._pnlstatus.setVisible(false);
                            Common.LogImpl("689194535", "========= ROWS TO PRINT: "
                                    + BA.NumberToString(parent._cursor.getRowCount()) + "\n" + _query, 0);
                            break;

                        case 25:
                            this.state = 28;
                            if (parent._cursor.getRowCount() == 0) {
                                this.state = 27;
                            }
                            break;

                        case 27:
                            this.state = 28;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"), false);
                            return;

                        case 28:
                            this.state = 29;
                            Common.LogImpl("689194542", "DevScale: " + BA.NumberToString(parent._devscale), 0);
                            Common.LogImpl("689194544", "initialextSize: " + BA.NumberToString(parent._initialtextsize), 0);
                            parent._papersize = parent._spnpaper.getSelectedItem();
                            parent._columncount = 3;
                            parent._pdfdocument.Initialize();
                            parent._setpage();
                            parent._bottomy = parent._originy + parent._rowspercolumn * parent._rowheight;
                            _curposition = 0;
                            _thisgenre = "";
                            _prevgenre = "";
                            // _gettotalpages counts its sections in forprint, which state 151 has
                            // just filled.
                            parent._pagecount = parent._gettotalpages();
                            break;

                        case 29:
                            this.state = 39;
                            if (!main._isbusy && main._currentposition >= parent._adthreshold) {
                                this.state = 31;
                            }
                            break;

                        case 31:
                            this.state = 32;
                            parent._adloaded = false;
                            parent._adview.LoadAd();
                            parent._pnlad.setVisible(true);
                            parent._pnlstatus.setVisible(false);
                            parent._pnlloadad.setVisible(true);
                            break;

                        case 32:
                            // wait for the ad unless the user leaves first
                            this.state = 35;
                            if (main._currentposition > parent._adthreshold && !parent._iscancelled && !parent._adloaded) {
                                this.state = 34;
                            }
                            break;

                        case 34:
                            this.state = 32;
                            Common.Sleep(ba, this, 1000);
                            this.state = 152;
                            return;

                        case 152:
                            this.state = 32;
                            break;

                        case 35:
                            this.state = 38;
                            if (parent._iscancelled) {
                                this.state = 37;
                            }
                            break;

                        case 37:
                            this.state = 38;
                            parent._iscancelled = false;
                            return;

                        case 38:
                            this.state = 39;
                            break;

                        case 39:
                            this.state = 40;
                            parent._pnlad.setVisible(true);
                            parent._iscancelled = false;
                            _endreached = false;
                            _currentpage = 1;
                            parent._pnlloadad.setVisible(false);
                            parent._pnlstatus.setVisible(true);
                            break;

                        case 40:
                            this.state = 45;
                            if (parent._previewmode) {
                                this.state = 42;
                            } else {
                                this.state = 44;
                            }
                            break;

                        case 42:
                            this.state = 45;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview" + "\n" + "Please wait..."));
                            break;

                        case 44:
                            this.state = 45;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF" + "\n" + "Please wait..."));
                            break;

                        case 45:
                            this.state = 46;
                            parent._prg2.setVisible(false);
                            _ref = new Reflection();
                            _maxmem = 0;
                            _usedmem = 0;
                            _remainingmem = 0;
                            _outofmem = false;
                            break;

                        case 46:
                            this.state = 143;
                            if (Common.Not(_endreached)) {
                                this.state = 48;
                            }
                            break;

                        case 48:
                            this.state = 49;
                            break;

                        case 49:
                            this.state = 54;
                            if (Common.Not(parent._previewmode)) {
                                this.state = 51;
                            }
                            break;

                        case 51:
                            this.state = 54;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page " + BA.NumberToString(_currentpage)
                                    + "/" + BA.NumberToString(parent._pagecount) + "\nPlease wait."));
                            break;

                        case 54:
                            this.state = 55;
                            parent._pdfdocument.StartPage(parent._pagewidth, parent._pageheight);
                            parent._canvas = parent._pdfdocument.getCanvas();
                            parent._canvas.DrawColor(parent._pagecolor);
                            break;

                        case 55:
                            this.state = 58;
                            this.step88 = 1;
                            this.limit88 = parent._columncount - 1;
                            _ic = 0;
                            this.state = 153;
                            break;

                        case 153:
                            this.state = 58;
                            if ((this.step88 > 0 && _ic <= limit88) || (this.step88 < 0 && _ic >= limit88)) {
                                this.state = 57;
                            }
                            break;

                        case 154:
                            this.state = 153;
                            _ic = ((int) (0 + _ic + step88));
                            break;

                        case 57:
                            this.state = 154;
                            parent._drawcell(0, parent._numberbackground, _ic);
                            parent._drawcell(1, parent._titlebackground, _ic);
                            parent._drawcell(2, parent._artistbackground, _ic);
                            break;

                        case 58:
                            this.state = 59;
                            // _columnindex picks the column's entry in _columnstart and runs from 0
                            // to _columncount - 1 on every page. _columnstart needs at least
                            // _columncount entries.
                            parent._columnindex = 0;
                            break;

                        case 59:
                            this.state = 128;
                            this.step94 = 1;
                            // _cp counts columns from 1 to _columncount inclusive and is used for
                            // nothing else. The column is tracked by _columnindex.
                            this.limit94 = parent._columncount;
                            _cp = 1;
                            this.state = 155;
                            break;

                        case 155:
                            this.state = 128;
                            if ((this.step94 > 0 && _cp <= limit94) || (this.step94 < 0 && _cp >= limit94)) {
                                this.state = 61;
                            }
                            break;

                        case 156:
                            this.state = 155;
                            _cp = ((int) (0 + _cp + step94));
                            break;

                        case 61:
                            this.state = 62;
                            break;

                        case 62:
                            this.state = 127;
                            this.step95 = 1;
                            this.limit95 = parent._rowspercolumn - 1;
                            _i = 0;
                            this.state = 157;
                            break;

                        case 157:
                            this.state = 127;
                            if ((this.step95 > 0 && _i <= limit95) || (this.step95 < 0 && _i >= limit95)) {
                                this.state = 64;
                            }
                            break;

                        case 158:
                            this.state = 157;
                            _i = ((int) (0 + _i + step95));
                            break;

                        case 64:
                            this.state = 65;
                            Common.Sleep(ba, this, 0);
                            this.state = 159;
                            return;

                        case 159:
                            this.state = 65;
                            Common.Sleep(ba, this, 0);
                            this.state = 160;
                            return;

                        case 160:
                            this.state = 65;
                            parent._cursor.setPosition(_curposition);
                            parent._currentrow.Initialize();
                            break;

                        case 65:
                            this.state = 126;
                            if (parent._optionpage.equals("category")) {
                                this.state = 67;
                            } else {
                                this.state = 97;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            break;

                        case 68:
                            this.state = 95;
                            if (_endreached) {
                                this.state = 70;
                            } else {
                                this.state = 72;
                            }
                            break;

                        case 70:
                            this.state = 95;
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            break;

                        case 72:
                            this.state = 73;
                            break;

                        case 73:
                            this.state = 78;
                            this.catchState = 77;
                            this.state = 75;
                            break;

                        case 75:
                            this.state = 78;
                            this.catchState = 77;
                            parent._currentrow.Genre = parent._cursor.GetString("category");
                            break;

                        case 77:
                            // no row at this position: draw an empty one and go on
                            this.state = 78;
                            this.catchState = 0;
                            Common.LogImpl("689194619", "over...", 0);
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            this.state = 158;
                            break;

                        case 78:
                            this.state = 79;
                            this.catchState = 0;
                            // Category values are compared exactly as stored, so values that
                            // differ only in case get separate headers.
                            _thisgenre = parent._currentrow.Genre;
                            break;

                        case 79:
                            this.state = 94;
                            if (!_thisgenre.equals(_prevgenre)) {
                                this.state = 81;
                            } else {
                                this.state = 83;
                            }
                            break;

                        case 81:
                            this.state = 94;
                            _prevgenre = _thisgenre;
                            parent._drawgenre(parent._currentrow.Genre.toUpperCase(), parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i);
                            break;

                        case 83:
                            this.state = 84;
                            parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                            parent._currentrow.Title = parent._cursor.GetString("title");
                            parent._currentrow.Artist = parent._cursor.GetString("artist");
                            break;

                        case 84:
                            this.state = 87;
                            if (!parent._currentrow.Artist.contains(",")) {
                                this.state = 86;
                            }
                            break;

                        case 86:
                            this.state = 87;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";", ",");
                            break;

                        case 87:
                            this.state = 88;
                            parent._currentrow.Typ = parent._cursor.GetString("type");
                            parent._currentrow.Genre = parent._cursor.GetString("category");
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            _curposition++;
                            break;

                        case 88:
                            this.state = 93;
                            if (_curposition > parent._cursor.getRowCount() - 1) {
                                this.state = 90;
                            }
                            break;

                        case 90:
                            this.state = 93;
                            _endreached = true;
                            break;

                        case 93:
                            this.state = 94;
                            break;

                        case 94:
                            this.state = 95;
                            break;

                        case 95:
                            this.state = 126;
                            break;

                        case 97:
                            this.state = 98;
                            break;

                        case 98:
                            this.state = 125;
                            if (_endreached) {
                                this.state = 100;
                            } else {
                                this.state = 102;
                            }
                            break;

                        case 100:
                            this.state = 125;
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            break;

                        case 102:
                            this.state = 103;
                            break;

                        case 103:
                            this.state = 108;
                            this.catchState = 107;
                            this.state = 105;
                            break;

                        case 105:
                            this.state = 108;
                            this.catchState = 107;
                            parent._currentrow.Genre = parent._cursor.GetString("release");
                            break;

                        case 107:
                            // no row at this position: draw an empty one and go on
                            this.state = 108;
                            this.catchState = 0;
                            Common.LogImpl("689194650", "over...", 0);
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            this.state = 158;
                            break;

                        case 108:
                            this.state = 109;
                            this.catchState = 0;
                            // Release values are compared uppercased, so releases that differ only
                            // in case share one header.
                            _thisgenre = parent._currentrow.Genre.toUpperCase();
                            break;

                        case 109:
                            this.state = 124;
                            if (!_thisgenre.equals(_prevgenre)) {
                                this.state = 111;
                            } else {
                                this.state = 113;
                            }
                            break;

                        case 111:
                            this.state = 124;
                            _prevgenre = _thisgenre;
                            parent._drawgenre(parent._currentrow.Genre.toUpperCase(), parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i);
                            break;

                        case 113:
                            this.state = 114;
                            parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                            parent._currentrow.Title = parent._cursor.GetString("title");
                            parent._currentrow.Artist = parent._cursor.GetString("artist");
                            break;

                        case 114:
                            this.state = 117;
                            if (!parent._currentrow.Artist.contains(",")) {
                                this.state = 116;
                            }
                            break;

                        case 116:
                            this.state = 117;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";", ",");
                            break;

                        case 117:
                            this.state = 118;
                            parent._currentrow.Typ = parent._cursor.GetString("type");
                            parent._currentrow.Genre = parent._cursor.GetString("release");
                            parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex],
                                    parent._originy + parent._rowheight * _i, false);
                            _curposition++;
                            break;

                        case 118:
                            this.state = 123;
                            if (_curposition > parent._cursor.getRowCount() - 1) {
                                this.state = 120;
                            }
                            break;

                        case 120:
                            this.state = 123;
                            _endreached = true;
                            break;

                        case 123:
                            this.state = 124;
                            break;

                        case 124:
                            this.state = 125;
                            break;

                        case 125:
                            this.state = 126;
                            break;

                        case 126:
                            this.state = 158;
                            break;

                        case 127:
                            this.state = 156;
                            parent._columnindex++;
                            break;

                        case 128:
                            this.state = 129;
                            parent._setpagenumber(_currentpage);
                            parent._pdfdocument.FinishPage();
                            _currentpage++;
                            break;

                        case 129:
                            // a preview holds only the first page
                            this.state = 134;
                            if (parent._previewmode) {
                                this.state = 131;
                            }
                            break;

                        case 131:
                            this.state = 134;
                            _endreached = true;
                            break;

                        case 134:
                            this.state = 135;
                            break;

                        case 135:
                            this.state = 142;
                            if (!_endreached) {
                                this.state = 137;
                            }
                            break;

                        case 137:
                            this.state = 138;
                            _ref.Target = _ref.RunStaticMethod("java.lang.Runtime", "getRuntime",
                                    (Object[]) Common.Null, (String[]) Common.Null);
                            _maxmem = (int) BA.ObjectToNumber(_ref.RunMethod("maxMemory"));
                            _usedmem = (int) BA.ObjectToNumber(_ref.RunMethod("totalMemory"));
                            // heap still available, in megabytes
                            _remainingmem = (int) ((double) (_maxmem - _usedmem) / 1.048576E06);
                            break;

                        case 138:
                            this.state = 141;
                            if (_remainingmem < 50) {
                                this.state = 140;
                            }
                            break;

                        case 140:
                            this.state = 141;
                            _outofmem = true;
                            this.state = 143;
                            break;

                        case 141:
                            this.state = 142;
                            break;

                        case 142:
                            this.state = 46;
                            break;

                        case 143:
                            this.state = 148;
                            if (!_outofmem) {
                                this.state = 145;
                            } else {
                                this.state = 147;
                            }
                            break;

                        case 145:
                            this.state = 148;
                            parent._final();
                            break;

                        case 147:
                            this.state = 148;
                            parent._pdfdocument.Close();
                            parent._pnlad.setVisible(false);
                            parent._btnsave.setEnabled(false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),
                                    BA.ObjectToCharSequence("Out of memory!"), ba);
                            break;

                        case 148:
                            this.state = -1;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * User list build, written as plain loops. It copies the temporul rows of the chosen types
     * into forprintul ordered by list name and title, then draws one page per resume with a header
     * for each list. It has no try/catch and no memory check, and it yields once per page instead
     * of once per slot.
     */
    public static class ResumableSub_createPageUserlist extends BA.ResumableSub {
        int limit10;
        int limit40;
        int limit88;
        int limit94;
        int limit95;
        int step10;
        int step40;
        int step88;
        int step94;
        int step95;
        String[] _lstargs = null;
        String _query = "";
        int _i = 0;
        int _curposition = 0;
        String _thislist = "";
        String _prevlist = "";
        boolean _endreached = false;
        int _currentpage = 0;
        Reflection _ref = null;
        int _maxmem = 0;
        int _usedmem = 0;
        int _remainingmem = 0;
        boolean _outofmem = false;
        int _ic = 0;
        int _cp = 0;
        pprint parent;

        public ResumableSub_createPageUserlist(pprint parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // the steps of createPageCategoryOrUpdate, grouped by list name
                        Common.LogImpl("689260033", "createPageUserlist", 0);
                        if (parent.selectedTypes.getSize() < 1) {
                            parent._scvbottom.setScrollPosition(parent._pnltypes.getTop() + Common.DipToCurrent(20));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."), BA.ObjectToCharSequence("Error"), ba);
                            return;
                        }
                        // Every entry is assigned in the loop below, so no fill with empty strings
                        // is needed first.
                        _lstargs = new String[parent.selectedTypes.getSize()];
                        _query = "SELECT number, title, artist, category, type, release, listname FROM temporul WHERE (";
                        for (_i = 0; _i <= parent.selectedTypes.getSize() - 1; _i++) {
                            _query = _query + " type = ? OR ";
                            _lstargs[_i] = BA.ObjectToString(parent.selectedTypes.Get(_i));
                            if (_lstargs[_i].equals(main._lasterror)) {
                                _lstargs[_i] = "";
                            }
                        }
                        _query = _query + "ORDER BY listname, " + ut._decoratetext(ba, "title") + main._storagekey;
                        if (parent._chkincludeusercontent.getChecked()) {
                            _query = _query.replace("OR ORDER BY", ") ORDER BY");
                        } else {
                            _query = _query.replace("OR ORDER BY", ") AND release != 'user content' ORDER BY");
                        }
                        parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
                        parent._pnlloadad.setVisible(false);
                        parent._pnlstatus.setVisible(true);
                        parent._prg2.setVisible(false);
                        parent._pnlad.setVisible(true);
                        Common.Sleep(ba, this, 0);
                        state = 1;
                        return;
                    case 1:
                        parent.database.ExecNonQuery("DROP TABLE IF EXISTS forprintul");
                        parent.database.ExecNonQuery("CREATE TABLE forprintul (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, listname TEXT)");
                        // The seven selected columns fill the seven columns of forprintul in
                        // order.
                        parent.database.ExecNonQuery2("INSERT INTO forprintul " + _query, Common.ArrayToList(_lstargs));
                        parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery("SELECT * FROM forprintul"));
                        parent._pnlad.setVisible(false);
                        parent._pnlstatus.setVisible(false);
                        if (parent._cursor.getRowCount() == 0) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"), false);
                            return;
                        }
                        parent._papersize = parent._spnpaper.getSelectedItem();
                        parent._columncount = 3;
                        parent._pdfdocument.Initialize();
                        parent._setpage();
                        parent._bottomy = parent._originy + parent._rowspercolumn * parent._rowheight;
                        _curposition = 0;
                        _thislist = "";
                        _prevlist = "";
                        parent._pagecount = parent.getTotalPagesByListname();
                        // State 3 follows directly unless the ad path is taken, which goes through
                        // the wait in state 2 first.
                        state = 3;
                        if (!main._isbusy && main._currentposition >= parent._adthreshold) {
                            parent._adloaded = false;
                            parent._adview.LoadAd();
                            parent._pnlad.setVisible(true);
                            parent._pnlstatus.setVisible(false);
                            parent._pnlloadad.setVisible(true);
                            state = 2;
                        }
                        break;
                    case 2:
                        // wait for the ad or the cancel button
                        state = 3;
                        // The same wait rule as the other builds: it goes on while
                        // main._currentposition is above _adthreshold and neither Cancel nor
                        // _adloaded has ended it.
                        if (main._currentposition > parent._adthreshold && !parent._iscancelled && !parent._adloaded) {
                            Common.Sleep(ba, this, 1000);
                            state = 2;
                            return;
                        }
                        if (parent._iscancelled) {
                            parent._iscancelled = false;
                            return;
                        }
                        break;
                    case 3:
                        parent._pnlad.setVisible(true);
                        parent._iscancelled = false;
                        _endreached = false;
                        _currentpage = 1;
                        parent._pnlloadad.setVisible(false);
                        parent._pnlstatus.setVisible(true);
                        parent._lblstatus.setText(BA.ObjectToCharSequence((parent._previewmode ? "Creating preview" : "Creating PDF") + "\n" + "Please wait..."));
                        parent._prg2.setVisible(false);
                        state = 4;
                        break;
                    case 4:
                        // one page per pass
                        if (_endreached) {
                            state = -1;
                            parent._final();
                            break;
                        }
                        if (!parent._previewmode) {
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page " + BA.NumberToString(_currentpage) + "/" + BA.NumberToString(parent._pagecount) + "\nPlease wait."));
                        }
                        parent._pdfdocument.StartPage(parent._pagewidth, parent._pageheight);
                        parent._canvas = parent._pdfdocument.getCanvas();
                        parent._canvas.DrawColor(parent._pagecolor);
                        for (_ic = 0; _ic <= parent._columncount - 1; _ic++) {
                            parent._drawcell(0, parent._numberbackground, _ic);
                            parent._drawcell(1, parent._titlebackground, _ic);
                            parent._drawcell(2, parent._artistbackground, _ic);
                        }
                        // Here _columnindex is itself the loop variable, running exactly from 0 to
                        // _columncount - 1.
                        for (parent._columnindex = 0; parent._columnindex <= parent._columncount - 1; parent._columnindex++) {
                            for (_i = 0; _i <= parent._rowspercolumn - 1; _i++) {
                                // Positioned on every slot, also after the end, when the empty row
                                // is drawn without reading.
                                parent._cursor.setPosition(_curposition);
                                parent._currentrow.Initialize();
                                if (_endreached) {
                                    parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex], parent._originy + parent._rowheight * _i, false);
                                    continue;
                                }
                                _thislist = parent._cursor.GetString("listname");
                                if (!_thislist.equals(_prevlist)) {
                                    // a heading takes the slot; the same row is read again in the next slot
                                    _prevlist = _thislist;
                                    parent._drawgenre(_thislist.toUpperCase(), parent._columnstart[parent._columnindex], parent._originy + parent._rowheight * _i);
                                    continue;
                                }
                                parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                                parent._currentrow.Title = parent._cursor.GetString("title");
                                parent._currentrow.Artist = parent._cursor.GetString("artist");
                                if (!parent._currentrow.Artist.contains(",")) {
                                    parent._currentrow.Artist = parent._currentrow.Artist.replace(";", ",");
                                }
                                parent._currentrow.Typ = parent._cursor.GetString("type");
                                parent._currentrow.listname = _thislist;
                                parent._drawrow(parent._currentrow, parent._columnstart[parent._columnindex], parent._originy + parent._rowheight * _i, false);
                                _curposition++;
                                if (_curposition > parent._cursor.getRowCount() - 1) {
                                    _endreached = true;
                                }
                            }
                        }
                        parent._setpagenumber(_currentpage);
                        parent._pdfdocument.FinishPage();
                        _currentpage++;
                        // a preview holds only the first page
                        if (parent._previewmode) {
                            _endreached = true;
                        }
                        // Sleep(0) with the state left at 4 resumes this same state for the next
                        // page, giving the message loop one turn per page.
                        Common.Sleep(ba, this, 0);
                        return;
                }
            }
        }
    }
/**
 * True for paper and margin previews and false for Print. It changes the status texts, stops the
 * build after one page and makes _final write preview.pdf and open it.
 */
public boolean _previewmode = false;

/**
 * Last step of every build that did not run out of memory. It shows the progress bar and status,
 * then either writes and opens the preview or, for a full build, calls starter._savepdf.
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
if (parent._previewmode) {
this.state = 3;
}
else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 6;
// The preview is written to the shared folder as preview.pdf, replacing any earlier one (append
// false), and the document is closed before the viewer opens.
parent._dirpath = starter._fileprovider._sharedfolder;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._dirpath,"preview.pdf",anywheresoftware.b4a.keywords.Common.False);
parent._pdfdocument.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
parent._pdfdocument.Close();
parent._pnlad.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._viewpdf("preview.pdf");
if (true) break;

case 5:
this.state = 6;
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
// A full build ends with this call after two yields; this class does not write pdf.pdf itself, and
// _pnlad stays visible here.
starter._savepdf();
if (true) break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("689587760","Finalizing. done.",0);
if (true) break;
}
}
}
}
/**
 * The root view is kept first, since _setuppage loads its layout into it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_rootview = _root1;
_setuppage();
return "";
}
/**
 * Settings are stored on every close request, even when the request only closes an overlay.
 */
public void  _b4xpage_closerequest() throws Exception{
_saveSettings();
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
}
public void  _btnhexok_click() throws Exception{
ResumableSub_btnHexOk_Click rsub = new ResumableSub_btnHexOk_Click(this);
rsub.resume(ba, null);
}
/**
 * Hides the hex box and the keyboard without changing the colour; the OK path also calls this
 * after storing a valid colour.
 */
public String  _btnhexcancel_click() throws Exception{
_pnlhex.setVisible(Common.False);
_ime.HideKeyboard(ba);
return "";
}
/**
 * Clears preview mode before starting so that the full document is produced.
 */
public void  _btnprintgo_click() throws Exception{
_previewmode = Common.False;
ResumableSub_btnPrintGo_Click rsub = new ResumableSub_btnPrintGo_Click(this);
rsub.resume(ba, null);
}
public void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(this);
rsub.resume(ba, null);
}
public String  _btncancel_click() throws Exception{
// stops the build that waits for the ad
_iscancelled = Common.True;
_pnlad.setVisible(Common.False);
return "";
}
public String  _btnimgtopleft_click() throws Exception{
_chooseimage("imgTopLeft");
return "";
}
/**
 * The slot name is kept in imageSlot for _chooseimage_result, the handler of the chooseImage
 * event, so only one choice can be pending at a time.
 */
public String  _chooseimage(String _slot) throws Exception{
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
imageSlot = _slot;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("chooseImage");
_cc.Show(ba,"image/*","Choose image");
return "";
}
// A paper or margin choice builds a one-page preview on that paper and shows it, unless a build is running.
public String  _refreshpreview() throws Exception{
pageInfo();
// A running build or ad wait keeps _pnlad visible; in that case the change only updates the page
// fields that pageInfo just set.
if (isPdfReady() == false) return "";
resetPrint();
_previewmode = Common.True;
switch (BA.switchObjectToInt(_optionpage,"artist","title","user content","category","release","user list")) {
case 0: _createpageartist(); break;
case 1: case 2: _createpage(); break;
case 3: case 4: _createpagecategoryorupdate(); break;
case 5: _createpageuserlist(); break;
}
return "";
}
/**
 * Called from _setpage. pageInfo runs here because the two table values depend on the current
 * paper and margin.
 */
public String  _computelayout() throws Exception{
pageInfo();
// pageInfo gives the rows per column and the top of the first row for the paper and margin
_rowspercolumn = pageWidthAlt;
_originy = pageHeightAlt;
return "";
}
public boolean  isPdfReady() throws Exception{
// no build is running
return !_pnlad.getVisible();
}
/**
 * Runs before each build so a cancel flag left from an earlier run does not stop the new one.
 */
public String  resetPrint() throws Exception{
_iscancelled = Common.False;
_saveSettings();
return "";
}
/**
 * Used by Print; the same name is set again when saving succeeds.
 */
public String  getPrintTitle() throws Exception{
_filename = b4xpages._mainpage(ba)._currentpage.Name;
return _filename;
}
/**
 * Paints the number, title, artist and section preview labels in the stored text and background
 * colours.
 */
public String  _setlabelcolors() throws Exception{
_lblnumber.setTextColor(_numbercolor);
_lblnumber.setColor(_numberbackground);
_lbltitle.setTextColor(_titlecolor);
_lbltitle.setColor(_titlebackground);
_lblartist.setTextColor(_artistcolor);
_lblartist.setColor(_artistbackground);
_lblheader.setTextColor(_sectioncolor);
_lblheader.setColor(_sectionbackground);
return "";
}
}
