package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public SQL.CursorWrapper initialized = null;
    public main _main = null;
    public dbutils _dbutilsmod = null;
    public b4xpages _b4xpages = null;

    public static class ResumableSub_HandleRestore extends BA.ResumableSub {
        psettings parent;
        SQL _sqb = null;
        int _dbv = 0;
        boolean _yesrestore = false;
        CSBuilder _cs = null;
        int _resultmsg = 0;
        String _iconsfolder = "";
        String _iconfname = "";
        int _i = 0;
        filehandler._loadresult _result;
        SQL.CursorWrapper _kdfjhg = null;
        String _nm = "";
        String _tb = "";
        String[] _nums = null;
        int stepIcons;
        int limitIcons;
        int stepPlayers;
        int limitPlayers;
        int stepVersions;
        int limitVersions;

        private static boolean isInsideFolder(String folder, String name) throws java.io.IOException {
            java.io.File base = new java.io.File(folder).getCanonicalFile();
            java.io.File target = new java.io.File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + java.io.File.separator);
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                File.Delete(File.getDirInternal(), "sqb");
                                break;

                            case 1:
                                this.state = 6;
                                if (_result.Success == Common.False) {
                                    this.state = 3;
                                }
                                break;

                            case 3:
                                this.state = 6;
                                return;

                            case 6:
                                this.state = 7;
                                _sqb = new SQL();
                                // work on a private copy of the chosen backup
                                File.Copy(_result.Dir, _result.FileName, File.getDirInternal(), "sqb");
                                break;

                            case 7:
                                this.state = 12;
                                this.catchState = 11;
                                this.state = 9;
                                break;

                            case 9:
                                this.state = 12;
                                this.catchState = 11;
                                _sqb.Initialize(File.getDirInternal(), "sqb", Common.False);
                                break;

                            case 11:
                                this.state = 12;
                                this.catchState = 0;
                                Common.LogImpl("686900746", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Failed to open file."), BA.ObjectToCharSequence("Error"), ba);
                                return;

                            case 12:
                                this.state = 15;
                                this.catchState = 0;
                                if (dbutils._tableexists(ba, _sqb, "players") == Common.False) {
                                    this.state = 14;
                                }
                                break;

                            case 14:
                                this.state = 15;
                                Common.LogImpl("686900751", "TableExists(sqb, \"players\") = False", 0);
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid backup."), BA.ObjectToCharSequence("Error"), ba);
                                return;

                            case 15:
                                this.state = 16;
                                _dbv = 0;
                                break;

                            case 16:
                                this.state = 25;
                                if (dbutils._tableexists(ba, _sqb, "DBVersion") == Common.False) {
                                    this.state = 18;
                                } else {
                                    this.state = 20;
                                }
                                break;

                            case 18:
                                this.state = 25;
                                Common.LogImpl("686900757", "TableExists(sqb, \"DBVersion\") = False", 0);
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid backup."), BA.ObjectToCharSequence("Error"), ba);
                                return;

                            case 20:
                                this.state = 21;
                                _dbv = dbutils._getdbversion(ba, _sqb);
                                Common.LogImpl("686900762", "BACKUP'S dbv: " + BA.NumberToString(_dbv), 0);
                                break;

                            case 21:
                                this.state = 24;
                                if (_dbv > b4xpages._getmainpage(ba)._databaseversion) {
                                    this.state = 23;
                                }
                                break;

                            case 23:
                                this.state = 24;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("This backup is for a newer version of Mega Karaoke Songbook."), BA.ObjectToCharSequence("Error"), ba);
                                return;

                            case 24:
                                this.state = 25;
                                break;

                            case 25: {
                                this.state = 26;
                                _yesrestore = Common.False;
                                _cs = new CSBuilder();
                                CSBuilder builder = _cs.Initialize().Bold().Color((int) 0xFFF27272).Append(BA.ObjectToCharSequence("WARNING:")).Pop().Pop();
                                CharSequence message = BA.ObjectToCharSequence(builder.Append(BA.ObjectToCharSequence(Common.CRLF + "All current songbooks will be erased." + Common.CRLF + Common.CRLF + "Are you sure you want to restore data from ")).Color((int) 0xFF00B760).Append(BA.ObjectToCharSequence(_result.RealName)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll().getObject());
                                CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                Common.Msgbox2Async(message, BA.ObjectToCharSequence("Restore backup"), "Yes", "Cancel", "", icon, ba, Common.False);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                this.state = 99;
                                return;
                            }

                            case 99:
                                // answer to the restore confirmation
                                this.state = 26;
                                _resultmsg = (Integer) os[0];
                                break;

                            case 26:
                                this.state = 31;
                                if (_resultmsg == DialogResponse.POSITIVE) {
                                    this.state = 28;
                                }
                                break;

                            case 28:
                                this.state = 31;
                                _yesrestore = Common.True;
                                break;

                            case 31:
                                this.state = 32;
                                break;

                            case 32:
                                this.state = 37;
                                if (_yesrestore == Common.False) {
                                    this.state = 34;
                                }
                                break;

                            case 34:
                                this.state = 37;
                                return;

                            case 37: {
                                this.state = 38;
                                _yesrestore = Common.False;
                                CharSequence message = BA.ObjectToCharSequence(" " + Common.CRLF + "Mega Karaoke Songbook will close after restoring data." + Common.CRLF + " ");
                                CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                Common.Msgbox2Async(message, BA.ObjectToCharSequence("Note"), "Ok", "Cancel", "", icon, ba, Common.False);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                this.state = 100;
                                return;
                            }

                            case 100:
                                // answer to the note that the app will close
                                this.state = 38;
                                _resultmsg = (Integer) os[0];
                                break;

                            case 38:
                                this.state = 43;
                                if (_resultmsg == DialogResponse.POSITIVE) {
                                    this.state = 40;
                                }
                                break;

                            case 40:
                                this.state = 43;
                                _yesrestore = Common.True;
                                break;

                            case 43:
                                this.state = 44;
                                break;

                            case 44:
                                this.state = 49;
                                if (_yesrestore == Common.False) {
                                    this.state = 46;
                                }
                                break;

                            case 46:
                                this.state = 49;
                                return;

                            case 49:
                                this.state = 50;
                                File.Delete(File.getDirInternal(), "data.db-shm");
                                File.Delete(File.getDirInternal(), "data.db-wal");
                                File.Delete(File.getDirInternal(), "data.db-journal");
                                File.Delete(File.getDirInternal(), "data.db");
                                _iconsfolder = File.getDirInternal() + "/icons";
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS singers");
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS songs");
                                _iconfname = "";
                                break;

                            case 50:
                                this.state = 57;
                                if (dbutils._tableexists(ba, _sqb, "icons")) {
                                    this.state = 52;
                                }
                                break;

                            case 52:
                                this.state = 53;
                                this.parent.initialized = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sqb.ExecQuery("SELECT * FROM icons"));
                                break;

                            case 53:
                                this.state = 56;
                                this.stepIcons = 1;
                                this.limitIcons = this.parent.initialized.getRowCount() - 1;
                                _i = 0;
                                this.state = 101;
                                break;

                            case 55:
                                // write each stored icon back to the icons folder
                                this.state = 102;
                                parent.initialized.setPosition(_i);
                                _iconfname = parent.initialized.GetString("name") + ".png";
                                if (isInsideFolder(_iconsfolder, _iconfname)) {
                                    File.Delete(_iconsfolder, _iconfname);
                                    parent._database(_iconsfolder, _iconfname, parent.initialized.GetBlob("bytes"));
                                    Common.LogImpl("686900799", _iconfname + " exists? " + BA.ObjectToString(File.Exists(_iconsfolder, _iconfname)), 0);
                                }
                                break;

                            case 56:
                                this.state = 57;
                                _sqb.ExecNonQuery("DROP TABLE icons");
                                break;

                            case 57:
                                this.state = 58;
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS fonts");
                                main._prefsstore.put("CurrentPlayerName", "");
                                break;

                            case 58:
                                this.state = 75;
                                if (_dbv < 5) {
                                    this.state = 60;
                                }
                                break;

                            case 60:
                                this.state = 61;
                                Common.LogImpl("686900825", "updating db version to 5... NEW COLUMNS: origtable, author, players, notes", 0);
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN origtable TEXT");
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN author TEXT");
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN players TEXT");
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN notes TEXT");
                                _kdfjhg = new SQL.CursorWrapper();
                                _kdfjhg = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sqb.ExecQuery("SELECT * FROM players"));
                                Common.LogImpl("686900831", "KDFJHG.rowcount: " + BA.NumberToString(_kdfjhg.getRowCount()), 0);
                                break;

                            case 61:
                                this.state = 74;
                                this.stepPlayers = 1;
                                this.limitPlayers = _kdfjhg.getRowCount() - 1;
                                _i = 0;
                                this.state = 103;
                                break;

                            case 63:
                                this.state = 64;
                                _kdfjhg.setPosition(_i);
                                _nm = _kdfjhg.GetString("name");
                                _tb = _kdfjhg.GetString("tablename");
                                break;

                            case 64:
                                this.state = 73;
                                if (dbutils._tableexists(ba, _sqb, _tb)) {
                                    this.state = 66;
                                }
                                break;

                            case 66:
                                this.state = 67;
                                Common.LogImpl("686900837", BA.NumberToString(_i) + "  " + _tb, 0);
                                break;

                            case 67:
                                this.state = 72;
                                if ((_tb).equals("megavision")) {
                                    this.state = 69;
                                } else if ((_tb).equals("platinum_ks5_ks10_dvd")) {
                                    this.state = 71;
                                }
                                break;

                            case 69:
                                this.state = 72;
                                Common.LogImpl("686900839", "If tb = \"megavision\" Then", 0);
                                _sqb.ExecNonQuery("UPDATE players SET origtable = 'megavision'");
                                break;

                            case 71:
                                this.state = 72;
                                Common.LogImpl("686900842", "else if tb = \"platinum_ks5_ks10_dvd\" Then", 0);
                                _sqb.ExecNonQuery("UPDATE players SET origtable = 'platinum_ks5_ks10_dvd'");
                                break;

                            case 72:
                                this.state = 73;
                                break;

                            case 73:
                                this.state = 104;
                                break;

                            case 74:
                                this.state = 75;
                                dbutils._setdbversion(ba, _sqb, 5);
                                break;

                            case 75:
                                this.state = 92;
                                if (_dbv < 6) {
                                    this.state = 77;
                                }
                                break;

                            case 77:
                                this.state = 78;
                                Common.LogImpl("686900851", "updating db version to 6... RENAME columns genre to category, upgrade to release", 0);
                                _kdfjhg = new SQL.CursorWrapper();
                                _kdfjhg = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sqb.ExecQuery("SELECT * FROM players"));
                                Common.LogImpl("686900853", "KDFJHG.rowcount: " + BA.NumberToString(_kdfjhg.getRowCount()), 0);
                                _nums = Regex.Split("\\.", b4xpages._getmainpage(ba)._version);
                                break;

                            case 78:
                                this.state = 91;
                                this.stepVersions = 1;
                                this.limitVersions = _kdfjhg.getRowCount() - 1;
                                _i = 0;
                                this.state = 105;
                                break;

                            case 80:
                                this.state = 81;
                                _kdfjhg.setPosition(_i);
                                _tb = _kdfjhg.GetString("tablename");
                                break;

                            case 81:
                                this.state = 90;
                                if (dbutils._tableexists(ba, _sqb, _tb)) {
                                    this.state = 83;
                                }
                                break;

                            case 83:
                                this.state = 84;
                                break;

                            case 84:
                                // RENAME COLUMN needs SQLite 3.25.0 or later
                                this.state = 89;
                                if (Double.parseDouble(_nums[0]) >= 3.0 && Double.parseDouble(_nums[1]) >= 25.0) {
                                    this.state = 86;
                                } else {
                                    this.state = 88;
                                }
                                break;

                            case 86:
                                this.state = 89;
                                Common.LogImpl("686900860", "SQL >= v3.25.0  |  simple rename", 0);
                                _sqb.ExecNonQuery("ALTER TABLE " + _tb + " RENAME COLUMN genre TO category");
                                _sqb.ExecNonQuery("ALTER TABLE " + _tb + " RENAME COLUMN upgrade TO release");
                                break;

                            case 88:
                                this.state = 89;
                                Common.LogImpl("686900864", "SQL < v3.25.0  |  recreate table", 0);
                                _sqb.ExecNonQuery("CREATE TABLE x3x4 (number INTEGER UNIQUE, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT)");
                                _sqb.ExecNonQuery("INSERT INTO  x3x4 SELECT number, title, artist, genre, type, upgrade FROM " + _tb);
                                _sqb.ExecNonQuery("DROP TABLE " + _tb);
                                _sqb.ExecNonQuery("ALTER TABLE x3x4 RENAME TO " + _tb);
                                break;

                            case 89:
                                this.state = 90;
                                Common.LogImpl("686900870", "Altering table " + _tb, 0);
                                break;

                            case 90:
                                this.state = 106;
                                break;

                            case 91:
                                this.state = 92;
                                dbutils._setdbversion(ba, _sqb, 6);
                                break;

                            case 92:
                                this.state = 95;
                                if (dbutils._getdbversion(ba, _sqb) < 7) {
                                    this.state = 94;
                                }
                                break;

                            case 94:
                                this.state = 95;
                                Common.LogImpl("686900877", "updating db version to 7... NEW COLUMN in players: modified == only when a song is added or deleted", 0);
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN modified TEXT DEFAULT 'false'");
                                dbutils._setdbversion(ba, _sqb, 7);
                                break;

                            case 95:
                                this.state = 98;
                                if (dbutils._getdbversion(ba, _sqb) < 8) {
                                    this.state = 97;
                                }
                                break;

                            case 97:
                                this.state = 98;
                                Common.LogImpl("686900882", "updating db version to 8... NEW COLUMN in players: opencount", 0);
                                _sqb.ExecNonQuery("ALTER TABLE players ADD COLUMN opencount INTEGER DEFAULT 0");
                                dbutils._setdbversion(ba, _sqb, 8);
                                break;

                            case 98:
                                // replace the live database with the upgraded backup and quit
                                this.state = -1;
                                b4xpages._getmainpage(ba)._db.Close();
                                _sqb.Close();
                                File.Copy(File.getDirInternal(), "sqb", File.getDirInternal(), "data.db");
                                File.Delete(File.getDirInternal(), "sqb");
                                Common.LogImpl("686900891", BA.ObjectToString(File.Exists(File.getDirInternal(), "data.db")), 0);
                                Common.LogImpl("686900892", BA.ObjectToString(File.Exists(File.getDirInternal(), "sqb")), 0);
                                Common.ExitApplication();
                                break;

                            case 101: {
                                this.state = 56;
                                int step = this.stepIcons;
                                if ((step > 0 && _i <= limitIcons) || (step < 0 && _i >= limitIcons)) {
                                    this.state = 55;
                                }
                                break;
                            }

                            case 102:
                                this.state = 101;
                                _i = _i + 0 + this.stepIcons;
                                break;

                            case 103: {
                                this.state = 74;
                                int step = this.stepPlayers;
                                if ((step > 0 && _i <= limitPlayers) || (step < 0 && _i >= limitPlayers)) {
                                    this.state = 63;
                                }
                                break;
                            }

                            case 104:
                                this.state = 103;
                                _i = _i + 0 + this.stepPlayers;
                                break;

                            case 105: {
                                this.state = 91;
                                int step = this.stepVersions;
                                if ((step > 0 && _i <= limitVersions) || (step < 0 && _i >= limitVersions)) {
                                    this.state = 80;
                                }
                                break;
                            }

                            case 106:
                                this.state = 105;
                                _i = _i + 0 + this.stepVersions;
                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
