package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

// Checkbox change handlers for the print options and the handler that stores a chosen image into its slot.
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * One print type (MIDI, for example). The maps and lists below refer to it by its type name.
     */
    public static class _songprinttype {
        public boolean IsInitialized;

        public String Keyword;
        public String Name;
        public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Icon;
        public boolean showIcon;
        /**
         * Sets the defaults: empty keyword and name, icon hidden, and an icon wrapper that holds
         * no bitmap yet.
         */
        public void Initialize() {
            IsInitialized = true;
            Keyword = "";
            Name = "";
            showIcon = false;
            Icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}

    /**
     * "artist" loads the artist fonts; any other value, empty included, loads the user fonts.
     */
    public String contentType = "";
    /**
     * Holds the bare type names taken from the include checkbox tags. songPrintTypes is keyed by
     * the same names.
     */
    public anywheresoftware.b4a.objects.collections.List selectedTypes = null;
    public anywheresoftware.b4a.objects.collections.Map songPrintTypes = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltypes = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topLeftBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topCenterBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper topRightBitmap = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bottomCenterBitmap = null;
    public boolean topLeftError = false;
    public boolean topCenterError = false;
    public boolean topRightError = false;
    public boolean bottomCenterError = false;
    public boolean initialized = false;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopleft = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlimgbottomcenter = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgbottomcenter = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopright = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopright = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopcenter = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlimgtopcenter = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgtopleft = null;
    /**
     * Set before the image chooser opens. It is used both as the file name in internal storage and
     * as the switch key in _chooseimage_result.
     */
    public String imageSlot = "";

    // Ignored until setup is done; otherwise reloads the fonts and refreshes the preview.
    public String _chkbold_checkedchange(boolean Checked) throws Exception{
        if (initialized == false) {
            return "";
        }
        Common.LogImpl("692798978", "chkBold_CheckedChange", 0);
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper boldCheck;
        boldCheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
        boldCheck = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(boldCheck, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        loadFonts();
        refreshPreview();
        return "";
    }

    // Show or hide the bottom-center image preview to match the checkbox.
    public String _chkimgbottomcenter_checkedchange(boolean Checked) throws Exception{
        _pnlimgbottomcenter.setVisible(Checked);
        // The preference key is the checkbox name, so each slot's visibility is stored separately.
        main.prefsStore.putBoolean("chkImgBottomCenter", Checked);
        return "";
    }

    // Show or hide the top-center image preview to match the checkbox.
    public String _chkimgtopcenter_checkedchange(boolean Checked) throws Exception{
        _pnlimgtopcenter.setVisible(Checked);
        main.prefsStore.putBoolean("chkImgTopCenter", Checked);
        return "";
    }

    // Show or hide the top-left image preview to match the checkbox.
    public String _chkimgtopleft_checkedchange(boolean Checked) throws Exception{
        Common.LogImpl("694109697", "chkImgTopLeft_CheckedChange", 0);
        _pnlimgtopleft.setVisible(Checked);
        main.prefsStore.putBoolean("chkImgTopLeft", Checked);
        return "";
    }

    // Show or hide the top-right image preview to match the checkbox.
    public String _chkimgtopright_checkedchange(boolean Checked) throws Exception{
        _pnlimgtopright.setVisible(Checked);
        main.prefsStore.putBoolean("chkImgTopRight", Checked);
        return "";
    }

    // A content type was toggled on/off - update the selectedTypes list
    // and enable or disable the matching 'show icon' checkbox.
    public String _chkinclude_checkedchange(boolean Checked) throws Exception{
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper chkInclude;
        chkInclude = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();

        String checkboxType = "";
        chkInclude = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(chkInclude, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        // An include checkbox's tag is the bare type name. A show-icon checkbox's tag is
        // "chkShowIcon" plus that name.
        checkboxType = BA.ObjectToString(chkInclude.getTag());
        int i;
        anywheresoftware.b4a.objects.ConcreteViewWrapper vw;
        vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        anywheresoftware.b4a.BA.IterableList groupViews;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper cb;
        anywheresoftware.b4a.objects.ConcreteViewWrapper innerVw;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper cb2;
        if (Checked) {
            selectedTypes.Add((Object)(checkboxType));
            groupViews = _pnltypes.GetAllViewsRecursive();
            // Walks every view under the types panel. The loop stops at the first match, so only
            // one show-icon box per type is changed.
            for (i = 0; i < groupViews.getSize(); i++) {
                vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(vw, (android.view.View) (groupViews.Get(i)));
                // Views with no tag are skipped before any tag text is compared.
                if (vw.getTag() != null) {
                    if (BA.ObjectToString(vw.getTag()).startsWith("chkShowIcon")) {
                        if (checkboxType.equals((Object)(BA.ObjectToString(vw.getTag()).replace("chkShowIcon", "")))) {
                            cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
                            cb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(cb, (android.widget.CheckBox) (vw.getObject()));
                            cb.setEnabled(true);
                            break;
                        }
                    }
                }
            }

        }
        else {
            // IndexOf finds the first matching entry, so only that entry is removed. A missing
            // type leaves the list unchanged.
            int checkBoxIndex = selectedTypes.IndexOf((Object)(checkboxType));
            if (checkBoxIndex != -1) {
                selectedTypes.RemoveAt(checkBoxIndex);
            }
            groupViews = _pnltypes.GetAllViewsRecursive();
            for (i = 0; i < groupViews.getSize(); i++) {
                innerVw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (groupViews.Get(i)));
                if (innerVw.getTag() != null) {
                    if (BA.ObjectToString(innerVw.getTag()).startsWith("chkShowIcon")) {
                        if (BA.ObjectToString(innerVw.getTag()).replace("chkShowIcon", "").equals((Object)(checkboxType))) {
                            cb2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
                            cb2 = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(cb2, (android.widget.CheckBox) (innerVw.getObject()));
                            cb2.setEnabled(false);
                            break;
                        }
                    }
                }
            }

        }
        return "";
    }

    // Clears the selected types and reloads for the current content type.
    public String _chkincludeusercontent_checkedchange(boolean Checked) throws Exception{
        // Empties the list whatever Checked is. Every include choice must be made again after the
        // reload.
        selectedTypes.Initialize();
        if (contentType.equals((Object)("artist"))) {
            loadArtistFonts();
        }
        else {
            loadUserFonts();
        }
        return "";
    }

    // Toggle the 'show icon' flag for that content type; for MIDI the
    // setting is also stored.
    public String _chkshowicon_checkedchange(boolean Checked) throws Exception{
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper chkShowIcon;
        chkShowIcon = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();

        String checkboxType = "";
        _songprinttype pt;
        chkShowIcon = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(chkShowIcon, (android.widget.CheckBox) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        checkboxType = BA.ObjectToString(chkShowIcon.getTag());
        Common.LogImpl("690177539", "chkShowIcon_CheckedChange: " + checkboxType, 0);
        // The tag with the prefix removed is the map key, e.g. "chkShowIconMIDI" becomes "MIDI".
        // The value is stored on that map entry.
        pt = (_songprinttype)(songPrintTypes.Get((Object)(checkboxType.replace("chkShowIcon", ""))));
        if (Checked) {
            pt.showIcon = true;
        }
        else {
            pt.showIcon = false;
        }
        // Only the MIDI flag is written to preferences. Other types keep their flag in memory
        // only.
        if (checkboxType.endsWith("MIDI")) {
            main.prefsStore.putBoolean("showMidiIcon", Checked);
        }
        return "";
    }

    // Copies the chosen image into internal storage under the slot name and
    // shows it in that slot; if loading fails, the slot's error flag is set.
    public String _chooseimage_result(boolean Success, String imgDir, String imgName) throws Exception{
        if (Success == false) {
            return "";
        }
        // Removes the slot's previous file so that the file under the slot name is the one just
        // chosen.
        File.Delete(File.getDirInternal(), imageSlot);
        File.Copy(imgDir, imgName, File.getDirInternal(), imageSlot);
        try {
            // imageSlot must be one of these four names. Any other name matches no case: the file
            // is still copied, but nothing is shown and no flag changes.
            switch (BA.switchObjectToInt(imageSlot, "imgTopLeft", "imgTopCenter", "imgTopRight", "imgBottomCenter")) {
                case 0: {
                    // Cleared before loading so that a successful load drops an earlier failure.
                    // If the load throws, the catch sets the flag again.
                    topLeftError = false;
                    topLeftBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    // The view gets a copy sized to itself that keeps the aspect ratio. The field
                    // keeps the full-size bitmap.
                    _imgtopleft.setBitmap((topLeftBitmap.Resize(_imgtopleft.getWidth(), _imgtopleft.getHeight(), true)).getObject());
                    break;
                }
                case 1: {
                    topCenterError = false;
                    topCenterBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgtopcenter.setBitmap((topCenterBitmap.Resize(_imgtopcenter.getWidth(), _imgtopcenter.getHeight(), true)).getObject());
                    break;
                }
                case 2: {
                    topRightError = false;
                    topRightBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgtopright.setBitmap((topRightBitmap.Resize(_imgtopright.getWidth(), _imgtopright.getHeight(), true)).getObject());
                    break;
                }
                case 3: {
                    bottomCenterError = false;
                    bottomCenterBitmap = Common.LoadBitmap(File.getDirInternal(), imageSlot);
                    _imgbottomcenter.setBitmap((bottomCenterBitmap.Resize(_imgbottomcenter.getWidth(), _imgbottomcenter.getHeight(), true)).getObject());
                    break;
                }
            }
        } catch (Exception e) {
            // The exception is not rethrown. It is stored so that LastException can log it after
            // the slot's flag is set.
            ba.setLastException(e);
            switch (BA.switchObjectToInt(imageSlot, "imgTopLeft", "imgTopCenter", "imgTopRight", "imgBottomCenter")) {
                case 0: {
                    topLeftError = true;
                    break;
                }
                case 1: {
                    topCenterError = true;
                    break;
                }
                case 2: {
                    topRightError = true;
                    break;
                }
                case 3: {
                    bottomCenterError = true;
                    break;
                }
            }
            Common.LogImpl("694437410", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

}
