/*
 * Runs a settings page built on B4XPages: it builds the page from layouts, fills the controls from
 * the main page's state, and writes changes both to the main page's fields and to
 * main._prefsstore. A sample list entry in _pnlsample previews the chosen fonts, text sizes and
 * artist separator, and _adjustsample lays it out again after each such change. Fonts are chosen
 * in a popup list (_ulv) over main._fontmap, where rows from main._maxfonts on get a remove
 * control and new entries come from a picked .ttf or .otf file staged as xfontx. Backup copies the
 * database with selected icons and uploads it through the file handler; restore checks a picked
 * backup, migrates its schema and replaces data.db before exiting. Multi-step flows are
 * BA.ResumableSub state machines that return at each WaitFor or Sleep and carry on in resume, and
 * isLoading must be set while controls are filled so the checkbox handlers do not write back.
 */
package app.lcs.megabook;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub table shared by every instance of the class: the first innerInitialize fills it from
	 * this class's methods through loadHtSubs, and later instances hand the stored table to their
	 * new BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper pageView = null;
	public B4XViewWrapper.XUI xui = null;
	/**
	 * True while ShowPage fills the controls from saved state; the two checkbox handlers return at
	 * once while it is set, so the setChecked calls made during loading are not written back to
	 * the main page or the preferences.
	 */
	public boolean isLoading = false;
	public ScrollViewWrapper _scvsettings = null;
	public LabelWrapper _btncheckupdate = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkfastscroller = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkconfirmcloseselection = null;
	public ImageViewWrapper imgDivider = null;
	public ImageViewWrapper _imgtype = null;
	public LabelWrapper _btngetpro = null;
	public StringUtils stringUtils = null;
	public LabelWrapper _pnlsampleborder = null;
	public UltimateListViewWrapper _ulv = null;
	public PanelWrapper _pnlfonts = null;
	/**
	 * Preview string shown in the font list rows for every font type except number, which shows
	 * digits instead.
	 */
	public String sampleText = "";
	public String pendingText = "";
	public String pendingText2 = "";

	public LabelWrapper _lbltv = null;
	public LabelWrapper _lblgroup = null;
	public LabelWrapper _lblcategory = null;
	public LabelWrapper _lblartist = null;
	public LabelWrapper _lbltitle = null;
	public LabelWrapper _lblnumber = null;
	public LabelWrapper _lblwindowtitle = null;
	public LabelWrapper _lblwindowtitle2 = null;
	public ButtonWrapper _btnaddfont = null;
	public EditTextWrapper _edtfontname = null;
	public LabelWrapper _lblnewfontsample = null;
	public PanelWrapper _pnlnewfont = null;
	public PanelWrapper _pnlfontsinner = null;
	public ButtonWrapper _btnnewfontok = null;
	public PanelWrapper _pnlsample = null;
	public LabelWrapper _numborder = null;
	public LabelWrapper _number = null;
	public LabelWrapper _title = null;
	public LabelWrapper _artist = null;
	public LabelWrapper categoryText = null;
	public LabelWrapper _release = null;
	public PanelWrapper _pnlsize = null;
	public LabelWrapper _lblsizenumber = null;
	public LabelWrapper _lblsizetitle = null;
	public LabelWrapper _lblsizeartist = null;
	public LabelWrapper _lblsizecategory = null;
	public LabelWrapper _lblsizegroup = null;
	public LabelWrapper _lblsizetv = null;
	public PanelWrapper _pnlsizeinner = null;
	public SeekBarWrapper _seeksize = null;
	public main._sizetype sizeType = null;
	public LabelWrapper lblSampleSize = null;
	public LabelWrapper _lblpnlsizetitle = null;
	public LabelWrapper _lblseekvalue = null;
	public ButtonWrapper _btnsizedefault = null;
	/**
	 * Holds the icons query of a restore while its rows are written back to the icons folder.
	 */
	public SQL.CursorWrapper cursor = null;
	public filehandler fileHandler = null;
	public LabelWrapper _lblsubscription = null;
	public ButtonWrapper _btnsubscribe = null;
	public ButtonWrapper _btnrestoresubscription = null;
	/**
	 * Sample artist text with a "; " separator; _adjustsample converts it for the chosen separator
	 * mode before showing it.
	 */
	public String _art = "";
	public PanelWrapper _secbottom = null;
	public PanelWrapper _secfonts = null;
	public PanelWrapper _secads = null;
	public LabelWrapper _lblsamplesample = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdodisplaycomma = null;
	/**
	 * Current separator mode for the sample: true joins the artists with commas, false puts each
	 * on its own line. ShowPage copies it from the main page and the radio handler changes it.
	 */
	public boolean useCommaSeparator = false;
	public CompoundButtonWrapper.RadioButtonWrapper _rdodisplaynewline = null;

	public dateutils _dateutils = null;
	public main _main = null;
	public notes _notes = null;
	public ut _ut = null;
	public starter _starter = null;
	public appupdate _appupdate = null;
	public dbutils _dbutils = null;
	public mmp _mmp = null;
	public tv _tvc = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
	public supabase_functions _supabase_functions = null;
    /**
     * Size record edited by the size popup; _lblsize_click sets it and the seek bar handlers read
     * it. Its Name field, not the clicked label's tag, picks the branch in _seeksize_valuechanged.
     */
    public main._sizetype selectedSize = null;
    /**
     * Sample label resized as the seek bar moves; the group and tv cases of _lblsize_click leave
     * it as it was, and their branches in _seeksize_valuechanged do not touch it.
     */
    public LabelWrapper selectedLabel = null;
    public LabelWrapper category = null;
    public boolean displayComma;
    public ImageViewWrapper imgBadge = null;
    /**
     * Which font setting the popup is editing, taken from the clicked label's tag: one of number,
     * title, artist, category, group or tv.
     */
    public String clickedType = "";
    /**
     * Name of the font currently chosen for clickedType; the list row with this name is
     * highlighted, and tapping it again only closes the popup.
     */
    public String clickedText = "";
    public B4XViewWrapper root = null;
    /**
     * Set by the close request after it removes all views from the root; B4XPage_Appear checks it
     * to rebuild the page.
     */
    public boolean closing = false;
    /**
     * File picker and uploader used for fonts, backup and restore. _class_globals creates it, and
     * btnAddFont_Click replaces it with a fresh one on each click.
     */
    public filehandler _filehandler = null;
