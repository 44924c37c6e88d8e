package app.lcs.megabook;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public ScrollViewWrapper _scvbottom = null;
    public PanelWrapper _pnlsize = null;
    public SeekBarWrapper _seeksize = null;
    public ButtonWrapper _btnsizedefault = null;
    public LabelWrapper _lblseekvalue = null;
    public LabelWrapper _lblpnlsizetitle = null;
    public main._sizetype _sizenumber = null;
    public main._sizetype _sizetitle = null;
    public main._sizetype _sizeartist = null;
    public main._sizetype _sizecurrent = null;
    public PanelWrapper _pnlsizeinner = null;
    public PanelWrapper _pnlstylenumber = null;
    public PanelWrapper _pnlstyletitle = null;
    public PanelWrapper _pnlstyleartist = null;
    public PanelWrapper _pnlstyles = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkimgtopleft = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkimgbottomcenter = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkimgtopright = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkimgtopcenter = null;

    public String _lblsize_click() throws Exception {
        LabelWrapper lbl = new LabelWrapper();
        int tempTop;

        lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
        // The label's tag picks which size record the shared size panel edits; tempTop is the
        // offset of that record's style panel within _pnlstyles.
        switch (BA.switchObjectToInt(lbl.getTag(), "number", "title", "artist")) {
            case 0:
                _sizecurrent = _sizenumber;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Number"));
                tempTop = _pnlstylenumber.getTop();
                break;
            case 1:
                _sizecurrent = _sizetitle;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Title"));
                tempTop = _pnlstyletitle.getTop();
                break;
            case 2:
                _sizecurrent = _sizeartist;
                _lblpnlsizetitle.setText(BA.ObjectToCharSequence("Artist"));
                tempTop = _pnlstyleartist.getTop();
                break;
            // Any other tag keeps the current size record and title as they were and uses 0 as the
            // style panel offset.
            default:
                tempTop = 0;
                break;
        }
        
        // The seek bar starts at 0, so its range and value are shifted by Minimum. For example,
        // Minimum 10, Maximum 40 and currentSize 18 give max 30 and value 8.
        _seeksize.setMax(_sizecurrent.Maximum - _sizecurrent.Minimum);
        // The default button is disabled while the size already equals its default.
        if (_sizecurrent.currentSize == _sizecurrent.Default) {
            _btnsizedefault.setEnabled(false);
        }
        else {
            _btnsizedefault.setEnabled(true);
        }
            
        _seeksize.setValue(_sizecurrent.currentSize - _sizecurrent.Minimum);
        // top = (scroll view top + anchor top + style panel top - scroll position) + anchor height + styles panel top
        int partialTop = (_scvbottom.getTop() + lbl.getTop() + tempTop - _scvbottom.getScrollPosition()) + lbl.getHeight();
        partialTop = partialTop +  _pnlstyles.getTop();
        
        // to ensure panel won't go off bottom
        if (_pnlsizeinner.getHeight() + partialTop > Common.PerYToCurrent(100.0F, ba)) {
            // Moves the panel above the label instead. The label height is left out and the
            // panel's own height is subtracted, so the panel ends where the label starts.
            partialTop = (_scvbottom.getTop() + lbl.getTop() + tempTop - _scvbottom.getScrollPosition()) - _pnlsizeinner.getHeight()
                + _pnlstyles.getTop();
        }
        
        _pnlsizeinner.setTop(partialTop);
        _pnlsize.setVisible(true);
        // Shows the real size, not the seek bar's shifted value.
        _lblseekvalue.setText(BA.ObjectToCharSequence(_sizecurrent.currentSize));
        return "";
    }
    /**
     * Shared click handler: the sender's tag names the image position whose checkbox is toggled.
     */
    public String _lclchkimg_click() throws Exception {
        ConcreteViewWrapper chk = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        // Each known tag flips only its own checkbox; any other tag changes nothing.
        switch (BA.switchObjectToInt(chk.getTag(), "top-left", "top-center", "top-right", "bottom-center")) {
            case 0:
                _chkimgtopleft.setChecked(Common.Not(_chkimgtopleft.getChecked()));
                break;
            case 1:
                _chkimgtopcenter.setChecked(Common.Not(_chkimgtopcenter.getChecked()));
                break;
            case 2:
                _chkimgtopright.setChecked(Common.Not(_chkimgtopright.getChecked()));
                break;
            case 3:
                _chkimgbottomcenter.setChecked(Common.Not(_chkimgbottomcenter.getChecked()));
                break;
        }
        return "";
    }
}
