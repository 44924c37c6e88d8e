/*
 * Static helpers for the app's text cleanup, searching and parsing, with a few UI and file
 * utilities. The shared list _removallist is filled by _process_globals and read by
 * _removelistitemsfromtext and _buildreplacesql, so _process_globals has to run before either of
 * them. _buildreplacesql produces a nested SQL REPLACE template with a "{col}" placeholder, and
 * _decoratetext fills that same placeholder in main's _replacesql. Semicolon lists go through
 * _splituniqueitems and are rejoined with "; ". _split cuts each piece with _substringbetween.
 */
package app.lcs.megabook;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ut {
	/**
	 * The single instance lets the static methods reach instance fields such as _main.
	 */
	private static ut mostCurrent = new ut();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared by all callers; each _finditem call replaces it, so a match read later reflects only the
 * most recent search.
 */
public static anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
/**
 * Removal strings applied by _removelistitemsfromtext and turned into SQL by _buildreplacesql; it
 * is empty until _process_globals runs.
 */
public static anywheresoftware.b4a.objects.collections.List _removallist = null;
public b4a.example.dateutils _dateutils = null;
public app.lcs.megabook.main _main = null;
public app.lcs.megabook.notes _notes = null;
public app.lcs.megabook.starter _starter = null;
public app.lcs.megabook.appupdate _appupdate = null;
public app.lcs.megabook.dbutils _dbutils = null;
public app.lcs.megabook.mmp _colorstyler = null;
public app.lcs.megabook.tv _tvcatalog = null;
public app.lcs.megabook.b4xpages _b4xpages = null;
public app.lcs.megabook.b4xcollections _b4xcollections = null;
public app.lcs.megabook.xuiviewsutils _xuiviewsutils = null;
public app.lcs.megabook.httputils2service _httputils2service = null;
public app.lcs.megabook.supabase_functions _supabase_functions = null;
public static int  _getpanellayouth(anywheresoftware.b4a.BA _ba) throws Exception{
// Returns 80 while main's favorite-mode flag is set, otherwise 25.
return (mostCurrent._main._isfavoritemode /*boolean*/ ?80:25);
}
/**
 * Text without ';' is returned unchanged. Otherwise it keeps trimmed, distinct, non-empty items
 * (at most 10) and rejoins them with "; ", e.g. "a;b ; a;;c" gives "a; b; c".
 */
public static String  _normalizesemicolonlist(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _t = "";
int _i = 0;
if (!_txt.contains(";")) { 
return _txt;};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _splituniqueitems(_ba,_txt);
_t = "";
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_t = _t+"; "+BA.ObjectToString(_lst.Get(_i));
 }
};
// Happens when every item was blank, e.g. ";;".
if ((_t).equals("")) { return "";};
// Drops the leading "; " added before the first item.
return _t.substring((int) (2));
}
public static String  _process_globals() throws Exception{
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_removallist = new anywheresoftware.b4a.objects.collections.List();
// Replaces the empty list created just above. The entries are a double quote plus three strings
// from main.decodeString.
_removallist = Common.ArrayToList(new String[]{"\"",main.decodeString(new byte[]{},658925),main.decodeString(new byte[]{},601131),main.decodeString(new byte[]{},704097)});
return "";
}
/**
 * Deletes every occurrence of each entry in list order, then squeezes runs of spaces and trims.
 * For example, "a  -b" with ["-"] gives "a b".
 */
public static String  _removelistitems(anywheresoftware.b4a.BA _ba,String _txt,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_txt = _txt.replace(BA.ObjectToString(_lst.Get(_i)),"");
 }
};
// One pass is not enough: replacing "  " in four spaces leaves two, so the loop runs until no
// double space remains.
while (_txt.contains("  ")) {
_txt = _txt.replace("  "," ");
 }
;
return _txt.trim();
}
public static String  _decoratetext(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
return mostCurrent._main._replacesql /*String*/ .replace("{col}",_txt);
}
/**
 * Writes a random number to a temp file named after it, reads it back and deletes it. It returns
 * true only when the read text equals the written number. Any exception in the write, read or
 * delete is logged and gives false, even if the content matched.
 */
