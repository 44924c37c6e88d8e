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

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List typeList = null;
    public List items = null;
    public boolean loaded = false;
    public SQL Database = null;
    public String tableName = "";
    public main mainModule = null;
    public ut textHelpers = null;
    public b4xpages b4xPages = null;

    // Sub deleteTypeX: deletes all songs of the selected types after confirmation
    public static class ResumableSub_deleteTypeX extends BA.ResumableSub {
        BA.IterableList typeGroup;
        int typeCount;
        int typeIndex;
        int favLimit;
        int favStep;
        int _result = 0;
        boolean _setmodified = false;
        SQL.CursorWrapper _cux = null;
        int _prevtot = 0;
        String _typ = "";
        SQL.CursorWrapper _cfav = null;
        int _i = 0;
        int _n = 0;
        SQL.CursorWrapper _cson = null;
        pmanager parent;

        public ResumableSub_deleteTypeX(pmanager parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        break;
                    case 0:
                        {
                            // Ask for confirmation
                            this.state = 1;
                            String typesWord = ut.chooseByLevel(ba, this.parent.typeList.getSize(), "TYPE", "TYPES");
                            CharSequence message = BA.ObjectToCharSequence("All songs from selected " + typesWord
                                    + " will be deleted.\n\nAre you sure?");
                            CharSequence title = BA.ObjectToCharSequence("Delete songs");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(),
                                    b4xpages.getMainPage(ba).getIcon("bdel").getBitmap());
                            Common.Msgbox2Async(message, title, "Yes", "Cancel", "", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            // The wait resumes at state 29, which copies the dialog result into
                            // _result and then falls into state 1.
                            this.state = 29;
                            break;
                        }
                    case 1:
                        this.state = 6;
                        // Anything but Yes, including Cancel or dismissing the dialog, ends the
                        // sub before any row is touched.
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        return;
                    case 6:
                        {
                            // Remember the current song count to detect changes later
                            this.state = 7;
                            _setmodified = false;
                            _cux = new SQL.CursorWrapper();
                            _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    this.parent.Database.ExecQuery("SELECT * FROM " + this.parent.tableName
                                    + " WHERE release != 'user content'"));
                            // This count is taken before any delete, so the comparison after the
                            // loop reflects only this run's deletions.
                            _prevtot = _cux.getRowCount();
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
                            // Two zero-length sleeps (here and in state 30) hand control back to
                            // the message loop so the progress dialog can appear before the
                            // database work begins.
                            Common.Sleep(ba, this, 0);
                            this.state = 30;
                            return;
                        }
                    case 7:
                        // For Each typ In typeList
                        this.state = 16;
                        typeGroup = this.parent.typeList;
                        typeIndex = 0;
                        // The size is read once. The loop visits the types present in typeList at
                        // this point, and an empty list deletes nothing.
                        typeCount = typeGroup.getSize();
                        this.state = 32;
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 15;
                        if (_typ.equals(main.lastError)) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 15;
                        _typ = "";
                        continue;
                    case 15:
                        this.state = 33;
                        // Every row of this type is removed, whether or not it is "user content".
                        this.parent.Database.ExecNonQuery2("DELETE FROM '" + this.parent.tableName
                                + "' WHERE type = ?", Common.ArrayToList(new Object[]{_typ}));
                        continue;
                    case 16:
                        this.state = 17;
                        _cfav = new SQL.CursorWrapper();
                        _cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                this.parent.Database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?",
                                new String[]{this.parent.tableName}));
                        continue;
                    case 17:
                        // For i = 0 To cFav.RowCount - 1
                        this.state = 24;
                        this.favStep = 1;
                        // With no favourites the limit is -1, so the loop body never runs. For
                        // example, 3 favourites give i = 0, 1, 2.
                        favLimit = _cfav.getRowCount() - 1;
                        _i = 0;
                        this.state = 34;
                        continue;
                    case 19:
                        this.state = 20;
                        _cfav.setPosition(_i);
                        _n = _cfav.GetInt("number");
                        _cson = new SQL.CursorWrapper();
                        _cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                this.parent.Database.ExecQuery2("SELECT * FROM '" + this.parent.tableName
                                + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
                        Common.LogImpl("6100270100", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
                        continue;
                    case 20:
                        this.state = 23;
                        if (_cson.getRowCount() == 0) {
                            this.state = 22;
                        }
                        continue;
                    case 22:
                        // The favourite song no longer exists: remove it from favesongs
                        this.state = 23;
                        // Both tablename and number are matched, so favourites of other tables
                        // that share the number are kept.
                        this.parent.Database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
                                Common.ArrayToList(new Object[]{this.parent.tableName, _n}));
                        continue;
                    case 23:
                        this.state = 35;
                        continue;
                    case 24:
                        {
                            // Refresh the list view
                            this.state = 25;
                            // typeList is emptied before checkTypes runs, so the types just
                            // deleted are not kept as the selection.
                            this.parent.typeList.Initialize();
                            this.parent.checkTypes();
                            this.parent.loaded = true;
                            b4xpages.getMainPage(ba).hideMobileNav();
                            this.parent.checkItems();
                            this.parent._ulvcm.ClearContent(ba);
                            // The layout is removed and added again before BulkAddItems, with rows
                            // 50 dip high, one per entry in items.
                            this.parent._ulvcm.RemoveLayout("ICONS");
                            this.parent._ulvcm.AddLayout("ICONS", "ulvCMicons_LayoutCreator", "ulvCMicons_ContentFiller",
                                    Common.DipToCurrent(50), true);
                            this.parent._ulvcm.BulkAddItems(this.parent.items.getSize(), "ICONS", 0);
                            // The dialog is hidden before the recount, so the recount query runs
                            // without it on screen.
                            Common.ProgressDialogHide();
                            _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    this.parent.Database.ExecQuery("SELECT * FROM " + this.parent.tableName
                                    + " WHERE release != 'user content'"));
                            // The player counts as modified only if the number of non-"user
                            // content" songs changed. For example, 120 before and 95 after gives
                            // true. Deleting types that hold only "user content" rows leaves it
                            // false.
                            _setmodified = Common.Not(_cux.getRowCount() == _prevtot);
                            continue;
                        }
                    case 25:
                        this.state = 28;
                        if (_setmodified) {
                            this.state = 27;
                        }
                        continue;
                    case 27:
                        // Mark the player as modified
                        this.state = 28;
                        // The flag is stored as the text 'true', and curPlayer.Modified is set to
                        // match before DataCheck is called on the main page.
                        this.parent.Database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?",
                                Common.ArrayToList(new Object[]{this.parent.tableName}));
                        b4xpages.getMainPage(ba).curPlayer.Modified = "true";
                        Common.CallSubNew(ba, b4xpages.getMainPage(ba), "DataCheck");
                        continue;
                    case 28:
                        this.state = -1;
                        continue;
                    case 29:
                        this.state = 1;
                        _result = (Integer) os[0];
                        continue;
                    case 30:
                        this.state = 7;
                        Common.Sleep(ba, this, 0);
                        this.state = 31;
                        return;
                    case 31:
                        this.state = 7;
                        continue;
                    case 32:
                        this.state = 16;
                        if (typeIndex < typeCount) {
                            this.state = 9;
                            _typ = BA.ObjectToString(typeGroup.Get(typeIndex));
                        }
                        continue;
                    case 33:
                        this.state = 32;
                        typeIndex++;
                        continue;
                    case 34:
                        this.state = 24;
                        // The step is always 1 here, so only the ascending test decides whether
                        // the loop continues.
                        if (favStep > 0 && _i <= favLimit || favStep < 0 && _i >= favLimit) {
                            this.state = 19;
                        }
                        continue;
                    case 35:
                        this.state = 34;
                        _i = _i + this.favStep;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
