/*
 * Edits one or several songs picked on the main page. _setuppage copies their rows from the
 * current page's table into a temporary table named tempor and lists them in a six-column list
 * that scrolls sideways. _loadeditfields then fills the number, title, artist, type, category and
 * release fields; when several songs are edited, a field opens only if every row shares its value,
 * and a lock toggle switches it between that value and "(unaltered)". The title and artist fields
 * offer suggestions from a second list, and the number field flags numbers that are taken or out
 * of range. The save resumable sub checks the input, asks for confirmation, then updates each song
 * inside one transaction, or deletes and reinserts its rows when the artist changes. Saving and
 * closing both close the page and set _reloadonappear, so the next appear rebuilds it and borrows
 * the main page's ad view again.
 */
package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import flm.b4a.horizslaveview.HorizSlaveViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

// Fields and handlers for the search suggestions and the number, title and artist inputs on the third page.
public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first instance's BA loads the map of this class's handler
     * methods, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Set when the page closes, by both the save and the close request. The next B4XPage_Appear
     * clears it and rebuilds the page, because closing removes every view from contentPanel.
     */
    public boolean _reloadonappear = false;
    public boolean _pagebusy = false;
    /**
     * Code of the previous key press, kept so _b4xpage_keypress can treat two keys in sequence as
     * a shortcut.
     */
    public int _lastkeycode = 0;
    public EditTextWrapper _focusededit = null;
    public EditTextWrapper _previousedit = null;
    public String _filtertext = "";
    public List _records = null;
    /**
     * Cursor over tempor that feeds the edit list. _item_rowcontentfiller and _populv_itemclicked
     * position it by list row, so it must come from the query the list was filled from.
     */
    public SQL.CursorWrapper _songcursor = null;
    public SQL.CursorWrapper _editcursor = null;
    public EditTextWrapper _edtnumber = null;
    public EditTextWrapper _edttype = null;
    public EditTextWrapper _edtgenre = null;
    public EditTextWrapper _edtupdate = null;
    public ButtonWrapper _btntc = null;
    /**
     * Six-column list of the songs being edited, placed inside adShown below the header strip.
     */
    public UltimateListViewWrapper _ulv = null;
    public String _songtitle = "";
    public String _songartist = "";
    public String _songtype = "";
    public String _songgenre = "";
    public String _songupdate = "";
    public String _songnumber = "";
    public String _songid = "";
    public String _utiltitle = "";
    public String _utilartist = "";
    public String _typechar = "";
    public String _updatechar = "";
    /**
     * Number of the single song loaded by _loadeditfields; the save treats it as the old number
     * when it moves favourites and the bookmark.
     */
    public int _recordid = 0;
    public LabelWrapper _lblpage3title = null;
    public String _pagetitletext = "";
    public SQL _sql = null;
    public HorizSlaveViewWrapper _horizview = null;
    public int _listwidth = 0;
    /**
     * Swipe direction of the last list swipe, stored by _ulv_swipebegin.
     */
    public int _swipedir = 0;
    public PanelWrapper _pnlheader = null;
    public SpinnerWrapper _spnupdate = null;
    public SpinnerWrapper _spngenre = null;
    public SpinnerWrapper _spntype = null;
    /**
     * The three toggle bitmaps are loaded once in _initialize. Each toggle compares the bitmap it
     * shows against _bmpunchecked to tell its state, so these same objects must keep being reused.
     */
    public CanvasWrapper.BitmapWrapper _bmpunchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpchecked = null;
    public CanvasWrapper.BitmapWrapper _bmpneutral = null;
    public ImageViewWrapper _btnnumber = null;
    public ImageViewWrapper _btntitle = null;
    public ImageViewWrapper _btnartist = null;
    public ImageViewWrapper _btnupdate = null;
    public ImageViewWrapper _btngenre = null;
    public ImageViewWrapper _btntype = null;
    public int _columns = 0;
    /**
     * Panel the size of adShown that stays hidden until _loadeditfields shows it over the list.
     */
    public PanelWrapper _pnlcontent = null;
    public PanelWrapper _pnlad3 = null;
    public PanelWrapper _pnltop = null;
    public boolean _listready = false;
    public int _selectedrow = 0;
    /**
     * Suggestion panel, hidden on a touch, on focus loss, on short input and on an empty result.
     */
    public PanelWrapper _pnltsugg = null;
    public IME _ime = null;
    public EditTextWrapper _edtartist = null;
    public EditTextWrapper _edttitle = null;
    /**
     * Suggestion list for title and artist. Its width and left edge follow the title field, and
     * its top is set just below whichever field is being typed into.
     */
    public UltimateListViewWrapper _ulvt = null;
    public SQL.CursorWrapper _suggestcursor = null;
    public CSBuilder _csbuilder = null;
    public boolean _titleedited = false;
    public boolean _artistedited = false;
    /**
     * Shows INVALID or EXISTS for the typed song number; tapping it explains the verdict.
     */
    public LabelWrapper _lblasinvalidnumber = null;
    public PanelWrapper _pnlfucker = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public notes _notes = null;
    public ut _ut = null;
    public starter _starter = null;
    public appupdate _appupdate = null;
    public dbutils _dbutils = null;
    public mmp _mmp = null;
    public tv _tv = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;
    public supabase_functions _supabase_functions = null;
	/**
	 * Field that last gained focus; suggestions and the T shortcut act on it.
	 */
	public EditTextWrapper _edtsearch = null;
	/**
	 * The _orig values hold the value shared by all rows of tempor when several songs are edited,
	 * and the toggles restore them on unlock. They stay empty for a single song.
	 */
	public String _origtitle = "";
	public String _origtype = "";
	public String _appupdater = "";
	public String _pagekey = "";
	public SQL _database = null;
	public CanvasWrapper.BitmapWrapper _notfounddraw = null;
	public CanvasWrapper.BitmapWrapper _foundbitmap = null;
	public SQL.CursorWrapper _lastsuggestionindex = null;
	public boolean _isediting = false;
/**
 * Root view handed to B4XPage_Created. The layout, the list and the content panel are added to it,
 * and all of them are removed on close.
 */
public B4XViewWrapper contentPanel = null;
public B4XViewWrapper.XUI xui = null;
public boolean pageLoaded = false;
/**
 * Set when a song is removed from the edit list; on close it raises the main page's
 * _pendingupdate.
 */
public boolean dataChanged = false;
public int selectedIndex = 0;
public EditTextWrapper lastFocusedField = null;
/**
 * Field that last lost focus, written by trackFocus and by _edtnumber_focuschanged.
 */
public EditTextWrapper unfocusedField = null;
public String pageKey = "";
/**
 * Numbers of the selected songs. This is the same List object as the main page's _selecteditems,
 * so a removal here shows there too.
 */
public List records = null;
public SQL.CursorWrapper numberCursor = null;
public SQL.CursorWrapper songCursor = null;
public String lastType = "";
public String lastGenre = "";
public String lastTitle = "";
public String lastNumber = "";
public String lastUpdate = "";
public String lastSearch = "";
public String lastPlayed = "";
public String lastTag = "";
public String lastGroup = "";
public String lastArtist = "";
public String lastSort = "";
public int pageIndex = 0;
/**
 * Table of the main page's current page. Suggestions, lookups and the save run against it, while
 * the edit list reads tempor.
 */
public String tableName = "";
/**
 * The main page's SQL connection, assigned in _initialize.
 */
