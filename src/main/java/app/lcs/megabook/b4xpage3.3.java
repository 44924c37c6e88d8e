package app.lcs.megabook;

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

import flm.b4a.horizslaveview.HorizSlaveViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

// Fields and handlers for the search suggestions and the number, title and artist inputs on the third page.
public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public B4XViewWrapper contentPanel = null;
public B4XViewWrapper.XUI xui = null;
public boolean pageLoaded = false;
public boolean dataChanged = false;

public int selectedIndex = 0;
public EditTextWrapper lastFocusedField = null;
public EditTextWrapper unfocusedField = null;
public String pageKey = "";
public List records = null;
public SQL.CursorWrapper numberCursor = null;
public SQL.CursorWrapper songCursor = null;

public EditTextWrapper _edtnumber = null;

public EditTextWrapper _edttype = null;

public EditTextWrapper _edtgenre = null;

public EditTextWrapper _edtupdate = null;

public ButtonWrapper _btntc = null;

public UltimateListViewWrapper _ulv = null;



public String lastType = "";

public String lastGenre = "";


public String lastTitle = "";
public String lastNumber = "";
public String lastUpdate = "";
public String lastSearch = "";
public String lastPlayed = "";
public String lastTag = "";
public String lastGroup = "";
public String lastArtist = "";
public String lastSort = "";
public int pageIndex = 0;
public LabelWrapper _lblpage3title = null;
public String tableName = "";

public SQL database = null;
public SpinnerWrapper _spnupdate = null;

public String _class_globals() throws Exception{
contentPanel = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
pageLoaded = false;
dataChanged = false;
selectedIndex = 0;
lastFocusedField = new EditTextWrapper();
unfocusedField = new EditTextWrapper();
pageKey = "";
records = new List();
numberCursor = new SQL.CursorWrapper();
songCursor = new SQL.CursorWrapper();
_edtnumber = new EditTextWrapper();
_edttype = new EditTextWrapper();
_edtgenre = new EditTextWrapper();
_edtupdate = new EditTextWrapper();
_btntc = new ButtonWrapper();
lastFocusedField = new EditTextWrapper();
_ulv = new UltimateListViewWrapper();
lastType = "";
lastGenre = "";
lastTitle = "";
lastNumber = "";
lastUpdate = "";
lastSearch = "";
lastPlayed = "";
lastTag = "";
lastGroup = "";
lastArtist = "";
lastSort = "";
pageIndex = 0;
_lblpage3title = new LabelWrapper();
tableName = "";
database = new SQL();
horizontalSlave = new HorizSlaveViewWrapper();
lastSuggestionIndex = 0;
lastKeyCode = 0;
horizView = new PanelWrapper();
_spnupdate = new SpinnerWrapper();
_spngenre = new SpinnerWrapper();
_spntype = new SpinnerWrapper();
bitmapNormal = new CanvasWrapper.BitmapWrapper();
bitmapSelected = new CanvasWrapper.BitmapWrapper();
bitmapFocused = new CanvasWrapper.BitmapWrapper();
_btnnumber = new ImageViewWrapper();
_btntitle = new ImageViewWrapper();
_btnartist = new ImageViewWrapper();
_btnupdate = new ImageViewWrapper();
_btngenre = new ImageViewWrapper();
_btntype = new ImageViewWrapper();
_columns = 0;
containerPanel = new PanelWrapper();
_pnlad3 = new PanelWrapper();
_pnltop = new PanelWrapper();
adShown = false;
lastColumn = 0;
_pnltsugg = new PanelWrapper();
ime = new IME();
_edtartist = new EditTextWrapper();
_edttitle = new EditTextWrapper();
_ulvt = new UltimateListViewWrapper();
suggestionCursor = new SQL.CursorWrapper();
highlightBuilder = new CSBuilder();
isUpdating = false;
isEditing = false;
_lblasinvalidnumber = new LabelWrapper();
_pnlfucker = new PanelWrapper();
return "";
}

public String applyListFilter(EditTextWrapper eft,List list1) throws Exception{
	// The cursor moves to the end so typing continues after the rewritten text.
	eft.setText(BA.ObjectToCharSequence(ut.removeList(ba,eft.getText(),list1)));
	eft.setSelectionStart(eft.getText().length());
	return "";
}
/**
 * This builds a new list holding each element as a string; an empty input gives an empty,
 * initialized list.
 */
public List  copyList(List m) throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
final int size = m.getSize();
for (int _iii = 0; _iii < size; _iii++) {
_lst.Add(BA.ObjectToString(m.Get(_iii)));
}
return _lst;
}
/**
 * On focus the clear button shows only for non-blank text; losing focus hides both it and the
 * suggestions.
 */
