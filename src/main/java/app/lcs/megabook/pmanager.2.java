package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	public boolean isLoaded = false;

	public String currentType = "";

	public IME ime = null;

	public List songList = null;

	public CSBuilder highlightBuilder = null;

	public LabelWrapper _lblcmtitle = null;

	public UltimateListViewWrapper _ulvcm = null;

	public PanelWrapper _pnlheader2 = null;

	public PanelWrapper _pnlheader1 = null;

	public ButtonWrapper _btndeletesongs = null;

	public ButtonWrapper _btndelete = null;

	public ButtonWrapper _btnrename = null;

	public List selectedItems = null;
	public List renameItems = null;

	public PanelWrapper _pnlad = null;

	public boolean isEditing = false;
	public boolean isBusy = false;

	public filehandler fileHandler = null;

	public B4XViewWrapper.B4XBitmapWrapper cachedBitmap = null;

	public String selectedName = "";

	public PanelWrapper _pnlrename = null;

	public LabelWrapper _lblrenametitle = null;

	public LabelWrapper _lblrenamemessage = null;

	public EditTextWrapper _edtrename = null;

	public LabelWrapper _btnprev = null;

	public LabelWrapper _btnnext = null;

	public PanelWrapper _pnlwait = null;

	public SQL.CursorWrapper typeCursor = null;

	public boolean isSelectMode = false;

	public boolean isSelectAll = false;

	public boolean isDirty = false;

	public boolean isLocked = false;

	public PanelWrapper _pnlcm = null;

	public String _btnprev_click() throws Exception {
		root.RemoveAllViews();
		// Back steps one level up the hierarchy: release goes to category, category goes to types.
		// The root is cleared first, so any other value leaves it empty with nothing reloaded.
		switch (BA.switchObjectToInt(currentType, "category", "release")) {
		case 0:
			currentType = "types";
			loadItems();
			break;
		case 1:
			currentType = "category";
			loadItems();
			break;
		}
		return "";
	}

	public String _btnrename_click() throws Exception {
		_pnlrename.setVisible(true);

		switch (BA.switchObjectToInt(currentType, "types", "category", "release")) {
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
		// pointing at the same entries, even if selectedItems changes later.
		songList.Initialize();
		for (int i = 0; i <= selectedItems.getSize() - 1; i++) {
			songList.Add(selectedItems.Get(i));
		}

		// Every name shown in the message gets this size and bold style.
		highlightBuilder.Initialize().Size(18).Bold();

		// Each name becomes a clickable span that copies it into the rename field
		for (int i = 0; i <= songList.getSize() - 1; i++) {
			// The tag i is the name's index in songList, and _clickablename_click reads it back.
			// The high 0xff byte makes the colour opaque.
			highlightBuilder.Color((int) (0xff5688c0)).Clickable(ba, "clickableName", i);
			highlightBuilder.Append(BA.ObjectToCharSequence(songList.Get(i)));
			// Two pops close the Clickable and Color spans opened above, so the ", " separator is
			// neither coloured nor clickable.
			highlightBuilder.Pop();
			highlightBuilder.Pop();
			if (i < songList.getSize() - 1) {
				highlightBuilder.Append(BA.ObjectToCharSequence(", "));
			}
		}
		highlightBuilder.PopAll();

		// The label has to be registered, or the clickable spans will not raise clickableName
		// events.
		highlightBuilder.EnableClickEvents(_lblrenamemessage.getObject());

		_lblrenamemessage.setText(BA.ObjectToCharSequence(highlightBuilder.getObject()));
		_edtrename.setText(BA.ObjectToCharSequence(""));
		_edtrename.RequestFocus();
		return "";
	}

	public String _btnrenamecancel_click() throws Exception {
		// The keyboard is hidden before the close request, so it does not stay up after the panel
		// goes away.
		ime.HideKeyboard(ba);
		_b4xpage_closerequest();
		return "";
	}

	public String _btnrenameok_click() throws Exception {
		// The text is cleaned before dispatching, so each rename routine receives the filtered
		// name.
		cleanRenameText(_edtrename);

		switch (BA.switchObjectToInt(currentType, "types", "category", "release")) {
		case 0:
			renameSongType();
			break;
		case 1:
			renameCategory();
			break;
		case 2:
			renameRelease();
		}

		return "";
	}

	// Starts the asynchronous icon change for the given song
	public void changeIcon(String songName) throws Exception {
		new ResumableSub_ChangeIcon(this, songName).resume(ba, null);
	}

	public String _class_globals() throws Exception {
		root = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		isLoaded = false;
		currentType = "";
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
		selectedItems = new List();
		renameItems = new List();
		_pnlad = new PanelWrapper();
		isEditing = false;
		isBusy = false;
		fileHandler = new filehandler();
		cachedBitmap = new B4XViewWrapper.B4XBitmapWrapper();
		selectedName = "";
		_pnlrename = new PanelWrapper();
		_lblrenametitle = new LabelWrapper();
		_lblrenamemessage = new LabelWrapper();
		_edtrename = new EditTextWrapper();
		_btnprev = new LabelWrapper();
		_btnnext = new LabelWrapper();
		_pnlwait = new PanelWrapper();
		typeCursor = new SQL.CursorWrapper();
		isSelectMode = false;
		isSelectAll = false;
		isDirty = false;
		isLocked = false;
		isVisible = false;
		isEnabled = false;
		isChecked = false;
		isFocused = false;
		isSelected = false;
		isExpanded = false;
		isHighlighted = false;
		_pnlcm = new PanelWrapper();
		database = new SQL();
		pendingText = "";
		return "";
	}

	public String cleanRenameText(EditTextWrapper e) throws Exception {
		// Song types are filtered with separatorList, while categories and releases use
		// lineSeparators.
		e.setText(BA.ObjectToCharSequence(
				currentType.equals("types") == true
						? ut.removeListItems(ba, e.getText(), main.separatorList)
						: ut.removeListItems(ba, e.getText(), main.lineSeparators)));
		// This puts the cursor at the end of the text after it is replaced.
		e.setSelectionStart(e.getText().length());
		return "";
	}

	public String _clickablename_click(Object name) throws Exception {
		// The tag arrives as an Object and is turned back into the int index into songList.
		_edtrename.setText(BA.ObjectToCharSequence(songList.Get((int) (BA.ObjectToNumber(name)))));
		_edtrename.setSelectionStart(_edtrename.getText().length());
		return "";
	}
}
