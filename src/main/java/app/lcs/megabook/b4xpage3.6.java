package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/**
 * Page holding the song list, its edit fields and the type, genre and release spinners.
 */
public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean closePending = false;
    public List records = null;
    public SQL.CursorWrapper songCursor = null;
    public EditTextWrapper _edttype = null;
    public EditTextWrapper _edtgenre = null;
    public EditTextWrapper _edtupdate = null;
    public UltimateListViewWrapper _ulv = null;
    public SQL database = null;
    public SpinnerWrapper _spnupdate = null;
    public SpinnerWrapper _spngenre = null;
    public SpinnerWrapper _spntype = null;
    public PanelWrapper _pnltsugg = null;
    public EditTextWrapper _edtartist = null;
    public EditTextWrapper _edttitle = null;
    public boolean titlePending = false;
    public boolean artistPending = false;

    // Fills the spinners with the named entries that have a search keyword.
    public String  _fillspinners() throws Exception{
        main._songtypetype _t = null;
        int _i = 0;
        main._genretype _g = null;
        int _j = 0;
        main._upgradetype _u = null;
        int _k = 0;
        // Each spinner is cleared first so a repeated call does not add duplicate entries.
        _spntype.Clear();
        _i = 0;
        int step2 = 1;
        // The limit is size minus one, so an empty list gives -1 and leaves the spinner empty.
        int limit2 = (int) (b4xpages.getPages(ba).songTypes.getSize()-1);
        _i = 0 ;
        for (;_i <= limit2 ;_i = _i + step2 ) {
            _t = (main._songtypetype)(b4xpages.getPages(ba).songTypes.Get(_i));
            // Skipped entries make spinner positions differ from list positions, so spinner index
            // 2 need not be songTypes item 2.
            if ((_t.Name.equals("All types") == false && _t.Keyword.equals("") == false)) { 
                _spntype.Add(_t.Name);
                 };
        }
;
        _spngenre.Clear();
        _j = 0;
        int step8 = 1;
        int limit8 = (int) (b4xpages.getPages(ba).genres.getSize()-1);
        _j = 0 ;
        for (;_j <= limit8 ;_j = _j + step8 ) {
            _g = (main._genretype)(b4xpages.getPages(ba).genres.Get(_j));
            if ((_g.Keyword.equals("") == false)) { 
                _spngenre.Add(_g.Name);
                 };
        }
;
        _spnupdate.Clear();
        _k = 0;
        int step14 = 1;
        int limit14 = (int) (b4xpages.getPages(ba).upgrades.getSize()-1);
        _k = 0 ;
        for (;_k <= limit14 ;_k = _k + step14 ) {
            _u = (main._upgradetype)(b4xpages.getPages(ba).upgrades.Get(_k));
            if ((_u.Keyword.equals("") == false)) { 
                _spnupdate.Add(_u.Name);
                 };
        }
;
        return "";
    }
    public String  _pnltsugg_touch(int Action,float X,float Y) throws Exception{
        // Any touch action hides the panel, since Action is not checked.
        _pnltsugg.setVisible(false);
        return "";
    }
    public String  _populv_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper Item) throws Exception{
int _selid = 0;
        // The menu item id is the cursor row of the song it belongs to.
        songCursor.setPosition(Item.getId());
// The number is read while the cursor is on the clicked row, before any branch changes it.
_selid = songCursor.GetInt("number");
// Menu titles must match these strings exactly; any other title does nothing.
switch (BA.switchObjectToInt(Item.getTitle(),"Remove this song","Use this title","Use this artist","Use this song type","Use this category","Use this release")){
case 0: {
database.ExecNonQuery2("DELETE FROM tempor WHERE number = ?",Common.ArrayToList(new Object[]{(Object)(_selid)}));
// The entry equal to the song number is removed, not the entry at that position.
records.RemoveAt(records.IndexOf((Object)(_selid)));
closePending = true;
b4xpages.getPages(ba)._lblselectedcount.setText(BA.ObjectToCharSequence(records.getSize()));
_ulv.ClearContent(ba);
refreshList();
 break; }
case 1: {
// The flag is set before the text, so it is already true when the text changes.
titlePending = true;
_edttitle.setText(BA.ObjectToCharSequence(songCursor.GetString("title")));
 break; }
case 2: {
artistPending = true;
_edtartist.setText(BA.ObjectToCharSequence(songCursor.GetString("artist")));
 break; }
case 3: {
_edttype.setText(BA.ObjectToCharSequence(songCursor.GetString("type")));
 break; }
case 4: {
_edtgenre.setText(BA.ObjectToCharSequence(songCursor.GetString("category")));
 break; }
case 5: {
_edtupdate.setText(BA.ObjectToCharSequence(songCursor.GetString("release")));
 break; }
}
;
        return "";
    }
}
