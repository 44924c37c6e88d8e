package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/**
 * This page manages categories. Each nested ResumableSub is a state machine: every call to
 * resume() runs until the next WaitFor or Sleep, and state records where to continue.
 */
public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper pageView = null;
    public boolean wasClosed = false;
    public UltimateListViewWrapper _ulvcm = null;
    public List categoriesToRemove = null;
    public List items = null;
    public boolean isRenaming = false;
    public boolean isOpen2 = false;
    public filehandler fileHandler = null;
    public PanelWrapper _pnlrename = null;
    public SQL database = null;
    public String tableName = "";
    public main mainModule = null;
    public ut textHelpers = null;
    public b4xpages pages = null;

    /**
     * This runs when the page is asked to close. It either only hides the rename panel or finishes
     * the close.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pmanager parent;

        public ResumableSub_B4XPage_CloseRequest(pmanager pmanager) {
            this.parent = pmanager;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        Common.LogImpl("698172929", "B4XPage_CloseRequest", 0);
                        continue;
                    case 1:
                        this.state = 4;
                        // Returning false while the rename panel is open keeps the page open. Only
                        // state 9 returns true, which lets B4XPages close it.
                        if (this.parent._pnlrename.getVisible()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        // An open rename panel is hidden instead of closing the page.
                        this.state = 4;
                        this.parent._pnlrename.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        this.state = 9;
                        if (this.parent.isRenaming) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                    case 8:
                        this.state = 9;
                        continue;
                    case 9:
                        this.state = -1;
                        // A category deletion during this visit sets isOpen2, so that flag is
                        // carried into isRenaming when the page closes and is then cleared for the
                        // next visit.
                        this.parent.isRenaming = this.parent.isOpen2;
                        this.parent.isOpen2 = false;
                        b4xpages.pageClosed(ba, this.parent);
                        this.parent.wasClosed = true;
                        // The page is reported closed and marked wasClosed before its views are
                        // removed.
                        this.parent.pageView.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This asks for confirmation when needed, loads an image through filehandler and passes it to
     * applyIcon together with the name.
     */
    public static class ResumableSub_ChangeIcon extends BA.ResumableSub {
        int _result = 0;
        filehandler._loadresult loadResult = null;
        pmanager parent;
        String _name;

        public ResumableSub_ChangeIcon(pmanager pmanager, String str) {
            this.parent = pmanager;
            this._name = str;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 4;
                        // The icon for the main.lastError entry cannot be changed. The message box
                        // is not awaited, and the sub ends after showing it.
                        if (this._name.equals(main.lastError)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry, icon for " + main.lastError
                                + " can not be changed."), BA.ObjectToCharSequence(" "), ba);
                        return;
                    case 4:
                        this.state = 13;
                        // The confirmation is asked only until the first icon change.
                        if (!main.isPaused) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        {
                            this.state = 7;
                            CharSequence charSequence2 = BA.ObjectToCharSequence(" \nChange the icon for " + this._name + "?\n ");
                            CharSequence charSequence3 = BA.ObjectToCharSequence("Change icon");
                            CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper,
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(charSequence2, charSequence3, "Yes", "No", "", bitmapWrapper2, ba, true);
                            // The dialog answer arrives in result[0] when resume() is next called,
                            // and it is read in state 14.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 14;
                            return;
                        }
                    case 7:
                        this.state = 12;
                        // Any answer other than Yes, including a dismissed dialog, ends the sub
                        // with the icon unchanged.
                        if (this._result != DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        continue;
                    case 13:
                        this.state = -1;
                        // This is set before the image load starts, so a second request made while
                        // the load is pending also skips the confirmation.
                        main.isPaused = true;
                        this.parent.fileHandler._initialize(ba);
                        // The loaded image arrives in result[0] with the "complete" event and is
                        // handled in state 15.
                        Common.WaitFor("complete", ba, this, this.parent.fileHandler.loadImage("image"));
                        this.state = 15;
                        return;
                    case 14:
                        this.state = 7;
                        this._result = (Integer) result[0];
                        continue;
                    case 15:
                        this.state = -1;
                        this.loadResult = (filehandler._loadresult) result[0];
                        this.parent.applyIcon(this.loadResult, this._name);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This confirms removal of every category in categoriesToRemove, clears that category from
     * songs in tableName and rebuilds the list view.
     */
    public static class ResumableSub_deleteCategory extends BA.ResumableSub {
        BA.IterableList group14;
        BA.IterableList group3;
        int groupLen14;
        int groupLen3;
        int index14;
        int index3;
        String _mes = "";
        String _s = "";
        int _result = 0;
        String _ss = "";
        pmanager parent;

        public ResumableSub_deleteCategory(pmanager pmanager) {
            this.parent = pmanager;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        this._mes = "";
                        // ut.chooseByLevel picks the header text from the number of selected
                        // categories.
                        this._mes = ut.chooseByLevel(ba, this.parent.categoriesToRemove.getSize(),
                                "Category to remove: ", "Categories to remove: ") + "\n";
                        continue;
                    case 1:
                        {
                            this.state = 4;
                            BA.IterableList list = this.group3 = this.parent.categoriesToRemove;
                            this.index3 = 0;
                            this.groupLen3 = list.getSize();
                            this.state = 21;
                            continue;
                        }
                    case 3:
                        this.state = 22;
                        // Each name is added as " name,", so the text always ends with a comma
                        // when the list is not empty.
                        this._mes = this._mes + " " + this._s + ",";
                        continue;
                    case 4:
                        {
                            this.state = 5;
                            // Drops the trailing comma of the list.
                            this._mes = this._mes.substring(0, this._mes.length() - 1);
                            this._mes = this._mes
                                    + "\n\nNote: Songs will not be deleted. Their 'category' fields will only be cleared.";
                            CharSequence charSequence = BA.ObjectToCharSequence("\n" + this._mes + "\n\nAre you sure?");
                            CharSequence charSequence2 = BA.ObjectToCharSequence("Remove category");
                            CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper,
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(charSequence, charSequence2, "Yes", "Cancel", "", bitmapWrapper2, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 23;
                            return;
                        }
                    case 5:
                        this.state = 10;
                        if (this._result != DialogResponse.POSITIVE) {
                            this.state = 7;
                        }
                        continue;
                    case 7:
                        this.state = 10;
                        return;
                    case 10:
                        this.state = 11;
                        // The false argument makes the dialog non-cancelable, and it stays up
                        // until ProgressDialogHide in state 20.
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Removing..."), false);
                        // Yielding lets the non-cancelable progress dialog draw before the
                        // database loop runs on the main thread. The second Sleep at state 24
                        // yields once more before the loop starts.
                        Common.Sleep(ba, this, 0);
                        this.state = 24;
                        return;
                    case 11:
                        {
                            this.state = 20;
                            BA.IterableList list2 = this.group14 = this.parent.categoriesToRemove;
                            this.index14 = 0;
                            this.groupLen14 = list2.getSize();
                            this.state = 26;
                            continue;
                        }
                    case 13:
                        this.state = 14;
                        continue;
                    case 14:
                        this.state = 19;
                        // The category equal to main.lastError is turned into the empty name, so
                        // its UPDATE only matches rows whose category is already blank and leaves
                        // them as they were.
                        if (this._ss.equals(main.lastError)) {
                            this.state = 16;
                        }
                        continue;
                    case 16:
                        this.state = 19;
                        this._ss = "";
                        continue;
                    case 19:
                        this.state = 27;
                        // The table name is placed into the SQL text inside quotes, while the
                        // category value is bound through the ? placeholder.
                        this.parent.database.ExecNonQuery2("UPDATE '"
                                + this.parent.tableName
                                + "' SET category = '' WHERE category = ?", Common.ArrayToList(new Object[]{this._ss}));
                        continue;
                    case 20:
                        {
                            this.state = -1;
                            // The list is emptied only after every UPDATE has run, so the loop
                            // above still sees the full selection.
                            this.parent.categoriesToRemove.Initialize();
                            this.parent.reloadCategories();
                            this.parent.isOpen2 = true;
                            b4xpages.getManager(ba).refresh();
                            this.parent.resetListView();
                            this.parent._ulvcm.ClearContent(ba);
                            // The DEFAULT layout is removed before it is added again with 50dip
                            // rows, and then one row is added for each entry in items.
                            this.parent._ulvcm.RemoveLayout("DEFAULT");
                            UltimateListViewWrapper ultimateListViewWrapper = this.parent._ulvcm;
                            int DipToCurrent = Common.DipToCurrent(50);
                            ultimateListViewWrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", DipToCurrent, true);
                            this.parent._ulvcm.BulkAddItems(this.parent.items.getSize(), "DEFAULT", 0);
                            Common.ProgressDialogHide();
                            continue;
                        }
                    case 21:
                        this.state = 4;
                        if (this.index3 < this.groupLen3) {
                            this.state = 3;
                            this._s = BA.ObjectToString(this.group3.Get(this.index3));
                        }
                        continue;
                    case 22:
                        this.state = 21;
                        this.index3++;
                        continue;
                    case 23:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        continue;
                    case 24:
                        this.state = 11;
                        Common.Sleep(ba, this, 0);
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 11;
                        continue;
                    case 26:
                        this.state = 20;
                        if (this.index14 < this.groupLen14) {
                            this.state = 13;
                            this._ss = BA.ObjectToString(this.group14.Get(this.index14));
                        }
                        continue;
                    case 27:
                        this.state = 26;
                        this.index14++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
