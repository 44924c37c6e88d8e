package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
public UltimateListViewWrapper _ulvcm = null;
public List _songs = null;
public List _items = null;
public boolean _refreshing = false;
public SQL _database = null;
public String _tablename = "";
public main _main = null;
public ut _texthelpers = null;
public b4xpages _pages = null;

/**
 * Deletes every song whose release is listed in _songs, then drops favourites that point at
 * removed songs and rebuilds the list.
 */
public static class ResumableSub_deleteUpdateX extends BA.ResumableSub {
public ResumableSub_deleteUpdateX(pmanager parent) {
this.parent = parent;
}
BA.IterableList releaseGroup;
int releaseCount;
int releaseIndex;
int favLimit;
int favStep;
int _result = 0;
boolean _setmodified = false;
SQL.CursorWrapper _cux = null;
int _prevtot = 0;
String _ss = "";
SQL.CursorWrapper _cfav = null;
int _i = 0;
int _n = 0;
SQL.CursorWrapper _cson = null;
pmanager parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: each "return" suspends the sub until the dialog or sleep resumes it
    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
String releaseWord = ut._chooseByLevel(ba, parent._songs.getSize(), "RELEASE", "RELEASES");
CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        b4xpages._getinstance(ba).GetView("bdel").getBitmap());
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("All songs from selected " + releaseWord + " will be deleted.\n\nAre you sure?"),
        BA.ObjectToCharSequence("Delete songs"), "Yes", "Cancel", "", icon, ba, true);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 29;
return;

case 1:
this.state = 6;
if (_result != DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 6;
// Only a positive answer goes on. Returning here registers no wait, so nothing resumes the sub.
return;

case 6:
this.state = 7;
_setmodified = false;
_cux = new SQL.CursorWrapper();
_cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent._database.ExecQuery("SELECT * FROM " + parent._tablename + " WHERE release != 'user content'"));
// Baseline row count, compared after the deletes to decide whether the data counts as modified.
_prevtot = _cux.getRowCount();
parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
// Yields to the message loop so the progress dialog can appear before the blocking deletes run.
parent.__c.Sleep(ba, this, 0);
this.state = 30;
return;

case 7:
// for each selected release
this.state = 16;
releaseGroup = parent._songs;
releaseIndex = 0;
releaseCount = releaseGroup.getSize();
this.state = 32;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (_ss.equals(main._lasterror)) {
this.state = 12;
}
break;

case 12:
this.state = 15;
// A release equal to main._lasterror is blanked, so the delete below matches release = '' instead.
_ss = "";
break;

case 15:
this.state = 33;
// The release is bound as a parameter; only the table name is concatenated.
parent._database.ExecNonQuery2("DELETE FROM '" + parent._tablename + "' WHERE release = ?", Common.ArrayToList(new Object[]{_ss}));
break;

case 16:
// remove favourites whose songs no longer exist
this.state = 17;
_cfav = new SQL.CursorWrapper();
_cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent._database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?", new String[]{parent._tablename}));
break;

case 17:
this.state = 24;
favStep = 1;
// With no favourite rows the limit is -1, so the loop body never runs.
favLimit = _cfav.getRowCount() - 1;
_i = 0;
this.state = 34;
break;

case 19:
this.state = 20;
_cfav.setPosition(_i);
_n = _cfav.GetInt("number");
_cson = new SQL.CursorWrapper();
_cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent._database.ExecQuery2("SELECT * FROM '" + parent._tablename + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
parent.__c.LogImpl("6100466708", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
break;

case 20:
this.state = 23;
// A favourite whose number has no row left in the table is removed.
if (_cson.getRowCount() == 0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
parent._database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
        Common.ArrayToList(new Object[]{parent._tablename, Integer.valueOf(_n)}));
break;

case 23:
this.state = 35;
break;

case 24:
this.state = 25;
// _songs is reset only after the release loop, which iterated it.
parent._songs.Initialize();
parent._loadsongs();
parent._refreshing = true;
b4xpages._getinstance(ba)._resetpage();
parent._clearlist();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("DEFAULT");
parent._ulvcm.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", parent.__c.DipToCurrent(50), true);
// The item count comes from the reload just above.
parent._ulvcm.BulkAddItems(parent._items.getSize(), "DEFAULT", 0);
parent.__c.ProgressDialogHide();
_cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent._database.ExecQuery("SELECT * FROM " + parent._tablename + " WHERE release != 'user content'"));
// The count is taken on the same query as before the deletes, e.g. 40 before and 35 after sets the
// flag. If no selected release matched, the counts are equal and nothing is marked modified.
_setmodified = parent.__c.Not(_cux.getRowCount() == _prevtot);
break;

case 25:
this.state = 28;
if (_setmodified) {
this.state = 27;
}
break;

case 27:
this.state = 28;
parent._database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?", Common.ArrayToList(new Object[]{parent._tablename}));
b4xpages._getinstance(ba).dataState.Modified = "true";
parent.__c.CallSubNew(ba, b4xpages._getinstance(ba), "DataCheck");
break;

case 28:
this.state = -1;
break;

case 29:
this.state = 1;
// Dialog answer from msgbox_result, checked in state 1.
_result = (Integer) result[0];
break;

case 30:
this.state = 7;
// A second zero sleep, again before the deletes start, so the progress dialog gets drawn.
parent.__c.Sleep(ba, this, 0);
this.state = 31;
return;

case 31:
this.state = 7;
break;

case 32:
this.state = 16;
if (releaseIndex < releaseCount) {
this.state = 9;
_ss = BA.ObjectToString(releaseGroup.Get(releaseIndex));
}
break;

case 33:
this.state = 32;
releaseIndex++;
break;

case 34:
this.state = 24;
if ((favStep > 0 && _i <= favLimit) || (favStep < 0 && _i >= favLimit)) {
this.state = 19;
}
break;

case 35:
this.state = 34;
_i = _i + favStep;
break;

default:
break;
}
}
}
}

public static class ResumableSub_lblRestore_Click extends BA.ResumableSub {
public ResumableSub_lblRestore_Click(pmanager parent) {
this.parent = parent;
}
BA.IterableList restoreGroup;
int restoreCount;
int restoreIndex;
int loopLimit;
int loopStep;
ConcreteViewWrapper _v = null;
String _ss = "";
int _result = 0;
String _simg = "";
String _sdel = "";
int _i = 0;
main._songtypetype _st = null;
int _index = 0;
main._songtypetype _stmx = null;
main._songtypetype _stm = null;
pmanager parent;
}
}
