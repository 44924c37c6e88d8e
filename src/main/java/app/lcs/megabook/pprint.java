package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All state is kept in public fields that start as null, zero, false or an empty string. Wrappers
 * and views stay null until something assigns them, so each must be set before it is used.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map from sub name to Method is shared by every pprint instance instead of
     * being held per object.
     */
    private static HashMap<String, Method> htSubs;

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public boolean initialized = false;
/**
 * Starts as an empty string rather than null, so string calls on it work before any value is
 * stored. The other String fields here start the same way.
 */
public String lastValue = "";
public anywheresoftware.b4a.objects.IME ime = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper adView = null;
public int pageCount = 0;
public boolean isLoading = false;
public boolean isRunning = false;
public float marginLeft = 0f;
public float marginRight = 0f;
public float marginTop = 0f;
public float marginBottom = 0f;
public float lineHeight = 0f;
public float fontSize = 0f;
public float pageWidth = 0f;
public float pageHeight = 0f;
public int rowCount = 0;
public anywheresoftware.b4a.sql.SQL database = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = null;
public anywheresoftware.b4a.objects.PdfDocumentWrapper printing = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper canvas = null;
public int pageX = 0;
public int pageY = 0;
public int currentPage = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontNormal = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontBold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontItalic = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontHeader = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontFooter = null;
public String headerText = "";
public String topCenterText = "";
public String topRightText = "";
public String bottomCenterText = "";
public String bottomRightText = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper pathLeft = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper pathRight = null;
public long lastTick = 0L;
/**
 * Null until an array is assigned, so length or index reads need a prior null check.
 */
public int[] columnWidths = null;
public int printOffset = 0;
public int lineCount = 0;
public float scaleX = 0f;
public float scaleY = 0f;
public float offsetX = 0f;
public float offsetY = 0f;
public int selectedColumn = 0;
public int selectedRow = 0;
/**
 * Null until assigned, like columnWidths; colorIndex starts at 0 and only makes sense once this
 * array exists.
 */
public int[] colors = null;
public int colorIndex = 0;
public String selectedType = "";
public int fontSizeIndex = 0;
public int sizeIndex = 0;
public int count = 0;
/**
 * Null until a row is assigned, so reading its fields first needs a null check.
 */
public app.lcs.megabook.pprint._rowtype currentRow = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnpaper = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncolumns = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagecolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolor = null;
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
public int colorRed = 0;
public int colorGreen = 0;
public int colorBlue = 0;
public int colorAlpha = 0;
public int borderWidth = 0;
public int lineWidth = 0;
public int gridStep = 0;
public int gridOffset = 0;
public anywheresoftware.b4a.objects.LabelWrapper _ctopleftcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctopcentercolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctoprightcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _cbottomcentercolor = null;
public int paddingTop = 0;
public int paddingLeft = 0;
public int paddingRight = 0;
public int paddingBottom = 0;
public int cellSpacing = 0;
public int rowSpacing = 0;
public int sectionSpacing = 0;
public anywheresoftware.b4a.objects.LabelWrapper _bordertypes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinclude = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolordialog = null;
public String selectedFont = "";
public anywheresoftware.b4a.objects.EditTextWrapper _edttopleft = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopcenter = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopright = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtbottomcenter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopcentersize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopleftsize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntoprightsize = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcount = null;
public anywheresoftware.b4a.objects.collections.List items = null;
public String searchText = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public String exportPath = "";
public app.lcs.megabook.filehandler fileHandler = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprinttitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnloadad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlloadad = null;
public anywheresoftware.b4a.objects.collections.Map settings = null;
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
 * Plain row record with public fields. A new instance has IsInitialized false and every string
 * null until Initialize runs, so check IsInitialized before reading fields.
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
/**
 * Sets IsInitialized and replaces every null string with "", so after this call no field reads as
 * null. Calling it again on a filled row clears it back to empty strings.
 */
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
			// The text form comes from BA.TypeToString over this object, so it changes as the
			// field values change.
			return BA.TypeToString(this, false);
		}}
}
