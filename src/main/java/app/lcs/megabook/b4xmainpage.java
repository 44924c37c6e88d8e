package app.lcs.megabook;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/** The main page: the current song book's songs, the selection the other pages work on, and the menu to each page. */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "app.lcs.megabook.b4xmainpage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public B4XViewWrapper _root = null;
public SQL _sql = null;
public int _databaseversion = 0;
public String _version = "";
public main._pagetype _currentpage = null;
public SQL.CursorWrapper _pageslist = null;
public boolean _isdirty = false;
public AdViewWrapper _adview = null;
public Map _adsize = null;
public int _adstate = 0;
public List _songtypes = null;
public List _genres = null;
public List _upgrades = null;
public String _icondir = "";
public List _selecteditems = null;
public IME _ime = null;
public ButtonWrapper _btnmenu = null;
public LabelWrapper _lbltop = null;
public LabelWrapper _lblselectedcount = null;
public ListViewWrapper _lvsongs = null;
public List _listednumbers = null;
public pprint _pdfmaker = null;
public PopupMenuWrapper _pm = null;
// the names of the print dialog's choices, each checked or not, and what they are (category, release or user list)
public Map _printchoices = null;
public String _printmode = "";
// the font names the list was last drawn with
public String _listedfonts = "";
// the settings page's: fonts of the list's fields (typefaces and names), list options, billing
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper fontNumber, fontTitle, fontArtist, fontCategory, fontGroup, fontTv;
public String _fontnumber = "", _fonttitle = "", _fontartist = "", _fontcategory = "", _fontgroup = "", _fonttv = "";
public boolean fontsChanged, displaySeparatorAsComma, refreshNeeded, fastScrollerDisabled, confirmCloseSelection, scrollToSubscribe;
public anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
public String _ads_sdk_id = "no_ads_6_months";
public int _bookmarkindex = 0;
public boolean _pendingupdate = false;
// read by b4xpage3 (1: its list is covered in single-song mode); nothing sets it
public int _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 = 0;
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_sql = new SQL();
_databaseversion = 8;
_version = "";
_currentpage = new main._pagetype();
_pageslist = new SQL.CursorWrapper();
_isdirty = false;
_adview = new AdViewWrapper();
_adsize = new Map();
_adstate = 1;
_songtypes = new List();
_genres = new List();
_upgrades = new List();
_icondir = "";
_selecteditems = new List();
_selecteditems.Initialize();
_ime = new IME();
_listednumbers = new List();
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("mainpage", ba);
_ime.Initialize("ime");
_icondir = File.Combine(File.getDirInternal(), "icons");
File.MakeDir(File.getDirInternal(), "icons");
_opendatabase();
_loadsettings();
_lvsongs.setHeight(_root.getHeight() - _lvsongs.getTop());
_lvsongs.getObject().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
_initad();
_loadbook();
starter._insertpending = true;
starter._getloginstatus();
return "";
}
// Opens data.db; a new one gets the tables at version 8 and the sample song book.
public String _opendatabase() throws Exception{
boolean _isnew = Common.Not(File.Exists(File.getDirInternal(), "data.db"));
_sql.Initialize(File.getDirInternal(), "data.db", Common.True);
_version = _sql.ExecQuerySingleResult("SELECT sqlite_version()");
if (_isnew) {
_sql.BeginTransaction();
_sql.ExecNonQuery("CREATE TABLE players (name TEXT, tablename TEXT, origtable TEXT, author TEXT, players TEXT, notes TEXT, modified TEXT DEFAULT 'false', opencount INTEGER DEFAULT 0)");
_sql.ExecNonQuery("CREATE TABLE favesongs (tablename TEXT, number INTEGER, listnumber INTEGER)");
_sql.ExecNonQuery("CREATE TABLE favelists (id INTEGER, name TEXT, tablename TEXT)");
_sql.ExecNonQuery("CREATE TABLE userfonts (name TEXT, file TEXT)");
_sql.ExecNonQuery("CREATE TABLE DBVersion (version INTEGER)");
_sql.ExecNonQuery2("INSERT INTO DBVersion VALUES (?)", Common.ArrayToList(new Object[]{_databaseversion}));
_loadsample();
_sql.TransactionSuccessful();
_sql.EndTransaction();
}
return "";
}
// The sample book asset: a name line, then one song a line: number, title, artist (A;B for several), category, type, release.
public String _loadsample() throws Exception{
String[] _lines = Regex.Split("\n", File.ReadString(File.getDirAssets(), "samplebook.txt"));
String _name = _lines[0].trim();
String _table = "samplebook";
_sql.ExecNonQuery("CREATE TABLE " + _table + " (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, solo TEXT)");
_sql.ExecNonQuery2("INSERT INTO players (name, tablename, origtable, author, players, notes) VALUES (?, ?, ?, '', '', '')", Common.ArrayToList(new Object[]{_name, _table, _table}));
for (int _i = 1; _i < _lines.length; _i++) {
String[] _f = Regex.Split("\t", _lines[_i]);
if (_f.length < 6) continue;
String[] _solos = Regex.Split(";", _f[2]);
for (int _j = 0; _j < _solos.length; _j++) {
_sql.ExecNonQuery2("INSERT INTO " + _table + " VALUES (?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{(int) BA.ObjectToNumber(_f[0]), _f[1], _f[2], _f[3], _f[4], _f[5], _solos[_j].trim()}));
}
}
return "";
}
// The banner the pages show: its size and the placeholder view, loaded on the first page that shows it.
public String _initad() throws Exception{
JavaObject _ctx = new JavaObject();
_ctx.InitializeContext(ba);
JavaObject _size = new JavaObject();
_size.InitializeStatic("com.google.android.gms.ads.AdSize");
_size = _size.RunMethodJO("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{_ctx.getObject(), (int) (_root.getWidth() / Common.Density)});
_adsize = Common.createMap(new Object[]{"native", _size.getObject(), "width", _size.RunMethod("getWidthInPixels", new Object[]{_ctx.getObject()}), "height", _size.RunMethod("getHeightInPixels", new Object[]{_ctx.getObject()})});
_adview.Initialize2(ba, "Ad", "ca-app-pub-0000000000000000/0000000000", _size.getObject());
return "";
}
public String _ad_receivead() throws Exception{
_adstate = 0;
return "";
}
// Makes the book last opened (or the first) current, counts the opening and lists its songs.
public String _loadbook() throws Exception{
String _last = BA.ObjectToString(main._prefsstore._getdefault("CurrentPlayerName", ""));
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("SELECT name, tablename, modified FROM players ORDER BY name = ? DESC, rowid", new String[]{_last}));
if (_c.getRowCount() > 0) {
_c.setPosition(0);
_currentpage.Initialize();
_currentpage.Name = _c.GetString("name");
_currentpage.TableName = _c.GetString("tablename");
_currentpage.Modified = _c.GetString("modified");
main._prefsstore._put("CurrentPlayerName", _currentpage.Name);
_sql.ExecNonQuery2("UPDATE players SET opencount = opencount + 1 WHERE tablename = ?", Common.ArrayToList(new Object[]{_currentpage.TableName}));
}
_c.Close();
_pageslist = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT name, opencount FROM players"));
_isdirty = "true".equals(_currentpage.Modified);
_lbltop.setText(BA.ObjectToCharSequence(_currentpage.Name));
_refreshdata();
return "";
}
// Reads the book again after a page changed it: the modified flag, then the lists.
public String _datacheck() throws Exception{
String _m = _sql.ExecQuerySingleResult2("SELECT modified FROM players WHERE tablename = ?", new String[]{_currentpage.TableName});
_currentpage.Modified = _m;
_isdirty = "true".equals(_m);
// after the calling page's sub has run on (b4xpage3's save still reads the selection)
Common.CallSubDelayed(ba, this, "RefreshData");
return "";
}
// Lists the current book's songs and reloads its types, categories and releases; the selection keeps the songs still there.
// Each row is the settings' sample row: number and title, the artist, the category, each in its field's font and size.
public String _refreshdata() throws Exception{
String _t = _currentpage.TableName;
// by name, so a font the settings removed gives the default one
fontNumber = _typeface(_fontnumber);
fontTitle = _typeface(_fonttitle);
fontArtist = _typeface(_fontartist);
fontCategory = _typeface(_fontcategory);
_listedfonts = _fontnumber + ";" + _fonttitle + ";" + _fontartist + ";" + _fontcategory;
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT DISTINCT number, title, artist, category FROM " + _t + " ORDER BY number"));
ArrayList<CharSequence> _rows = new ArrayList<CharSequence>();
_listednumbers.Initialize();
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_listednumbers.Add(_c.GetInt("number"));
String _artist = _c.GetString("artist") == null ? "" : _c.GetString("artist");
// the separator as the settings' sample shows it: "A;B" as "A,B", or "A; B" on two lines
if (displaySeparatorAsComma) {
if (Common.Not(_artist.contains(","))) _artist = _artist.replace(";", ",");
} else {
_artist = _artist.replace("; ", Common.CRLF);
}
CSBuilder _cs = new CSBuilder();
_cs.Initialize().Typeface(fontNumber.getObject()).Size(main._numbersize.currentSize).Append(BA.ObjectToCharSequence(_c.GetInt("number"))).Pop().Pop().Append("  ");
_cs.Typeface(fontTitle.getObject()).Size(main._titlesize.currentSize).Append(BA.ObjectToCharSequence(_c.GetString("title"))).Pop().Pop().Append(Common.CRLF);
_cs.Typeface(fontArtist.getObject()).Size(main._artistsize.currentSize).Append(BA.ObjectToCharSequence(_artist)).Pop().Pop().Append(Common.CRLF);
_cs.Typeface(fontCategory.getObject()).Size(main._categorysize.currentSize).Append(BA.ObjectToCharSequence(_c.GetString("category"))).PopAll();
_rows.add(_cs.getObject());
}
_c.Close();
ListView _lv = _lvsongs.getObject();
_lv.setAdapter(new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_multiple_choice, _rows));
_lv.setFastScrollEnabled(Common.Not(fastScrollerDisabled));
List _keep = new List();
_keep.Initialize();
for (int _i = 0; _i < _selecteditems.getSize(); _i++) {
int _p = _listednumbers.IndexOf(_selecteditems.Get(_i));
if (_p > -1 && _keep.IndexOf(_selecteditems.Get(_i)) == -1) {
_keep.Add(_selecteditems.Get(_i));
_lv.setItemChecked(_p, true);
}
}
_selecteditems.Initialize();
_selecteditems.AddAll(_keep);
_lblselectedcount.setText(BA.ObjectToCharSequence(_selecteditems.getSize()));
_songtypes = _loadlookup("type", main._builtintypes);
_genres = _loadlookup("category", null);
_upgrades = _loadlookup("release", null);
return "";
}
// The distinct values of one column (after the built-in ones, for types), as Keyword/Name items; types get their icons.
public List _loadlookup(String _column, List _builtin) throws Exception{
List _l = new List();
_l.Initialize();
List _names = new List();
_names.Initialize();
if (_builtin != null) _names.AddAll(_builtin);
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT DISTINCT " + _column + " AS v FROM " + _currentpage.TableName + " ORDER BY v" + main._storagekey));
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
String _v = _c.GetString("v") == null ? "" : _c.GetString("v");
if (_names.IndexOf(_v) == -1) _names.Add(_v);
}
_c.Close();
for (int _i = 0; _i < _names.getSize(); _i++) {
String _v = BA.ObjectToString(_names.Get(_i));
if (_builtin != null) {
main._songtypetype _st = new main._songtypetype();
_st.Initialize();
_st.Keyword = _v;
_st.Name = _v.equals("") ? main._lasterror : _v;
_st.Icon = _geticontype(_v);
_l.Add(_st);
} else if (_column.equals("category")) {
main._genretype _g = new main._genretype();
_g.Initialize();
_g.Keyword = _v;
_g.Name = _v.equals("") ? main._lasterror : _v;
_l.Add(_g);
} else {
main._upgradetype _u = new main._upgradetype();
_u.Initialize();
_u.Keyword = _v;
_u.Name = _v.equals("") ? main._lasterror : _v;
_l.Add(_u);
}
}
return _l;
}
// A type's icon: the user's one in the icon folder, else the app's asset, else a blank 100x55 one (the pages draw every type's icon).
public B4XViewWrapper.B4XBitmapWrapper _geticontype(String _type) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _b = new B4XViewWrapper.B4XBitmapWrapper();
if (File.Exists(_icondir, _type + ".png")) {
_b.Initialize(_icondir, _type + ".png");
} else if (File.Exists(File.getDirAssets(), "imgtype" + _type.toLowerCase() + ".png")) {
_b.Initialize(File.getDirAssets(), "imgtype" + _type.toLowerCase() + ".png");
} else {
_b.Initialize3(android.graphics.Bitmap.createBitmap(100, 55, android.graphics.Bitmap.Config.ARGB_8888));
}
return _b;
}
public main._songtypetype _getsongtype(String _keyword) throws Exception{
for (int _i = 0; _i < _songtypes.getSize(); _i++) {
main._songtypetype _st = (main._songtypetype) _songtypes.Get(_i);
if (_st.Keyword.equals(_keyword)) return _st;
}
return null;
}
// The app's small icons, by name: the asset <name>.png.
public android.graphics.drawable.BitmapDrawable _geticon(String _name) throws Exception{
return new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), Common.LoadBitmap(File.getDirAssets(), _name + ".png").getObject());
}
// Tapping a song selects it, or unselects it.
public String _lvsongs_itemclick(int _position, Object _value) throws Exception{
Object _number = _listednumbers.Get(_position);
int _i = _selecteditems.IndexOf(_number);
if (_i == -1) {
_selecteditems.Add(_number);
} else {
_selecteditems.RemoveAt(_i);
}
_lvsongs.getObject().setItemChecked(_position, _i == -1);
_lblselectedcount.setText(BA.ObjectToCharSequence(_selecteditems.getSize()));
return "";
}
public String _btnmenu_click() throws Exception{
String[] _items = _menuitems();
_pm = new PopupMenuWrapper();
_pm.Initialize(ba, "pm", _btnmenu.getObject());
for (int _i = 0; _i < _items.length; _i++) {
_pm.AddMenuItem(_i, BA.ObjectToCharSequence(_items[_i]), null);
}
_pm.Show();
return "";
}
public String _pm_itemclicked(MenuItemWrapper _item) throws Exception{
_openpage(_item.getTitle());
return "";
}
// The menu's entries: each page in the build adds its own.
public String[] _menuitems() throws Exception{
return new String[]{"Edit songs", "Settings", "Types, categories, releases", "Split artists", "Print by title", "Print by artist", "Print user content", "Print by category", "Print by release", "Print user lists", };
}
// Adds the page of a menu entry (once) and shows it.
public String _openpage(String _item) throws Exception{
switch (BA.switchObjectToInt(_item,"Edit songs","Settings","Types, categories, releases","Split artists","Print by title","Print by artist","Print user content","Print by category","Print by release","Print user lists")) {
case 0:
if (_selecteditems.getSize() == 0) break;
if (b4xpages._getpage(ba, "page3") == null) {
b4xpage3 _page3 = new b4xpage3();
_page3._initialize(ba);
b4xpages._addpage(ba, "page3", _page3);
}
b4xpages._showpage(ba, "page3");
break;
case 1:
if (b4xpages._getpage(ba, "settings") == null) {
psettings _settings = new psettings();
_settings._initialize(ba);
b4xpages._addpage(ba, "settings", _settings);
}
b4xpages._showpage(ba, "settings");
break;
case 2:
if (b4xpages._getpage(ba, "manager") == null) {
pmanager _manager = new pmanager();
_manager._initialize(ba);
b4xpages._addpage(ba, "manager", _manager);
}
b4xpages._showpage(ba, "manager");
break;
case 3:
if (b4xpages._getpage(ba, "splitart") == null) {
psplitart _splitart = new psplitart();
_splitart._initialize(ba);
b4xpages._addpage(ba, "splitart", _splitart);
}
b4xpages._showpage(ba, "splitart");
break;
case 4:
_openprint("title", null);
break;
case 5:
_openprint("artist", null);
break;
case 6:
_openprint("user content", null);
break;
case 7:
_chooseprint("category");
break;
case 8:
_chooseprint("release");
break;
case 9:
_chooseprint("user list");
break;
}
return "";
}
// A new PDF maker page in the print mode; for categories, releases and user lists it gets the chosen names as its selection.
public String _openprint(String _mode, List _names) throws Exception{
List _songs = _selecteditems;
if (_names != null) _selecteditems = _names;
_pdfmaker = new pprint();
_pdfmaker._initialize(ba);
_pdfmaker._optionpage = _mode;
b4xpages._addpage(ba, "pdfmaker", _pdfmaker);
b4xpages._showpage(ba, "pdfmaker");
_selecteditems = _songs;
return "";
}
// The book's categories, releases or user lists to print, chosen in a dialog.
public String _chooseprint(String _mode) throws Exception{
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _mode.equals("user list")
? _sql.ExecQuery2("SELECT name FROM favelists WHERE tablename = ? ORDER BY name", new String[]{_currentpage.TableName})
: _sql.ExecQuery("SELECT DISTINCT " + _mode + " AS name FROM " + _currentpage.TableName + " WHERE " + _mode + " IS NOT NULL ORDER BY " + _mode));
_printchoices = new Map();
_printchoices.Initialize();
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_printchoices.Put(_c.GetString("name"), Common.False);
}
_c.Close();
_printmode = _mode;
Common.InputMapAsync(_printchoices, BA.ObjectToCharSequence("Print"), Common.True, ba);
return "";
}
// The names checked in the print dialog go to a new PDF maker page.
public String _inputmap_result() throws Exception{
List _names = new List();
_names.Initialize();
for (int _i = 0; _i < _printchoices.getSize(); _i++) {
if (BA.ObjectToBoolean(_printchoices.GetValueAt(_i))) _names.Add(_printchoices.GetKeyAt(_i));
}
if (_names.getSize() > 0) _openprint(_printmode, _names);
return "";
}
public String _websearch(String _s) throws Exception{
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.WEB_SEARCH", "");
_i.PutExtra("query", _s);
Common.StartActivity(ba, _i.getObject());
return "";
}
// The artist field's info (also shown by b4xpage3): several artists go in one field, separated by ";".
public String _lbledtartist_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("Separate several artists with \";\"."), BA.ObjectToCharSequence(""), ba);
return "";
}
// A page that changed the selection, the settings or songs (b4xpage3 sets main._isediting) asks for the list again when the main page shows.
public String _b4xpage_appear() throws Exception{
if (refreshNeeded || fontsChanged || main._isediting || Common.Not(_listedfonts.equals(_fontnumber + ";" + _fonttitle + ";" + _fontartist + ";" + _fontcategory))) {
refreshNeeded = false;
fontsChanged = false;
main._isediting = false;
_refreshdata();
}
if (_pendingupdate) {
_pendingupdate = false;
_refreshdata();
}
return "";
}
// Back with songs selected closes the selection, after a Yes while confirmCloseSelection is on; with none, the app ends.
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
if (parent._selecteditems.getSize() == 0) {
Common.ReturnFromResumableSub(this, Common.True);
return;
}
if (parent.confirmCloseSelection) {
Common.Msgbox2Async(BA.ObjectToCharSequence("Close the selection?"), BA.ObjectToCharSequence(""), "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap) (Common.Null)), ba, Common.False);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 2;
return;
}
break;

case 2:
this.state = 1;
_result = (Integer) result[0];
if (_result != DialogResponse.POSITIVE) {
Common.ReturnFromResumableSub(this, Common.False);
return;
}
break;

case 1:
this.state = -1;
parent._clearselection();
Common.ReturnFromResumableSub(this, Common.False);
return;
}
}
}
}
// No song selected: the rows are unticked and the count shows 0.
public String _clearselection() throws Exception{
_selecteditems.Initialize();
_refreshdata();
return "";
}
// The fonts (built-in ones, then the user's), each field's font and the list options, as stored.
public String _loadsettings() throws Exception{
main._fontmap.Initialize();
main._fontmap.Put("Default", "");
main._fontmap.Put("BabelSans", "babelsans.ttf");
main._fontmap.Put("PT Sans Narrow", "ptsansnarrow.ttf");
main._fontmap.Put("Lemands", "lemands.ttf");
main._fontmap.Put("Spicy Kebab", "spicykebab.ttf");
main._maxfonts = main._fontmap.getSize();
File.MakeDir(File.getDirInternal(), "userfonts");
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT name, file FROM userfonts"));
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
main._fontmap.Put(_c.GetString("name"), _c.GetString("file"));
}
_c.Close();
_fontnumber = BA.ObjectToString(main._prefsstore._getdefault("fontnumber", "Default"));
_fonttitle = BA.ObjectToString(main._prefsstore._getdefault("fonttitle", "Default"));
_fontartist = BA.ObjectToString(main._prefsstore._getdefault("fontartist", "Default"));
_fontcategory = BA.ObjectToString(main._prefsstore._getdefault("fontcategory", "Default"));
_fontgroup = BA.ObjectToString(main._prefsstore._getdefault("fontgroup", "Default"));
_fonttv = BA.ObjectToString(main._prefsstore._getdefault("fonttv", "Default"));
fontNumber = _typeface(_fontnumber);
fontTitle = _typeface(_fonttitle);
fontArtist = _typeface(_fontartist);
fontCategory = _typeface(_fontcategory);
fontGroup = _typeface(_fontgroup);
fontTv = _typeface(_fonttv);
displaySeparatorAsComma = BA.ObjectToBoolean(main._prefsstore._getdefault("displaySeparatorAsComma", false));
fastScrollerDisabled = BA.ObjectToBoolean(main._prefsstore._getdefault("fastScrollerDisabled", false));
confirmCloseSelection = BA.ObjectToBoolean(main._prefsstore._getdefault("confirmCloseSelection", true));
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_billingclient.Initialize(ba, "billing");
return "";
}
// A font by name: "Default", a user font in Internal/userfonts, else a font asset; an unknown or unreadable one gives the default.
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface(String _name) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
String _file = BA.ObjectToString(main._fontmap.Get(_name));
try {
if (_name.equals("Default") || !main._fontmap.ContainsKey(_name)) _tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
else if (File.Exists(File.getDirInternal() + "/userfonts", _file)) _tf.setObject(android.graphics.Typeface.createFromFile(File.Combine(File.getDirInternal() + "/userfonts", _file)));
else _tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_file));
} catch (RuntimeException _e) {
_tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
}
return _tf;
}
// The app has one look: there is no other theme to apply.
public String _applytheme() throws Exception{
return "";
}
public String _showprogress() throws Exception{
Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Please wait..."), false);
return "";
}
public String _hideprogress() throws Exception{
Common.ProgressDialogHide();
return "";
}
// Starts the store's purchase flow for the product's offer.
public anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _launchbilling(anywheresoftware.b4a.objects.BillingClientWrapper _client, anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _product, String _offertoken) throws Exception{
return _client.LaunchBillingFlow(ba, _product, _offertoken);
}
}
