package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper rootView = null;
    public boolean isLoading = false;
    public ScrollViewWrapper _scvsettings = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkfastscroller = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkconfirmcloseselection = null;
    public UltimateListViewWrapper _ulv = null;
    public LabelWrapper _lbltv = null;
    public LabelWrapper _lblgroup = null;
    public LabelWrapper _lblcategory = null;
    public LabelWrapper _lblartist = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _lblnumber = null;
    public PanelWrapper _pnlsample = null;
    public LabelWrapper _number = null;
    public LabelWrapper _title = null;
    public LabelWrapper _artist = null;
    public LabelWrapper _category = null;
    public LabelWrapper _lblsizenumber = null;
    public LabelWrapper _lblsizetitle = null;
    public LabelWrapper _lblsizeartist = null;
    public LabelWrapper _lblsizecategory = null;
    public LabelWrapper _lblsizegroup = null;
    public LabelWrapper _lblsizetv = null;
    public ButtonWrapper _btnsubscribe = null;
    public PanelWrapper _secbottom = null;
    public PanelWrapper _secads = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rdodisplaycomma = null;
    public boolean displaySeparatorAsComma = false;
    public CompoundButtonWrapper.RadioButtonWrapper _rdodisplaynewline = null;
    public main mainActivity = null;
    public b4xpages pages = null;

    /**
     * Resumable state machine for showing the page; each case sets the next state before its work,
     * so re-entry after Sleep continues at the right step.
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
                        this.parent.isLoading = true;
                        this.parent._pnlsample.LoadLayout("itemt", ba);
                        PanelWrapper panel = this.parent._scvsettings.getPanel();
                        // Panel height covers the bottom section plus 30 dip of margin, e.g. top
                        // 900 and height 200 give 1100 plus 30 dip, so the last section can be
                        // scrolled fully into view.
                        int bottom = this.parent._secbottom.getTop() + this.parent._secbottom.getHeight();
                        panel.setHeight(bottom + Common.DipToCurrent(30));
                        // The checkbox means enabled, so it holds the inverse of the disabled
                        // flag.
                        this.parent._chkfastscroller.setChecked(Common.Not(b4xpages.mainPage(ba).fastScrollerDisabled));
                        this.parent._chkconfirmcloseselection.setChecked(b4xpages.mainPage(ba).confirmCloseSelection);
                        this.parent._lblnumber.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).numberCaption));
                        this.parent._lbltitle.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).titleCaption));
                        this.parent._lblartist.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).artistCaption));
                        this.parent._lblcategory.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).categoryCaption));
                        this.parent._lblgroup.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).groupCaption));
                        this.parent._lbltv.setText(BA.ObjectToCharSequence(b4xpages.mainPage(ba).tvCaption));
                        this.parent.refreshSample();
                        // The copied flag decides in states 1, 3 and 5 which single radio button
                        // is checked.
                        this.parent.displaySeparatorAsComma = b4xpages.mainPage(ba).displaySeparatorAsComma;
                        continue;
                    }
                    case 1:
                        this.state = 8;
                        if (this.parent.displaySeparatorAsComma) {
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
                        this.parent._number.setTextSize(main.numberSize.currentSize);
                        this.parent._title.setTextSize(main.titleSize.currentSize);
                        this.parent._artist.setTextSize(main.artistSize.currentSize);
                        this.parent._category.setTextSize(main.categorySize.currentSize);
                        this.parent._lblsizenumber.setText(BA.ObjectToCharSequence(Integer.valueOf(main.numberSize.currentSize)));
                        this.parent._lblsizetitle.setText(BA.ObjectToCharSequence(Integer.valueOf(main.titleSize.currentSize)));
                        this.parent._lblsizeartist.setText(BA.ObjectToCharSequence(Integer.valueOf(main.artistSize.currentSize)));
                        this.parent._lblsizecategory.setText(BA.ObjectToCharSequence(Integer.valueOf(main.categorySize.currentSize)));
                        this.parent._lblsizegroup.setText(BA.ObjectToCharSequence(Integer.valueOf(main.groupSize.currentSize)));
                        // The TV size label shows the default size, not a size of its own.
                        this.parent._lblsizetv.setText(BA.ObjectToCharSequence(Integer.valueOf(main.defaultSize.currentSize)));
                        // One layout, 70 dip high, used for every font row.
                        this.parent._ulv.AddLayout("FFF", "ulv_LayoutCreator", "ulv_ContentFiller", Common.DipToCurrent(70), true);
                        // One row per font map entry; an empty map adds no rows.
                        this.parent._ulv.BulkAddItems(main.fontMap.getSize(), "FFF", 0);
                        b4xpages.mainPage(ba).ApplyTheme();
                        // Runs after the rows exist and the theme is applied.
                        this.parent.populateSizeList();
                        continue;
                    }
                    case 9:
                        this.state = 12;
                        // Without a pending scroll request, goes straight to hiding the overlay.
                        if (b4xpages.mainPage(ba).scrollToSubscribe) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        this.state = 12;
                        // The flag is cleared before waiting, so the scroll to the subscribe
                        // button happens once per request, not on every later showing.
                        b4xpages.mainPage(ba).scrollToSubscribe = false;
                        // Sleep returns control to the caller; state 13 is set before the return,
                        // so resuming after 500 ms performs the scroll and only then hides the
                        // overlay in state 12.
                        Common.Sleep(ba, this, 500);
                        this.state = 13;
                        return;
                    case 12:
                        // Reached on both paths; state -1 ends the loop after the overlay is
                        // hidden.
                        this.state = -1;
                        this.parent.hideLoadingOverlay();
                        continue;
                    case 13:
                        // Scroll down to the subscribe button
                        this.state = 12;
                        // Target is the sum of both tops, e.g. a section at 1200 and a button at
                        // 40 scroll to 1240.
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
