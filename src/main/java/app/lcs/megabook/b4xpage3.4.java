package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public String _sortquery = "";
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _xui = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _songcursor = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edtnumber = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edttype = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edtgenre = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edtupdate = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btntc = null;
    public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
    public String _tablename = "";
    public anywheresoftware.b4a.sql.SQL _database = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapul = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _foundbitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapfocused = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltsugg = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edtartist = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edttitle = null;
    public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvt = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _suggestioncursor = null;
    public anywheresoftware.b4a.objects.CSBuilder _highlightbuilder = null;
    public boolean _skipsuggestions = false;
    public boolean _clearingartist = false;
    public anywheresoftware.b4a.objects.LabelWrapper _lblasinvalidnumber = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlfucker = null;
public String _edttitle_textchanged(String _oldtext,String _newtext) throws Exception{
String _searchtext = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _temp = null;
int _rowcount = 0;
int _visiblerows = 0;
// sanitizeinputs sets this flag before rewriting the title, so the text change it causes hides the
// suggestion panel instead of opening it. The flag is cleared here, so it affects only that one
// event.
if (_skipsuggestions) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_skipsuggestions = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
_searchtext = _newtext.trim();
if (_searchtext.length()>0) { 
_btntc.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btntc.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The clear button is updated before this check, so it still follows the text when suggestions are
// off. A missing preference counts as True, so only a stored False turns suggestions off.
if (main._sp.GetDefault("showSuggestions",(Object)(anywheresoftware.b4a.keywords.Common.True)).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
if (true) return "";
 };
// Suggestions start at two characters, and a single character hides the panel. The same cursor
// feeds both the list count here and the row count below.
if (_searchtext.length()>1) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Adding the offsets of the nested containers and the title field places the list just below the
// title field on screen.
_ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
_ulvt.ClearContent(ba);
// Titles containing the text, those starting with it first
_temp = _suggestioncursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT(title) FROM "+_tablename+" WHERE title LIKE ? ORDER BY CASE WHEN LOWER(title) LIKE ? THEN 0 ELSE 1 END, LOWER(title)",new String[]{"%"+_searchtext+"%",_searchtext+"%"}))));
_ulvt.BulkAddItems(_temp.getRowCount(),"XXT",(int) (0));
_rowcount = _suggestioncursor.getRowCount();
if (_rowcount==0) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
// At most 7 suggestion rows are shown
_visiblerows = _rowcount > 7 ? 7 : _rowcount;
// Each row is 50dip high and the list is capped at 7 rows. For example, 12 matches give 350dip and
// 3 matches give 150dip.
_ulvt.setHeight((int) (_visiblerows*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
 }else {
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// Removes disallowed characters from the inputs and normalises the song number
public String _sanitizeinputs() throws Exception{
int _number = 0;
// Both flags are set before the fields are rewritten, because each rewrite fires that field's
// text-changed handler.
_skipsuggestions = Common.True;
_sanitizetext(_edttitle,main._invalidchars);
_clearingartist = Common.True;
_sanitizetext(_edtartist,main._invalidchars);
_sanitizetext(_edtgenre,main._invalidchars);
_sanitizetext(_edttype,main._invalidtypechars);
_sanitizetext(_edtupdate,main._invalidchars);
try {
// The text is parsed as a double and then truncated, so "12.7" becomes 12. Empty or non-numeric
// text ends up as 0. Java caps values beyond the int range at Integer.MAX_VALUE.
_number = (int) (Double.parseDouble(_edtnumber.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_edtnumber.setText(BA.ObjectToCharSequence("0"));
_number = 0;
 };
_edtnumber.setText(BA.ObjectToCharSequence(_number));
// The caret moves to the end of the normalised text.
_edtnumber.setSelectionStart(_edtnumber.getText().length());
return "";
}
// Anchored adaptive banner size for the full screen width
public Map _getadaptiveadsize() throws Exception{
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
JavaObject _adsizeclass = new JavaObject();
// Dividing the pixel width by the scale gives dip. For example, 1080px at scale 2.625 gives
// 411dip, which is the unit this AdSize method takes.
double _width = Common.PerXToCurrent(100.0F, ba);
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
JavaObject _adsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{_ctxt.getObject(), (int) (_width / _scale)}));
// The map holds the native AdSize under "native", plus its pixel width and height for this
// context.
return Common.createMap(new Object[]{"native", _adsize.getObject(), "width", _adsize.RunMethod("getWidthInPixels", new Object[]{_ctxt.getObject()}), "height", _adsize.RunMethod("getHeightInPixels", new Object[]{_ctxt.getObject()})});
}
public JavaObject _getcontext() throws Exception{
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
return _ctxt;
}
public main._songtype _loadsong(int _number) throws Exception{
main._songtype _songvalues = null;
_songvalues = new main._songtype();
_xui = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM "+_tablename+" WHERE number = ?",new String[]{BA.NumberToString(_number)}))));
// Not found: the uninitialized song is returned
if (_xui.getRowCount()==0) { 
if (true) return _songvalues;};
// The song is initialised only when a row exists, so callers can check IsInitialized to tell found
// from not found.
_songvalues.Initialize();
_xui.setPosition((int) (0));
_songvalues.Number = _number;
_songvalues.Title = _xui.GetString("title");
_songvalues.Artist = _xui.GetString("artist");
_songvalues.Typ = _xui.GetString("type");
_songvalues.Genre = _xui.GetString("category");
_songvalues.Update = _xui.GetString("release");
return _songvalues;
}
public String _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cvs = null;
String _collabel = "";
_cvs = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the header label. Its lowercased text becomes the ORDER BY column, so header
// captions must match column names in tempor.
_cvs.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_collabel = _cvs.getText().toLowerCase();
if (_collabel.equals("release")) { 
_collabel = "release";};
if (_collabel.equals("category")) { 
_collabel = "category";};
_sortquery = "SELECT * FROM tempor ORDER BY "+_collabel;
anywheresoftware.b4a.keywords.Common.LogImpl("680674822",_collabel,0);
_songcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery(_sortquery))));
// The list is refreshed after the cursor is replaced, so the row filler reads rows in the new
// order.
_ulv.RefreshContent();
return "";
}
public String _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("678446593","Page3 Initialize",0);
_bitmapul = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguul.png");
_foundbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguun.png");
_bitmapfocused = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguuX.png");
// This page uses the main page's database instance rather than opening its own.
_database = b4xpages._mainpage(this.ba)._database;
return "";
}
public String _item_rowcontentfiller(long _position,String _title,anywheresoftware.b4a.objects.PanelWrapper _item,byte _rowsubview,int _buttonid) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tempar = null;
_tempar = new anywheresoftware.b4a.objects.LabelWrapper();
_tempar.setObject((android.widget.TextView)(_item.GetView((int) (0)).getObject()));
// Every sub-view of a row re-reads the same cursor row. The sub-view index 0..5 picks the column:
// number, title, artist, category, type, release.
_songcursor.setPosition((int) (_position));
switch (BA.switchObjectToInt(_rowsubview,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5))) {
case 0: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetInt("number")));
 break; }
