package app.lcs.megabook;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/**
 * Holds the song type list shown in the list view and one flag per song type recording whether its
 * icon was customised.
 */
public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List _songtypelist = null;
    /**
     * Each flag is stored in main._kvs under the key "iconChanged" plus the song type keyword,
     * such as "iconChangedMP3", when its icon is restored.
     */
    public boolean _iconchangedmidi = false;
    public boolean _iconchangedmtv = false;
    public boolean _iconchangedmp3 = false;
    public boolean _iconchangedmovie = false;
    public boolean _iconchangedrs = false;
    public boolean _iconchangedprs = false;
    public boolean _iconchangedols = false;
    public boolean _iconchangedtraining = false;
    public boolean _iconchangedchorus = false;
    public boolean _iconchangedmultiplex = false;
    public boolean _iconchangedsqs = false;
    public main _main = null;
    public b4xpages _b4xpages = null;

    /** Asks for confirmation, then puts the default icon of the clicked song type back in place. */
    public static class ResumableSub_lblRestore_Click extends BA.ResumableSub {
        BA.IterableList group51;
        int groupLen51;
        int index51;
        int limit46;
        int step46;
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

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            _v = new ConcreteViewWrapper();
                            _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) Common.Sender(ba));
                            // the tag of the clicked label holds the song type keyword
                            _ss = BA.ObjectToString(_v.getTag());
                            // The dialog shows the bundled default icon, read from the assets
                            // under the lowercased keyword, so the user sees what the icon will
                            // become.
                            CanvasWrapper.BitmapWrapper icon = Common.LoadBitmap(File.getDirAssets(),
                                    "imgtype" + _ss.toLowerCase() + ".png");
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Restore default icon for " + _ss + "?"),
                                    BA.ObjectToCharSequence("Restore icon"), "Yes", "No", "", icon, ba, true);
                            // The answer comes back as os[0] when resume is called again in state
                            // 49.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 49;
                            return;
                        }
                    case 1:
                        state = 6;
                        // Any answer other than Yes ends the sub here with no file, flag or list
                        // changed.
                        if (_result != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        return;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 30;
                        // A tag matching none of the eleven names resets no flag, but still goes
                        // on to replace the icon file in state 30.
                        switch (BA.switchObjectToInt(_ss, "MIDI", "MP3", "MTV", "Movie", "RS", "PRS", "OLS", "Training",
                                "Multiplex", "Chorus", "SQS")) {
                            case 0:
                                state = 9;
                                continue;
                            case 1:
                                state = 11;
                                continue;
                            case 2:
                                state = 13;
                                continue;
                            case 3:
                                state = 15;
                                continue;
                            case 4:
                                state = 17;
                                continue;
                            case 5:
                                state = 19;
                                continue;
                            case 6:
                                state = 21;
                                continue;
                            case 7:
                                state = 23;
                                continue;
                            case 8:
                                state = 25;
                                continue;
                            case 9:
                                state = 27;
                                continue;
                            case 10:
                                state = 29;
                                continue;
                            default:
                                continue;
                        }
                    case 9:
                        state = 30;
                        // Each case clears the in-memory flag and stores false under the matching
                        // key, so the saved value agrees with the field.
                        parent._iconchangedmidi = false;
                        main._kvs._put("iconChangedMIDI", parent._iconchangedmidi);
                        continue;
                    case 11:
                        state = 30;
                        parent._iconchangedmp3 = false;
                        main._kvs._put("iconChangedMP3", parent._iconchangedmp3);
                        continue;
                    case 13:
                        state = 30;
                        parent._iconchangedmtv = false;
                        main._kvs._put("iconChangedMTV", parent._iconchangedmtv);
                        continue;
                    case 15:
                        state = 30;
                        parent._iconchangedmovie = false;
                        main._kvs._put("iconChangedMovie", parent._iconchangedmovie);
                        continue;
                    case 17:
                        state = 30;
                        parent._iconchangedrs = false;
                        main._kvs._put("iconChangedRS", parent._iconchangedrs);
                        continue;
                    case 19:
                        state = 30;
                        parent._iconchangedprs = false;
                        main._kvs._put("iconChangedPRS", parent._iconchangedprs);
                        continue;
                    case 21:
                        state = 30;
                        parent._iconchangedols = false;
                        main._kvs._put("iconChangedOLS", parent._iconchangedols);
                        continue;
                    case 23:
                        state = 30;
                        parent._iconchangedtraining = false;
                        main._kvs._put("iconChangedTraining", parent._iconchangedtraining);
                        continue;
                    case 25:
                        state = 30;
                        parent._iconchangedmultiplex = false;
                        main._kvs._put("iconChangedMultiplex", parent._iconchangedmultiplex);
                        continue;
                    case 27:
                        state = 30;
                        parent._iconchangedchorus = false;
                        main._kvs._put("iconChangedChorus", parent._iconchangedchorus);
                        continue;
                    case 29:
                        state = 30;
                        parent._iconchangedsqs = false;
                        main._kvs._put("iconChangedSQS", parent._iconchangedsqs);
                        continue;
                    case 30:
                        // replace the custom icon with a copy of the bundled default
                        state = 31;
                        // The custom file keeps the keyword's case, while the asset name is
                        // lowercased. For "MP3", "MP3.png" is deleted and "imgtypemp3.png" is
                        // copied back as "MP3.png".
                        _simg = _ss + ".png";
                        _sdel = "imgtype" + _ss.toLowerCase() + ".png";
                        Common.LogImpl("6100728876", _simg + "   " + _sdel, 0);
                        File.Delete(b4xpages._mainpage(ba)._icondir, _simg);
                        // This must finish before state 36 reloads the bitmap from the same file,
                        // or the old custom icon would be loaded again.
                        File.Copy(File.getDirAssets(), _sdel, b4xpages._mainpage(ba)._icondir, _ss + ".png");
                        continue;
                    case 31:
                        state = 48;
                        this.step46 = 1;
                        // An empty list gives a limit of -1, so the loop body never runs and the
                        // sub goes straight to state 48.
                        limit46 = parent._songtypelist.getSize() - 1;
                        _i = 0;
                        state = 50;
                        continue;
                    case 33:
                        state = 34;
                        _st = (main._songtypetype) parent._songtypelist.Get(_i);
                        continue;
                    case 34:
                        state = 47;
                        if (_st.Keyword.equals(_ss)) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 37;
                        // The icon is reloaded from the icon directory rather than the assets, so
                        // it matches the file that now sits there.
                        _st.Icon = Common.LoadBitmap(b4xpages._mainpage(ba)._icondir, _ss + ".png");
                        _index = 0;
                        continue;
                    case 37:
                        // find the same song type in the main page's list
                        state = 46;
                        group51 = b4xpages._mainpage(ba)._songtypes;
                        index51 = 0;
                        groupLen51 = group51.getSize();
                        state = 52;
                        continue;
                    case 39:
                        state = 40;
                        continue;
                    case 40:
                        state = 45;
                        if (_stmx.Keyword.equals(_ss)) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 46;
                        continue;
                    case 45:
                        state = 53;
                        // _index advances only on a miss, so on a match it equals the position of
                        // the matching entry in the main page's list.
                        _index++;
                        continue;
                    case 46:
                        state = 47;
                        _stm = (main._songtypetype) b4xpages._mainpage(ba)._songtypes.Get(_index);
                        // Both entries now point to the same bitmap object.
                        _stm.Icon = _st.Icon;
                        // Setting state 48 here overrides the 47 above and leaves the outer loop
                        // after the first matching entry. Later entries with the same keyword keep
                        // their old icon.
                        state = 48;
                        continue;
                    case 47:
                        state = 51;
                        continue;
                    case 48:
                        state = -1;
                        // This runs on every confirmed restore, even when no list entry matched
                        // the keyword.
                        main._iconschanged = true;
                        parent._ulvcm.RefreshContent();
                        continue;
                    case 49:
                        state = 1;
                        _result = (Integer) os[0];
                        continue;
                    case 50:
                        state = 48;
                        // step46 is always 1, so only the first condition ever applies.
                        if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                            state = 33;
                        }
                        continue;
                    case 51:
                        state = 50;
                        _i = _i + this.step46;
                        continue;
                    case 52:
                        state = 46;
                        if (index51 < groupLen51) {
                            state = 39;
                            _stmx = (main._songtypetype) group51.Get(index51);
                        }
                        continue;
                    case 53:
                        state = 52;
                        index51++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
