package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String sortColumn = "";
    public AdViewWrapper _adview = null;
    public int _adinterval = 0;
    public boolean _adloading = false;
    public boolean _adready = false;
    public SQL _db = null;
    public SQL.CursorWrapper _cursor = null;
    public PdfDocumentWrapper _pdf = null;
    public CanvasWrapper _canvas = null;
    public int _pagewidth = 0;
    public int _pageheight = 0;
    public int[] _columnstart = null;
    public int _topmargin = 0;
    public int _currenty = 0;
    public float _devscale = 0.0F;
    public float _initialtextsize = 0.0F;
    public int _lineheight = 0;
    public int _rowsperpage = 0;
    public int _columnindex = 0;
    public String _papersize = "";
    public int _columncount = 0;
    public int _pagecount = 0;
    public SpinnerWrapper _spnpaper = null;

/**
 * Resumable state machine: each Sleep saves the next state and returns, and resume() continues
 * from that state, so locals must live in fields.
 */
public static class ResumableSub_createPageArtist extends BA.ResumableSub {

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("689391105","createPageArtist",0);
if (true) break;

case 1:
this.state = 4;
// With no type chosen the WHERE clause would have no terms, so the sub scrolls to the type panel,
// shows an error and stops.
if (parent.includeList.getSize()<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._scvbottom.setScrollPosition(parent._pnltypes.getTop()+Common.DipToCurrent(20));
Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),BA.ObjectToCharSequence("Error"),ba);
return;

case 4:
this.state = 5;
Common.LogImpl("689391111","xxxxxxxxlstInclude.Size: "+BA.NumberToString(parent.includeList.getSize()),0);
_lstargs = new String[parent.includeList.getSize()];
Arrays.fill(_lstargs,"");
// The constant '' fills the firstchar column of forartist.
_query = "SELECT DISTINCT number, title, artist, category, type, release, solo, '' FROM "+parent._tablename+" WHERE (";
if (true) break;

case 5:
this.state = 14;
this.step10 = 1;
limit10 = parent.includeList.getSize()-1;
_i = 0;
this.state = 111;
if (true) break;

case 7:
this.state = 8;
// Every type adds a trailing OR that is removed later. For two types this gives "WHERE ( type = ?
// OR  type = ? OR ORDER BY ...".
_query = _query+" type = ? OR ";
_lstargs[_i] = BA.ObjectToString(parent.includeList.Get(_i));
if (true) break;

