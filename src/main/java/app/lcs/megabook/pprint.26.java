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

/**
 * Builds the song list as a paged PDF or a one-page preview, three columns per page, with letter
 * headers between groups.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

	public Common __c = null;
	public String _sortfield = "";
	public AdViewWrapper _adview = null;
	/**
	 * Compared with mainActivity._currentsonglength while waiting for the ad in createPage.
	 */
	public int _songlength = (int) 0;
	public boolean _adloading = false;
	/**
	 * Checked while waiting for the ad; createPage clears it both when it stops and when it goes
	 * on.
	 */
	public boolean _stoprequested = false;
	public SQL _db = null;
	public SQL.CursorWrapper _c = null;
	public PdfDocumentWrapper _doc = null;
	public CanvasWrapper _cvs = null;
	public int _paperw = 0;
	public int _paperh = 0;
	/**
	 * X position of each column, indexed by _curcolumn, so it needs at least _columncount entries.
	 */
	public int[] _startwidth = null;
	public int _startheight = 0;
	/**
	 * Y just below the last row slot of a page, e.g. start 100, 40 rows of 20 gives 900.
	 */
	public int _columncheck = 0;
	public float _devscale = 0.0F;
	public float _initialextsize = 0.0F;
	public int _rowinc = 0;
	public int _rowsperpage = 0;
	public int _curcolumn = 0;
	public String _paper = "";
	public int _columncount = 0;
	public int _pagecount = 0;
	public SpinnerWrapper _spnpaper = null;
	/**
	 * createPage runs as a resumable state machine: each Sleep stores the next state and returns,
	 * and resume picks up at that state, so locals live as fields.
	 */
	public static class ResumableSub_createPage extends BA.ResumableSub {

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            Common.LogImpl("689128961","createPage",0);
                            Common.LogImpl("689128962","lstInclude.Size: "+BA.NumberToString((parent.lstInclude.getSize())),0);
                            continue;
                        case 1:
                            this.state = 4;
                            // With no type selected, the form scrolls to the type panel and the
                            // sub ends before any query is built.
                            if (parent.lstInclude.getSize()<1) {
                                this.state = 3; }
                            continue;
                        case 3:
                            this.state = 4;
                            parent._scvbottom.setScrollPosition(parent._pnltypes.getTop()+Common.DipToCurrent((int) (20)));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),BA.ObjectToCharSequence("Error"),ba);
                            return;
                        case 4:
                            this.state = 5;
                            Common.LogImpl("689128968","xxxxxxxxlstInclude.Size: "+BA.NumberToString((parent.lstInclude.getSize())),0);
                            // One bind argument per selected type; filling with "" keeps every
                            // slot non-null for ExecNonQuery2.
                            _lstargs = new String[parent.lstInclude.getSize()];
                            Arrays.fill(_lstargs,"");
                            // Each selected type later adds " type = ? OR ", so the text ends in
                            // "OR " and meets "ORDER BY" as "OR ORDER BY". The replaces after the
                            // sort switch turn that into ") ORDER BY", closing the bracket. The
                            // seventh column fills firstchar in forprint.
                            _query = "SELECT DISTINCT number, title, artist, category, type, release, substr("+parent._ut._sortexpression(ba,"title")+", 1, 1) FROM "+parent._tablename+" WHERE (";
                            continue;
                        case 5:
                            this.state = 10;
                            if (parent._sortfield.equals("category")) {
                                this.state = 7; }
                            continue;
                        case 7:
                            this.state = 10;
                            _query = "SELECT SELECT DISTINCT number, title, artist, category, type, release FROM "+parent._tablename+" WHERE (";
                            continue;
                        case 10:
                            this.state = 11;
                            continue;
                        case 11:
                            this.state = 20;
                            this.step12 = 1;
                            limit12 = (int) (parent.lstInclude.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 129;
                            if (true) break;
                            continue;
                        case 13:
                            this.state = 14;
                            _query = _query+" type = ? OR ";
                            _lstargs[_i] = BA.ObjectToString(parent.lstInclude.Get(_i));
                            continue;
                        case 14:
                            this.state = 19;
                            // A type equal to mainActivity._lasterror is bound as an empty string
                            // instead.
                            if (_lstargs[_i].equals(parent.mainActivity._lasterror)) {
                                this.state = 16; }
                            continue;
                        case 16:
                            this.state = 19;
                            _lstargs[_i] = "";
                            continue;
                        case 19:
                            this.state = 130;
                            if (true) break;
                            continue;
                        case 20:
                            this.state = 21;
                            _query = _query+"ORDER BY "+parent._ut._sortexpression(ba,"title")+parent.mainActivity._storagekey;
                            continue;
                        case 21:
                            this.state = 32;
                            // "title" filters on the user content checkbox, "user content" keeps
                            // only those rows, and any other sort field falls through to the plain
                            // bracket close.
                            switch (BA.switchObjectToInt(parent._sortfield,"title","user content")) {
                                case 0: {
                                    this.state = 23;
                                    continue;
                                }
                                case 1: {
                                    this.state = 31;
                                    continue;
                                }
                            }
                            // Step is always 1, so this runs _i from 0 to size-1, and zero times
                            // when size is 0.
                            continue;
                        case 23:
                            this.state = 24;
                            if (true) break;
                            continue;
                        case 24:
                            this.state = 29;
                            if (parent._chkincludeusercontent.getChecked()) {
                                this.state = 26; }
                            else {
                                this.state = 28; }
                            continue;
                        case 26:
                            this.state = 29;
                            _query = _query.replace("OR ORDER BY",") ORDER BY");
                            continue;
                        case 28:
                            this.state = 29;
                            _query = _query.replace("OR ORDER BY",") AND release != 'user content' ORDER BY");
                            continue;
                        case 29:
                            this.state = 32;
                            if (true) break;
                            continue;
                        case 31:
                            this.state = 32;
                            _query = _query.replace("OR ORDER BY",") AND release = 'user content' ORDER BY");
                            continue;
                        case 32:
                            this.state = 33;
                            // Closes the bracket for sort fields the switch did not handle. After
                            // an earlier replace the text no longer holds "OR ORDER", so this
                            // changes nothing.
                            _query = _query.replace("OR ORDER",") ORDER");
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
                            parent._pnlloadad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.True);
                            parent._prg2.setVisible(Common.False);
                            parent._pnlad.setVisible(Common.True);
                            // Yields once so the "Please wait" panel can paint before the blocking
                            // table rebuild in state 131.
                            Common.Sleep(ba,this,0);
                            this.state = 131;
                            return;
                        case 33:
                            this.state = 36;
                            // An empty forprint table ends the sub with a toast, before any page
                            // is started.
                            if (parent._c.getRowCount()==0) {
                                this.state = 35; }
                            continue;
                        case 35:
                            this.state = 36;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"),Common.False);
                            return;
                        case 36:
                            this.state = 37;
                            Common.LogImpl("689129009","DevScale: "+BA.NumberToString(parent._devscale),0);
                            Common.LogImpl("689129011","initialextSize: "+BA.NumberToString(parent._initialextsize),0);
                            parent._paper = parent._spnpaper.getSelectedItem();
                            parent._columncount = 3;
                            parent._doc.Initialize();
                            parent._setuppage();
                            // Computed after _setuppage, which must have set _startheight,
                            // _rowsperpage and _rowinc.
                            parent._columncheck = (int) (parent._startheight+(parent._rowsperpage*parent._rowinc));
                            _curposition = (int) (0) ;
                            _thisasc = (int) (0) ;
                            _thischar = "";
                            _lastchar = "";
                            parent._pagecount = parent._getpagecount();
                            continue;
                        case 37:
                            this.state = 47;
                            // The ad and the wait loop run only for non-premium users whose
                            // _currentsonglength is at least _paperh.
                            if (parent.mainActivity._ispremium==Common.False && (parent.mainActivity._currentsonglength>=parent._paperh)) {
                                this.state = 39; }
                            continue;
                        case 39:
                            this.state = 40;
                            parent._adloading = Common.False;
                            parent._adview.LoadAd();
                            parent._pnlad.setVisible(Common.True);
                            parent._pnlstatus.setVisible(Common.False);
                            parent._pnlloadad.setVisible(Common.True);
                            continue;
                        case 40:
                            this.state = 43;
                            // wait until the ad is done or the user stops
                            if (parent.mainActivity._currentsonglength>parent._songlength && (parent._stoprequested==Common.False) && parent._adloading==Common.False) {
                                this.state = 42; }
                            continue;
                        case 42:
                            this.state = 40;
                            // Polls once a second; resume comes back through state 132 to re-test
                            // the loop condition.
                            Common.Sleep(ba,this,(int) (1000));
                            this.state = 132;
                            return;
                        case 43:
                            this.state = 46;
                            // A stop during the ad wait ends the sub with no PDF, and the flag is
                            // cleared so the next run starts clean.
                            if (parent._stoprequested) {
                                this.state = 45; }
                            continue;
                        case 45:
                            this.state = 46;
                            parent._stoprequested = Common.False;
                            return;
                        case 46:
                            this.state = 47;
                            if (true) break;
                            continue;
                        case 47:
                            this.state = 48;
                            parent._pnlad.setVisible(Common.True);
                            // Cleared again because the ad branch may have been skipped.
                            parent._stoprequested = Common.False;
                            _endreached = Common.False;
                            _currentpage = (int) (1) ;
                            parent._pnlloadad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.True);
                            continue;
                        case 48:
                            this.state = 53;
                            if (parent._previewmode) {
                                this.state = 50; }
                            else {
                                this.state = 52; }
                            continue;
                        case 50:
                            this.state = 53;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview"+"\n"+"Please wait..."));
                            if (true) break;
                            continue;
                        case 52:
                            this.state = 53;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF"+"\n"+"Please wait..."));
                            if (true) break;
                            continue;
                        case 53:
                            this.state = 54;
                            parent._prg2.setVisible(Common.False);
                            _ref = new Reflection();
                            _maxmem = (int) (0) ;
                            _usedmem = (int) (0) ;
                            _remainingmem = (int) (0) ;
                            _outofmem = false;
                            continue;
                        case 54:
                            this.state = 123;
                            // One pass per page; _endreached is set by the rows running out or by
                            // preview mode.
                            if (Common.Not(_endreached)) {
                                this.state = 56; }
                            continue;
                        case 56:
                            this.state = 57;
                            Common.LogImpl("689129066","currentPage: "+BA.NumberToString(_currentpage),0);
                            continue;
                        case 57:
                            this.state = 62;
                            if (Common.Not(parent._previewmode)) {
                                this.state = 59; }
                            continue;
                        case 59:
                            this.state = 62;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page "+BA.NumberToString(_currentpage)+"/"+BA.NumberToString(parent._pagecount)+"\n"+"Please wait."));
                            if (true) break;
                            continue;
                        case 62:
                            this.state = 63;
                            // The canvas is fetched again after StartPage because each page has
                            // its own canvas.
                            parent._doc.StartPage(parent._paperw,parent._paperh);
                            parent._cvs = parent._doc.getCanvas();
                            parent._cvs.DrawColor(parent._bgcolor);
                            continue;
                        case 63:
                            this.state = 66;
                            this.step91 = 1;
                            // Each pass draws the three column shapes with _ic as the pass index;
                            // _columncount is fixed at 3 above.
                            limit91 = (int) (parent._columncount-1);
                            _ic = (int) (0) ;
                            this.state = 133;
                            if (true) break;
                            continue;
                        case 65:
                            this.state = 134;
                            parent._drawcolumn((int) (0),parent._colwidth0,_ic);
                            parent._drawcolumn((int) (1),parent._colwidth1,_ic);
                            parent._drawcolumn((int) (2),parent._colwidth2,_ic);
                            continue;
                        case 66:
                            this.state = 67;
                            parent._curcolumn = (int) (0);
                            continue;
                        case 67:
                            this.state = 108;
                            this.step97 = 1;
                            // _cp counts 1.._columncount while _curcolumn, reset just above,
                            // indexes _startwidth from 0.
                            limit97 = parent._columncount;
                            _cp = (int) (1) ;
                            this.state = 135;
                            if (true) break;
                            continue;
                        case 69:
                            this.state = 70;
                            if (true) break;
                            continue;
                        case 70:
                            this.state = 107;
                            this.step98 = 1;
                            // Row slot y is _startheight + _rowinc * _i, e.g. 100 + 20 * 3 = 160.
                            limit98 = (int) (parent._rowsperpage-1);
                            _i = (int) (0) ;
                            this.state = 137;
                            if (true) break;
                            continue;
                        case 72:
                            this.state = 73;
                            // Two zero-length sleeps per slot keep the UI responsive; state 140
                            // then moves the cursor and clears _currentrow.
                            Common.Sleep(ba,this,(int) (0));
                            this.state = 139;
                            return;
                        case 73:
                            this.state = 106;
                            // After the last record, the remaining slots on the page are drawn
                            // from the freshly initialized row, so the page is filled out.
                            if (_endreached) {
                                this.state = 75; }
                            else {
                                this.state = 77; }
                            continue;
                        case 75:
                            this.state = 106;
                            parent._addrow(parent._currentrow,parent._startwidth[parent._curcolumn],parent._startheight+(parent._rowinc*_i),Common.False);
                            if (true) break;
                            continue;
                        case 77:
                            this.state = 78;
                            if (true) break;
                            continue;
                        case 78:
                            this.state = 83;
                            // If reading the title throws, control jumps to state 82, which draws
                            // the row and moves to the next slot without reading the other fields.
                            this.catchState = 82;
                            this.state = 80;
                            continue;
                        case 80:
                            this.state = 83;
                            this.catchState = 82;
                            parent._currentrow.Title = parent._c.GetString("title");
                            continue;
                        case 82:
                            this.state = 83;
                            this.catchState = 0;
                            Common.LogImpl("689129092","over...",0);
                            parent._addrow(parent._currentrow,parent._startwidth[parent._curcolumn],parent._startheight+(parent._rowinc*_i),Common.False);
                            this.state = 138;
                            if (true) break;
                            continue;
                        case 83:
                            this.state = 84;
                            this.catchState = 0;
                            // Only the first character is used; Asc codes 97 and 122 are 'a' and
                            // 'z'.
                            _thischar = parent._c.GetString("firstchar");
                            _thischar = _thischar.toLowerCase();
                            _thisasc = (int) (Common.Asc(BA.ObjectToChar(_thischar)));
                            continue;
                        case 84:
                            this.state = 91;
                            // letters past 'z' are grouped as non-English, anything before 'a' under '#'
                            if (_thisasc>122) {
                                this.state = 86; }
                            else if (_thisasc>=97) {
                                this.state = 88; }
                            else {
                                this.state = 90; }
                            continue;
                        case 86:
                            this.state = 91;
                            _thischar = "Non-English";
                            continue;
                        case 88:
                            this.state = 91;
                            continue;
                        case 90:
                            this.state = 91;
                            _thischar = "#";
                            if (true) break;
                            continue;
                        case 91:
                            this.state = 100;
                            // A header takes a whole slot and leaves _curposition unchanged, so
                            // the same record is read again in the next slot, now matching
                            // _lastchar, and printed under that header.
                            if (_thischar.equals(_lastchar)==Common.False) {
                                this.state = 93; }
                            else {
                                this.state = 95; }
                            continue;
                        case 93:
                            this.state = 100;
                            _lastchar = _thischar;
                            parent._drawheader(_lastchar.toUpperCase(),parent._startwidth[parent._curcolumn],parent._startheight+(parent._rowinc*_i));
                            if (true) break;
                            continue;
                        case 95:
                            this.state = 96;
                            parent._currentrow.Number = BA.NumberToString(parent._c.GetInt("number"));
                            parent._currentrow.Artist = parent._c.GetString("artist");
                            continue;
                        case 96:
                            this.state = 99;
                            // Semicolons become commas only in artists that have no comma already;
                            // names with a comma are kept as they are.
                            if (parent._currentrow.Artist.contains(",")==Common.False) {
                                this.state = 98; }
                            continue;
                        case 98:
                            this.state = 99;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";",",");
                            if (true) break;
                            continue;
                        case 99:
                            this.state = 100;
                            parent._currentrow.Typ = parent._c.GetString("type");
                            parent._addrow(parent._currentrow,parent._startwidth[parent._curcolumn],parent._startheight+(parent._rowinc*_i),Common.False);
                            // The cursor advances only after a song row, never after a header.
                            _curposition = (int) (_curposition+1);
                            if (true) break;
                            continue;
                        case 100:
                            this.state = 105;
                            // Rows are 0-based, so the end is reached once _curposition passes
                            // getRowCount()-1.
                            if (_curposition>(parent._c.getRowCount()-1)) {
                                this.state = 102; }
                            continue;
                        case 102:
                            this.state = 105;
                            _endreached = Common.True;
                            if (true) break;
                            continue;
                        case 105:
                            this.state = 106;
                            if (true) break;
                            continue;
                        case 106:
                            this.state = 138;
                            if (true) break;
                            continue;
                        case 107:
                            this.state = 136;
                            parent._curcolumn = (int) (parent._curcolumn+1);
                            if (true) break;
                            continue;
                        case 108:
                            this.state = 109;
                            // The page number must be drawn before FinishPage; the canvas is not
                            // used after it.
                            parent._setpagenumber(_currentpage);
                            parent._doc.FinishPage();
                            continue;
                        case 109:
                            this.state = 114;
                            // a preview holds only the first page
                            if (parent._previewmode) {
                                this.state = 111; }
                            continue;
                        case 111:
                            this.state = 114;
                            _endreached = Common.True;
                            if (true) break;
                            continue;
                        case 114:
                            this.state = 115;
                            if (true) break;
                            continue;
                        case 115:
                            this.state = 122;
                            if (_endreached==Common.False) {
                                this.state = 117; }
                            continue;
                        case 117:
                            this.state = 118;
                            // Free heap is read as maxMemory minus totalMemory through reflection,
                            // and only when another page follows.
                            _ref.Target = _ref.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(Common.Null),(String[])(Common.Null));
                            _maxmem = (int) (BA.ObjectToNumber(_ref.RunMethod("maxMemory")));
                            _usedmem = (int) (BA.ObjectToNumber(_ref.RunMethod("totalMemory")));
                            _remainingmem = (int) (_maxmem-_usedmem);
                            continue;
                        case 118:
                            this.state = 121;
                            // stop when less than 50 MB of heap is left
                            if (((double)(_remainingmem))/(double)1048576<50) {
                                this.state = 120; }
                            continue;
                        case 120:
                            this.state = 121;
                            _outofmem = Common.True;
                            // Goes straight to state 123, skipping the page increment, so the
                            // unfinished document is closed, not saved.
                            this.state = 123;
                            if (true) break;
                            continue;
                        case 121:
                            this.state = 122;
                            if (true) break;
                            continue;
                        case 122:
                            this.state = 54;
                            _currentpage+=1;
                            if (true) break;
                            continue;
                        case 123:
                            this.state = 128;
                            // The document is saved only when the memory limit was never hit;
                            // otherwise it is closed and saving is disabled.
                            if (_outofmem==Common.False) {
                                this.state = 125; }
                            else {
                                this.state = 127; }
                            continue;
                        case 125:
                            this.state = 128;
                            parent._savedocument();
                            if (true) break;
                            continue;
                        case 127:
                            this.state = 128;
                            parent._doc.Close();
                            parent._pnlad.setVisible(Common.False);
                            parent._btnsave.setEnabled(Common.False);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),BA.ObjectToCharSequence("Out of memory!"),ba);
                            if (true) break;
                            continue;
                        case 128:
                            this.state = -1;
                            if (true) break;
                            continue;
                        case 129:
                            this.state = 20;
                            if ((this.step12 > 0 && _i <= limit12) || (this.step12 < 0 && _i >= limit12)) {
                                this.state = 13; }
                            continue;
                        case 130:
                            this.state = 129;
                            _i = (int) ((_i + 0 + this.step12));
                            continue;
                        case 131:
                            this.state = 33;
                            // copy the selected songs into a temporary table for printing
                            parent._db.ExecNonQuery("DROP TABLE IF EXISTS forprint");
                            parent._db.ExecNonQuery("CREATE TABLE forprint (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, firstchar TEXT DEFAULT '')");
                            // _lstargs must hold exactly one value per "?" in _query, in the same
                            // order as the types.
                            parent._db.ExecNonQuery2("INSERT INTO forprint (number, title, artist, category, type, release, firstchar) "+_query,Common.ArrayToList(_lstargs));
                            // Rows whose firstchar came back empty take the first character of
                            // their title.
                            parent._db.ExecNonQuery("UPDATE forprint SET firstchar = substr(title,1,1) WHERE firstchar = ''");
                            // The print loop reads by position, from 0 to getRowCount()-1, through
                            // this cursor.
                            parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._db.ExecQuery("SELECT * FROM forprint"));
                            parent._pnlad.setVisible(Common.False);
                            parent._pnlstatus.setVisible(Common.False);
                            continue;
                        case 132:
                            this.state = 40;
                            continue;
                        case 133:
                            this.state = 66;
                            if ((this.step91 > 0 && _ic <= limit91) || (this.step91 < 0 && _ic >= limit91)) {
                                this.state = 65; }
                            continue;
                        case 134:
                            this.state = 133;
                            _ic = (int) ((_ic + 0 + this.step91));
                            continue;
                        case 135:
                            this.state = 108;
                            if ((this.step97 > 0 && _cp <= limit97) || (this.step97 < 0 && _cp >= limit97)) {
                                this.state = 69; }
                            continue;
                        case 136:
                            this.state = 135;
                            _cp = (int) ((_cp + 0 + this.step97));
                            continue;
                        case 137:
                            this.state = 107;
                            if ((this.step98 > 0 && _i <= limit98) || (this.step98 < 0 && _i >= limit98)) {
                                this.state = 72; }
                            continue;
                        case 138:
                            this.state = 137;
                            _i = (int) ((_i + 0 + this.step98));
                            continue;
                        case 139:
                            this.state = 73;
                            Common.Sleep(ba,this,(int) (0));
                            this.state = 140;
                            return;
                        case 140:
                            this.state = 73;
                            parent._c.setPosition(_curposition);
                            parent._currentrow.Initialize();
                            continue;
                    }
                } catch (Exception e) {
                    // Outside a try region catchState is 0 and the exception goes to the caller;
                    // inside one, it is stored and execution jumps to the catch state.
                    if (this.catchState == 0) throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
		}
	}
	/**
	 * State for the artist-grouped variant, kept in fields so it survives each return from resume;
	 * parent is the pprint instance that owns it.
	 */
	public static class ResumableSub_createPageArtist extends BA.ResumableSub {

		public ResumableSub_createPageArtist(app.lcs.megabook.pprint parent) {
			this.parent = parent;
		}
		app.lcs.megabook.pprint parent;
		int limit10;
		int limit85;
		int limit91;
		int limit92;
		int step10;
		int step85;
		int step91;
		int step92;
		String[] _lstargs = null;
		String _query = "";
		int _i = 0;
		int _cp = 0;
		int _curposition = 0;
		int _thisasc = 0;
		String _thisartist = "";
		String _prevartist = "";
		boolean _endreached = false;
		int _currentpage = 0;
		Reflection _ref = null;
		int _maxmem = 0;
		int _usedmem = 0;
		int _remainingmem = 0;
		boolean _outofmem = false;
		int _ic = 0;
	}
}
