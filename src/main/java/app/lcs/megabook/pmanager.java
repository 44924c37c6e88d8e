/*
 * Runs a manager page for the song types, categories and releases of the current player table.
 * _loadlist loads a layout and fills a list view from items, which _loadlistitems copies from the
 * main page for the mode held in _currenttype. Row clicks toggle names in _selecteditems. The
 * rename and delete buttons hand that selection to resumable subs, which update or delete rows in
 * the table named by tableName, refresh the main page and rebuild the list. Song type rows can
 * also get a new icon, cropped and saved by loadIcon, or have their default icon restored, with
 * one changed flag per built-in type kept in the preference store.
 */
package app.lcs.megabook;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Sub table shared by every instance of this class. The first instance to initialize fills it, and
 * later instances reuse it instead of loading it again.
 */
private static HashMap<String,Method> htSubs;
    /**
     * Creates this instance's BA context only while ba is still null, loading the shared sub table
     * on first use. It then runs the class_globals sub so every field starts from its declared
     * value: by reflection in shell mode, and as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "app.lcs.megabook.pmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", app.lcs.megabook.pmanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
/**
 * Root view passed in by B4XPage_Created. _loadlist loads the layout into it. The next and
 * previous buttons and the close request empty it before the layout is loaded again.
 */
public B4XViewWrapper _rootview = null;
	public B4XViewWrapper.XUI xui = null;
/**
 * Set to true by the close request. The next appear event clears it and reloads the whole layout
 * instead of only placing the ad.
 */
public boolean _isreloadpending = false;
/**
 * Mode of the page: "types", "category" or "release". Every switch in this class branches on it,
 * and class_globals starts it at "types". Any other value matches no case in those switches, and
 * the category row filler treats it like a release.
 */
public String _currenttype = "";
	public IME ime = null;
	/**
	 * Names shown in the rename message. The tag of each clickable span is an index into this
	 * list, which _clickablename_click reads back.
	 */
	public List songList = null;
	public CSBuilder highlightBuilder = null;
	public LabelWrapper _lblcmtitle = null;
    public UltimateListViewWrapper _ulvcm = null;
	public PanelWrapper _pnlheader2 = null;

	public PanelWrapper _pnlheader1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeletesongs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrename = null;
/**
 * Display names of the selected rows, as read from each row's name label. When it is empty, no
 * action button is enabled. The delete and rename subs iterate it and clear it when they finish,
 * and _loadlist clears it on every load.
 */
public anywheresoftware.b4a.objects.collections.List _selecteditems = null;
    /**
     * Entries behind the list rows, indexed by row position. It holds main._songtypetype in types
     * mode, main._genretype in category mode and main._upgradetype in release mode, because the
     * row fillers cast each element to that type.
     */
    public List items = null;
/**
 * Panel that hosts the main page's ad view while this page is shown. _placead either fills it or
 * hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
    /**
     * Copy of isDirty taken by the close request just before the page closes.
     */
    public boolean wasDirty = false;
    /**
     * Set to true by every delete and rename sub after it writes to the table. Cleared by each
     * _loadlist and by the close request.
     */
    public boolean isDirty = false;
    /**
     * Picks the image for an icon change. It is initialized again before each pick.
     */
    public filehandler fileHandler = null;
    /**
     * Working image in loadIcon: it is loaded, cropped, resized and then written to the icon
     * folder.
     */
    public B4XViewWrapper.B4XBitmapWrapper bitmap = null;
    /**
     * Song type name of the icon most recently saved by loadIcon.
     */
    public String selectedName = "";
	/**
	 * Rename panel. While it is visible, the close request only hides it and leaves the page open.
	 */
	public PanelWrapper _pnlrename = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrenametitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrenamemessage = null;
	public EditTextWrapper _edtrename = null;

	public LabelWrapper _btnprev = null;

	public LabelWrapper _btnnext = null;

	/**
	 * Covers the page while _loadlist builds the list, and is hidden again at its end.
	 */
	public PanelWrapper _pnlwait = null;
/**
 * Shared by both row fillers for each row's count query. The cursor is closed right after its row
 * count is read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _typecursor = null;
/**
 * One flag per built-in song type. In types mode they are loaded from the preference store keys
 * iconChanged plus the type name. loadIcon sets a flag and the restore sub clears it; a set flag
 * makes that row's extra label visible.
 */
public boolean _iconchangedmidi = false;
public boolean _iconchangedmtv = false;
public boolean _iconchangedmp3 = false;
public boolean _iconchangedmovie = false;
public boolean _iconchangedrs = false;
public boolean _iconchangedprs = false;
public boolean _iconchangedols = false;
public boolean _iconchangedtraining = false;
public boolean _iconchangedchorus = false;
public boolean _iconchangedmultiplex = false;
public boolean _iconchangedsqs = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcm = null;
    /**
     * Main page's SQL connection, assigned in _initialize. Every query and update in this class
     * runs on it.
     */
    public SQL database = null;
    /**
     * Name of the current player's song table. It is read from the main page's current page in
     * each _loadlist and concatenated into every query.
     */
    public String tableName = "";
public B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.List _albumlist = null;
public CSBuilder _cs = null;
public anywheresoftware.b4a.objects.collections.List _songlist = null;
public anywheresoftware.b4a.objects.collections.List _albumlist2 = null;
public boolean _isloading = false;
public boolean _isselecting = false;
public app.lcs.megabook.filehandler _filehandler = null;
public B4XViewWrapper.B4XBitmapWrapper _thumbnail = null;
public String _currentname = "";
public boolean _isediting = false;
public boolean _issongsmode = false;
public boolean _isrenamevisible = false;
public boolean _isdeleting = false;
public boolean _isfirstpage = false;
public boolean _islastpage = false;
public boolean _hassongs = false;
public boolean _hasalbums = false;
public boolean _iscategory = false;
public boolean _isrelease = false;
public boolean _istypes = false;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public String _selectedname = "";
public B4XViewWrapper root = null;
public boolean isLoaded = false;
public String currentType = "";
public List selectedItems = null;
public List renameItems = null;
public boolean isEditing = false;
public boolean isBusy = false;
public B4XViewWrapper.B4XBitmapWrapper cachedBitmap = null;
public SQL.CursorWrapper typeCursor = null;
public boolean isSelectMode = false;
public boolean isSelectAll = false;
public boolean isLocked = false;
public List songTypes = null;
public boolean midiIconChanged = false;
public boolean movieIconChanged = false;
public boolean mtvIconChanged = false;
public boolean mp3IconChanged = false;
public boolean rsIconChanged = false;
public boolean prsIconChanged = false;
public boolean olsIconChanged = false;
public boolean trainingIconChanged = false;
public boolean multiplexIconChanged = false;
public boolean chorusIconChanged = false;
public boolean sqsIconChanged = false;
public B4XViewWrapper _layoutview = null;
public List _pendinglist = null;
public List _itemlist = null;
public boolean _startpage = false;
public anywheresoftware.b4a.objects.collections.List _typeitems = null;
public boolean _midi = false;
public boolean _mtv = false;
public boolean _mp3 = false;
public boolean _movie = false;
public boolean _rs = false;
public boolean _prs = false;
public boolean _ols = false;
public boolean _training = false;
public boolean _chorus = false;
public boolean _multiplex = false;
public boolean _sqs = false;
public anywheresoftware.b4a.sql.SQL _database = null;
public B4XViewWrapper pageView = null;
public boolean wasClosed = false;
public List categoriesToRemove = null;
public main mainModule = null;
public ut textHelpers = null;
public b4xpages pages = null;
public List selectedCategories = null;
public List categories = null;
public boolean loaded = false;
public main mainRef = null;
public ut utRef = null;
public b4xpages pagesRef = null;
public List _songtypes = null;
public List _items = null;
public boolean _ready = false;
public SQL _sql = null;
public String _tablename = "";
public List typeList = null;
public SQL Database = null;
public b4xpages b4xPages = null;
public List _selectedreleases = null;
public List _listitems = null;
public boolean _loaded = false;
public ut _texthelpers = null;
public b4xpages _pages = null;
public List _songs = null;
public boolean _refreshing = false;
public List _songtypelist = null;
public List names = null;
public boolean refreshPending = false;
public List releases = null;
public boolean reloadPending = false;
public b4a.example.dateutils _dateutils = null;
    public main _main = null;
public app.lcs.megabook.notes _notes = null;
public app.lcs.megabook.ut _ut = null;
public app.lcs.megabook.starter _starter = null;
public app.lcs.megabook.appupdate _appupdate = null;
public app.lcs.megabook.dbutils _dbutils = null;
public app.lcs.megabook.mmp _mmp = null;
public app.lcs.megabook.tv _tv = null;
    public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public app.lcs.megabook.httputils2service _httputils2service = null;
public app.lcs.megabook.supabase_functions _supabase_functions = null;

// Shows the banner ad, or hides the ad panel and gives its space to the list while busy.
public String  _placead() throws Exception{
// main._isbusy chooses the path: while it is set, the ad is never loaded or resumed here.
if (main._isbusy) { 
// The ad's space goes to the list once, while the ad panel is still shown.
if (_pnlad.getVisible()) {
_pnlad.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The list panel moves to the top and the list goes right below it, then grows by the ad's height.
// For example, a 50 px ad panel and a 600 px list give a 650 px list starting at the list panel's
// bottom edge. This runs only while the ad panel is still visible, so the height is added once.
_pnlcm.setTop((int) (0));
_ulvcm.setTop(_pnlcm.getHeight());
_ulvcm.setHeight((int) (_ulvcm.getHeight()+_pnlad.getHeight()));
}
 }else {
// The shared ad view is first detached from its current parent, since an Android view can have
// only one parent. It is then added to this page's ad panel at its origin, using the width and
// height stored in the main page's adsize map.
b4xpages._mainpage(ba)._adview.RemoveView();
_pnlad.AddView(b4xpages._mainpage(ba)._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize.Get((Object)("width")))),(int) (BA.ObjectToNumber(b4xpages._mainpage(ba)._adsize.Get((Object)("height")))));
_pnlad.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Both the panel and the ad view are made visible before the ad is resumed or loaded.
b4xpages._mainpage(ba)._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A state of 0 means an ad is already loaded and only needs resuming.
if (b4xpages._mainpage(ba)._adstate==0) { 
b4xpages._mainpage(ba)._adview.Resume();
 }else {
b4xpages._mainpage(ba)._adview.LoadAd();
 };
 };
return "";
}
/**
 * Runs each time the page appears. It applies main._orientation through the context object from
 * _getcontext. It then either rebuilds the layout that the close request emptied, or only restores
 * the ad.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _getcontext();
_jo.RunMethod("setRequestedOrientation",new Object[]{(Object)(main._orientation)});
anywheresoftware.b4a.keywords.Common.LogImpl("698304003","B4XPage_Appear",0);
// A pending reload means _rootview was emptied at close. _loadlist loads the layout and calls
// _placead itself, so this path needs no separate ad call.
if (_isreloadpending) { 
_isreloadpending = anywheresoftware.b4a.keywords.Common.False;
_loadlist();
 }else {
_placead();
 };
return "";
}
/**
 * Starts the close-request sub and wraps it so a caller can wait for its result. The result is
 * false when only the rename panel was hidden, and true when the page was closed and emptied.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Called by B4XPages when the page is created. Keeps the root view and loads the first list, in
 * types mode because class_globals set _currenttype to "types".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("698107393","B4XPage_Created",0);
_rootview = _root1;
_loadlist();
return "";
}
/**
 * The ad view is paused only when not busy, which matches _placead, which resumes or loads it only
 * in that case.
 */
public String  _b4xpage_disappear() throws Exception{
if (main._isbusy==anywheresoftware.b4a.keywords.Common.False) { 
b4xpages._mainpage(ba)._adview.Pause();};
return "";
}
/**
 * Goes through the same close request as the page's back key. An open rename panel is therefore
 * hidden instead of the page being closed.
 */