public LabelWrapper _category = null;
public b4xpages _pages = null;
public app.lcs.megabook.ut _texthelpers = null;
    public SQL.CursorWrapper initialized = null;
    public dbutils _dbutilsmod = null;
    /**
     * Root view of the page as passed to B4XPage_Created; ShowPage loads the main layout into it
     * and the close request empties it.
     */
    public B4XViewWrapper rootView = null;
    public boolean displaySeparatorAsComma = false;
    public main mainActivity = null;
    public b4xpages pages = null;

	private void innerInitialize(BA ba) throws Exception {
		// Creates the BA only on the first call for this instance; a later call keeps the existing
		// one.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "app.lcs.megabook.psettings");
			// The class-wide sub table is built once, on the first instance, and kept in htSubs
			// for later instances.
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}

		}
		// In shell mode class_globals is called through reflection, otherwise it is raised as an
		// event on the BA; either way the fields get their starting values before _initialize goes
		// on.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", psettings.class).invoke(this, new Object[] {null});
		}
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
	/**
	 * Gives the view fields fresh unbound wrappers and resets the flags and sample strings; the
	 * wrappers only refer to real views once ShowPage loads the layouts and initSample binds the
	 * sample's children. Fields not assigned here keep their Java defaults.
	 */
	public String _class_globals() throws Exception {
		xui = new B4XViewWrapper.XUI();
		rootView = new B4XViewWrapper();
		closing = false;
		isLoading = false;
		_scvsettings = new ScrollViewWrapper();
		_btncheckupdate = new LabelWrapper();
		_chkfastscroller = new CompoundButtonWrapper.CheckBoxWrapper();
		_chkconfirmcloseselection = new CompoundButtonWrapper.CheckBoxWrapper();
		imgBadge = new ImageViewWrapper();
		_imgtype = new ImageViewWrapper();
		_btngetpro = new LabelWrapper();
		stringUtils = new StringUtils();
		_pnlsampleborder = new LabelWrapper();
		_ulv = new UltimateListViewWrapper();
		_pnlfonts = new PanelWrapper();
		sampleText = "The quick brown fox";
		clickedType = "";
		clickedText = "";
		_lbltv = new LabelWrapper();
		_lblgroup = new LabelWrapper();
		_lblcategory = new LabelWrapper();
		_lblartist = new LabelWrapper();
		_lbltitle = new LabelWrapper();
		_lblnumber = new LabelWrapper();
		_lblwindowtitle = new LabelWrapper();
		_lblwindowtitle2 = new LabelWrapper();
		_btnaddfont = new ButtonWrapper();
		_edtfontname = new EditTextWrapper();
		_lblnewfontsample = new LabelWrapper();
		_pnlnewfont = new PanelWrapper();
		_pnlfontsinner = new PanelWrapper();
		_btnnewfontok = new ButtonWrapper();
		_pnlsample = new PanelWrapper();
		_numborder = new LabelWrapper();
		_number = new LabelWrapper();
		_title = new LabelWrapper();
		_artist = new LabelWrapper();
		categoryText = new LabelWrapper();
		_release = new LabelWrapper();
		_pnlsize = new PanelWrapper();
		_lblsizenumber = new LabelWrapper();
		_lblsizetitle = new LabelWrapper();
		_lblsizeartist = new LabelWrapper();
		_lblsizecategory = new LabelWrapper();
		_lblsizegroup = new LabelWrapper();
		_lblsizetv = new LabelWrapper();
		_pnlsizeinner = new PanelWrapper();
		_seeksize = new SeekBarWrapper();
		selectedSize = new main._sizetype();
		selectedLabel = new LabelWrapper();
		_lblpnlsizetitle = new LabelWrapper();
		_lblseekvalue = new LabelWrapper();
		_btnsizedefault = new ButtonWrapper();
		cursor = new SQL.CursorWrapper();
		// Created here but not initialized; each file action calls _initialize on it before use.
		_filehandler = new filehandler();
		_lblsubscription = new LabelWrapper();
		_btnsubscribe = new ButtonWrapper();
		_btnrestoresubscription = new ButtonWrapper();
		// Two names joined by a semicolon and a space, so both separator modes in _adjustsample
		// have something to convert.
		_art = "Artist One; Artist Two";
		_secbottom = new PanelWrapper();
		_secfonts = new PanelWrapper();
		_secads = new PanelWrapper();
		_lblsamplesample = new LabelWrapper();
		_rdodisplaycomma = new CompoundButtonWrapper.RadioButtonWrapper();
		useCommaSeparator = false;
		_rdodisplaynewline = new CompoundButtonWrapper.RadioButtonWrapper();
		return "";
	}


	// Lays out the sample entry so that the labels follow each other after the artist text is set.
	public String _adjustsample() throws Exception {
		// Sets the artist text, then stacks title, artist and category from top to bottom, sizes
		// the panel and border around them, places the number and icons against the number border,
		// and finally moves the whole sample so it is centred at 105dip. Called after changes to
		// text, size or separator.
		Common.LogImpl("687293953", "adjustSample =========== " + BA.ObjectToString(useCommaSeparator), 0);
		String artistText = _art;
		// With commas chosen, the semicolons become commas unless a comma is already present; with
		// new lines chosen, each "; " becomes a line break. The sample "Artist One; Artist Two"
		// gives "Artist One, Artist Two" or two lines.
		if (useCommaSeparator) {
			if (!artistText.contains(",")) {
				artistText = _art.replace(";", ",");
			}
		} else {
			artistText = artistText.replace("; ", "\n");
		}
		_artist.setText(BA.ObjectToCharSequence(artistText));
		// The release label takes the category label's typeface and size, so it follows whatever
		// font and size the category setting has.
		_release.setTypeface(categoryText.getTypeface());
		_release.setTextSize(categoryText.getTextSize());
		// Heights are measured from the text, so long or multi-line values push the labels below
		// them further down.
		_title.setHeight(stringUtils.MeasureMultilineTextHeight(_title.getObject(), BA.ObjectToCharSequence(_title.getText())));
		_artist.setHeight(stringUtils.MeasureMultilineTextHeight(_artist.getObject(), BA.ObjectToCharSequence(artistText)));
		_artist.setTop(_title.getTop() + _title.getHeight());
		Common.LogImpl("687293968", "Title.Height: " + BA.NumberToString(_title.getHeight()), 0);
		Common.LogImpl("687293969", "Artist.Height: " + BA.NumberToString(_artist.getHeight()), 0);
		Common.LogImpl("687293970", "Category.Top: " + BA.NumberToString(categoryText.getTop()), 0);
		// Category starts 5dip under the artist. Example at density 1: title top 0 and height 20,
		// artist height 40, gives artist top 20 and category top 65.
		categoryText.setTop(_artist.getTop() + _artist.getHeight() + Common.DipToCurrent(5));
		// the category line never goes above the bottom of the icon
		if (categoryText.getTop() < imgBadge.getTop() + imgBadge.getHeight()) {
			categoryText.setTop(imgBadge.getTop() + imgBadge.getHeight());
		}
		_release.setTop(categoryText.getTop());
		// The panel reaches the bottom of the category label but is kept at least 73dip tall.
		_pnlsample.setHeight(categoryText.getTop() + categoryText.getHeight());
		if (_pnlsample.getHeight() < Common.DipToCurrent(73)) {
			_pnlsample.setHeight(Common.DipToCurrent(73));
		}
		_pnlsampleborder.setHeight(_pnlsample.getHeight());
		// The number border spans title and artist plus 10dip, and the number label is then placed
		// from the border's midpoint.
		_numborder.setHeight(_title.getHeight() + _artist.getHeight() + Common.DipToCurrent(10));
		// Example at density 1: border top 0 and height 60 with a number label 20 high gives 0 +
		// 30 - 20 + 10 = 20.
		_number.setTop((int) ((double) _numborder.getTop() + _numborder.getHeight() / 2.0 - _number.getHeight()
				+ Common.DipToCurrent(10)));
		// The type icon and the badge sit 30dip and 25dip below the number's top, so they move
		// with it.
		_imgtype.setTop(_number.getTop() + Common.DipToCurrent(30));
		imgBadge.setTop(_number.getTop() + Common.DipToCurrent(25));
		// center the sample vertically around 105dip
		int sampleTop = (int) (Common.DipToCurrent(105) - _pnlsample.getHeight() / 2.0);
		_pnlsample.setTop(sampleTop);
		_pnlsampleborder.setTop(sampleTop);
		// The caption label is lifted by half its height so it straddles the top edge of the
		// border.
		_lblsamplesample.setTop((int) (_pnlsampleborder.getTop() - _lblsamplesample.getHeight() / 2.0));
		return "";
	}

	/**
	 * Runs each time the page is shown. The page is rebuilt only after the close request has
	 * emptied the root and set closing; on other appearances the views are left as they are.
	 */
	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("684541441", "B4XPage_Appear", 0);
		if (closing) {
			closing = false;
			_refreshsettings();
		}
		return "";
	}

	/**
	 * Starts the close-request state machine and returns its wrapper; the sub's final value, false
	 * to keep the page or true after the views are removed, comes through that wrapper.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest closeRequest = new ResumableSub_B4XPage_CloseRequest(this);
		// None of the close request's states wait, so it runs to its end inside this resume call.
		closeRequest.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeRequest);
	}

	/**
	 * First display of the page: stores the root and builds the content through _refreshsettings.
	 * isLoading is cleared here, and ShowPage sets it again while it fills controls.
	 */
	public String _b4xpage_created(B4XViewWrapper root) throws Exception {
		Common.LogImpl("684475905", "B4XPage_Created", 0);
		isLoading = false;
		rootView = root;
		_refreshsettings();
		return "";
	}

	/**
	 * Only logs; the page keeps its views when it is hidden.
	 */
	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("684606977", "pSettings B4XPage_Disappear", 0);
		return "";
	}

	/**
	 * Starts the font picker flow; the rest runs when the file handler reports completion.
	 */
	public void _btnaddfont_click() throws Exception {
		new ResumableSub_btnAddFont_Click(this).resume(ba, null);
	}

	/**
	 * A long press explains the accepted file types instead of opening the picker.
	 */
	public String _btnaddfont_longclick() throws Exception {
		Common.MsgboxAsync(BA.ObjectToCharSequence("Accepted formats are .ttf or .otf"),
				BA.ObjectToCharSequence("Add font"), ba);
		return "";
	}

	/**
	 * Opens main._marketurl with a VIEW intent limited to the store app's package. If no activity
	 * can take it, StartActivity throws, and the catch records the exception and shows a short
	 * toast.
	 */
	public String _btncheckupdate_click() throws Exception {
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.VIEW", main._marketurl);
		intent.SetPackage("com.android.vending");
		try {
			Common.StartActivity(ba, intent.getObject());
		} catch (Exception e) {
			ba.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to launch Play Store"), false);
		}
		return "";
	}

	public void _btndbbackup_click() throws Exception {
		new ResumableSub_btnDbBackup_Click(this).resume(ba, null);
	}

	public void _btndbrestore_click() throws Exception {
		new ResumableSub_btnDbRestore_Click(this).resume(ba, null);
	}

	/**
	 * Same as the update button, but opens main._promarketurl.
	 */
	public String _btngetpro_click() throws Exception {
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.VIEW", main._promarketurl);
		intent.SetPackage("com.android.vending");
		try {
			Common.StartActivity(ba, intent.getObject());
		} catch (Exception e) {
			ba.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to launch Play Store"), false);
		}
		return "";
	}

	/**
	 * Confirms the new-font form: cleans the typed name, rejects an empty or duplicate name,
	 * stores the staged file under userfonts with a lower-case file name, records the pair in
	 * fontMap and the userfonts table, and shows the font list again at its last row.
	 */
	public String _btnnewfontok_click() throws Exception {
		// The name is trimmed and filtered through ut._filterchars with main._allowedfontchars,
		// and the result goes back into the field so the user sees the name that will be used.
		String fontName = ut._filterchars(ba, _edtfontname.getText().trim(), main._allowedfontchars);
		_edtfontname.setText(BA.ObjectToCharSequence(fontName));
		String fileName = fontName.toLowerCase();
		// Places the cursor after the cleaned text.
		_edtfontname.setSelectionStart(fontName.length());
		// Nothing is left to name the file by, so the form stays open with the emptied field.
		if (fontName.length() == 0) return "";
		int last = main._fontmap.getSize() - 1;
		// The duplicate check ignores case: with Roboto in the map, roboto is rejected. This also
		// keeps two fonts from sharing one lower-case file name.
		for (int index = 0; index <= last; index++) {
			String existing = BA.ObjectToString(main._fontmap.GetKeyAt(index));
			if (fontName.toLowerCase().equals(existing.toLowerCase())) {
				Common.MsgboxAsync(BA.ObjectToCharSequence(fontName + " already exists!"), BA.ObjectToCharSequence("Error"),
						ba);
				return "";
			}
		}
		Common.LogImpl("686179853", "XXXXXXXXX", 0);
		// Hides the keyboard opened for the name field before the form closes.
		b4xpages._mainpage(ba)._ime.HideKeyboard(ba);
		// the picked font was copied to "xfontx" before; store it under the user fonts folder
		File.Copy(File.getDirInternal(), "xfontx", File.getDirInternal() + "/userfonts", fileName);
		// The map key is the display name and the value the file name; the userfonts row stores
		// the same pair, and removal later finds both by the display name.
		main._fontmap.Put(fontName, fileName);
		b4xpages._mainpage(ba)._sql
				.ExecNonQuery2("INSERT INTO userfonts VALUES (?, ?)", Common.ArrayToList(new Object[] {fontName, fileName}));
		// Swaps the form back for the font list.
		_pnlnewfont.setVisible(false);
		_pnlfontsinner.setVisible(true);
		// The list is rebuilt with one item per fontMap entry so the new font gets a row.
		_ulv.ClearContent(ba);
		_ulv.BulkAddItems(main._fontmap.getSize(), "FFF", 0);
		// Same limit as in _showpop_click; the font just added may be the one that reaches it.
		if (main._fontmap.getSize() >= main._maxfonts + 6) {
			_btnaddfont.setEnabled(false);
		} else {
			_btnaddfont.setEnabled(true);
		}
		// B4X maps keep insertion order, so the last row is the font just added.
		_ulv.JumpTo(_ulv.NumberOfItems() - 1, true);
		return "";
	}

	/**
	 * Starts the removal flow, which asks for confirmation first.
	 */
	public void _btnremovefont_click() throws Exception {
		new ResumableSub_btnRemoveFont_Click(this).resume(ba, null);
	}

	/**
	 * Starts the one-second subscription check.
	 */
	public void _btnrestoresubscription_click() throws Exception {
		new ResumableSub_btnRestoreSubscription_Click(this).resume(ba, null);
	}

	/**
	 * Starts the purchase flow on the main page's billing client.
	 */
	public void _btnsubscribe_click() throws Exception {
		new ResumableSub_btnSubscribe_Click(this).resume(ba, null);
	}

	// The box means enabled; the main page keeps the inverse flag.
	public String _chkfastscroller_checkedchange(boolean checked) throws Exception {
		// Skipped while loading so ShowPage's setChecked is not written back. The main page flag
		// and the preference hold the inverse of the box, and refreshNeeded asks the main page to
		// redraw.
		if (isLoading) return "";
		b4xpages._mainpage(ba).fastScrollerDisabled = Common.Not(checked);
		main._prefsstore._put("fastScrollerDisabled", Common.Not(checked));
		b4xpages._mainpage(ba).refreshNeeded = true;
		return "";
	}

	/**
	 * Same pattern as the fast scroller box, but the flag is stored as checked, not inverted, and
	 * no refresh is requested.
	 */
	public String _chkconfirmcloseselection_checkedchange(boolean checked) throws Exception {
		if (isLoading) return "";
		b4xpages._mainpage(ba).confirmCloseSelection = checked;
		main._prefsstore._put("confirmCloseSelection", checked);
		return "";
	}

	// The main page's typeface of a font name.
	public TypefaceWrapper getTypeface(String fontName) throws Exception {
		return b4xpages._mainpage(ba)._typeface(fontName);
	}

	// Returns an uninitialized wrapper when the file cannot be read as a font.
	public TypefaceWrapper loadTypefaceFromFile(String dir, String fileName) throws Exception {
		TypefaceWrapper tf = new TypefaceWrapper();
		try {
			// createFromFile throws on a file it cannot read as a font; the catch leaves the
			// wrapper without an object, so IsInitialized reports false.
			tf.setObject(android.graphics.Typeface.createFromFile(File.Combine(dir, fileName)));
		} catch (Exception e) {
			ba.setLastException(e);
		}
		return tf;
	}

	/**
	 * Reads the whole file into memory; the backup flow calls it for each icon it stores.
	 */
	public byte[] _readiconbytes(String dir, String fileName) throws Exception {
		return File.ReadBytes(dir, fileName);
	}

	// Writes the bytes to dir/fileName.
	public String _bytestofile(String dir, String fileName, byte[] bytes) throws Exception {
		// Opened with append set to false, so an existing file is replaced rather than extended.
		File.OutputStreamWrapper out = File.OpenOutput(dir, fileName, false);
		out.WriteBytes(bytes, 0, bytes.length);
		out.Close();
		return "";
	}

	// A stored font setting that names the removed font goes back to "Default".
	public String _resetfontsetting(String key, String fontName) throws Exception {
		// A key that was never set reads as "Default", so it only matches a font literally named
		// Default.
		if (BA.ObjectToString(main._prefsstore._getdefault(key, "Default")).equals(fontName)) {
			main._prefsstore._put(key, "Default");
		}
		return "";
	}

	/**
	 * Starts the price query; the subscription label changes only if the billing client connects
	 * and the query succeeds.
	 */
	public void loadPrice() throws Exception {
		new ResumableSub_getSkuDetails(this).resume(ba, null);
	}

    /**
     * Handles the result of the font picker. Checks the extension on the lower-cased name, refuses
     * two listed file names, stages the file as xfontx, checks its first bytes, then tries to load
     * it as a typeface; on success the font list gives way to the new-font form with a live
     * sample.
     */
    public String _loadfontoncompleted(filehandler._loadresult loadResult) throws Exception{
        // A cancelled or failed pick ends here without any message.
        if (!loadResult.Success) return "";
        String fn = loadResult.RealName;
        // The extension is searched in a lower-case copy but the short name is cut from the
        // original, so "OpenDyslexic-Regular.TTF" gives "OpenDyslexic-Regular" with its case kept.
        String shortFn = fn.toLowerCase();
        int p = shortFn.lastIndexOf(".ttf");
        if (p != -1) { //find the index of ".ttf" in the file name
            shortFn = fn.substring(0, p); //find the file name without ".ttf" extension
        } else {
            p = shortFn.lastIndexOf(".otf"); //find if the file is type .otf
            if (p != -1) {
                shortFn = fn.substring(0, p);
            }
        }
        // p is still -1 only when neither extension was found.
        if (p == -1) {
            //error - only select .ttf or .otf files
            Common.MsgboxAsync("Please select a .ttf or .otf file.", "Error", ba);
            return "";
        }
        // These two file names are refused by name, whatever their contents.
        if (fn.toLowerCase().equals("showg.ttf")) {
            //error - font file can't be loaded
            Common.MsgboxAsync("Can't load showg.ttf" + "\n" + "Please select another font.", "Error", ba);
            return "";
        }
        if (fn.toLowerCase().equals("b4x_fontawesome.otf")) {
            //error - font file can't be loaded
            Common.MsgboxAsync("Can't load b4x_fontawesome.otf" + "\n" + "Please select another font.", "Error", ba);
            return "";
        }
        // Removes the previously staged file before the new copy takes its place.
        File.Delete(File.getDirInternal(), "xfontx"); //delete any existing copy first
        File.Copy(loadResult.Dir, loadResult.FileName, File.getDirInternal(), "xfontx"); //copy font file to 'xfontx' path
        // Files under five bytes are refused; this also makes sure the header checks below can
        // read the bytes at indexes 0 to 4.
        if (File.Size(File.getDirInternal(), "xfontx") < 5) {
            //error - invalid file
            Common.MsgboxAsync("Invalid file.", "Error", ba);
            return "";
        }
        // The whole staged file is read only to look at its first bytes.
        byte[] bytes = File.ReadBytes(File.getDirInternal(), "xfontx");
        boolean isttf = true;
        //check the file header for the TrueType or OpenType ("OTTO") signature
        int[] ttfarr = {0, 1, 0, 0, 0};
        // All five bytes must match the first table; a single mismatch clears isttf.
        for (int i = 0; i <=4; i++) {
            if (bytes[i] != ttfarr[i]) {
                isttf = false;
            }
        }
        if (isttf) {
            Common.LogImpl("685917736", "FONT IS TTF", 0);
        } else {
            // Only tried when the first check fails; the first four bytes must all match the
            // second table, otherwise the file is rejected as an unknown format.
            boolean isotf = true;
            int[] otfarr = {79, 84, 84, 79};
            for (int i = 0; i <=3; i++) {
                if (bytes[i] != otfarr[i]) {
                    isotf = false;
                }
            }
            if (isotf) {
                Common.LogImpl("685917745", "FONT IS OTF", 0);
            } else {
                //error - unknown font format
                Common.MsgboxAsync("Unknown font format.", "Error", ba);
                return "";
            }
        }
        TypefaceWrapper tf1 = new TypefaceWrapper(); //font TYPE - typeface
        // The wrapper made on the line above is replaced by this result, which is uninitialized if
        // the file could not be loaded as a font.
        tf1 = loadTypefaceFromFile(File.getDirInternal(), "xfontx");
        // The name field is filled with the short name even when loading fails.
        _edtfontname.setText(BA.ObjectToCharSequence(shortFn)); //short Font Name - e.g. "OpenDyslexic-Regular"
        // On success the font list is hidden and the form shows a sample in the new typeface; the
        // file stays staged as xfontx for _btnnewfontok_click to copy.
        if (tf1 != null && tf1.IsInitialized()) {
            _pnlnewfont.setVisible(true);
            _pnlfontsinner.setVisible(false);
            _lblnewfontsample.setTypeface(tf1.getObject());
            Common.LogImpl("685917762", "SUCCESS!!!!", 0);
        } else {
            Common.MsgboxAsync("Failed to load font\n" + fn, "Error", ba);
        }
        return "";
    }
    /**
     * Runs the restore flow with the picked file's load result.
     */
    public void handleRestore(filehandler._loadresult loadResult) throws Exception{
        new ResumableSub_HandleRestore(this,loadResult).resume(ba, null);
    }
	/**
	 * Entry point for creating the page object: innerInitialize sets up the BA and the field
	 * values before anything else runs.
	 */
	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
        Common.LogImpl("684410369", "pSettings Initialize", 0);
        isLoading = false;
		return "";
	}
    /**
     * Opens a fixed policy page with a VIEW intent; a failure is only logged.
     */
    public String _lblpolicy_click() throws Exception{
        //privacy policy link launcher
        IntentWrapper cstInt = new IntentWrapper();
        cstInt.Initialize("android.intent.action.VIEW","https://policy-site.example/privacy-policy.html");
        try {
            Common.StartActivity(ba, cstInt.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("684934666", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    /**
     * Opens the size popup for the tapped size label. The label's tag picks the size record and
     * the popup title; the seek bar is set to the current size measured from Minimum, and the
     * popup is placed below the label, or above it when it would pass the screen bottom.
     */
    public String _lblsize_click() throws Exception{
        LabelWrapper l = new LabelWrapper();
        l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
        // switchObjectToInt gives the index of the matching tag, 0 for number through 5 for tv; a
        // tag that matches none leaves the previous selection in place.
        switch (BA.switchObjectToInt(l.getTag(),"number","title","artist","category","group","tv")) {
            case 0:
                //display size settings for the number table label
                selectedLabel = _number;
                selectedSize = main._numbersize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Number"));
                break;
            case 1:
                //display size settings for the title table label
                selectedLabel = _title;
                selectedSize = main._titlesize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Title"));
                break;
            case 2:
                //display size settings for the artist table label
                selectedLabel = _artist;
                selectedSize = main._artistsize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist"));
                break;
            case 3:
                //display size settings for the category table label
                selectedLabel = categoryText;
                selectedSize = main._categorysize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Category/Release"));
                break;
            case 4:
                //display size settings for the group table label
                selectedSize = main._groupsize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist group"));
                break;
            case 5:
                //display size settings for the tv table label
                selectedSize = main._tvsize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Table view"));
                break;
        }
        // The reset button is enabled only while the size differs from its default.
        if (selectedSize.currentSize == selectedSize.Default) _btnsizedefault.setEnabled(false);
        else _btnsizedefault.setEnabled(true);
        // The seek bar starts at 0, so its values are offsets from Minimum. Example: Minimum 10,
        // Maximum 30 and current 18 give value 8 on a bar of 20, and the value label shows 18.
        _seeksize.setValue((int) (0+selectedSize.currentSize-selectedSize.Minimum));
        _seeksize.setMax((int) (0+selectedSize.Maximum-selectedSize.Minimum));
        //set the position to be just below to the label clicked
        //offset the position by the sv scroll offset and position of parent panel
        int y = (int) (_scvsettings.getTop()+l.getTop()+_secfonts.getTop()-_scvsettings.getScrollPosition()+l.getHeight());
        if (y + _pnlsizeinner.getHeight()>Common.PerYToCurrent((float) (100),ba)) { //if bottom of panel is lower than the bottom of the screen, move it above the label
            y = (int) (_scvsettings.getTop()+l.getTop()+_secfonts.getTop()-_scvsettings.getScrollPosition()-_pnlsizeinner.getHeight());
        }
        _pnlsizeinner.setTop(y);
        _pnlsize.setVisible(true);
        //show current value of seekbar
        _lblseekvalue.setText(BA.ObjectToCharSequence(_seeksize.getValue()+selectedSize.Minimum));
        return "";
    }
    public String _pnlsize_touch(int Action,float X,float Y) throws Exception{
        //they touched outside of the size panel
        //to cancel the size panel
        _pnlsize.setVisible(false);
        return "";
    }
    /**
     * Acts only for the radio that became checked; its tag, read as a boolean, is the new
     * separator mode. The mode is saved, copied to the main page, marked for refresh and shown on
     * the sample at once.
     */
    public String _rdodisplaycomma_checkedchange(boolean checked) throws Exception{
        Common.LogImpl("687359489", "rdoDisplayComma_CheckedChange", 0);
        if (checked == false) return "";
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(v, (View)Common.Sender(ba));
        useCommaSeparator = BA.ObjectToBoolean(v.getTag());
        main._prefsstore._put("displaySeparatorAsComma", useCommaSeparator);
        b4xpages._mainpage(ba).displaySeparatorAsComma = useCommaSeparator;
        b4xpages._mainpage(ba).refreshNeeded = true;
        _adjustsample();
        return "";
    }
    /**
     * Applies a new size from the seek bar: shows it, saves it under the matching preference key,
     * updates the shared size record in main and lays out the sample again. Changes made by code
     * are ignored unless the caller passes UserChanged as true, as the reset button does.
     */
    public String _seeksize_valuechanged(int Value,boolean UserChanged) throws Exception{
        if (UserChanged == false) return "";
        //show current value of seekbar
        int newsize = Value+selectedSize.Minimum;
        _lblseekvalue.setText(BA.ObjectToCharSequence(newsize));
        //update screen sample
        switch (BA.switchObjectToInt(selectedSize.Name,"number","title","artist","category","group","tv")) {
            case 0:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizenumber.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeNumber", newsize);
                main._numbersize.currentSize = newsize;
                break;
            case 1:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizetitle.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeTitle", newsize);
                main._titlesize.currentSize = newsize;
                break;
            case 2:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizeartist.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeArtist", newsize);
                main._artistsize.currentSize = newsize;
                break;
            case 3:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizecategory.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeCategory", newsize);
                main._categorysize.currentSize = newsize;
                break;
            // Group and table-view sizes have no label in the sample, so only their size label,
            // preference and record change.
            case 4:
                _lblsizegroup.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeGroup", newsize);
                main._groupsize.currentSize = newsize;
                break;
            case 5:
                _lblsizetv.setText(BA.ObjectToCharSequence(newsize));
                main._prefsstore._put("textSizeTv", newsize);
                main._tvsize.currentSize = newsize;
                break;
        }
        _adjustsample();
        // Same rule as in _lblsize_click, checked again with the new size.
        if (selectedSize.currentSize == selectedSize.Default) _btnsizedefault.setEnabled(false);
        else _btnsizedefault.setEnabled(true);
        // Tells the main page to redraw with the new size.
        b4xpages._mainpage(ba).refreshNeeded = true;
        return "";
    }

// Sample setup, the font popup and its list, and subscription text.

    public String initSample()throws Exception{
        // Binds the sample's child views by index from the itemt layout that ShowPage loads, so
        // the layout's child order must match: 0 _numborder, 1 _number, 2 _title, 3 _artist, 4
        // _imgtype, 5 imgBadge, 7 categoryText, 8 _release; index 6 is not read. Then applies the
        // main page's fonts and fixed texts and lays the sample out.
        _numborder = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(0).getObject());
        _number = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(1).getObject());
        _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(2).getObject());
        _artist = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(3).getObject());
        _imgtype = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _pnlsample.GetView(4).getObject());
        imgBadge = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _pnlsample.GetView(5).getObject());
        // The badge is made visible so it takes part in the layout and in the category floor.
        imgBadge.setVisible(true);
        categoryText = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(7).getObject());
        _release = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(8).getObject());
        // Fonts come from the main page's typefaces, so the sample matches the current settings.
        _number.setTypeface(b4xpages._mainpage(ba).fontNumber.getObject());
        _title.setTypeface(b4xpages._mainpage(ba).fontTitle.getObject());
        _artist.setTypeface(b4xpages._mainpage(ba).fontArtist.getObject());
        categoryText.setTypeface(b4xpages._mainpage(ba).fontCategory.getObject());
        _number.setText("123456");
        _title.setText("5 O'Clock");
        _artist.setText(BA.ObjectToCharSequence(_art));
        categoryText.setText("Pop / R&B");
        _release.setText("Volume 27");
        // Group and table-view have no sample label; their font-name labels show the typeface
        // instead.
        _lblgroup.setTypeface(b4xpages._mainpage(ba).fontGroup.getObject());
        _lbltv.setTypeface(b4xpages._mainpage(ba).fontTv.getObject());
        // Laid out last, after texts and fonts are set, because heights are measured from them.
        _adjustsample();
        return "";
    }
    /**
     * Rebuilds the page content by running ShowPage; called on creation and when the page
     * reappears after closing.
     */
    public void _refreshsettings()throws Exception {
        new ResumableSub_ShowPage(this).resume(ba,null);
    }
    /**
     * Opens the font popup for the tapped label. The tag decides which setting is edited, and
     * clickedText becomes the font currently used for it so the list can highlight that row.
     */
    public String _showpop_click()throws Exception{
        LabelWrapper lbl;
        lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        // The tag must be one of the six type keys for the popup header to be set.
        clickedType = BA.ObjectToString(lbl.getTag());
        clickedText = lbl.getText(); //default, replaced below for the sample labels
        // Taps on the sample's own labels take the text of the matching font-name label instead of
        // the sample text.
        switch (BA.switchObjectToInt(lbl, _number, _title, _artist, categoryText)) {
            case 0:
                clickedText = _lblnumber.getText();
                break;
            case 1:
                clickedText = _lbltitle.getText();
                break;
            case 2:
                clickedText = _lblartist.getText();
                break;
            case 3:
                clickedText = _lblcategory.getText();
                break;
        }
        // The popup header shows the setting's title and the main page's current font name for it.
        switch (BA.switchObjectToInt(clickedType,"number", "title", "artist", "category", "group","tv")) {
            case 0:
                _lblwindowtitle.setText("Number");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontnumber));
                break;
            case 1:
                _lblwindowtitle.setText("Title");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fonttitle));
                break;
            case 2:
                _lblwindowtitle.setText("Artist");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontartist));
                break;
            case 3:
                _lblwindowtitle.setText("Category/Release");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontcategory));
                break;
            case 4:
                _lblwindowtitle.setText("Artist group");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontgroup));
                break;
            case 5:
                _lblwindowtitle.setText("Table view");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fonttv));
                break;
        }
        Common.LogImpl("685131298", "showPop " + clickedType, 0);
        _pnlfonts.setVisible(true);
        // Rows at or after maxfonts (the built-in fonts) are the user's fonts, so this caps those
        // at six. Example: with maxfonts 10, adding is disabled once fontMap holds 16
        // entries.
        if (main._fontmap.getSize()>=main._maxfonts+6){
            _btnaddfont.setEnabled(false);
        }else{
            _btnaddfont.setEnabled(true);
        }
        // Redraws the rows so the highlight follows the new clickedText and the preview follows
        // the new clickedType.
        _ulv.RefreshContent();
        return "";
    }
    /**
     * Fills one font row: the name, a preview in that font and, for rows from main._maxfonts on,
     * the remove control tagged with the name. The row's tag holds the name as well for
     * _ulv_itemclick.
     */
    public String _ulv_contentfiller(long Position,String Key,PanelWrapper rp,int Id)throws Exception{

        LabelWrapper lblFontName = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(0).getObject());
        LabelWrapper lblFontSample = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(1).getObject());
        LabelWrapper lblSelected = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(2).getObject());
        String fontName;
        // Rows follow fontMap order, so Position is also the map index.
        fontName=BA.ObjectToString(main._fontmap.GetKeyAt((int)(Position)));

        // Only entries from maxfonts onward (the user's fonts) show lblSelected. Its tag holds the font name.
        if (Position >= main._maxfonts) {
            lblSelected.setVisible(true);
            lblSelected.setTag(fontName);
        }else{
            lblSelected.setVisible(false);
        }
        lblFontName.setText(BA.ObjectToCharSequence(fontName));
        // The row of the font in use gets the first colour, every other row the second.
        if (fontName.equals(clickedText)) {
            rp.setColor(-16743908);
        } else {
            rp.setColor(-13487566);
        }
        rp.setTag(fontName);
        // Number rows preview digits, all other types the sample sentence.
        if (clickedType.equals("number")) {
            lblFontSample.setText("0123456789");
        }else {
            lblFontSample.setText(BA.ObjectToCharSequence(sampleText));
        }
        // The preview uses the main page's typeface lookup for this font name.
        lblFontSample.setTypeface(getTypeface(fontName).getObject());


        return "";
    }
    /**
     * Applies the tapped font to the setting in clickedType: updates the main page's typeface and
     * name, this page's name label and the preference font plus type, then refreshes the sample
     * and closes the popup.
     */
    public String _ulv_itemclick(long Position,int Id,PanelWrapper rp)throws Exception{
        String tagPref;
        tagPref=clickedType;
        String fontName;
        fontName =BA.ObjectToString(rp.getTag());
        // Tapping the font already in use only closes the popup.
        if (fontName.equals(clickedText)){
            Common.LogImpl("685524484", "fontName = clickedLabelText", 0);
            _pnlfonts.setVisible(false);
            return "";
        }
        switch (BA.switchObjectToInt(clickedType,"number", "title", "artist", "category", "group","tv")) {
            case 0:
                // Each branch keeps three values in step: the main page's typeface, its font name,
                // and this page's name label.
                b4xpages._mainpage(ba).fontNumber = getTypeface(fontName);
                b4xpages._mainpage(ba)._fontnumber = fontName;
                _lblnumber.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 1:
                b4xpages._mainpage(ba).fontTitle = getTypeface(fontName);
                b4xpages._mainpage(ba)._fonttitle = fontName;
                _lbltitle.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 2:
                b4xpages._mainpage(ba).fontArtist = getTypeface(fontName);
                b4xpages._mainpage(ba)._fontartist = fontName;
                _lblartist.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 3:
                b4xpages._mainpage(ba).fontCategory = getTypeface(fontName);
                b4xpages._mainpage(ba)._fontcategory = fontName;
                _lblcategory.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 4:
                b4xpages._mainpage(ba).fontGroup = getTypeface(fontName);
                b4xpages._mainpage(ba)._fontgroup = fontName;
                _lblgroup.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 5:
                b4xpages._mainpage(ba).fontTv = getTypeface(fontName);
                b4xpages._mainpage(ba)._fonttv = fontName;
                _lbltv.setText(BA.ObjectToCharSequence(fontName));
                break;
        }
        // The key is font plus the type, such as fonttitle, the same keys the removal flow resets
        // to Default.
        tagPref = "font" + tagPref;
        main._prefsstore._put(tagPref,fontName);
        // Flags the main page that fonts changed.
        b4xpages._mainpage(ba).fontsChanged=true;
        // Binds the sample again and applies the new fonts to it.
        initSample();
        _pnlfonts.setVisible(false);
        return "";
    }
    /**
     * Every row uses the itemfonts layout; _ulv_contentfiller reads its views by index.
     */
    public String _ulv_layoutcreator(String Layout,PanelWrapper rp)throws Exception{
        rp.LoadLayout("itemfonts",ba);
        return "";
    }
    /**
     * While main._isbusy is true, the expiry from main._currentsearch is shown and both buttons are
     * disabled. Otherwise a placeholder is shown before loadPrice runs, and both buttons are
     * enabled.
     */
    public String _refreshsubscription()throws Exception{
        if (main._isbusy) {
            _lblsubscription.setText(BA.ObjectToCharSequence("No ads for 6 months\n" +"Expiry:  "+main._currentsearch));
        }
        else{
            _lblsubscription.setText("No ads for 6 months\n"+"(Failed to get price.)");
            // The placeholder stays if the price query fails; on success getSkuDetails replaces
            // it.
            loadPrice();
        }
        // Both buttons follow the same flag.
        _btnsubscribe.setEnabled(Common.Not(main._isbusy));
        _btnrestoresubscription.setEnabled(Common.Not(main._isbusy));
        return "";
    }

    /**
     * Direct dispatch for B4XPage_Created only, with the sender stored first; any other name
     * returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) (args[0]));
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Has no body; the billing resumable subs wait on events with this name.
     */
    public void _billing_connected(BillingClientWrapper.BillingResultWrapper billingresult) throws Exception {
    }

    /**
     * Has no body; the purchase and price flows wait on an event with this name.
     */
    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper billingresult, List skulist) throws Exception {
    }

    /**
     * Resets the selected size to its default by moving the seek bar and then calling the change
     * handler with UserChanged true, so the default is saved and shown. Example: Default 16 and
     * Minimum 10 give bar value 6 and size 16.
     */
    public String _btnresetsdf_click()throws Exception{
        _seeksize.setValue(selectedSize.Default-selectedSize.Minimum);
        _seeksize_valuechanged(_seeksize.getValue(), true);
        return "";
    }

    /**
     * Has no body; the picker and upload flows wait on events named complete.
     */
    public void _complete(filehandler._loadresult result) throws Exception {
    }

    /**
     * Has no body; the dialogs in the removal and restore flows wait on msgbox_result.
     */
    public void _msgbox_result(int result) throws Exception {
    }

    // Closes an open sub-panel first; only when none is open is the page itself allowed to close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        /**
         * Page whose panels are checked; the sub only reads and changes its fields.
         */
        psettings parent;

        public ResumableSub_B4XPage_CloseRequest(psettings parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0: {
                        state = 1;
                        Common.LogImpl("684672513", "pSettings B4XPage_CloseRequest", 0);
                        break;
                    }
                    // Panels are checked from the top-most: size popup, then the new-font form,
                    // then the font list. Each open one is closed and false is returned, so one
                    // back press closes one layer. With the form open over the list, the first
                    // press closes the form, the second the list and the third the page.
                    case 1: {
                        state = 4;
                        if (parent._pnlsize.getVisible()) {
                            state = 3;
                        }
                        break;
                    }
                    case 3: {
                        state = 4;
                        parent._pnlsize.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 4: {
                        state = 7;
                        if (parent._pnlnewfont.getVisible()) {
                            state = 6;
                        }
                        break;
                    }
                    case 6: {
                        state = 7;
                        parent._pnlnewfont.setVisible(false);
                        // Closing the form brings the list back, as the form's OK path does.
                        parent._pnlfontsinner.setVisible(true);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 7: {
                        state = 10;
                        if (parent._pnlfonts.getVisible()) {
                            state = 9;
                        }
                        break;
                    }
                    case 9: {
                        state = 10;
                        parent._pnlfonts.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    case 10: {
                        state = -1;
                        // Reached only with no panel open: marks the page as closing and removes
                        // its views before allowing the close, so B4XPage_Appear knows to rebuild.
                        parent.closing = true;
                        parent.rootView.RemoveAllViews();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    }
                }
            }
        }
    }


    /**
     * Empty touch handlers for the popup panels; the size panel's own handler is the one that
     * hides it.
     */
    public String _pnlfonts_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    public String _pnlnewfont_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    public String _pnlsizeinner_touch(int Action,float X,float Y) throws Exception{
        return "";
    }
    /**
     * Lets the user pick any file and passes the load result to _loadfontoncompleted.
     */
    public static class ResumableSub_btnAddFont_Click extends BA.ResumableSub {
        public ResumableSub_btnAddFont_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        filehandler._loadresult _result2 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.LogImpl("685786625", "btnAddFont_Click", 0);
                        // A new handler replaces the previous one on each click.
                        parent._filehandler = new filehandler();
                        parent._filehandler._initialize(ba);
                        // Suspends until the handler raises complete; state 1 then receives its
                        // load result.
                        Common.WaitFor("complete", ba, this, parent._filehandler.pickFile("any"));
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _result2 = (filehandler._loadresult) result[0];
                        // State is already -1, so the loop returns after this call.
                        parent._loadfontoncompleted(_result2);
                        break;
                }
            }
        }
    }
    // Copies the database, stores the changed icons in it and hands the copy to the file handler.
    public static class ResumableSub_btnDbBackup_Click extends BA.ResumableSub {
        /**
         * Works on a temporary copy named dataforbackup; the live data.db is only copied, not
         * opened, here.
         */
        public ResumableSub_btnDbBackup_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        /**
         * Flags read from the preferences; each decides whether that built-in icon is included in
         * the backup.
         */
        boolean _iconmidichanged = false;
        boolean _iconmtvchanged = false;
        boolean _iconmpthreechanged = false;
        boolean _iconmoviechanged = false;
        SQL _sqbn = null;
        String _fold = "";
        List _fl = null;
        String _f = "";
        String _ff = "";
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("686638593", "btnDbBackup_Click", 0);
                        _iconmidichanged = false;
                        _iconmtvchanged = false;
                        _iconmpthreechanged = false;
                        _iconmoviechanged = false;
                        // A missing key reads as false, which leaves that icon out.
                        _iconmidichanged = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMIDI",false));
                        _iconmtvchanged = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMTV",false));
                        _iconmpthreechanged = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMP3",false));
                        _iconmoviechanged = BA.ObjectToBoolean(main._prefsstore._getdefault("iconChangedMovie",false));
                        // A copy left from an earlier run is deleted before the new copy is made.
                        File.Delete(File.getDirInternal(),"dataforbackup");
                        _sqbn = new SQL();
                        File.Copy(File.getDirInternal(),"data.db",File.getDirInternal(),"dataforbackup");
                        _sqbn.Initialize(File.getDirInternal(),"dataforbackup",false);
                        // The icons table exists only in the backup copy; restore reads it back
                        // and then drops it.
                        _sqbn.ExecNonQuery("CREATE TABLE icons (name TEXT, bytes BLOB)");
                        _fold = "";
                        _fold = File.getDirInternal()+"/icons";
                        _fl = new List();
                        // Every file in the icons folder is a candidate row.
                        _fl = File.ListFiles(_fold);
                        continue;
                    case 1:
                        state = 38;
                        // States 43 and 44 form a for loop over the file list: 43 tests the index
                        // and loads the next name, 44 advances it, and state 38 follows the last
                        // file.
                        group15 = _fl;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 43;
                        continue;
                    case 3:
                        state = 4;
                        // Removing .png gives the name stored in the table.
                        _ff = _f.replace(".png","");
                        break;
                    case 4:
                        state = 37;
                        // The four built-in names are included only when their changed flag is
                        // set; any other file name goes straight to the insert in state 37.
                        // Example: MIDI.png, MTV.png and custom.png with only MIDI changed give
                        // rows MIDI and custom.
                        if (_ff.equals("MIDI")) {
                            state = 6;
                        }
                        else if (_ff.equals("MTV")) {
                            state = 14;
                        }
                        else if (_ff.equals("MP3")) {
                            state = 22;
                        }
                        else if (_ff.equals("Movie")) {
                            state = 30;
                        }
                        break;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 12;
                        if (!_iconmidichanged) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 12;
                        // Skip path: state 44 advances past this file without inserting it.
                        this.state = 44;
                        break;
                    case 12:
                        state = 37;
                        break;
                    case 14:
                        state = 15;
                        break;
                    case 15:
                        state = 20;
                        if (!_iconmtvchanged) {
                            state = 17;
                        }
                        break;
                    case 17:
                        state = 20;
                        this.state = 44;
                        break;
                    case 20:
                        state = 37;
                        break;
                    case 22:
                        state = 23;
                        break;
                    case 23:
                        state = 28;
                        if (!_iconmpthreechanged) {
                            state = 25;
                        }
                        break;
                    case 25:
                        state = 28;
                        this.state = 44;
                        break;
                    case 28:
                        state = 37;
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 36;
                        if (!_iconmoviechanged) {
                            state = 33;
                        }
                        break;
                    case 33:
                        state = 36;
                        this.state = 44;
                        break;
                    case 36:
                        state = 37;
                        break;
                    case 37:
                        state = 44;
                        Common.LogImpl("686638623","INSERT INTO icons: "+_ff,0);
                        // Stores the name without extension and the file's bytes as a BLOB.
                        _sqbn.ExecNonQuery2("INSERT INTO icons VALUES (?, ?)",Common.ArrayToList(new Object[]{(Object)(_ff),(Object)(parent._readiconbytes(_fold,_f))}));
                        break;
                    case 38:
                        state = 39;
                        // Compacts the copy before it is closed and uploaded.
                        _sqbn.ExecNonQuery("VACUUM");
                        _sqbn.Close();
                        // Reuses the existing handler instead of making one; _class_globals makes
                        // the first, so a backup works before any font is added.
                        parent._filehandler._initialize(ba);
                        // Both formats use dashes, so the date and time in the upload name carry
                        // no slashes or colons.
                        DateTime.setDateFormat("MM-dd-yyyy");
                        DateTime.setTimeFormat("HH-mm-ss");
                        // Suspends until complete; state 45 takes its Boolean result.
                        Common.WaitFor("complete", ba, this, parent._filehandler.uploadFile(File.OpenInput(File.getDirInternal(),"dataforbackup"),"application/octet-stream","Mega data DBv"+BA.NumberToString(b4xpages._mainpage(ba)._databaseversion)+" "+DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())));
                        state = 45;
                        return;
                    case 39:
                        state = 42;
                        if (_success) {
                            state = 41;
                        }
                        break;
                    case 41:
                        state = 42;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(" "+Common.CRLF+"Backup created."),BA.ObjectToCharSequence(""),ba);
                        break;
                    case 42:
                        state = -1;
                        // Reached on both the success and failure paths, so the temporary copy is
                        // removed either way.
                        File.Delete(File.getDirInternal(),"dataforbackup");
                        b4xpages._mainpage(ba)._ime.HideKeyboard(ba);
                        break;
                    case 43:
                        state = 38;
                        if (index15 < groupLen15) {
                            state = 3;
                            _f = BA.ObjectToString(group15.Get(index15));
                        }
                        break;
                    case 44:
                        state = 43;
                        index15++;
                        break;
                    case 45:
                        state = 39;
                        // The upload's result arrives as a Boolean.
                        _success = (Boolean) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Lets the user pick a backup file and passes the load result to handleRestore.
     */
    public static class ResumableSub_btnDbRestore_Click extends BA.ResumableSub {
        public ResumableSub_btnDbRestore_Click(psettings parent) {
            this.parent = parent;
        }
        psettings parent;
        filehandler._loadresult _result2 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.LogImpl("686835201", "btnDbRestore_Click", 0);
                        // No new handler is made here, unlike btnAddFont_Click. The one from
                        // _class_globals serves until a font is added.
                        parent._filehandler._initialize(ba);
                        Common.WaitFor("complete", ba, this, parent._filehandler.pickFile("any"));
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _result2 = (filehandler._loadresult) result[0];
                        parent.handleRestore(_result2);
                        break;
                }
            }
        }
    }

