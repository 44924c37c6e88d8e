/*
 * Runs a page that finds rows of the current table whose artist holds a separator such as " & " or
 * " feat. ", proposes a split into a semicolon list of artists, and writes approved rows back as
 * one row per artist. The separators are kept as editable chips and copied into a list; find
 * builds a temporary split table from them, and the list view draws its rows from a shared cursor
 * over that table. Row approvals go into selectedIds, and btnApply_Click rewrites only those rows
 * inside one transaction. B4XPage_CloseRequest is also the single dismiss path for the
 * new-separator panel and for an open row edit. The page is rebuilt on the next appear after it
 * closes.
 */
package app.lcs.megabook;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class psplitart extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub name to method cache, shared by every instance; the first instance fills it in
     * innerInitialize and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Set when the page closes and strips its views, so the next B4XPage_Appear reloads the layout
     * instead of only showing the ad.
     */
    public boolean _needsrefresh = false;
    /**
     * Lower-case artist names whose split rows are deleted; it starts as the built-in band names
     * and grows through the Ignore artist menu.
     */
    public List _exceptionartists = null;
    // The band names that are never split; lower case because they are compared with lower(artist).
    static final String[] _builtinexceptionartists = new String[]{"simon & garfunkel", "ben&ben", "peter, paul & mary",
        "hall & oates", "c&c music factory", "kc & sunshine band", "kc and the sunshine band", "kc & jojo",
        "kool & the gang", "sonny & cher"};
    /**
     * Number of the row last opened for editing, parsed from that row's number label.
     */
    public int _selectednumber = 0;
    public PanelWrapper _pnlad = null;
    public PanelWrapper _pnltop = null;
    public UltimateListViewWrapper _ulv = null;
    public ButtonWrapper _btnapply = null;
    public ButtonWrapper _btnsearch = null;
    /**
     * Separator strings matched against the lower-cased artist, kept longest first by
     * sortSeparatorsByLength; the chips are the source of truth and collectChipTexts copies them
     * back here.
     */
    public List _separators = null;
    public CSBuilder _cs = null;
    /**
     * Shared cursor over the split table, ordered by artist; list positions are cursor positions,
     * so both content fillers and save_data seek it by the list index.
     */
    public SQL.CursorWrapper _cursor = null;
    /**
     * Row numbers (the number column, not list positions) that the user has approved with a
     * checkbox; btnApply_Click rewrites only these.
     */
    public List _selectedids = null;
    public SQL _database = null;
    /**
     * Table of the page currently open on the main page; find reads from it and btnApply_Click
     * deletes from and inserts into it.
     */
    public String _tablename = "";
    /**
     * False until find has run; while false the row checkboxes stay hidden and clicks on the
     * new-artist label are ignored.
     */
    public boolean _ready = false;
    public as_scrollingchips _schip = null;
    public byte _lastindex = 0;
    /**
     * List position of the row shown with the SPEDIT layout, or -1 when no row is being edited.
     */
    public int _editposition = 0;
    /**
     * Edited text still waiting to be written; it is empty when nothing changed, which makes
     * save_data return without touching the database.
     */
    public String _edittext = "";
    public LabelWrapper _lblcount = null;
    public IME _ime = null;
    public EditTextWrapper _edtnew = null;
    public PanelWrapper _pnlnew = null;
    public LabelWrapper _lblnew = null;
    /**
     * When set, the next find run ends without showing its result message box and clears the flag.
     */
    public boolean _resultspending = false;
    public LabelWrapper _lblnewart = null;
    /**
     * Item panel the popup menu acts on; its child views are read by index (0 number, 2 title, 3
     * artist, 4 new-artist label).
     */
    public PanelWrapper _pnlitem = null;
    /**
     * List height without the keyboard, saved by layoutViews so ime_HeightChanged can restore it.
     */
    public int _listheight = 0;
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

    private void innerInitialize(BA ba) throws Exception {
        // Creates the BA only once per instance; the static htSubs cache is filled by the first
        // instance and reused by later ones.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "app.lcs.megabook.psplitart");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event;
        // in both cases every field gets its starting value before _initialize continues.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", psplitart.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _showad() throws Exception {
        // While main is busy the ad panel is left empty.
        if (!main._isbusy) {
            // An Android view can have only one parent, so the shared ad view is detached before
            // being added here.
            b4xpages._mainpage(ba)._adview.RemoveView();
            // The size comes from the width and height in the main page's ad size map.
            _pnlad.AddView(b4xpages._mainpage(ba)._adview.getObject(), Common.DipToCurrent(0),
                    Common.DipToCurrent(0), (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize.Get("width")),
                    (int) BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize.Get("height")));
            b4xpages._mainpage(ba)._adview.setVisible(true);
            // Ad state 0 resumes the ad view; any other state loads an ad.
            if (b4xpages._mainpage(ba)._adstate == 0) {
                b4xpages._mainpage(ba)._adview.Resume();
            } else {
                b4xpages._mainpage(ba)._adview.LoadAd();
            }
        }
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        // The table name is read again on every appear because the main page may have switched to
        // another table since the last visit.
        _tablename = b4xpages._mainpage(ba)._currentpage.TableName;
        // Applies the orientation from main._orientation through the activity context on every
        // appear.
        _getcontext().RunMethod("setRequestedOrientation", new Object[]{main._orientation});
        Common.LogImpl("6101187588", "psplitart B4XPage_Appear", 0);
        // needsrefresh is set when the page closes and removes its views, so the layout is rebuilt
        // here. The exception list goes back to the built-in artists, and checkboxes stay hidden until the next search.
        if (_needsrefresh) {
            _ready = false;
            _needsrefresh = false;
            _exceptionartists.Initialize();
            _exceptionartists.AddAll(Common.ArrayToList(_builtinexceptionartists));
            _layoutviews();
        } else {
            _showad();
        }
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        // Returns at once with a wrapper that callers can wait on; the resumable sub finishes
        // later, after a possible confirmation box.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        Common.LogImpl("6100990977", "psplitart B4XPage_Created", 0);
        // The root is kept so layoutViews can load into it and the close path can clear it.
        _rootview = _root1;
        _layoutviews();
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        Common.LogImpl("6101253121", "psplitart B4XPage_Disappear", 0);
        if (!main._isbusy) {
            // Pauses the ad view unless main is busy.
            b4xpages._mainpage(ba)._adview.Pause();
        }
        return "";
    }

    public void _btnapply_click() throws Exception {
        // Started as a resumable sub because it waits for a confirmation box before writing.
        new ResumableSub_btnApply_Click(this).resume(ba, null);
    }

    public String _btncancel_click() throws Exception {
        // Cancel goes through the close request, which first hides the new-separator panel or
        // leaves an open edit before it closes the page.
        _b4xpage_closerequest();
        return "";
    }

    public String _btndone_click() throws Exception {
        // The keyboard is hidden before the close request so it does not stay up over the list
        // after an edit is closed.
        _ime.HideKeyboard(ba);
        _b4xpage_closerequest();
        return "";
    }

    public String _btnnewcancel_click() throws Exception {
        _b4xpage_closerequest();
        return "";
    }

    public String _btnnewok_click() throws Exception {
        // The input is lower-cased but not trimmed, because surrounding spaces are part of a
        // separator: " x " only matches x as a separate word, while "x" would match inside any
        // name.
        String _art = _edtnew.getText().toLowerCase();
        // Rejects an empty entry, a single space and a lone ";" after trimming; ";" is the list
        // delimiter that matches are replaced by.
        if (!_art.equals("") && !_art.equals(" ") && !_art.trim().equals(";")) {
            // Length counts the spaces too, so " feat. " uses 7 of the 10 allowed characters.
            if (_art.length() > 10) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Maximum of 10 characters allowed"),
                        BA.ObjectToCharSequence("Too long"), ba);
                return "";
            }
            String _xx = _art.trim();
            // Chips show each separator wrapped in quotes and collectChipTexts strips one
            // character from each end, so a quoted entry would be shown with two pairs of quotes.
            if (_xx.startsWith("\"") && _xx.endsWith("\"")) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Please don't enclose in quotes"),
                        BA.ObjectToCharSequence("Error"), ba);
                return "";
            }
            // The list is first rebuilt from the chips so the duplicate check sees chips the user
            // has removed.
            _collectchiptexts();
            if (_separators.IndexOf(_art) != -1) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + _art + " already exists"),
                        BA.ObjectToCharSequence("Error"), ba);
                return "";
            }
            // The new separator is put first, but the sort that follows reorders it by length;
            // listToChips then rebuilds every chip from the list.
            _separators.InsertAt(0, _art);
            _sortseparatorsbylength();
            _listtochips();
            // The close request only hides the visible new-separator panel here, returning false,
            // so the page itself stays open.
            _b4xpage_closerequest();
            return "";
        }
        Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Invalid input"), BA.ObjectToCharSequence("Too short"),
                ba);
        return "";
    }

    public void _btnsearch_click() throws Exception {
        // Runs as a resumable sub because it may ask for confirmation and waits 100 ms before
        // find.
        new ResumableSub_btnSearch_Click(this).resume(ba, null);
    }

    // Rebuilds the separator list from the chips, stripping the surrounding quotes
    public String _collectchiptexts() throws Exception {
        _separators.Initialize();
        // An empty chip row gives a limit of -1, so the loop does not run and the list stays
        // empty.
        int _limit = _schip._getchipcount() - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            as_scrollingchips._asscrollingchips_chip _chip1 = _schip._getchip(_i);
            _separators.Add(_chip1.Text.substring(1, _chip1.Text.length() - 1));
        }
        BA.IterableList group1 = _separators;
        int groupLen1 = group1.getSize();
        for (int index1 = 0; index1 < groupLen1; index1++) {
            Common.LogImpl("6102432776", "\"" + BA.ObjectToString(group1.Get(index1)) + "\"", 0);
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _needsrefresh = false;
        _exceptionartists = new List();
        _selectednumber = 0;
        _pnlad = new PanelWrapper();
        _pnltop = new PanelWrapper();
        _ulv = new UltimateListViewWrapper();
        _btnapply = new ButtonWrapper();
        _btnsearch = new ButtonWrapper();
        _separators = new List();
        // Default separators; the spaces around them keep matches to whole words, so " and "
        // splits "Tom and Jerry" but not "Brandon".
        _separators = Common.ArrayToList(new String[]{" & ", ", ", " x ", " / ", " ft ", " ft. ", " and ", " feat. ",
                " with "});
        _cs = new CSBuilder();
        _cursor = new SQL.CursorWrapper();
        _selectedids = new List();
        _database = new SQL();
        _tablename = "";
        _ready = false;
        _schip = new as_scrollingchips();
        // -1 is the unset value of lastIndex.
        _lastindex = -1;
        // -1 means that no row is in edit mode.
        _editposition = -1;
        _edittext = "";
        _lblcount = new LabelWrapper();
        _ime = new IME();
        _edtnew = new EditTextWrapper();
        _pnlnew = new PanelWrapper();
        _lblnew = new LabelWrapper();
        _resultspending = false;
        _lblnewart = new LabelWrapper();
        _pnlitem = new PanelWrapper();
        _listheight = 0;
        return "";
    }

    public String _edt_enterpressed() throws Exception {
        // Enter closes the edit layout before saving; save_data still reads the row number from
        // editPosition, so that field is reset only afterwards.
        _ulv.ReplaceItemLayoutAt("SPVIEW", _editposition);
        _save_data();
        _editposition = -1;
        return "";
    }

    public String _edt_textchanged(String _oldtext, String _newtext) throws Exception {
        // Both edit boxes raise this event, so the sender is taken from the event source.
        EditTextWrapper _edt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(ba));
        // The tag holds the text the row had when edit mode opened; if the user types back to that
        // exact text, editText is emptied and save_data skips the update.
        if (_edt.getTag() != null) {
            if (_edt.getTag().equals(_newtext)) {
                _edittext = "";
            } else {
                _edittext = _newtext;
            }
        }
        return "";
    }

    public void _find() throws Exception {
        // Resumable because it yields once per row so the progress dialog can update.
        new ResumableSub_find(this).resume(ba, null);
    }

    public JavaObject _getcontext() throws Exception {
        JavaObject _context = new JavaObject();
        // Wraps the activity context so layout calls such as setRequestedOrientation can be made
        // through it.
        _context.InitializeContext(ba);
        return _context;
    }

    public String _ime_heightchanged(int _newheight, int _oldheight) throws Exception {
        // A keyboard change is taken as the end of an edit, so the pending text is written before
        // the list is resized.
        _save_data();
        // A new height equal to the activity height means the keyboard is gone, so the saved full
        // height comes back.
        if (_newheight == main._activityheight) {
            _ulv.setHeight(_listheight);
        } else {
            // Otherwise the list loses the keyboard height but gains the button strip height; e.g.
            // activity 2000, new height 1200, saved height 1500 and button 120 gives 1500 + 120 -
            // 800 = 820, then the list jumps to the row being edited.
            _ulv.setHeight(_listheight + _btnsearch.getHeight() - (main._activityheight - _newheight));
            _ulv.JumpTo(_editposition, false);
        }
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        Common.LogImpl("6100925441", "psplitart Initialize", 0);
        // The database is the main page's open connection, so the split table and the page tables
        // live in the same database.
        _database = b4xpages._mainpage(this.ba)._sql;
        _selectedids.Initialize();
        _ready = false;
        _exceptionartists.Initialize();
        // The built-in band names are copied into a new list so that Ignore artist additions never
        // change the static array.
        _exceptionartists.AddAll(Common.ArrayToList(_builtinexceptionartists));
        return "";
    }

    public String _label4_click() throws Exception {
        ConcreteViewWrapper _lbl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        // The checkbox tag is the row's number column, set by ULV_ContentFiller, not its list
        // position.
        int _num = (int) BA.ObjectToNumber(_lbl.getTag());
        Common.LogImpl("6103153667", "chk_Click " + BA.NumberToString(_num), 0);
        // Toggling: a number already selected is removed, otherwise it is added, so each number
        // appears at most once.
        int _ix = _selectedids.IndexOf(_num);
        if (_ix == -1) {
            _selectedids.Add(_num);
        } else {
            _selectedids.RemoveAt(_ix);
        }
        // Apply is enabled only while at least one row is approved.
        if (_selectedids.getSize() == 0) {
            _btnapply.setEnabled(false);
        } else {
            _btnapply.setEnabled(true);
        }
        // Redraws the visible rows so each checkbox glyph matches the new selection.
        _ulv.RefreshContent();
        return "";
    }

    public String _lblnew_click() throws Exception {
        // An open row edit is closed and saved first so the edit box does not stay open over the
        // add panel.
        if (_ulv.GetItemLayoutName(_editposition).equals("SPEDIT")) {
            _ulv.ReplaceItemLayoutAt("SPVIEW", _editposition);
            _save_data();
            _editposition = -1;
        }
        // Ten chips is the cap; a count above 9 means the list is full before the eleventh is
        // added.
        if (_schip._getchipcount() > 9) {
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Up to 10 items allowed"),
                    BA.ObjectToCharSequence("Too many items"), ba);
            return "";
        }
        // The field is cleared so a value from the last use does not carry over.
        _edtnew.setText(BA.ObjectToCharSequence(""));
        _pnlnew.setVisible(true);
        return "";
    }

    public String _lblnewart_click() throws Exception {
        ConcreteViewWrapper _lbl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        // The label tag is the row's list position, set in ULV_ContentFiller as the index.
        int _num = (int) BA.ObjectToNumber(_lbl.getTag());
        PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _lbl.getParent());
        // Before the first search the rows are not yet editable.
        if (!_ready) {
            return "";
        }
        // Any pending edit is written and focus moves to the list before another row opens, so
        // text from the old edit box is not lost.
        _save_data();
        _ulv.RequestFocus();
        int _current = _editposition;
        // Clicking the row already in edit mode does nothing; otherwise the old row goes back to
        // the view layout and the clicked one switches to SPEDIT.
        if (_num != _current) {
            if (_current != -1) {
                _ulv.ReplaceItemLayoutAt("SPVIEW", _current);
            }
            _editposition = _num;
            _ulv.ReplaceItemLayoutAt("SPEDIT", _num);
            _ime.ShowKeyboard(_edtnew.getObject());
            // The first child of the item panel is the number label, so its text gives the row's
            // number.
            _selectednumber = (int) Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new LabelWrapper(), (TextView) _pnl.GetView(0).getObject())).getText());
        }
        return "";
    }

    public String _lblnewart_longclick() throws Exception {
        ConcreteViewWrapper _lbl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        // The long click comes from the label, so its parent is the whole row panel the menu works
        // on.
        _pnlitem = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _lbl.getParent());
        _shownewartmenu();
        return "";
    }

    public void _listtochips() throws Exception {
        // Resumable because it waits one message-loop pass before refreshing the chips.
        new ResumableSub_ListToChips(this).resume(ba, null);
    }

    public void _popnewart_itemclicked(MenuItemWrapper _item) throws Exception {
        // Resumable because Ignore artist waits for a confirmation box.
        new ResumableSub_popNewart_ItemClicked(this, _item).resume(ba, null);
    }

    // Writes the pending edit of the row at editPosition back to the split table
    public String _save_data() throws Exception {
        if (_edittext.equals("")) {
            return "";
        }
        // Without an open row there is no cursor position to write to, but editText is still
        // cleared below.
        if (_editposition != -1) {
            // Each line of the edit box is one artist, so line breaks become ";" and the list is
            // then normalized by ut, e.g. "A" CRLF "B" becomes "A;B" before normalizing.
            _edittext = _edittext.replace(Common.CRLF, ";");
            _edittext = ut._normalizesemicolonlist(ba, _edittext);
            _cursor.setPosition(_editposition);
            // The cursor position is the list position, which gives the row's number; the update
            // is keyed by number because split rows have no other key.
            int _num = _cursor.GetInt("number");
            Common.LogImpl("6101974027", "XN: " + BA.NumberToString(_num), 0);
            _database.ExecNonQuery2("UPDATE split SET newart = ? WHERE number = ?",
                    Common.ArrayToList(new Object[]{_edittext, _num}));
            // The shared cursor is reopened with the same query and ordering find uses, so list
            // positions keep mapping to the same rows.
            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery("SELECT DISTINCT number, title, artist, category, type, release FROM split ORDER BY artist COLLATE NOCASE"));
        }
        _edittext = "";
        return "";
    }

    public String _schip_chipclick(as_scrollingchips._asscrollingchips_chip _chip1) throws Exception {
        Common.LogImpl("6102236161", "Chip \"" + Common.SmartStringFormatter("", _chip1.Text) + "\" clicked", 0);
        return "";
    }

    public String _schip_chipremoved(as_scrollingchips._asscrollingchips_chip _chip1) throws Exception {
        Common.LogImpl("6102301697", "Chip \"" + Common.SmartStringFormatter("", _chip1.Text) + "\" removed", 0);
        // After a chip is removed the list is rebuilt from the remaining chips, and the chips are
        // laid out again in length order.
        _collectchiptexts();
        _listtochips();
        return "";
    }

    public String _shownewartmenu() throws Exception {
        // The menu is anchored on the new-artist label, child 4 of the item panel stored in
        // pnlItem.
        LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlitem.GetView(4).getObject());
        PopupMenuWrapper _pm = new PopupMenuWrapper();
        // The "popNewart" prefix routes the selection to popNewart_ItemClicked.
        _pm.Initialize(ba, "popNewart", _lbl.getObject());
        // Item id 1 means web search and id 2 means ignore artist; popNewart_ItemClicked maps them
        // by these ids.
        _pm.AddMenuItem(1, BA.ObjectToCharSequence("Web search"),
                b4xpages._mainpage(ba)._geticon("bbrowser"));
        _pm.AddMenuItem(2, BA.ObjectToCharSequence("Ignore artist"),
                b4xpages._mainpage(ba)._geticon("bdelete"));
        _pm.Show();
        return "";
    }

    public String _layoutviews() throws Exception {
        // The layout is loaded into the stored root each time, which is why the close path removes
        // all views before the next appear rebuilds them.
        _rootview.LoadLayout("laysplitart", ba);
        _showad();
        _pnltop.setHeight(_btnapply.getTop() + _btnapply.getHeight() + Common.DipToCurrent(2));
        // While main is busy no ad is shown, so the top panel moves up to the top of the screen.
        if (main._isbusy) {
            _pnltop.setTop(0);
            _pnlad.setVisible(false);
        }
        // The final height fills the screen from the panel top down to a strip the height of
        // btnApply; e.g. 100%y = 2000, button 120 and top 150 give 1730.
        _pnltop.setHeight(Common.PerYToCurrent(100.0F, ba) - _btnapply.getHeight() - _pnltop.getTop());
        _ulv.FastScroller(true);
        _ulv.setDividerHeight(Common.DipToCurrent(3));
        // The list fills the top panel below its own top, and that height is saved as the full
        // list height.
        _ulv.setHeight(_pnltop.getHeight() - _ulv.getTop());
        _listheight = _ulv.getHeight();
        // Two row layouts share the list: SPVIEW shows the proposed artists and SPEDIT replaces
        // one row with an edit box; 180 dip is only the starting height, since both fillers resize
        // the panel.
        _ulv.AddLayout("SPVIEW", "ULV_LayoutCreator", "ULV_ContentFiller", Common.DipToCurrent(180), true);
        _ulv.AddLayout("SPEDIT", "ULVe_LayoutCreator", "ULVe_ContentFiller", Common.DipToCurrent(180), true);
        _schip._getchipstyle().BackgroundColor = -1;
        _schip._getchipstyle().TextColor = -16777216;
        _schip._getchipstyle().Height = Common.DipToCurrent(40);
        // Editable chips can be removed by the user, which raises schip_ChipRemoved.
        _schip._seteditable(true);
        // The first chips come from the default separators set in Class_Globals.
        _listtochips();
        return "";
    }

    // Orders the separators longest first
    public String _sortseparatorsbylength() throws Exception {
        // Each separator is wrapped in an aatype so the list can be sorted on its len field.
        List _tmp = new List();
        _tmp.Initialize();
        BA.IterableList group1 = _separators;
        int groupLen1 = group1.getSize();
        for (int index1 = 0; index1 < groupLen1; index1++) {
            String _ss = BA.ObjectToString(group1.Get(index1));
            _aatype _aa = new _aatype();
            _aa.Initialize();
            _aa.text = _ss;
            _aa.len = _ss.length();
            _tmp.Add(_aa);
        }
        // Descending by length, so a longer separator is matched before a shorter one it contains;
        // e.g. a user-added " & the " (length 7) is tried before " & " (length 3).
        _tmp.SortType("len", false);
        // The separator list is emptied and refilled in the sorted order.
        _separators.Initialize();
        int groupLen2 = _tmp.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            _aatype _aa = (_aatype) _tmp.Get(index2);
            _separators.Add(_aa.text);
        }
        return "";
    }

    public String _ulv_contentfiller(long _index, String _layoutname, PanelWrapper _panel1, int _position)
            throws Exception {
        LabelWrapper _numlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(0).getObject());
        LabelWrapper _chklabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(1).getObject());
        LabelWrapper _tit = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(2).getObject());
        LabelWrapper _art = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(3).getObject());
        LabelWrapper _newart = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(4).getObject());
        // The checkbox shows only after a search has set ready.
        _chklabel.setVisible(_ready);
        _cursor.setPosition((int) _index);
        // The number column identifies the row in both the split table and the page table, so it
        // is stored on the checkbox tag; the list index goes on the new-artist tag.
        int _nm = _cursor.GetInt("number");
        _chklabel.setTag(_nm);
        _numlabel.setText(BA.ObjectToCharSequence(Integer.valueOf(_nm)));
        _newart.setTag(_index);
        _tit.setText(BA.ObjectToCharSequence(_cursor.GetString("title")));
        _art.setText(BA.ObjectToCharSequence(_cursor.GetString("artist")));
        // The shared cursor has no newart column, so the current proposal is read from split for
        // each drawn row, which also shows edits saved since the cursor was opened.
        SQL.CursorWrapper _cxn = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _database.ExecQuery2("SELECT newart FROM split WHERE number = ?",
                        new String[]{BA.NumberToString(_nm)}));
        _cxn.setPosition(0);
        // "; " separates artists in the proposal; each one is shown on its own line, e.g. "A; B"
        // is drawn as two lines.
        _newart.setText(BA.ObjectToCharSequence(_cxn.GetString("newart").replace("; ", Common.CRLF)));
        // The label grows to fit all its lines, and the row panel below is sized from the label's
        // bottom.
        _newart.setHeight(new StringUtils().MeasureMultilineTextHeight(_newart.getObject(),
                BA.ObjectToCharSequence(_newart.getText())));
        _panel1.setHeight(_newart.getTop() + _newart.getHeight() + Common.DipToCurrent(5));
        _chklabel.setHeight(_panel1.getHeight() + Common.DipToCurrent(60));
        // The checkbox glyph and its color show whether this row number is approved.
        if (_selectedids.IndexOf(Integer.valueOf(_nm)) == -1) {
            _chklabel.setTextColor(-1442792131);
            _chklabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59446))));
        } else {
            _chklabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59500))));
            _chklabel.setTextColor(-16728771);
        }
        _panel1.setHeight(_newart.getTop() + _newart.getHeight() + Common.DipToCurrent(10));
        // The counter shows approved rows against found rows, e.g. "3 / 42".
        _lblcount.setText(BA.ObjectToCharSequence(BA.NumberToString(_selectedids.getSize()) + " / "
                + BA.NumberToString(_cursor.getRowCount())));
        return "";
    }

    public String _ulv_itemlongclick(long _index, int _position, PanelWrapper _panel1) throws Exception {
        // A long click on the row stores its panel so the menu handler can read that row's labels.
        _pnlitem = _panel1;
        _shownewartmenu();
        return "";
    }

    public String _ulv_layoutcreator(String _viewlayoutname, PanelWrapper _panel1) throws Exception {
        // SPVIEW rows use the itemsplit layout, whose child order the content filler depends on.
        _panel1.LoadLayout("itemsplit", ba);
        return "";
    }

    public String _ulv_scrolled(int _firstvisibleitemindex, int _visibleitemcount, int _totalitemcount,
            boolean _scrollingup, boolean _scrollingdown) throws Exception {
        // Scrolling writes any pending edit first.
        _save_data();
        int _current = _editposition;
        // An edit row scrolled out of the visible range goes back to the view layout, so at most
        // one edit box exists and it is always on screen.
        if (_current != -1 && (_current < _ulv.GetFirstVisiblePosition()
                || _editposition > _ulv.GetLastVisiblePosition())) {
            _ulv.ReplaceItemLayoutAt("SPVIEW", _editposition);
            _editposition = -1;
        }
        return "";
    }

    public String _ulve_contentfiller(long _index, String _layoutname, PanelWrapper _panel1, int _position)
            throws Exception {
        LabelWrapper _numlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(0).getObject());
        LabelWrapper _chklabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(1).getObject());
        LabelWrapper _tit = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(2).getObject());
        LabelWrapper _art = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _panel1.GetView(3).getObject());
        EditTextWrapper _medit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) _panel1.GetView(5).getObject());
        // The checkbox is hidden while a row is being edited.
        _chklabel.setVisible(false);
        _cursor.setPosition((int) _index);
        int _nm = _cursor.GetInt("number");
        _numlabel.setText(BA.ObjectToCharSequence(Integer.valueOf(_nm)));
        _tit.setText(BA.ObjectToCharSequence(_cursor.GetString("title")));
        _art.setText(BA.ObjectToCharSequence(_cursor.GetString("artist")));
        // The edit box is filled from split with one artist per line, as in the view layout.
        SQL.CursorWrapper _cxn = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _database.ExecQuery2("SELECT newart FROM split WHERE number = ?",
                        new String[]{BA.NumberToString(_nm)}));
        _cxn.setPosition(0);
        String _xx1 = _cxn.GetString("newart").replace("; ", Common.CRLF);
        // The tag keeps the starting text so edt_TextChanged can tell when the user returns to it
        // unchanged.
        _medit.setTag(_xx1);
        _medit.setText(BA.ObjectToCharSequence(_xx1));
        _medit.RequestFocus();
        _ime.ShowKeyboard(_medit.getObject());
        if (_selectedids.IndexOf(Long.valueOf(_index)) == -1) {
            _chklabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59446))));
        } else {
            _chklabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59500))));
        }
        _panel1.setHeight(_medit.getTop() + _medit.getHeight() + Common.DipToCurrent(5));
        return "";
    }

    public String _ulve_layoutcreator(String _viewlayoutname, PanelWrapper _panel1) throws Exception {
        // Edit rows use the itemsplite layout, whose child 5 is the edit box.
        _panel1.LoadLayout("itemsplite", ba);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so Sender works inside the called sub.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched directly here; every other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The resumable subs wait on the msgbox_result event with WaitFor and receive its value
     * through their result array.
     */
    public void _msgbox_result(int _result) throws Exception {}

    public String _pnlnew_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public String _ulv_itemclick(long _index, int _position, PanelWrapper _panel1) throws Exception {
        return "";
    }

    /**
     * Decides what Back or a cancel button does, innermost first: hide the new-separator panel,
     * close an open row edit, confirm dropping approvals, then close the page.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        int _result = 0;
        psplitart parent;

        public ResumableSub_B4XPage_CloseRequest(psplitart parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("6101384193", "psplitart B4XPage_CloseRequest", 0);
                        continue;
                    case 1:
                        state = 4;
                        if (parent._pnlnew.getVisible()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._pnlnew.setVisible(false);
                        // Returning false keeps the page open; only the panel is hidden.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        state = 7;
                        if (parent._ulv.GetItemLayoutName(parent._editposition).equals("SPEDIT")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent._ulv.ReplaceItemLayoutAt("SPVIEW", parent._editposition);
                        // The row leaves edit mode before its text is saved, and editPosition is
                        // reset last because save_data needs it.
                        parent._save_data();
                        parent._editposition = -1;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 16;
                        // Approved but unapplied rows would be lost, so closing asks first; an
                        // empty selection closes without asking.
                        if (parent._selectedids.getSize() > 0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Only a Yes button is shown; the box is cancelable, so dismissing it
                        // gives a non-positive result that keeps the page open.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(Common.CRLF + "Are you sure?"),
                                BA.ObjectToCharSequence("Exit"), "Yes", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 17;
                        return;
                    case 10:
                        state = 15;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = -1;
                        // After closing, the page marks itself for rebuild and removes its views;
                        // B4XPage_Appear then reloads the layout and resets the exception list.
                        b4xpages._closepage(ba, parent);
                        parent._needsrefresh = true;
                        parent._rootview.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 17:
                        state = 10;
                        // The dialog result arrives here and control goes back to the check in
                        // state 10.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Rewrites every approved row in the page table inside one transaction, yielding once per row
     * so the progress dialog stays live.
     */
    public static class ResumableSub_btnApply_Click extends BA.ResumableSub {
        BA.IterableList group14;
        BA.IterableList group34;
        int groupLen14;
        int groupLen34;
        int index14;
        int index34;
        int _result = 0;
        SQL.CursorWrapper _cx = null;
        int _num = 0;
        String _tit = "";
        String _art = "";
        String _cat = "";
        String _typ = "";
        String _rel = "";
        String _newart = "";
        List _artists = null;
        String _person = "";
        psplitart parent;

        public ResumableSub_btnApply_Click(psplitart parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // An open edit is closed and saved first so its text is part of what gets
                        // applied.
                        if (parent._ulv.GetItemLayoutName(parent._editposition).equals("SPEDIT")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._ulv.ReplaceItemLayoutAt("SPVIEW", parent._editposition);
                        parent._save_data();
                        parent._editposition = -1;
                        continue;
                    case 4:
                        state = 5;
                        Common.Msgbox2Async(BA.ObjectToCharSequence(Common.CRLF + "Are you sure?"),
                                BA.ObjectToCharSequence("Apply changes"), "Yes", "No", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 29;
                        return;
                    case 5:
                        state = 10;
                        // Any answer but Yes stops before anything is written.
                        if (_result != DialogResponse.POSITIVE) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 10;
                        return;
                    case 10:
                        state = 11;
                        // Apply is disabled during the run so a second click cannot start another
                        // pass.
                        parent._btnapply.setEnabled(false);
                        _cx = new SQL.CursorWrapper();
                        _num = 0;
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Applying changes..."), false);
                        parent._database.BeginTransaction();
                        continue;
                    case 11:
                        state = 28;
                        group14 = parent._selectedids;
                        index14 = 0;
                        groupLen14 = group14.getSize();
                        state = 30;
                        continue;
                    case 13:
                        state = 14;
                        // The full split row is read for each approved number, including newart,
                        // which holds the final list after any edits.
                        _cx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._database.ExecQuery2("SELECT * FROM split WHERE number = ?",
                                        new String[]{BA.NumberToString(_num)}));
                        _cx.setPosition(0);
                        _num = _cx.GetInt("number");
                        _tit = _cx.GetString("title");
                        _art = _cx.GetString("artist");
                        _cat = _cx.GetString("category");
                        _typ = _cx.GetString("type");
                        _rel = _cx.GetString("release");
                        _newart = _cx.GetString("newart").trim();
                        Common.LogImpl("6102826009", _tit + "   " + _art + "   " + _newart, 0);
                        continue;
                    case 14:
                        state = 17;
                        // A blank proposal is skipped and the original row is left in place,
                        // because the delete below is never reached.
                        if (_newart.equals("")) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        Common.LogImpl("6102826011", "Empty. Continuing...", 0);
                        state = 31;
                        continue;
                    case 17:
                        state = 18;
                        // All rows with this number are deleted from the page table before the new
                        // rows go in, so a number is never left with both old and new rows.
                        parent._database.ExecNonQuery2("DELETE FROM " + parent._tablename + " WHERE number = ?",
                                Common.ArrayToList(new Object[]{Integer.valueOf(_num)}));
                        continue;
                    case 18:
                        state = 27;
                        // A ";" means several artists; otherwise the single edited name replaces
                        // the row as it is.
                        if (_newart.contains(";")) {
                            state = 20;
                            continue;
                        }
                        state = 26;
                        continue;
                    case 20:
                        state = 21;
                        // The normalized list becomes the artist column of every new row and ut
                        // splits it into distinct names; e.g. "A; B" gives two inserts, both with
                        // artist "A; B", and seventh column "A" and then "B".
                        _art = ut._normalizesemicolonlist(ba, _newart);
                        _artists = new List();
                        _artists = ut._splituniqueitems(ba, _art);
                        Common.LogImpl("6102826018", "artists.size: " + BA.NumberToString(_artists.getSize()), 0);
                        continue;
                    case 21:
                        state = 24;
                        group34 = _artists;
                        index34 = 0;
                        groupLen34 = group34.getSize();
                        state = 32;
                        continue;
                    case 23:
                        state = 33;
                        parent._database.ExecNonQuery2("INSERT INTO " + parent._tablename
                                + " VALUES(?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{Integer.valueOf(_num),
                                _tit, _art, _cat, _typ, _rel, _person}));
                        continue;
                    case 24:
                        state = 27;
                        continue;
                    case 26:
                        state = 27;
                        // Without a ";" the row is put back with the edited artist from the split
                        // table in both the artist and the seventh column.
                        _art = _newart;
                        parent._database.ExecNonQuery2("INSERT INTO " + parent._tablename
                                + " VALUES (?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{_num, _tit, _art,
                                _cat, _typ, _rel, _art}));
                        continue;
                    case 27:
                        state = 31;
                        // Sleep(0) yields to the message loop once per approved row, then the loop
                        // moves on to the next number.
                        Common.Sleep(ba, this, 0);
                        state = 34;
                        return;
                    case 28:
                        state = -1;
                        // The transaction is committed only after every approved row is done.
                        parent._database.TransactionSuccessful();
                        parent._database.EndTransaction();
                        Common.ProgressDialogHide();
                        parent._ulv.ClearContent(ba);
                        parent._selectedids.Initialize();
                        parent._btnapply.setEnabled(false);
                        // The table is marked as modified in players, and DataCheck on the main
                        // page is called afterwards.
                        parent._database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?", Common.ArrayToList(new Object[]{parent._tablename}));
                        Common.CallSubNew(ba, b4xpages._mainpage(ba), "DataCheck");
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Done."), true);
                        continue;
                    case 29:
                        state = 5;
                        _result = (Integer) result[0];
                        continue;
                    case 30:
                        state = 28;
                        if (index14 < groupLen14) {
                            // Each approved number is read from the selection here before state 13
                            // reads its row.
                            state = 13;
                            _num = (int) BA.ObjectToNumber(group14.Get(index14));
                        }
                        continue;
                    case 31:
                        state = 30;
                        index14++;
                        continue;
                    case 32:
                        state = 24;
                        if (index34 < groupLen34) {
                            state = 23;
                            _person = BA.ObjectToString(group34.Get(index34));
                        }
                        continue;
                    case 33:
                        state = 32;
                        index34++;
                        continue;
                    case 34:
                        state = 31;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts a new search after checks: at least one chip must exist, and an existing selection is
     * reset only after the user agrees.
     */
    public static class ResumableSub_btnSearch_Click extends BA.ResumableSub {
        int _result = 0;
        psplitart parent;

        public ResumableSub_btnSearch_Click(psplitart parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (parent._schip._getchipcount() == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // With no chips the separator list is emptied and the user is told to add
                        // one; no search runs.
                        parent._separators.Initialize();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Please add artist separator."),
                                BA.ObjectToCharSequence(""), ba);
                        return;
                    case 4:
                        state = 13;
                        // Only a non-empty selection needs confirmation, since that is what the
                        // reset would lose.
                        if (parent._selectedids.getSize() > 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.Msgbox2Async(BA.ObjectToCharSequence(Common.CRLF
                                + "List, selection, and unapplied edits will be reset." + Common.CRLF + Common.CRLF
                                + "Continue?"), BA.ObjectToCharSequence("Search & Replace"), "Yes", "No", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 14;
                        return;
                    case 7:
                        state = 12;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        return;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = -1;
                        // The selection and list are cleared before find, and a 100 ms wait
                        // follows before it runs.
                        parent._selectedids.Initialize();
                        parent._ulv.ClearContent(ba);
                        Common.Sleep(ba, this, 100);
                        state = 15;
                        return;
                    case 14:
                        state = 7;
                        _result = (Integer) result[0];
                        continue;
                    case 15:
                        state = -1;
                        parent._find();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Fills the split table with rows whose artist contains a separator and proposes split artist lists
    public static class ResumableSub_find extends BA.ResumableSub {
        BA.IterableList group18;
        BA.IterableList group30;
        int groupLen18;
        int groupLen30;
        int index18;
        int index30;
        int limit23;
        int limit8;
        int step23;
        int step8;
        String _ww = "";
        String[] _arr = null;
        int _i = 0;
        String _query = "";
        String _aa = "";
        int _pos = 0;
        int _nm = 0;
        String _newart = "";
        String _xx = "";
        String _lowerart = "";
        String _ss = "";
        psplitart parent;

        public ResumableSub_find(psplitart parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The table name is read from the main page again in case the page changed
                        // while this one was open.
                        parent._tablename = b4xpages._mainpage(ba)._currentpage.TableName;
                        parent._btnapply.setEnabled(parent._selectedids.getSize() != 0);
                        // ready is set before the chip check, so the checkboxes show even when the
                        // search stops early.
                        parent._ready = true;
                        continue;
                    case 1:
                        state = 6;
                        if (parent._schip._getchipcount() == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        return;
                    case 6:
                        state = 7;
                        parent._collectchiptexts();
                        _ww = "";
                        _arr = new String[parent._separators.getSize()];
                        Arrays.fill(_arr, "");
                        continue;
                    case 7:
                        state = 10;
                        step8 = 1;
                        limit8 = parent._separators.getSize() - 1;
                        _i = 0;
                        state = 38;
                        continue;
                    case 9:
                        state = 39;
                        // One INSTR test per separator, joined with OR, each bound to one entry of
                        // arr in the same order.
                        _ww = _ww + " INSTR(LOWER(artist), ?)>0 OR";
                        _arr[_i] = BA.ObjectToString(parent._separators.Get(_i));
                        continue;
                    case 10:
                        state = 11;
                        // Removes the leading space and the trailing "OR"; with two separators the
                        // clause is "INSTR(LOWER(artist), ?)>0 OR INSTR(LOWER(artist), ?)>0 ".
                        _ww = _ww.substring(1, _ww.length() - 2);
                        parent._database.ExecNonQuery("DROP TABLE IF EXISTS split");
                        // The seventh column starts as a copy of artist, so unmatched text carries
                        // over into the proposal.
                        parent._database.ExecNonQuery("CREATE TABLE split (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, newart TEXT)");
                        _query = "INSERT INTO split (number, title, artist, category, type, release, newart) ";
                        _query = _query + "SELECT DISTINCT number, title, artist, category, type, release, artist FROM "
                                + parent._tablename + " WHERE " + _ww;
                        parent._database.ExecNonQuery2(_query, Common.ArrayToList(_arr));
                        continue;
                    case 11:
                        state = 14;
                        group18 = parent._exceptionartists;
                        index18 = 0;
                        groupLen18 = group18.getSize();
                        state = 40;
                        continue;
                    case 13:
                        state = 41;
                        // Exception names are matched against the lower-cased artist, so "Simon &
                        // Garfunkel" in any letter case is removed and never proposed.
                        parent._database.ExecNonQuery2("DELETE FROM split WHERE lower(artist) = ?",
                                Common.ArrayToList(new Object[]{_aa}));
                        continue;
                    case 14:
                        state = 15;
                        // This cursor holds only number and artist for the splitting pass; it is
                        // reopened with all display columns in state 28.
                        parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._database.ExecQuery("SELECT DISTINCT number, artist FROM split ORDER BY artist COLLATE NOCASE"));
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Searching..."), false);
                        continue;
                    case 15:
                        state = 28;
                        step23 = 1;
                        limit23 = parent._cursor.getRowCount() - 1;
                        _i = 0;
                        state = 42;
                        continue;
                    case 17:
                        state = 18;
                        parent._cursor.setPosition(_i);
                        _pos = 0;
                        _nm = 0;
                        _nm = parent._cursor.GetInt("number");
                        // Splitting starts from the original artist; lowerArt is the copy searched
                        // for separators.
                        _newart = parent._cursor.GetString("artist");
                        _xx = "";
                        _lowerart = _newart.toLowerCase();
                        continue;
                    case 18:
                        state = 27;
                        group30 = parent._separators;
                        index30 = 0;
                        groupLen30 = group30.getSize();
                        state = 44;
                        continue;
                    case 20:
                        state = 21;
                        // Each separator is looked up in the lower-cased artist; a miss moves on
                        // to the next separator.
                        _pos = _lowerart.indexOf(_ss);
                        continue;
                    case 21:
                        state = 26;
                        if (_pos == -1) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 26;
                        state = 45;
                        continue;
                    case 26:
                        state = 45;
                        // The matched text is taken from the original at the same position so its
                        // letter case fits, and every occurrence of that exact text becomes "; ".
                        // E.g. "Simon AND Garfunkel" with " and " at position 5 takes " AND " and
                        // gives "Simon; Garfunkel"; occurrences in another letter case are not
                        // replaced by this step.
                        _xx = _newart.substring(_pos, _pos + _ss.length());
                        _newart = _newart.replace(_xx, "; ");
                        // The lower-case copy is refreshed so later separators search the text
                        // already split.
                        _lowerart = _newart.toLowerCase();
                        continue;
                    case 27:
                        state = 43;
                        // After all separators, ut normalizes the proposal and it is stored for
                        // this number; Sleep(0) then yields so the progress dialog can update
                        // between rows.
                        _newart = ut._normalizesemicolonlist(ba, _newart);
                        parent._database.ExecNonQuery2("UPDATE split SET newart = ? WHERE number = ?",
                                Common.ArrayToList(new Object[]{_newart, Integer.valueOf(_nm)}));
                        Common.Sleep(ba, this, 0);
                        state = 46;
                        return;
                    case 28:
                        state = 29;
                        Common.ProgressDialogHide();
                        // The display cursor is reopened ordered by artist and the list is
                        // refilled with one SPVIEW item per row.
                        parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._database.ExecQuery("SELECT DISTINCT number, title, artist, category, type, release FROM split ORDER BY artist COLLATE NOCASE"));
                        parent._ulv.ClearContent(ba);
                        parent._ulv.BulkAddItems(parent._cursor.getRowCount(), "SPVIEW", 0);
                        continue;
                    case 29:
                        state = 32;
                        // A set flag makes this run skip its result message once,
                        // and the flag is cleared here. The list has already been refilled by this
                        // point.
                        if (parent._resultspending) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        parent._resultspending = false;
                        return;
                    case 32:
                        state = 37;
                        // Zero rows means no artist in the table held any separator, or every
                        // match was an exception.
                        if (parent._cursor.getRowCount() == 0) {
                            state = 34;
                            continue;
                        }
                        state = 36;
                        continue;
                    case 34:
                        state = 37;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF + "Nothing found."),
                                BA.ObjectToCharSequence("Result"), ba);
                        continue;
                    case 36:
                        state = 37;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(Common.CRLF
                                + "Approve suggested artist edit by clicking its checkbox then click Apply."),
                                BA.ObjectToCharSequence(BA.NumberToString(parent._cursor.getRowCount()) + " found"), ba);
                        continue;
                    case 37:
                        state = -1;
                        continue;
                    case 38:
                        state = 10;
                        if (step8 > 0 && _i <= limit8 || step8 < 0 && _i >= limit8) {
                            state = 9;
                        }
                        continue;
                    case 39:
                        state = 38;
                        _i = _i + 0 + step8;
                        continue;
                    case 40:
                        state = 14;
                        if (index18 < groupLen18) {
                            state = 13;
                            _aa = BA.ObjectToString(group18.Get(index18));
                        }
                        continue;
                    case 41:
                        state = 40;
                        index18++;
                        continue;
                    case 42:
                        state = 28;
                        if (step23 > 0 && _i <= limit23 || step23 < 0 && _i >= limit23) {
                            state = 17;
                        }
                        continue;
                    case 43:
                        state = 42;
                        _i = _i + 0 + step23;
                        continue;
                    case 44:
                        state = 27;
                        if (index30 < groupLen30) {
                            state = 20;
                            _ss = BA.ObjectToString(group30.Get(index30));
                        }
                        continue;
                    case 45:
                        state = 44;
                        index30++;
                        continue;
                    case 46:
                        state = 43;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Rebuilds the chip row from the separator list, sorting it longest first before adding the
     * chips.
     */
    public static class ResumableSub_ListToChips extends BA.ResumableSub {
        BA.IterableList group3;
        int groupLen3;
        int index3;
        String _ss = "";
        psplitart parent;

        public ResumableSub_ListToChips(psplitart parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // All chips are removed first, so a chip removed from the list does not
                        // stay on screen.
                        parent._schip._clearchips();
                        parent._sortseparatorsbylength();
                        continue;
                    case 1:
                        state = 4;
                        group3 = parent._separators;
                        index3 = 0;
                        groupLen3 = group3.getSize();
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        // Each chip shows its separator in quotes so the surrounding spaces are
                        // visible, and the plain separator is kept as its tag.
                        parent._schip._addchip("\"" + _ss + "\"",
                                (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), _ss);
                        continue;
                    case 4:
                        state = -1;
                        // Waits one message-loop pass after adding the chips, then refreshes them.
                        Common.Sleep(ba, this, 0);
                        state = 7;
                        return;
                    case 5:
                        state = 4;
                        if (index3 < groupLen3) {
                            state = 3;
                            _ss = BA.ObjectToString(group3.Get(index3));
                        }
                        continue;
                    case 6:
                        state = 5;
                        index3++;
                        continue;
                    case 7:
                        state = -1;
                        parent._schip._refreshchips();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_popNewart_ItemClicked extends BA.ResumableSub {
        BA.IterableList group17;
        int groupLen17;
        int index17;
        LabelWrapper _num = null;
        LabelWrapper _tit = null;
        LabelWrapper _art = null;
        int _result = 0;
        int _nm = 0;
        int _pos = 0;
        String _aa = "";
        psplitart parent;
        MenuItemWrapper _item;

        public ResumableSub_popNewart_ItemClicked(psplitart parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _num = new LabelWrapper();
                        // The row's number, title and original artist are read from the stored
                        // panel's children 0, 2 and 3.
                        _num = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) parent._pnlitem.GetView(0).getObject());
                        _tit = new LabelWrapper();
                        _tit = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) parent._pnlitem.GetView(2).getObject());
                        _art = new LabelWrapper();
                        _art = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) parent._pnlitem.GetView(3).getObject());
                        continue;
                    case 1:
                        {
                            state = 22;
                            // Menu id 1 maps to choice 0 (web search) and id 2 to choice 1
                            // (ignore); any other id ends the sub.
                            int choice = BA.switchObjectToInt(_item.getId(), 1, 2);
                            if (choice != 0) {
                                if (choice != 1) {
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case 3:
                        state = 22;
                        // The query is the shown artist with line breaks as ", " plus " - " and
                        // the title; e.g. artist "A & B", title "Song" gives "A & B - Song".
                        b4xpages._mainpage(ba)._websearch(_art.getText().replace(Common.CRLF, ", ") + " - "
                                + _tit.getText());
                        continue;
                    case 5:
                        state = 6;
                        Common.LogImpl("6103088136", "num.text: " + _num.getText() + "    " + _art.getText(), 0);
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\"" + _art.getText() + "\"\n\nAre you sure?"),
                                BA.ObjectToCharSequence("Ignore artist"), "Yes", "No", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 23;
                        return;
                    case 6:
                        state = 11;
                        // Any answer but Yes leaves the row and the exception list unchanged.
                        if (_result != DialogResponse.POSITIVE) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 11;
                        return;
                    case 11:
                        state = 12;
                        _nm = (int) Double.parseDouble(_num.getText());
                        _pos = parent._selectedids.IndexOf(_nm);
                        continue;
                    case 12:
                        state = 17;
                        // The ignored row is taken out of the selection first so Apply cannot
                        // rewrite it.
                        if (_pos != -1) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 17;
                        parent._selectedids.RemoveAt(_pos);
                        continue;
                    case 17:
                        state = 18;
                        // The artist is lower-cased to match the exception list and the
                        // lower(artist) comparison.
                        parent._exceptionartists.Add(_art.getText().toLowerCase());
                        continue;
                    case 18:
                        state = 21;
                        group17 = parent._exceptionartists;
                        index17 = 0;
                        groupLen17 = group17.getSize();
                        state = 24;
                        continue;
                    case 20:
                        state = 25;
                        // Every exception name is deleted from split again, not only the new one,
                        // so rows of any other artist with the same lower-cased name go too.
                        parent._database.ExecNonQuery2("DELETE FROM split WHERE lower(artist) = ?",
                                Common.ArrayToList(new Object[]{_aa}));
                        continue;
                    case 21:
                        state = 22;
                        // The list is redrawn from the reopened cursor, since the deleted rows
                        // change every position after them.
                        parent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._database.ExecQuery("SELECT DISTINCT number, title, artist, category, type, release FROM split ORDER BY artist COLLATE NOCASE"));
                        parent._ulv.ClearContent(ba);
                        parent._ulv.BulkAddItems(parent._cursor.getRowCount(), "SPVIEW", 0);
                        continue;
                    case 22:
                        state = -1;
                        continue;
                    case 23:
                        state = 6;
                        _result = (Integer) result[0];
                        continue;
                    case 24:
                        state = 21;
                        if (index17 < groupLen17) {
                            state = 20;
                            _aa = BA.ObjectToString(group17.Get(index17));
                        }
                        continue;
                    case 25:
                        state = 24;
                        index17++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Pairs a separator with its length so List.SortType can order separators by the len field.
     */
    public static class _aatype {
        public boolean IsInitialized;
        public int len;
        public String text;

        public void Initialize() {
            IsInitialized = true;
            text = "";
            len = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