public String  _btnclose_click() throws Exception{
_b4xpage_closerequest();
return "";
}
/**
 * Clears the selected entries from the songs' category, type or release field, depending on the
 * mode. The songs themselves stay in the table.
 */
public String  _btndelete_click() throws Exception{
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0:
_deletetypes();
 break;
case 1:
_deletecategory();
 break;
case 2:
_deleterelease();
 break;
}
;
return "";
}
/**
 * Deletes every song belonging to the selected entries for the current mode, then cleans up
 * favourites and rebuilds the list.
 */
public String  _btndeletesongs_click() throws Exception{
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0:
_deletetypesongs();
 break;
case 1:
_deletecategorysongs();
 break;
case 2:
_deletereleasesongs();
 break;
}
;
return "";
}
public String  _btnnext_click() throws Exception{
// Views are removed before the switch. In release mode no case reloads them, so this relies on
// _loadlist keeping the button disabled in that mode.
_rootview.RemoveAllViews();
// Steps forward from types to category to release.
switch (BA.switchObjectToInt(_currenttype,"types","category")) {
case 0:
_currenttype = "category";
_loadlist();
 break;
case 1:
_currenttype = "release";
_loadlist();
 break;
}
;
return "";
}
/**
 * Must run once before the page is used. The delete, rename and row-filling code all read
 * database.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// This assignment must come after innerInitialize. class_globals, run there, sets database to a
// new SQL object, which would otherwise replace the main page's connection.
database = b4xpages._mainpage(ba)._sql;
return "";
}
/**
 * Wraps the context of this BA so _b4xpage_appear can call setRequestedOrientation on it.
 */
public anywheresoftware.b4j.object.JavaObject  _getcontext() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
return _context;
}
// Fills items from the main page's list for the current type: song types (own copies, so an
// icon change can update both lists), categories or releases.
public String  _loadlistitems() throws Exception{
int _i = 0;
app.lcs.megabook.main._songtypetype _stm = null;
app.lcs.megabook.main._songtypetype _st = null;
// Clears the list first, so every call rebuilds items from the main page instead of appending to
// old entries.
items.Initialize();
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0: {
for (_i = 0; _i <= b4xpages._mainpage(ba)._songtypes.getSize()-1; _i++) {
_stm = (app.lcs.megabook.main._songtypetype)(b4xpages._mainpage(ba)._songtypes.Get(_i));
_st = new app.lcs.megabook.main._songtypetype();
_st.Initialize();
_st.Keyword = _stm.Keyword;
_st.Name = _stm.Name;
_st.Icon = _stm.Icon;
items.Add((Object)(_st));
}
 break; }
case 1: {
// Category and release entries are the main page's own objects added to items, not copies as in
// the song types case.
items.AddAll(b4xpages._mainpage(ba)._genres);
 break; }
case 2: {
items.AddAll(b4xpages._mainpage(ba)._upgrades);
 break; }
}
;
return "";
}
/**
 * Disables all three action buttons. Called when the selection becomes empty and at the end of
 * every delete and rename sub.
 */
public String  _disableactions() throws Exception{
_btnrename.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndeletesongs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _unpackdatabase() throws Exception{
return "";
}
public String  updateIconPreview(float _progress) throws Exception{
return "";
}
/**
 * Each of these starts its resumable sub, which runs until its first dialog or sleep and then
 * returns here. The click handler therefore ends before the user answers, and the rest of the work
 * continues later on the main thread.
 */
public void  _deletetypes() throws Exception{
ResumableSub_deleteType rsub = new ResumableSub_deleteType(this);
rsub.resume(ba, null);
}
public void  _deletecategory() throws Exception{
ResumableSub_deleteCategory rsub = new ResumableSub_deleteCategory(this);
rsub.resume(ba, null);
}
public void  _deleterelease() throws Exception{
ResumableSub_deleteUpdate rsub = new ResumableSub_deleteUpdate(this);
rsub.resume(ba, null);
}
public void  _deletetypesongs() throws Exception{
ResumableSub_deleteTypeX rsub = new ResumableSub_deleteTypeX(this);
rsub.resume(ba, null);
}
public void  _deletecategorysongs() throws Exception{
ResumableSub_deleteCategoryX rsub = new ResumableSub_deleteCategoryX(this);
rsub.resume(ba, null);
}
public void  _deletereleasesongs() throws Exception{
ResumableSub_deleteUpdateX rsub = new ResumableSub_deleteUpdateX(this);
rsub.resume(ba, null);
}
public void  _renametype() throws Exception{
ResumableSub_renameType rsub = new ResumableSub_renameType(this);
rsub.resume(ba, null);
}
public void  _renamecategory() throws Exception{
ResumableSub_renameCategory rsub = new ResumableSub_renameCategory(this);
rsub.resume(ba, null);
}
public void  _renameupdate() throws Exception{
ResumableSub_renameUpdate rsub = new ResumableSub_renameUpdate(this);
rsub.resume(ba, null);
}
/**
 * Its resumable sub reads the clicked view through Sender, so this must be called as a click event
 * of a view whose tag holds a song type name.
 */
public void  _lblrestore_click() throws Exception{
ResumableSub_lblRestore_Click rsub = new ResumableSub_lblRestore_Click(this);
rsub.resume(ba, null);
}
// The row's icon: its tag holds the song type name.
public String  _imageviewcm1i_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
// changeIcon refuses the entry equal to main._lasterror and otherwise goes on to confirm and pick
// an image.
changeIcon(BA.ObjectToString(_v.getTag()));
return "";
}

	/**
	 * Steps back from release to category to types, emptying the root view first. _loadlist keeps
	 * this button disabled in types mode, where no case would load the layout again.
	 */
	public String _btnprev_click() throws Exception {
		_rootview.RemoveAllViews();
		switch (BA.switchObjectToInt(_currenttype, "category", "release")) {
		case 0:
			_currenttype = "types";
			_loadlist();
			break;
		case 1:
			_currenttype = "category";
			_loadlist();
			break;
		}
		return "";
	}

	public String _btnrename_click() throws Exception {
		// The panel is shown first, then its title is set for the mode. With an unknown mode the
		// title keeps its previous text.
		_pnlrename.setVisible(true);

		switch (BA.switchObjectToInt(_currenttype, "types", "category", "release")) {
		case 0:
			_lblrenametitle.setText(BA.ObjectToCharSequence("Rename song type"));
			break;
		case 1:
			_lblrenametitle.setText(BA.ObjectToCharSequence("Rename category"));
			break;
		case 2:
			_lblrenametitle.setText(BA.ObjectToCharSequence("Rename release"));
			break;
		}

		// The names are copied into songList so that the index tags on the clickable spans keep
		// pointing at the same entries, even if _selecteditems changes later.
		songList.Initialize();
		for (int i = 0; i <= _selecteditems.getSize() - 1; i++) {
			songList.Add(_selecteditems.Get(i));
		}

		// Opens a size span and a bold span that stay open around all the names until PopAll
		// closes them.
		highlightBuilder.Initialize().Size(18).Bold();

		// Each name becomes a clickable span that copies it into the rename field
		for (int i = 0; i <= songList.getSize() - 1; i++) {
			// Each name opens a colour span and a clickable span tagged with its index i, and the
			// two Pops close exactly those two. The comma separator therefore gets only size and
			// bold. For selected names Pop and Rock, the label reads "Pop, Rock", and tapping Rock
			// raises clickableName with 1.
			highlightBuilder.Color((int) (0xff5688c0)).Clickable(ba, "clickableName", i);
			highlightBuilder.Append(BA.ObjectToCharSequence(songList.Get(i)));
			highlightBuilder.Pop();
			highlightBuilder.Pop();
			if (i < songList.getSize() - 1) {
				highlightBuilder.Append(BA.ObjectToCharSequence(", "));
			}
		}
		highlightBuilder.PopAll();

		// Span clicks reach clickableName only after click events are enabled on the label that
		// shows this text.
		highlightBuilder.EnableClickEvents(_lblrenamemessage.getObject());

		_lblrenamemessage.setText(BA.ObjectToCharSequence(highlightBuilder.getObject()));
		// The field starts empty, so pressing OK without typing a name is caught by the rename
		// subs' empty check.
		_edtrename.setText(BA.ObjectToCharSequence(""));
		_edtrename.RequestFocus();
		return "";
	}

	public String _btnrenamecancel_click() throws Exception {
		// Hides the keyboard; the close request then finds the rename panel visible and only hides
		// it.
		ime.HideKeyboard(ba);
		_b4xpage_closerequest();
		return "";
	}

	public String _btnrenameok_click() throws Exception {
		// The field is rewritten by cleanRenameText before the rename sub reads it, so the empty
		// and same-name checks see the rewritten text.
		cleanRenameText(_edtrename);

		switch (BA.switchObjectToInt(_currenttype, "types", "category", "release")) {
		case 0:
			_renametype();
			break;
		case 1:
			_renamecategory();
			break;
		case 2:
			_renameupdate();
		}

		return "";
	}

	// Starts the asynchronous icon change for the given song
	public void changeIcon(String songName) throws Exception {
		new ResumableSub_ChangeIcon(this, songName).resume(ba, null);
	}

	/**
	 * Resets every field to its starting value. innerInitialize runs it before anything else. It
	 * leaves _currenttype at "types" and database as a new SQL object, which _initialize then
	 * replaces with the main page's connection.
	 */
	public String _class_globals() throws Exception {
		_rootview = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		_isreloadpending = false;
		_currenttype = "types";
		ime = new IME();
		songList = new List();
		highlightBuilder = new CSBuilder();
		_lblcmtitle = new LabelWrapper();
		_ulvcm = new UltimateListViewWrapper();
		_pnlheader2 = new PanelWrapper();
		_pnlheader1 = new PanelWrapper();
		_btndeletesongs = new ButtonWrapper();
		_btndelete = new ButtonWrapper();
		_btnrename = new ButtonWrapper();
		_selecteditems = new List();
		items = new List();
		_pnlad = new PanelWrapper();
		wasDirty = false;
		isDirty = false;
		fileHandler = new filehandler();
		bitmap = new B4XViewWrapper.B4XBitmapWrapper();
		selectedName = "";
		_pnlrename = new PanelWrapper();
		_lblrenametitle = new LabelWrapper();
		_lblrenamemessage = new LabelWrapper();
		_edtrename = new EditTextWrapper();
		_btnprev = new LabelWrapper();
		_btnnext = new LabelWrapper();
		_pnlwait = new PanelWrapper();
		_typecursor = new SQL.CursorWrapper();
		_iconchangedmidi = false;
		_iconchangedmtv = false;
		_iconchangedmp3 = false;
		_iconchangedmovie = false;
		_iconchangedrs = false;
		_iconchangedprs = false;
		_iconchangedols = false;
		_iconchangedtraining = false;
		_iconchangedchorus = false;
		_iconchangedmultiplex = false;
		_iconchangedsqs = false;
		_pnlcm = new PanelWrapper();
		database = new SQL();
		tableName = "";
		return "";
	}

	/**
	 * Replaces the field's text with the result of ut._removelistitems. That call receives the
	 * text and main._invalidtypechars in types mode, or main._invalidchars in the other modes. The
	 * cursor is then placed at the end of the new text.
	 */
	public String cleanRenameText(EditTextWrapper e) throws Exception {
		e.setText(BA.ObjectToCharSequence(
				_currenttype.equals("types") == true
						? ut._removelistitems(ba, e.getText(), main._invalidtypechars)
						: ut._removelistitems(ba, e.getText(), main._invalidchars)));
		e.setSelectionStart(e.getText().length());
		return "";
	}

	/**
	 * Handles the spans built in _btnrename_click. name is a span's index tag, used to fetch the
	 * entry from songList and copy it into the rename field with the cursor at its end.
	 */
	public String _clickablename_click(Object name) throws Exception {
		_edtrename.setText(BA.ObjectToCharSequence(songList.Get((int) (BA.ObjectToNumber(name)))));
		_edtrename.setSelectionStart(_edtrename.getText().length());
		return "";
	}


