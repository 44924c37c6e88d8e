package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/*
 * Colour and layout settings for the printed page and its columns,
 * and the code that applies them.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _itemtype = "";
public int _pagecolor = 0;
public LabelWrapper _lblpagecolor = null;
public LabelWrapper _csectioncolor = null;
public LabelWrapper _csectionbackground = null;
public LabelWrapper _cnumberbackground = null;
public LabelWrapper _cnumbercolor = null;
public LabelWrapper _ctitlebackground = null;
public LabelWrapper _ctitlecolor = null;
public LabelWrapper _cartistbackground = null;
public LabelWrapper _cartistcolor = null;
public int _sectioncolor = 0;
public int _numbercolor = 0;
public int _titlecolor = 0;
public int _artistcolor = 0;
public int _sectionbackground = 0;
public int _numberbackground = 0;
public int _titlebackground = 0;
public int _artistbackground = 0;
public LabelWrapper _ctopleftcolor = null;
public LabelWrapper _ctopcentercolor = null;
public LabelWrapper _ctoprightcolor = null;
public LabelWrapper _cbottomcentercolor = null;
public int _topleftcolor = 0;
public int _topcentercolor = 0;
public int _toprightcolor = 0;
public int _bottomcentercolor = 0;
public int _bottomrightcolor = 0;
public int _topbgcolor = 0;
public int _bottombgcolor = 0;
// name of the setting whose colour is being picked
public String _xui = "";
public LabelWrapper _cbottomrightcolor = null;
public LabelWrapper _ctopbgcolor = null;
public String _setselectedcolor(int _clr) throws Exception{
ColorDrawable _cd = new ColorDrawable();
// The case number is the position of the setting name in this list, so reordering names changes
// which branch runs. A name not listed reaches the default branch and changes nothing.
switch (BA.switchObjectToInt(_xui,"page color","cSectionColor","cNumberColor","cTitleColor","cArtistColor","cSectionBackground","cNumberBackground","cTitleBackground","cArtistBackground","cTopLeftColor","cTopCenterColor","cTopRightColor","cBottomCenterColor","cBottomRightColor","cTopBgColor","cBottomBgColor")) {
case 0: {
_pagecolor = _clr;
// The page colour also paints the top and bottom background labels, not just its own swatch.
_lbltopbg.setColor(_clr);
_lblbottombg.setColor(_clr);
// Every swatch uses the same rounded style: a 5dip corner radius and a 1dip border in translucent
// white, so the swatch stays visible against a matching colour.
_cd.Initialize2(_pagecolor,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_lblpagecolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 1: {
_sectioncolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_csectioncolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 2: {
_numbercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cnumbercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 3: {
_titlecolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctitlecolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// in artist mode the artist column follows the title colour
if ((_itemtype).equals("artist")) { 
_artistcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 };
 break; }
case 4: {
_artistcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 5: {
_sectionbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_csectionbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 6: {
_numberbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cnumberbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 7: {
_titlebackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctitlebackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if ((_itemtype).equals("artist")) { 
_artistbackground = _titlebackground;
// Here the artist background gets a plain fill rather than the rounded swatch that its own branch
// builds.
_cartistbackground.setColor(_artistbackground);
 };
 break; }
case 8: {
_artistbackground = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cartistbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 9: {
_topleftcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopleftcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 10: {
_topcentercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopcentercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 11: {
_toprightcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctoprightcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 12: {
_bottomcentercolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottomcentercolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 13: {
_bottomrightcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottomrightcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 break; }
case 14: {
_topbgcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_ctopbgcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// reapply the current opacity to the new colour
_seekopacitytop_valuechanged(_seekopacitytop.getValue(),Common.False);
 break; }
case 15: {
_bottombgcolor = _clr;
_cd.Initialize2(_clr,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0x66ffffff));
_cbottombgcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The bottom opacity is reapplied to the new colour, in the same way as the top.
_seekopacitybottom_valuechanged(_seekopacitybottom.getValue(),Common.False);
 break; }
default:
 break;
}
;
return "";
}
public String  _setpage() throws Exception{
Common.LogImpl("689522177","setPage",0);
_logobitmap.Initialize(File.getDirAssets(),"sbprintlogo.png");
// The spinner item is parsed as a number, so a non-numeric item throws here.
_columncount = (int)(Double.parseDouble(_spncolumns.getSelectedItem()));
_computelayout();
int _columngap = (int) (8);
// Gaps fall only between columns. For example, a width of 1000, padding of 20 and 3 columns give
// (960 - 16) / 3 = 314.67.
float _columnwidth = (float) ((double) ((_totalwidth-_padding*2)-(_columncount-1)*_columngap)/(double)_columncount);
_columnpositions = new int[_columncount];
;
int _posx = _padding;
for (int _col = (int) (0) ;_col<=_columncount-1;_col++) {
_columnpositions[_col] = _posx;
// Each position is truncated to an int. With the numbers above, the columns start at 20, 342 and
// 664.
_posx = (int) (_posx+_columnwidth+_columngap);
 }
;
// The 40 is the default width of the number cell. The title and artist cells share what remains.
int _tablewidth = (int) (_columnwidth-40);
int _numberwidth = (int) (40);
// The split is 65/35 and each part is truncated. A table width of 274 gives 178 and 95, so one
// pixel can be lost.
int _titlewidth = (int) (0.65*_tablewidth);
int _artistwidth = (int) (_tablewidth*0.35);
SQL.CursorWrapper _rs = new SQL.CursorWrapper();
_rs = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT MAX(number) as mx FROM "+_tablename)));
// The query returns a single row, which must be selected before it can be read.
_rs.setPosition((int) (0));
// numbers with eight or more digits need a wider first cell
if (_rs.GetInt("mx")>9999999) { 
// The delta is 2, so the number cell grows to 42. The title cell shrinks by the same amount, so
// the row width does not change.
int _delta = (int) (40*0.05);
_numberwidth = (int) (_delta+40);
_titlewidth = _titlewidth-_delta;
 };
// The order is number, title, artist, and it must match the indexes that are read back.
_cellwidths = new int[]{_numberwidth,_titlewidth,_artistwidth};
Common.LogImpl("689522204","CellWidths: "+BA.NumberToString(_cellwidths[(int) (0)])+", "+BA.NumberToString(_cellwidths[(int) (1)])+", "+BA.NumberToString(_cellwidths[(int) (2)]),0);
return "";
}
}
