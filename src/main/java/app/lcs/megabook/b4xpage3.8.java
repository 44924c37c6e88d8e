package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Page for editing one or more song rows at once. The numbers of the rows being edited are in
 * records. The original* fields hold the values shown when the page opened, and each text field's
 * enabled state decides whether that column takes part in the save.
 */
public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper contentPanel = null;
	public boolean isClosed = false;
	public boolean closePending = false;
	public anywheresoftware.b4a.objects.collections.List records = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edtnumber = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edttype = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edtgenre = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edtupdate = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btntc = null;
	public String originalNumber = "";
	public String originalTitle = "";
	public String originalArtist = "";
	public String originalType = "";
	public String originalGenre = "";
	public String originalUpdate = "";
	public int pageIndex = 0;
	public String tableName = "";
	public anywheresoftware.b4a.sql.SQL database = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edtartist = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edttitle = null;
	public boolean numberLocked = false;
	public boolean titleLocked = false;
	public main mainRef = null;
	public ut textHelpers = null;
	public b4xpages pagesRef = null;
	/**
	 * Save handler written as a resumable state machine. Each pass of resume runs one state. A
	 * return after an async message box ends the sub so the user can correct the field and press
	 * save again. The return at the confirm dialog suspends until msgbox_result arrives, which
	 * then continues at state 187.
	 */
	public static class ResumableSub_btnEditSongSave_Click extends BA.ResumableSub {
		public ResumableSub_btnEditSongSave_Click(b4xpage3 parent) {
			this.parent = parent;
		}
		b4xpage3 parent;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _ccccurs = null;
		String _newnumber = "";
		String _newtitle = "";
		String _newartist = "";
		String _newtype = "";
		String _newgenre = "";
		String _newupdate = "";
		String _xnumber = "";
		String _xtitle = "";
		String _xartist = "";
		String _xtype = "";
		String _xgenre = "";
		String _xupdate = "";
		String _msgt = "";
		String _msga = "";
		anywheresoftware.b4a.objects.collections.List _argslist = null;
		boolean _changedartist = false;
		String _sets = "";
		boolean _changed = false;
		int _result = 0;
		String _query = "";
		boolean _setmodified = false;
		int _i = 0;
		int _num = 0;
		String _qq = "";
		anywheresoftware.b4a.objects.collections.List _arrg = null;
		main._songtype _song = null;
		main._songtype _sx = null;
		anywheresoftware.b4a.BA.IterableList group165;
		int index165;
		int groupLen165;
		String _person = "";
		int step141;
		int limit141;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						parent.readCurrentKey();
						_ccccurs = new SQL.CursorWrapper();
						// When genre, type and release already exist in the table, the field is
						// rewritten with the stored value, so the saved text matches what the
						// table already holds.
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT category FROM songs WHERE category = ? " + main.storageKey, new String[]{parent._edtgenre.getText()}));
						break;
					case 1:
						this.state = 4;
						if (_ccccurs.getRowCount() > 0) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						_ccccurs.setPosition(0);
						parent._edtgenre.setText(BA.ObjectToCharSequence(_ccccurs.GetString("category")));
						break;
					case 4:
						this.state = 5;
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT type FROM songs WHERE type = ? " + main.storageKey, new String[]{parent._edttype.getText()}));
						break;
					case 5:
						this.state = 8;
						if (_ccccurs.getRowCount() > 0) {
							this.state = 7;
						}
						break;
					case 7:
						this.state = 8;
						_ccccurs.setPosition(0);
						parent._edttype.setText(BA.ObjectToCharSequence(_ccccurs.GetString("type")));
						break;
					case 8:
						this.state = 9;
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT release FROM songs WHERE release = ? " + main.storageKey, new String[]{parent._edtupdate.getText()}));
						break;
					case 9:
						this.state = 12;
						if (_ccccurs.getRowCount() > 0) {
							this.state = 11;
						}
						break;
					case 11:
						this.state = 12;
						_ccccurs.setPosition(0);
						parent._edtupdate.setText(BA.ObjectToCharSequence(_ccccurs.GetString("release")));
						break;
					case 12:
						this.state = 13;
						_newnumber = "";
						_newtitle = "";
						_newartist = "";
						_newtype = "";
						_newgenre = "";
						_newupdate = "";
						_xnumber = "";
						_xtitle = "";
						_xartist = "";
						_xtype = "";
						_xgenre = "";
						_xupdate = "";
						break;
					case 13:
						this.state = 18;
						// A type equal to main.lastError (trimmed, case-insensitive) is cleared,
						// so that text is never saved as a type.
						if (parent._edttype.getText().toLowerCase().trim().equals(main.lastError.toLowerCase())) {
							this.state = 15;
						}
						break;
					case 15:
						this.state = 18;
						parent._edttype.setText(BA.ObjectToCharSequence(""));
						break;
					case 18:
						this.state = 19;
						break;
					case 19:
						this.state = 26;
						// A disabled field contributes nothing. Its _new* value stays empty and
						// its column is left out of the update.
						if (parent._edtnumber.getEnabled()) {
							this.state = 21;
						}
						break;
					case 21:
						this.state = 22;
						_xnumber = parent._edtnumber.getText().trim();
						break;
					// Loops back through state 24 until no leading zero is left. For example,
					// "007" becomes "7", while "000" becomes "" and is then rejected as missing at
					// state 43.
					case 22:
						// strip leading zeros
						this.state = 25;
						if (_xnumber.startsWith("0")) {
							this.state = 24;
						}
						break;
					case 24:
						this.state = 22;
						_xnumber = _xnumber.substring(1);
						break;
					case 25:
						this.state = 26;
						parent._edtnumber.setText(BA.ObjectToCharSequence(_xnumber));
						_newnumber = _xnumber;
						break;
					case 26:
						this.state = 27;
						// Lock flags are set even when the field was disabled, so both stay set
						// after any save attempt.
						parent.numberLocked = true;
						break;
					case 27:
						this.state = 30;
						if (parent._edttitle.getEnabled()) {
							this.state = 29;
						}
						break;
					case 29:
						this.state = 30;
						_xtitle = parent._edttitle.getText().trim();
						parent._edttitle.setText(BA.ObjectToCharSequence(_xtitle));
						_newtitle = _xtitle;
						break;
					case 30:
						this.state = 31;
						parent.titleLocked = true;
						break;
					case 31:
						this.state = 34;
						if (parent._edtartist.getEnabled()) {
							this.state = 33;
						}
						break;
					case 33:
						this.state = 34;
						_xartist = parent._edtartist.getText().trim();
						parent._edtartist.setText(BA.ObjectToCharSequence(_xartist));
						_newartist = _xartist;
						break;
					case 34:
						this.state = 37;
						if (parent._edttype.getEnabled()) {
							this.state = 36;
						}
						break;
					case 36:
						this.state = 37;
						_xtype = parent._edttype.getText().trim();
						parent._edttype.setText(BA.ObjectToCharSequence(_xtype));
						_newtype = _xtype;
						break;
					case 37:
						this.state = 40;
						if (parent._edtgenre.getEnabled()) {
							this.state = 39;
						}
						break;
					case 39:
						this.state = 40;
						_xgenre = parent._edtgenre.getText().trim();
						parent._edtgenre.setText(BA.ObjectToCharSequence(_xgenre));
						_newgenre = _xgenre;
						break;
					case 40:
						this.state = 43;
						if (parent._edtupdate.getEnabled()) {
							this.state = 42;
						}
						break;
					case 42:
						this.state = 43;
						_xupdate = parent._edtupdate.getText().trim();
						parent._edtupdate.setText(BA.ObjectToCharSequence(_xupdate));
						_newupdate = _xupdate;
						break;
					case 43:
						this.state = 46;
						// Must run before the range check and findSong, which parse _newnumber as
						// a double. An empty string would not parse.
						if (parent._edtnumber.getEnabled() && (_xnumber.equals(""))) {
							this.state = 45;
						}
						break;
					case 45:
						this.state = 46;
						parent._edtnumber.RequestFocus();
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Song number is required."), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 46:
						this.state = 49;
						// Numbers above 99,999,999 are rejected. Any number that passes fits the
						// int casts used later.
						if (parent._edtnumber.getEnabled() && (double) (Double.parseDouble(_newnumber)) > 99999999) {
							this.state = 48;
						}
						break;
					case 48:
						this.state = 49;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Song number is too long."), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 49:
						this.state = 50;
						_msgt = "";
						break;
					case 50:
						this.state = 55;
						// The lock hint only applies when several records are edited together.
						if (parent.records.getSize() > 1) {
							this.state = 52;
						}
						break;
					case 52:
						this.state = 55;
						_msgt = _msgt + parent.__c.CRLF + "Click the lock button if you want to keep the original titles.";
						break;
					case 55:
						this.state = 56;
						break;
					case 56:
						this.state = 59;
						if (parent._edttitle.getEnabled() && (_xtitle.equals(""))) {
							this.state = 58;
						}
						break;
					case 58:
						this.state = 59;
						parent._edttitle.RequestFocus();
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Title is required." + _msgt), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 59:
						this.state = 62;
						// Blocked here because "user content" in the release column marks rows
						// that are handled separately during the update loop.
						if (_newupdate.toLowerCase().equals("user content")) {
							this.state = 61;
						}
						break;
					case 61:
						this.state = 62;
						parent._edtupdate.RequestFocus();
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("You can't use " + parent.__c.QUOTE + "user content" + parent.__c.QUOTE + " for release."), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 62:
						this.state = 63;
						_msga = "";
						break;
					case 63:
						this.state = 68;
						if (parent.records.getSize() > 1) {
							this.state = 65;
						}
						break;
					case 65:
						this.state = 68;
						_msga = _msga + parent.__c.CRLF + "Click the lock button if you want to keep the original artists.";
						break;
					case 68:
						this.state = 69;
						break;
					case 69:
						this.state = 72;
						if (parent._edtartist.getEnabled() && (_xartist.equals(""))) {
							this.state = 71;
						}
						break;
					case 71:
						this.state = 72;
						parent._edtartist.RequestFocus();
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Artist is required." + _msga), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 72:
						this.state = 79;
						if (parent._edtnumber.getEnabled()) {
							this.state = 74;
						}
						break;
					case 74:
						this.state = 75;
						break;
					case 75:
						this.state = 78;
						// The number must not already belong to another song. Keeping the song's
						// own original number is allowed.
						if (parent.findSong((int) (Double.parseDouble(_newnumber))).IsInitialized && !(_newnumber.equals(parent.originalNumber))) {
							this.state = 77;
						}
						break;
					case 77:
						this.state = 78;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Song number " + _newnumber + " is not available."), BA.ObjectToCharSequence("Error"), ba);
						return;
					case 78:
						this.state = 79;
						break;
					case 79:
						this.state = 80;
						_argslist = new List();
						_argslist.Initialize();
						_changedartist = false;
						_sets = "";
						_changed = false;
						break;
					case 80:
						this.state = 83;
						// Each changed column appends ", col = ?" to _sets and its value to
						// _argslist, in the same order. Release is checked last, so when release
						// changes its value is always the final argument.
						if (parent._edtnumber.getEnabled() && !(_newnumber.equals(parent.originalNumber))) {
							this.state = 82;
						}
						break;
					case 82:
						this.state = 83;
						_changed = parent.__c.True;
						_sets = _sets + ", number = ?";
						_argslist.Add((Object) (_newnumber));
						break;
					case 83:
						this.state = 86;
						if (parent._edttitle.getEnabled() && !(_newtitle.equals(parent.originalTitle))) {
							this.state = 85;
						}
						break;
					case 85:
						this.state = 86;
						_changed = parent.__c.True;
						_sets = _sets + ", title = ?";
						_argslist.Add((Object) (_newtitle));
						break;
					case 86:
						this.state = 89;
						if (parent._edtartist.getEnabled() && !(_newartist.equals(parent.originalArtist))) {
							this.state = 88;
						}
						break;
					case 88:
						this.state = 89;
						_changed = parent.__c.True;
						_sets = _sets + ", artist = ?";
						_argslist.Add((Object) (_newartist));
						_changedartist = parent.__c.True;
						break;
					case 89:
						this.state = 92;
						if (parent._edttype.getEnabled() && !(_newtype.equals(parent.originalType))) {
							this.state = 91;
						}
						break;
					case 91:
						this.state = 92;
						_changed = parent.__c.True;
						_sets = _sets + ", type = ?";
						_argslist.Add((Object) (_newtype));
						break;
					case 92:
						this.state = 95;
						if (parent._edtgenre.getEnabled() && !(_newgenre.equals(parent.originalGenre))) {
							this.state = 94;
						}
						break;
					case 94:
						this.state = 95;
						_changed = parent.__c.True;
						_sets = _sets + ", category = ?";
						_argslist.Add((Object) (_newgenre));
						break;
					case 95:
						this.state = 98;
						if (parent._edtupdate.getEnabled() && !(_newupdate.equals(parent.originalUpdate))) {
							this.state = 97;
						}
						break;
					case 97:
						this.state = 98;
						_changed = parent.__c.True;
						_sets = _sets + ", release = ?";
						_argslist.Add((Object) (_newupdate));
						break;
					case 98:
						this.state = 101;
						// Nothing differs from the originals, so no dialog asks to confirm and
						// nothing is written.
						if (_changed == parent.__c.False) {
							this.state = 100;
						}
						break;
					case 100:
						this.state = 101;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("You have not made any changes."), BA.ObjectToCharSequence(" "), "Go back", "", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (parent.__c.Null))), ba, parent.__c.True);
						return;
					case 101:
						this.state = 102;
						parent._btntc.setVisible(false);
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Save the changes?"), BA.ObjectToCharSequence("Confirm"), "Yes", "Cancel", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (parent.__c.Null))), ba, parent.__c.True);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 187;
						return;
					case 102:
						this.state = 107;
						// Any answer other than Yes ends the sub before the transaction starts,
						// and nothing is written.
						if (_result != DialogResponse.POSITIVE) {
							this.state = 104;
						}
						break;
					case 104:
						this.state = 107;
						return;
					case 107:
						this.state = 108;
						// Drops the leading ", ". For example, ", title = ?, artist = ?" becomes
						// "title = ?, artist = ?". At least one clause exists here because
						// _changed was true.
						_sets = _sets.substring(2);
						parent.__c.LogImpl("679822986", "SETS: " + _sets, 0);
						_query = ("UPDATE " + parent.tableName + " SET " + _sets + " WHERE number = ?");
						parent.__c.LogImpl("679822988", "QUERY: " + _query, 0);
						_setmodified = false;
						parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Applying changes..."), parent.__c.False);
						// All row writes in the loop share one transaction, which is committed at
						// state 170 after the last record.
						parent.database.BeginTransaction();
						break;
					case 108:
						this.state = 170;
						this.step141 = 1;
						// The loop runs _i from 0 to size - 1. With an empty records list the body
						// never runs, but the empty transaction is still committed.
						this.limit141 = (int) (parent.records.getSize() - 1);
						_i = 0;
						this.state = 188;
						break;
					case 110:
						this.state = 111;
						_num = (int) (BA.ObjectToNumber(parent.records.Get(_i)));
						_qq = _query;
						_arrg = new List();
						// Each record gets its own argument list built from _argslist, so the
						// per-row edits below do not change the shared list.
						_arrg = parent.prepareArguments(_argslist);
						_song = parent.findSong(_num);
						break;
					case 111:
						this.state = 114;
						if (_song.Update.equals("user content") && _qq.contains("release = ?")) {
							this.state = 113;
						}
						break;
					case 113:
						// user content keeps its release value
						this.state = 114;
						// The last argument is the release value (see the column order above). For
						// user content rows it is replaced so the release stays "user content".
						_arrg.RemoveAt((int) (_arrg.getSize() - 1));
						_arrg.Add((Object) ("user content"));
						break;
					case 114:
						this.state = 115;
						// The row number goes last to fill the WHERE number = ? placeholder.
						_arrg.Add((Object) (_num));
						break;
					case 115:
						this.state = 120;
						// The players table is marked modified only when at least one edited row
						// is not user content.
						if (!_song.Update.equals("user content")) {
							this.state = 117;
						}
						break;
					case 117:
						this.state = 120;
						_setmodified = parent.__c.True;
						break;
					case 120:
						this.state = 121;
						break;
					case 121:
						this.state = 169;
						if (_changedartist) {
							this.state = 123;
						} else {
							this.state = 168;
						}
						break;
					case 123:
						// artist changed: the row is deleted and inserted again, once per artist
						this.state = 124;
						// _sx is read before the row is deleted and supplies every value of the
						// re-inserted rows.
						_sx = parent.findSong(_num);
						parent.database.ExecNonQuery2(("DELETE FROM " + parent.tableName + " WHERE number = ?"), Common.ArrayToList(new Object[]{(Object) (_num)}));
						break;
					case 124:
						this.state = 129;
						if (parent._edtnumber.getEnabled() && !(_newnumber.equals(parent.originalNumber))) {
							this.state = 126;
						}
						break;
					case 126:
						this.state = 129;
						_sx.Number = (int) (Double.parseDouble(_newnumber));
						break;
					case 129:
						this.state = 130;
						break;
					case 130:
						this.state = 135;
						if (parent._edttitle.getEnabled() && !(_newtitle.equals(parent.originalTitle))) {
							this.state = 132;
						}
						break;
					case 132:
						this.state = 135;
						_sx.Title = _newtitle;
						break;
					case 135:
						this.state = 136;
						break;
					case 136:
						this.state = 139;
						if (parent._edtartist.getEnabled() && !(_newartist.equals(parent.originalArtist))) {
							this.state = 138;
						}
						break;
					case 138:
						this.state = 139;
						// _newartist is overwritten with the result of ut.normalizeArtist. Both
						// the change check on later iterations and the ";" split below use this
						// new value.
						_newartist = ut.normalizeArtist(ba, _newartist);
						_sx.Artist = _newartist;
						break;
					case 139:
						this.state = 144;
						if (parent._edtgenre.getEnabled() && !(_newgenre.equals(parent.originalGenre))) {
							this.state = 141;
						}
						break;
					case 141:
						this.state = 144;
						_sx.Genre = _newgenre;
						break;
					case 144:
						this.state = 145;
						break;
					case 145:
						this.state = 150;
						if (parent._edttype.getEnabled() && !(_newtype.equals(parent.originalType))) {
							this.state = 147;
						}
						break;
					case 147:
						this.state = 150;
						_sx.Typ = _newtype;
						break;
					case 150:
						this.state = 151;
						break;
					case 151:
						this.state = 156;
						if (parent._edtupdate.getEnabled() && !(_newupdate.equals(parent.originalUpdate))) {
							this.state = 153;
						}
						break;
					case 153:
						this.state = 156;
						_sx.Update = _newupdate;
						break;
					case 156:
						this.state = 157;
						break;
					case 157:
						this.state = 166;
						// When the artist text contains ";", one row is inserted for each element
						// returned by ut.splitArtists. All these rows share the same number and
						// differ only in the seventh column.
						if (_newartist.contains(";")) {
							this.state = 159;
						} else {
							this.state = 165;
						}
						break;
					case 159:
						this.state = 160;
						break;
					case 160:
						this.state = 163;
						group165 = ut.splitArtists(ba, _newartist);
						index165 = 0;
						groupLen165 = group165.getSize();
						this.state = 190;
						break;
					case 162:
						this.state = 191;
						parent.database.ExecNonQuery2(("INSERT INTO " + parent.tableName + " VALUES (?, ?, ?, ?, ?, ?, ?)"), Common.ArrayToList(new Object[]{(Object) (_sx.Number), _sx.Title, _sx.Artist, _sx.Genre, _sx.Typ, _sx.Update, _person}));
						break;
					case 163:
						this.state = 166;
						break;
					case 165:
						this.state = 166;
						// A single artist inserts one row with the artist repeated in the seventh
						// column.
						parent.database.ExecNonQuery2(("INSERT INTO " + parent.tableName + " VALUES (?, ?, ?, ?, ?, ?, ?)"), Common.ArrayToList(new Object[]{(Object) (_sx.Number), _sx.Title, _sx.Artist, _sx.Genre, _sx.Typ, _sx.Update, _sx.Artist}));
						break;
					case 166:
						this.state = 169;
						break;
					case 168:
						this.state = 169;
						// Without an artist change, a plain UPDATE with this record's arguments is
						// enough.
						parent.database.ExecNonQuery2(_qq, _arrg);
						break;
					case 169:
						this.state = 189;
						// Sleep(0) gives control back between records so the progress dialog can
						// redraw. The sub resumes at state 192, then increments _i at state 189.
						parent.__c.Sleep(ba, this, 0);
						this.state = 192;
						return;
					case 170:
						this.state = 171;
						parent.database.TransactionSuccessful();
						parent.database.EndTransaction();
						break;
					case 171:
						this.state = 174;
						if (_setmodified) {
							this.state = 173;
						}
						break;
					case 173:
						this.state = 174;
						// Flags the table as modified in both the database and the main page's
						// songTable, then asks the main page to run DataCheck.
						parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?", Common.ArrayToList(new Object[]{(Object) (parent.tableName)}));
						b4xpages._mainpage(ba).songTable.Modified = "true";
						parent.__c.CallSubNew(ba, (Object) (b4xpages._mainpage(ba)), "DataCheck");
						break;
					case 174:
						this.state = 175;
						parent.__c.ProgressDialogHide();
						main.isEditing = parent.__c.True;
						break;
					case 175:
						this.state = 182;
						// Only a single-record edit moves favourites and the bookmark. pageIndex
						// is taken as the old number, and rows matching it are repointed to
						// _newnumber.
						if (parent.records.getSize() == 1) {
							this.state = 177;
						}
						break;
					case 177:
						this.state = 178;
						parent.database.ExecNonQuery2("UPDATE favesongs SET number = ? WHERE number = ? AND tablename = ?", Common.ArrayToList(new Object[]{(Object) (_newnumber), (Object) (parent.pageIndex), (Object) (b4xpages._mainpage(ba).songTable.TableName)}));
						break;
					case 178:
						this.state = 181;
						// Moves the stored bookmark only when it pointed at the song just edited.
						if (parent.pageIndex == b4xpages._mainpage(ba).bookmarkIndex) {
							this.state = 180;
						}
						break;
					case 180:
						this.state = 181;
						b4xpages._mainpage(ba).bookmarkIndex = (int) (Double.parseDouble(_newnumber));
						main.prefsStore._put("BookmarkT" + b4xpages._mainpage(ba).songTable.Name, b4xpages._mainpage(ba).bookmarkIndex);
						break;
					case 181:
						this.state = 182;
						break;
					case 182:
						this.state = 183;
						b4xpages._vvvvvvvvvv4(ba, parent);
						parent.isClosed = parent.__c.True;
						// The page is marked closed and its views removed after the save, whether
						// or not the number changed.
						parent.contentPanel.RemoveAllViews();
						break;
					case 183:
						this.state = 186;
						// A close request that arrived during the save is passed to the main page
						// as pendingUpdate.
						if (parent.closePending) {
							this.state = 185;
						}
						break;
					case 185:
						this.state = 186;
						b4xpages._mainpage(ba).pendingUpdate = parent.__c.True;
						break;
					case 186:
						this.state = -1;
						break;
					case 187:
						this.state = 102;
						// Stores the dialog answer, then continues at state 102 to check it.
						_result = (Integer) result[0];
						break;
					case 188:
						this.state = 170;
						// Loop test for the records loop. step141 is always 1 here, so only the _i
						// <= limit141 branch applies.
						if ((step141 > 0 && _i <= limit141) || (step141 < 0 && _i >= limit141)) {
							this.state = 110;
						}
						break;
					case 189:
						this.state = 188;
						_i = ((int) (0 + _i + step141));
						break;
					case 190:
						this.state = 163;
						if (index165 < groupLen165) {
							this.state = 162;
							// Takes the next artist for the insert at state 162. State 191
							// advances the index and returns here.
							_person = BA.ObjectToString(group165.Get(index165));
						}
						break;
					case 191:
						this.state = 190;
						index165++;
						break;
					case 192:
						this.state = 189;
						break;
				}
			}
		}
	}
}