public SQL database = null;
    public String _sortquery = "";
    public String _tablename = "";
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapul = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapfocused = null;
    /**
     * Cursor of the last suggestion query. Its only column is title or solo, and
     * _ulvt_contentfiller and _ulvt_itemclick read it.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _suggestioncursor = null;
    public anywheresoftware.b4a.objects.CSBuilder _highlightbuilder = null;
    /**
     * One-shot flag: the next change to the title text only hides the suggestions. Code sets it
     * before writing the title field, so that the write does not open suggestions.
     */
    public boolean _skipsuggestions = false;
    /**
     * One-shot flag for the artist field, with the same role that _skipsuggestions has for the
     * title.
     */
    public boolean _clearingartist = false;
    /**
     * Query for the edit list. _setuppage sets it to title order, a header tap changes the sort
     * column, and _loadeditfields runs it.
     */
    public String _listquery = "";
    public List _selectedsongs = null;
    /**
     * Scratch cursor reused for song lookups and for the DISTINCT queries on tempor.
     */
    public SQL.CursorWrapper _curtemp = null;
    public SQL.CursorWrapper _curlist = null;
    public String _origartist = "";
    public String _origgenre = "";
    public String _origupdate = "";
    public String _newnumber = "";
    public String _newtitle = "";
    public String _newartist = "";
    public String _newtype = "";
    public String _newgenre = "";
    public String _newupdate = "";
    public HorizSlaveViewWrapper _hsv = null;
    /**
     * Bitmap shown on toggles that cannot be used: for a single song, or for a "user content"
     * release.
     */
    public CanvasWrapper.BitmapWrapper _bmpdisabled = null;
    public boolean closePending = false;
    public boolean titlePending = false;
    public boolean artistPending = false;
	public String lastExtra = "";
	/**
	 * Horizontal scroll view that holds the header strip and the edit list; it is as wide as the
	 * six columns together.
	 */
	public HorizSlaveViewWrapper adShown = null;
	/**
	 * Scroll offset of adShown, taken when a list swipe begins.
	 */
	public int scrollPosition = 0;
	/**
	 * Strip of six header column panels placed at the top of adShown.
	 */
	public PanelWrapper containerPanel = null;
	public PanelWrapper appUpdater = null;
	public boolean isClosed = false;
	/**
	 * The original values are the field texts right after loading, and stay empty for disabled
	 * fields. The save writes only fields whose trimmed text differs from these.
	 */
	public String originalNumber = "";
	public String originalTitle = "";
	public String originalArtist = "";
	public String originalType = "";
	public String originalGenre = "";
	public String originalUpdate = "";
	public boolean numberLocked = false;
	public boolean titleLocked = false;
	public main mainRef = null;
	public ut textHelpers = null;
	public b4xpages pagesRef = null;

    /**
     * Creates this instance's BA on the first call and runs class_globals, which resets the view
     * and state fields. _initialize calls it before loading the bitmaps so they are not
     * overwritten.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "app.lcs.megabook.b4xpage3");
            // Only the first instance loads the method map; later instances reuse the static copy.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpage3.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Moves the main page's ad view into this page's ad panel, then resumes or reloads it.
    public String _showad() throws Exception {
        // Skipped while main._isbusy is set, in which case _setuppage has hidden the ad panel.
        if (!main._isbusy) {
            // The ad view belongs to the main page. It is detached first, because an Android view
            // can have only one parent, and is then added at the top left of _pnlad3 at the size
            // stored in the main page's _adsize map.
            b4xpages._mainpage(ba)._adview.RemoveView();
            _pnlad3.AddView(b4xpages._mainpage(ba)._adview
                    .getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                    (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize
                    .Get("width")),
                    (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize
                    .Get("height")));
            b4xpages._mainpage(ba)._adview.setVisible(true);
            // An _adstate of 0 resumes the existing ad; any other value loads a new one.
            if (b4xpages._mainpage(ba)._adstate == 0) {
                b4xpages._mainpage(ba)._adview.Resume();
            } else {
                b4xpages._mainpage(ba)._adview.LoadAd();
            }
        }
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        new JavaObject();
        // Applies the orientation stored in main._orientation on every appear, by calling
        // setRequestedOrientation on the context.
        _getcontext().RunMethod("setRequestedOrientation", new Object[]{main._orientation});
        Common.LogImpl("678708739", "B4XPage_Appear", 0);
        // The flag is cleared first so one request gives one rebuild; this branch does not call
        // _showad until the page is rebuilt.
        if (_reloadonappear) {
            _reloadonappear = false;
            _setuppage();
            _showad();
        } else {
            _showad();
        }
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The close resumable sub never waits, so it runs to its end inside this resume call, and
        // the returned wrapper carries its true result.
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
        Common.LogImpl("678512129", "B4XPage_Created", 0);
        // contentPanel must be set before _setuppage runs, because the layout is loaded into it.
        contentPanel = wrapper;
        _setuppage();
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        Common.LogImpl("678774273", "Page3 B4XPage_Disappear", 0);
        // Pauses the shared ad view when the page leaves, except while main._isbusy is set.
        if (!main._isbusy) {
            b4xpages._mainpage(ba)._adview.Pause();
        }
        return "";
    }

    // Shortcuts while the left Ctrl key (113) was the previous key: 36 = H, 42 = N, 48 = T.
    public boolean _b4xpage_keypress(int i) throws Exception {
        // Only the key pressed right after code 113 is checked. For example, 113 followed by 42
        // saves, while 42 on its own just becomes the new previous key.
        if (_lastkeycode == 113) {
            if (i != 36) {
                if (i != 42) {
                    // The title-case shortcut runs only when the focused field is the title or the
                    // artist.
                    if (i == 48 && _edtsearch.IsInitialized()
                            && (_edtsearch.equals(_edttitle)
                            || _edtsearch.equals(_edtartist))) {
                        _btntc_click();
                    }
                } else {
                    _btneditsongsave_click();
                }
            } else {
                _showhelp();
            }
        }
        // Every key, shortcut or not, becomes the previous key, and the method always answers
        // false.
        _lastkeycode = i;
        return false;
    }

    public String _btnartist_click() throws Exception {
        // Marks the artist as touched, then flips the toggle. If the unchecked bitmap is shown,
        // the toggle becomes checked, the field opens and _origartist is restored; otherwise the
        // field locks and shows "(unaltered)".
        _artistedited = true;
        if (_btnartist.getBitmap()
                .equals((Bitmap) _bmpunchecked.getObject())) {
            _btnartist.setBitmap(_bmpchecked.getObject());
            _edtartist.setEnabled(true);
            _edtartist.setText(BA.ObjectToCharSequence(_origartist));
        } else {
            _btnartist.setBitmap(_bmpunchecked.getObject());
            _edtartist.setEnabled(false);
            _edtartist.setText(BA.ObjectToCharSequence("(unaltered)"));
        }
        return "";
    }

    public String _btneditsongcancel_click() throws Exception {
        // Leaves the page the same way a close request does, without saving; the wrapper it
        // returns is not used.
        _b4xpage_closerequest();
        return "";
    }

    public void _btneditsongsave_click() throws Exception {
        // Starts the save state machine. Control returns here at its first dialog or wait.
        new ResumableSub_btnEditSongSave_Click(this).resume(ba, null);
    }

    public String _btngenre_click() throws Exception {
        // Same toggle as for the title, but it also enables or disables the category spinner, so a
        // spinner pick cannot refill a locked field.
        if (_btngenre.getBitmap()
                .equals((Bitmap) _bmpunchecked.getObject())) {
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
        return "";
    }
    // Title-cases the search text and lists matching titles or artists below the active field.
    public String  _btntc_click() throws Exception{
        // Title casing rewrites the field, which fires its text-changed handler before the
        // suggestions are rebuilt below.
        _edtsearch.setText(BA.ObjectToCharSequence(ut._totitlecase(ba,_edtsearch.getText())));
        _edtsearch.setSelectionStart(_edtsearch.getText().length());
        // The suggestions are hidden first, so each early return below leaves none showing.
        _pnltsugg.setVisible(false);
        final String _q2 = _edtsearch.getText().trim();
        // With fewer than two trimmed characters, such as "a", nothing is queried.
        if (_q2.length()<2) { 
        if (true) return "";};
        // The showSuggestions preference counts as true when it was never stored.
        if (main._prefsstore._getdefault("showSuggestions",true).equals(false)) return "";
        // The result is 0 for the title field, 1 for the artist field and -1 for any other field,
        // such as the number field, which matches no case and gets no suggestions.
        final int switchVar1 = BA.switchObjectToInt(_edtsearch,_edttitle,_edtartist);
        switch (switchVar1) {
            case 0: {
                _ulvt.ClearContent(ba);
                // For "lo" the patterns are "%lo%", which matches anywhere, and "lo%", which is
                // used for sorting. "Love Song" ranks before "Hello" because it starts with the
                // text; the rest follow alphabetically, ignoring case.
                _suggestioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT(title) FROM "+tableName+" WHERE title LIKE ? ORDER BY CASE WHEN LOWER(title) LIKE ? THEN 0 ELSE 1 END, LOWER(title)",new String[]{"%"+_q2+"%",_q2+"%"})));
                // One "XXT" row is added per result. The rows read their text from
                // _suggestioncursor as they are drawn, so the cursor must stay open while the list
                // is shown.
                _ulvt.BulkAddItems(_suggestioncursor.getRowCount(),"XXT",(Object)(0));
                final int _suggcount = _suggestioncursor.getRowCount();
                if (_suggcount==0) { 
                _pnltsugg.setVisible(false);
                }else {
                _pnltsugg.setVisible(true);
                // The tops of the enclosing panels and of the field are added together to place
                // the list just below the title field.
                _ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
                // at most seven rows are shown
                final int _rows = _suggcount<=7 ? _suggcount : 7;
                // Each row is 50dip high, so 12 matches give 7 rows, or 350dip converted to
                // pixels.
                _ulvt.setHeight((int) (_rows*Common.DipToCurrent((int) (50))));
                };
                break; }
            case 1: {
                _ulvt.ClearContent(ba);
                // Same query on the solo column, for the artist field.
                _suggestioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT(solo) FROM "+tableName+" WHERE solo LIKE ? ORDER BY CASE WHEN LOWER(solo) LIKE ? THEN 0 ELSE 1 END, LOWER(solo)",new String[]{"%"+_q2+"%",_q2+"%"})));
                _ulvt.BulkAddItems(_suggestioncursor.getRowCount(),"XXT",(Object)(0));
                final int _suggcount = _suggestioncursor.getRowCount();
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
        // The flag makes the title change below hide the suggestions instead of opening them.
        _skipsuggestions = true;
        // Which bitmap object is shown records whether the field is unlocked. Unlocking restores
        // the original value, and locking shows "(unaltered)".
        if (_btntitle.getBitmap().equals((Bitmap)(_bmpunchecked.getObject()))) { 
        _btntitle.setBitmap((Bitmap)(_bmpchecked.getObject()));
        _edttitle.setEnabled(true);
        _edttitle.setText(BA.ObjectToCharSequence(_origtitle));
        }else {
        _btntitle.setBitmap((Bitmap)(_bmpunchecked.getObject()));
        _edttitle.setEnabled(false);
        _edttitle.setText(BA.ObjectToCharSequence("(unaltered)"));
        };
        return "";
    }
    public String  _btntype_click() throws Exception{
        // The type toggle enables or disables the type spinner together with the field.
        if (_btntype.getBitmap().equals((Bitmap)(_bmpunchecked.getObject()))) { 
        _btntype.setBitmap((Bitmap)(_bmpchecked.getObject()));
        _edttype.setEnabled(true);
        _edttype.setText(BA.ObjectToCharSequence(_origtype));
        _spntype.setEnabled(true);
        }else {
        _btntype.setBitmap((Bitmap)(_bmpunchecked.getObject()));
        _edttype.setEnabled(false);
        _edttype.setText(BA.ObjectToCharSequence("(unaltered)"));
        _spntype.setEnabled(false);
        };
        return "";
    }
    public String  _btnupdate_click() throws Exception{
        // The release toggle switches the release spinner together with the field.
        if (_btnupdate.getBitmap().equals((Bitmap)(_bmpunchecked.getObject()))) { 
        _btnupdate.setBitmap((Bitmap)(_bmpchecked.getObject()));
        _edtupdate.setEnabled(true);
        _edtupdate.setText(BA.ObjectToCharSequence(_origupdate));
        _spnupdate.setEnabled(true);
        }else {
        _btnupdate.setBitmap((Bitmap)(_bmpunchecked.getObject()));
        _edtupdate.setEnabled(false);
        _edtupdate.setText(BA.ObjectToCharSequence("(unaltered)"));
        _spnupdate.setEnabled(false);
        };
        return "";
    }

public String _class_globals() throws Exception{
// Runs from innerInitialize for each new instance. It replaces the view and cursor fields with
// new, uninitialized wrappers, and the views are bound when _setuppage loads the layout.
contentPanel = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
pageLoaded = false;
dataChanged = false;
selectedIndex = 0;
_edtsearch = new EditTextWrapper();
unfocusedField = new EditTextWrapper();
pageKey = "";
records = new List();
numberCursor = new SQL.CursorWrapper();
songCursor = new SQL.CursorWrapper();
_edtnumber = new EditTextWrapper();
_edttype = new EditTextWrapper();
_edtgenre = new EditTextWrapper();
_edtupdate = new EditTextWrapper();
_btntc = new ButtonWrapper();
lastFocusedField = new EditTextWrapper();
_ulv = new UltimateListViewWrapper();
lastType = "";
lastGenre = "";
lastTitle = "";
lastNumber = "";
lastUpdate = "";
lastSearch = "";
lastPlayed = "";
lastTag = "";
lastGroup = "";
lastArtist = "";
lastSort = "";
_recordid = 0;
_lblpage3title = new LabelWrapper();
tableName = "";
database = new SQL();
adShown = new HorizSlaveViewWrapper();
scrollPosition = 0;
_swipedir = 0;
containerPanel = new PanelWrapper();
_spnupdate = new SpinnerWrapper();
_spngenre = new SpinnerWrapper();
_spntype = new SpinnerWrapper();
// These bitmap wrappers are replaced by the asset images in _initialize, which is why the bitmaps
// load after innerInitialize.
_bmpunchecked = new CanvasWrapper.BitmapWrapper();
_bmpchecked = new CanvasWrapper.BitmapWrapper();
_bmpdisabled = new CanvasWrapper.BitmapWrapper();
_btnnumber = new ImageViewWrapper();
_btntitle = new ImageViewWrapper();
_btnartist = new ImageViewWrapper();
_btnupdate = new ImageViewWrapper();
_btngenre = new ImageViewWrapper();
_btntype = new ImageViewWrapper();
_columns = 0;
_pnlcontent = new PanelWrapper();
_pnlad3 = new PanelWrapper();
_pnltop = new PanelWrapper();
_listready = false;
_selectedrow = 0;
_pnltsugg = new PanelWrapper();
_ime = new IME();
_edtartist = new EditTextWrapper();
_edttitle = new EditTextWrapper();
_ulvt = new UltimateListViewWrapper();
_suggestioncursor = new SQL.CursorWrapper();
_highlightbuilder = new CSBuilder();
_skipsuggestions = false;
_clearingartist = false;
_lblasinvalidnumber = new LabelWrapper();
_pnlfucker = new PanelWrapper();
return "";
}

public String _sanitizetext(EditTextWrapper eft,List list1) throws Exception{
	// Strips every item of the given list from the field text. The write fires the field's
	// text-changed handler, so callers set that field's one-shot flag first.
	eft.setText(BA.ObjectToCharSequence(ut._removelistitems(ba,eft.getText(),list1)));
	// Moves the caret to the end of the new text.
	eft.setSelectionStart(eft.getText().length());
	return "";
}
/**
 * Copies a list with each item turned into a string; for example, [5, "Hello"] becomes ["5",
 * "Hello"]. The save copies its argument list for each record, so items removed or added for one
 * song leave the shared list intact.
 */