/**
 * Removes a user font after confirmation: deletes its userfonts row and fontMap entry, rebuilds
 * the list, updates the add button, and sets each setting that used it back to Default, both on
 * the page and in the preferences.
 */
public static class ResumableSub_btnRemoveFont_Click extends BA.ResumableSub {
public ResumableSub_btnRemoveFont_Click(psettings parent) {
this.parent = parent;
}
psettings parent;
ConcreteViewWrapper _v = null;
String _name = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the font name is stored in the tag of the clicked view
_v = new ConcreteViewWrapper();
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (Common.Sender(ba)));
_name = BA.ObjectToString(_v.getTag());
Common.LogImpl("685655555","btnRemoveFont_Click tag: "+_name,0);
// Yes/No dialog; its answer comes back through msgbox_result into state 34.
Common.Msgbox2Async(BA.ObjectToCharSequence("\""+_name+"\" will be deleted.\n\nAre you sure?"),BA.ObjectToCharSequence("Delete font"),"Yes","No","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 34;
return;

case 34:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// Any answer but Yes, including a dismissed dialog, goes to state 3 and ends the flow.
if (_result != DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
// not confirmed: leave the sub
this.state = 6;
return;

case 6:
this.state = 7;
// The row and the map entry are both keyed by the display name taken from the tag.
b4xpages._mainpage(ba)._sql.ExecNonQuery2("DELETE FROM userfonts WHERE name = ?",Common.ArrayToList(new String[]{_name}));
main._fontmap.Remove((Object)(_name));
parent._ulv.ClearContent(ba);
// Rebuilding the list drops the row of the removed font.
parent._ulv.BulkAddItems(main._fontmap.getSize(),"FFF",(Object)(0));
break;

case 7:
// The add button is disabled once the map holds at least maxfonts (the index of the first user font) + 6 fonts. For example,
// an index of 4 disables it at 10 fonts.
if (main._fontmap.getSize() >= main._maxfonts + 6) {
this.state = 9;
} else {
this.state = 11;
}
break;

case 9:
this.state = 15;
parent._btnaddfont.setEnabled(false);
break;

case 11:
this.state = 15;
parent._btnaddfont.setEnabled(true);
break;

// every setting that used the removed font falls back to "Default"
case 15:
this.state = 18;
// Each setting is matched through its font-name label on this page, so these checks depend on
// ShowPage and _ulv_itemclick having kept those labels current.
if (parent._lblnumber.getText().equals(_name)) {
this.state = 17;
}
break;

case 17:
this.state = 18;
b4xpages._mainpage(ba)._fontnumber = "Default";
main._prefsstore._put("fontnumber","Default");
// The sample's label goes back to the system default typeface as well.
parent._number.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblnumber.setText(BA.ObjectToCharSequence("Default"));
break;

case 18:
this.state = 21;
if (parent._lbltitle.getText().equals(_name)) {
this.state = 20;
}
break;

case 20:
this.state = 21;
b4xpages._mainpage(ba)._fonttitle = "Default";
main._prefsstore._put("fonttitle","Default");
parent._title.setTypeface(TypefaceWrapper.DEFAULT);
parent._lbltitle.setText(BA.ObjectToCharSequence("Default"));
break;

case 21:
this.state = 24;
if (parent._lblartist.getText().equals(_name)) {
this.state = 23;
}
break;

case 23:
this.state = 24;
b4xpages._mainpage(ba)._fontartist = "Default";
main._prefsstore._put("fontartist","Default");
parent._artist.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblartist.setText(BA.ObjectToCharSequence("Default"));
break;

case 24:
this.state = 27;
if (parent._lblcategory.getText().equals(_name)) {
this.state = 26;
}
break;

case 26:
this.state = 27;
b4xpages._mainpage(ba)._fontcategory = "Default";
main._prefsstore._put("fontcategory","Default");
parent.categoryText.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblcategory.setText(BA.ObjectToCharSequence("Default"));
break;

case 27:
this.state = 30;
if (parent._lblgroup.getText().equals(_name)) {
this.state = 29;
}
break;

case 29:
this.state = 30;
b4xpages._mainpage(ba)._fontgroup = "Default";
main._prefsstore._put("fontgroup","Default");
// Group and table-view have no sample label; their name labels themselves get the default
// typeface.
parent._lblgroup.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblgroup.setText(BA.ObjectToCharSequence("Default"));
break;

case 30:
this.state = 33;
if (parent._lbltv.getText().equals(_name)) {
this.state = 32;
}
break;

case 32:
this.state = 33;
b4xpages._mainpage(ba)._fonttv = "Default";
main._prefsstore._put("fonttv","Default");
parent._lbltv.setTypeface(TypefaceWrapper.DEFAULT);
parent._lbltv.setText(BA.ObjectToCharSequence("Default"));
break;

case 33:
this.state = -1;
// More stored font settings go through _resetfontsetting, which changes a key only when it names
// the removed font.
parent._resetfontsetting("PfontNumberName",_name);
parent._resetfontsetting("PfontTitleName",_name);
parent._resetfontsetting("PfontArtistName",_name);
parent._resetfontsetting("PfontSectionName",_name);
parent._resetfontsetting("fontTopLeftName",_name);
parent._resetfontsetting("fontTopCenterName",_name);
parent._resetfontsetting("fontTopRightName",_name);
parent._resetfontsetting("fontBottomCenterName",_name);
parent._resetfontsetting("fontBottomRightName",_name);
break;

default:
break;

        }
    }
}
}

