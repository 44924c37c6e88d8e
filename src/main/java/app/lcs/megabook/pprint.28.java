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
 * This lays the selected songs out as a PDF, with _columncount columns of _rowspercolumn rows on
 * each page.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _sorttype = "";
    public AdViewWrapper _adview = null;
    public int _adthreshold = 0;
    public boolean _adloaded = false;
    public boolean _isexiting = false;
    public SQL _database = null;
    public SQL.CursorWrapper _cursor = null;
    public PdfDocumentWrapper _pdfdocument = null;
    public CanvasWrapper _canvas = null;
    public int _pagewidth = 0;
    public int _pageheight = 0;
    /**
     * Indexed by _rowcursor, one entry per column. It is passed to _drawrow and _drawgenre
     * together with each row's y.
     */
    public int[] _rowindices = null;
    public int _originy = 0;
    public int _bottomy = 0;
    public float _devscale = 0.0F;
    public float _initialtextsize = 0.0F;
    public int _rowheight = 0;
    public int _rowspercolumn = 0;
    public int _rowcursor = 0;
    public String _papersize = "";
    public int _columncount = 0;
    public int _totalpages = 0;
    public SpinnerWrapper _spnpaper = null;

    /**
     * This is a resumable state machine. Each Sleep sets the next state and returns from resume,
     * and a later call to resume carries on from that state. Values that must outlive a Sleep,
     * such as _curposition, are kept between calls.
     */
    public static class ResumableSub_createPageCategoryOrUpdate extends BA.ResumableSub {

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (this.state != -1) {
                try {
                    switch (this.state) {
                        case 0:
                            this.state = 1;
                            Common.LogImpl("689194497", "createPageCategoryOrUpdate", 0);
                            break;

                        case 1:
                            this.state = 4;
                            // With no type selected the WHERE clause would have no terms. The view
                            // scrolls to the type panel and the sub ends.
                            if (parent._includelist.getSize() < 1) {
                                this.state = 3;
                            }
                            break;

                        case 3:
                            this.state = 4;
                            parent._scvbottom.setScrollPosition(parent._pnltypes.getTop() + Common.DipToCurrent(20));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please select at least 1 song type."),
                                    BA.ObjectToCharSequence("Error"), ba);
                            return;

                        case 4:
                            this.state = 5;
                            Common.LogImpl("689194503",
                                    "xxxxxxxxlstInclude.Size: " + BA.NumberToString(parent._includelist.getSize()), 0);
                            // There is one bound value for each "?" added in the loop.
                            // ExecNonQuery2 binds them by position, so index _i goes with the i-th
                            // placeholder.
                            _lstargs = new String[parent._includelist.getSize()];
                            Arrays.fill(_lstargs, "");
                            // The INSERT below names seven columns, so SELECT * on tempor must
                            // yield exactly six, in the order number, title, artist, category,
                            // type, release. The trailing '' fills firstchar.
                            _query = "SELECT *, '' FROM tempor WHERE (";
                            break;

                        case 5:
                            this.state = 14;
                            this.step10 = 1;
                            this.limit10 = parent._includelist.getSize() - 1;
                            _i = 0;
                            this.state = 149;
                            break;

                        case 149:
                            this.state = 14;
                            if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) {
                                this.state = 7;
                            }
                            break;

                        case 150:
                            this.state = 149;
                            _i = ((int) (0 + _i + step10));
                            break;

                        case 7:
                            this.state = 8;
                            _query = _query + " type = ? OR ";
                            _lstargs[_i] = BA.ObjectToString(parent._includelist.Get(_i));
                            break;

                        case 8:
                            this.state = 13;
                            // An entry equal to main._anytype is bound as an empty string. It then
                            // selects rows whose type is '', not rows holding that text.
                            if (_lstargs[_i].equals(main._anytype)) {
                                this.state = 10;
                            }
                            break;

                        case 10:
                            this.state = 13;
                            _lstargs[_i] = "";
                            break;

                        case 13:
                            this.state = 150;
                            break;

                        case 14:
                            this.state = 19;
                            switch (BA.switchObjectToInt(parent._sorttype, "category", "release")) {
                                case 0:
                                    this.state = 16;
                                    break;
                                case 1:
                                    this.state = 18;
                                    break;
                            }
                            break;

                        case 16:
                            this.state = 19;
                            _query = _query + "ORDER BY category, " + ut._decoratetext(ba, "title") + main._storagekey;
                            break;

                        case 18:
                            this.state = 19;
                            _query = _query + "ORDER BY release, " + ut._decoratetext(ba, "title") + main._storagekey;
                            break;

                        case 19:
                            this.state = 24;
                            if (parent._chkincludeusercontent.getChecked()) {
                                this.state = 21;
                            } else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            // Each included type appended " type = ? OR ", so the text reads "...
                            // type = ? OR ORDER BY ...". This replace drops the last OR and closes
                            // the parenthesis opened after WHERE. With two types it gives "WHERE (
                            // type = ? OR  type = ? ) ORDER BY category, ...".
                            _query = _query.replace("OR ORDER BY", ") ORDER BY");
                            break;

                        case 23:
                            this.state = 24;
                            // This closes the clause the same way, and also leaves out rows whose
                            // release is 'user content'.
                            _query = _query.replace("OR ORDER BY", ") AND release != 'user content' ORDER BY");
                            break;

                        case 24:
                            this.state = 25;
                            _query = _query.replace("OR ORDER", ") ORDER");
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Please wait..."));
                            parent._pnlloadad.setVisible(false);
                            parent._pnlstatus.setVisible(true);
                            parent._prg2.setVisible(false);
                            parent._pnlad.setVisible(true);
                            // Sleep(0) returns to the message loop once, so the status panel is
                            // drawn before the blocking table rebuild.
                            Common.Sleep(ba, this, 0);
                            this.state = 151;
                            return;

                        case 151:
                            this.state = 25;
                            // forprint is rebuilt on every run, so rows from an earlier selection
                            // never carry over.
                            parent._database.ExecNonQuery("DROP TABLE IF EXISTS forprint");
                            parent._database.ExecNonQuery("CREATE TABLE forprint (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, firstchar TEXT DEFAULT '')");
                            parent._database.ExecNonQuery2("INSERT INTO forprint (number, title, artist, category, type, release, firstchar) "
                                    + _query, Common.ArrayToList(_lstargs));
                            parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    parent._database.ExecQuery("SELECT * FROM forprint"));
                            parent._pnlad.setVisible(false);
                            parent._pnlstatus.setVisible(false);
                            Common.LogImpl("689194535", "========= ROWS TO PRINT: "
                                    + BA.NumberToString(parent._cursor.getRowCount()) + "\n" + _query, 0);
                            break;

                        case 25:
                            this.state = 28;
                            // An empty result ends the sub before a PDF page is started.
                            if (parent._cursor.getRowCount() == 0) {
                                this.state = 27;
                            }
                            break;

                        case 27:
                            this.state = 28;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("There is nothing to print"), false);
                            return;

                        case 28:
                            this.state = 29;
                            Common.LogImpl("689194542", "DevScale: " + BA.NumberToString(parent._devscale), 0);
                            Common.LogImpl("689194544", "initialextSize: " + BA.NumberToString(parent._initialtextsize), 0);
                            parent._papersize = parent._spnpaper.getSelectedItem();
                            // Paper size and column count are set before _preparerows and
                            // _gettotalpages run.
                            parent._columncount = 3;
                            parent._pdfdocument.Initialize();
                            parent._preparerows();
                            // _bottomy is the y just below the last row. With origin 60 and 40
                            // rows of 25, it is 60 + 1000 = 1060.
                            parent._bottomy = parent._originy + parent._rowspercolumn * parent._rowheight;
                            _curposition = 0;
                            _thisgenre = "";
                            _prevgenre = "";
                            parent._totalpages = parent._gettotalpages();
                            break;

                        case 29:
                            this.state = 39;
                            // The ad step runs only when main is not busy and
                            // main._currentposition has reached _adthreshold.
                            if (!main._isbusy && main._currentposition >= parent._adthreshold) {
                                this.state = 31;
                            }
                            break;

                        case 31:
                            this.state = 32;
                            parent._adloaded = false;
                            parent._adview.LoadAd();
                            parent._pnlad.setVisible(true);
                            parent._pnlstatus.setVisible(false);
                            parent._pnlloadad.setVisible(true);
                            break;

                        case 32:
                            // wait for the ad unless the user leaves first
                            this.state = 35;
                            // This polls once a second until the ad loads or the user leaves, and
                            // has no other exit. When main._currentposition equals _adthreshold
                            // exactly, the ad is requested above but this test, being strict,
                            // skips the wait.
                            if (main._currentposition > parent._adthreshold && !parent._isexiting && !parent._adloaded) {
                                this.state = 34;
                            }
                            break;

                        case 34:
                            this.state = 32;
                            Common.Sleep(ba, this, 1000);
                            this.state = 152;
                            return;

                        case 152:
                            this.state = 32;
                            break;

                        case 35:
                            this.state = 38;
                            // Leaving during the wait abandons the sub before any page is made.
                            // _isexiting is cleared for the next run.
                            if (parent._isexiting) {
                                this.state = 37;
                            }
                            break;

                        case 37:
                            this.state = 38;
                            parent._isexiting = false;
                            return;

                        case 38:
                            this.state = 39;
                            break;

                        case 39:
                            this.state = 40;
                            parent._pnlad.setVisible(true);
                            parent._isexiting = false;
                            _endreached = false;
                            _currentpage = 1;
                            parent._pnlloadad.setVisible(false);
                            parent._pnlstatus.setVisible(true);
                            break;

                        case 40:
                            this.state = 45;
                            if (parent._previewmode) {
                                this.state = 42;
                            } else {
                                this.state = 44;
                            }
                            break;

                        case 42:
                            this.state = 45;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating preview" + "\n" + "Please wait..."));
                            break;

                        case 44:
                            this.state = 45;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating PDF" + "\n" + "Please wait..."));
                            break;

                        case 45:
                            this.state = 46;
                            parent._prg2.setVisible(false);
                            _ref = new Reflection();
                            _maxmem = 0;
                            _usedmem = 0;
                            _remainingmem = 0;
                            _outofmem = false;
                            break;

                        case 46:
                            this.state = 143;
                            if (Common.Not(_endreached)) {
                                this.state = 48;
                            }
                            break;

                        case 48:
                            this.state = 49;
                            break;

                        case 49:
                            this.state = 54;
                            if (Common.Not(parent._previewmode)) {
                                this.state = 51;
                            }
                            break;

                        case 51:
                            this.state = 54;
                            parent._lblstatus.setText(BA.ObjectToCharSequence("Creating page " + BA.NumberToString(_currentpage)
                                    + "/" + BA.NumberToString(parent._totalpages) + "\nPlease wait."));
                            break;

                        case 54:
                            this.state = 55;
                            // _canvas is fetched again for each page, because StartPage opens a
                            // new one.
                            parent._pdfdocument.StartPage(parent._pagewidth, parent._pageheight);
                            parent._canvas = parent._pdfdocument.getCanvas();
                            parent._canvas.DrawColor(parent._backgroundcolor);
                            break;

                        case 55:
                            this.state = 58;
                            this.step88 = 1;
                            this.limit88 = parent._columncount - 1;
                            _ic = 0;
                            this.state = 153;
                            break;

                        case 153:
                            this.state = 58;
                            if ((this.step88 > 0 && _ic <= limit88) || (this.step88 < 0 && _ic >= limit88)) {
                                this.state = 57;
                            }
                            break;

                        case 154:
                            this.state = 153;
                            _ic = ((int) (0 + _ic + step88));
                            break;

                        case 57:
                            this.state = 154;
                            // Three cells are drawn for each of the _columncount columns, before
                            // any row.
                            parent._drawcell(0, parent._firstcellwidth, _ic);
                            parent._drawcell(1, parent._secondcellwidth, _ic);
                            parent._drawcell(2, parent._thirdcellwidth, _ic);
                            break;

                        case 58:
                            this.state = 59;
                            // _rowcursor picks the column's entry in _rowindices and runs from 0
                            // to _columncount - 1 on every page. _rowindices needs at least
                            // _columncount entries.
                            parent._rowcursor = 0;
                            break;

                        case 59:
                            this.state = 128;
                            this.step94 = 1;
                            // _cp counts columns from 1 to _columncount inclusive and is used for
                            // nothing else. The column is tracked by _rowcursor.
                            this.limit94 = parent._columncount;
                            _cp = 1;
                            this.state = 155;
                            break;

                        case 155:
                            this.state = 128;
                            if ((this.step94 > 0 && _cp <= limit94) || (this.step94 < 0 && _cp >= limit94)) {
                                this.state = 61;
                            }
                            break;

                        case 156:
                            this.state = 155;
                            _cp = ((int) (0 + _cp + step94));
                            break;

                        case 61:
                            this.state = 62;
                            break;

                        case 62:
                            this.state = 127;
                            this.step95 = 1;
                            this.limit95 = parent._rowspercolumn - 1;
                            _i = 0;
                            this.state = 157;
                            break;

                        case 157:
                            this.state = 127;
                            if ((this.step95 > 0 && _i <= limit95) || (this.step95 < 0 && _i >= limit95)) {
                                this.state = 64;
                            }
                            break;

                        case 158:
                            this.state = 157;
                            _i = ((int) (0 + _i + step95));
                            break;

                        case 64:
                            this.state = 65;
                            // Two zero-length sleeps per row hand control back to the message
                            // loop, so the status text and the UI stay responsive during a long
                            // render.
                            Common.Sleep(ba, this, 0);
                            this.state = 159;
                            return;

                        case 159:
                            this.state = 65;
                            Common.Sleep(ba, this, 0);
                            this.state = 160;
                            return;

                        case 160:
                            this.state = 65;
                            // The cursor is set again from _curposition after the yields.
                            // _currentrow is cleared, so a slot drawn without a record comes out
                            // blank.
                            parent._cursor.setPosition(_curposition);
                            parent._currentrow.Initialize();
                            break;

                        case 65:
                            this.state = 126;
                            if (parent._sorttype.equals("category")) {
                                this.state = 67;
                            } else {
                                this.state = 97;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            break;

                        case 68:
                            this.state = 95;
                            // Once the last record is drawn, the rest of the page's slots are
                            // filled with the blank row.
                            if (_endreached) {
                                this.state = 70;
                            } else {
                                this.state = 72;
                            }
                            break;

                        case 70:
                            this.state = 95;
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            break;

                        case 72:
                            this.state = 73;
                            break;

                        case 73:
                            this.state = 78;
                            // Reading the group column throws when the cursor has no row at
                            // _curposition. catchState sends that to case 77 instead of ending the
                            // sub.
                            this.catchState = 77;
                            this.state = 75;
                            break;

                        case 75:
                            this.state = 78;
                            this.catchState = 77;
                            parent._currentrow.Genre = parent._cursor.GetString("category");
                            break;

                        case 77:
                            // no row at this position: draw an empty one and go on
                            this.state = 78;
                            this.catchState = 0;
                            Common.LogImpl("689194619", "over...", 0);
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            // This goes straight to the next row slot without advancing
                            // _curposition.
                            this.state = 158;
                            break;

                        case 78:
                            this.state = 79;
                            this.catchState = 0;
                            // In this branch the group is compared as stored. The release branch
                            // uppercases it first, so releases that differ only in case share one
                            // heading.
                            _thisgenre = parent._currentrow.Genre;
                            break;

                        case 79:
                            this.state = 94;
                            // A change of group uses this row slot for a heading instead of a
                            // record. _curposition is not advanced, so the same record is drawn in
                            // the next slot.
                            if (!_thisgenre.equals(_prevgenre)) {
                                this.state = 81;
                            } else {
                                this.state = 83;
                            }
                            break;

                        case 81:
                            this.state = 94;
                            _prevgenre = _thisgenre;
                            parent._drawgenre(parent._currentrow.Genre.toUpperCase(), parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i);
                            break;

                        case 83:
                            this.state = 84;
                            parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                            parent._currentrow.Title = parent._cursor.GetString("title");
                            parent._currentrow.Artist = parent._cursor.GetString("artist");
                            break;

                        case 84:
                            this.state = 87;
                            // Semicolons become commas only when the artist holds no comma yet.
                            // When a comma is present they stay as they are.
                            if (!parent._currentrow.Artist.contains(",")) {
                                this.state = 86;
                            }
                            break;

                        case 86:
                            this.state = 87;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";", ",");
                            break;

                        case 87:
                            this.state = 88;
                            parent._currentrow.Typ = parent._cursor.GetString("type");
                            parent._currentrow.Genre = parent._cursor.GetString("category");
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            // _curposition advances only after a record is drawn, never for a
                            // heading or a blank slot.
                            _curposition++;
                            break;

                        case 88:
                            this.state = 93;
                            // With 120 records, drawing index 119 sets _curposition to 120. That
                            // is above 119 and marks the end.
                            if (_curposition > parent._cursor.getRowCount() - 1) {
                                this.state = 90;
                            }
                            break;

                        case 90:
                            this.state = 93;
                            _endreached = true;
                            break;

                        case 93:
                            this.state = 94;
                            break;

                        case 94:
                            this.state = 95;
                            break;

                        case 95:
                            this.state = 126;
                            break;

                        case 97:
                            this.state = 98;
                            break;

                        case 98:
                            this.state = 125;
                            if (_endreached) {
                                this.state = 100;
                            } else {
                                this.state = 102;
                            }
                            break;

                        case 100:
                            this.state = 125;
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            break;

                        case 102:
                            this.state = 103;
                            break;

                        case 103:
                            this.state = 108;
                            this.catchState = 107;
                            this.state = 105;
                            break;

                        case 105:
                            this.state = 108;
                            this.catchState = 107;
                            parent._currentrow.Genre = parent._cursor.GetString("release");
                            break;

                        case 107:
                            // no row at this position: draw an empty one and go on
                            this.state = 108;
                            this.catchState = 0;
                            Common.LogImpl("689194650", "over...", 0);
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            this.state = 158;
                            break;

                        case 108:
                            this.state = 109;
                            this.catchState = 0;
                            _thisgenre = parent._currentrow.Genre.toUpperCase();
                            break;

                        case 109:
                            this.state = 124;
                            // As in the category branch, a heading takes the slot and the record
                            // moves to the next slot, because _curposition stays put.
                            if (!_thisgenre.equals(_prevgenre)) {
                                this.state = 111;
                            } else {
                                this.state = 113;
                            }
                            break;

                        case 111:
                            this.state = 124;
                            _prevgenre = _thisgenre;
                            parent._drawgenre(parent._currentrow.Genre.toUpperCase(), parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i);
                            break;

                        case 113:
                            this.state = 114;
                            parent._currentrow.Number = BA.NumberToString(parent._cursor.GetInt("number"));
                            parent._currentrow.Title = parent._cursor.GetString("title");
                            parent._currentrow.Artist = parent._cursor.GetString("artist");
                            break;

                        case 114:
                            this.state = 117;
                            if (!parent._currentrow.Artist.contains(",")) {
                                this.state = 116;
                            }
                            break;

                        case 116:
                            this.state = 117;
                            parent._currentrow.Artist = parent._currentrow.Artist.replace(";", ",");
                            break;

                        case 117:
                            this.state = 118;
                            parent._currentrow.Typ = parent._cursor.GetString("type");
                            parent._currentrow.Genre = parent._cursor.GetString("release");
                            parent._drawrow(parent._currentrow, parent._rowindices[parent._rowcursor],
                                    parent._originy + parent._rowheight * _i, false);
                            _curposition++;
                            break;

                        case 118:
                            this.state = 123;
                            if (_curposition > parent._cursor.getRowCount() - 1) {
                                this.state = 120;
                            }
                            break;

                        case 120:
                            this.state = 123;
                            _endreached = true;
                            break;

                        case 123:
                            this.state = 124;
                            break;

                        case 124:
                            this.state = 125;
                            break;

                        case 125:
                            this.state = 126;
                            break;

                        case 126:
                            this.state = 158;
                            break;

                        case 127:
                            this.state = 156;
                            parent._rowcursor++;
                            break;

                        case 128:
                            this.state = 129;
                            // The page number is set while the page is still open, before
                            // FinishPage ends it.
                            parent._setcurrentpage(_currentpage);
                            parent._pdfdocument.FinishPage();
                            _currentpage++;
                            break;

                        case 129:
                            // a preview holds only the first page
                            this.state = 134;
                            if (parent._previewmode) {
                                this.state = 131;
                            }
                            break;

                        case 131:
                            this.state = 134;
                            _endreached = true;
                            break;

                        case 134:
                            this.state = 135;
                            break;

                        case 135:
                            this.state = 142;
                            if (!_endreached) {
                                this.state = 137;
                            }
                            break;

                        case 137:
                            this.state = 138;
                            // Runtime is reached through reflection. The check runs only between
                            // pages, and only when another page is due.
                            _ref.Target = _ref.RunStaticMethod("java.lang.Runtime", "getRuntime",
                                    (Object[]) Common.Null, (String[]) Common.Null);
                            // BA.ObjectToNumber returns a double, and the (int) cast saturates at
                            // Integer.MAX_VALUE. A heap limit above about 2048 MB therefore reads
                            // as that value.
                            _maxmem = (int) BA.ObjectToNumber(_ref.RunMethod("maxMemory"));
                            // totalMemory is the heap currently reserved, free parts included. The
                            // difference is how far the heap may still grow, not the free space
                            // inside it.
                            _usedmem = (int) BA.ObjectToNumber(_ref.RunMethod("totalMemory"));
                            // heap still available, in megabytes
                            _remainingmem = (int) ((double) (_maxmem - _usedmem) / 1.048576E06);
                            break;

                        case 138:
                            this.state = 141;
                            // Rendering stops below 50 MB of headroom. For example, max 536870912
                            // and total 482344960 give 54525952 / 1048576 = 52, so another page is
                            // made.
                            if (_remainingmem < 50) {
                                this.state = 140;
                            }
                            break;

                        case 140:
                            this.state = 141;
                            // This jumps to state 143 at once and skips the remaining pages.
                            _outofmem = true;
                            this.state = 143;
                            break;

                        case 141:
                            this.state = 142;
                            break;

                        case 142:
                            this.state = 46;
                            break;

                        case 143:
                            this.state = 148;
                            if (!_outofmem) {
                                this.state = 145;
                            } else {
                                this.state = 147;
                            }
                            break;

                        case 145:
                            this.state = 148;
                            parent._completedocument();
                            break;

                        case 147:
                            this.state = 148;
                            // The partial document is closed, not completed, and saving is
                            // disabled.
                            parent._pdfdocument.Close();
                            parent._pnlad.setVisible(false);
                            parent._btnsave.setEnabled(false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Please use a device with at least 4GB of RAM."),
                                    BA.ObjectToCharSequence("Out of memory!"), ba);
                            break;

                        case 148:
                            this.state = -1;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the state jumps to the handler and the exception is recorded.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * The fields hold the sub's locals and loop bounds, so they survive each return from resume.
     */
    public static class ResumableSub_createPageUserlist extends BA.ResumableSub {
        int limit10;
        int limit40;
        int limit88;
        int limit94;
        int limit95;
        int step10;
        int step40;
        int step88;
        int step94;
        int step95;
        String[] _lstargs = null;
        String _query = "";
        int _i = 0;
        int _curposition = 0;
        String _thislist = "";
        String _prevlist = "";
        boolean _endreached = false;
        int _currentpage = 0;
        Reflection _ref = null;
        int _maxmem = 0;
        int _usedmem = 0;
        int _remainingmem = 0;
        boolean _outofmem = false;
        int _ic = 0;
        int _cp = 0;
        pprint parent;

        public ResumableSub_createPageUserlist(pprint parent) {
            this.parent = parent;
        }
    }
}