public static boolean  _canwritetofolder(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
long _rnd = 0L;
String _tmp = "";
String _txt = "";
_rnd = Common.Rnd((int) (10001),(int) (99999));
_tmp = ".sjf.writetest."+BA.NumberToString(_rnd)+".tmp";
_txt = "";
try { 
Common.File.WriteString(_path,_tmp,BA.NumberToString(_rnd));
_txt = Common.File.ReadString(_path,_tmp);
Common.File.Delete(_path,_tmp);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("",Common.LastException(_ba).getMessage(),0);
return Common.False;
 };
return (_txt.equals(BA.NumberToString(_rnd))?Common.True:Common.False);
}
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createiconbitmap(anywheresoftware.b4a.BA _ba,String _iconcode,boolean _ismaterialdesinicons,float _size,int _color) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"");
// The canvas is always 32x32 dip, whatever _size is.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize(_p);
_fnt = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
if (_ismaterialdesinicons) { 
_fnt = _xui.CreateMaterialIcons(_size);
 }else {
_fnt = _xui.CreateFontAwesome(_size);
 };
// With the text measured, the y value is centerY - height/2 - top. For center 16, height 20 and
// top -16 (above the baseline), the baseline lands at 16 - 10 + 16 = 22.
_rect = _cvs.MeasureText(_iconcode,_fnt);
// vertically center the glyph using its measured bounds
_cvs.DrawText((_ba.processBA == null ? _ba : _ba.processBA),_iconcode,_cvs.getTargetRect().getCenterX(),(int) (_cvs.getTargetRect().getCenterY()-_rect.getHeight()/(double)2-_rect.getTop()),_fnt,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmp = _cvs.CreateBitmap();
// The bitmap is already created, so the canvas can be released before it is returned.
_cvs.Release();
return _bmp;
}
/**
 * Returns the matched text as it appears in _txt, or "" when there is no match. For example,
 * ("Hello World", "world") gives "World".
 */
public static String  _finditem(anywheresoftware.b4a.BA _ba,String _txt,String _titem) throws Exception{
String _searchterm = "";
_searchterm = "";
_searchterm = _titem;
// escape regex metacharacters so the term is matched literally
_searchterm = _searchterm.replace("\\","\\\\");
_searchterm = _searchterm.replace("^","\\^");
_searchterm = _searchterm.replace("$","\\$");
_searchterm = _searchterm.replace(".","\\.");
_searchterm = _searchterm.replace("|","\\|");
_searchterm = _searchterm.replace("?","\\?");
_searchterm = _searchterm.replace("*","\\*");
_searchterm = _searchterm.replace("+","\\+");
_searchterm = _searchterm.replace("(","\\(");
_searchterm = _searchterm.replace(")","\\)");
_searchterm = _searchterm.replace("{","\\{");
_searchterm = _searchterm.replace("}","\\}");
_searchterm = _searchterm.replace("[","\\[");
_searchterm = _searchterm.replace("]","\\]");
_matcher = Common.Regex.Matcher2(_searchterm,Common.Regex.CASE_INSENSITIVE,_txt);
if (_matcher.Find()==Common.False) { 
return "";
 };
return _matcher.getMatch();
}
/**
 * Both bounds are inclusive, so (5, 5, 5) is true; every call also writes the result to the log.
 */
public static boolean  _isbetween(anywheresoftware.b4a.BA _ba,int _val,int _min,int _max) throws Exception{
boolean _l = false;
_l = (_val>=_min && _val<=_max);
Common.LogImpl("","isBetween: "+BA.ObjectToString(_l),0);
return _l;
}
/**
 * Joins with "; " between items; an empty list gives "".
 */
