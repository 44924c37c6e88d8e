package app.lcs.megabook;

import android.graphics.Paint;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class pprint extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public int _width = 0;
public int _height = 0;
public int _margin = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttopleft = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttopcenter = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttopright = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontbottomcenter = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontbottomright = null;
public float _scale = 0f;
public int _pagecount = 0;
public int _colortopleft = 0;
public int _colortopcenter = 0;
public int _colortopright = 0;
public int _colorbottomcenter = 0;
public int _colorbottomright = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopleft = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopcenter = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttopright = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtbottomcenter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopcentersize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntopleftsize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntoprightsize = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbottomcentersize = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkmirror = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imagemain = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imagetopleft = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgtopleft = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkimgbottomcenter = null;

// Draws the header and footer of the given page; on even pages with chkMirror checked
// the left and right sides are swapped.
public String  _setpagenumber(int _number) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _hh = 0;
float _ww = 0f;
int _hh2 = 0;
int _hh3 = 0;
float _w2 = 0f;
float _w3 = 0f;
int _right = 0;
int _left = 0;
int _bottom = 0;
int _top = 0;
String _t = "";
int _hh4 = 0;
float _w4 = 0f;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_left = _margin;
_top = _margin;
_right = (int) (_width-_left);
_bottom = (int) (_height-_margin);
// This is the header band height. The 17.5 text offset and the 35 used in the image widths both
// derive from it, so they must change with it.
int _headerheight = (int) (35);
_rec.Initialize(_left,_top,_right,(int) (_top+_headerheight));
// The bands are painted first so that the text and images drawn afterwards lie on top of them.
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_headercolor,(int) (35),(int) (0),(int) (0));
_canvas.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_rec.getObject());
_rec.Initialize(_left,(int) (_bottom-20),_right,_bottom);
_cd.Initialize2(_footercolor,(int) (35),(int) (0),(int) (0));
_canvas.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_rec.getObject());
if (_number%2==0 && _chkmirror.getChecked()) { 
// The spinner item is parsed as a number and divided by _scale. For example, "14" with a scale of
// 2 gives size 7. A non-numeric item throws NumberFormatException.
_hh = (int) (Double.parseDouble(_spntoprightsize.getSelectedItem())/(double)_scale);
_ww = (float) (_measuretext(_edttopright.getText(),_fonttopright,_hh));
// The baseline sits at the middle of the 35-high header band (margin + 17.5), plus half the
// measured value, minus 1.
_canvas.DrawText(ba,_edttopright.getText(),(float) (_left+5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopright.getObject(),(float) (_hh),_colortopright,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_hh2 = (int) (Double.parseDouble(_spntopleftsize.getSelectedItem())/(double)_scale);
_w2 = (float) (_measuretext(_edttopleft.getText(),_fonttopleft,_hh2));
_canvas.DrawText(ba,_edttopleft.getText(),(float) (_right-5),(float) (-1+_margin+17.5+_w2/(double)2),_fonttopleft.getObject(),(float) (_hh2),_colortopleft,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_right = (int) (_right-80-42);
_rec.Initialize((int) (_right-2),(int) (_bottom-20),(int) (_right+80+42-5),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagemain.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
// For example, page 3 of 10 gives "3 / 10".
_t = BA.NumberToString(_number)+" / "+BA.NumberToString(_pagecount);
_hh3 = (int) (Double.parseDouble(_spnbottomrightsize.getSelectedItem())/(double)_scale);
_w3 = (float) (_measuretext(_edtbottomright.getText(),_fontbottomright,_hh3));
// The baseline is bottom-11, one above the middle of the 20-high footer band, plus half the
// measured value.
_canvas.DrawText(ba,_t,(float) (_left+5),(float) (_bottom-21+10+_w3/(double)2),_fontbottomright.getObject(),(float) (_hh3),_colorbottomright,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }else {
if (_chkimgtopleft.getChecked()) { 
// A width of 35*w/h keeps the image's aspect ratio at header height. For example, a 200x100 bitmap
// becomes 70 wide.
_rec.Initialize(_left,_top,(int) (_left+(float) (35*_imagetopleft.getWidth()/(double)_imagetopleft.getHeight())),(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagetopleft.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh2 = (int) (Double.parseDouble(_spntopleftsize.getSelectedItem())/(double)_scale);
_ww = (float) (_measuretext(_edttopleft.getText(),_fonttopleft,_hh2));
_canvas.DrawText(ba,_edttopleft.getText(),(float) (_left+5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopleft.getObject(),(float) (_hh2),_colortopleft,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
if (_chkimgtopright.getChecked()) { 
_rec.Initialize((int) (_right-(float) (35*_imagetopright.getWidth()/(double)_imagetopright.getHeight())),_top,_right,(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagetopright.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh3 = (int) (Double.parseDouble(_spntoprightsize.getSelectedItem())/(double)_scale);
_ww = (float) (_measuretext(_edttopright.getText(),_fonttopright,_hh3));
_canvas.DrawText(ba,_edttopright.getText(),(float) (_right-5),(float) (-1+_margin+17.5+_ww/(double)2),_fonttopright.getObject(),(float) (_hh3),_colortopright,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
_t = BA.NumberToString(_number)+" / "+BA.NumberToString(_pagecount);
_hh4 = (int) (Double.parseDouble(_spnbottomrightsize.getSelectedItem())/(double)_scale);
_w4 = (float) (_measuretext(_edtbottomright.getText(),_fontbottomright,_hh4));
_canvas.DrawText(ba,_t,(float) (_right-5),(float) (_bottom-21+10+_w4/(double)2),_fontbottomright.getObject(),(float) (_hh4),_colorbottomright,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
if (_chkimgtopcenter.getChecked()) { 
// Centring on width/2 is also centring between left and right, because the same margin is taken on
// both sides.
_rec.Initialize((int) (_width/(double)2-(float) (35*_imagetopcenter.getWidth()/(double)_imagetopcenter.getHeight())/(double)2),_top,(int) (_width/(double)2+(float) (35*_imagetopcenter.getWidth()/(double)_imagetopcenter.getHeight())/(double)2),(int) (_top+_headerheight));
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagetopcenter.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh = (int) (Double.parseDouble(_spntopcentersize.getSelectedItem())/(double)_scale);
_w3 = (float) (_measuretext(_edttopcenter.getText(),_fonttopcenter,_hh));
_canvas.DrawText(ba,_edttopcenter.getText(),(float) (_width/(double)2),(float) (-1+_margin+17.5+_w3/(double)2),_fonttopcenter.getObject(),(float) (_hh),_colortopcenter,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
if (_chkimgbottomcenter.getChecked()) { 
// This uses the footer height of 20 instead of 35 to keep the aspect ratio.
_rec.Initialize((int) ((_width/(double)2)-(float) (20*_imagebottomcenter.getWidth()/(double)_imagebottomcenter.getHeight())/(double)2),(int) (_bottom-20),(int) ((_width/(double)2)+(float) (20*_imagebottomcenter.getWidth()/(double)_imagebottomcenter.getHeight())/(double)2),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagebottomcenter.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 }else {
_hh4 = (int) (Double.parseDouble(_spnbottomcentersize.getSelectedItem())/(double)_scale);
_ww = (float) (_measuretext(_edtbottomcenter.getText(),_fontbottomcenter,_hh4));
_canvas.DrawText(ba,_edtbottomcenter.getText(),(float) (_width/(double)2),(float) (_bottom-21+10+_ww/(double)2),_fontbottomcenter.getObject(),(float) (_hh4),_colorbottomcenter,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
// The main image is drawn at the left footer corner here, or at the right one in the mirrored
// branch, so it is drawn exactly once per page.
if (_number%2!=0 || !_chkmirror.getChecked()) { 
_rec.Initialize((int) (_left+5),(int) (_bottom-20),(int) (80+42+_left+2),_bottom);
_canvas.DrawBitmap((android.graphics.Bitmap)(_imagemain.getObject()),(android.graphics.Rect)(Common.Null),_rec.getObject());
 };
return "";
}
}