// Loads the icon manager layout, fills the list with song types, categories or releases
// and, for song types, reads the icon-change settings.
public String _loadlist() throws Exception{
// Preference keys that are missing read as false.
Boolean defaultValue = false;
isDirty = false;
// The layout is loaded into _rootview. Every caller of this method either starts with a fresh root
// or empties it first.
_rootview.LoadLayout("layiconmanager",ba);
// Read again on every load, so counts and updates always target the main page's current player
// table.
tableName = b4xpages._mainpage(ba)._currentpage.TableName;
_pnlwait.setVisible(true);
_unpackdatabase();
// The selection starts empty on every load, matching the buttons, which start disabled.
_selecteditems.Initialize();
// Both step buttons start disabled and each mode enables its own: next for types and category,
// previous for category and release.
_btnprev.setEnabled(false);
_btnnext.setEnabled(false);
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Song types"));
_btnprev.setEnabled(false);
_btnnext.setEnabled(true);
_pnlheader2.setVisible(true);
// Song types use the ICONS row layout with its own creator and filler, and rows are 50 dip high.
// BulkAddItems adds one row per entry in items, so _loadlistitems must run before it.
_ulvcm.AddLayout("ICONS","ulvCMicons_LayoutCreator","ulvCMicons_ContentFiller",Common.DipToCurrent(50),true);
_loadlistitems();
_ulvcm.BulkAddItems(items.getSize(),"ICONS",0);
// The eleven icon flags are read only in types mode; in the other modes they keep their current
// values.
_iconchangedmidi = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMIDI",defaultValue));
_iconchangedmtv = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMTV",defaultValue));
_iconchangedmp3 = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMP3",defaultValue));
_iconchangedmovie = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMovie",defaultValue));
_iconchangedrs = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedRS",defaultValue));
_iconchangedprs = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedPRS",defaultValue));
_iconchangedols = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedOLS",defaultValue));
_iconchangedtraining = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedTraining",defaultValue));
_iconchangedmultiplex = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMultiplex",defaultValue));
_iconchangedchorus = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedChorus",defaultValue));
_iconchangedsqs = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedSQS",defaultValue));
 break; }
case 1: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Categories"));
_btnprev.setEnabled(true);
_btnnext.setEnabled(true);
_pnlheader1.setVisible(true);
_ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",Common.DipToCurrent(50),true);
_loadlistitems();
_ulvcm.BulkAddItems(items.getSize(),"DEFAULT",0);
 break; }
case 2: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Releases"));
_btnprev.setEnabled(true);
_btnnext.setEnabled(false);
_pnlheader1.setVisible(true);
_ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",Common.DipToCurrent(50),true);
_loadlistitems();
_ulvcm.BulkAddItems(items.getSize(),"DEFAULT",0);
 break; }
}
// _placead runs after the list is built, so in busy mode it can give the ad's height to the list
// just created.
_placead();
_pnlwait.setVisible(false);
return "";
}

public void _complete(app.lcs.megabook.filehandler._loadresult _results) throws Exception{
}

/**
 * Fills a DEFAULT row. View 0 is the check glyph label, 1 the name, 2 the song count and 3 a
 * hidden label, in the child order of the itemcm1 layout.
 */
public String _ulvcm_contentfiller(long _position,String _textlabel,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _clabeliconcm1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelcm1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labellevel = null;
anywheresoftware.b4a.objects.LabelWrapper _hiddenlabelcm1 = null;
app.lcs.megabook.main._genretype _temp = null;
app.lcs.megabook.main._upgradetype _temp2 = null;
_clabeliconcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_clabeliconcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (0)).getObject())));
_labelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
_labellevel = new anywheresoftware.b4a.objects.LabelWrapper();
_labellevel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (2)).getObject())));
_hiddenlabelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_hiddenlabelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (3)).getObject())));
// Hidden in every row built by this filler.
_hiddenlabelcm1.setVisible(Common.False);
// Any type other than "category" is treated as an upgrade type filtered on the release column. The
// elements of items must be of the matching type, or the cast fails.
if ((_currenttype).equals("category")) { 
_temp = (app.lcs.megabook.main._genretype)(items.Get((int)(_position)));
_labelcm1.setText(BA.ObjectToCharSequence(_temp.Name));
// The count is of distinct numbers, so several rows sharing one number count once. The table name
// comes from tableName and the value is bound as a parameter.
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT number FROM "+tableName+" WHERE category = ?",new String[]{_temp.Keyword}))));
// NumberFormat2 with at least one integer digit, no decimals and grouping on, so 1234 numbers show
// as 1,234 and an empty result shows 0.
_labellevel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_typecursor.Close();
// The glyph label's tag carries the entry's name for click handlers that read Sender's tag.
_clabeliconcm1.setTag((Object)(_temp.Name));
 }else {
_temp2 = (app.lcs.megabook.main._upgradetype)(items.Get((int)(_position)));
_labelcm1.setText(BA.ObjectToCharSequence(_temp2.Name));
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT number FROM "+tableName+" WHERE release = ?",new String[]{_temp2.Keyword}))));
_labellevel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_typecursor.Close();
_clabeliconcm1.setTag((Object)(_temp2.Name));
 };
// icon-font glyph: one for an unselected item, another for a selected one
if (_selecteditems.IndexOf((Object)(_labelcm1.getText()))==-1) { 
_clabeliconcm1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe835))));
 }else {
_clabeliconcm1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe834))));
 };
return "";
}

/**
 * Toggles the clicked row's name in _selecteditems, then updates the buttons and redraws. Clicking
 * A on an empty selection adds it and enables all three buttons. Clicking A again removes it, the
 * size becomes 0 and _disableactions runs.
 */
public String _ulvcm_itemclick(long _position,int _checked,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcm1 = null;
_labelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
// toggle the clicked item in the selection
if (_selecteditems.IndexOf((Object)(_labelcm1.getText()))==-1) { 
_selecteditems.Add((Object)(_labelcm1.getText()));
 }else {
_selecteditems.RemoveAt(_selecteditems.IndexOf((Object)(_labelcm1.getText())));
 };
if (_selecteditems.getSize()==0) { 
_disableactions();
 }else {
_btnrename.setEnabled(Common.True);
_btndelete.setEnabled(Common.True);
_btndeletesongs.setEnabled(Common.True);
 };
// With main._lasterror in the selection, only plain delete is disabled; delete songs and rename
// stay enabled. Their subs replace that entry with an empty string before querying.
if (_selecteditems.IndexOf((Object)(main._lasterror))!=-1) { 
_btndelete.setEnabled(Common.False);
 };
// Redraws the visible rows so their check glyphs follow the new selection.
_ulvcm.RefreshContent();
return "";
}

/**
 * Builds each DEFAULT row from the itemcm1 layout. The filler's view indices depend on that
 * layout's child order.
 */
public String _ulvcm_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_itempanel.LoadLayout("itemcm1",ba);
return "";
}

/**
 * Fills an ICONS row from the itemcm2 layout. Views 0 to 5 are the check glyph, the name, the song
 * count, a type label, the icon image and a label shown only for a changed built-in icon.
 */
public String _ulvcmicons_contentfiller(long _position,String _textlabel,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labeliconcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsongcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltypecm1i = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _hiddenlabelcm1i = null;
app.lcs.megabook.main._songtypetype _temp = null;
_labelcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
_labeliconcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labeliconcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (0)).getObject())));
_labelsongcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsongcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (2)).getObject())));
_labeltypecm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltypecm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (3)).getObject())));
_imageviewcm1i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewcm1i = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itempanel.GetView((int) (4)).getObject())));
_hiddenlabelcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_hiddenlabelcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (5)).getObject())));
_temp = (app.lcs.megabook.main._songtypetype)(items.Get((int)(_position)));
_labelcm1i.setText(BA.ObjectToCharSequence(_temp.Name));
// Shows the entry's bitmap, which loadIcon and the restore sub replace in items before refreshing.
_imageviewcm1i.setBitmap((android.graphics.Bitmap)(_temp.Icon.getObject()));
// Counts distinct song numbers of this type in the current table. For example, three rows with
// number 12 and one with 15 give a count of 2.
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(database.ExecQuery2("SELECT DISTINCT number FROM "+tableName+" WHERE type = ?",new String[]{_temp.Keyword}))));
_labelsongcm1i.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_typecursor.Close();
// The name goes into the tags of the glyph, image, type and hidden labels. Click handlers such as
// _imageviewcm1i_click and the restore sub read it back through Sender.
_labeliconcm1i.setTag((Object)(_temp.Name));
_imageviewcm1i.setTag((Object)(_temp.Name));
_labeltypecm1i.setTag((Object)(_temp.Name));
// icon-font glyph: one for an unselected item, another for a selected one
if (_selecteditems.IndexOf((Object)(_labelcm1i.getText()))==-1) { 
_labeliconcm1i.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe835))));
 }else {
_labeliconcm1i.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe834))));
 };