/**
 * Shows progress, waits one second, then reports no subscription unless main._isbusy is set, and
 * hides the progress on both paths.
 */
public static class ResumableSub_btnRestoreSubscription_Click extends BA.ResumableSub {
public ResumableSub_btnRestoreSubscription_Click(psettings parent) {
this.parent = parent;
}
psettings parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sleep suspends for 1000 ms; state 5 then leads into the check.
b4xpages._mainpage(ba)._showprogress();
Common.Sleep(ba,this,1000);
this.state = 5;
return;

case 5:
this.state = 1;
break;

case 1:
this.state = 4;
// only report when no purchase check is still running
if (!main._isbusy) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// If isbusy is set, this branch is skipped and no toast appears; the progress indicator is hidden
// in state 4 on both paths.
parent._refreshsubscription();
Common.ToastMessageShow(BA.ObjectToCharSequence("You are not subscribed."),true);
break;

case 4:
this.state = -1;
b4xpages._mainpage(ba)._hideprogress();
break;

default:
break;

        }
    }
}
}
/**
 * Purchase flow: connect the billing client if needed, query the subscription product named by the
 * main page's _ads_sdk_id, take the first offer's token and launch billing. Connection, query or
 * launch failures end in the error toast of state 20; an empty result gets its own toast instead.
 */
