package app.lcs.megabook;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Builds the per-type print selection rows and fills the tempor table from the chosen categories
 * or releases.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _groupby = "";
public SQL _database = null;
public ScrollViewWrapper _scvbottom = null;
public PanelWrapper _pnlbottom = null;
public LabelWrapper _bordertypes = null;
public LabelWrapper _lblinclude = null;
public LabelWrapper _lblshowicon = null;
public LabelWrapper _lblcount = null;
public List _typelist = null;
public String _tablename = "";
public Map _printtypemap = null;
public PanelWrapper _pnltypes = null;
public LabelWrapper _lbltypename = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkincludeusercontent = null;
public List _selectedvalues = null;
public int _scrollheight = 0;
/**
 * Print settings for one song type; Initialize gives empty names, showIcon false and an empty
 * bitmap wrapper.
 */
public static class _songprinttype{
public boolean IsInitialized;
public String Keyword;
public String Name;
public CanvasWrapper.BitmapWrapper Icon;
public boolean showIcon;
public void Initialize() {
IsInitialized = true;
Keyword = "";
Name = "";
showIcon = false;
Icon = new CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _loadtypes() throws Exception{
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
// Clearing first keeps repeated loads from stacking a second set of rows over the old ones.
_pnltypes.RemoveAllViews();
_pnltypes.LoadLayout("layprintbottomtypes",ba);
_cx = new SQL.CursorWrapper();
// This count only labels the checkbox; with zero user-content rows it is disabled.
_cx.setObject((android.database.Cursor)(_database.ExecQuery("SELECT number, title, artist, category, type, release, solo FROM "+_tablename+" WHERE release = 'user content'")));
_chkincludeusercontent.setText(Common.ObjectToCharSequence("Include User content ("+Common.NumberToString(_cx.getRowCount())+")"));
if (_cx.getRowCount()==0) {
_chkincludeusercontent.setEnabled(Common.False);}
else {
_chkincludeusercontent.setEnabled(Common.True);};
switch (BA.switchObjectToInt(_groupby,"artist")) {
 case 0: {
 break; }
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
_c.setObject((android.database.Cursor)(_database.ExecQuery(_sql)));
// Both collections are reset on every load, so entries from an earlier load never remain.
_printtypemap.Initialize();
_typelist.Initialize();
{
final int step = 1;
final int limit = (int) (_c.getRowCount()-1);
// The limit is the row count minus one, so an empty result adds no rows.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_c.setPosition(_i);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextSize((float) (16));
_type = _c.GetString("type");
// Rows whose type is null get no row at all.
if (_type!= null) {
// an empty type is shown under a substitute name, but queried by its stored value
_m = _type;
if (_m.equals("")) { 
_m = main._lasterror;};
switch (BA.switchObjectToInt(_groupby,"artist")) {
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
// The lookup binds the stored type, not the display name, so an empty type still matches its own
// rows.
_cxx.setObject((android.database.Cursor)(_database.ExecQuery2(_sql,new String[]{_type})));
// Types with no matching rows are skipped and do not advance _countcy, so no gap is left.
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
// The prefix sets this tag apart from the other views in the row, which carry the bare name.
_chki.setTag((Object)("chkShowIcon"+_m));
// center
_chki.setGravity(17);
_pnltypes.AddView((View)(_chki.getObject()),(int) (_lblshowicon.getLeft()+_lblshowicon.getWidth()/(double)2-Common.DipToCurrent((int) (25))+Common.DipToCurrent((int) (7))),_lasttop,Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_iconl = new ImageViewWrapper();
_iconl.Initialize(ba,"");
_iconl.setTag((Object)(_m));
// fill
_iconl.setGravity(119);
_songtypetyp = b4xpages._getpages(ba).getTypeInfo(_type);
_st = new _songprinttype();
_st.Initialize();
_st.Keyword = _songtypetyp.Keyword;
_st.Name = _songtypetyp.Name;
// The icon is stored already rotated by 90 degrees, matching the tall 22 x 40 dip view it is shown
// in.
_st.Icon = _songtypetyp.Icon.Rotate((float) (90));
// Keyed by display name, so a later type with the same name replaces the earlier entry.
_printtypemap.Put((Object)(_m),(Object)(_st));
_iconl.setBitmap(_st.Icon.getObject());
_pnltypes.AddView((View)(_iconl.getObject()),(int) (_lbl.getLeft()-Common.DipToCurrent((int) (30))),(int) (_lasttop+Common.DipToCurrent((int) (4))),Common.DipToCurrent((int) (22)),Common.DipToCurrent((int) (40)));
// Only MIDI follows the saved preference, which defaults to false; every other type starts
// checked.
if (_m.equals("MIDI")) { 
_chki.setChecked(BA.ObjectToBoolean(main._prefs.GetDefault("showMidiIcon",(Object)(Common.False))));
 }else {
_chki.setChecked(Common.True);
 };
_countcy = (int) (_countcy+1);
 };
 };
 }
};
// The border ends 60 dip below the last row's top, which is 10 dip past its 50 dip height.
_bordertypes.setHeight((int) (_lasttop-_bordertypes.getTop()+Common.DipToCurrent((int) (60))));
_pnltypes.setHeight((int) (_bordertypes.getHeight()+Common.DipToCurrent((int) (20))));
// Each container is 20 dip taller than what it holds, and the scroll panel takes the final height.
_pnlbottom.setHeight((int) (_pnltypes.getTop()+_pnltypes.getHeight()+Common.DipToCurrent((int) (20))));
_scvbottom.getPanel().setHeight(_pnlbottom.getHeight());
_scrollheight = (int) (_scvbottom.getPanel().getHeight());
return "";
}
public String  _loadtemptable() throws Exception{
String _sql = "";
List _vals = null;
SQL.CursorWrapper _c = null;
SQL.CursorWrapper _p = null;
int _prom = 0;
Common.LogImpl("687949313","loadDBforCategryOrUpdate",0);
// The table is rebuilt on every call, so rows from an earlier selection are discarded.
_database.ExecNonQuery("DROP TABLE IF EXISTS tempor");
_database.ExecNonQuery("CREATE TABLE tempor (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT)");
_sql = "SELECT DISTINCT number, title, artist, category, type, release FROM "+_tablename+" WHERE (";
_vals = new List();
_vals.Initialize();
// Grouping by category filters on category; any other grouping filters on release.
if (_groupby.equals("category")) { 
{
final int step = 1;
final int limit = (int) (_selectedvalues.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_sql = _sql+" OR category = ?";
_vals.Add(_selectedvalues.Get(_i));
 }
};
 }else {
{
final int step = 1;
final int limit = (int) (_selectedvalues.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_sql = _sql+" OR release = ?";
_vals.Add(_selectedvalues.Get(_i));
 }
};
 };
_sql = _sql+")";
// drop the leading OR of the first condition
_sql = _sql.replace("WHERE ( OR","WHERE (");
_sql = _sql+" ORDER BY title "+main._storagekey;
{
final int step = 1;
final int limit = (int) (_vals.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
Common.LogImpl("687949337",Common.NumberToString(_i)+": "+BA.ObjectToString(_vals.Get(_i)),0);
 }
};
// Values are bound in the order their placeholders were appended, which is the order of
// _selectedvalues.
_database.ExecNonQuery2("INSERT INTO tempor (number, title, artist, category, type, release) "+_sql,_vals);
_c = new SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_database.ExecQuery("SELECT * FROM tempor")));
Common.LogImpl("687949341","loadDBforCats ROWS: "+BA.NumberToString(_c.getRowCount()),0);
// Only category grouping shows user content as "in selection / total"; otherwise the checkbox is
// cleared and disabled.
if (_groupby.equals("category")) { 
_c = new SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_database.ExecQuery("SELECT  DISTINCT number, title, artist, category, type, release FROM "+_tablename+" WHERE release = 'user content'")));
_prom = _c.getRowCount();
_p = new SQL.CursorWrapper();
_p.setObject((android.database.Cursor)(_database.ExecQuery("SELECT * FROM tempor WHERE release = 'user content'")));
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
}