public static String  _joinlist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
String _t = "";
_i = 0;
_t = "";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_t = _t+"; "+BA.ObjectToString(_lst.Get(_i));
 }
};
if ((_t).equals("")) { return "";};
return _t.substring((int) (2));
}
/**
 * When _removefafter is true, every CRLF is removed. Otherwise CRLFs are stripped at both ends and
 * blank-line runs collapse to one. In both cases all tab characters (Chr 9) are removed and the
 * result is trimmed.
 */
public static String  _normalizewhitespace(anywheresoftware.b4a.BA _ba,String _txt,boolean _removefafter) throws Exception{
if (_removefafter) { 
_txt = _txt.replace(Common.CRLF,"");
 }else {
while (_txt.startsWith(Common.CRLF)) {
_txt = _txt.substring((int) (1));
 }
;
while (_txt.endsWith(Common.CRLF)) {
_txt = _txt.substring((int) (0),_txt.length()-1);
 }
;
// Repeated so that runs of three or more collapse fully.
while (_txt.contains(Common.CRLF+Common.CRLF)) {
_txt = _txt.replace(Common.CRLF+Common.CRLF,Common.CRLF);
 }
;
 };
while (_txt.contains(BA.ObjectToString(Common.Chr((int) (9))))) {
_txt = _txt.replace(BA.ObjectToString(Common.Chr((int) (9))),"");
 }
;
return _txt.trim();
}
/**
 * Unlike _removelistitems, this neither squeezes spaces nor trims, and it uses the shared
 * _removallist.
 */
public static String  _removelistitemsfromtext(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
_i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
// The new list is discarded; _lst now refers to the shared list itself.
_lst = _removallist;
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_txt = _txt.replace(BA.ObjectToString(_lst.Get(_i)),"");
 }
};
return _txt;
}
/**
 * Cuts before the last occurrence of _c, e.g. ("a.b.c", '.') gives "a.b"; without _c the text
 * comes back unchanged.
 */
public static String  _substringbeforelastchar(anywheresoftware.b4a.BA _ba,String _txt,char _c) throws Exception{
int _lpos = 0;
_lpos = (int) (_txt.lastIndexOf(BA.ObjectToString(_c)));
if (_lpos>-1) { 
return _txt.substring((int) (0),_lpos);
 }else {
return _txt;
 }
}
/**
 * Each entry is replaced by "_" rather than removed, and nothing is trimmed.
 */
public static String  _gettextwithoutlistitems(anywheresoftware.b4a.BA _ba,String _txt,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_txt = _txt.replace(BA.ObjectToString(_lst.Get(_i)),"_");
 }
};
return _txt;
}
/**
 * Copies all items, sorts them ascending ignoring case, then clears the spinner and refills it in
 * that order.
 */
public static String  _sortspinneritems(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spin) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
int _i = 0;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_spin.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_tmp.Add(_spin.GetItem(_i));
 }
};
_tmp.SortCaseInsensitive(Common.True);
_spin.Clear();
_spin.AddAll(_tmp);
return "";
}
/**
 * Splits on ';', trims each piece and skips empty ones. Duplicates are detected with a
 * case-sensitive IndexOf, so "A" and "a" both stay.
 */
public static anywheresoftware.b4a.objects.collections.List  _splituniqueitems(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
String[] _lst = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
String _smallitem = "";
_lst = Common.Regex.Split(";",_txt);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_i = 0;
_smallitem = "";
{
final int step6 = 1;
final int limit6 = (int) (_lst.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_smallitem = _lst[_i].trim();
if (_smallitem.equals("")) { 
continue;};
if (_result.IndexOf((Object)(_smallitem))==-1) { 
_result.Add((Object)(_smallitem));
 };
// at most 10 distinct items are kept
if (_result.getSize()==10) { 
break;
 };
 }
};
return _result;
}
/**
 * Repeatedly takes the text before the first delimiter through _substringbetween, trims it and
 * cuts past it. For example, "a, b,c" with "," gives ["a","b","c"].
 */