public static class ResumableSub_btnSubscribe_Click extends BA.ResumableSub {
public ResumableSub_btnSubscribe_Click(app.lcs.megabook.psettings parent) {
this.parent = parent;
}
app.lcs.megabook.psettings parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
anywheresoftware.b4a.objects.collections.List _offers = null;
anywheresoftware.b4j.object.JavaObject _offer = null;
String _offertoken = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// Suspends until billing_connected; state 21 takes the result.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._billingclient.ConnectIfNeeded(ba));
this.state = 21;
return;
case 21:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 20;
// A failed connection goes to state 20 and its error toast.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Queries subscription details for the single product id; state 22 receives the result and the
// list.
_sf = app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._billingclient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._ads_sdk_id}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 22;
return;
case 22:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 19;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 18;
// An empty list goes to state 17, which shows its toast and returns without the general error
// toast.
if (_skudetails.getSize()>0) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
_offers = new anywheresoftware.b4a.objects.collections.List();
// Only the first product and its first offer are used; that offer's token is passed with the
// product to _launchbilling.
anywheresoftware.b4j.object.JavaObject jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _skudetails.Get((int) (0)));
_offers = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(jo.RunMethod("getSubscriptionOfferDetails",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_offer = new anywheresoftware.b4j.object.JavaObject();
_offer = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _offers.Get((int) (0)));
_offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_result = app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._launchbilling(app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._billingclient,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0)))),_offertoken);
 if (true) break;

