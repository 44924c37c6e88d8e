package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List _selectedreleases = null;
    public List _listitems = null;
    public boolean _loaded = false;
    public SQL _database = null;
    public String _tablename = "";
    public main _main = null;
    public ut _texthelpers = null;
    public b4xpages _pages = null;

    /**
     * State machine behind the deleteUpdate resumable sub. Each call to resume runs states until
     * it returns on a dialog wait or a Sleep, and it finishes at state -1.
     */
    public static class ResumableSub_deleteUpdate extends BA.ResumableSub {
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

        public ResumableSub_deleteUpdate(pmanager parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _mes = "";
                            // The header's singular or plural form depends on how many releases
                            // are selected. The "\n" added after it keeps _mes at least one
                            // character long, so the substring in state 4 cannot fail even with an
                            // empty selection. In that case it only strips this newline.
                            String s = ut._choosebylevel(ba,
                                    this.parent._selectedreleases.getSize(),
                                    "Release to remove:", "Releases to remove:");
                            _mes = s + "\n";
                            continue;
                        }
                    case 1:
                        {
                            // list every selected release in the confirmation text
                            state = 4;
                            BA.IterableList list = group3 = this.parent._selectedreleases;
                            index3 = 0;
                            groupLen3 = list.getSize();
                            state = 21;
                            continue;
                        }
                    case 3:
                        state = 22;
                        // Every release name gets a trailing comma, including the last one, which
                        // state 4 cuts off.
                        _mes = _mes + " " + _s + ",";
                        continue;
                    case 4:
                        {
                            state = 5;
                            String s = _mes;
                            // drop the trailing separator
                            _mes = s.substring(0, s.length() - 1);
                            String s1 = _mes;
                            _mes = s1
                                    + "\n\nNote: Songs will not be deleted. Their 'release' fields will only be cleared.";
                            String s2 = _mes;
                            CharSequence sequence = BA.ObjectToCharSequence("\n" + s2 + "\n\nAre you sure?");
                            CharSequence sequence1 = BA.ObjectToCharSequence("Remove Release");
                            CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper wrapper1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(wrapper,
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(sequence, sequence1, "Yes", "Cancel", "", wrapper1, ba, true);
                            // Execution leaves here and resumes in state 23, where os[0] carries
                            // the button result of the dialog.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 23;
                            return;
                        }
                    case 5:
                        {
                            state = 10;
                            int i = _result;
                            // -1 is the positive ("Yes") dialog response
                            if (i != -1) {
                                // Any answer other than Yes ends the sub here, because state 10 is
                                // never reached without a further resume. No rows are touched.
                                state = 7;
                            }
                            continue;
                        }
                    case 7:
                        state = 10;
                        return;
                    case 10:
                        {
                            state = 11;
                            CharSequence sequence = BA.ObjectToCharSequence("Removing...");
                            // The dialog is not cancelable, so the user cannot interrupt the
                            // update loop once it has started.
                            Common.ProgressDialogShow2(ba, sequence, false);
                            // The two zero-length sleeps yield to the message queue so the
                            // progress dialog can draw before the synchronous database loop runs.
                            Common.Sleep(ba, this, 0);
                            state = 24;
                            return;
                        }
                    case 11:
                        {
                            // clear the release field of every song in the selected releases
                            state = 20;
                            BA.IterableList list = group14 = this.parent._selectedreleases;
                            index14 = 0;
                            groupLen14 = list.getSize();
                            state = 26;
                            continue;
                        }
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        {
                            state = 19;
                            String s = _ss;
                            // An entry equal to main._lasterror becomes the empty string. The
                            // update below then matches rows whose release is already empty.
                            if (s.equals(main._lasterror)) {
                                state = 16;
                            }
                            continue;
                        }
                    case 16:
                        state = 19;
                        _ss = "";
                        continue;
                    case 19:
                        state = 27;
                        // The release value is bound through "?", so quotes inside a release name
                        // do not alter the statement. One UPDATE runs per selected release.
                        this.parent._database.ExecNonQuery2("UPDATE '"
                                + this.parent._tablename
                                + "' SET release = '' WHERE release = ?", Common.ArrayToList(new Object[]{_ss}));
                        continue;
                    case 20:
                        {
                            state = -1;
                            // Once the selection is emptied, the list is refilled and the DEFAULT
                            // layout is rebuilt at 50 dip. BulkAddItems then uses the new size of
                            // _listitems, so the view matches the refreshed data.
                            this.parent._selectedreleases.Initialize();
                            this.parent._fillitems();
                            pmanager parent = this.parent;
                            parent._loaded = true;
                            b4xpages._getmanager(ba)._clearall();
                            this.parent._clearselection();
                            this.parent._ulvcm.ClearContent(ba);
                            this.parent._ulvcm.RemoveLayout("DEFAULT");
                            UltimateListViewWrapper wrapper = this.parent._ulvcm;
                            int i = Common.DipToCurrent(50);
                            wrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", i, true);
                            this.parent._ulvcm.BulkAddItems(this.parent._listitems.getSize(),
                                    "DEFAULT", 0);
                            // The progress dialog is hidden only after all updates and the list
                            // rebuild have finished.
                            Common.ProgressDialogHide();
                            continue;
                        }
                    case 21:
                        state = 4;
                        if (index3 < groupLen3) {
                            state = 3;
                            _s = BA.ObjectToString(group3.Get(index3));
                        }
                        continue;
                    case 22:
                        state = 21;
                        index3++;
                        continue;
                    case 23:
                        state = 5;
                        _result = (Integer) os[0];
                        continue;
                    case 24:
                        {
                            state = 11;
                            Common.Sleep(ba, this, 0);
                            state = 25;
                            return;
                        }
                    case 25:
                        state = 11;
                        continue;
                    case 26:
                        state = 20;
                        if (index14 < groupLen14) {
                            state = 13;
                            _ss = BA.ObjectToString(group14.Get(index14));
                        }
                        continue;
                    case 27:
                        state = 26;
                        index14++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
