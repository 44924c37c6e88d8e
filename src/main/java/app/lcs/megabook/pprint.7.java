package app.lcs.megabook;

import android.graphics.Paint;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public CanvasWrapper canvas = null;
	public CanvasWrapper.PathWrapper outlinePath = null;
	public CanvasWrapper.PathWrapper accentPath = null;
	public long maxWidth = 0L;
	public int [] offsets = null;
	public int rectTop = 0;
	public int rectHeight = 0;
	public float baseSize = 0f;
	public float minSize = 0f;
	public float sizeStep = 0f;
	public int rowWidth = 0;
	public int [] rowMargins = null;
	public int player = 0;
	public int printing = 0;
	public ButtonWrapper _btnsave = null;
	public PanelWrapper _pnlad = null;
	public String pageName = "";
	public TypefaceWrapper typeface = null;
	public main._sizetype largeSize = null;
	public main._sizetype smallSize = null;

public String  _drawrow(int _playerorprinting,int _color,int _rownumber) throws Exception{
CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
// For any column other than 0 to 2, the right edge stays 0.
int _left = offsets[_rownumber];
int _right = 0;
// the column picks which of the row margins bound the rectangle
switch (_playerorprinting) {
case 0: {
_right = _left+rowMargins[0];
 break; }
case 1: {
_left = _left+rowMargins[0];
_right = _left+rowMargins[1];
 break; }
case 2: {
_left = _left+rowMargins[0]+rowMargins[1];
_right = _left+rowMargins[2];
 break; }
}
// rectHeight is passed as the bottom edge, not as a height.
_rect.Initialize(_left,rectTop,_right,rectHeight);
canvas.DrawRect(_rect.getObject(),_color,true,1.0f);
return "";
}
public String  _drawframe(int _x,int _y,int _width,int _height) throws Exception{
// Stores the frame width that limits the width of wrapped text.
maxWidth = _width;
outlinePath.Initialize((float) (_x),(float) (_y));
outlinePath.LineTo((float) (_x),(float) (_y+_height));
outlinePath.LineTo((float) (_x+_width),(float) (_y+_height));
outlinePath.LineTo((float) (_x+_width),(float) (_y));
outlinePath.LineTo((float) (_x),(float) (_y));
accentPath.Initialize((float) (_x+2),(float) (_y));
accentPath.LineTo((float) (_x+2),(float) (_y+_height));
accentPath.LineTo((float) (_x+2+(_width-3)),(float) (_y+_height));
accentPath.LineTo((float) (_x+2+(_width-3)),(float) (_y));
accentPath.LineTo((float) (_x+2),(float) (_y));
canvas.DrawPath(outlinePath.getObject(),Colors.Black,false,0.2f);
return "";
}
public String  _drawwrappedtext(String _textvalue,TypefaceWrapper _thefont,float _x,float _y,boolean _playerorprinting,boolean _secondlinefix) throws Exception{
if (_textvalue.equals("")) {
return "";}
int _theclr;
float _thesize;
if (_playerorprinting) {
_theclr = player;
// For example, a currentSize of 30 with a baseSize of 2 gives size 15.
_thesize = (float) (largeSize.currentSize/(double)baseSize);
 }else {
_theclr = printing;
_thesize = (float) (smallSize.currentSize/(double)baseSize);
 }
if (_textvalue == null) {
_textvalue = " ";}
// For example, with a frame 100 wide, text may use 97, or 87 when the second-line adjustment is
// on.
float _textwidth = maxWidth-3L;
if (_secondlinefix) {
_textwidth -= 10.0f;}
float _measured = canvas.MeasureStringWidth(_textvalue,_thefont.getObject(),_thesize);
if (_measured > _textwidth) {
// shrink the text size step by step until it fits or reaches the minimum size
float _fittedsize = _thesize;
boolean _failed;
while (true) {
if (!(_measured > _textwidth)) {
_failed = false;
break;
}
_measured = canvas.MeasureStringWidth(_textvalue,_thefont.getObject(),_fittedsize);
_fittedsize -= sizeStep;
// Reaching below minSize ends the shrinking and switches to two-line wrapping at the last size
// tried.
if (_fittedsize < minSize) {
_failed = true;
break;
}
}
String _secondline;
wrap: {
if (_failed) {
// split into two lines at the last space or hyphen that still fits
StringBuilderWrapper _testline = new StringBuilderWrapper();
_testline.Initialize();
int _lastindex = _textvalue.length()-1;
int _lastpos = -1;
for (int _ci = 0; _ci <= _lastindex; _ci++) {
String _testch = _textvalue.substring(_ci,_ci+1);
_testline.Append(_testch);
if (_testch.equals(" ") || _testch.equals("-")) {
// The break character stays at the end of the first line, and the second line is trimmed before
// drawing.
_lastpos = _ci;
}
if (canvas.MeasureStringWidth(_testline.ToString(),_thefont.getObject(),_fittedsize) > _textwidth) {
// With no space or hyphen so far, the first line is cut just after the character that overflowed.
if (_lastpos == -1) {
_secondline = _textvalue.substring(_ci+1);
_textvalue = _testline.ToString();
break wrap;
}
_secondline = _textvalue.substring(_lastpos+1);
_textvalue = _textvalue.substring(0,_lastpos+1);
break wrap;
}
}
}
// Also reached when the whole string fits at the fitted size, so it is drawn as one line.
_secondline = "";
}
if (_secondline.trim().equals("")) {
// Centring uses the height of "ABC" in the class typeface at the unshrunk size, not in the given
// font.
float _fontheight = canvas.MeasureStringHeight("ABC",typeface.getObject(),_thesize);
canvas.DrawText(ba,_textvalue,_x+2.0f,(float) (_y-rowWidth/2.0+_fontheight/2.0-1.5),_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
canvas.DrawText(ba,_textvalue,_x+2.0f,_y-11.0f,_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
canvas.DrawText(ba,_secondline.trim(),_x+2.0f,_y-3.0f,_thefont.getObject(),_fittedsize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
float _fontheight = canvas.MeasureStringHeight("ABC",typeface.getObject(),_thesize);
canvas.DrawText(ba,_textvalue,_x+2.0f,(float) (_y-rowWidth/2.0+_fontheight/2.0),_thefont.getObject(),_thesize,_theclr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
return "";
}
public String  _edthex_enterpressed() throws Exception{
_btnhexok_click();
return "";
}
public void  _final() throws Exception{
new ResumableSub_Final(this).resume(ba, null);
}
public String  _finishedsaving(boolean _success,String _error) throws Exception{
Common.LogImpl("689718785","FinishedSaving",0);
if (_success) {
_btnsave.setEnabled(true);
_pnlad.setVisible(false);
pageName = b4xpages._mainpage(ba)._savedfile.Name;
Common.MsgboxAsync(BA.ObjectToCharSequence("Click the Save button before closing PDF maker."),BA.ObjectToCharSequence("PDF Created"),ba);
 }else {
_pnlad.setVisible(false);
// Save stays disabled after a failed save.
_btnsave.setEnabled(false);
Common.MsgboxAsync(BA.ObjectToCharSequence(_error),BA.ObjectToCharSequence("ERROR"),ba);
 }
return "";
}
}
