package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List selectedCategories = null;
    public List categories = null;
    public boolean loaded = false;
    public SQL database = null;
    public String tableName = "";
    public main mainRef = null;
    public ut utRef = null;
    public b4xpages pagesRef = null;

    /**
     * Resumable state machine for deleting every song in the selected categories; each case is one
     * step, and a return suspends it until the pending WaitFor or Sleep resumes it at the state
     * set just before.
     */
    public static class ResumableSub_deleteCategoryX extends BA.ResumableSub {
        public ResumableSub_deleteCategoryX(pmanager parent) {
            this.parent = parent;
        }
        pmanager parent;

        BA.IterableList group10;
        int groupLen10;
        int index10;
        int limit15;
        int step15;
        int _result = 0;
        boolean _setmodified = false;
        SQL.CursorWrapper _cux = null;
        int _prevtot = 0;
        String _ss = "";
        SQL.CursorWrapper _cfav = null;
        int _i = 0;
        int _n = 0;
        SQL.CursorWrapper _cson = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0: {
                        this.state = 1;
                        String s = ut._pluralize(ba, parent.selectedCategories.getSize(), "CATEGORY", "CATEGORIES");
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                b4xpages._mainpage(ba)._getdrawable("bdel").getBitmap());
                        Common.Msgbox2Async(BA.ObjectToCharSequence("All songs from selected " + s + " will be deleted.\n\nAre you sure?"),
                                BA.ObjectToCharSequence("Delete songs"), "Yes", "Cancel", "", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        // Resumption lands in case 29, which reads the button the user pressed
                        // from result[0].
                        this.state = 29;
                        return;
                    }

                    case 29:
                        this.state = 1;
                        _result = (Integer) result[0];
                        break;

                    case 1:
                        this.state = 6;
                        // Any answer other than Yes, including Cancel or dismissing the dialog,
                        // ends the sub here before anything is deleted.
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        return;

                    case 6:
                        this.state = 7;
                        _setmodified = false;
                        // count the songs before deleting, to know later whether anything changed
                        _cux = new SQL.CursorWrapper();
                        _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
                        _prevtot = _cux.getRowCount();
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
                        // Yielding twice before the deletes gives the progress dialog a chance to
                        // appear before the loop starts.
                        Common.Sleep(ba, this, 0);
                        this.state = 30;
                        return;

                    case 30:
                        this.state = 7;
                        Common.Sleep(ba, this, 0);
                        this.state = 31;
                        return;

                    case 31:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 16;
                        group10 = parent.selectedCategories;
                        index10 = 0;
                        groupLen10 = group10.getSize();
                        this.state = 32;
                        break;

                    case 32:
                        this.state = 16;
                        if (index10 < groupLen10) {
                            this.state = 9;
                            _ss = BA.ObjectToString(group10.Get(index10));
                        }
                        break;

                    case 33:
                        this.state = 32;
                        index10++;
                        break;

                    case 9:
                        this.state = 10;
                        break;

                    case 10:
                        this.state = 15;
                        // The label shown for the empty category stands for rows whose category is
                        // an empty string, so the label is swapped for "" before deleting.
                        if (_ss.equals(main._emptycategorylabel)) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 15;
                        _ss = "";
                        break;

                    case 15:
                        this.state = 33;
                        // The category is passed as a bound parameter; the table name is
                        // concatenated into the statement.
                        parent.database.ExecNonQuery2("DELETE FROM '" + parent.tableName + "' WHERE category = ?",
                                Common.ArrayToList(new Object[]{_ss}));
                        break;

                    // Favourites of this table are checked only after all selected categories are
                    // deleted, so any that pointed into them are caught.
                    case 16:
                        this.state = 17;
                        _cfav = new SQL.CursorWrapper();
                        _cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?", new String[]{parent.tableName}));
                        break;

                    case 17:
                        this.state = 24;
                        step15 = 1;
                        // The loop runs from 0 to RowCount - 1, so three favourites give i = 0, 1,
                        // 2, and with none the limit is -1 and the body never runs.
                        limit15 = _cfav.getRowCount() - 1;
                        _i = 0;
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 24;
                        // Generic for-loop test for either direction; the step here is always 1.
                        if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) {
                            this.state = 19;
                        }
                        break;

                    case 35:
                        this.state = 34;
                        _i = 0 + _i + step15;
                        break;

                    case 19:
                        this.state = 20;
                        _cfav.setPosition(_i);
                        _n = _cfav.GetInt("number");
                        _cson = new SQL.CursorWrapper();
                        _cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery2("SELECT * FROM '" + parent.tableName + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
                        Common.LogImpl("6100401172", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
                        break;

                    case 20:
                        this.state = 23;
                        // favourite whose song no longer exists
                        if (_cson.getRowCount() == 0) {
                            this.state = 22;
                        }
                        break;

                    case 22:
                        this.state = 23;
                        parent.database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
                                Common.ArrayToList(new Object[]{parent.tableName, Integer.valueOf(_n)}));
                        break;

                    case 23:
                        this.state = 35;
                        break;

                    case 24:
                        this.state = 25;
                        // The selection is cleared before the list is rebuilt, so no category
                        // stays marked once the rows are gone.
                        parent.selectedCategories.Initialize();
                        parent.showCategories();
                        parent.loaded = true;
                        b4xpages._mainpage(ba)._refreshdata();
                        parent.loadCategories();
                        parent._ulvcm.ClearContent(ba);
                        // The layout is removed before being added again under the same name, and
                        // one 50 dip item is added per reloaded category.
                        parent._ulvcm.RemoveLayout("DEFAULT");
                        parent._ulvcm.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", Common.DipToCurrent(50), true);
                        parent._ulvcm.BulkAddItems(parent.categories.getSize(), "DEFAULT", 0);
                        // The dialog is hidden only after the list has been rebuilt.
                        Common.ProgressDialogHide();
                        _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
                        // Only rows not marked 'user content' are counted. For example, 120 before
                        // and 95 after gives true, but deleting only 'user content' songs leaves
                        // the count equal and the player unmodified.
                        _setmodified = Common.Not(_cux.getRowCount() == _prevtot);
                        break;

                    case 25:
                        this.state = 28;
                        if (_setmodified) {
                            this.state = 27;
                        }
                        break;

                    case 27:
                        this.state = 28;
                        // The modified flag is set both in the players table and on the in-memory
                        // current player, and then DataCheck is called.
                        parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?",
                                Common.ArrayToList(new Object[]{parent.tableName}));
                        b4xpages._mainpage(ba)._currentplayer.Modified = "true";
                        Common.CallSubNew(ba, b4xpages._mainpage(ba), "DataCheck");
                        break;

                    case 28:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