public String  _edtartist_focuschanged(boolean hasFocus) throws Exception{
if (hasFocus) { 
if (_edtartist.getText().trim().length()>0) { 
_btntc.setVisible(true);}
 }else {
_pnltsugg.setVisible(false);
_btntc.setVisible(false);
 }
trackFocus(_edtartist,hasFocus);
return "";
}
public String  _edtartist_textchanged(String oldText,String newText) throws Exception{
String _tofind = "";
int _c = 0;
 // While isEditing is set, this change only hides the suggestions and clears the flag
if (isEditing) { 
_pnltsugg.setVisible(false);
isEditing = false;
return "";
 }
_tofind = newText.trim();
if (_tofind.length()>0) { 
_btntc.setVisible(true);}
else {
_btntc.setVisible(false);}
// The preference defaults to true when unset; when it is false the clear button is still updated
// but no query runs.
if (main.prefsStore.GetDefault("showSuggestions",true).equals(false)) { 
return "";
 }
// Suggestions need at least two non-blank characters; shorter text hides the panel below.
if (_tofind.length()>1) { 
_pnltsugg.setVisible(true);
// This places the list just under the artist field by adding the container offsets to the field's
// top and height.
_ulvt.setTop(_pnltop.getTop()+_pnlfucker.getTop()+_edtartist.getTop()+_edtartist.getHeight());
_ulvt.ClearContent(ba);
 // Matches starting with the typed text are listed first
suggestionCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT DISTINCT(solo) FROM "+tableName+" WHERE solo LIKE ? ORDER BY CASE WHEN LOWER(solo) LIKE ? THEN 0 ELSE 1 END, LOWER(solo)",new String[]{"%"+_tofind+"%",_tofind+"%"}));
_ulvt.BulkAddItems(suggestionCursor.getRowCount(),"XXT",0);
_c = suggestionCursor.getRowCount();
if (_c==0) { 
_pnltsugg.setVisible(false);}
else {
_pnltsugg.setVisible(true);
_ulvt.setTop(_pnltop.getTop()+_pnlfucker.getTop()+_edtartist.getTop()+_edtartist.getHeight());
if (_c>7) { 
_c = 7;}
// The list shows at most 7 rows of 50 dip: 12 matches give 350 dip, 3 matches give 150 dip.
_ulvt.setHeight(_c*Common.DipToCurrent(50));
 }
return "";
 }
_pnltsugg.setVisible(false);
return "";
}
/**
 * The field that last gained focus and the one that last lost it are kept separately.
 */
public String  trackFocus(EditTextWrapper e,boolean hasFocus) throws Exception{
EditTextWrapper _edt = null;
_edt = new EditTextWrapper();
if (hasFocus) { 
lastFocusedField = e;}
else {
unfocusedField = e;}
return "";
}
/**
 * The number field is tracked like trackFocus but has no clear button or suggestions.
 */
public String  _edtnumber_focuschanged(boolean hasFocus) throws Exception{
if (hasFocus) { 
lastFocusedField = _edtnumber;}
else {
unfocusedField = _edtnumber;}
return "";
}
public String  _edtnumber_textchanged(String oldText,String newText) throws Exception{
int _n = 0;
SQL.CursorWrapper _cc = null;
// The duplicate check runs only when records holds exactly one entry, whose first item is this
// record's own number.
if (records.getSize()!=1) { 
return "";}
// Each edit first clears the previous verdict, so empty text leaves the label hidden.
_lblasinvalidnumber.setVisible(false);
if (newText.equals("")) { 
return "";}
// The text is read as a double and truncated, so "12.7" is checked as 12.
_n = (int) Double.parseDouble(newText);
// Only 1 to 99999999 is accepted; zero, negatives and larger values show INVALID.
if (_n!=0 && _n<=99999999) { 
// Keeping the record's own number is not a clash, so the label stays hidden.
if (_n==(int) BA.ObjectToNumber(records.Get(0))) { 
return "";
 }
_cc = new SQL.CursorWrapper();
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM "+b4xpages.getPages(ba).pageTable.TableName+" WHERE number = ?",new String[]{BA.NumberToString(_n)}));
if (_cc.getRowCount()>0) { 
_lblasinvalidnumber.setVisible(true);
_lblasinvalidnumber.setText(BA.ObjectToCharSequence("EXISTS"));
 }
return "";
 }
_lblasinvalidnumber.setVisible(true);
_lblasinvalidnumber.setText(BA.ObjectToCharSequence("INVALID"));
return "";
}
public String  _edttitle_focuschanged(boolean hasFocus) throws Exception{
if (hasFocus) { 
if (_edttitle.getText().trim().length()>0) { 
_btntc.setVisible(true);}
 }else {
_pnltsugg.setVisible(false);
_btntc.setVisible(false);
 }
trackFocus(_edttitle,hasFocus);
return "";
}
}
