package app.lcs.megabook;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public SQL database = null;
    public SQL.CursorWrapper cursor = null;
    public CanvasWrapper canvas = null;
    public int rowsPerPage = 0;
    public int columnsPerPage = 0;
    
    public String tableName = "";
    
    public CompoundButtonWrapper.CheckBoxWrapper _chkbottomcenter = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopright = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopcenter = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopleft = null;
    public PanelWrapper _pnlfonts = null;
    public LabelWrapper _lblwindowtitle2 = null;
    public LabelWrapper _lblwindowtitle = null;
    public String fontTag = "";
    public String fontText = "";
    public UltimateListViewWrapper _ulvp = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chknumber = null;
    
    public boolean boldsLoaded = false;
    public CompoundButtonWrapper.CheckBoxWrapper _chkbottomright = null;
    
public String _fontclick_click() throws Exception{
String _fieldname = "";
LabelWrapper _lab = new LabelWrapper();
// Sender must be a view whose tag names one of the elements in the switch below. An unknown tag
// leaves the second title empty.
TextView _buttona = (TextView) (Common.Sender(ba));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _buttona);
fontTag = BA.ObjectToString(_lab.getTag());
fontText = _lab.getText();
_pnlfonts.setVisible(Common.True);
Common.LogImpl("692340229","fontClick_Click clickedLabelTag: "+fontTag+"  Text: "+fontText,0);
_lblwindowtitle.setText(BA.ObjectToCharSequence(fontText));
// map the clicked label's tag to the name of the text element it styles
switch (BA.switchObjectToInt(fontTag,"number","title","artist","header","topleft","topcenter","topright","bottomcenter","bottomright")) {
case 0: {
_fieldname = "Number";
 break; }
case 1: {
_fieldname = "Title";
 break; }
case 2: {
_fieldname = "Artist";
 break; }
case 3: {
_fieldname = "Section header";
 break; }
case 4: {
_fieldname = "Top-left title";
 break; }
case 5: {
_fieldname = "Top-center title";
 break; }
case 6: {
_fieldname = "Top-right title";
 break; }
case 7: {
_fieldname = "Bottom-center title";
 break; }
case 8: {
_fieldname = "Page number";
 break; }
}
;
_lblwindowtitle2.setText(BA.ObjectToCharSequence(_fieldname));
// The list is redrawn so it reflects the newly selected element.
_ulvp.RefreshContent();
return "";
}
public Map  getBannerAdSize() throws Exception{
JavaObject _activityjo = null;
JavaObject _adsize = null;
JavaObject _jo = null;
Map _r = null;
int _w = 0;
_activityjo = new JavaObject();
_activityjo.InitializeContext(ba);
_adsize = new JavaObject();
// screen width in dips
_w = (int) (Common.PerXToCurrent((float) (100),ba)/(double)Common.GetDeviceLayoutValues(ba).Scale);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_adsize.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_activityjo.getObject()),(Object)(_w)})));
_r = new Map();
_r.Initialize();
// "width" and "height" are in pixels, not dips.
_r.Put((Object)("native"),_jo.getObject());
_r.Put((Object)("width"),_jo.RunMethod("getWidthInPixels",new Object[]{_activityjo.getObject()}));
_r.Put((Object)("height"),_jo.RunMethod("getHeightInPixels",new Object[]{_activityjo.getObject()}));
return _r;
}
public String  getBolds() throws Exception{
Common.LogImpl("692471297","GetBolds",0);
// boldsLoaded stays false while the six boxes are restored from prefs and turns true only after
// all are set.
boldsLoaded = Common.False;
// The default when no pref is stored is checked for number, top-center and bottom-right, and
// unchecked for the others.
_chknumber.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkNumber",(Object)(Common.True))));
_chktopleft.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkTopLeft",(Object)(Common.False))));
_chktopcenter.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkTopCenter",(Object)(Common.True))));
_chktopright.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkTopRight",(Object)(Common.False))));
_chkbottomcenter.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkBottomCenter",(Object)(Common.False))));
_chkbottomright.setChecked(BA.ObjectToBoolean(main.prefsStore.GetItem("chkBottomRight",(Object)(Common.True))));
boldsLoaded = Common.True;
return "";
}
public float  measureStringHeight(String _text,TypefaceWrapper _font,int _size) throws Exception{
// canvas must already be initialized before heights can be measured.
return canvas.MeasureStringHeight(_text,_font.getObject(),(float)(_size));
}
public int  getFaveListId(String _listname) throws Exception{
SQL.CursorWrapper _cfave = null;
_cfave = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM favelists WHERE name = ? AND tablename = ?",new String[]{_listname,tableName}));
// Assumes at least one list matches the name and tableName; if several do, only the first row's id
// is returned.
_cfave.setPosition((int) (0));
return _cfave.GetInt("id");
}
public int  getTotalPages() throws Exception{
int _divv = 0;
int _modd = 0;
SQL.CursorWrapper _ctot = null;
String _x = "";
boolean _hasnumbers = false;
boolean _hasnonalpha = false;
int _j = 0;
int _i = 0;
Common.LogImpl("688801281","getting total pages...",0);
_ctot = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(LOWER(firstchar)) as xx FROM forprint"));
Common.LogImpl("688801289","sections: "+BA.NumberToString(_ctot.getRowCount()),0);
// count one section per letter, plus one for digits and one for chars above 'z'
{
final int step = 1;
final int limit = (int) (_ctot.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ctot.setPosition(_i);
_x = _ctot.GetString("xx").toLowerCase();
// Only the first character of each value is compared. Anything below 'a' (digits, but also
// punctuation and spaces) counts toward the single "numbers" section, and anything above 'z'
// counts toward the single non-alpha section.
if (Common.Asc(BA.ObjectToChar(_x))>Common.Asc(BA.ObjectToChar("z"))) { 
_hasnonalpha = Common.True;
 }else if(Common.Asc(BA.ObjectToChar(_x))>=Common.Asc(BA.ObjectToChar("a"))) { 
_j = (int) (_j+1);
 }else {
_hasnumbers = Common.True;
 };
 }
};
if (_hasnumbers) { 
_j = (int) (_j+1);};
if (_hasnonalpha) { 
_j = (int) (_j+1);};
Common.LogImpl("688801307","Songs: "+BA.NumberToString(cursor.getRowCount()),0);
Common.LogImpl("688801308","columnsPerPage * rowsPerpage: "+BA.NumberToString(columnsPerPage*rowsPerPage),0);
// each section header takes one slot on a page
_divv = (int) ((cursor.getRowCount()+_j)/(double)(columnsPerPage*rowsPerPage));
Common.LogImpl("688801310","divv: "+BA.NumberToString(_divv),0);
// Ceiling division. With 3 columns, 10 rows, 100 songs and 28 sections: 128 / 30 gives 4,
// remainder 8, so 5 pages. A zero columnsPerPage or rowsPerPage makes this modulo throw.
_modd = (cursor.getRowCount()+_j) % (columnsPerPage*rowsPerPage);
Common.LogImpl("688801312","modd: "+BA.NumberToString(_modd),0);
if (_modd>0) { 
_divv = (int) (_divv+1);};
Common.LogImpl("688801314","pages: "+BA.NumberToString(_divv),0);
return _divv;
}
public int  getTotalPagesArtist() throws Exception{
SQL.CursorWrapper _ctot = null;
int _sections = 0;
int _dv = 0;
int _md = 0;
Common.LogImpl("688997889","getTotalPagesArtist...",0);
try {
_ctot = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(solo) As xx FROM forartist"));
Common.LogImpl("688997893","cTot.size: "+BA.NumberToString(_ctot.getRowCount()),0);
_sections = _ctot.getRowCount();
Common.LogImpl("688997895","Sections count: "+BA.NumberToString(_sections),0);
Common.LogImpl("688997897","Cur.RowCount: "+BA.NumberToString(cursor.getRowCount()),0);
Common.LogImpl("688997898","columnsPerPage * rowsPerpage: "+BA.NumberToString(columnsPerPage*rowsPerPage),0);
// Each distinct solo value is one section header taking one slot. The page count is (songs +
// sections) rounded up to whole pages of columnsPerPage * rowsPerPage.
_dv = (int) ((cursor.getRowCount()+_sections)/(double)(columnsPerPage*rowsPerPage));
Common.LogImpl("688997900","dv: "+BA.NumberToString(_dv),0);
_md = (cursor.getRowCount()+_sections) % (columnsPerPage*rowsPerPage);
Common.LogImpl("688997902","md: "+BA.NumberToString(_md),0);
if (_md>0) { 
_dv = (int) (_dv+1);};
Common.LogImpl("688997904","pages: "+BA.NumberToString(_dv),0);
return _dv;
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("688997906", Common.LastException(ba).getMessage(), 0);
 };
return _dv;
}
}
