package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.horizslaveview.HorizSlaveViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _listquery = "";
    public List _selectedsongs = null;
    public SQL.CursorWrapper _curtemp = null;
    public SQL.CursorWrapper _curlist = null;
    public EditTextWrapper _edtnumber = null;
    public EditTextWrapper _edttype = null;
    public EditTextWrapper _edtgenre = null;
    public EditTextWrapper _edtupdate = null;
    public ButtonWrapper _btntc = null;
    public UltimateListViewWrapper _ulv = null;
    public String _origtitle = "";
    public String _origartist = "";
    public String _origtype = "";
    public String _origgenre = "";
    public String _origupdate = "";
    public String _newnumber = "";
    public String _newtitle = "";
    public String _newartist = "";
    public String _newtype = "";
    public String _newgenre = "";
    public String _newupdate = "";
    public int _songnumber = 0;
    public LabelWrapper _lblpage3title = null;
    public SQL _sql = null;
    public HorizSlaveViewWrapper _hsv = null;
    public SpinnerWrapper _spnupdate = null;
    public SpinnerWrapper _spngenre = null;
    public SpinnerWrapper _spntype = null;
    public CanvasWrapper.BitmapWrapper _bmpunchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpdisabled = null;
    public ImageViewWrapper _btnnumber = null;
    public ImageViewWrapper _btntitle = null;
    public ImageViewWrapper _btnartist = null;
    public ImageViewWrapper _btnupdate = null;
    public ImageViewWrapper _btngenre = null;
    public ImageViewWrapper _btntype = null;
    public EditTextWrapper _edtartist = null;
    public EditTextWrapper _edttitle = null;

    /**
     * Fills the edit fields for the selected songs. With one song its values are shown;
     * with several, a field is only editable when all selected songs share the same value.
     */
    public String _loadeditfields() throws Exception {
        // Reset the originals first, so a column with mixed values keeps an empty original rather
        // than one left over from an earlier load.
        _origtitle = "";
        _origartist = "";
        _origtype = "";
        _origgenre = "";
        _origupdate = "";
        _btntc.setVisible(false);
        // Only a selection of exactly one song takes the direct-edit path; any other size, zero
        // included, goes to the multi-song path.
        if (_selectedsongs.getSize() == 1) {
            _lblpage3title.setText(BA.ObjectToCharSequence("Edit song"));
            // With one song every field is editable directly, so the per-field toggles are
            // disabled and shown with the disabled bitmap.
            _btnnumber.setEnabled(false);
            _btntitle.setEnabled(false);
            _btnartist.setEnabled(false);
            _btntype.setEnabled(false);
            _btngenre.setEnabled(false);
            _btnupdate.setEnabled(false);
            _edtnumber.setEnabled(true);
            _edttitle.setEnabled(true);
            _edtartist.setEnabled(true);
            _edttype.setEnabled(true);
            _edtgenre.setEnabled(true);
            _edtupdate.setEnabled(true);
            _spntype.setEnabled(true);
            _spngenre.setEnabled(true);
            _btntitle.setBitmap(_bmpdisabled.getObject());
            _btnartist.setBitmap(_bmpdisabled.getObject());
            _btntype.setBitmap(_bmpdisabled.getObject());
            _btngenre.setBitmap(_bmpdisabled.getObject());
            _btnupdate.setBitmap(_bmpdisabled.getObject());
            // The first list element is converted to a number and used as the key for _getsong.
            main._songtype song = _getsong((int) BA.ObjectToNumber(_selectedsongs.Get(0)));
            _songnumber = song.Number;
            _edtnumber.setText(BA.ObjectToCharSequence(Integer.valueOf(song.Number)));
            _checktitle = true;
            _checkartist = true;
            _edttitle.setText(BA.ObjectToCharSequence(song.Title));
            _edtartist.setText(BA.ObjectToCharSequence(song.Artist));
            _edttype.setText(BA.ObjectToCharSequence(song.Typ));
            _edtgenre.setText(BA.ObjectToCharSequence(song.Genre));
            // Exact, case-sensitive match. A "user content" release locks both the update field
            // and its spinner.
            if (song.Update.equals("user content")) {
                _edtupdate.setEnabled(false);
                _spnupdate.setEnabled(false);
            } else {
                _edtupdate.setText(BA.ObjectToCharSequence(song.Update));
                _spnupdate.setEnabled(true);
            }
            // When this b4xpages value is 1, the overlay is laid across the full screen width at
            // _hsv's top and height.
            if (b4xpages._vvvvvvvvvvv3(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 == 1) {
                _pnloverlay.SetLayout(0,
                        _hsv.getTop(),
                        Common.PerXToCurrent(100.0F, ba),
                        _hsv.getHeight());
                _pnloverlay.setVisible(true);
            }
        } else {
            _lblpage3title.setText(BA.ObjectToCharSequence("Edit "
                    + BA.NumberToString(_selectedsongs.getSize())
                    + " songs"));
            _btnnumber.setEnabled(false);
            _edtnumber.setText(BA.ObjectToCharSequence("(unaltered)"));
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql.ExecQuery("SELECT DISTINCT title FROM tempor")))
                    .setPosition(0);
            _checktitle = true;
            // Each column is read with DISTINCT from tempor. Exactly one row means every row
            // shares that value, so the field opens with it; zero or several rows leave it
            // disabled and showing "(unaltered)". The cursor is positioned on row 0 before
            // GetString reads it.
            if (_curtemp.getRowCount() == 1) {
                Common.LogImpl("678970935",
                        "IF\t"
                        + BA.NumberToString(_curtemp.getRowCount()),
                        0);
                _origtitle = _curtemp.GetString("title");
                _btntitle.setBitmap(_bmpchecked.getObject());
                _edttitle.setEnabled(true);
                _edttitle.setText(BA.ObjectToCharSequence(_origtitle));
            } else {
                Common.LogImpl("678970941",
                        "ELSE\t"
                        + BA.NumberToString(_curtemp.getRowCount()),
                        0);
                _btntitle.setBitmap(_bmpunchecked.getObject());
                _edttitle.setEnabled(false);
                _edttitle.setText(BA.ObjectToCharSequence("(unaltered)"));
            }
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql.ExecQuery("SELECT DISTINCT artist FROM tempor")))
                    .setPosition(0);
            _checkartist = true;
            if (_curtemp.getRowCount() == 1) {
                _origartist = _curtemp.GetString("artist");
                _btnartist.setBitmap(_bmpchecked.getObject());
                _edtartist.setEnabled(true);
                _edtartist.setText(BA.ObjectToCharSequence(_origartist));
            } else {
                _btnartist.setBitmap(_bmpunchecked.getObject());
                _edtartist.setEnabled(false);
                _edtartist.setText(BA.ObjectToCharSequence("(unaltered)"));
            }
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql.ExecQuery("SELECT DISTINCT type FROM tempor")))
                    .setPosition(0);
            // Type also drives its spinner, which is enabled or disabled together with the text
            // field.
            if (_curtemp.getRowCount() == 1) {
                _origtype = _curtemp.GetString("type");
                _btntype.setBitmap(_bmpchecked.getObject());
                _edttype.setEnabled(true);
                _edttype.setText(BA.ObjectToCharSequence(_origtype));
                _spntype.setEnabled(true);
            } else {
                _btntype.setBitmap(_bmpunchecked.getObject());
                _edttype.setEnabled(false);
                _edttype.setText(BA.ObjectToCharSequence("(unaltered)"));
                _spntype.setEnabled(false);
            }
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql.ExecQuery("SELECT DISTINCT category FROM tempor")))
                    .setPosition(0);
            // The genre fields are filled from the category column.
            if (_curtemp.getRowCount() == 1) {
                _origgenre = _curtemp.GetString("category");
                _btngenre.setBitmap(_bmpchecked.getObject());
                _edtgenre.setEnabled(true);
                _edtgenre.setText(BA.ObjectToCharSequence(_origgenre));
                _spngenre.setEnabled(true);
            } else {
                _btngenre.setBitmap(_bmpunchecked.getObject());
                _edtgenre.setEnabled(false);
                _edtgenre.setText(BA.ObjectToCharSequence("(unaltered)"));
                _spngenre.setEnabled(false);
            }
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql.ExecQuery("SELECT DISTINCT release FROM tempor")))
                    .setPosition(0);
            Common.LogImpl("678970989",
                    "CurTemp.RowCount: "
                    + BA.NumberToString(_curtemp.getRowCount()),
                    0);
            // The update fields are filled from the release column.
            if (_curtemp.getRowCount() == 1) {
                _origupdate = _curtemp.GetString("release");
                _btnupdate.setBitmap(_bmpchecked.getObject());
                // _btnupdate is enabled explicitly in both branches because the single-song path
                // and the user content case below disable it.
                _btnupdate.setEnabled(true);
                _edtupdate.setEnabled(true);
                _edtupdate.setText(BA.ObjectToCharSequence(_origupdate));
                _spnupdate.setEnabled(true);
                // user content keeps its release value and cannot be edited
                if (_origupdate.equals("user content")) {
                    _btnupdate.setEnabled(false);
                    _btnupdate.setBitmap(_bmpdisabled.getObject());
                    _edtupdate.setEnabled(false);
                    _edtupdate.setText(BA.ObjectToCharSequence("user content"));
                    _spnupdate.setEnabled(false);
                }
            } else {
                _btnupdate.setBitmap(_bmpunchecked.getObject());
                _btnupdate.setEnabled(true);
                _edtupdate.setEnabled(false);
                _edtupdate.setText(BA.ObjectToCharSequence("(unaltered)"));
                _spnupdate.setEnabled(false);
            }
        }
        // Clear the pending values so fields that end up disabled leave an empty new value.
        _newnumber = "";
        _newtitle = "";
        _newartist = "";
        _newtype = "";
        _newgenre = "";
        _newupdate = "";
        // Only enabled fields seed a new value, taken from their current text, so each new value
        // equals its original until the user edits it. A locked "user content" release leaves
        // _newupdate empty.
        if (_edtnumber.getEnabled()) {
            _newnumber = _edtnumber.getText();
        }
        if (_edttitle.getEnabled()) {
            _newtitle = _edttitle.getText();
        }
        if (_edtartist.getEnabled()) {
            _newartist = _edtartist.getText();
        }
        if (_edttype.getEnabled()) {
            _newtype = _edttype.getText();
        }
        if (_edtgenre.getEnabled()) {
            _newgenre = _edtgenre.getText();
        }
        if (_edtupdate.getEnabled()) {
            _newupdate = _edtupdate.getText();
        }
        // _listquery must be set before this call. Its cursor is kept in _curlist, and the list
        // gets one "Item" entry per row.
        SQL.CursorWrapper wrapper = _curlist = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql.ExecQuery(_listquery));
        _ulv.BulkAddItems(wrapper.getRowCount(), "Item", 0);
        return "";
    }
}
