package app.lcs.megabook;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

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
public ConcreteViewWrapper _lvsongs = null;
public List _listednumbers = null;
public pprint _pdfmaker = null;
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
ListView lv = (ListView) _lvsongs.getObject();
lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
try { _song_click(position); } catch (Exception e) { throw new RuntimeException(e); }
}
});
_initad();
_loadbook();
starter._supabaseclient = new supabase();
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
String[] _lines = File.ReadString(File.getDirAssets(), "samplebook.txt").split("\n");
String _name = _lines[0].trim();
String _table = "samplebook";
_sql.ExecNonQuery("CREATE TABLE " + _table + " (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, solo TEXT)");
_sql.ExecNonQuery2("INSERT INTO players (name, tablename, origtable, author, players, notes) VALUES (?, ?, ?, '', '', '')", Common.ArrayToList(new Object[]{_name, _table, _table}));
for (int _i = 1; _i < _lines.length; _i++) {
String[] _f = _lines[_i].split("\t");
if (_f.length < 6) continue;
for (String _solo : _f[2].split(";")) {
_sql.ExecNonQuery2("INSERT INTO " + _table + " VALUES (?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{Integer.parseInt(_f[0]), _f[1], _f[2], _f[3], _f[4], _f[5], _solo.trim()}));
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
public String _refreshdata() throws Exception{
String _t = _currentpage.TableName;
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT DISTINCT number, title, artist FROM " + _t + " ORDER BY number"));
ArrayList<String> _rows = new ArrayList<String>();
_listednumbers.Initialize();
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_listednumbers.Add(_c.GetInt("number"));
_rows.add(_c.GetInt("number") + "  " + _c.GetString("title") + " - " + _c.GetString("artist"));
}
_c.Close();
ListView _lv = (ListView) _lvsongs.getObject();
_lv.setAdapter(new ArrayAdapter<String>(ba.context, android.R.layout.simple_list_item_multiple_choice, _rows) {
// each row in the title's font and size of the settings
public View getView(int _p, View _cv, android.view.ViewGroup _pg) {
android.widget.TextView _tv = (android.widget.TextView) super.getView(_p, _cv, _pg);
_tv.setTypeface(fontTitle.getObject());
_tv.setTextSize(main._titlesize.currentSize);
return _tv;
}
});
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
_songtypes = _loadlookup("type", main._songlist);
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
public String _song_click(int _position) throws Exception{
Object _number = _listednumbers.Get(_position);
int _i = _selecteditems.IndexOf(_number);
if (_i == -1) {
_selecteditems.Add(_number);
} else {
_selecteditems.RemoveAt(_i);
}
((ListView) _lvsongs.getObject()).setItemChecked(_position, _i == -1);
_lblselectedcount.setText(BA.ObjectToCharSequence(_selecteditems.getSize()));
return "";
}
public String _btnmenu_click() throws Exception{
PopupMenu _pm = new PopupMenu(ba.context, _btnmenu.getObject());
for (String _s : _menuitems()) _pm.getMenu().add(_s);
_pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
public boolean onMenuItemClick(android.view.MenuItem item) {
try { _openpage(String.valueOf(item.getTitle())); } catch (Exception e) { throw new RuntimeException(e); }
return true;
}
});
_pm.show();
return "";
}
// The menu's entries: each page in the build adds its own.
public String[] _menuitems() throws Exception{
return new String[]{"Edit songs", "Settings", "Types, categories, releases", "Split artists", "Print by title", "Print by artist", "Print user content", "Print by category", "Print by release", "Print user lists", };
}
// Adds a page (once), created from its class name, and shows it.
public B4AClass _showpagefor(String _id, String _class) throws Exception{
B4AClass _page = b4xpages._getpage(ba, _id);
if (_page == null) {
_page = (B4AClass) Class.forName("app.lcs.megabook." + _class).newInstance();
_page.getClass().getMethod("_initialize", BA.class).invoke(_page, ba);
b4xpages._addpage(ba, _id, _page);
}
b4xpages._showpage(ba, _id);
return _page;
}
// Adds the page of a menu entry (once) and shows it.
public String _openpage(String _item) throws Exception{
switch (_item) {
case "Edit songs":
if (_selecteditems.getSize() == 0) break;
_showpagefor("page3", "b4xpage3");
break;
case "Settings":
_showpagefor("settings", "psettings");
break;
case "Types, categories, releases":
_showpagefor("manager", "pmanager");
break;
case "Split artists":
_showpagefor("splitart", "psplitart");
break;
case "Print by title":
_openprint("title", null);
break;
case "Print by artist":
_openprint("artist", null);
break;
case "Print user content":
_openprint("user content", null);
break;
case "Print by category":
_chooseprint("category");
break;
case "Print by release":
_chooseprint("release");
break;
case "Print user lists":
_chooseprint("user list");
break;
default:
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
public String _chooseprint(final String _mode) throws Exception{
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _mode.equals("user list")
? _sql.ExecQuery2("SELECT name FROM favelists WHERE tablename = ? ORDER BY name", new String[]{_currentpage.TableName})
: _sql.ExecQuery("SELECT DISTINCT " + _mode + " AS name FROM " + _currentpage.TableName + " WHERE " + _mode + " IS NOT NULL ORDER BY " + _mode));
final String[] _items = new String[_c.getRowCount()];
for (int _i = 0; _i < _items.length; _i++) {
_c.setPosition(_i);
_items[_i] = _c.GetString("name");
}
final boolean[] _checked = new boolean[_items.length];
new android.app.AlertDialog.Builder(ba.context).setTitle("Print").setMultiChoiceItems(_items, _checked, new android.content.DialogInterface.OnMultiChoiceClickListener() {
public void onClick(android.content.DialogInterface d, int which, boolean isChecked) { _checked[which] = isChecked; }
}).setPositiveButton("Print", new android.content.DialogInterface.OnClickListener() {
public void onClick(android.content.DialogInterface d, int which) {
List _names = new List();
_names.Initialize();
for (int _i = 0; _i < _items.length; _i++) if (_checked[_i]) _names.Add(_items[_i]);
if (_names.getSize() > 0) try { _openprint(_mode, _names); } catch (Exception e) { throw new RuntimeException(e); }
}
}).setNegativeButton("Cancel", null).show();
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
// A page that changed the selection asks for the list again when the main page shows.
public String _b4xpage_appear() throws Exception{
if (refreshNeeded || fontsChanged) {
refreshNeeded = false;
fontsChanged = false;
_refreshdata();
}
if (_pendingupdate) {
_pendingupdate = false;
_refreshdata();
}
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
