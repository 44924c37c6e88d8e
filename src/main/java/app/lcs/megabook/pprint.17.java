package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _selectedcolor = 0;

public TypefaceWrapper _topleftfont = null;

public TypefaceWrapper _topcenterfont = null;

public TypefaceWrapper _toprightfont = null;

public TypefaceWrapper _bottomcenterfont = null;

public TypefaceWrapper _bottomrightfont = null;

public PanelWrapper _pnlcolor = null;

public boolean _suppressseekevents = false;

public int _topbasecolor = 0;

public int _bottombasecolor = 0;

public EditTextWrapper _edttopleft = null;

public EditTextWrapper _edttopcenter = null;

public EditTextWrapper _edttopright = null;

public EditTextWrapper _edtbottomcenter = null;

public b4xseekbar _seekred = null;

public b4xseekbar _seekgreen = null;

public b4xseekbar _seekblue = null;

public LabelWrapper _lblred = null;

public LabelWrapper _lblgreen = null;

public LabelWrapper _lblblue = null;

public LabelWrapper _lblnumber = null;

public LabelWrapper _lbltitle = null;

public LabelWrapper _lblartist = null;

public LabelWrapper _lblheader = null;

public TypefaceWrapper _typeface = null;

public TypefaceWrapper _titlefont = null;

public TypefaceWrapper _artistfont = null;

public ButtonWrapper _btnsizedefault = null;

public LabelWrapper _lblseekvalue = null;

public LabelWrapper _lblsizeartist = null;

public LabelWrapper _lblsizetitle = null;

public LabelWrapper _lblsizenumber = null;

public main._sizetype _sizetype = null;

public LabelWrapper _lbltopfg = null;

public LabelWrapper _lblbottomfg = null;

public int _topopacity = 0;

public int _bottomopacity = 0;

public int _topcolor = 0;

public int _bottomcolor = 0;

public String  _seekcolors_valuechanged(int _value) throws Exception{
// The flag skips exactly one event and then clears itself, so code that sets a seek bar value must
// set it just before that change.
if (_suppressseekevents) { 
_suppressseekevents = false;
return "";
 }
// Only the tags "red", "green" and "blue" update a hex label; any other tag still recomputes the
// colour below.
switch (BA.switchObjectToInt(((b4xseekbar) Common.Sender(ba))._tag,(Object)("red"),(Object)("green"),(Object)("blue"))) {
case 0: {
_lblred.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
case 1: {
_lblgreen.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
case 2: {
_lblblue.setText(BA.ObjectToCharSequence(Bit.ToHexString(_value).toUpperCase()));
 break; }
}
// Alpha is fixed at 255, so the picked colour is always opaque whatever the opacity seek bars
// hold.
_selectedcolor = Colors.ARGB((int) (255),_seekred._getvalue(),_seekgreen._getvalue(),_seekblue._getvalue());
_pnlcolor.setColor(_selectedcolor);
_setpreviewcolor(_selectedcolor);
return "";
}
public String  _seekopacitybottom_valuechanged(int _value,boolean _userchanged) throws Exception{
_bottomopacity = _value;
// The alpha is applied to the stored base colour, not the previous result, so repeated moves never
// compound.
_bottomcolor = _withalpha(_bottombasecolor,_value);
ColorDrawable _cd2 = new ColorDrawable();
// The background is rebuilt with 20 dip rounded corners on every change.
_cd2.Initialize(_bottomcolor,Common.DipToCurrent((int) (20)));
_lblbottomfg.setBackground(_cd2.getObject());
return "";
}
public String  _seekopacitytop_valuechanged(int _value,boolean _userchanged) throws Exception{
_topopacity = _value;
_topcolor = _withalpha(_topbasecolor,_value);
ColorDrawable _cd1 = new ColorDrawable();
_cd1.Initialize(_topcolor,Common.DipToCurrent((int) (20)));
_lbltopfg.setBackground(_cd1.getObject());
return "";
}
public String  _seeksize_valuechanged(int _value,boolean _userchanged) throws Exception{
int _size = 0;
// Changes made in code are ignored, so restoring a stored size neither saves it again nor touches
// the labels.
if (!_userchanged) { 
return "";}
// The seek bar counts from the minimum, e.g. Minimum 10 and value 6 give size 16.
_size = (int) (_sizetype.Minimum+_value);
_lblseekvalue.setText(BA.ObjectToCharSequence(_size));
if (_size==_sizetype.Default) { 
_btnsizedefault.setEnabled(false);}
else {
_btnsizedefault.setEnabled(true);}
_sizetype.currentSize = (int) (_size);
// The name selects both the label and the preference key; any other name only updates currentSize.
switch (BA.switchObjectToInt(_sizetype.Name,"number","title","artist")) {
case 0: {
_lblsizenumber.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._savesize("textSizePrintNumber",_size);
 break; }
case 1: {
_lblsizetitle.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._savesize("textSizePrintTitle",_size);
 break; }
case 2: {
_lblsizeartist.setText(BA.ObjectToCharSequence(_size));
main._prefsstore._savesize("textSizePrintArtist",_size);
 break; }
}
return "";
}
// Replaces the alpha byte of the colour with the low byte of the given alpha value.
public int  _withalpha(int _color,int _alphaint) throws Exception{
String _hex = "";
String _alphahex = "";
String _merged = "";
_hex = _hexstring(_color);
_alphahex = _hexstring(_alphaint).substring((int) (6),(int) (8));
// Drops the original alpha byte, e.g. colour FF336699 with alpha 128 gives 80336699.
_merged = _alphahex+_hex.substring((int) (2));
return _parsecolor("0x"+_merged);
}
public String  _setfonts() throws Exception{
Common.LogImpl("692602369","SetFonts",0);
_lblnumber.setTypeface(_typeface.getObject());
_lbltitle.setTypeface(_titlefont.getObject());
_lblartist.setTypeface(_artistfont.getObject());
_lblheader.setTypeface(_headerfont.getObject());
_edttopleft.setTypeface(_topleftfont.getObject());
_edttopcenter.setTypeface(_topcenterfont.getObject());
_edttopright.setTypeface(_toprightfont.getObject());
_edtbottomcenter.setTypeface(_bottomcenterfont.getObject());
_edtbottomright.setTypeface(_bottomrightfont.getObject());
return "";
}
public String  _registersize(String _label,int _minsize,int _maxsize,int _initialsize,int _defaultsize) throws Exception{
main._sizetype _a = null;
_a = new main._sizetype();
_a.Initialize();
_a.Name = _label;
_a.Minimum = _minsize;
_a.Maximum = _maxsize;
_a.currentSize = _initialsize;
_a.Default = _defaultsize;
// For any other label the new size type is built but not kept.
switch (BA.switchObjectToInt(_label,"number","title","artist")) {
case 0: {
_sizenumber = _a;
 break; }
case 1: {
_sizetitle = _a;
 break; }
case 2: {
_sizeartist = _a;
 break; }
}
return "";
}
}
