package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * One method table per class, filled by the first instance and then reused by every later
	 * instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper pageView = null;
	public B4XViewWrapper.XUI xui = null;
	public boolean initialized = false;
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
	public SQL.CursorWrapper cursor = null;
	public filehandler fileHandler = null;
	public LabelWrapper _lblsubscription = null;
	public ButtonWrapper _btnsubscribe = null;
	public ButtonWrapper _btnrestoresubscription = null;
	public String _art = "";
	public PanelWrapper _secbottom = null;
	public PanelWrapper _secfonts = null;
	public PanelWrapper _secads = null;
	public LabelWrapper _lblsamplesample = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdodisplaycomma = null;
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
	 * Runs once per instance. The BA is created only on the first call. In shell mode, class
	 * globals are set up by calling _class_globals through reflection instead of raising the
	 * event.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "app.lcs.megabook.psettings");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", psettings.class).invoke(this, new Object[] {null});
		}
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	// Lays out the sample entry so that the labels follow each other after the artist text is set.
	public String _adjustsample() throws Exception {
		Common.LogImpl("687293953", "adjustSample =========== " + BA.ObjectToString(useCommaSeparator), 0);
		String artistText = _art;
		// In comma mode, text that already has a comma is left alone. Otherwise every ";" becomes
		// ",", so "A; B" shows as "A, B".
		if (useCommaSeparator) {
			if (!artistText.contains(",")) {
				artistText = _art.replace(";", ",");
			}
		} else {
			// Only "; " with its space is split onto a new line. A bare ";" stays as it is, so "A;
			// B" becomes "A", "B" on two lines.
			artistText = artistText.replace("; ", "\n");
		}
		_artist.setText(BA.ObjectToCharSequence(artistText));
		_release.setTypeface(categoryText.getTypeface());
		_release.setTextSize(categoryText.getTextSize());
		// Heights must be measured before the tops below are chained, because each top is the
		// previous label's top plus its height.
		_title.setHeight(stringUtils.MeasureMultilineTextHeight(_title.getObject(), BA.ObjectToCharSequence(_title.getText())));
		_artist.setHeight(stringUtils.MeasureMultilineTextHeight(_artist.getObject(), BA.ObjectToCharSequence(artistText)));
		_artist.setTop(_title.getTop() + _title.getHeight());
		Common.LogImpl("687293968", "Title.Height: " + BA.NumberToString(_title.getHeight()), 0);
		Common.LogImpl("687293969", "Artist.Height: " + BA.NumberToString(_artist.getHeight()), 0);
		Common.LogImpl("687293970", "Category.Top: " + BA.NumberToString(categoryText.getTop()), 0);
		// The category sits 5dip below the artist, but is then pushed down to at least the
		// divider's bottom.
		categoryText.setTop(_artist.getTop() + _artist.getHeight() + Common.DipToCurrent(5));
		// the category line never goes above the bottom of the icon
		if (categoryText.getTop() < imgDivider.getTop() + imgDivider.getHeight()) {
			categoryText.setTop(imgDivider.getTop() + imgDivider.getHeight());
		}
		_release.setTop(categoryText.getTop());
		_pnlsample.setHeight(categoryText.getTop() + categoryText.getHeight());
		// The sample is never shorter than 73dip, even with short text.
		if (_pnlsample.getHeight() < Common.DipToCurrent(73)) {
			_pnlsample.setHeight(Common.DipToCurrent(73));
		}
		_pnlsampleborder.setHeight(_pnlsample.getHeight());
		_numborder.setHeight(_title.getHeight() + _artist.getHeight() + Common.DipToCurrent(10));
		// Places the number relative to the middle of its border. For example, a border at top 0
		// with height 100, and a number of height 20, gives 50 - 20 + 10 = 40 at density 1.
		_number.setTop((int) ((double) _numborder.getTop() + _numborder.getHeight() / 2.0 - _number.getHeight()
				+ Common.DipToCurrent(10)));
		_imgtype.setTop(_number.getTop() + Common.DipToCurrent(30));
		imgDivider.setTop(_number.getTop() + Common.DipToCurrent(25));
		// center the sample vertically around 105dip
		int sampleTop = (int) (Common.DipToCurrent(105) - _pnlsample.getHeight() / 2.0);
		_pnlsample.setTop(sampleTop);
		_pnlsampleborder.setTop(sampleTop);
		// The caption label straddles the top edge of the border, half above it and half below.
		_lblsamplesample.setTop((int) (_pnlsampleborder.getTop() - _lblsamplesample.getHeight() / 2.0));
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("684541441", "B4XPage_Appear", 0);
		// The flag is cleared before refreshing, so each time it is set the page refreshes on only
		// one appearance.
		if (initialized) {
			initialized = false;
			_refreshsettings();
		}
		return "";
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest closeRequest = new ResumableSub_B4XPage_CloseRequest(this);
		closeRequest.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeRequest);
	}

	public String _b4xpage_created(B4XViewWrapper root) throws Exception {
		Common.LogImpl("684475905", "B4XPage_Created", 0);
		isLoading = false;
		// The root is stored before refreshing, so the refresh can reach the page view.
		pageView = root;
		_refreshsettings();
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("684606977", "pSettings B4XPage_Disappear", 0);
		return "";
	}

	public void _btnaddfont_click() throws Exception {
		new ResumableSub_btnAddFont_Click(this).resume(ba, null);
	}

	public String _btnaddfont_longclick() throws Exception {
		Common.MsgboxAsync(BA.ObjectToCharSequence("Accepted formats are .ttf or .otf"),
				BA.ObjectToCharSequence("Add font"), ba);
		return "";
	}

	public String _btncheckupdate_click() throws Exception {
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.VIEW", main._marketurl);
		// Limits the intent to the Play Store app. If that app can't start it, StartActivity
		// throws, and the user sees a toast instead of an error.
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

	public String _btnnewfontok_click() throws Exception {
		// The name keeps only allowed characters. The stored file name is its lowercase form.
		String fontName = ut._filterchars(ba, _edtfontname.getText().trim(), main._allowedfontchars);
		_edtfontname.setText(BA.ObjectToCharSequence(fontName));
		String fileName = fontName.toLowerCase();
		// Moves the cursor to the end after the filtered text has replaced what was typed.
		_edtfontname.setSelectionStart(fontName.length());
		int last = main._userfonts.getSize() - 1;
		for (int index = 0; index <= last; index++) {
			String existing = BA.ObjectToString(main._userfonts.GetKeyAt(index));
			// Names are compared without regard to case. A duplicate returns before any file, map
			// or database change.
			if (fontName.toLowerCase().equals(existing.toLowerCase())) {
				Common.MsgboxAsync(BA.ObjectToCharSequence(fontName + " already exists!"), BA.ObjectToCharSequence("Error"),
						ba);
				return "";
			}
		}
		Common.LogImpl("686179853", "XXXXXXXXX", 0);
		b4xpages._mainpage(ba)._ime.HideKeyboard(ba);
		// the picked font was copied to "xfontx" before; store it under the user fonts folder
		File.Copy(File.getDirInternal(), "xfontx", File.getDirInternal() + "/userfonts", fileName);
		// The map and the userfonts table are updated together with the same name and file pair.
		main._userfonts.Put(fontName, fileName);
		b4xpages._mainpage(ba)._sql
				.ExecNonQuery2("INSERT INTO userfonts VALUES (?, ?)", Common.ArrayToList(new Object[] {fontName, fileName}));
		_pnlnewfont.setVisible(false);
		_pnlfontsinner.setVisible(true);
		// The list is rebuilt from the full map rather than patched.
		_ulv.ClearContent(ba);
		_ulv.BulkAddItems(main._userfonts.getSize(), "FFF", 0);
		// Adding is disabled once the map holds main._maxfonts + 6 entries or more.
		if (main._userfonts.getSize() >= main._maxfonts + 6) {
			_btnaddfont.setEnabled(false);
		} else {
			_btnaddfont.setEnabled(true);
		}
		_ulv.JumpTo(_ulv.NumberOfItems() - 1, true);
		return "";
	}

	public void _btnremovefont_click() throws Exception {
		new ResumableSub_btnRemoveFont_Click(this).resume(ba, null);
	}

	public void _btnrestoresubscription_click() throws Exception {
		new ResumableSub_btnRestoreSubscription_Click(this).resume(ba, null);
	}
}
