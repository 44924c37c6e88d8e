package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public b4xseekbar _seekred = null;
    public b4xseekbar _seekgreen = null;
    public b4xseekbar _seekblue = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblred = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblgreen = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblblue = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblbottomcenter = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltopcenter = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltopleft = null;
    public String _numbertext = "";
    public String _titletext = "";
    public String _artisttext = "";
    public String _headertext = "";
    public String _toplefttext = "";
    public String _topcentertext = "";
    public String _toprighttext = "";
    public String _bottomcentertext = "";
    public String _bottomrighttext = "";
    public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblartist = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spntopleftsize = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spntopcentersize = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spntoprightsize = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomcentersize = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomrightsize = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblbottomright = null;
// set before a seekbar is moved from code
public boolean _seekupdating = false;

/**
 * Expects "0x" followed by six hex digits, as in "0x1A2B3C". A string shorter than eight
 * characters throws before any label or seekbar is touched.
 */
public String  _setseekbarandlabel(String colorEx) throws Exception{
Common.LogImpl("691226113","setSeekbarAndLabel Color: " + colorEx,0);
// colour string is 0xRRGGBB; split it into its hex pairs
String redHex = colorEx.substring(2, 4);
String greenHex = colorEx.substring(4, 6);
String blueHex = colorEx.substring(6, 8);
// Each pair is padded behind "0x000000" before conversion, so "1A" is passed as "0x0000001A".
int r = _hextoint("0x000000" + redHex);
int g = _hextoint("0x000000" + greenHex);
int b = _hextoint("0x000000" + blueHex);

// The labels show the pairs as cut from the string, upper-cased. They are not rebuilt from r, g
// and b.
_lblred.setText(BA.ObjectToCharSequence(redHex.toUpperCase()));
_lblgreen.setText(BA.ObjectToCharSequence(greenHex.toUpperCase()));
_lblblue.setText(BA.ObjectToCharSequence(blueHex.toUpperCase()));
 
// The flag is raised again before each seekbar, so every setValue starts with it true even if the
// previous call cleared it. Nothing here lowers it afterwards.
_seekupdating = true;
_seekred.setValue(r);
_seekupdating = true;
_seekgreen.setValue(g);
_seekupdating = true;
_seekblue.setValue(b);

return "";
}
/**
 * Without a stored value, top centre falls back to index 3 and the rest to 0. Stored indexes are
 * applied without a range check.
 */
public String  _loadspinnerselections() throws Exception{
_spntopleftsize.setSelectedIndex((int)(BA.ObjectToNumber(main.prefsStore.getValue("spnTopLeftSize",(Object)(0)))));
_spntopcentersize.setSelectedIndex((int)(BA.ObjectToNumber(main.prefsStore.getValue("spnTopCenterSize",(Object)(3)))));
_spntoprightsize.setSelectedIndex((int)(BA.ObjectToNumber(main.prefsStore.getValue("spnTopRightSize",(Object)(0)))));
_spnbottomcentersize.setSelectedIndex((int)(BA.ObjectToNumber(main.prefsStore.getValue("spnBottomCenterSize",(Object)(0)))));
_spnbottomrightsize.setSelectedIndex((int)(BA.ObjectToNumber(main.prefsStore.getValue("spnBottomRightSize",(Object)(0)))));
return "";
}
public String  _setspinnerindex(anywheresoftware.b4a.objects.SpinnerWrapper _1sp,int _itemindex) throws Exception{
// An index past the last item falls back to 0, as does any non-negative index on an empty spinner.
// Negative indexes pass through unchanged.
if (_itemindex>_1sp.getSize()-1) { 
_1sp.setSelectedIndex((int)(0));
 }else {
_1sp.setSelectedIndex(_itemindex);
 };
return "";
}
public String  _setlabeltexts() throws Exception{
_lblnumber.setText(BA.ObjectToCharSequence(_numbertext));
_lbltitle.setText(BA.ObjectToCharSequence(_titletext));
_lblartist.setText(BA.ObjectToCharSequence(_artisttext));
_lblheader.setText(BA.ObjectToCharSequence(_headertext));
_lbltopleft.setText(BA.ObjectToCharSequence(_toplefttext));
_lbltopcenter.setText(BA.ObjectToCharSequence(_topcentertext));
_lbltopright.setText(BA.ObjectToCharSequence(_toprighttext));
_lblbottomcenter.setText(BA.ObjectToCharSequence(_bottomcentertext));
_lblbottomright.setText(BA.ObjectToCharSequence(_bottomrighttext));
return "";
}
}
