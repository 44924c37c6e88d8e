package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the print screen's view references and layout settings, and reacts to the ad view's
 * events.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so calling this again only reruns the class
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "app.lcs.megabook.pprint");
            // The sub map is static, so only the first instance loads it by reflection and later
            // instances reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked directly by reflection. Otherwise it is raised
        // as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", app.lcs.megabook.pprint.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.admobwrapper.AdViewWrapper _rootview = null;
/**
 * Number of counted failures at which the ad view is hidden and the print title is shown instead.
 */
public int _ad3failurelimit = 0;
public boolean _ad3nofill = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblprinttitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnloadad = null;
public boolean _loadpending = false;
public String _selectedstyle = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public boolean _iscancelled = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbottomcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopright = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopcenter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktopleft = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomcentersize = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkmirror = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapmain = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapsecondary = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmaptertiary = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapquaternary = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapquinary = null;
public boolean _topcenterenabled = false;
public boolean _toprightenabled = false;
public boolean _bottomcenterenabled = false;
public boolean _topleftenabled = false;
public boolean _bottomrightenabled = false;
public anywheresoftware.b4a.objects.collections.List _fontlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
public boolean _titlevisible = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltilesborder = null;
public int _topleftindex = 0;
public int _topcenterindex = 0;
public int _toprightindex = 0;
public int _bottomcenterindex = 0;
public int _bottomrightindex = 0;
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
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefaceb = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefacec = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefaced = null;
public String _numberfontname = "";
public String _titlefontname = "";
public String _artistfontname = "";
public String _headerfontname = "";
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
public main._sizetype _sizenumber = null;
public main._sizetype _sizetitle = null;
public main._sizetype _sizeartist = null;
public main._sizetype _sizeheader = null;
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
public int _topbgindex = 0;
public int _topfgindex = 0;
public int _bottombgindex = 0;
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
public String  _ad3_failedtoreceivead(String _errormessage) throws Exception{
Common.LogImpl("690439681","PRINT Ad3_FailedToReceiveAd ",0);
// Cleared on every failure and set again only when the code is 3, so it reflects the latest
// failure alone.
_ad3nofill = Common.False;
// The failure count lives in main, so it is shared rather than held per instance. A received ad
// resets it to 0.
main._currentposition = (int) (main._currentposition+1);
// A failure lets the user request another ad. A received ad disables the button again.
_btnloadad.setEnabled(Common.True);
try {
// The error text is expected to carry a "Code": field followed by a comma. If the extracted text
// is not a number, parseDouble throws, the catch below logs it, and the failure is handled like
// any other error. The (int) cast truncates, so "3.0" still counts as 3.
int _errorcode = (int) Double.parseDouble(ut._substringbetween(ba,_errormessage,"\"Code\": ",",",Common.False));
// code 3: no fill
if (_errorcode==3) { 
_ad3nofill = Common.True;
Common.LogImpl("690439690","noFill",0);
// The increment above is taken back here, so a no-fill never counts toward the failure limit. The
// guard keeps the shared counter from going below zero. For example, with the count at 2, a
// no-fill raises it to 3 and then lowers it back to 2.
if (main._currentposition>0) { 
main._currentposition = (int) (main._currentposition-1);
 };
// The early return skips the limit check, so a no-fill never hides the ad view.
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
_rootview.setVisible(Common.False);
_lblprinttitle.setVisible(Common.True);
 };
return "";
}
public String  _ad3_presentscreen() throws Exception{
Common.LogImpl("690570753","Ad3_PresentScreen",0);
return "";
}
public String  _ad3_receivead() throws Exception{
Common.LogImpl("690374145","Ad3_ReceiveAd",0);
// The title and the ad view are toggled together so that only one of them shows at a time.
_lblprinttitle.setVisible(Common.False);
_rootview.setVisible(Common.True);
// A received ad starts the failure count over, so only consecutive failures reach the limit.
main._currentposition = (int) (0);
_btnloadad.setEnabled(Common.False);
return "";
}
}
