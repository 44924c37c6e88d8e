package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the page-printing state for one instance: paper size, column and row layout, colours,
 * fonts, header and footer text or images, and the views that edit them. Everything is reset by
 * _class_globals.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public boolean _isshowing = false;
public String _filepath = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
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
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public int _pagewidth = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnpaper = null;

/**
 * Resets every field to its starting value. Calling it again throws away any state already built,
 * including the SQL handle, cursor and PDF document, and replaces them with new, empty wrappers.
 */
public String _class_globals() throws Exception{
rootView = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_isshowing = false;
_filepath = "";
_ime = new anywheresoftware.b4a.objects.IME();
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// Layout starts with a single column. Code that divides the page width by this count relies on it
// never being zero.
_columncount = 1;
_adloaded = false;
_adrequested = false;
// Paper sizes are in inches, and every width is smaller than its height, so all four describe
// portrait pages. For example, Letter is 8.5 x 11.
_letterwidth = (float) (8.5);
_letterheight = (float) (11);
// A4 is given to one decimal place (8.3 x 11.7), so measurements derived from it carry that
// rounding.
_a4width = (float) (8.3);
_a4height = (float) (11.7);
_legalwidth = (float) (8.5);
_legalheight = (float) (14);
_foliowidth = (float) (8.5);
_folioheight = (float) (13);
_paperindex = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pdf = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Page width and height start at zero. Nothing here derives them from the paper sizes, so they
// must be set before anything divides by them or lays out against them.
_pagewidth = (int) (0);
_pageheight = (int) (0);
_margin = 0;
_pdfnumberfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pdftitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pdfartistfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pdfsectionfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pdfheaderfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_numberfontname = "";
_titlefontname = "";
_artistfontname = "";
_sectionfontname = "";
_headerfontname = "";
_borderpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_clippath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_starttime = 0L;
// Column widths start as an empty array, so any index into it fails until it is replaced with one
// sized to the column count.
_columnwidths = new int[0];
_columnindex = 0;
_rowindex = 0;
// The device scale is read only once, when the object is set up. A later change in display density
// is not picked up.
float _density = Common.GetDeviceLayoutValues(ba).Scale;
_scale = _density;
// Text sizes and line width are divided by the scale, and the division is done in double before
// narrowing to float. At scale 2.0 this gives 6.5 and 4.5 for the text sizes and 0.125 for the
// line width. At scale 1.0 they stay 13, 9 and 0.25.
_largetextsize = (float) (13/(double)_density);
_smalltextsize = (float) (9/(double)_density);
_linewidth = (float) (0.25/(double)_density);
// Rows per page starts at a fixed 19. It is not derived from the paper height or the text size
// here.
_rowsperpage = 19;
_currentrow = 0;
// Row heights also start empty and need the same sizing as the column widths before use.
_rowheights = new int[]{};
_totalrows = 0;
_section = "";
_sectionindex = 0;
_itemcount = 0;
_pageindex = 0;
_currentitem = new _rowtype();
_spnpaper = new anywheresoftware.b4a.objects.SpinnerWrapper();
_pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
_scvbottom = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_spncolumns = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lblpagecolor = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
_byteconverter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_colorchanged = false;
_settingschanged = false;
_csectioncolor = new anywheresoftware.b4a.objects.LabelWrapper();
_csectionbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cnumberbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cnumbercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctitlebackground = new anywheresoftware.b4a.objects.LabelWrapper();
_ctitlecolor = new anywheresoftware.b4a.objects.LabelWrapper();
_cartistbackground = new anywheresoftware.b4a.objects.LabelWrapper();
_cartistcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_selectedcolorlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// These colour values start at 0. As an Android ARGB colour, 0 has zero alpha, so it is fully
// transparent, and anything drawn with an unset colour is invisible.
_sectioncolorvalue = (int) (0);
_sectionbackgroundvalue = (int) (0);
_numberbackgroundvalue = (int) (0);
_numbercolorvalue = (int) (0);
_titlebackgroundvalue = (int) (0);
_titlecolorvalue = (int) (0);
_artistbackgroundvalue = (int) (0);
_artistcolorvalue = (int) (0);
_ctopleftcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctopcentercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_ctoprightcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_cbottomcentercolor = new anywheresoftware.b4a.objects.LabelWrapper();
_topleftcolorvalue = (int) (0);
_topcentercolorvalue = (int) (0);
_toprightcolorvalue = (int) (0);
_bottomcentercolorvalue = (int) (0);
// Border and page colours start transparent as well.
_bordercolor = (int) (0);
_pagecolor = (int) (0);
_borderstyle = (int) (0);
_bordertypes = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinclude = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshowicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcolordialog = new anywheresoftware.b4a.objects.LabelWrapper();
_colordialogtarget = "";
_edttopleft = new anywheresoftware.b4a.objects.EditTextWrapper();
_edttopcenter = new anywheresoftware.b4a.objects.EditTextWrapper();
_edttopright = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtbottomcenter = new anywheresoftware.b4a.objects.EditTextWrapper();
_spntopcentersize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spntopleftsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spntoprightsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
// Lists and Maps created here are only declared. In B4A they must still be initialized before
// items are added or read.
_items = new anywheresoftware.b4a.objects.collections.List();
_searchtext = "";
_btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_savepath = "";
_filehandler = new filehandler();
_lblprinttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_btnloadad = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlloadad = new anywheresoftware.b4a.objects.PanelWrapper();
// Settings start as an uninitialized Map, so reading from it before it is initialized or loaded
// fails.
_settings = new anywheresoftware.b4a.objects.collections.Map();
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
_pickerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spnmargins = new anywheresoftware.b4a.objects.SpinnerWrapper();
_pickeropen = false;
_hexvalue = "";
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancelled = false;
_chkbottomcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopright = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopcenter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chktopleft = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_spnbottomcentersize = new anywheresoftware.b4a.objects.SpinnerWrapper();
_chkmirror = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_bmptopleft = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmptopcenter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmptopright = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpbottomcenter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// No header, footer or background image is used until one of these flags is turned on, even if its
// bitmap is later loaded.
_usetopleftimage = false;
_usetopcenterimage = false;
_usetoprightimage = false;
_usebottomcenterimage = false;
_usebackgroundimage = false;
_titlelist = new anywheresoftware.b4a.objects.collections.List();
_pnltitle = new anywheresoftware.b4a.objects.PanelWrapper();
_titlesvisible = false;
_lbltilesborder = new anywheresoftware.b4a.objects.LabelWrapper();
_tileborder = (int) (0);
_tilepadding = (int) (0);
_tilewidth = (int) (0);
_tileheight = (int) (0);
_tilespacing = (int) (0);
_pnltitles = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbottomcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltopleft = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltopcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfonts = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfontsinner = new anywheresoftware.b4a.objects.PanelWrapper();
_lblwindowtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblwindowtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_fontfolder = "";
_fontname = "";
// The lowercase sentence uses every letter of the alphabet, and the capitals follow it, so a font
// preview shows every Latin letter in both cases.
_sampletext = "The quick brown fox jumps over the lazy dog. ABCDEFGHIJKLMNOPQRSTUVWXYZ";
_ulvp = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblartist = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
_numbertypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_titletypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_artisttypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_headertypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_numberfontfile = "";
_titlefontfile = "";
_artistfontfile = "";
_headerfontfile = "";
_lblbottomcenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopcenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopleft = new anywheresoftware.b4a.objects.LabelWrapper();
_chknumber = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_shownumber = false;
_pnlsize = new anywheresoftware.b4a.objects.PanelWrapper();
_seeksize = new anywheresoftware.b4a.objects.SeekBarWrapper();
_btnsizedefault = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnsizeok = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblseekvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpnlsizetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizeartist = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizenumber = new anywheresoftware.b4a.objects.LabelWrapper();
// Each of these four sizes is its own object. Changing the current or preview size leaves the
// default and saved sizes untouched.
_currentsize = new main._sizetype();
_defaultsize = new main._sizetype();
_savedsize = new main._sizetype();
_previewsize = new main._sizetype();
_pnlsizeinner = new anywheresoftware.b4a.objects.PanelWrapper();
_sizetarget = "";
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
// Top and bottom background and foreground colours also start fully transparent.
_topbgcolor = (int) (0);
_topfgcolor = (int) (0);
_bottombgcolor = (int) (0);
_bottomfgcolor = (int) (0);
_seekopacitybottom = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekopacitytop = new anywheresoftware.b4a.objects.SeekBarWrapper();
_hextarget = "";
_pnlhex = new anywheresoftware.b4a.objects.PanelWrapper();
_edthex = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
}
