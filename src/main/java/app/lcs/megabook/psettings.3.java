package app.lcs.megabook;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

// Sample setup, the font popup and its list, and subscription text.
// Members used here but declared elsewhere in this class:
//   public String mainActivity() throws Exception
//   public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception
//   public TypefaceWrapper getTypeface(String s) throws Exception
//   public void loadPrice() throws Exception
//   public static class ResumableSub_ShowPage extends BA.ResumableSub
public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public ImageViewWrapper imgBadge = null;
    public ImageViewWrapper _imgtype = null;
    public UltimateListViewWrapper _ulv = null;
    public PanelWrapper _pnlfonts = null;
    public String sampleText = "";
    public String clickedType = "";
    public String clickedText = "";
    public LabelWrapper _lbltv = null;
    public LabelWrapper _lblgroup = null;
    public LabelWrapper _lblcategory = null;
    public LabelWrapper _lblartist = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _lblnumber = null;
    public LabelWrapper _lblwindowtitle = null;
    public LabelWrapper _lblwindowtitle2 = null;
    public ButtonWrapper _btnaddfont = null;
    public PanelWrapper _pnlsample = null;
    public LabelWrapper _numborder = null;
    public LabelWrapper _number = null;
    public LabelWrapper _title = null;
    public LabelWrapper _artist = null;
    public LabelWrapper category = null;
    public LabelWrapper _release = null;
    public LabelWrapper _lblsubscription = null;
    public ButtonWrapper _btnsubscribe = null;
    public ButtonWrapper _btnrestoresubscription = null;
    public String _art = "";

    /**
     * Child views are taken by position, so this order must match the sample layout: 0-3 are
     * labels, 4-5 are images, 7-8 are labels, and 6 is not used. A different view type at an index
     * fails the cast.
     */
    public String initSample()throws Exception{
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
        imgBadge.setVisible(true);
        category = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(7).getObject());
        _release = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlsample.GetView(8).getObject());
        // Reapplies the stored page fonts. It runs again after every font choice, so the sample
        // shows the new selection.
        _number.setTypeface(b4xpages.getInstance(ba).fontNumber.getObject());
        _title.setTypeface(b4xpages.getInstance(ba).fontTitle.getObject());
        _artist.setTypeface(b4xpages.getInstance(ba).fontArtist.getObject());
        category.setTypeface(b4xpages.getInstance(ba).fontCategory.getObject());
        _number.setText("123456");
        _title.setText("5 O'Clock");
        _artist.setText(BA.ObjectToCharSequence(_art));
        category.setText("Pop / R&B");
        _release.setText("Volume 27");
        _lblgroup.setTypeface(b4xpages.getInstance(ba).fontGroup.getObject());
        _lbltv.setTypeface(b4xpages.getInstance(ba).fontGroup.getObject());
        mainActivity();
        return "";
    }
    public void showPage()throws Exception {
        new ResumableSub_ShowPage(this).resume(ba,null);
    }
    public String _showpop_click()throws Exception{
        LabelWrapper lbl;
        lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        clickedType = BA.ObjectToString(lbl.getTag());
        clickedText = lbl.getText(); //default, replaced below for the sample labels
        // switchObjectToInt gives -1 when the sender is none of the four sample labels, so
        // clickedText keeps the label's own text. For a sample label the current font is read from
        // its matching font-name label instead.
        switch (BA.switchObjectToInt(lbl, _number, _title, _artist, category)) {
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
        // An unmatched tag leaves both window titles as they were but still opens the popup.
        switch (BA.switchObjectToInt(clickedType,"number", "title", "artist", "category", "group","tv")) {
            case 0:
                _lblwindowtitle.setText("Number");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).numberName));
                break;
            case 1:
                _lblwindowtitle.setText("Title");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).titleName));
                break;
            case 2:
                _lblwindowtitle.setText("Artist");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).artistName));
                break;
            case 3:
                _lblwindowtitle.setText("Category/Release");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).categoryName));
                break;
            case 4:
                _lblwindowtitle.setText("Artist group");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).groupName));
                break;
            case 5:
                _lblwindowtitle.setText("Table view");
                _lblwindowtitle2.setText(BA.ObjectToCharSequence(b4xpages.getInstance(ba).tvName));
                break;
        }
        Common.LogImpl("685131298", "showPop " + clickedType, 0);
        _pnlfonts.setVisible(true);
        // Rows at or after lastPlayedIndex are the ones marked as selectable, so this caps those
        // at six. Example: with lastPlayedIndex 10, adding is disabled once fontMap holds 16
        // entries.
        if (main.fontMap.getSize()>=main.lastPlayedIndex+6){
            _btnaddfont.setEnabled(false);
        }else{
            _btnaddfont.setEnabled(true);
        }
        // Rows are refilled so the highlight and sample text follow the newly clicked label.
        _ulv.RefreshContent();
        return "";
    }
    /**
     * Fills one popup row from the fontMap entry at Position. The row's tag carries the font name
     * for _ulv_itemclick.
     */
    public String _ulv_contentfiller(long Position,String Key,PanelWrapper rp,int Id)throws Exception{

        LabelWrapper lblFontName = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(0).getObject());
        LabelWrapper lblFontSample = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(1).getObject());
        LabelWrapper lblSelected = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) rp.GetView(2).getObject());
        String fontName;
        // Position is a long and is narrowed to int for the map lookup.
        fontName=BA.ObjectToString(main.fontMap.GetKeyAt((int)(Position)));

        // Only entries from lastPlayedIndex onward show lblSelected. Its tag holds the font name.
        if (Position >= main.lastPlayedIndex) {
            lblSelected.setVisible(true);
            lblSelected.setTag(fontName);
        }else{
            lblSelected.setVisible(false);
        }
        lblFontName.setText(BA.ObjectToCharSequence(fontName));
        // The row whose font equals the clicked label's current font gets the first colour; every
        // other row gets the second.
        if (fontName.equals(clickedText)) {
            rp.setColor(-16743908);
        } else {
            rp.setColor(-13487566);
        }
        rp.setTag(fontName);
        // The number type previews digits; every other type previews sampleText.
        if (clickedType.equals("number")) {
            lblFontSample.setText("0123456789");
        }else {
            lblFontSample.setText(BA.ObjectToCharSequence(sampleText));
        }
        lblFontSample.setTypeface(getTypeface(fontName).getObject());


        return "";
    }
    /**
     * Applies the chosen font to the page field and the name label that match clickedType, stores
     * it, then closes the popup.
     */
    public String _ulv_itemclick(long Position,int Id,PanelWrapper rp)throws Exception{
        String tagPref;
        tagPref=clickedType;
        String fontName;
        fontName =BA.ObjectToString(rp.getTag());
        // Choosing the font already in use only closes the popup. Nothing is stored and
        // fontsChanged stays as it was.
        if (fontName.equals(clickedText)){
            Common.LogImpl("685524484", "fontName = clickedLabelText", 0);
            _pnlfonts.setVisible(false);
            return "";
        }
        switch (BA.switchObjectToInt(clickedType,"number", "title", "artist", "category", "group","tv")) {
            case 0:
                b4xpages.getInstance(ba).fontNumber = getTypeface(fontName);
                b4xpages.getInstance(ba).numberName = fontName;
                _lblnumber.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 1:
                b4xpages.getInstance(ba).fontTitle = getTypeface(fontName);
                b4xpages.getInstance(ba).titleName = fontName;
                _lbltitle.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 2:
                b4xpages.getInstance(ba).fontArtist = getTypeface(fontName);
                b4xpages.getInstance(ba).artistName = fontName;
                _lblartist.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 3:
                b4xpages.getInstance(ba).fontCategory = getTypeface(fontName);
                b4xpages.getInstance(ba).categoryName = fontName;
                _lblcategory.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 4:
                b4xpages.getInstance(ba).fontGroup = getTypeface(fontName);
                b4xpages.getInstance(ba).groupName = fontName;
                _lblgroup.setText(BA.ObjectToCharSequence(fontName));
                break;
            case 5:
                b4xpages.getInstance(ba).fontTv = getTypeface(fontName);
                b4xpages.getInstance(ba).tvName = fontName;
                _lbltv.setText(BA.ObjectToCharSequence(fontName));
                break;
        }
        // The preference key is "font" plus the type, e.g. "fonttitle". An unmatched type is still
        // stored under its own key.
        tagPref = "font" + tagPref;
        main.prefsStore.put(tagPref,fontName);
        // Set on every real change, so other code can tell that fonts differ from what was loaded.
        b4xpages.getInstance(ba).fontsChanged=true;
        initSample();
        _pnlfonts.setVisible(false);
        return "";
    }
    public String _ulv_layoutcreator(String Layout,PanelWrapper rp)throws Exception{
        rp.LoadLayout("itemfonts",ba);
        return "";
    }
    /**
     * While main.isBusy is true, the expiry from main.currentSearch is shown and both buttons are
     * disabled. Otherwise a placeholder is shown before loadPrice runs, and both buttons are
     * enabled.
     */
    public String showSubscriptionInfo()throws Exception{
        if (main.isBusy) {
            _lblsubscription.setText(BA.ObjectToCharSequence("No ads for 6 months\n" +"Expiry:  "+main.currentSearch));
        }
        else{
            _lblsubscription.setText("No ads for 6 months\n"+"(Failed to get price.)");
            loadPrice();
        }
        _btnsubscribe.setEnabled(Common.Not(main.isBusy));
        _btnrestoresubscription.setEnabled(Common.Not(main.isBusy));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so Common.Sender returns it inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) (args[0]));
        }
        // Only B4XPAGE_CREATED is routed here. Any other name reports SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

    public void _billing_connected(BillingClientWrapper.BillingResultWrapper billingresult) throws Exception {
    }

    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper billingresult, List skulist) throws Exception {
    }

    public String _btnresetsdf_click()throws Exception{
        return "";
    }

    public void _complete(filehandler._loadresult result) throws Exception {
    }

    public void _msgbox_result(int result) throws Exception {
    }
}