// Hidden first, so that a row shows it only when both checks below pass.
_hiddenlabelcm1i.setVisible(Common.False);
_hiddenlabelcm1i.setTag((Object)(_temp.Name));
// show the extra label only when the type is listed and its flag is set
if (main._builtintypes.IndexOf((Object)(_temp.Name))!=-1) { 
// Example: for a listed type named MP3 with _iconchangedmp3 true, case 1 shows the label. A listed
// name outside these eleven matches no case, and the label stays hidden.
switch (BA.switchObjectToInt(_temp.Name,"MIDI","MP3","MTV","Movie","RS","PRS","OLS","Training","Multiplex","Chorus","SQS")) {
case 0: {
if (_iconchangedmidi==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 1: {
if (_iconchangedmp3==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 2: {
if (_iconchangedmtv==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 3: {
if (_iconchangedmovie==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 4: {
if (_iconchangedrs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 5: {
if (_iconchangedprs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 6: {
if (_iconchangedols==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 7: {
if (_iconchangedtraining==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 8: {
if (_iconchangedmultiplex==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 9: {
if (_iconchangedchorus==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 10: {
if (_iconchangedsqs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
}
;
 };
return "";
}

/**
 * Builds each ICONS row from the itemcm2 layout, whose child order the icons filler relies on.
 */
public String _ulvcmicons_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_itempanel.LoadLayout("itemcm2",ba);
return "";
}

/**
 * Stores the sender so Sender works inside the sub, then dispatches only B4XPAGE_CREATED directly.
 * Every other sub name returns SubNotFound from here.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}

public void _msgbox_result(int _userinput) throws Exception{
}

public String _pnlrename_touch(int _action,float _x,float _y) throws Exception{
return "";
}

public String _pnlwait_touch(int _action,float _x,float _y) throws Exception{
return "";
}

    /**
     * Decides the close request. An open rename panel is hidden and the sub returns false.
     * Otherwise the dirty flags roll over, B4XPages closes the page, a reload is marked and the
     * root view is emptied, and the sub returns true. A new instance is made for each request, so
     * every request starts at state 0.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pmanager parent;

        public ResumableSub_B4XPage_CloseRequest(pmanager pmanager) {
            this.parent = pmanager;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        Common.LogImpl("698172929", "B4XPage_CloseRequest", 0);
                        continue;
                    case 1:
                        this.state = 4;
                        // The rename panel is checked before anything is closed. The rename cancel
                        // button and the finished rename subs all call the close request with the
                        // panel still open, so they only hide it.
                        if (this.parent._pnlrename.getVisible()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        // An open rename panel is hidden instead of closing the page.
                        this.state = 4;
                        this.parent._pnlrename.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        this.state = 9;
                        if (this.parent.wasDirty) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                    case 8:
                        this.state = 9;
                        continue;
                    case 9:
                        this.state = -1;
                        // A delete or rename during this visit sets isDirty, so that flag is
                        // carried into wasDirty when the page closes and is then cleared for the
                        // next visit.
                        this.parent.wasDirty = this.parent.isDirty;
                        this.parent.isDirty = false;
                        b4xpages._closepage(ba, this.parent);
                        this.parent._isreloadpending = true;
                        // The page is reported closed and marked for a reload before its views are
                        // removed.
                        this.parent._rootview.RemoveAllViews();
                        // Returning true tells a waiting caller that the page really closed.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This asks for confirmation when needed, loads an image through filehandler and passes it to
     * loadIcon together with the name.
     */
    public static class ResumableSub_ChangeIcon extends BA.ResumableSub {
        int _result = 0;
        filehandler._loadresult loadResult = null;
        pmanager parent;
        String _name;

        public ResumableSub_ChangeIcon(pmanager pmanager, String str) {
            this.parent = pmanager;
            this._name = str;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 4;
                        // The entry equal to main._lasterror cannot get a new icon: a message is
                        // shown and the sub ends without asking or picking.
                        if (this._name.equals(main._lasterror)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry, icon for " + main._lasterror
                                + " can not be changed."), BA.ObjectToCharSequence(" "), ba);
                        return;
                    case 4:
                        this.state = 13;
                        // The confirmation is asked only until the first icon change.
                        if (!main._iconchangeconfirmed) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        {
                            this.state = 7;
                            CharSequence charSequence2 = BA.ObjectToCharSequence(" \nChange the icon for " + this._name + "?\n ");
                            CharSequence charSequence3 = BA.ObjectToCharSequence("Change icon");
                            CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper,
                                    (Bitmap) Common.Null);
                            // Suspends until msgbox_result arrives. Resuming in state 14 stores
                            // the answer, and state 7 ends the sub unless the answer is POSITIVE.
                            Common.Msgbox2Async(charSequence2, charSequence3, "Yes", "No", "", bitmapWrapper2, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 14;
                            return;
                        }
                    case 7:
                        this.state = 12;
                        if (this._result != DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        continue;
                    case 13:
                        this.state = -1;
                        // The confirmation flag is set before the file is picked, so even a
                        // cancelled pick means later icon changes skip the question.
                        main._iconchangeconfirmed = true;
                        this.parent.fileHandler._initialize(ba);
                        // Waits for the file handler's complete event. State 15 then passes the
                        // load result and the name to loadIcon, which does nothing unless Success
                        // is true.
                        Common.WaitFor("complete", ba, this, this.parent.fileHandler.pickFile("image"));
                        this.state = 15;
                        return;
                    case 14:
                        this.state = 7;
                        this._result = (Integer) result[0];
                        continue;
                    case 15:
                        this.state = -1;
                        this.loadResult = (filehandler._loadresult) result[0];
                        this.parent.loadIcon(this.loadResult, this._name);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This confirms removal of every selected category, clears that category from
     * songs in tableName and rebuilds the list view.
     */
    public static class ResumableSub_deleteCategory extends BA.ResumableSub {
        BA.IterableList group14;
        BA.IterableList group3;
        int groupLen14;
        int groupLen3;
        int index14;
        int index3;
        String _mes = "";
        String _s = "";
        int _result = 0;
        String _ss = "";
        pmanager parent;

        public ResumableSub_deleteCategory(pmanager pmanager) {
            this.parent = pmanager;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        this._mes = "";
                        // The message starts with the heading returned by ut._choosebylevel for
                        // the selection size and a line break. Each name is then appended as a
                        // space, the name and a comma, so Pop and Rock give the heading followed
                        // by " Pop, Rock," before the last character is cut.
                        this._mes = ut._choosebylevel(ba, this.parent._selecteditems.getSize(),
                                "Category to remove: ", "Categories to remove: ") + "\n";
                        continue;
                    case 1:
                        {
                            this.state = 4;
                            // The delete buttons are enabled only while something is selected, so
                            // this loop runs at least once and the text always ends in a comma.
                            BA.IterableList list = this.group3 = this.parent._selecteditems;
                            this.index3 = 0;
                            this.groupLen3 = list.getSize();
                            this.state = 21;
                            continue;
                        }
                    case 3:
                        this.state = 22;
                        this._mes = this._mes + " " + this._s + ",";
                        continue;
                    case 4:
                        {
                            this.state = 5;
                            // Drops the trailing comma of the list.
                            this._mes = this._mes.substring(0, this._mes.length() - 1);
                            this._mes = this._mes
                                    + "\n\nNote: Songs will not be deleted. Their 'category' fields will only be cleared.";
                            CharSequence charSequence = BA.ObjectToCharSequence("\n" + this._mes + "\n\nAre you sure?");
                            CharSequence charSequence2 = BA.ObjectToCharSequence("Remove category");
                            CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper,
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(charSequence, charSequence2, "Yes", "Cancel", "", bitmapWrapper2, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 23;
                            return;
                        }
                    case 5:
                        this.state = 10;
                        // Cancel, or any answer other than POSITIVE, ends the sub in state 7 with
                        // nothing changed.
                        if (this._result != DialogResponse.POSITIVE) {
                            this.state = 7;
                        }
                        continue;
                    case 7:
                        this.state = 10;
                        return;
                    case 10:
                        this.state = 11;
                        // The progress dialog cannot be cancelled. Two zero-length sleeps yield to
                        // the message loop, so the dialog is drawn before the updates run on the
                        // main thread.
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Removing..."), false);
                        Common.Sleep(ba, this, 0);
                        this.state = 24;
                        return;
                    case 11:
                        {
                            this.state = 20;
                            BA.IterableList list2 = this.group14 = this.parent._selecteditems;
                            this.index14 = 0;
                            this.groupLen14 = list2.getSize();
                            this.state = 26;
                            continue;
                        }
                    case 13:
                        this.state = 14;
                        continue;
                    case 14:
                        this.state = 19;
                        // The entry equal to main._lasterror becomes an empty string, so its
                        // update matches the rows whose category is empty.
                        if (this._ss.equals(main._lasterror)) {
                            this.state = 16;
                        }
                        continue;
                    case 16:
                        this.state = 19;
                        this._ss = "";
                        continue;
                    case 19:
                        this.state = 27;
                        // The old name is bound as a parameter, and the table name comes from
                        // tableName. Songs keep their rows; only this field is emptied.
                        this.parent.database.ExecNonQuery2("UPDATE '"
                                + this.parent.tableName
                                + "' SET category = '' WHERE category = ?", Common.ArrayToList(new Object[]{this._ss}));
                        continue;
                    case 20:
                        {
                            this.state = -1;
                            // Once the loop ends, the selection is cleared and the main page
                            // reloads its data. items is rebuilt, and the DEFAULT layout is
                            // removed and added again so every row is refilled with new counts.
                            this.parent._selecteditems.Initialize();
                            this.parent._disableactions();
                            this.parent.isDirty = true;
                            b4xpages._mainpage(ba)._refreshdata();
                            this.parent._loadlistitems();
                            this.parent._ulvcm.ClearContent(ba);
                            this.parent._ulvcm.RemoveLayout("DEFAULT");
                            UltimateListViewWrapper ultimateListViewWrapper = this.parent._ulvcm;
                            int DipToCurrent = Common.DipToCurrent(50);
                            ultimateListViewWrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", DipToCurrent, true);
                            this.parent._ulvcm.BulkAddItems(this.parent.items.getSize(), "DEFAULT", 0);
                            Common.ProgressDialogHide();
                            continue;
                        }
                    case 21:
                        this.state = 4;
                        if (this.index3 < this.groupLen3) {
                            this.state = 3;
                            this._s = BA.ObjectToString(this.group3.Get(this.index3));
                        }
                        continue;
                    case 22:
                        this.state = 21;
                        this.index3++;
                        continue;
                    case 23:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        continue;
                    case 24:
                        this.state = 11;
                        Common.Sleep(ba, this, 0);
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 11;
                        continue;
                    case 26:
                        this.state = 20;
                        if (this.index14 < this.groupLen14) {
                            this.state = 13;
                            this._ss = BA.ObjectToString(this.group14.Get(this.index14));
                        }
                        continue;
                    case 27:
                        this.state = 26;
                        this.index14++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Deletes every song in the selected categories after confirmation, then drops this table's
     * favourites whose songs are gone and rebuilds the list. The player is marked modified only if
     * the count of songs outside release 'user content' changed. Here break leaves the switch and
     * the loop runs the next state; only return suspends or ends the sub.
     */
    public static class ResumableSub_deleteCategoryX extends BA.ResumableSub {
        public ResumableSub_deleteCategoryX(pmanager parent) {
            this.parent = parent;
        }
        pmanager parent;

        BA.IterableList group10;
        int groupLen10;
        int index10;
        int limit15;
        int step15;
        int _result = 0;
        boolean _setmodified = false;
        SQL.CursorWrapper _cux = null;
        int _prevtot = 0;
        String _ss = "";
        SQL.CursorWrapper _cfav = null;
        int _i = 0;
        int _n = 0;
        SQL.CursorWrapper _cson = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0: {
                        this.state = 1;
                        // The dialog shows the main page's bdel icon, and its text uses the word
                        // returned by ut._choosebylevel for the selection size.
                        String s = ut._choosebylevel(ba, parent._selecteditems.getSize(), "CATEGORY", "CATEGORIES");
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                b4xpages._mainpage(ba)._geticon("bdel").getBitmap());
                        Common.Msgbox2Async(BA.ObjectToCharSequence("All songs from selected " + s + " will be deleted.\n\nAre you sure?"),
                                BA.ObjectToCharSequence("Delete songs"), "Yes", "Cancel", "", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 29;
                        return;
                    }

                    case 29:
                        this.state = 1;
                        _result = (Integer) result[0];
                        break;

                    case 1:
                        this.state = 6;
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        return;

                    case 6:
                        this.state = 7;
                        _setmodified = false;
                        // count the songs before deleting, to know later whether anything changed
                        _cux = new SQL.CursorWrapper();
                        // Counts the rows whose release is not 'user content' before anything is
                        // deleted, for the comparison after the rebuild.
                        _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
                        _prevtot = _cux.getRowCount();
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
                        Common.Sleep(ba, this, 0);
                        this.state = 30;
                        return;

                    case 30:
                        this.state = 7;
                        Common.Sleep(ba, this, 0);
                        this.state = 31;
                        return;

                    case 31:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 16;
                        group10 = parent._selecteditems;
                        index10 = 0;
                        groupLen10 = group10.getSize();
                        this.state = 32;
                        break;

                    case 32:
                        this.state = 16;
                        if (index10 < groupLen10) {
                            this.state = 9;
                            _ss = BA.ObjectToString(group10.Get(index10));
                        }
                        break;

                    case 33:
                        this.state = 32;
                        index10++;
                        break;

                    case 9:
                        this.state = 10;
                        break;

                    case 10:
                        this.state = 15;
                        // The entry equal to main._lasterror becomes an empty string, so the
                        // delete that follows removes the songs whose category is empty.
                        if (_ss.equals(main._lasterror)) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 15;
                        _ss = "";
                        break;

                    case 15:
                        this.state = 33;
                        parent.database.ExecNonQuery2("DELETE FROM '" + parent.tableName + "' WHERE category = ?",
                                Common.ArrayToList(new Object[]{_ss}));
                        break;

                    case 16:
                        this.state = 17;
                        _cfav = new SQL.CursorWrapper();
                        // Reads only this table's favourites. Each one is checked against the
                        // songs left after the deletes.
                        _cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?", new String[]{parent.tableName}));
                        break;

                    case 17:
                        this.state = 24;
                        step15 = 1;
                        // The loop runs from 0 to row count minus one. With no favourites the
                        // limit is -1 and the loop is skipped.
                        limit15 = _cfav.getRowCount() - 1;
                        _i = 0;
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 24;
                        if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) {
                            this.state = 19;
                        }
                        break;

                    case 35:
                        this.state = 34;
                        _i = 0 + _i + step15;
                        break;

                    case 19:
                        this.state = 20;
                        _cfav.setPosition(_i);
                        // Song number of this favourite, looked up in the song table right after.
                        _n = _cfav.GetInt("number");
                        _cson = new SQL.CursorWrapper();
                        _cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery2("SELECT * FROM '" + parent.tableName + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
                        Common.LogImpl("6100401172", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
                        break;

                    case 20:
                        this.state = 23;
                        // favourite whose song no longer exists
                        if (_cson.getRowCount() == 0) {
                            this.state = 22;
                        }
                        break;

                    case 22:
                        this.state = 23;
                        parent.database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
                                Common.ArrayToList(new Object[]{parent.tableName, Integer.valueOf(_n)}));
                        break;

                    case 23:
                        this.state = 35;
                        break;

                    case 24:
                        this.state = 25;
                        parent._selecteditems.Initialize();
                        parent._disableactions();
                        parent.isDirty = true;
                        b4xpages._mainpage(ba)._refreshdata();
                        parent._loadlistitems();
                        parent._ulvcm.ClearContent(ba);
                        parent._ulvcm.RemoveLayout("DEFAULT");
                        parent._ulvcm.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", Common.DipToCurrent(50), true);
                        parent._ulvcm.BulkAddItems(parent.items.getSize(), "DEFAULT", 0);
                        Common.ProgressDialogHide();
                        // Counts again after the deletes and the rebuild. For example, 120 rows
                        // before and 105 after sets _setmodified. Deleting only songs whose
                        // release is 'user content' leaves the count at 120, and nothing is
                        // marked.
                        _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
                        _setmodified = Common.Not(_cux.getRowCount() == _prevtot);
                        break;

                    case 25:
                        this.state = 28;
                        if (_setmodified) {
                            this.state = 27;
                        }
                        break;

                    case 27:
                        this.state = 28;
                        // Marks the player modified both in the players table and on the main
                        // page's current page, then has the main page run DataCheck.
                        parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?",
                                Common.ArrayToList(new Object[]{parent.tableName}));
                        b4xpages._mainpage(ba)._currentpage.Modified = "true";
                        Common.CallSubNew(ba, b4xpages._mainpage(ba), "DataCheck");
                        break;

                    case 28:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }


    // Asks for confirmation, then clears the type field of every song that uses one of the listed types.
    public static class ResumableSub_deleteType extends BA.ResumableSub {
        public ResumableSub_deleteType(pmanager parent) {
            this.parent = parent;
        }
        pmanager parent;
        String _mes = "";
        String _s = "";
        BA.IterableList group3;
        int index3;
        int groupLen3;
        int _result = 0;
        String _typ = "";
        BA.IterableList group14;
        int index14;
        int groupLen14;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    
            while (true) {
                switch (state) {
                    case -1:
    return ;

case 0:
//C
this.state = 1;
_mes = "";
// The heading comes from ut._choosebylevel for the selection size. Names are appended after it as
// in the category version, and the trailing comma is cut in state 4.
_mes = ut._choosebylevel(ba,parent._selecteditems.getSize(),"Song type to remove:","Song types to remove:")+"\n";
if (true) break;
case 1:
//for
this.state = 4;
group3 = parent._selecteditems;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 21;
if (true) break;
case 3:
//C
this.state = 22;
_mes = _mes+" "+_s+",";
if (true) break;
case 4:
//C
this.state = 5;
_mes = _mes.substring((int) (0),_mes.length()-1);
_mes = _mes+"\n\nNote: Songs will not be deleted. Their 'type' fields will only be cleared.";
// Dialog without an icon, titled for song types. Resuming in state 23 stores the answer before
// state 5 tests it.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\n"+_mes+"\n\nAre you sure?"),BA.ObjectToCharSequence("Remove song type"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,true);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
//C
this.state = 5;
_result = (Integer) result[0];
;
if (true) break;

case 5:
//if
this.state = 10;
// Any answer other than POSITIVE ends the sub in state 7 before the progress dialog is shown.
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 10;
if (true) return ;
if (true) break;

case 10:
//C
this.state = 11;
// Two zero-length sleeps let the progress dialog be drawn before the updates start.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Removing..."),false);
parent.__c.Sleep(ba,this,(int) (0));
this.state = 24;
return;
case 11:
//for
this.state = 20;
group14 = parent._selecteditems;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 26;
if (true) break;
case 13:
//C
this.state = 14;
;
if (true) break;

case 14:
//if
this.state = 19;
// The entry equal to main._lasterror becomes an empty string, so its update matches songs whose
// type is empty.
if (_typ.equals(main._lasterror)) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 19;
_typ = "";
if (true) break;

case 19:
//C
this.state = 27;
// The type name is bound as a parameter. Each selected type gets its own update, in selection
// order.
parent.database.ExecNonQuery2("UPDATE '"+parent.tableName+"' SET type = '' WHERE type = ?",parent.__c.ArrayToList(new Object[]{(Object)(_typ)}));
if (true) break;
case 24:
//C
this.state = 11;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 25;
return;
case 25:
//C
this.state = 11;
;
if (true) break;
case 26:
//C
this.state = 20;
if (index14<groupLen14) {
this.state = 13;
_typ = BA.ObjectToString(group14.Get(index14));}
if (true) break;
case 27:
//C
this.state = 26;
index14 = index14 + 1 ;
if (true) break;
case 20:
//C
this.state = -1;
// The rebuild uses the ICONS layout and its creator and filler, because this sub runs only in
// types mode.
parent._selecteditems.Initialize();
parent._disableactions();
parent.isDirty = true;
b4xpages._mainpage(ba)._refreshdata();
parent._loadlistitems();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("ICONS");
parent._ulvcm.AddLayout("ICONS","ulvCMicons_LayoutCreator","ulvCMicons_ContentFiller",parent.__c.DipToCurrent((int) (50)),true);
parent._ulvcm.BulkAddItems(parent.items.getSize(),"ICONS",0);
parent.__c.ProgressDialogHide();
if (true) break;
case 21:
//for
this.state = 4;
if (index3<groupLen3) {
this.state = 3;
_s = BA.ObjectToString(group3.Get(index3));}
if (true) break;
case 22:
//C
this.state = 21;
index3 = index3 + 1 ;
if (true) break;
}
}
        }
    }

    // Sub deleteTypeX: deletes all songs of the selected types after confirmation
    public static class ResumableSub_deleteTypeX extends BA.ResumableSub {
        BA.IterableList typeGroup;
        int typeCount;
        int typeIndex;
        int favLimit;
        int favStep;
        int _result = 0;
        boolean _setmodified = false;
        SQL.CursorWrapper _cux = null;
        int _prevtot = 0;
        String _typ = "";
        SQL.CursorWrapper _cfav = null;
        int _i = 0;
        int _n = 0;
        SQL.CursorWrapper _cson = null;
        pmanager parent;

        public ResumableSub_deleteTypeX(pmanager parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // In this sub, break leaves the switch and reaches the return after it, so break
            // suspends or ends the sub. continue runs the next state at once.
            while (true) {
                switch (this.state) {
                    case -1:
                        break;
                    case 0:
                        {
                            // Ask for confirmation
                            this.state = 1;
                            // The confirmation uses the word returned by ut._choosebylevel for the
                            // selection size and the main page's bdel icon. The answer is stored
                            // in state 29.
                            String typesWord = ut._choosebylevel(ba, this.parent._selecteditems.getSize(), "TYPE", "TYPES");
                            CharSequence message = BA.ObjectToCharSequence("All songs from selected " + typesWord
                                    + " will be deleted.\n\nAre you sure?");
                            CharSequence title = BA.ObjectToCharSequence("Delete songs");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(),
                                    b4xpages._mainpage(ba)._geticon("bdel").getBitmap());
                            Common.Msgbox2Async(message, title, "Yes", "Cancel", "", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 29;
                            break;
                        }
                    case 1:
                        this.state = 6;
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        return;
                    case 6:
                        {
                            // Remember the current song count to detect changes later
                            this.state = 7;
                            _setmodified = false;
                            _cux = new SQL.CursorWrapper();
                            _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    this.parent.database.ExecQuery("SELECT * FROM " + this.parent.tableName
                                    + " WHERE release != 'user content'"));
                            _prevtot = _cux.getRowCount();
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
                            Common.Sleep(ba, this, 0);
                            this.state = 30;
                            return;
                        }
                    case 7:
                        // For Each typ In typeList
                        this.state = 16;
                        typeGroup = this.parent._selecteditems;
                        typeIndex = 0;
                        typeCount = typeGroup.getSize();
                        this.state = 32;
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 15;
                        // The entry equal to main._lasterror becomes an empty string, so the
                        // delete that follows removes songs whose type is empty.
                        if (_typ.equals(main._lasterror)) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 15;
                        _typ = "";
                        continue;
                    case 15:
                        this.state = 33;
                        this.parent.database.ExecNonQuery2("DELETE FROM '" + this.parent.tableName
                                + "' WHERE type = ?", Common.ArrayToList(new Object[]{_typ}));
                        continue;
                    case 16:
                        this.state = 17;
                        _cfav = new SQL.CursorWrapper();
                        _cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                this.parent.database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?",
                                new String[]{this.parent.tableName}));
                        continue;
                    case 17:
                        // For i = 0 To cFav.RowCount - 1
                        this.state = 24;
                        this.favStep = 1;
                        favLimit = _cfav.getRowCount() - 1;
                        _i = 0;
                        this.state = 34;
                        continue;
                    case 19:
                        this.state = 20;
                        _cfav.setPosition(_i);
                        _n = _cfav.GetInt("number");
                        _cson = new SQL.CursorWrapper();
                        _cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                this.parent.database.ExecQuery2("SELECT * FROM '" + this.parent.tableName
                                + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
                        Common.LogImpl("6100270100", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
                        continue;
                    case 20:
                        this.state = 23;
                        if (_cson.getRowCount() == 0) {
                            this.state = 22;
                        }
                        continue;
                    case 22:
                        // The favourite song no longer exists: remove it from favesongs
                        this.state = 23;
                        this.parent.database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
                                Common.ArrayToList(new Object[]{this.parent.tableName, _n}));
                        continue;
                    case 23:
                        this.state = 35;
                        continue;
                    case 24:
                        {
                            // Refresh the list view
                            this.state = 25;
                            this.parent._selecteditems.Initialize();
                            this.parent._disableactions();
                            this.parent.isDirty = true;
                            b4xpages._mainpage(ba)._refreshdata();
                            this.parent._loadlistitems();
                            this.parent._ulvcm.ClearContent(ba);
                            this.parent._ulvcm.RemoveLayout("ICONS");
                            this.parent._ulvcm.AddLayout("ICONS", "ulvCMicons_LayoutCreator", "ulvCMicons_ContentFiller",
                                    Common.DipToCurrent(50), true);
                            this.parent._ulvcm.BulkAddItems(this.parent.items.getSize(), "ICONS", 0);
                            Common.ProgressDialogHide();
                            _cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    this.parent.database.ExecQuery("SELECT * FROM " + this.parent.tableName
                                    + " WHERE release != 'user content'"));
                            // True only when the number of songs outside release 'user content'
                            // differs from the count taken before deleting.
                            _setmodified = Common.Not(_cux.getRowCount() == _prevtot);
                            continue;
                        }
                    case 25:
                        this.state = 28;
                        if (_setmodified) {
                            this.state = 27;
                        }
                        continue;
                    case 27:
                        // Mark the player as modified
                        this.state = 28;
                        this.parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?",
                                Common.ArrayToList(new Object[]{this.parent.tableName}));
                        b4xpages._mainpage(ba)._currentpage.Modified = "true";
                        Common.CallSubNew(ba, b4xpages._mainpage(ba), "DataCheck");
                        continue;
                    case 28:
                        this.state = -1;
                        continue;
                    case 29:
                        this.state = 1;
                        _result = (Integer) os[0];
                        continue;
                    case 30:
                        this.state = 7;
                        Common.Sleep(ba, this, 0);
                        this.state = 31;
                        return;
                    case 31:
                        this.state = 7;
                        continue;
                    case 32:
                        this.state = 16;
                        if (typeIndex < typeCount) {
                            this.state = 9;
                            _typ = BA.ObjectToString(typeGroup.Get(typeIndex));
                        }
                        continue;
                    case 33:
                        this.state = 32;
                        typeIndex++;
                        continue;
                    case 34:
                        this.state = 24;
                        if (favStep > 0 && _i <= favLimit || favStep < 0 && _i >= favLimit) {
                            this.state = 19;
                        }
                        continue;
                    case 35:
                        this.state = 34;
                        _i = _i + this.favStep;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Clears the release field of every song in the selected releases after a confirmation that
     * lists them, then rebuilds the DEFAULT list. The songs stay in the table.
     */
    public static class ResumableSub_deleteUpdate extends BA.ResumableSub {
        BA.IterableList group14;
        BA.IterableList group3;
        int groupLen14;
        int groupLen3;
        int index14;
        int index3;
        String _mes = "";
        String _s = "";
        int _result = 0;
        String _ss = "";
        pmanager parent;

        public ResumableSub_deleteUpdate(pmanager parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _mes = "";
                            String s = ut._choosebylevel(ba,
                                    this.parent._selecteditems.getSize(),
                                    "Release to remove:", "Releases to remove:");
                            _mes = s + "\n";
                            continue;
                        }
                    case 1:
                        {
                            // list every selected release in the confirmation text
                            state = 4;
                            BA.IterableList list = group3 = this.parent._selecteditems;
                            index3 = 0;
                            groupLen3 = list.getSize();
                            state = 21;
                            continue;
                        }
                    case 3:
                        state = 22;
                        _mes = _mes + " " + _s + ",";
                        continue;
                    case 4:
                        {
                            state = 5;
                            String s = _mes;
                            // drop the trailing separator
                            _mes = s.substring(0, s.length() - 1);
                            String s1 = _mes;
                            _mes = s1
                                    + "\n\nNote: Songs will not be deleted. Their 'release' fields will only be cleared.";
                            String s2 = _mes;
                            CharSequence sequence = BA.ObjectToCharSequence("\n" + s2 + "\n\nAre you sure?");
                            CharSequence sequence1 = BA.ObjectToCharSequence("Remove Release");
                            CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
                            CanvasWrapper.BitmapWrapper wrapper1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(wrapper,
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(sequence, sequence1, "Yes", "Cancel", "", wrapper1, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 23;
                            return;
                        }
                    case 5:
                        {
                            state = 10;
                            // -1 is the positive ("Yes") dialog response
                            if (_result != DialogResponse.POSITIVE) {
                                state = 7;
                            }
                            continue;
                        }
                    case 7:
                        state = 10;
                        return;
                    case 10:
                        {
                            state = 11;
                            CharSequence sequence = BA.ObjectToCharSequence("Removing...");
                            Common.ProgressDialogShow2(ba, sequence, false);
                            Common.Sleep(ba, this, 0);
                            state = 24;
                            return;
                        }
                    case 11:
                        {
                            // clear the release field of every song in the selected releases
                            state = 20;
                            BA.IterableList list = group14 = this.parent._selecteditems;
                            index14 = 0;
                            groupLen14 = list.getSize();
                            state = 26;
                            continue;
                        }
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        {
                            state = 19;
                            String s = _ss;
                            // The entry equal to main._lasterror becomes an empty string, so its
                            // update matches songs whose release is empty.
                            if (s.equals(main._lasterror)) {
                                state = 16;
                            }
                            continue;
                        }
                    case 16:
                        state = 19;
                        _ss = "";
                        continue;
                    case 19:
                        state = 27;
                        // The old release name is bound as a parameter; each selected release gets
                        // its own update.
                        this.parent.database.ExecNonQuery2("UPDATE '"
                                + this.parent.tableName
                                + "' SET release = '' WHERE release = ?", Common.ArrayToList(new Object[]{_ss}));
                        continue;
                    case 20:
                        {
                            state = -1;
                            this.parent._selecteditems.Initialize();
                            this.parent._disableactions();
                            pmanager parent = this.parent;
                            parent.isDirty = true;
                            b4xpages._mainpage(ba)._refreshdata();
                            this.parent._loadlistitems();
                            this.parent._ulvcm.ClearContent(ba);
                            this.parent._ulvcm.RemoveLayout("DEFAULT");
                            UltimateListViewWrapper wrapper = this.parent._ulvcm;
                            int i = Common.DipToCurrent(50);
                            wrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", i, true);
                            this.parent._ulvcm.BulkAddItems(this.parent.items.getSize(),
                                    "DEFAULT", 0);
                            Common.ProgressDialogHide();
                            continue;
                        }
                    case 21:
                        state = 4;
                        if (index3 < groupLen3) {
                            state = 3;
                            _s = BA.ObjectToString(group3.Get(index3));
                        }
                        continue;
                    case 22:
                        state = 21;
                        index3++;
                        continue;
                    case 23:
                        state = 5;
                        _result = (Integer) os[0];
                        continue;
                    case 24:
                        {
                            state = 11;
                            Common.Sleep(ba, this, 0);
                            state = 25;
                            return;
                        }
                    case 25:
                        state = 11;
                        continue;
                    case 26:
                        state = 20;
                        if (index14 < groupLen14) {
                            state = 13;
                            _ss = BA.ObjectToString(group14.Get(index14));
                        }
                        continue;
                    case 27:
                        state = 26;
                        index14++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }


/**
 * Deletes every song whose release is selected, then drops favourites that point at
 * removed songs and rebuilds the list.
 */
public static class ResumableSub_deleteUpdateX extends BA.ResumableSub {
public ResumableSub_deleteUpdateX(pmanager parent) {
this.parent = parent;
}
BA.IterableList releaseGroup;
int releaseCount;
int releaseIndex;
int favLimit;
int favStep;
int _result = 0;
boolean _setmodified = false;
SQL.CursorWrapper _cux = null;
int _prevtot = 0;
String _ss = "";
SQL.CursorWrapper _cfav = null;
int _i = 0;
int _n = 0;
SQL.CursorWrapper _cson = null;
pmanager parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: each "return" suspends the sub until the dialog or sleep resumes it
    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// Uses the word returned by ut._choosebylevel for the selection size and the main page's bdel
// icon. Resuming in state 29 stores the answer.
String releaseWord = ut._choosebylevel(ba, parent._selecteditems.getSize(), "RELEASE", "RELEASES");
CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        b4xpages._mainpage(ba)._geticon("bdel").getBitmap());
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("All songs from selected " + releaseWord + " will be deleted.\n\nAre you sure?"),
        BA.ObjectToCharSequence("Delete songs"), "Yes", "Cancel", "", icon, ba, true);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 29;
return;

case 1:
this.state = 6;
if (_result != DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_setmodified = false;
_cux = new SQL.CursorWrapper();
_cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
_prevtot = _cux.getRowCount();
parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Deleting songs..."), false);
parent.__c.Sleep(ba, this, 0);
this.state = 30;
return;

case 7:
// for each selected release
this.state = 16;
releaseGroup = parent._selecteditems;
releaseIndex = 0;
releaseCount = releaseGroup.getSize();
this.state = 32;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// The entry equal to main._lasterror becomes an empty string, so this delete removes songs whose
// release is empty.
if (_ss.equals(main._lasterror)) {
this.state = 12;
}
break;

case 12:
this.state = 15;
_ss = "";
break;

case 15:
this.state = 33;
// One delete per selected release, in selection order.
parent.database.ExecNonQuery2("DELETE FROM '" + parent.tableName + "' WHERE release = ?", Common.ArrayToList(new Object[]{_ss}));
break;

case 16:
// remove favourites whose songs no longer exist
this.state = 17;
_cfav = new SQL.CursorWrapper();
_cfav = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent.database.ExecQuery2("SELECT * FROM favesongs WHERE tablename = ?", new String[]{parent.tableName}));
break;

case 17:
this.state = 24;
favStep = 1;
favLimit = _cfav.getRowCount() - 1;
_i = 0;
this.state = 34;
break;

case 19:
this.state = 20;
_cfav.setPosition(_i);
_n = _cfav.GetInt("number");
_cson = new SQL.CursorWrapper();
_cson = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent.database.ExecQuery2("SELECT * FROM '" + parent.tableName + "' WHERE number = ?", new String[]{BA.NumberToString(_n)}));
parent.__c.LogImpl("6100466708", "cSon.RowCount: " + BA.NumberToString(_cson.getRowCount()), 0);
break;

case 20:
this.state = 23;
if (_cson.getRowCount() == 0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
parent.database.ExecNonQuery2("DELETE FROM favesongs WHERE tablename = ? AND number = ?",
        Common.ArrayToList(new Object[]{parent.tableName, Integer.valueOf(_n)}));
break;

case 23:
this.state = 35;
break;

case 24:
this.state = 25;
// _selecteditems is reset only after the release loop, which iterated it.
parent._selecteditems.Initialize();
parent._disableactions();
parent.isDirty = true;
b4xpages._mainpage(ba)._refreshdata();
parent._loadlistitems();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("DEFAULT");
parent._ulvcm.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", parent.__c.DipToCurrent(50), true);
parent._ulvcm.BulkAddItems(parent.items.getSize(), "DEFAULT", 0);
parent.__c.ProgressDialogHide();
_cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        parent.database.ExecQuery("SELECT * FROM " + parent.tableName + " WHERE release != 'user content'"));
// Compared with the count taken before deleting. A change marks the player modified in state 27.
_setmodified = parent.__c.Not(_cux.getRowCount() == _prevtot);
break;

case 25:
this.state = 28;
if (_setmodified) {
this.state = 27;
}
break;

case 27:
this.state = 28;
parent.database.ExecNonQuery2("UPDATE players SET modified = 'true' WHERE tablename = ?", Common.ArrayToList(new Object[]{parent.tableName}));
b4xpages._mainpage(ba)._currentpage.Modified = "true";
parent.__c.CallSubNew(ba, b4xpages._mainpage(ba), "DataCheck");
break;

case 28:
this.state = -1;
break;

case 29:
this.state = 1;
_result = (Integer) result[0];
break;

case 30:
this.state = 7;
parent.__c.Sleep(ba, this, 0);
this.state = 31;
return;

case 31:
this.state = 7;
break;

case 32:
this.state = 16;
if (releaseIndex < releaseCount) {
this.state = 9;
_ss = BA.ObjectToString(releaseGroup.Get(releaseIndex));
}
break;

case 33:
this.state = 32;
releaseIndex++;
break;

case 34:
this.state = 24;
if ((favStep > 0 && _i <= favLimit) || (favStep < 0 && _i >= favLimit)) {
this.state = 19;
}
break;

case 35:
this.state = 34;
_i = _i + favStep;
break;

default:
break;
}
}
}
}

    /** Asks for confirmation, then puts the default icon of the clicked song type back in place. */
    public static class ResumableSub_lblRestore_Click extends BA.ResumableSub {
        BA.IterableList group51;
        int groupLen51;
        int index51;
        int limit46;
        int step46;
        ConcreteViewWrapper _v = null;
        String _ss = "";
        int _result = 0;
        String _simg = "";
        String _sdel = "";
        int _i = 0;
        main._songtypetype _st = null;
        int _index = 0;
        main._songtypetype _stmx = null;
        main._songtypetype _stm = null;
        pmanager parent;
public ResumableSub_lblRestore_Click(pmanager parent) {
this.parent = parent;
}

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            _v = new ConcreteViewWrapper();
                            _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) Common.Sender(ba));
                            // the tag of the clicked label holds the song type keyword
                            _ss = BA.ObjectToString(_v.getTag());
                            // The dialog shows the bundled default image named "imgtype" plus the
                            // lower-case name plus ".png". For MIDI that is imgtypemidi.png from
                            // the assets.
                            CanvasWrapper.BitmapWrapper icon = Common.LoadBitmap(File.getDirAssets(),
                                    "imgtype" + _ss.toLowerCase() + ".png");
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Restore default icon for " + _ss + "?"),
                                    BA.ObjectToCharSequence("Restore icon"), "Yes", "No", "", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 49;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        return;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 30;
                        // For the eleven built-in names, the matching flag is cleared and saved.
                        // Any other name matches no case, goes on to state 30, and has only its
                        // file restored.
                        switch (BA.switchObjectToInt(_ss, "MIDI", "MP3", "MTV", "Movie", "RS", "PRS", "OLS", "Training",
                                "Multiplex", "Chorus", "SQS")) {
                            case 0:
                                state = 9;
                                continue;
                            case 1:
                                state = 11;
                                continue;
                            case 2:
                                state = 13;
                                continue;
                            case 3:
                                state = 15;
                                continue;
                            case 4:
                                state = 17;
                                continue;
                            case 5:
                                state = 19;
                                continue;
                            case 6:
                                state = 21;
                                continue;
                            case 7:
                                state = 23;
                                continue;
                            case 8:
                                state = 25;
                                continue;
                            case 9:
                                state = 27;
                                continue;
                            case 10:
                                state = 29;
                                continue;
                            default:
                                continue;
                        }
                    case 9:
                        state = 30;
                        parent._iconchangedmidi = false;
                        main._prefsstore._put("iconChangedMIDI", parent._iconchangedmidi);
                        continue;
                    case 11:
                        state = 30;
                        parent._iconchangedmp3 = false;
                        main._prefsstore._put("iconChangedMP3", parent._iconchangedmp3);
                        continue;
                    case 13:
                        state = 30;
                        parent._iconchangedmtv = false;
                        main._prefsstore._put("iconChangedMTV", parent._iconchangedmtv);
                        continue;
                    case 15:
                        state = 30;
                        parent._iconchangedmovie = false;
                        main._prefsstore._put("iconChangedMovie", parent._iconchangedmovie);
                        continue;
                    case 17:
                        state = 30;
                        parent._iconchangedrs = false;
                        main._prefsstore._put("iconChangedRS", parent._iconchangedrs);
                        continue;
                    case 19:
                        state = 30;
                        parent._iconchangedprs = false;
                        main._prefsstore._put("iconChangedPRS", parent._iconchangedprs);
                        continue;
                    case 21:
                        state = 30;
                        parent._iconchangedols = false;
                        main._prefsstore._put("iconChangedOLS", parent._iconchangedols);
                        continue;
                    case 23:
                        state = 30;
                        parent._iconchangedtraining = false;
                        main._prefsstore._put("iconChangedTraining", parent._iconchangedtraining);
                        continue;
                    case 25:
                        state = 30;
                        parent._iconchangedmultiplex = false;
                        main._prefsstore._put("iconChangedMultiplex", parent._iconchangedmultiplex);
                        continue;
                    case 27:
                        state = 30;
                        parent._iconchangedchorus = false;
                        main._prefsstore._put("iconChangedChorus", parent._iconchangedchorus);
                        continue;
                    case 29:
                        state = 30;
                        parent._iconchangedsqs = false;
                        main._prefsstore._put("iconChangedSQS", parent._iconchangedsqs);
                        continue;
                    case 30:
                        // replace the custom icon with a copy of the bundled default
                        state = 31;
                        // For MIDI, this deletes MIDI.png from the main page's icon folder and
                        // copies imgtypemidi.png from the assets in its place.
                        _simg = _ss + ".png";
                        _sdel = "imgtype" + _ss.toLowerCase() + ".png";
                        Common.LogImpl("6100728876", _simg + "   " + _sdel, 0);
                        File.Delete(b4xpages._mainpage(ba)._icondir, _simg);
                        File.Copy(File.getDirAssets(), _sdel, b4xpages._mainpage(ba)._icondir, _ss + ".png");
                        continue;
                    case 31:
                        state = 48;
                        this.step46 = 1;
                        // Walks items to find the entry whose Keyword equals the clicked name,
                        // from index 0 to size minus one.
                        limit46 = parent.items.getSize() - 1;
                        _i = 0;
                        state = 50;
                        continue;
                    case 33:
                        state = 34;
                        _st = (main._songtypetype) parent.items.Get(_i);
                        continue;
                    case 34:
                        state = 47;
                        if (_st.Keyword.equals(_ss)) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 37;
                        // Reloads the restored file into the matching local entry, then looks for
                        // the same Keyword in the main page's song types.
                        _st.Icon = Common.LoadBitmap(b4xpages._mainpage(ba)._icondir, _ss + ".png");
                        _index = 0;
                        continue;
                    case 37:
                        // find the same song type in the main page's list
                        state = 46;
                        group51 = b4xpages._mainpage(ba)._songtypes;
                        index51 = 0;
                        groupLen51 = group51.getSize();
                        state = 52;
                        continue;
                    case 39:
                        state = 40;
                        continue;
                    case 40:
                        state = 45;
                        if (_stmx.Keyword.equals(_ss)) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 46;
                        continue;
                    case 45:
                        state = 53;
                        // _index grows only for entries that do not match, so it ends as the
                        // position of the match. For a main list of MIDI, MP3 and MTV and the name
                        // MTV, it becomes 2.
                        _index++;
                        continue;
                    case 46:
                        state = 47;
                        _stm = (main._songtypetype) b4xpages._mainpage(ba)._songtypes.Get(_index);
                        // The main entry gets the same bitmap object as the local one, and state
                        // 48 ends both loops. If the main list has no match, state 47 returns to
                        // the items loop instead.
                        _stm.Icon = _st.Icon;
                        state = 48;
                        continue;
                    case 47:
                        state = 51;
                        continue;
                    case 48:
                        state = -1;
                        // Marks icons as changed for the main module and redraws the rows so the
                        // images and extra labels update.
                        main._iconschanged = true;
                        parent._ulvcm.RefreshContent();
                        continue;
                    case 49:
                        state = 1;
                        _result = (Integer) os[0];
                        continue;
                    case 50:
                        state = 48;
                        if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                            state = 33;
                        }
                        continue;
                    case 51:
                        state = 50;
                        _i = _i + this.step46;
                        continue;
                    case 52:
                        state = 47;
                        if (index51 < groupLen51) {
                            state = 39;
                            _stmx = (main._songtypetype) group51.Get(index51);
                        }
                        continue;
                    case 53:
                        state = 52;
                        index51++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Renames every selected category to the text in the rename field. It checks the text, updates
     * each old name in the table, rebuilds the list and hides the rename panel through the close
     * request.
     */
    public static class ResumableSub_renameCategory extends BA.ResumableSub {
       public ResumableSub_renameCategory(pmanager parent) {
           this.parent = parent;
       }
       pmanager parent;
       BA.IterableList group;
       int index;
       int groupLen;

       String _oldgenre = "";

       @Override
       public void resume(BA ba, Object[] result) throws Exception{
           while (true) {
               switch (state) {
                   case -1:
                   return;

                   case 0:
                   state = 1;
                   break;
               case 1:
                   state = 4;
                   // Empty text shows an error and ends the sub, leaving the rename panel open for
                   // another try.
                   if (parent._edtrename.getText().equals("")) { 
                       state = 3;
                   }
                   break;
               case 3:
                   state = 4;
                   Common common = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("New name is required."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 4:
                   state = 7;
                   // Only a single selection that equals the new name is refused. With several
                   // names selected, all of them are merged into the new name; for example, Rock
                   // and Hard Rock renamed to Rock put all their songs under Rock.
                   if (parent._selecteditems.getSize()==1 && parent._selecteditems.Get((int) (0)).equals(parent._edtrename.getText())) { 
                       state = 6;
                   }
                   break;
               case 6:
                   state = 7;
                   Common common1 = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter a different name."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 7:
                   state = 8;
                   parent.ime.HideKeyboard(ba);
                   Common common2 = parent.__c;
                   // Hides the keyboard and shows a progress dialog that cannot be cancelled. Two
                   // zero-length sleeps let it be drawn before the updates.
                   Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Renaming..."), parent.__c.False);
                   Common common3 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 18;
                   return;
               case 8:
                   // rename every old name to the new one
                   state = 17;
                   group = parent._selecteditems;
                   index = 0;
                   groupLen = group.getSize();
                   state = 20;
                   if (true) break;

               case 10:
                   state = 11;
                   if (true) break;

               case 11:
                   state = 16;
                   // The entry equal to main._lasterror becomes an empty string, so songs whose
                   // category is empty receive the new name.
                   if (_oldgenre.equals(main._lasterror)) { 
                       state = 13;
                   }
                   if (true) break;

               case 13:
                   state = 16;
                   _oldgenre = "";
                   if (true) break;

               case 16:
                   state = 21;
                   // Both the new name and the old name are bound as parameters.
                   parent.database.ExecNonQuery2("UPDATE '" + parent.tableName + "' SET category = ? WHERE category = ?",
                           Common.ArrayToList(new Object[]{parent._edtrename.getText(), _oldgenre}));
                   if (true) break;

               case 19:
                   state = 8;
                   if (true) break;

               case 20:
                   state = 17;
                   if (index < groupLen) {
                       state = 10;
                       _oldgenre = BA.ObjectToString(group.Get(index));
                   }
                   if (true) break;

               case 21:
                   state = 20;
                   index = index + 1;
                   if (true) break;

               case 17:
                   state = -1;
                   parent.ime.HideKeyboard(ba);
                   parent._selecteditems.Initialize();
                   parent._disableactions();
                   parent.isDirty = parent.__c.True;
                   b4xpages._mainpage(ba)._refreshdata();
                   parent._loadlistitems();
                   parent._ulvcm.ClearContent(ba);
                   parent._ulvcm.RemoveLayout("DEFAULT");
                   UltimateListViewWrapper wrapper = parent._ulvcm;
                   Common common6 = parent.__c;
                   int datempl = Common.DipToCurrent((int) (50));
                   Common common7 = parent.__c;
                   wrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", datempl, parent.__c.True);
                   parent._ulvcm.BulkAddItems(parent.items.getSize(), "DEFAULT", (Object)(0));
                   Common common8 = parent.__c;
                   Common.ProgressDialogHide();
                   // The rename panel is still visible here, so the close request only hides it
                   // and the page stays open.
                   parent._b4xpage_closerequest();
                   if (true) break;

               case 18:
                   state = 8;
                   Common common9 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 19;
                   return;
               }
           }
       }
   }
    /**
     * Renames every selected song type to the text in the rename field, with the same checks as
     * the category rename. It updates the type column and rebuilds the list with the ICONS layout.
     */
    public static class ResumableSub_renameType extends BA.ResumableSub {
       public ResumableSub_renameType(pmanager parent) {
           this.parent = parent;
       }
       pmanager parent;
       BA.IterableList group;
       int index;
       int groupLen;

       String _oldtype = "";

       @Override
       public void resume(BA ba, Object[] result) throws Exception{
           while (true) {
               switch (state) {
                   case -1:
                   return;

                   case 0:
                   state = 1;
                   break;
               case 1:
                   state = 4;
                   if (parent._edtrename.getText().equals("")) { 
                       state = 3;
                   }
                   break;
               case 3:
                   state = 4;
                   Common common = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("New name is required."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 4:
                   state = 7;
                   if (parent._selecteditems.getSize()==1 && parent._selecteditems.Get((int) (0)).equals(parent._edtrename.getText())) { 
                       state = 6;
                   }
                   break;
               case 6:
                   state = 7;
                   Common common1 = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter a different name."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 7:
                   state = 8;
                   parent.ime.HideKeyboard(ba);
                   Common common2 = parent.__c;
                   Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Renaming..."), parent.__c.False);
                   Common common3 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 18;
                   return;
               case 8:
                   // rename every old name to the new one
                   state = 17;
                   group = parent._selecteditems;
                   index = 0;
                   groupLen = group.getSize();
                   state = 20;
                   if (true) break;

               case 10:
                   state = 11;
                   if (true) break;

               case 11:
                   state = 16;
                   // The entry equal to main._lasterror becomes an empty string, so songs whose
                   // type is empty receive the new name.
                   if (_oldtype.equals(main._lasterror)) { 
                       state = 13;
                   }
                   if (true) break;

               case 13:
                   state = 16;
                   _oldtype = "";
                   if (true) break;

               case 16:
                   state = 21;
                   // One update per selected type; the new name and the old name are both bound as
                   // parameters.
                   parent.database.ExecNonQuery2("UPDATE '" + parent.tableName + "' SET type = ? WHERE type = ?",
                           Common.ArrayToList(new Object[]{parent._edtrename.getText(), _oldtype}));
                   if (true) break;

               case 19:
                   state = 8;
                   if (true) break;

               case 20:
                   state = 17;
                   if (index < groupLen) {
                       state = 10;
                       _oldtype = BA.ObjectToString(group.Get(index));
                   }
                   if (true) break;

               case 21:
                   state = 20;
                   index = index + 1;
                   if (true) break;

               case 17:
                   state = -1;
                   parent.ime.HideKeyboard(ba);
                   parent._selecteditems.Initialize();
                   parent._disableactions();
                   parent.isDirty = parent.__c.True;
                   b4xpages._mainpage(ba)._refreshdata();
                   parent._loadlistitems();
                   parent._ulvcm.ClearContent(ba);
                   parent._ulvcm.RemoveLayout("ICONS");
                   UltimateListViewWrapper wrapper = parent._ulvcm;
                   Common common6 = parent.__c;
                   int datempl = Common.DipToCurrent((int) (50));
                   Common common7 = parent.__c;
                   wrapper.AddLayout("ICONS", "ulvCMicons_LayoutCreator", "ulvCMicons_ContentFiller", datempl, parent.__c.True);
                   parent._ulvcm.BulkAddItems(parent.items.getSize(), "ICONS", (Object)(0));
                   Common common8 = parent.__c;
                   Common.ProgressDialogHide();
                   // Hides the still-visible rename panel through the close request, leaving the
                   // page open.
                   parent._b4xpage_closerequest();
                   if (true) break;

               case 18:
                   state = 8;
                   Common common9 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 19;
                   return;
               }
           }
       }
   }

/**
 * Renames every selected release to the text in the rename field, with the same checks as the
 * category rename. It updates the release column and rebuilds the DEFAULT list.
 */
public static class ResumableSub_renameUpdate extends BA.ResumableSub {

	public ResumableSub_renameUpdate(pmanager parent) {
		this.parent = parent;
		
	}
	pmanager parent;
	BA.IterableList releaseGroup;
	int releaseCount;
	int releaseIndex;
	String _oldupgrade = "";

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
            return;

		case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Empty text shows an error and ends the sub, keeping the panel open.
if (parent._edtrename.getText().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("New name is required."),BA.ObjectToCharSequence("Error"),ba);
if (true) return ;

case 4:
this.state = 7;
// A single selected release equal to the new name is refused. With several releases selected, all
// of them are merged into the new name.
if (parent._selecteditems.getSize()==1 && (parent._selecteditems.Get((int) (0))).equals((Object)(parent._edtrename.getText()))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Please enter a different name."),BA.ObjectToCharSequence("Error"),ba);
if (true) return ;

case 7:
this.state = 8;
parent.ime.HideKeyboard(ba);
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Renaming..."),parent.__c.False);
parent.__c.Sleep(ba,this,(int) (0));
this.state = 18;
return;

case 18:
this.state = 8;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 19;
return;

case 19:
this.state = 8;
if (true) break;

case 8:
//for each release name
this.state = 17;
releaseGroup = parent._selecteditems;
releaseIndex = 0;
releaseCount = releaseGroup.getSize();
this.state = 20;
if (true) break;

case 20:
this.state = 17;
if (releaseIndex < releaseCount) { 
this.state = 10;
this._oldupgrade = BA.ObjectToString(releaseGroup.Get(releaseIndex));
}if (true) break;

case 21:
this.state = 20;
releaseIndex++;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
// Compared with main._lasterror before the update, as in the other rename subs.
if (_oldupgrade.equals(main._lasterror)) { 
this.state = 13;
}if (true) break;

case 13:
//this label stands for an empty release value in the table
this.state = 16;
this._oldupgrade = "";
if (true) break;

case 16:
this.state = 21;
// One update per selected release; the new name and the old name are both bound as parameters.
parent.database.ExecNonQuery2("UPDATE '"+parent.tableName+"' SET release = ? WHERE release = ?",parent.__c.ArrayToList(new Object[]{(Object)(parent._edtrename.getText()),(Object)(_oldupgrade)}));
if (true) break;

case 17:
this.state = -1;
parent.ime.HideKeyboard(ba);
parent._selecteditems.Initialize();
parent._disableactions();
parent.isDirty = parent.__c.True;
b4xpages._mainpage(ba)._refreshdata();
parent._loadlistitems();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("DEFAULT");
parent._ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",parent.__c.DipToCurrent((int) (50)),parent.__c.True);
parent._ulvcm.BulkAddItems(parent.items.getSize(),"DEFAULT",(int) (0));
parent.__c.ProgressDialogHide();
// The rename panel is still visible, so the close request only hides it.
parent._b4xpage_closerequest();
if (true) break;
            }
        }
    }
}

    // Loads the picked image, crops it to a 100x55 icon, saves it as <selectedName>.png
    // and updates the matching song type entries and icon-changed flags.
    public String loadIcon(filehandler._loadresult result, String selectedName) throws Exception{
        // Only a successful pick is processed. On failure, nothing changes and no message is
        // shown.
        if (result.Success == true) {

            Common.LogImpl("699287042", "Result.FileName: " + result.FileName, 0);
            try {
                // Loads the image scaled to fit within 1000 by 550 with its aspect ratio kept. If
                // loading fails, the exception is stored as the last exception, a message box
                // reports the failure, and the method ends.
                bitmap = B4XViewWrapper.XUI.LoadBitmapResize(result.Dir,result.FileName, 1000, 550, true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.MsgboxAsync(BA.ObjectToCharSequence("Failed to load image."), BA.ObjectToCharSequence("Error"), ba);
                return "";
            }
            //Crop
            Common.LogImpl("699287050", BA.NumberToString(bitmap.getWidth()) + "\t" + BA.NumberToString(bitmap.getHeight()), 0);
            // The crop band is the full width and 55 percent of that width in height, centred
            // vertically. For a 1000 by 750 image, the band is 1000 by 550 and its top is 375
            // minus 275, which is 100.
            int cDiam = (int) ((double) (bitmap.getWidth()) );
            int cDiam2 = (int) (cDiam * 0.55);
            Common.LogImpl("699287053", BA.NumberToString(cDiam) + "\t" + BA.NumberToString(cDiam2), 0);
            int cTop = (int)(bitmap.getHeight()/2.0 - cDiam2/2.0);
            Common.LogImpl("699287056", "cTop: " + BA.NumberToString(cTop), 0);
            // The band is taller than the image when the image is flatter than 100:55, so it takes
            // the full height and a 100:55 width from the left edge.
            if (cDiam2 > bitmap.getHeight()){
                cTop = 0;
                // For a 1000 by 400 image, the band becomes 400 high with top 0, and its width
                // becomes 400 divided by 0.55, truncated to 727.
                cDiam2 = bitmap.getHeight();
                cDiam = (int) (cDiam2 / 0.55);
            }
            bitmap = bitmap.Crop(0, cTop, cDiam, cDiam2);
            // Resizes to exactly 100 by 55 pixels without keeping the ratio; the crop already has
            // about that ratio.
            bitmap = bitmap.Resize(100, 55, false);
            updateIconPreview((float) (0.2));
            // Deletes the old file, opens a new one without append, and writes the icon as PNG at
            // quality 100 into the main page's icon folder under the song type name, for example
            // MP3.png.
            File.Delete(b4xpages._mainpage(ba)._icondir, selectedName + ".png");
            File.OutputStreamWrapper Out = new File.OutputStreamWrapper();
            Out = File.OpenOutput(b4xpages._mainpage(ba)._icondir, selectedName + ".png", false);
            bitmap.WriteToStream(Out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
            Out.Close();

            this.selectedName = selectedName;

            // Update the matching entry in this list and, if found, in the main page's list
            for (int i = 0; i <= items.getSize()-1; i++) {
                main._songtypetype item = (main._songtypetype) items.Get(i);
                if (item.Keyword.equals(selectedName)) {
                    item.Icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper( new CanvasWrapper.BitmapWrapper(), (Bitmap) bitmap.getObject());

                    BA.IterableList group = b4xpages._mainpage(ba)._songtypes;
                    for (int j = 0, n = group.getSize(); j < n; j++) {
                        main._songtypetype mainItem = (main._songtypetype) group.Get(j);
                        if (mainItem.Keyword.equals(selectedName)) {
                            mainItem.Icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper( new CanvasWrapper.BitmapWrapper(), (Bitmap) bitmap.getObject());
                            break;
                        }
                    }
                    break;
                }
            }

            Common.LogImpl("699287085", BA.NumberToString(bitmap.getWidth()) + "\t" + BA.NumberToString(bitmap.getHeight()), 0);
            // Sets and saves the flag for one of the eleven built-in names, which shows that row's
            // extra label after the refresh. Any other name changes no flag.
            switch (BA.switchObjectToInt(selectedName,"MIDI","MP3","MTV","Movie","RS","PRS", "OLS", "Training", "Multiplex", "Chorus", "SQS")) {
                case 0:{
                    _iconchangedmidi = true;
                    main._prefsstore._put("iconChangedMIDI",_iconchangedmidi);
                    break;
                }
                case 1:{
                    _iconchangedmp3 = true;
                    main._prefsstore._put("iconChangedMP3",_iconchangedmp3);
                    break;
                }
                case 2:{
                    _iconchangedmtv = true;
                    main._prefsstore._put("iconChangedMTV",_iconchangedmtv);
                    break;
                }
                case 3:{
                    _iconchangedmovie = true;
                    main._prefsstore._put("iconChangedMovie",_iconchangedmovie);
                    break;
                }
                case 4:{
                    _iconchangedrs = true;
                    main._prefsstore._put("iconChangedRS",_iconchangedrs);
                    break;
                }
                case 5:{
                    _iconchangedprs = true;
                    main._prefsstore._put("iconChangedPRS",_iconchangedprs);
                    break;
                }
                case 6:{
                    _iconchangedols = true;
                    main._prefsstore._put("iconChangedOLS",_iconchangedols);
                    break;
                }
                case 7:{
                    _iconchangedtraining = true;
                    main._prefsstore._put("iconChangedTraining",_iconchangedtraining);
                    break;
                }
                case 8:{
                    _iconchangedmultiplex = true;
                    main._prefsstore._put("iconChangedMultiplex",_iconchangedmultiplex);
                    break;
                }
                case 9:{
                    _iconchangedchorus = true;
                    main._prefsstore._put("iconChangedChorus",_iconchangedchorus);
                    break;
                }
                case 10:{
                    _iconchangedsqs = true;
                    main._prefsstore._put("iconChangedSQS",_iconchangedsqs);
                    break;
                }
            }
            // Marks icons as changed for the main module and redraws the rows so the new image
            // appears.
            main._iconschanged = true;
            _ulvcm.RefreshContent();

        }
        return "";
    }}
