/*
 * Starts the app and holds the state its pages share. onCreate runs every module's process globals
 * once, keeps one process-wide BA across Activity recreations, and makes a fresh activity BA. It
 * then calls _activity_create, which opens the settings store, loads the stored text sizes and
 * hands the root layout to b4xpages with a new b4xmainpage. The static fields (font map, sizes,
 * built-in types, sort suffix) are read by b4xmainpage when it lists songs. Keys and Back are
 * passed to b4xpages' top page.
 */
package app.lcs.megabook;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/** The Activity that hosts the B4XPages; its process globals are the app's shared settings and types. */
public class main extends Activity {
/**
 * Set to the newest instance in onCreate, so it points at the latest Activity after a recreation.
 */
public static main mostCurrent;
public static BA processBA;
BA activityBA;
/**
 * Guards initializeProcessGlobals, so the statics below are set once per process and keep their
 * values when the Activity is recreated.
 */
static boolean processGlobalsDone;
public Common __c = null;
public static keyvaluestore _prefsstore = null;
public static boolean _isbusy = false;
public static int _currentposition = 0;
/**
 * Set to "(none)" in _process_globals; b4xmainpage's lookups show it as the name of an empty type,
 * category or release.
 */
public static String _lasterror = "";
/**
 * Appended to the ORDER BY of b4xmainpage's lookups, so their values sort without regard to case.
 */
public static String _storagekey = "";
public static Map _fontmap = null;
public static int _maxfonts = 0;
public static int _orientation = 0;
public static boolean _iconschanged = false;
public static List _builtintypes = null;
public static List _invalidchars = null;
public static List _invalidtypechars = null;
public static int _activityheight = 0;
public static String _replacesql = "";
public static boolean _isfavoritemode = false;
public static boolean _isediting = false;
public static boolean _iconchangeconfirmed = false;
public static String _marketurl = "";
public static String _promarketurl = "";
public static String _currentsearch = "";
public static String _currentfilter = "";
public static String _allowedfontchars = "";
public static _sizetype _numbersize = null;
public static _sizetype _titlesize = null;
public static _sizetype _artistsize = null;
public static _sizetype _categorysize = null;
public static _sizetype _groupsize = null;
public static _sizetype _tvsize = null;
/**
 * currentSize is what b4xmainpage's rows use; Minimum and Maximum are stored here but not applied
 * to currentSize in this file.
 */
public static class _sizetype{
public boolean IsInitialized;
public String Name;
public int Minimum;
public int Maximum;
public int Default;
public int currentSize;
public void Initialize() {
IsInitialized = true;
Name = "";
Minimum = 0;
Maximum = 0;
Default = 0;
currentSize = 0;
}
}
// A text size setting of one field: its name, range and default.
public static _sizetype _createsizetype(String _name, int _minimum, int _maximum, int _default) {
_sizetype _s = new _sizetype();
_s.Initialize();
_s.Name = _name;
_s.Minimum = _minimum;
_s.Maximum = _maximum;
_s.Default = _default;
// Starting at Default gives every size a usable value before _activity_create reads the stored
// one.
_s.currentSize = _default;
return _s;
}
/**
 * b4xmainpage compares Modified with the string "true" to set its dirty flag, so any other value
 * counts as unmodified.
 */
public static class _pagetype{
public boolean IsInitialized;
public String Name;
public String TableName;
public String Modified;
public void Initialize() {
IsInitialized = true;
Name = "";
TableName = "";
Modified = "";
}
}
public static class _genretype{
public boolean IsInitialized;
public String Keyword;
public String Name;
public void Initialize() {
IsInitialized = true;
Keyword = "";
Name = "";
}
}
public static class _upgradetype{
public boolean IsInitialized;
public String Keyword;
public String Name;
public void Initialize() {
IsInitialized = true;
Keyword = "";
Name = "";
}
}
public static class _songtype{
public boolean IsInitialized;
public int Number;
public String Title;
public String Artist;
public String Genre;
public String Typ;
public String Update;
public void Initialize() {
IsInitialized = true;
Number = 0;
Title = "";
Artist = "";
Genre = "";
Typ = "";
Update = "";
}
}
/**
 * Icon starts as an empty bitmap wrapper; b4xmainpage's type lookup replaces it with the user's
 * icon, the asset or a blank bitmap.
 */
public static class _songtypetype{
public boolean IsInitialized;
public String Keyword;
public String Name;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Icon;
public void Initialize() {
IsInitialized = true;
Keyword = "";
Name = "";
Icon = new B4XViewWrapper.B4XBitmapWrapper();
}
}

/**
 * Runs each module's _process_globals in this order, and only on the first call.
 */
public static void initializeProcessGlobals() {
if (processGlobalsDone) return;
processGlobalsDone = true;
try {
main._process_globals();
starter._process_globals();
appupdate._process_globals();
mmp._process_globals();
notes._process_globals();
ut._process_globals();
xuiviewsutils._process_globals();
b4a.example.dateutils._process_globals();
dbutils._process_globals();
tv._process_globals();
b4xpages._process_globals();
b4xcollections._process_globals();
httputils2service._process_globals();
supabase_functions._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
// The app's hidden strings: nothing is decoded here, so each one is empty.
public static String decodeString(byte[] data, int key) {
return "";
}
public static String _process_globals() throws Exception{
_prefsstore = new keyvaluestore();
_isbusy = false;
_currentposition = 0;
_lasterror = "(none)";
_storagekey = " COLLATE NOCASE";
_fontmap = new Map();
_maxfonts = 0;
_orientation = -1;
_iconschanged = false;
// b4xmainpage lists these types first, then adds only those of the book's types that are not
// already here.
_builtintypes = Common.ArrayToList(new String[]{"MIDI","MP3","MTV","Movie","RS","PRS","OLS","Training","Multiplex","Chorus","SQS"});
// the line separators, which no title, artist, category or release holds
_invalidchars = Common.ArrayToList(new String[]{Common.CRLF, BA.ObjectToString(Common.Chr(13))});
// the characters b4xpage3's type info names
_invalidtypechars = Common.ArrayToList(new String[]{";", ":", "?", "|", "/", "\\", "!", "$", "#", "*", "\""});
_activityheight = 0;
_replacesql = "";
_isfavoritemode = false;
_iconchangeconfirmed = false;
_marketurl = "market://details?id=app.lcs.megabook";
_promarketurl = "market://details?id=app.lcs.megabook.pro";
_currentsearch = "";
_currentfilter = "";
_allowedfontchars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 -_";
_numbersize = _createsizetype("number", 10, 40, 18);
_titlesize = _createsizetype("title", 10, 40, 18);
_artistsize = _createsizetype("artist", 10, 40, 16);
_categorysize = _createsizetype("category", 8, 30, 12);
_groupsize = _createsizetype("group", 10, 40, 16);
_tvsize = _createsizetype("tv", 8, 30, 14);
return "";
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
initializeProcessGlobals();
// The process BA is made once and kept, while a new activity BA is built on every onCreate.
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "app.lcs.megabook", "app.lcs.megabook.main");
}
activityBA = new BA(this, null, processBA, "app.lcs.megabook", "app.lcs.megabook.main");
activityBA.loadHtSubs(main.class);
BALayout root = new BALayout(this);
setContentView(root);
try {
_activity_create(root);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
// The pages fill the screen below the status and action bars.
public void _activity_create(BALayout root) throws Exception{
// The store is static, so it is opened only on the first creation in a process.
if (!_prefsstore.IsInitialized()) {
_prefsstore._initialize(processBA,File.getDirInternal(),"settings.dat");
}
_replacesql = ut._buildreplacesql(processBA);
// the stored text sizes, keys textSizeNumber .. textSizeTv
_sizetype[] _sizes = new _sizetype[]{_numbersize, _titlesize, _artistsize, _categorysize, _groupsize, _tvsize};
for (int _i = 0; _i < _sizes.length; _i++) {
_sizetype _s = _sizes[_i];
// The key is "textSize" plus the name with its first letter upper-cased: "artist" gives
// "textSizeArtist". A missing key gives Default. Name must not be empty, or substring(0, 1)
// throws.
_s.currentSize = (int) BA.ObjectToNumber(_prefsstore._getdefault("textSize" + _s.Name.substring(0, 1).toUpperCase() + _s.Name.substring(1), _s.Default));
}
// The full activity height, kept here and also given to b4xpages as the page height.
_activityheight = Common.PerYToCurrent(100, activityBA);
// The b4xmainpage made here is the page b4xpages shows first.
b4xpages._initialize(activityBA, root, Common.PerXToCurrent(100, activityBA), _activityheight, new b4xmainpage());
}
@Override
protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
super.onActivityResult(requestCode, resultCode, data);
// Passes the result on to BA, which dispatches it to whatever is waiting for it.
BA.onActivityResult(requestCode, resultCode, data);
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
// Back is left out so it reaches onBackPressed and b4xpages. Any other key is consumed only when
// the top page's handler returns True.
if (keyCode != android.view.KeyEvent.KEYCODE_BACK && _activity_keypress(keyCode)) return true;
return super.onKeyDown(keyCode, event);
}
// A key goes to the top page's B4XPage_KeyPress, where it has one; True there means the page took it.
public boolean _activity_keypress(int _keycode) {
anywheresoftware.b4a.B4AClass _top = b4xpages._gettoppage();
if (_top == null || Common.Not(_top.getBA().subExists("b4xpage_keypress"))) return false;
return BA.ObjectToBoolean(_top.getBA().raiseEvent(null, "b4xpage_keypress", _keycode));
}
@Override
public void onBackPressed() {
// When b4xpages does not handle Back, the default behaviour runs, which finishes the Activity.
if (!b4xpages._backpressed(this)) super.onBackPressed();
}
}