case 10:
this.state = 15;
// A successful launch returns from state 12; a failed one falls through 15, 18 and 19 to the error
// toast.
if (_result.getIsSuccess()) { 
this.state = 12;
}if (true) break;

case 12:
// billing flow started: nothing more to do
this.state = 15;
return;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error SKU not found"),anywheresoftware.b4a.keywords.Common.True);
return;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

            }
        }
    }
}
/**
 * Price lookup for the subscription label: the same connect and query as the purchase flow, then
 * the price and currency are cut out of the details' text form. Any failure leaves the label as
 * _refreshsubscription set it.
 */
public static class ResumableSub_getSkuDetails extends BA.ResumableSub {
public ResumableSub_getSkuDetails(app.lcs.megabook.psettings parent) {
this.parent = parent;
}
app.lcs.megabook.psettings parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
String _sks = "";
String _currency = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._billingclient.ConnectIfNeeded(ba));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_sf = app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._billingclient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{app.lcs.megabook.b4xpages._mainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._ads_sdk_id}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// the details list is turned into text and the price fields are cut out of it
_sks = BA.ObjectToString(_skudetails);
// Quotes are removed first so the keys can be matched as plain priceCurrencyCode: and
// formattedPrice:, each followed by its value up to the next comma.
_sks = _sks.replace("\"","");
_currency = app.lcs.megabook.ut._substringbetween /*String*/ (ba,_sks,"priceCurrencyCode:",",",anywheresoftware.b4a.keywords.Common.False);
// The price is kept in main._currentfilter and saved under skuPrice, then shown with the currency
// code.
app.lcs.megabook.main._currentfilter /*String*/  = app.lcs.megabook.ut._substringbetween /*String*/ (ba,_sks,"formattedPrice:",",",anywheresoftware.b4a.keywords.Common.False);
app.lcs.megabook.main._prefsstore._put("skuPrice",app.lcs.megabook.main._currentfilter /*String*/ );
parent._lblsubscription.setText(BA.ObjectToCharSequence("No ads for 6 months\nPrice:  "+app.lcs.megabook.main._currentfilter /*String*/ +" ("+_currency+")"));
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Restores a picked backup: copies it to a private sqb file, checks that it opens and has players
 * and DBVersion tables with a version not newer than the app's, asks twice for confirmation,
 * restores its icons, migrates its schema step by step up to version 8, then replaces data.db with
 * it and exits the app.
 */