case 8:
this.state = 13;
// The label shown for an empty type is matched as the empty string, so rows with no type are
// selected.
if (_lstargs[_i].equals(parent.mainActivity._emptytypelabel)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
_lstargs[_i] = "";
if (true) break;

case 13:
this.state = 112;
if (true) break;

case 14:
this.state = 15;
// Rows are grouped by solo and sorted by title within each group, which the artist headings below
// depend on.
_query = _query+"ORDER BY "+parent.textHelper.decorateText(ba,"solo")+" COLLATE UNICODE, "+parent.textHelper.decorateText(ba,"title")+" COLLATE UNICODE";
if (true) break;

case 15:
this.state = 24;
// Only the "artist" sort decides about user content. Any other sort falls through to the generic
// clean-up at state 24.
switch (BA.switchObjectToInt(parent.sortColumn,"artist")) {
case 0: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (parent._chkincludeusercontent.getChecked()) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// Replaces the dangling "OR" with the closing parenthesis: "... type = ? ) ORDER BY ...".
_query = _query.replace("OR ORDER BY",") ORDER BY");
if (true) break;

case 22:
this.state = 23;
// Leaves out user content rows when the checkbox is off.
_query = _query.replace("OR ORDER BY",") AND release != 'user content' ORDER BY");
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 25;
// Closes the WHERE clause when the artist branch did not. After that branch it finds nothing to
// replace.
_query = _query.replace("OR ORDER",") ORDER");
parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
parent._pnlloadad.setVisible(false);
parent._pnlstatus.setVisible(true);
parent._prg2.setVisible(false);
parent._pnlad.setVisible(true);
// Sleep(0) lets the status panel draw before the blocking table rebuild.
Common.Sleep(ba,this,0);
this.state = 113;
return;

case 113:
this.state = 25;
parent._db.ExecNonQuery("DROP TABLE IF EXISTS forartist");
parent._db.ExecNonQuery("CREATE TABLE forartist (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, solo TEXT, firstchar TEXT DEFAULT '')");
// The argument list has one entry per "?" and follows the order of includeList.
parent._db.ExecNonQuery2("INSERT INTO forartist (number, title, artist, category, type, release, solo, firstchar) "+_query,Common.ArrayToList(_lstargs));
parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._db.ExecQuery("SELECT * FROM forartist"));
parent._pnlad.setVisible(false);
parent._pnlstatus.setVisible(false);
if (true) break;

case 25:
this.state = 28;
// An empty result ends the sub before any PDF page is started.
if (parent._cursor.getRowCount()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"),false);
return;

case 28:
this.state = 29;
Common.LogImpl("689391146","DevScale: "+BA.NumberToString(parent._devscale),0);
Common.LogImpl("689391148","initialextSize: "+BA.NumberToString(parent._initialtextsize),0);
parent._papersize = parent._spnpaper.getSelectedItem();
parent._columncount = 3;
parent._pdf.Initialize();
parent._initpdf();
// Puts the current y just past the last row slot of a page.
parent._currenty = parent._topmargin+parent._rowsperpage*parent._lineheight;
_curposition = 0;
_thisasc = 0;
_thisartist = "";
_prevartist = "";
parent._pagecount = parent._getpagecount();
if (true) break;

case 29:
this.state = 39;
if (!parent.mainActivity._isbusy && parent.mainActivity._currentposition>=parent._adinterval) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent._adloading = false;
parent._adview.LoadAd();
parent._pnlad.setVisible(true);
parent._pnlstatus.setVisible(false);
parent._pnlloadad.setVisible(true);
if (true) break;

case 32:
// Wait for the ad before going on
this.state = 35;
// Polls once a second while the ad is neither ready nor loading.
if (parent.mainActivity._currentposition>parent._adinterval && !parent._adready && !parent._adloading) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 32;
Common.Sleep(ba,this,1000);
this.state = 114;
return;

case 114:
this.state = 32;
if (true) break;

case 35:
this.state = 38;
if (parent._adready) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// A ready ad ends this call here, without building the document.
parent._adready = false;
return;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 40;
parent._pnlad.setVisible(true);
parent._adready = false;
_endreached = false;
_currentpage = 1;
parent._pnlloadad.setVisible(false);
parent._pnlstatus.setVisible(true);
if (true) break;

case 40:
this.state = 45;
if (parent._ispreview) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview"+Common.CRLF+"Please wait..."));
if (true) break;

case 44:
this.state = 45;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF"+Common.CRLF+"Please wait..."));
if (true) break;

case 45:
this.state = 46;
parent._prg2.setVisible(false);
_ref = new Reflection();
_maxmem = 0;
_usedmem = 0;
_remainingmem = 0;
_outofmem = false;
if (true) break;

case 46:
this.state = 105;
if (Common.Not(_endreached)) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 54;
if (Common.Not(parent._ispreview)) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 54;
parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page "+BA.NumberToString(_currentpage)+"/"+BA.NumberToString(parent._pagecount)+"\nPlease wait."));
if (true) break;

case 54:
this.state = 55;
parent._pdf.StartPage(parent._pagewidth,parent._pageheight);
parent._canvas = parent._pdf.getCanvas();
parent._canvas.DrawColor(parent._pagecolor);
if (true) break;

case 55:
this.state = 58;
this.step85 = 1;
limit85 = parent._columncount-1;
_ic = 0;
this.state = 115;
if (true) break;

case 57:
this.state = 116;
parent._drawheader(0,parent._numberheader,_ic);
parent._drawheader(1,parent._titleheader,_ic);
parent._drawheader(2,parent._typeheader,_ic);
if (true) break;

case 58:
this.state = 59;
parent._columnindex = 0;
if (true) break;

case 59:
this.state = 90;
this.step91 = 1;
// _cp only counts columns. _columnindex, from 0 to columncount-1, picks the x start in
// _columnstart.
limit91 = parent._columncount;
_cp = 1;
this.state = 117;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 89;
this.step92 = 1;
limit92 = parent._rowsperpage-1;
_i = 0;
this.state = 119;
if (true) break;

case 64:
this.state = 65;
// Together with state 121 this yields twice per row slot, so the UI stays responsive on long
// lists.
Common.Sleep(ba,this,0);
this.state = 121;
return;

case 65:
this.state = 88;
if (_endreached) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
this.state = 88;
// Once all rows are drawn, the remaining slots on the page are drawn from the just-reset row data.
parent._drawrow(parent._rowdata,parent._columnstart[parent._columnindex],parent._topmargin+parent._lineheight*_i,true);
if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 75;
this.catchState = 74;
this.state = 72;
if (true) break;

case 72:
this.state = 75;
this.catchState = 74;
parent._rowdata.Artist = parent._cursor.GetString("solo");
if (true) break;

case 74:
// Reading the row failed: draw it as it is and go on with the next one
this.state = 75;
this.catchState = 0;
Common.LogImpl("689391241","over...",0);
parent._drawrow(parent._rowdata,parent._columnstart[parent._columnindex],parent._topmargin+parent._lineheight*_i,true);
this.state = 120;
if (true) break;

case 75:
this.state = 76;
this.catchState = 0;
_thisartist = parent._rowdata.Artist;
if (true) break;

case 76:
this.state = 87;
// A new artist uses this slot for its heading and does not advance _curposition. The same row is
// read again in the next slot and drawn as a normal row.
if (!_thisartist.equals(_prevartist)) { 
this.state = 78;
}else {
this.state = 80;
}if (true) break;

case 78:
this.state = 87;
_prevartist = _thisartist;
parent._drawgroup(parent._rowdata.Artist.toUpperCase(),parent._columnstart[parent._columnindex],parent._topmargin+parent._lineheight*_i);
if (true) break;

case 80:
this.state = 81;
parent._rowdata.Number = BA.NumberToString(parent._cursor.GetInt("number"));
parent._rowdata.Title = parent._cursor.GetString("title");
parent._rowdata.Typ = parent._cursor.GetString("type");
parent._drawrow(parent._rowdata,parent._columnstart[parent._columnindex],parent._topmargin+parent._lineheight*_i,true);
_curposition++;
if (true) break;

case 81:
this.state = 86;
// Example: with 10 rows, drawing the 10th makes _curposition 10, which is greater than 9, so this
// is the last row.
if (_curposition>parent._cursor.getRowCount()-1) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 86;
_endreached = true;
if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
this.state = 120;
if (true) break;

case 89:
this.state = 118;
parent._columnindex++;
if (true) break;

case 90:
this.state = 91;
parent._setpagenumber(_currentpage);
parent._pdf.FinishPage();
_currentpage++;
if (true) break;

case 91:
this.state = 96;
// A preview holds only the first page.
if (parent._ispreview) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 96;
_endreached = true;
if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 104;
if (!_endreached) { 
this.state = 99;
}if (true) break;

case 99:
// Free heap in MB
this.state = 100;
_ref.Target = _ref.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[]) Common.Null,(String[]) Common.Null);
_maxmem = (int) BA.ObjectToNumber(_ref.RunMethod("maxMemory"));
_usedmem = (int) BA.ObjectToNumber(_ref.RunMethod("totalMemory"));
// Headroom is maxMemory minus totalMemory in MB. Example: 256 MB max and 210 MB total give 46,
// which stops the build.
_remainingmem = (int) ((_maxmem-_usedmem)/(double)1048576);
if (true) break;

