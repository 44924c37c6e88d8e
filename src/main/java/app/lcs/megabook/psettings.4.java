package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    // Closes an open sub-panel first; only when none is open is the page itself allowed to close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        psettings parent;

        public ResumableSub_B4XPage_CloseRequest(psettings parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0: {
                        state = 1;
                        Common.LogImpl("684672513", "pSettings B4XPage_CloseRequest", 0);
                        break;
                    }
                    case 1: {
                        state = 4;
                        // Sub-panels are checked in this order, and only the first visible one is
                        // hidden per request. Returning false keeps the page open.
                        if (parent._pnlsize.getVisible()) {
                            state = 3;
                        }
                        break;
                    }
                    case 3: {
                        state = 4;
                        parent._pnlsize.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 4: {
                        state = 7;
                        if (parent._pnlnewfont.getVisible()) {
                            state = 6;
                        }
                        break;
                    }
                    case 6: {
                        // Closing the new-font form returns to the font list instead of closing
                        // the fonts panel.
                        state = 7;
                        parent._pnlnewfont.setVisible(false);
                        parent._pnlfontsinner.setVisible(true);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 7: {
                        state = 10;
                        if (parent._pnlfonts.getVisible()) {
                            state = 9;
                        }
                        break;
                    }
                    case 9: {
                        state = 10;
                        parent._pnlfonts.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 10: {
                        state = -1;
                        // Set before the views are removed. Returning true lets the page close.
                        parent.closing = true;
                        parent.root.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    }
                }
            }
        }
    }

    public Common __c = null;
    public B4XViewWrapper root = null;
    public boolean closing = false;
    public PanelWrapper _pnlfonts = null;
    public PanelWrapper _pnlnewfont = null;
    public PanelWrapper _pnlfontsinner = null;
    public PanelWrapper _pnlsize = null;
    public filehandler _filehandler = null;
    public main _main = null;
    public b4xpages _b4xpages = null;

    public String _pnlfonts_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    public String _pnlnewfont_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    public String _pnlsizeinner_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    /**
     * Lets the user pick any file and passes the load result to _handlefontload.
     */
    public static class ResumableSub_btnAddFont_Click extends BA.ResumableSub {
        public ResumableSub_btnAddFont_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        filehandler._loadresult _result2 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.LogImpl("685786625", "btnAddFont_Click", 0);
                        // A fresh handler is made on every click, and it becomes the one that
                        // backup and restore later reuse.
                        parent._filehandler = new filehandler();
                        parent._filehandler._initialize(ba);
                        Common.WaitFor("complete", ba, this, parent._filehandler.pickFile("any"));
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _result2 = (filehandler._loadresult) result[0];
                        parent._handlefontload(_result2);
                        break;
                }
            }
        }
    }
    // Copies the database, stores the changed icons in it and hands the copy to the file handler.
    public static class ResumableSub_btnDbBackup_Click extends BA.ResumableSub {
        public ResumableSub_btnDbBackup_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        boolean _iconmidichanged = false;
        boolean _iconmtvchanged = false;
        boolean _iconmpthreechanged = false;
        boolean _iconmoviechanged = false;
        SQL _sqbn = null;
        String _fold = "";
        List _fl = null;
        String _f = "";
        String _ff = "";
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("686638593", "btnDbBackup_Click", 0);
                        _iconmidichanged = false;
                        _iconmtvchanged = false;
                        _iconmpthreechanged = false;
                        _iconmoviechanged = false;
                        // Each flag is false when its key was never stored, so untouched built-in
                        // icons are left out of the backup.
                        _iconmidichanged = BA.ObjectToBoolean(main._prefsstore.getBoolean("iconMIDIchanged",false));
                        _iconmtvchanged = BA.ObjectToBoolean(main._prefsstore.getBoolean("iconMTVchanged",false));
                        _iconmpthreechanged = BA.ObjectToBoolean(main._prefsstore.getBoolean("iconMPTHREEchanged",false));
                        _iconmoviechanged = BA.ObjectToBoolean(main._prefsstore.getBoolean("iconMovieChanged",false));
                        // Removes a copy left over from an earlier run, so the copy below starts
                        // from the current data.db.
                        File.Delete(File.getDirInternal(),"dataforbackup");
                        _sqbn = new SQL();
                        File.Copy(File.getDirInternal(),"data.db",File.getDirInternal(),"dataforbackup");
                        // Opened without create, so it relies on the copy made just above.
                        _sqbn.Initialize(File.getDirInternal(),"dataforbackup",false);
                        // The copy of data.db must not already contain an icons table, or this
                        // statement throws and the backup stops before any upload.
                        _sqbn.ExecNonQuery("CREATE TABLE icons (name TEXT, bytes BLOB)");
                        _fold = "";
                        _fold = File.getDirInternal()+"/icons";
                        _fl = new List();
                        _fl = File.ListFiles(_fold);
                        continue;
                    case 1:
                        state = 38;
                        group15 = _fl;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 43;
                        continue;
                    case 3:
                        state = 4;
                        // Replaces every ".png" in the name, not only a trailing one. So
                        // "MIDI.png" becomes the key "MIDI", which is also the name stored in the
                        // table.
                        _ff = _f.replace(".png","");
                        break;
                    case 4:
                        // Only the four built-in names are gated by their changed flag. Any other
                        // file in the icons folder falls through to the insert and is always
                        // backed up.
                        state = 37;
                        if (_ff.equals("MIDI")) {
                            state = 6;
                        }
                        else if (_ff.equals("MTV")) {
                            state = 14;
                        }
                        else if (_ff.equals("MP3")) {
                            // "MP3" is gated by the iconMPTHREEchanged flag.
                            state = 22;
                        }
                        else if (_ff.equals("Movie")) {
                            state = 30;
                        }
                        break;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 12;
                        if (!_iconmidichanged) {
                            // The built-in icon is unchanged, so skip the insert and move to the
                            // next file.
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 12;
                        this.state = 44;
                        break;
                    case 12:
                        state = 37;
                        break;
                    case 14:
                        state = 15;
                        break;
                    case 15:
                        state = 20;
                        if (!_iconmtvchanged) {
                            state = 17;
                        }
                        break;
                    case 17:
                        state = 20;
                        this.state = 44;
                        break;
                    case 20:
                        state = 37;
                        break;
                    case 22:
                        state = 23;
                        break;
                    case 23:
                        state = 28;
                        if (!_iconmpthreechanged) {
                            state = 25;
                        }
                        break;
                    case 25:
                        state = 28;
                        this.state = 44;
                        break;
                    case 28:
                        state = 37;
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 36;
                        if (!_iconmoviechanged) {
                            state = 33;
                        }
                        break;
                    case 33:
                        state = 36;
                        this.state = 44;
                        break;
                    case 36:
                        state = 37;
                        break;
                    case 37:
                        state = 44;
                        Common.LogImpl("686638623","INSERT INTO icons: "+_ff,0);
                        _sqbn.ExecNonQuery2("INSERT INTO icons VALUES (?, ?)",Common.ArrayToList(new Object[]{(Object)(_ff),(Object)(parent._readiconbytes(_fold,_f))}));
                        break;
                    case 38:
                        state = 39;
                        // Compacts the copy and closes it before it is reopened as an input stream
                        // for the upload.
                        _sqbn.ExecNonQuery("VACUUM");
                        _sqbn.Close();
                        // Reuses the existing handler instead of making one, so _filehandler must
                        // already be set before a backup starts.
                        parent._filehandler._initialize(ba);
                        // These formats are global and are not restored afterwards, so later
                        // DateTime.Date and DateTime.Time calls elsewhere use them too. The dashes
                        // keep slashes and colons out of the upload name, giving "Mega data DBv" +
                        // version + " MM-dd-yyyy HH-mm-ss".
                        DateTime.setDateFormat("MM-dd-yyyy");
                        DateTime.setTimeFormat("HH-mm-ss");
                        Common.WaitFor("complete", ba, this, parent._filehandler.uploadFile(File.OpenInput(File.getDirInternal(),"dataforbackup"),"application/octet-stream","Mega data DBv"+BA.NumberToString(b4xpages._getmainpage(ba).version)+" "+DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())));
                        state = 45;
                        return;
                    case 39:
                        state = 42;
                        if (_success) {
                            state = 41;
                        }
                        break;
                    case 41:
                        state = 42;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(" "+Common.CRLF+"Backup created."),BA.ObjectToCharSequence(""),ba);
                        break;
                    case 42:
                        state = -1;
                        // Runs whether or not the upload succeeded, so the temporary copy is
                        // removed in both cases.
                        File.Delete(File.getDirInternal(),"dataforbackup");
                        b4xpages._getmainpage(ba).ime.HideKeyboard(ba);
                        break;
                    case 43:
                        state = 38;
                        // With an empty icons folder, this goes straight to the VACUUM and upload
                        // with an empty icons table.
                        if (index15 < groupLen15) {
                            state = 3;
                            _f = BA.ObjectToString(group15.Get(index15));
                        }
                        break;
                    case 44:
                        state = 43;
                        index15++;
                        break;
                    case 45:
                        state = 39;
                        // The upload's complete event carries a Boolean success flag. Only true
                        // shows the confirmation.
                        _success = (Boolean) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Lets the user pick a backup file and passes the load result to _restorefromresult.
     */
    public static class ResumableSub_btnDbRestore_Click extends BA.ResumableSub {
        public ResumableSub_btnDbRestore_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        filehandler._loadresult _result2 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.LogImpl("686835201", "btnDbRestore_Click", 0);
                        // No new handler is made here, unlike btnAddFont_Click. If _filehandler is
                        // still null, this call throws.
                        parent._filehandler._initialize(ba);
                        Common.WaitFor("complete", ba, this, parent._filehandler.pickFile("any"));
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _result2 = (filehandler._loadresult) result[0];
                        parent._restorefromresult(_result2);
                        break;
                }
            }
        }
    }
}