public static anywheresoftware.b4a.objects.collections.List  _split(anywheresoftware.b4a.BA _ba,String _lcs_str,String _lcs_delim) throws Exception{
anywheresoftware.b4a.objects.collections.List _lcs_l = null;
int _lcs_i = 0;
_lcs_l = new anywheresoftware.b4a.objects.collections.List();
_lcs_i = 0;
_lcs_l.Initialize();
while (_lcs_i != -1) {
_lcs_i = _lcs_str.indexOf(_lcs_delim);
if (_lcs_i>=0) { 
_lcs_l.Add((Object)(_substringbetween(_ba,_lcs_str,"",_lcs_delim,Common.False).trim()));
_lcs_str = _lcs_str.substring((int) (_lcs_i+1));
 };
 }
;
// The remainder is always added, so text without the delimiter gives a one-item list.
_lcs_l.Add((Object)(_lcs_str.trim()));
return _lcs_l;
}
public static String[]  _listtoarray(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String[] _result = null;
int _i = 0;
_result = new String[_lst.getSize()];
// Pre-fills with "" so the array holds no nulls before the copy loop.
java.util.Arrays.fill(_result,"");
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_result[_i] = BA.ObjectToString(_lst.Get(_i));
 }
};
return _result;
}
/**
 * An empty _lcs_sub1 means "from the start" and an empty _lcs_sub2 means "to the end". It returns
 * "" when the text is empty or a marker is missing. For example, ("Name: Bob;", "name:", ";",
 * false) gives " Bob".
 */
public static String  _substringbetween(anywheresoftware.b4a.BA _ba,String _lcs_s,String _lcs_sub1,String _lcs_sub2,boolean _lcs_booincludesubs) throws Exception{
int _lcs_i = 0;
int _lcs_i2 = 0;
String _lcs_sreturn = "";
String _lcs_ls = "";
String _lcs_snew_sub1 = "";
String _lcs_snew_sub2 = "";
_lcs_i = 0;
_lcs_i2 = 0;
_lcs_sreturn = "";
if (_lcs_s.equals("")) { 
return "";
 };
_lcs_ls = "";
_lcs_snew_sub1 = "";
_lcs_snew_sub2 = "";
// positions are searched case-insensitively, the result is cut from the original text
_lcs_ls = _lcs_s.toLowerCase();
_lcs_snew_sub1 = _lcs_sub1.toLowerCase();
_lcs_snew_sub2 = _lcs_sub2.toLowerCase();
if (_lcs_snew_sub1.equals("")) { 
_lcs_i = (int) (0);
 }else {
_lcs_i = _lcs_ls.indexOf(_lcs_snew_sub1);
 };
if (_lcs_i==-1) { 
return "";
 };
// Moves past the start marker so the end marker is searched only after it.
_lcs_i = (int) (_lcs_i+_lcs_snew_sub1.length());
if (_lcs_snew_sub2.equals("")) { 
_lcs_i2 = _lcs_s.length();
 }else {
_lcs_i2 = _lcs_ls.indexOf(_lcs_snew_sub2,_lcs_i);
 };
if (_lcs_i2==-1) { 
return "";
 };
_lcs_sreturn = _lcs_s.substring(_lcs_i,_lcs_i2);
if (_lcs_booincludesubs) { 
// The wrapping uses the markers as passed, not as they are cased in the text.
_lcs_sreturn = _lcs_sub1+_lcs_sreturn+_lcs_sub2;};
return _lcs_sreturn;
}
/**
 * Lowercases everything, then capitalizes the first character and any character after a space, ( [
 * " < { or a period. For example, "hello (WORLD).x" becomes "Hello (World).X".
 */