case 1: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("title")));
 break; }
case 2: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("artist")));
 break; }
case 3: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("category")));
 break; }
case 4: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("type")));
 break; }
case 5: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("release")));
 break; }
}
;
return "";
}
public String _item_rowlayoutcreator(String _myobject,anywheresoftware.b4a.objects.PanelWrapper _item,byte _rowsubview) throws Exception{
// All rows share the "itemed" layout, and the filler expects its first view to be a TextView.
_item.LoadLayout("itemed",ba);
return "";
}
public String _lblasinvalidnumber_click() throws Exception{
double _test = 0d;
int _number = 0;
String _title = "";
String _artist = "";
String _category = "";
String _type = "";
String _release = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_test = 0;
try {
_test = (double)(Double.parseDouble(_edtnumber.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("681788933",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) return "";
 };
// The field is rewritten as the truncated integer before the query, so the query gets "42" rather
// than "42.0".
_edtnumber.setText(BA.ObjectToCharSequence((int) (_test)));
_edtnumber.setSelectionStart(_edtnumber.getText().length());
// The label text is compared case-insensitively. When it reads "invalid", only the allowed range
// is shown and no lookup runs.
if (_lblasinvalidnumber.getText().toLowerCase().equals("invalid")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Valid number is 1 to 99,999,999"),BA.ObjectToCharSequence(" "),ba);
if (true) return "";
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM '"+b4xpages._mainpage(ba)._activebook.TableName+"' WHERE number = ?",new String[]{_edtnumber.getText()}))));
_cur.setPosition((int) (0));
_number = _cur.GetInt("number");
_title = _cur.GetString("title");
_artist = _cur.GetString("artist");
_category = _cur.GetString("category");
_type = _cur.GetString("type");
_release = _cur.GetString("release");
// Each field caption is set in monospace and then popped, so the padded captions line up while the
// values use the default typeface.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_highlightbuilder.Initialize().Append(BA.ObjectToCharSequence((" "+"\n").toString())).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("NUMBER  : ")).Pop().Append(BA.ObjectToCharSequence((BA.NumberToString(_number)+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("TITLE   : ")).Pop().Append(BA.ObjectToCharSequence((_title+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("ARTIST  : ")).Pop().Append(BA.ObjectToCharSequence((_artist+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("CATEGORY: ")).Pop().Append(BA.ObjectToCharSequence((_category+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("TYPE    : ")).Pop().Append(BA.ObjectToCharSequence((_type+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("RELEASE : ")).Pop().Append(BA.ObjectToCharSequence((_release+"\n"))).PopAll().getObject()),BA.ObjectToCharSequence("Song exists!"),ba);
return "";
}
public String _lbledtartist_click() throws Exception{
// The click is handled entirely by the main page's handler.
b4xpages._mainpage(ba)._lbledtartist_click();
return "";
}
public String _lbltypeinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(("The following characters cannot be used for song type:"+"\n"+"\n"
+"; : ? | / \\ ! $ # * \"")),BA.ObjectToCharSequence(""),ba);
return "";
}
}