public List  copyList(List m) throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
final int size = m.getSize();
for (int _iii = 0; _iii < size; _iii++) {
_lst.Add(BA.ObjectToString(m.Get(_iii)));
}
return _lst;
}
public String  _edtartist_focuschanged(boolean hasFocus) throws Exception{
// On focus, the title-case button appears only when the field has non-blank text. On focus loss,
// the suggestions and the button go away.
if (hasFocus) { 
if (_edtartist.getText().trim().length()>0) { 
_btntc.setVisible(true);}
 }else {
_pnltsugg.setVisible(false);
_btntc.setVisible(false);
 }
// The focus bookkeeping runs on both gain and loss.
trackFocus(_edtartist,hasFocus);
return "";
}
public String  _edtartist_textchanged(String oldText,String newText) throws Exception{
String _tofind = "";
int _c = 0;
 // While _clearingartist is set, this change only hides the suggestions and clears the flag
if (_clearingartist) { 
_pnltsugg.setVisible(false);
_clearingartist = false;
return "";
 }
_tofind = newText.trim();
// The button follows whether the trimmed text is non-empty; for example, "  " hides it.
if (_tofind.length()>0) { 
_btntc.setVisible(true);}
else {
_btntc.setVisible(false);}
if (main._prefsstore._getdefault("showSuggestions",true).equals(false)) { 
return "";
 }
// Two or more trimmed characters open and fill the suggestion list; fewer hide it at the end.
if (_tofind.length()>1) { 
_pnltsugg.setVisible(true);
_ulvt.setTop(_pnltop.getTop()+_pnlfucker.getTop()+_edtartist.getTop()+_edtartist.getHeight());
_ulvt.ClearContent(ba);
 // Matches starting with the typed text are listed first
_suggestioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT DISTINCT(solo) FROM "+tableName+" WHERE solo LIKE ? ORDER BY CASE WHEN LOWER(solo) LIKE ? THEN 0 ELSE 1 END, LOWER(solo)",new String[]{"%"+_tofind+"%",_tofind+"%"}));
_ulvt.BulkAddItems(_suggestioncursor.getRowCount(),"XXT",0);
_c = _suggestioncursor.getRowCount();
if (_c==0) { 
_pnltsugg.setVisible(false);}
else {
_pnltsugg.setVisible(true);
_ulvt.setTop(_pnltop.getTop()+_pnlfucker.getTop()+_edtartist.getTop()+_edtartist.getHeight());
// Caps the visible rows at seven; further results scroll inside the list.
if (_c>7) { 
_c = 7;}
_ulvt.setHeight(_c*Common.DipToCurrent(50));
 }
return "";
 }
_pnltsugg.setVisible(false);
return "";
}
public String  trackFocus(EditTextWrapper e,boolean hasFocus) throws Exception{
// Gaining focus makes e the target field for suggestions and shortcuts; losing it records e as
// unfocusedField.
EditTextWrapper _edt = null;
_edt = new EditTextWrapper();
if (hasFocus) { 
_edtsearch = e;}
else {
unfocusedField = e;}
return "";
}
public String  _edtnumber_focuschanged(boolean hasFocus) throws Exception{
// Same bookkeeping as trackFocus, without the title-case button.
if (hasFocus) { 
_edtsearch = _edtnumber;}
else {
unfocusedField = _edtnumber;}
return "";
}
public String  _edtnumber_textchanged(String oldText,String newText) throws Exception{
// A number is checked only when exactly one song is edited; in bulk mode the field is disabled.
int _n = 0;
SQL.CursorWrapper _cc = null;
if (records.getSize()!=1) { 
return "";}
// The verdict is hidden first, so an empty field shows nothing.
_lblasinvalidnumber.setVisible(false);
if (newText.equals("")) { 
return "";}
// The text is read as a double and truncated, so "12.7" is checked as 12.
// Text that is no number, such as a lone "-" or ".", leaves 0 and shows INVALID.
try {
_n = (int) Double.parseDouble(newText);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
// The accepted range is 1 to 99,999,999. For example, 0, -3 and 100000000 all fall through to
// INVALID below.
if (_n>0 && _n<=99999999) { 
// Keeping the song's own number is not a conflict; for example, typing 42 back when records holds
// 42.
if (_n==(int) BA.ObjectToNumber(records.Get(0))) { 
return "";
 }
_cc = new SQL.CursorWrapper();
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM "+b4xpages._mainpage(ba)._currentpage.TableName+" WHERE number = ?",new String[]{BA.NumberToString(_n)}));
// Any row with that number in the current page's table means the number is taken.
if (_cc.getRowCount()>0) { 
_lblasinvalidnumber.setVisible(true);
_lblasinvalidnumber.setText(BA.ObjectToCharSequence("EXISTS"));
 }
// A free number leaves the label hidden.
return "";
 }
_lblasinvalidnumber.setVisible(true);
_lblasinvalidnumber.setText(BA.ObjectToCharSequence("INVALID"));
return "";
}
public String  _edttitle_focuschanged(boolean hasFocus) throws Exception{
// Same focus handling as the artist field.
if (hasFocus) { 
if (_edttitle.getText().trim().length()>0) { 
_btntc.setVisible(true);}
 }else {
_pnltsugg.setVisible(false);
_btntc.setVisible(false);
 }
trackFocus(_edttitle,hasFocus);
return "";
}
public String _edttitle_textchanged(String _oldtext,String _newtext) throws Exception{
String _searchtext = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _temp = null;
int _rowcount = 0;
int _visiblerows = 0;
// The flag is cleared here, so only the first change after it was set is ignored.
if (_skipsuggestions) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_skipsuggestions = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
_searchtext = _newtext.trim();
if (_searchtext.length()>0) { 
_btntc.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btntc.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (main._prefsstore._getdefault("showSuggestions",(Object)(anywheresoftware.b4a.keywords.Common.True)).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
if (true) return "";
 };
// Same rule as for the artist field: two or more trimmed characters run the query, and fewer hide
// the list.
if (_searchtext.length()>1) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
_ulvt.ClearContent(ba);
// Titles containing the text, those starting with it first
_temp = _suggestioncursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT(title) FROM "+tableName+" WHERE title LIKE ? ORDER BY CASE WHEN LOWER(title) LIKE ? THEN 0 ELSE 1 END, LOWER(title)",new String[]{"%"+_searchtext+"%",_searchtext+"%"}))));
// The row count comes from the same cursor that _suggestioncursor holds, since both names refer to
// it.
_ulvt.BulkAddItems(_temp.getRowCount(),"XXT",(int) (0));
_rowcount = _suggestioncursor.getRowCount();
if (_rowcount==0) { 
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ulvt.setTop((int) (_pnltop.getTop()+_pnlfucker.getTop()+_edttitle.getTop()+_edttitle.getHeight()));
// At most 7 suggestion rows are shown
_visiblerows = _rowcount > 7 ? 7 : _rowcount;
_ulvt.setHeight((int) (_visiblerows*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
 }else {
_pnltsugg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// Removes disallowed characters from the inputs and normalises the song number
public String _sanitizeinputs() throws Exception{
int _number = 0;
// Each one-shot flag is set before its field is rewritten, so the rewrite does not show
// suggestions.
_skipsuggestions = Common.True;
_sanitizetext(_edttitle,main._invalidchars);
_clearingartist = Common.True;
_sanitizetext(_edtartist,main._invalidchars);
_sanitizetext(_edtgenre,main._invalidchars);
// The type field uses its own list of disallowed characters, main._invalidtypechars.
_sanitizetext(_edttype,main._invalidtypechars);
_sanitizetext(_edtupdate,main._invalidchars);
// The number is parsed as a double and truncated. "12.9" becomes 12 and "007" becomes 7; text that
// is no number, such as "(unaltered)" in a bulk edit, becomes 0.
try {
_number = (int) (Double.parseDouble(_edtnumber.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_edtnumber.setText(BA.ObjectToCharSequence("0"));
_number = 0;
 };
// Written back as a whole number, so the field holds no decimals or leading zeros after this.
_edtnumber.setText(BA.ObjectToCharSequence(_number));
_edtnumber.setSelectionStart(_edtnumber.getText().length());
return "";
}
// Anchored adaptive banner size for the full screen width
public Map _getadaptiveadsize() throws Exception{
// Asks the AdSize class, through reflection, for an anchored adaptive banner as wide as the screen
// in dp. That width is the width in pixels divided by the scale; for example, 1080 px at scale 3
// gives 360. The map holds the native size plus its width and height in pixels.
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
JavaObject _adsizeclass = new JavaObject();
double _width = Common.PerXToCurrent(100.0F, ba);
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
JavaObject _adsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{_ctxt.getObject(), (int) (_width / _scale)}));
return Common.createMap(new Object[]{"native", _adsize.getObject(), "width", _adsize.RunMethod("getWidthInPixels", new Object[]{_ctxt.getObject()}), "height", _adsize.RunMethod("getHeightInPixels", new Object[]{_ctxt.getObject()})});
}
public JavaObject _getcontext() throws Exception{
// Wraps the context of this page's BA so that its methods can be called by name.
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
return _ctxt;
}
public main._songtype _loadsong(int _number) throws Exception{
main._songtype _songvalues = null;
_songvalues = new main._songtype();
// Looks up rows with this number in the current table, binding the number as text; only the row at
// position 0 is read.
_curtemp = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT * FROM "+tableName+" WHERE number = ?",new String[]{BA.NumberToString(_number)}))));
// Not found: the uninitialized song is returned
if (_curtemp.getRowCount()==0) { 
if (true) return _songvalues;};
// Field mapping: Typ comes from type, Genre from category and Update from release.
_songvalues.Initialize();
_curtemp.setPosition((int) (0));
_songvalues.Number = _number;
_songvalues.Title = _curtemp.GetString("title");
_songvalues.Artist = _curtemp.GetString("artist");
_songvalues.Typ = _curtemp.GetString("type");
_songvalues.Genre = _curtemp.GetString("category");
_songvalues.Update = _curtemp.GetString("release");
return _songvalues;
}
public String _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cvs = null;
String _collabel = "";
_cvs = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped header label is read through Sender. Its lower-cased text is used as the sort column,
// so TITLE gives "ORDER BY title"; the six header texts match tempor's column names.
_cvs.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_collabel = _cvs.getText().toLowerCase();
if (_collabel.equals("release")) { 
_collabel = "release";};
if (_collabel.equals("category")) { 
_collabel = "category";};
_listquery = "SELECT * FROM tempor ORDER BY "+_collabel;
anywheresoftware.b4a.keywords.Common.LogImpl("680674822",_collabel,0);
// The rows stay the same and the cells are reread from the new cursor on refresh, so only the
// order changes.
_songcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery(_listquery))));
_ulv.RefreshContent();
return "";
}
public String _initialize(anywheresoftware.b4a.BA ba) throws Exception{
// innerInitialize must run first, because it resets the bitmap fields that are loaded below.
innerInitialize(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("678446593","Page3 Initialize",0);
_bmpunchecked = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguul.png");
_bmpchecked = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguun.png");
_bmpdisabled = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imguuX.png");
// The page shares the main page's SQL connection.
database = b4xpages._mainpage(this.ba)._sql;
return "";
}
public String _item_rowcontentfiller(long _position,String _title,anywheresoftware.b4a.objects.PanelWrapper _item,byte _rowsubview,int _buttonid) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tempar = null;
_tempar = new anywheresoftware.b4a.objects.LabelWrapper();
// Every cell uses the "itemed" layout, whose first view is the label written here.
_tempar.setObject((android.widget.TextView)(_item.GetView((int) (0)).getObject()));
// The cursor row equals the list position, because one item was added per cursor row.
_songcursor.setPosition((int) (_position));
// The sub-view index is the column: 0 number, 1 title, 2 artist, 3 category, 4 type, 5 release,
// the same order as the header strip.
switch (BA.switchObjectToInt(_rowsubview,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5))) {
case 0: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetInt("number")));
 break; }