public static String  _totitlecase(anywheresoftware.b4a.BA _ba,String _lcs_source) throws Exception{
int _lcs_i = 0;
int _lcs_numofchars = 0;
String _lcs_previousc = "";
String _lcs_destination = "";
_lcs_i = 0;
_lcs_numofchars = 0;
_lcs_previousc = "";
_lcs_destination = "";
_lcs_numofchars = _lcs_source.length();
_lcs_source = _lcs_source.toLowerCase();
_lcs_destination = "";
if (_lcs_numofchars==0) { 
return "";};
_lcs_previousc = "";
{
final int step4 = 1;
final int limit4 = _lcs_numofchars;
_lcs_i = (int) (1) ;
for (;_lcs_i <= limit4 ;_lcs_i = _lcs_i + step4 ) {
final String _lcs_c = BA.ObjectToString(_lcs_source.charAt((int) (_lcs_i-1)));
// capitalize the first character and any character following a separator
if (_lcs_previousc.equals(" ") || _lcs_previousc.equals("(") || _lcs_previousc.equals("[") || _lcs_previousc.equals(BA.ObjectToString(Character.valueOf((char) (34)))) || _lcs_previousc.equals("<") || _lcs_previousc.equals("{") || _lcs_previousc.equals(".") || _lcs_i==1) { 
// _lcs_previousc holds the character just emitted, so the next check looks at the previous output
// character.
_lcs_previousc = _lcs_c.toUpperCase();
 }else { 
_lcs_previousc = _lcs_c;
 };
_lcs_destination = _lcs_destination+_lcs_previousc;
 }
};
return _lcs_destination;
}
/**
 * Empty input gives 0. Otherwise it keeps only digits, '.' and '-' in order, so "$1,234.50"
 * becomes "1234.50", which is 1234.5. Double.parseDouble throws when the kept characters do not
 * form a number, e.g. "1-2".
 */
public static double  _parsenumber(anywheresoftware.b4a.BA _ba,String _lcs_str) throws Exception{
int _lcs_k = 0;
String _lcs_strtemp = "";
_lcs_k = 0;
_lcs_strtemp = "";
if (_lcs_str.equals("")) { 
return 0;};
// keep only digits, '.' and '-'
{
final int step3 = 1;
final int limit3 = (int) (_lcs_str.length()-1);
_lcs_k = (int) (0) ;
for (;_lcs_k <= limit3 ;_lcs_k = _lcs_k + step3 ) {
// Cases 0 to 11 are the twelve allowed characters; any other character matches no case and is
// dropped.
switch (BA.switchObjectToInt(_lcs_str.charAt(_lcs_k),BA.ObjectToChar("-"),BA.ObjectToChar("."),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9"))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: {
_lcs_strtemp = _lcs_strtemp+BA.ObjectToString(_lcs_str.charAt(_lcs_k));
 break; }
}
;
 }
};
// Input with no digit, dot or minus, such as "abc", parses as 0.
if (_lcs_strtemp.equals("")) { 
_lcs_strtemp = "0";};
return (double)(Double.parseDouble(_lcs_strtemp));
}
public static String  _buildreplacesql(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _i = "";
String _sql1 = "";
String _sql2 = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _removallist;
_i = "";
_sql1 = "";
_sql2 = "";
// nests one SQL REPLACE(...) call per entry of the removal list
{
final anywheresoftware.b4a.BA.IterableList group6 = _lst;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_i = BA.ObjectToString(group6.Get(index6));
_sql1 = _sql1+"REPLACE(";
_sql2 = _sql2+", '"+_i+"', '')";
 }
};
return " "+_sql1+"{col}"+_sql2+" ";
}
public static String  _choosebylevel(anywheresoftware.b4a.BA _ba,int _level,String _levno,String _levup) throws Exception{
// A level below 2 picks _levno and anything else _levup, e.g. 1 gives _levno and 2 gives _levup.
return (_level<2?_levno:_levup);
}
// keeps only the characters of _txt that are in _allowed
public static String  _filterchars(anywheresoftware.b4a.BA _ba,String _txt,String _allowed) throws Exception{
StringBuilder _sb = new StringBuilder();
// Order and repeats are kept, e.g. ("a1b2", "0123456789") gives "12".
for (char _c : _txt.toCharArray()) if (_allowed.indexOf(_c) > -1) _sb.append(_c);
return _sb.toString();
}
}
