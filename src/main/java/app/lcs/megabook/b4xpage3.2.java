package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public EditTextWrapper _edtsearch = null;
	public EditTextWrapper _edttype = null;
	public EditTextWrapper _edtupdate = null;
	public String _origtitle = "";
	public String _origtype = "";
	public String _appupdater = "";
	public String _pagekey = "";
	public SQL _database = null;
	public SpinnerWrapper _spnupdate = null;
	public SpinnerWrapper _spntype = null;
	public CanvasWrapper.BitmapWrapper _notfounddraw = null;
	public CanvasWrapper.BitmapWrapper _foundbitmap = null;
	public ImageViewWrapper _btntitle = null;
	public ImageViewWrapper _btnupdate = null;
	public ImageViewWrapper _btntype = null;
	public PanelWrapper _pnltop = null;
	public PanelWrapper _pnltsugg = null;
	public EditTextWrapper _edtartist = null;
	public EditTextWrapper _edttitle = null;
	public UltimateListViewWrapper _ulvt = null;
	public SQL.CursorWrapper _lastsuggestionindex = null;
	public boolean _isediting = false;
	public PanelWrapper _pnlfucker = null;

    // Title-cases the search text and lists matching titles or artists below the active field.
    public String  _btntc_click() throws Exception{
        // Only the field held in _edtsearch is title-cased. The caret is then moved to the end,
        // because replacing the text would otherwise leave it out of place.
        _edtsearch.setText(BA.ObjectToCharSequence(ut._totitlecase(ba,_edtsearch.getText())));
        _edtsearch.setSelectionStart(_edtsearch.getText().length());
        _pnltsugg.setVisible(false);
        _pnltsugg.setVisible(false);
        final String _q2 = _edtsearch.getText().trim();
        // Queries shorter than two characters after trimming return with the suggestion panel
        // already hidden.
        if (_q2.length()<2) { 
        if (true) return "";};
        // Case 0 runs when _edtsearch is _edttitle and case 1 when it is _edtartist. Any other
        // field matches neither, so nothing is listed.
        final int switchVar1 = BA.switchObjectToInt(_edtsearch,_edttitle,_edtartist);
        switch (switchVar1) {
            case 0: {
                _ulvt.ClearContent(ba);
                // The table name comes from _pagekey by concatenation because it cannot be bound
                // as a parameter. Rows containing the query are listed with prefix matches first:
                // for "ab", "Abba" sorts before "Nabby". The cursor stays in the field so the rows
                // can be read later.
                _lastsuggestionindex = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT(title) FROM "+_pagekey+" WHERE title LIKE ? ORDER BY CASE WHEN LOWER(title) LIKE ? THEN 0 ELSE 1 END, LOWER(title)",new String[]{"%"+_q2+"%",_q2+"%"})));
                _ulvt.BulkAddItems(_lastsuggestionindex.getRowCount(),"XXT",(Object)(0));
                final int _suggcount = _lastsuggestionindex.getRowCount();
                if (_suggcount==0) { 
                _pnltsugg.setVisible(false);
                }else {
                _pnltsugg.setVisible(true);
                // The tops are summed because each is relative to its parent. This places the list
                // just below the title field.
                _ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
                // at most seven rows are shown
                final int _rows = _suggcount<=7 ? _suggcount : 7;
                // For example, 10 matches gives 7 × 50dip = 350dip.
                _ulvt.setHeight((int) (_rows*Common.DipToCurrent((int) (50))));
                };
                break; }
            case 1: {
                _ulvt.ClearContent(ba);
                _lastsuggestionindex = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT(solo) FROM "+_pagekey+" WHERE solo LIKE ? ORDER BY CASE WHEN LOWER(solo) LIKE ? THEN 0 ELSE 1 END, LOWER(solo)",new String[]{"%"+_q2+"%",_q2+"%"})));
                _ulvt.BulkAddItems(_lastsuggestionindex.getRowCount(),"XXT",(Object)(0));
                final int _suggcount = _lastsuggestionindex.getRowCount();
                if (_suggcount==0) { 
                _pnltsugg.setVisible(false);
                }else {
                _pnltsugg.setVisible(true);
                _ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edtartist.getTop()+_edtartist.getHeight()));
                final int _rows = _suggcount<=7 ? _suggcount : 7;
                _ulvt.setHeight((int) (_rows*Common.DipToCurrent((int) (50))));
                };
                break; }
        }
        ;
        return "";
    }
    public String  _btntitle_click() throws Exception{
        _isediting = true;
        // Which bitmap object is shown records whether the field is unlocked. Unlocking restores
        // the original value, and locking shows "(unaltered)". _isediting is set only here.
        if (_btntitle.getBitmap().equals((Bitmap)(_notfounddraw.getObject()))) { 
        _btntitle.setBitmap((Bitmap)(_foundbitmap.getObject()));
        _edttitle.setEnabled(true);
        _edttitle.setText(BA.ObjectToCharSequence(_origtitle));
        }else {
        _btntitle.setBitmap((Bitmap)(_notfounddraw.getObject()));
        _edttitle.setEnabled(false);
        _edttitle.setText(BA.ObjectToCharSequence("(unaltered)"));
        };
        return "";
    }
    public String  _btntype_click() throws Exception{
        if (_btntype.getBitmap().equals((Bitmap)(_notfounddraw.getObject()))) { 
        _btntype.setBitmap((Bitmap)(_foundbitmap.getObject()));
        _edttype.setEnabled(true);
        _edttype.setText(BA.ObjectToCharSequence(_origtype));
        _spntype.setEnabled(true);
        }else {
        _btntype.setBitmap((Bitmap)(_notfounddraw.getObject()));
        _edttype.setEnabled(false);
        _edttype.setText(BA.ObjectToCharSequence("(unaltered)"));
        _spntype.setEnabled(false);
        };
        return "";
    }
    public String  _btnupdate_click() throws Exception{
        if (_btnupdate.getBitmap().equals((Bitmap)(_notfounddraw.getObject()))) { 
        _btnupdate.setBitmap((Bitmap)(_foundbitmap.getObject()));
        _edtupdate.setEnabled(true);
        _edtupdate.setText(BA.ObjectToCharSequence(_appupdater));
        _spnupdate.setEnabled(true);
        }else {
        _btnupdate.setBitmap((Bitmap)(_notfounddraw.getObject()));
        _edtupdate.setEnabled(false);
        _edtupdate.setText(BA.ObjectToCharSequence("(unaltered)"));
        _spnupdate.setEnabled(false);
        };
        return "";
    }
}