case 100:
this.state = 103;
if (_remainingmem<50) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 103;
_outofmem = true;
// Leaves the page loop at once, skipping the _endreached check.
this.state = 105;
if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
this.state = 46;
if (true) break;

case 105:
this.state = 110;
if (!_outofmem) { 
this.state = 107;
}else {
this.state = 109;
}if (true) break;

case 107:
this.state = 110;
parent._finishdocument();
if (true) break;

case 109:
this.state = 110;
// The document is closed without being finished, and saving is turned off.
parent._pdf.Close();
parent._pnlad.setVisible(false);
parent._btnsave.setEnabled(false);
Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),BA.ObjectToCharSequence("Out of memory!"),ba);
if (true) break;

case 110:
this.state = -1;
if (true) break;

case 111:
this.state = 14;
// Generic for-loop test. The step is always +1 here, so _i runs from 0 to includeList size - 1.
if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) this.state = 7;
if (true) break;

case 112:
this.state = 111;
_i = _i + 0 + this.step10;
if (true) break;

case 115:
this.state = 58;
if ((this.step85 > 0 && _ic <= limit85) || (this.step85 < 0 && _ic >= limit85)) this.state = 57;
if (true) break;

case 116:
this.state = 115;
_ic = _ic + 0 + this.step85;
if (true) break;

case 117:
this.state = 90;
if ((this.step91 > 0 && _cp <= limit91) || (this.step91 < 0 && _cp >= limit91)) this.state = 61;
if (true) break;

case 118:
this.state = 117;
_cp = _cp + 0 + this.step91;
if (true) break;

case 119:
this.state = 89;
if ((this.step92 > 0 && _i <= limit92) || (this.step92 < 0 && _i >= limit92)) this.state = 64;
if (true) break;

case 120:
this.state = 119;
_i = _i + 0 + this.step92;
if (true) break;

case 121:
this.state = 65;
Common.Sleep(ba,this,0);
this.state = 122;
return;

case 122:
this.state = 65;
// Moves the cursor to the next unread row and clears the previous row's data before it is read.
parent._cursor.setPosition(_curposition);
parent._rowdata.Initialize();
if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise
            // control goes to the handler state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
}
}
public static class ResumableSub_createPageCategoryOrUpdate extends BA.ResumableSub {
int limit10;
int limit88;
int limit94;
int limit95;
int step10;
int step88;
int step94;
int step95;
String[] _lstargs = null;
String _query = "";
int _i = 0;
int _curposition = 0;
String _thisgenre = "";
String _prevgenre = "";
boolean _endreached = false;
int _currentpage = 0;
Reflection _ref = null;
int _maxmem = 0;
int _usedmem = 0;
int _remainingmem = 0;
boolean _outofmem = false;
int _ic = 0;
int _cp = 0;
pprint parent;

public ResumableSub_createPageCategoryOrUpdate(pprint parent) {
this.parent = parent;
}
}
}
