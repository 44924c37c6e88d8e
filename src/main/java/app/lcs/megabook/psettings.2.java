package app.lcs.megabook;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean isLoading = false;
    public ScrollViewWrapper _scvsettings = null;
    public EditTextWrapper _edtfontname = null;
    public LabelWrapper _lblnewfontsample = null;
    public PanelWrapper _pnlnewfont = null;
    public PanelWrapper _pnlfontsinner = null;
    public LabelWrapper _number =null;
    public LabelWrapper _title =null;
    public LabelWrapper _artist =null;
    public LabelWrapper category = null;
    public PanelWrapper _pnlsize = null;
    public LabelWrapper _lblsizenumber = null;
    public LabelWrapper _lblsizetitle = null;
    public LabelWrapper _lblsizeartist = null;
    public LabelWrapper _lblsizecategory = null;
    public LabelWrapper _lblsizegroup = null;
    public LabelWrapper _lblsizetv = null;
    public PanelWrapper _pnlsizeinner = null;
    public SeekBarWrapper _seeksize = null;
    public main._sizetype selectedSize = null;
    public LabelWrapper selectedLabel = null;
    public LabelWrapper _lblpnlsizetitle = null;
    public LabelWrapper _lblseekvalue = null;
    public ButtonWrapper _btnsizedefault = null;
    public PanelWrapper _secfonts = null;
    public boolean displayComma;
    /**
     * Checks, copies and previews a picked font. The copy is stored as "xfontx" in internal
     * storage. It always returns an empty string; failures are reported by message box.
     */
    public String _loadfontoncompleted(filehandler._loadresult loadResult) throws Exception{
        if (!loadResult.Success) return "";
        String fn = loadResult.RealName;
        String shortFn = fn.toLowerCase();
        // The extension is matched in lowercase but cut from the original name, so the short name
        // keeps its original case.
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
        File.Delete(File.getDirInternal(), "xfontx"); //delete any existing copy first
        File.Copy(loadResult.Dir, loadResult.FileName, File.getDirInternal(), "xfontx"); //copy font file to 'xfontx' path
        // Files under 5 bytes are rejected here, which also keeps the header checks below within
        // bounds, since they read bytes 0 to 4.
        if (File.Size(File.getDirInternal(), "xfontx") < 5) {
            //error - invalid file
            Common.MsgboxAsync("Invalid file.", "Error", ba);
            return "";
        }
        byte[] bytes = File.ReadBytes(File.getDirInternal(), "xfontx");
        boolean isttf = true;
        //check the file header for the TrueType or OpenType ("OTTO") signature
        int[] ttfarr = {0, 1, 0, 0, 0};
        // The loop does not stop at the first mismatch; any differing byte clears the flag.
        for (int i = 0; i <=4; i++) {
            if (bytes[i] != ttfarr[i]) {
                isttf = false;
            }
        }
        if (isttf) {
            Common.LogImpl("685917736", "FONT IS TTF", 0);
        } else {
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
        // Loads from the internal copy, not from the picked file's location.
        tf1 = loadTypefaceFromFile(File.getDirInternal(), "xfontx");
        // The name field is filled even if the typeface fails to load below.
        _edtfontname.setText(BA.ObjectToCharSequence(shortFn)); //short Font Name - e.g. "OpenDyslexic-Regular"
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
     * Starts the restore as a resumable sub. This call returns when the sub first pauses or ends.
     */
    public void handleRestore(filehandler._loadresult loadResult) throws Exception{
        new ResumableSub_HandleRestore(this,loadResult).resume(ba, null);
    }
	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
        Common.LogImpl("684410369", "pSettings Initialize", 0);
        isLoading = false;
		return "";
	}
    public String _lblpolicy_click() throws Exception{
        //privacy policy link launcher
        IntentWrapper cstInt = new IntentWrapper();
        cstInt.Initialize("android.intent.action.VIEW","https://policy-site.example/privacy-policy.html");
        // If starting the activity fails, the exception is only logged and the click handler
        // returns normally.
        try {
            Common.StartActivity(ba, cstInt.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("684934666", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _lblsize_click() throws Exception{
        LabelWrapper l = new LabelWrapper();
        l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
        // A tag outside these six leaves selectedSize and selectedLabel as they were.
        switch (BA.switchObjectToInt(l.getTag(),"number","title","artist","category","group","tv")) {
            case 0:
                //display size settings for the number table label
                selectedLabel = _number;
                selectedSize = main.numberSize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Number"));
                break;
            case 1:
                //display size settings for the title table label
                selectedLabel = _title;
                selectedSize = main.titleSize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Title"));
                break;
            case 2:
                //display size settings for the artist table label
                selectedLabel = _artist;
                selectedSize = main.artistSize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist"));
                break;
            case 3:
                //display size settings for the category table label
                selectedLabel = category;
                selectedSize = main.categorySize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Category/Release"));
                break;
            case 4:
                //display size settings for the group table label
                selectedSize = main.groupSize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist group"));
                break;
            case 5:
                //display size settings for the tv table label
                selectedSize = main.defaultSize;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Table view"));
                break;
        }
        if (selectedSize.currentSize == selectedSize.Default) _btnsizedefault.setEnabled(false);
        else _btnsizedefault.setEnabled(true);
        // The seek bar runs from zero, so its value and max are offsets from Minimum. With Minimum
        // 10, Maximum 40 and current size 18, the value is 8 and the max is 30.
        _seeksize.setValue((int) (0+selectedSize.currentSize-selectedSize.Minimum));
        _seeksize.setMax((int) (0+selectedSize.Maximum-selectedSize.Minimum));
        //set the position to be just below to the label clicked
        //offset the position by the sv scroll offset and position of parent panel
        int y = (int) (_scvsettings.getTop()+l.getTop()+_secfonts.getTop()-_scvsettings.getScrollPosition()+l.getHeight());
        // PerYToCurrent(100) is the full screen height, so a panel that would overflow the bottom
        // is placed above the label instead.
        if (y + _pnlsizeinner.getHeight()>Common.PerYToCurrent((float) (100),ba)) { //if bottom of panel is lower than the bottom of the screen, move it above the label
            y = (int) (_scvsettings.getTop()+l.getTop()+_secfonts.getTop()-_scvsettings.getScrollPosition()-_pnlsizeinner.getHeight());
        }
        _pnlsizeinner.setTop(y);
        _pnlsize.setVisible(true);
        //show current value of seekbar
        _lblseekvalue.setText(BA.ObjectToCharSequence(_seeksize.getValue()+selectedSize.Minimum));
        return "";
    }
    /**
     * Any touch action on the outer panel closes it, without changing the size.
     */
    public String _pnlsize_touch(int Action,float X,float Y) throws Exception{
        //they touched outside of the size panel
        //to cancel the size panel
        _pnlsize.setVisible(false);
        return "";
    }
    public String _rdodisplaycomma_checkedchange(boolean checked) throws Exception{
        Common.LogImpl("687359489", "rdoDisplayComma_CheckedChange", 0);
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(v, (View)Common.Sender(ba));
        // Each radio button's tag holds its boolean value. The choice is saved, pushed to the
        // pages object, and a refresh is flagged.
        displayComma = BA.ObjectToBoolean(v.getTag());
        main.prefsStore.saveValue("displaySeparatorAsComma", displayComma);
        b4xpages.getPages(ba).displaySeparatorAsComma = displayComma;
        b4xpages.getPages(ba).refreshNeeded = true;
        updateSizeDisplay();
        return "";
    }
    public String _seeksize_valuechanged(int Value,boolean UserChanged) throws Exception{
        // Ignores changes made in code, such as setValue when the panel opens, so opening the
        // panel never saves a size.
        if (UserChanged == false) return "";
        //show current value of seekbar
        int newsize = Value+selectedSize.Minimum;
        _lblseekvalue.setText(BA.ObjectToCharSequence(newsize));
        //update screen sample
        switch (BA.switchObjectToInt(selectedSize.Name,"number","title","artist","category","group","tv")) {
            case 0:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizenumber.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeNumber", newsize);
                main.numberSize.currentSize = newsize;
                break;
            case 1:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizetitle.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeTitle", newsize);
                main.titleSize.currentSize = newsize;
                break;
            case 2:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizeartist.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeArtist", newsize);
                main.artistSize.currentSize = newsize;
                break;
            case 3:
                selectedLabel.setTextSize((float) (newsize));
                _lblsizecategory.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeCategory", newsize);
                main.categorySize.currentSize = newsize;
                break;
            case 4:
                _lblsizegroup.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeGroup", newsize);
                main.groupSize.currentSize = newsize;
                break;
            case 5:
                _lblsizetv.setText(BA.ObjectToCharSequence(newsize));
                main.prefsStore.saveValue("textSizeTv", newsize);
                main.defaultSize.currentSize = newsize;
                break;
        }
        updateSizeDisplay();
        // The default button stays enabled only while the size differs from its default.
        if (selectedSize.currentSize == selectedSize.Default) _btnsizedefault.setEnabled(false);
        else _btnsizedefault.setEnabled(true);
        b4xpages.getPages(ba).refreshNeeded = true;
        return "";
    }
}