public static class ResumableSub_HandleRestore extends BA.ResumableSub {
public ResumableSub_HandleRestore(app.lcs.megabook.psettings parent,app.lcs.megabook.filehandler._loadresult _result) {
this.parent = parent;
this._result = _result;
}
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
        /**
         * Cursor over the backup's players table, used by the version 5 and version 6 steps.
         */
        SQL.CursorWrapper _kdfjhg = null;
        String _nm = "";
        String _tb = "";
        String[] _nums = null;
        /**
         * Step and limit pairs for the three counted loops: icon rows, player rows for version 5,
         * and player rows for version 6.
         */
        int stepIcons;
        int limitIcons;
        int stepPlayers;
        int limitPlayers;
        int stepVersions;
        int limitVersions;

        /**
         * Resolves the folder and the name inside it to canonical paths and accepts the name only
         * when the result lies below the folder; a stored name such as ../x, which becomes
         * ../x.png, resolves outside and is refused.
         */
        private static boolean isInsideFolder(String folder, String name) throws java.io.IOException {
            java.io.File base = new java.io.File(folder).getCanonicalFile();
            java.io.File target = new java.io.File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + java.io.File.separator);
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                // Exceptions inside the inner loop reach the catch below: while catchState is
                // non-zero the flow continues at that state with the exception recorded, and with
                // catchState 0 it is rethrown.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                // Removes any sqb left from an earlier restore before anything
                                // else.
                                File.Delete(File.getDirInternal(), "sqb");
                                break;

                            case 1:
                                this.state = 6;
                                // A cancelled or failed pick ends the flow without a message.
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
                                // From here until state 12, an exception leads to state 11 instead
                                // of out of resume.
                                this.catchState = 11;
                                this.state = 9;
                                break;

                            case 9:
                                this.state = 12;
                                this.catchState = 11;
                                // Opening the copy as a database is the step whose failure is
                                // caught.
                                _sqb.Initialize(File.getDirInternal(), "sqb", Common.False);
                                break;