case 1: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("title")));
 break; }
case 2: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("artist")));
 break; }
case 3: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("category")));
 break; }
case 4: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("type")));
 break; }
case 5: {
_tempar.setText(BA.ObjectToCharSequence(_songcursor.GetString("release")));
 break; }
}
;
return "";
}
public String _item_rowlayoutcreator(String _myobject,anywheresoftware.b4a.objects.PanelWrapper _item,byte _rowsubview) throws Exception{
_item.LoadLayout("itemed",ba);
return "";
}
public String _lblasinvalidnumber_click() throws Exception{
double _test = 0d;
int _number = 0;
String _title = "";
String _artist = "";
String _category = "";
String _type = "";
String _release = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_test = 0;
try {
// Text that is not a number, like "(unaltered)", is only logged.
_test = (double)(Double.parseDouble(_edtnumber.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("681788933",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) return "";
 };
// The field is normalised to a whole number, for example "12.5" becomes "12", which also reruns
// the number check.
_edtnumber.setText(BA.ObjectToCharSequence((int) (_test)));
_edtnumber.setSelectionStart(_edtnumber.getText().length());
// INVALID explains the range. Any other label text, EXISTS, goes on to show the song that holds
// the number.
if (_lblasinvalidnumber.getText().toLowerCase().equals("invalid")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Valid number is 1 to 99,999,999"),BA.ObjectToCharSequence(" "),ba);
if (true) return "";
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks the song up by the normalised text in the current page's table and reads its first row.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT * FROM '"+b4xpages._mainpage(ba)._currentpage.TableName+"' WHERE number = ?",new String[]{_edtnumber.getText()}))));
_cur.setPosition((int) (0));
_number = _cur.GetInt("number");
_title = _cur.GetString("title");
_artist = _cur.GetString("artist");
_category = _cur.GetString("category");
_type = _cur.GetString("type");
_release = _cur.GetString("release");
// Each caption goes in a monospace span that Pop closes before its value, so the padded captions
// line up while the values use the normal font.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_highlightbuilder.Initialize().Append(BA.ObjectToCharSequence((" "+"\n").toString())).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("NUMBER  : ")).Pop().Append(BA.ObjectToCharSequence((BA.NumberToString(_number)+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("TITLE   : ")).Pop().Append(BA.ObjectToCharSequence((_title+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("ARTIST  : ")).Pop().Append(BA.ObjectToCharSequence((_artist+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("CATEGORY: ")).Pop().Append(BA.ObjectToCharSequence((_category+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("TYPE    : ")).Pop().Append(BA.ObjectToCharSequence((_type+"\n"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE).Append(BA.ObjectToCharSequence("RELEASE : ")).Pop().Append(BA.ObjectToCharSequence((_release+"\n"))).PopAll().getObject()),BA.ObjectToCharSequence("Song exists!"),ba);
return "";
}
public String _lbledtartist_click() throws Exception{
// Passes the tap on to the main page's handler of the same name.
b4xpages._mainpage(ba)._lbledtartist_click();
return "";
}
public String _lbltypeinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(("The following characters cannot be used for song type:"+"\n"+"\n"
+"; : ? | / \\ ! $ # * \"")),BA.ObjectToCharSequence(""),ba);
return "";
}

    /**
     * Fills the edit fields for the selected songs. With one song its values are shown;
     * with several, a field is only editable when all selected songs share the same value.
     */
    public String _loadeditfields() throws Exception {
        // The shared values are cleared first, so a field with no common value has nothing to
        // restore on unlock.
        _origtitle = "";
        _origartist = "";
        _origtype = "";
        _origgenre = "";
        _origupdate = "";
        _btntc.setVisible(false);
        if (records.getSize() == 1) {
            _lblpage3title.setText(BA.ObjectToCharSequence("Edit song"));
            // With a single song every field is edited directly, so the toggles are disabled and
            // show the disabled bitmap.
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
            // Loads the one selected song from the current table, using its number in records.
            main._songtype song = _loadsong((int) BA.ObjectToNumber(records.Get(0)));
            _recordid = song.Number;
            _edtnumber.setText(BA.ObjectToCharSequence(Integer.valueOf(song.Number)));
            // Both one-shot flags are set so that filling the title and artist opens no
            // suggestions.
            _skipsuggestions = true;
            _clearingartist = true;
            _edttitle.setText(BA.ObjectToCharSequence(song.Title));
            _edtartist.setText(BA.ObjectToCharSequence(song.Artist));
            _edttype.setText(BA.ObjectToCharSequence(song.Typ));
            _edtgenre.setText(BA.ObjectToCharSequence(song.Genre));
            // A release of "user content" locks the release field and its spinner, showing that
            // text.
            if (song.Update.equals("user content")) {
                _edtupdate.setEnabled(false);
                _spnupdate.setEnabled(false);
                _edtupdate.setText(BA.ObjectToCharSequence(song.Update));
            } else {
                _edtupdate.setText(BA.ObjectToCharSequence(song.Update));
                _spnupdate.setEnabled(true);
            }
            // When that main-page value is 1, _pnlcontent is laid over the same area as adShown
            // and shown, which covers the list.
            if (b4xpages._mainpage(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 == 1) {
                _pnlcontent.SetLayout(0,
                        adShown.getTop(),
                        Common.PerXToCurrent(100.0F, ba),
                        adShown.getHeight());
                _pnlcontent.setVisible(true);
            }
        } else {
            _lblpage3title.setText(BA.ObjectToCharSequence("Edit "
                    + BA.NumberToString(records.getSize())
                    + " songs"));
            _btnnumber.setEnabled(false);
            _edtnumber.setEnabled(false);
            // The number cannot be set for several songs at once.
            _edtnumber.setText(BA.ObjectToCharSequence("(unaltered)"));
            // The single-song path disables these toggles, so they are enabled again here.
            _btntitle.setEnabled(true);
            _btnartist.setEnabled(true);
            _btntype.setEnabled(true);
            _btngenre.setEnabled(true);
            (_curtemp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    database.ExecQuery("SELECT DISTINCT title FROM tempor")))
                    .setPosition(0);
            _skipsuggestions = true;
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
                    database.ExecQuery("SELECT DISTINCT artist FROM tempor")))
                    .setPosition(0);
            // The flag keeps the artist write below from opening suggestions.
            _clearingartist = true;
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
                    database.ExecQuery("SELECT DISTINCT type FROM tempor")))
                    .setPosition(0);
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
                    database.ExecQuery("SELECT DISTINCT category FROM tempor")))
                    .setPosition(0);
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
                    database.ExecQuery("SELECT DISTINCT release FROM tempor")))
                    .setPosition(0);
            Common.LogImpl("678970989",
                    "CurTemp.RowCount: "
                    + BA.NumberToString(_curtemp.getRowCount()),
                    0);
            if (_curtemp.getRowCount() == 1) {
                _origupdate = _curtemp.GetString("release");
                _btnupdate.setBitmap(_bmpchecked.getObject());
                // The release toggle is enabled only in bulk mode, and is disabled again for user
                // content.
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
        // Captured after every field has been written, from enabled fields only, and reset on each
        // load.
        originalNumber = "";
        originalTitle = "";
        originalArtist = "";
        originalType = "";
        originalGenre = "";
        originalUpdate = "";
        if (_edtnumber.getEnabled()) {
            originalNumber = _edtnumber.getText();
        }
        if (_edttitle.getEnabled()) {
            originalTitle = _edttitle.getText();
        }
        if (_edtartist.getEnabled()) {
            originalArtist = _edtartist.getText();
        }
        if (_edttype.getEnabled()) {
            originalType = _edttype.getText();
        }
        if (_edtgenre.getEnabled()) {
            originalGenre = _edtgenre.getText();
        }
        if (_edtupdate.getEnabled()) {
            originalUpdate = _edtupdate.getText();
        }
        // _listquery must be set before this call. Its cursor is kept in _songcursor, and the list
        // gets one "Item" entry per row.
        _songcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(_listquery));
        _ulv.BulkAddItems(_songcursor.getRowCount(), "Item", 0);
        return "";
    }

    // Fills the spinners with the named entries that have a search keyword.
    public String  _fillspinners() throws Exception{
        main._songtypetype _t = null;
        int _i = 0;
        main._genretype _g = null;
        int _j = 0;
        main._upgradetype _u = null;
        int _k = 0;
        // Each spinner is cleared before filling, so a rebuild does not duplicate entries.
        _spntype.Clear();
        _i = 0;
        int step2 = 1;
        int limit2 = (int) (b4xpages._mainpage(ba)._songtypes.getSize()-1);
        _i = 0 ;
        for (;_i <= limit2 ;_i = _i + step2 ) {
            _t = (main._songtypetype)(b4xpages._mainpage(ba)._songtypes.Get(_i));
            // The "All types" entry, and entries without a keyword, are left out of the type
            // spinner.
            if ((_t.Name.equals("All types") == false && _t.Keyword.equals("") == false)) { 
                _spntype.Add(_t.Name);
                 };
        }
;
        _spngenre.Clear();
        _j = 0;
        int step8 = 1;
        int limit8 = (int) (b4xpages._mainpage(ba)._genres.getSize()-1);
        _j = 0 ;
        for (;_j <= limit8 ;_j = _j + step8 ) {
            _g = (main._genretype)(b4xpages._mainpage(ba)._genres.Get(_j));
            // Categories without a keyword are left out; an empty source list leaves the spinner
            // empty.
            if ((_g.Keyword.equals("") == false)) { 
                _spngenre.Add(_g.Name);
                 };
        }
;
        _spnupdate.Clear();
        _k = 0;
        int step14 = 1;
        int limit14 = (int) (b4xpages._mainpage(ba)._upgrades.getSize()-1);
        _k = 0 ;
        for (;_k <= limit14 ;_k = _k + step14 ) {
            _u = (main._upgradetype)(b4xpages._mainpage(ba)._upgrades.Get(_k));
            if ((_u.Keyword.equals("") == false)) { 
                _spnupdate.Add(_u.Name);
                 };
        }
;
        return "";
    }
    public String  _pnltsugg_touch(int Action,float X,float Y) throws Exception{
        // Any touch on the suggestion panel hides it.
        _pnltsugg.setVisible(false);
        return "";
    }
    public String  _populv_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper Item) throws Exception{
int _selid = 0;
        // The menu item id is the cursor row of the song it belongs to.
        _songcursor.setPosition(Item.getId());
_selid = _songcursor.GetInt("number");
// These titles must match the ones added in _ulv_celllongclick.
switch (BA.switchObjectToInt(Item.getTitle(),"Remove this song","Use this title","Use this artist","Use this song type","Use this category","Use this release")){
case 0: {
// Removing a song deletes it from tempor and from records, updates the main page's selected count,
// and reloads the fields. The remaining songs may now share values: removing the only song with a
// different artist, for example, unlocks the artist field.
database.ExecNonQuery2("DELETE FROM tempor WHERE number = ?",Common.ArrayToList(new Object[]{(Object)(_selid)}));
// records is the same List as the main page's selection, so the song is deselected there too.
records.RemoveAt(records.IndexOf((Object)(_selid)));
dataChanged = true;
b4xpages._mainpage(ba)._lblselectedcount.setText(BA.ObjectToCharSequence(records.getSize()));
// The list is emptied here because _loadeditfields adds the rows again.
_ulv.ClearContent(ba);
_loadeditfields();
 break; }
case 1: {
// The one-shot flags keep these writes from opening suggestions.
_skipsuggestions = true;
_edttitle.setText(BA.ObjectToCharSequence(_songcursor.GetString("title")));
 break; }
case 2: {
_clearingartist = true;
_edtartist.setText(BA.ObjectToCharSequence(_songcursor.GetString("artist")));
 break; }
case 3: {
// Writes to type, category and release need no flag, because those fields have no suggestions.
_edttype.setText(BA.ObjectToCharSequence(_songcursor.GetString("type")));
 break; }
case 4: {
_edtgenre.setText(BA.ObjectToCharSequence(_songcursor.GetString("category")));
 break; }
case 5: {
_edtupdate.setText(BA.ObjectToCharSequence(_songcursor.GetString("release")));
 break; }
}
;
        return "";
    }

	public String _setuppage() throws Exception{
		// Six columns: number, title, artist, category, type, release.
		_columns = (int) (6);
		dataChanged = false;
		// tableName is the source table that both INSERT statements read from.
		tableName = b4xpages._mainpage(ba).
		_currentpage.TableName;
		contentPanel.LoadLayout("laypage3",ba);
		initViews();
		// Suggestion rows are 50dip high and use the ulvT handlers.
		_ulvt.AddLayout("XXT","ulvT_LayoutCreator","ulvT_ContentFiller",
		Common.DipToCurrent((int) (50)),true);
		_fillspinners();
		//Column widths in dip, converted to the current resolution
		final int[] ColDefs = new int[]{Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (220)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100))}; 
		// The column widths add up to 80+220+150+80+100+100 = 730dip, which is the scrolling width
		// of adShown.
		int totalWidth = 0;
		for (int i = 0;i<=5;i++){
			totalWidth += ColDefs[i];
		};
		adShown.Initialize(ba,totalWidth);
		// The top panel ends 2dip below the release toggle, and the list area starts 10dip below
		// the panel.
		_pnltop.setHeight((int) (_btnupdate.getTop()+_btnupdate.getHeight())+Common.DipToCurrent(2));
		int top = _pnltop.getTop()+_pnltop.getHeight()+Common.DipToCurrent(10);
		// While main._isbusy is set, the top panel moves to 0, the list area starts right under it
		// and the ad panel is hidden.
		if (main._isbusy) {
			_pnltop.setTop((int) (0));
			top = _pnltop.getHeight()+Common.DipToCurrent(10);
			adShown.setHeight((int) (adShown.getHeight()+_pnlad3.getHeight()));
			_pnlad3.setVisible(false);
		}
		// adShown spans the full width and ends 70dip above the bottom. On a 2000 px screen with
		// its top at 600 px and a scale of 3, its height is 2000 - 600 - 210 = 1190 px.
		contentPanel.AddView((android.view.View)(adShown.getObject()),(int) (0),top,
		Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba)-top-Common.DipToCurrent(70));
		adShown.setColor(Common.Colors.RGB((int) (17),(int) (17),(int) (17)));
		_pnlcontent.Initialize(ba,"pnlEmpty");
		// _pnlcontent covers exactly the same area as adShown and starts hidden.
		contentPanel.AddView((android.view.View)(_pnlcontent.getObject()),(int) (0),adShown.getTop(),
		Common.PerXToCurrent((float) (100),ba),(int) (adShown.getHeight()));
		_pnlcontent.setColor(Common.Colors.RGB((int) (24),(int) (24),(int) (24)));
		_pnlcontent.setVisible(false);
		// If the view rejects the call, the page carries on and only logs the failure.
		try {
			JavaObject jo = new JavaObject();
			jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(adShown.getObject())));
			//2 = OVER_SCROLL_NEVER
			jo.RunMethod("setOverScrollMode",new Object[]{(Object)(2)});
		} catch (Exception e1) {
			ba.setLastException(e1);Common.LogImpl("678905388","Cannot disable the over-scroll",0);
		}
		
		// All six header labels raise "Header" events, so a tap on any of them sorts the list
		// through _header_click.
		LabelWrapper titleLabel = new LabelWrapper();
		LabelWrapper artistLabel = new LabelWrapper();
		LabelWrapper genreLabel = new LabelWrapper();
		LabelWrapper typeLabel = new LabelWrapper();
		LabelWrapper yearLabel = new LabelWrapper();
		LabelWrapper idLabel = new LabelWrapper();
		
		containerPanel.Initialize(ba,"");
		
		PanelWrapper[] ColumnPanels = new PanelWrapper[_columns];
		for( int i = 0; i<ColumnPanels.length; i++ ) 
			ColumnPanels[i] = new PanelWrapper(); 
		
		//The header columns are created and placed side by side in containerPanel,
		//spaced by the widths in ColDefs
		int 	Skip = 0;
		for (int col = 0;col<=_columns-1;col++){ColumnPanels[col].Initialize(ba,"");
		switch(BA.switchObjectToInt(col,0,1,2,3,4,5)) {
		case 0: idLabel.Initialize(ba,"Header");
			idLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(idLabel.getObject()),(int) (0),0,ColDefs[0],Common.DipToCurrent((int) (20)));
			idLabel.setText(BA.ObjectToCharSequence("NUMBER"));
			 
			break;
		case 1: titleLabel.Initialize(ba,"Header");
			titleLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(titleLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			titleLabel.setText(BA.ObjectToCharSequence("TITLE"));
			 
			break;
		case 2: artistLabel.Initialize(ba,"Header");
			artistLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(artistLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			artistLabel.setText(BA.ObjectToCharSequence("ARTIST"));
			 
			break;
		case 3: genreLabel.Initialize(ba,"Header");
			genreLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(genreLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			genreLabel.setText(BA.ObjectToCharSequence("CATEGORY"));
			 
			break;
		case 4: typeLabel.Initialize(ba,"Header");
			typeLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(typeLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			typeLabel.setText(BA.ObjectToCharSequence("TYPE"));
			 
			break;
		case 5: yearLabel.Initialize(ba,"Header");
			yearLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(yearLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			yearLabel.setText(BA.ObjectToCharSequence("RELEASE"));
			 
			break;
		}
		// Each column panel is placed at the running offset Skip, with its width from ColDefs.
		;containerPanel.AddView((android.view.View)(ColumnPanels[col].getObject()),Skip,(int) (0),ColDefs[col],(int) (-1));
		
		// Skip advances by each panel's width: 0, then 80dip, then 300dip, then 450dip, and so on.
		Skip += ColumnPanels[col].getWidth();
		}
		// The header strip is 20dip high, at the top of adShown's panel.
		adShown.getPanel().AddView((android.view.View)(containerPanel.getObject()),(int) (0),0,
		totalWidth,Common.DipToCurrent((int) (20)));
		
		// The event prefix "ULV" routes list events to the _ulv_ handlers here.
		_ulv.Initialize(ba,(byte) (0),(int) (0),"","ULV");
		_ulv.SetStyle(ba,(byte) (2));
		_ulv.setColor(0xff000000);
		//Highlight of a pressed item
		ColorDrawable SetDrawable = new ColorDrawable();
		SetDrawable.Initialize(0xffff5000,(int) (0));
		_ulv.setPressedDrawable(SetDrawable.getObject());
		_ulv.FastScroller(true);
		
		//Row layout with one cell per column
		_ulv.AddRowLayout("Item","Item_RowLayoutCreator","Item_RowContentFiller"
		,Common.DipToCurrent((int) (50)),(byte) (_columns),new int[]{ColDefs[0],ColDefs[1],ColDefs[2],ColDefs[3],ColDefs[4],ColDefs[5]},(int)(0),(int)(0), true);
    	_ulv.setSwipeMode((byte) (4));
    	// The list sits right under the header strip and fills the rest of adShown's height.
    	adShown.getPanel().AddView((android.view.View)(_ulv.getObject()),(int) (0),
    	(int) (containerPanel.getHeight()),totalWidth,
    	(int) (adShown.getHeight()-idLabel.getHeight()));
		// records is the main page's selection list itself, not a copy.
		records = b4xpages._mainpage(ba)._selecteditems;
		// More than 1000 selected songs are only logged; all of them are still processed.
		if (records.getSize()>1000) 
		Common.LogImpl("678905452","xxxxxxxxxxxxxxxxxxxxxxxxxxxx    MAX is 1000",0);
		//The numbers are copied into the temporary table in batches of at most 500
		int _count2;
		// The first batch holds at most 500 numbers.
		if (records.getSize()<501) 
			{_count2 = records.getSize();
		} else {
			_count2 = 500;
		};
		String sqlSkip = "";
		// Builds "OR number = 5 OR number = 9 ", and dropping the first three characters leaves
		// "number = 5 OR number = 9 ". At least one record is needed, because an empty string has
		// no three characters to drop.
		for (int i = 0;i<=_count2-1;i++){sqlSkip = sqlSkip+"OR number = "+BA.ObjectToString(records.Get(i))+" ";
		};
		sqlSkip = sqlSkip.substring((int) (3));
		// tempor is rebuilt from scratch, with six columns, on every setup.
		database.ExecNonQuery("DROP TABLE IF EXISTS tempor");
		database.ExecNonQuery("CREATE TABLE tempor (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT)");
		// DISTINCT over six columns merges rows that differ only in the main table's seventh
		// column, such as the one row per artist name that the save writes, so each song appears
		// once.
		database.ExecNonQuery("INSERT INTO tempor SELECT DISTINCT number, title, artist, category, type, release FROM "+tableName+" WHERE ("+sqlSkip+")");
		// The second statement takes every record from index 500 on; for example, 1200 records
		// give batches of 500 and 700.
		if (records.getSize()>500) {
			Common.LogImpl("678905471","xxxxxxxxxxxxxxxxxxxxxxxxxxxx    ROUND 2",0);
			sqlSkip = "";
			for (int i = 500;i<=records.getSize()-1;i++){sqlSkip = sqlSkip+"OR number = "+BA.ObjectToString(records.Get(i))+" ";
			};
			sqlSkip = sqlSkip.substring((int) (3));
			database.ExecNonQuery("INSERT INTO tempor SELECT DISTINCT number, title, artist, category, type, release FROM "+tableName+" WHERE ("+sqlSkip+")");
		};
		// _listquery holds the list query, ordered by title.
		_listquery = "SELECT * FROM tempor ORDER BY title";
		// Needs tempor and _listquery to be ready.
		_loadeditfields();
		// The suggestion list matches the title field's width and lines up with the left edge of
		// _pnlfucker.
		_ulvt.setWidth((int) (_edttitle.getWidth()));
		_ulvt.setLeft((int) (_pnlfucker.getLeft()));
		return "";
	}
	public String _spngenre_itemclick(int _position,Object _value) throws Exception{
		// A pick copies the chosen name into the category field; the type and release spinners
		// below do the same for their fields.
		_edtgenre.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	public String _spntype_itemclick(int _position,Object _value) throws Exception{
		_edttype.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	public String _spnupdate_itemclick(int _position,Object _value) throws Exception{
		_edtupdate.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	public String _ulv_celllongclick(long _itemindex,byte _eventtype,int _cellindex,PanelWrapper _panel) throws Exception{
		PopupMenuWrapper popUlv = new PopupMenuWrapper();
		// The event name "popUlv" sends the chosen item to _populv_itemclicked. Each item's id is
		// the list row, which that handler uses as the cursor position.
		popUlv.Initialize(ba,"popUlv",(android.view.View)(_panel.getObject()));
		
		LabelWrapper label = new LabelWrapper();
		// The cell's label supplies the text that the category and release items test.
		label = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject())));
		
		// Remove is offered only while more than one song is listed, so this menu cannot empty the
		// list.
		if (_ulv.NumberOfItems()>1) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Remove this song"),(android.graphics.drawable.Drawable)(Common.Null));
		
		// _eventtype values 1 to 5 map to cases 0 to 4, which offer the title, artist, category,
		// type and release items; any other value offers only remove.
		switch (BA.switchObjectToInt(_eventtype,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5))) {
		case 0: if (_edttitle.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this title"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		case 1: if (_edtartist.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this artist"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		// An empty category cell offers no copy.
		case 2: if (_edtgenre.getEnabled() && !(label.getText().equals(""))) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this category"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		case 3: if (_edttype.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this song type"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		// Release is offered only when the cell is non-empty and not "user content", which the
		// save rejects.
		case 4: if (_edtupdate.getEnabled() && !(label.getText().equals("")) && !(label.getText().equals("user content"))) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this release"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		}
		popUlv.Show();
		return "";
	}
	public boolean _ulv_swipebegin(int _index,PanelWrapper _itemlayout,int _slavelayoutindex,int _swipedirection) throws Exception{
		// Stores adShown's scroll offset and the swipe direction when a swipe starts.
		scrollPosition = adShown.getScrollPosition();
		_swipedir = _swipedirection;
		return true;
	}
	/**
	 * The save runs as a state machine: each case does one step and sets the next state. A return
	 * ends the save, except after the confirm dialog and after the Sleep for each record, where
	 * the sub is resumed later.
	 */
	public static class ResumableSub_btnEditSongSave_Click extends BA.ResumableSub {
		public ResumableSub_btnEditSongSave_Click(b4xpage3 parent) {
			this.parent = parent;
		}
		b4xpage3 parent;
		/**
		 * Scratch cursor for the lookups that replace category, type and release with the stored
		 * text.
		 */
		anywheresoftware.b4a.sql.SQL.CursorWrapper _ccccurs = null;
		String _newnumber = "";
		String _newtitle = "";
		String _newartist = "";
		String _newtype = "";
		String _newgenre = "";
		String _newupdate = "";
		/**
		 * The _x values are the trimmed texts of enabled fields. The _new values are what gets
		 * written, and stay empty for disabled fields.
		 */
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
						parent._sanitizeinputs();
						_ccccurs = new SQL.CursorWrapper();
						// main._storagekey is appended after the WHERE condition. The lookup uses
						// the sanitised category text, and when a row matches, the field takes the
						// stored value.
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT category FROM " + parent.tableName + " WHERE category = ? " + main._storagekey, new String[]{parent._edtgenre.getText()}));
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
						// Same lookup for type.
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT type FROM " + parent.tableName + " WHERE type = ? " + main._storagekey, new String[]{parent._edttype.getText()}));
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
						// Same lookup for release.
						_ccccurs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.database.ExecQuery2("SELECT DISTINCT release FROM " + parent.tableName + " WHERE release = ? " + main._storagekey, new String[]{parent._edtupdate.getText()}));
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
						// A type equal to main._lasterror, ignoring case and surrounding spaces,
						// is cleared.
						if (parent._edttype.getText().toLowerCase().trim().equals(main._lasterror.toLowerCase())) {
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
						if (parent._edtnumber.getEnabled()) {
							this.state = 21;
						}
						break;
					case 21:
						this.state = 22;
						_xnumber = parent._edtnumber.getText().trim();
						break;
					case 22:
						// strip leading zeros
						this.state = 25;
						// Leading zeros are removed one per pass, looping back to this test. "007"
						// becomes "07" and then "7"; "000" becomes "", which the required check
						// then rejects.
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
						parent._skipsuggestions = true;
						break;
					case 27:
						this.state = 30;
						// Title, artist, type, category and release are trimmed and written back
						// only when their field is enabled.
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
						// The flag is set before the artist is written back, so no suggestions
						// open.
						parent._clearingartist = true;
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
						// The required check below tests this normalised form, while _newartist
						// keeps the trimmed text.
						_xartist = ut._normalizesemicolonlist(ba, _xartist);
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
						// Every error return ends the save before any table has been written, and
						// the page stays open.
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
						// The && skips parsing for a disabled field, whose _newnumber is "".
						// Numbers above 99,999,999, such as 123456789, are refused.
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
						// In bulk mode the message adds a hint to lock the field instead.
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
						// "user content" cannot be typed as a release in any letter case, for
						// example "User Content". A disabled field gives "" and passes.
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
						// A number already used by another song is refused; keeping the original
						// number passes.
						if (parent._loadsong((int) (Double.parseDouble(_newnumber))).IsInitialized && !(_newnumber.equals(parent.originalNumber))) {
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
						// Each enabled field whose value differs from its original adds a
						// placeholder and an argument, in a fixed order: number, title, artist,
						// type, category, release. For example, changing the title and type gives
						// ", title = ?, type = ?" with two arguments.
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
						// Nothing differs, so nothing is written; the message only offers to go
						// back.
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
						// The sub waits for the dialog answer, which state 187 reads from result
						// before the check at state 102.
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 187;
						return;
					case 102:
						this.state = 107;
						if (_result != DialogResponse.POSITIVE) {
							this.state = 104;
						}
						break;
					case 104:
						this.state = 107;
						return;
					case 107:
						this.state = 108;
						// Dropping ", " gives, for example, "UPDATE <table> SET title = ?, type =
						// ? WHERE number = ?".
						_sets = _sets.substring(2);
						parent.__c.LogImpl("679822986", "SETS: " + _sets, 0);
						_query = ("UPDATE " + parent.tableName + " SET " + _sets + " WHERE number = ?");
						parent.__c.LogImpl("679822988", "QUERY: " + _query, 0);
						_setmodified = false;
						parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Applying changes..."), parent.__c.False);
						// Every write for the songs runs inside one transaction, committed after
						// the loop.
						parent.database.BeginTransaction();
						break;
					case 108:
						this.state = 170;
						this.step141 = 1;
						this.limit141 = (int) (parent.records.getSize() - 1);
						_i = 0;
						// States 188, 110 and 189 form a loop over records, with _i going from 0
						// to size - 1.
						this.state = 188;
						break;
					case 110:
						this.state = 111;
						_num = (int) (BA.ObjectToNumber(parent.records.Get(_i)));
						_qq = _query;
						_arrg = new List();
						// Each song gets its own copy of the arguments, so the changes below for
						// one song do not carry over to the next.
						_arrg = parent.copyList(_argslist);
						_song = parent._loadsong(_num);
						break;
					case 111:
						this.state = 114;
						// When release is set it is always the last SET placeholder, so for a user
						// content song the last argument is swapped back to "user content" and its
						// release stays.
						if (_song.Update.equals("user content") && _qq.contains("release = ?")) {
							this.state = 113;
						}
						break;
					case 113:
						// user content keeps its release value
						this.state = 114;
						_arrg.RemoveAt((int) (_arrg.getSize() - 1));
						_arrg.Add((Object) ("user content"));
						break;
					case 114:
						this.state = 115;
						// The song number is the final argument, for WHERE number = ?.
						_arrg.Add((Object) (_num));
						break;
					case 115:
						this.state = 120;
						// Any song whose release is not user content marks the table as modified
						// after the loop.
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
						// An artist change rewrites the rows by deleting and inserting them; any
						// other change uses the UPDATE built above.
						if (_changedartist) {
							this.state = 123;
						} else {
							this.state = 168;
						}
						break;
					case 123:
						// artist changed: the row is deleted and inserted again, once per artist
						this.state = 124;
						// The song is loaded before the delete, so _sx starts from its stored
						// values and only the changed fields are overwritten.
						_sx = parent._loadsong(_num);
						// Every row with that number is deleted, including each per-artist row.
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
						_newartist = ut._normalizesemicolonlist(ba, _newartist);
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
						// A user content song keeps its release.
						if (parent._edtupdate.getEnabled() && !(_newupdate.equals(parent.originalUpdate)) && !_sx.Update.equals("user content")) {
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
						// An artist list containing ";" is split into unique names, and one row is
						// inserted per name, each with the full list in the artist column and a
						// single name in the last column; two names give two rows. Without ";" a
						// single row holds the artist in both columns.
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
						group165 = ut._splituniqueitems(ba, _newartist);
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
						parent.database.ExecNonQuery2(("INSERT INTO " + parent.tableName + " VALUES (?, ?, ?, ?, ?, ?, ?)"), Common.ArrayToList(new Object[]{(Object) (_sx.Number), _sx.Title, _sx.Artist, _sx.Genre, _sx.Typ, _sx.Update, _sx.Artist}));
						break;
					case 166:
						this.state = 169;
						break;
					case 168:
						this.state = 169;
						// A plain update with this song's own arguments.
						parent.database.ExecNonQuery2(_qq, _arrg);
						break;
					case 169:
						this.state = 189;
						// Sleep(0) yields to the message loop after each song, which keeps the
						// progress dialog responsive, then resumes to advance _i.
						parent.__c.Sleep(ba, this, 0);
						this.state = 192;
						return;
					case 170:
						this.state = 171;
						// Commits the writes for all songs at once, after the loop.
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
						// The players row for this table is flagged as modified, and the main page
						// is told through its DataCheck sub.
						parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?", Common.ArrayToList(new Object[]{(Object) (parent.tableName)}));
						b4xpages._mainpage(ba)._currentpage.Modified = "true";
						parent.__c.CallSubNew(ba, (Object) (b4xpages._mainpage(ba)), "DataCheck");
						break;
					case 174:
						this.state = 175;
						parent.__c.ProgressDialogHide();
						// main._isediting is set after every confirmed save.
						main._isediting = parent.__c.True;
						break;
					case 175:
						this.state = 182;
						// Only a single-record edit moves favourites and the bookmark. _recordid
						// is taken as the old number, and rows matching it are repointed to
						// _newnumber.
						if (parent.records.getSize() == 1) {
							this.state = 177;
						}
						break;
					case 177:
						this.state = 178;
						// Favourites in this table that pointed at the old number, _recordid, now
						// point at the new number; an unchanged number writes the same value back.
						parent.database.ExecNonQuery2("UPDATE favesongs SET number = ? WHERE number = ? AND tablename = ?", Common.ArrayToList(new Object[]{(Object) (_newnumber), (Object) (parent._recordid), (Object) (b4xpages._mainpage(ba)._currentpage.TableName)}));
						break;
					case 178:
						this.state = 181;
						// A bookmark on the old number follows the song and is stored under
						// "BookmarkT" plus the page name.
						if (parent._recordid == b4xpages._mainpage(ba)._bookmarkindex) {
							this.state = 180;
						}
						break;
					case 180:
						this.state = 181;
						b4xpages._mainpage(ba)._bookmarkindex = (int) (Double.parseDouble(_newnumber));
						main._prefsstore._put("BookmarkT" + b4xpages._mainpage(ba)._currentpage.Name, b4xpages._mainpage(ba)._bookmarkindex);
						break;
					case 181:
						this.state = 182;
						break;
					case 182:
						this.state = 183;
						// Closes the same way as the close request: the page is closed, will
						// rebuild on its next appear, and drops all its views now.
						b4xpages._closepage(ba, parent);
						parent._reloadonappear = parent.__c.True;
						parent.contentPanel.RemoveAllViews();
						break;
					case 183:
						this.state = 186;
						// A song removed from the list while the page was open is passed to the main page
						// as pendingUpdate.
						if (parent.dataChanged) {
							this.state = 185;
						}
						break;
					case 185:
						this.state = 186;
						b4xpages._mainpage(ba)._pendingupdate = parent.__c.True;
						break;
					case 186:
						this.state = -1;
						break;
					case 187:
						this.state = 102;
						// The dialog's answer is the first result value.
						_result = (Integer) result[0];
						break;
					case 188:
						this.state = 170;
						// step141 is 1 here, so the loop runs while _i <= size - 1.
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
						// Inner loop over the split names, inserting one row for each.
						if (index165 < groupLen165) {
							this.state = 162;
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

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        // The sender is stored before dispatch, where Sender(ba) reads it.
        BA.senderHolder.set(_sender);
        // Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
        if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) _args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Lists the shortcuts of _b4xpage_keypress.
    public String _showhelp() throws Exception {
        // The text lists N and T; H, the third shortcut, is the key that opens this message.
        Common.MsgboxAsync(BA.ObjectToCharSequence("Ctrl+N: save" + Common.CRLF + "Ctrl+T: title case"), BA.ObjectToCharSequence("Shortcuts"), ba);
        return "";
    }

    // The suggestions and the number verdict start hidden.
    public String initViews() throws Exception {
        _pnltsugg.setVisible(false);
        _lblasinvalidnumber.setVisible(false);
        return "";
    }

    // A suggestion row is the "itemed" label, filled from the suggestion cursor.
    public String _ulvt_layoutcreator(String _layoutname, PanelWrapper _itempanel) throws Exception {
        _itempanel.LoadLayout("itemed", ba);
        return "";
    }

    public String _ulvt_contentfiller(long _position, String _layoutname, PanelWrapper _itempanel, int _index) throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        // The label is the first view of the "itemed" layout.
        _lbl.setObject((android.widget.TextView) (_itempanel.GetView(0).getObject()));
        _suggestioncursor.setPosition((int) (_position));
        // Column 0 is the only column: title or solo, depending on which field ran the query.
        _lbl.setText(BA.ObjectToCharSequence(_suggestioncursor.GetString2(0)));
        return "";
    }

    // A picked suggestion replaces the text of the field it was listed for.
    public String _ulvt_itemclick(long _position, int _index, PanelWrapper _itempanel) throws Exception {
        _suggestioncursor.setPosition((int) (_position));
        // The picked text goes to the artist field when it has focus, and to the title otherwise.
        // The one-shot flag keeps that write from reopening the suggestions.
        if (_edtsearch.equals(_edtartist)) {
            _clearingartist = true;
            _edtartist.setText(BA.ObjectToCharSequence(_suggestioncursor.GetString2(0)));
        } else {
            _skipsuggestions = true;
            _edttitle.setText(BA.ObjectToCharSequence(_suggestioncursor.GetString2(0)));
        }
        _pnltsugg.setVisible(false);
        return "";
    }

    /**
     * Closes the page without saving, as a finished save does, and answers true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xpage3 parent) {
            this.parent = parent;
        }
        b4xpage3 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Even without a save, removals from the edit list raise the main page's
            // _pendingupdate.
            if (parent.dataChanged) {
                b4xpages._mainpage(ba)._pendingupdate = true;
            }
            b4xpages._closepage(ba, parent);
            // The views are removed and _reloadonappear is set, so the next appear builds the page
            // again through _setuppage.
            parent._reloadonappear = true;
            parent.contentPanel.RemoveAllViews();
            // The value true goes back to whoever awaits the wrapper returned by
            // _b4xpage_closerequest.
            Common.ReturnFromResumableSub(this, true);
        }
    }
}