                            case 11:
                                this.state = 12;
                                this.catchState = 0;
                                // Reports a file that could not be opened as a database and ends
                                // the flow.
                                Common.LogImpl("686900746", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Failed to open file."), BA.ObjectToCharSequence("Error"), ba);
                                return;

                            case 12:
                                this.state = 15;
                                // catchState is back to 0, so later errors are not caught by this
                                // flow.
                                this.catchState = 0;
                                // Without a players table the file is not accepted as a backup.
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
                                // Version of the backup, checked against the main page's
                                // _databaseversion. Example: a backup at 9 with the app at 8 is
                                // refused, while one at 4 is accepted and migrated.
                                _dbv = dbutils._getdbversion(ba, _sqb);
                                Common.LogImpl("686900762", "BACKUP'S dbv: " + BA.NumberToString(_dbv), 0);
                                break;

                            case 21:
                                this.state = 24;
                                if (_dbv > b4xpages._mainpage(ba)._databaseversion) {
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
                                // Builds a styled warning: a bold coloured heading, then the
                                // message with the backup's real name in a second colour.
                                CSBuilder builder = _cs.Initialize().Bold().Color((int) 0xFFF27272).Append(BA.ObjectToCharSequence("WARNING:")).Pop().Pop();
                                CharSequence message = BA.ObjectToCharSequence(builder.Append(BA.ObjectToCharSequence(Common.CRLF + "All current songbooks will be erased." + Common.CRLF + Common.CRLF + "Are you sure you want to restore data from ")).Color((int) 0xFF00B760).Append(BA.ObjectToCharSequence(_result.RealName)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll().getObject());
                                CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                Common.Msgbox2Async(message, BA.ObjectToCharSequence("Restore backup"), "Yes", "Cancel", "", icon, ba, Common.False);
                                // Suspends on msgbox_result; state 99 stores the answer.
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
                                // Only Yes sets _yesrestore; any other answer ends the flow at
                                // state 34.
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
                                // Cleared again so that only the second answer decides.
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
                                // Ok continues; Cancel or a dismissed dialog ends the flow at
                                // state 46.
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
                                // Past both confirmations the live database and its journal files
                                // are deleted; state 98 copies the upgraded backup into data.db.
                                File.Delete(File.getDirInternal(), "data.db-shm");
                                File.Delete(File.getDirInternal(), "data.db-wal");
                                File.Delete(File.getDirInternal(), "data.db-journal");
                                File.Delete(File.getDirInternal(), "data.db");
                                _iconsfolder = File.getDirInternal() + "/icons";
                                // Drops these tables from the backup when it has them.
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS singers");
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS songs");
                                _iconfname = "";
                                break;

                            case 50:
                                this.state = 57;
                                // Icons are restored only from backups that carry the icons table
                                // written by the backup flow.
                                if (dbutils._tableexists(ba, _sqb, "icons")) {
                                    this.state = 52;
                                }
                                break;

                            case 52:
                                this.state = 53;
                                this.parent.cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sqb.ExecQuery("SELECT * FROM icons"));
                                break;

                            case 53:
                                this.state = 56;
                                this.stepIcons = 1;
                                // Loop bounds are 0 to rowCount - 1 with step 1; with no rows the
                                // limit is -1 and the body is skipped.
                                this.limitIcons = this.parent.cursor.getRowCount() - 1;
                                _i = 0;
                                this.state = 101;
                                break;

                            case 55:
                                // write each stored icon back to the icons folder
                                this.state = 102;
                                parent.cursor.setPosition(_i);
                                _iconfname = parent.cursor.GetString("name") + ".png";
                                // Each icon is written only when its name resolves inside the
                                // icons folder; other rows are skipped.
                                if (isInsideFolder(_iconsfolder, _iconfname)) {
                                    // The existing file is deleted and replaced by the stored
                                    // bytes.
                                    File.Delete(_iconsfolder, _iconfname);
                                    parent._bytestofile(_iconsfolder, _iconfname, parent.cursor.GetBlob("bytes"));
                                    Common.LogImpl("686900799", _iconfname + " exists? " + BA.ObjectToString(File.Exists(_iconsfolder, _iconfname)), 0);
                                }
                                break;

                            case 56:
                                this.state = 57;
                                // Once the icons are written, the icons table is dropped from the
                                // backup so data.db does not carry it.
                                _sqb.ExecNonQuery("DROP TABLE icons");
                                break;

                            case 57:
                                this.state = 58;
                                _sqb.ExecNonQuery("DROP TABLE IF EXISTS fonts");
                                main._prefsstore._put("CurrentPlayerName", "");
                                break;

                            case 58:
                                this.state = 75;
                                // Each migration step runs only when the backup is older than its
                                // version; _dbv is the version read before any step ran.
                                if (_dbv < 5) {
                                    this.state = 60;
                                }
                                break;

                            case 60:
                                this.state = 61;
                                Common.LogImpl("686900825", "updating db version to 5... NEW COLUMNS: origtable, author, players, notes", 0);
                                // Version 5 adds four columns to players, then fills origtable for
                                // rows whose table exists in the backup and has one of two listed
                                // names.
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
                                // Each players row gives a name and the tablename it refers to.
                                _nm = _kdfjhg.GetString("name");
                                _tb = _kdfjhg.GetString("tablename");
                                break;

                            case 64:
                                this.state = 73;
                                // Rows whose table is missing from the backup are skipped.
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
                                // origtable is filled only for the two listed table names; all
                                // other rows keep the new column empty.
                                _sqb.ExecNonQuery2("UPDATE players SET origtable = 'megavision' WHERE name = ?", Common.ArrayToList(new Object[]{_nm}));
                                break;

                            case 71:
                                this.state = 72;
                                Common.LogImpl("686900842", "else if tb = \"platinum_ks5_ks10_dvd\" Then", 0);
                                _sqb.ExecNonQuery2("UPDATE players SET origtable = 'platinum_ks5_ks10_dvd' WHERE name = ?", Common.ArrayToList(new Object[]{_nm}));
                                break;

                            case 72:
                                this.state = 73;
                                break;

                            case 73:
                                this.state = 104;
                                break;

                            case 74:
                                this.state = 75;
                                // Records version 5 in the backup once every row is handled.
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
                                // Splits the main page's _version string on dots; state 84
                                // compares its first two parts with 3 and 25 to choose between
                                // renaming in place and rebuilding the table.
                                _nums = Regex.Split("\\.", b4xpages._mainpage(ba)._version);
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
                                // Each part is compared on its own: 3.25 or 3.30 renames in place,
                                // while 3.24 rebuilds the table.
                                if (Double.parseDouble(_nums[0]) >= 3.0 && Double.parseDouble(_nums[1]) >= 25.0) {
                                    this.state = 86;
                                } else {
                                    this.state = 88;
                                }
                                break;

                            case 86:
                                this.state = 89;
                                Common.LogImpl("686900860", "SQL >= v3.25.0  |  simple rename", 0);
                                // Two column renames for each existing table.
                                _sqb.ExecNonQuery("ALTER TABLE " + _tb + " RENAME COLUMN genre TO category");
                                _sqb.ExecNonQuery("ALTER TABLE " + _tb + " RENAME COLUMN upgrade TO release");
                                break;

                            case 88:
                                this.state = 89;
                                Common.LogImpl("686900864", "SQL < v3.25.0  |  recreate table", 0);
                                // The fallback copies each column into a new table under the new
                                // names, drops the old table and gives the new one its name; x3x4
                                // is only the temporary name.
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
                                // From version 7 on the check reads the version stored in the
                                // backup, which the earlier steps have raised. Example: a version
                                // 4 backup is at 6 here, so steps 7 and 8 both run.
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
                                // Final swap: both connections are closed, the copy becomes
                                // data.db, the temporary sqb is deleted, and ExitApplication ends
                                // the app as the second dialog said it would.
                                b4xpages._mainpage(ba)._sql.Close();
                                _sqb.Close();
                                File.Copy(File.getDirInternal(), "sqb", File.getDirInternal(), "data.db");
                                File.Delete(File.getDirInternal(), "sqb");
                                Common.LogImpl("686900891", BA.ObjectToString(File.Exists(File.getDirInternal(), "data.db")), 0);
                                Common.LogImpl("686900892", BA.ObjectToString(File.Exists(File.getDirInternal(), "sqb")), 0);
                                Common.ExitApplication();
                                break;

                            // Loop test for the icon rows: continue at state 55 while _i is within
                            // the limit, otherwise go on to state 56.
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
                                // Advances by the step and returns to the loop test.
                                _i = _i + 0 + this.stepIcons;
                                break;

                            // Same loop shape over the players rows for the version 5 step; after
                            // the last row, state 74 records the version.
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

                            // Same loop shape over the players rows for the version 6 step; after
                            // the last row, state 91 records the version.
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
                    // The state set here runs on the next pass of the outer loop, after the
                    // exception is stored for LastException.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Builds the page: loads the two layouts and the sample row, sizes the scroll panel, fills the
     * controls from the main page and main's size records, sets up the font list, and applies the
     * theme and subscription text. isLoading stays true until state 12.
     */
    public static class ResumableSub_ShowPage extends BA.ResumableSub {
        psettings parent;

        public ResumableSub_ShowPage(psettings parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0: {
                        // Load the layouts and fill the controls from the main page's settings
                        this.state = 1;
                        this.parent.rootView.LoadLayout("laySettings", ba);
                        this.parent._scvsettings.getPanel().LoadLayout("laySettingsPage", ba);
                        // Set before the setChecked calls below, so the checkbox handlers ignore
                        // these changes.
                        this.parent.isLoading = true;
                        this.parent._pnlsample.LoadLayout("itemt", ba);
                        PanelWrapper panel = this.parent._scvsettings.getPanel();
                        int bottom = this.parent._secbottom.getTop() + this.parent._secbottom.getHeight();
                        // The scroll panel ends 30dip below the last section. Example at density
                        // 1: section top 900 and height 200 give a panel height of 1130.
                        panel.setHeight(bottom + Common.DipToCurrent(30));
                        this.parent._chkfastscroller.setChecked(Common.Not(b4xpages._mainpage(ba).fastScrollerDisabled));
                        this.parent._chkconfirmcloseselection.setChecked(b4xpages._mainpage(ba).confirmCloseSelection);
                        this.parent._lblnumber.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontnumber));
                        this.parent._lbltitle.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fonttitle));
                        this.parent._lblartist.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontartist));
                        this.parent._lblcategory.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontcategory));
                        this.parent._lblgroup.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fontgroup));
                        this.parent._lbltv.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._fonttv));
                        // Needs the itemt layout loaded above, since it binds the sample's
                        // children by index.
                        this.parent.initSample();
                        this.parent.useCommaSeparator = b4xpages._mainpage(ba).displaySeparatorAsComma;
                        continue;
                    }
                    case 1:
                        this.state = 8;
                        // One of the two radios is checked, chosen by the saved separator mode.
                        if (this.parent.useCommaSeparator) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 8;
                        this.parent._rdodisplaycomma.setChecked(true);
                        continue;
                    case 5:
                        this.state = 8;
                        this.parent._rdodisplaynewline.setChecked(true);
                        continue;
                    case 8: {
                        // Apply the saved font sizes to the sample item and the size labels
                        this.state = 9;
                        this.parent._number.setTextSize(main._numbersize.currentSize);
                        this.parent._title.setTextSize(main._titlesize.currentSize);
                        this.parent._artist.setTextSize(main._artistsize.currentSize);
                        this.parent.categoryText.setTextSize(main._categorysize.currentSize);
                        this.parent._lblsizenumber.setText(BA.ObjectToCharSequence(Integer.valueOf(main._numbersize.currentSize)));
                        this.parent._lblsizetitle.setText(BA.ObjectToCharSequence(Integer.valueOf(main._titlesize.currentSize)));
                        this.parent._lblsizeartist.setText(BA.ObjectToCharSequence(Integer.valueOf(main._artistsize.currentSize)));
                        this.parent._lblsizecategory.setText(BA.ObjectToCharSequence(Integer.valueOf(main._categorysize.currentSize)));
                        this.parent._lblsizegroup.setText(BA.ObjectToCharSequence(Integer.valueOf(main._groupsize.currentSize)));
                        this.parent._lblsizetv.setText(BA.ObjectToCharSequence(Integer.valueOf(main._tvsize.currentSize)));
                        // Registers the row layout FFF at 70dip with its creator and filler subs,
                        // then adds one row per fontMap entry.
                        this.parent._ulv.AddLayout("FFF", "ulv_LayoutCreator", "ulv_ContentFiller", Common.DipToCurrent(70), true);
                        this.parent._ulv.BulkAddItems(main._fontmap.getSize(), "FFF", 0);
                        b4xpages._mainpage(ba)._applytheme();
                        this.parent._refreshsubscription();
                        continue;
                    }
                    case 9:
                        this.state = 12;
                        // Without a pending scroll request, goes straight to clearing isLoading.
                        if (b4xpages._mainpage(ba).scrollToSubscribe) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        this.state = 12;
                        b4xpages._mainpage(ba).scrollToSubscribe = false;
                        // Sleep returns control to the caller; state 13 is set before the return,
                        // so resuming after 500 ms performs the scroll and only then clears
                        // isLoading in state 12.
                        Common.Sleep(ba, this, 500);
                        this.state = 13;
                        return;
                    case 12:
                        // Reached on both paths; state -1 ends the loop after isLoading is
                        // cleared.
                        this.state = -1;
                        this.parent.isLoading = false;
                        continue;
                    case 13:
                        // Scroll down to the subscribe button
                        this.state = 12;
                        // The target is the subscribe button's top inside the ads section, given
                        // as the section's top plus the button's top.
                        this.parent._scvsettings.setScrollPosition(this.parent._secads.getTop()
                                + this.parent._btnsubscribe.getTop());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
