package app.lcs.megabook;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _pickedcolor = 0;
public PanelWrapper _pnlcolor = null;
public int _csectioncolor = 0;
public int _cnumbercolor = 0;
public int _ctitlecolor = 0;
public int _cartistcolor = 0;
public int _csectionbackground = 0;
public int _cnumberbackground = 0;
public int _ctitlebackground = 0;
public int _cartistbackground = 0;
public LabelWrapper _lblcolordialog = null;
public String xui = "";
public PanelWrapper _pnlpicker = null;
public boolean _unsavededits = false;
public PanelWrapper _pnlsize = null;
public String _pnlcolorstag = "";

// Opens the color picker preset with the current value of the given color component.
public String _showcolorpicker(String _component) throws Exception{
String _color = "";
String _title = "";
// A component name that is not listed leaves color and title empty.
switch (BA.switchObjectToInt(_component,"cNumberColor","cNumberBackground","cTitleColor","cTitleBackground","cArtistColor","cArtistBackground","cSectionColor","cSectionBackground")) {
case 0: {
// Bit.ToHexString drops leading zeros, so an opaque color gives eight digits. For example,
// 0xFF336699 becomes "FF336699". A color with zero alpha gives fewer digits.
_color = Bit.ToHexString(_cnumbercolor).toUpperCase();
_title = "Number text color";
 break; }
case 1: {
_color = Bit.ToHexString(_cnumberbackground).toUpperCase();
_title = "Number background color";
 break; }
case 2: {
_color = Bit.ToHexString(_ctitlecolor).toUpperCase();
_title = "Title text color";
 break; }
case 3: {
_color = Bit.ToHexString(_ctitlebackground).toUpperCase();
_title = "Title background color";
 break; }
case 4: {
_color = Bit.ToHexString(_cartistcolor).toUpperCase();
_title = "Artist text color";
 break; }
case 5: {
_color = Bit.ToHexString(_cartistbackground).toUpperCase();
_title = "Artist background color";
 break; }
case 6: {
_color = Bit.ToHexString(_csectioncolor).toUpperCase();
_title = "Section header text color";
 break; }
case 7: {
_color = Bit.ToHexString(_csectionbackground).toUpperCase();
_title = "Section header background color";
 break; }
}
;
xui = _component;
_pickedcolor = _getrgb(_color);
_pnlcolor.setColor(_pickedcolor);
_sethex(_color);
_lblcolordialog.setText(BA.ObjectToCharSequence(_title));
_pnlpicker.setVisible(true);
return "";
}
public String _viewpdf(String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _msg = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","");
starter._fileprovider._setfileuripolicies(_i,_path);
_i.SetType("application/pdf");
try {
Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e8) {
			// The exception is recorded first so that LastException returns it.
			ba.setLastException(e8);
// The exception is matched by its text, so a missing viewer is told apart from other failures.
if (BA.ObjectToString(Common.LastException(ba)).contains("ActivityNotFoundException")) { 
_msg = "Please install a PDF viewer.";}
else {
_msg = "Error opening file.";};
Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Error"),ba);
 };
return "";
}
public String _pnlcolors_click() throws Exception{
PanelWrapper _pnl = null;
de.amberhome.actionbarhelper.PopupMenuWrapper _pop = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) Common.Sender(ba));
// The tag is kept here because the popup's item event has no sender panel to read it from.
_pnlcolorstag = BA.ObjectToString(_pnl.getTag());
_pop = new de.amberhome.actionbarhelper.PopupMenuWrapper();
// The "pnlColorsPop" prefix routes item clicks to _pnlcolorspop_itemclicked.
_pop.Initialize(ba,"pnlColorsPop",(android.view.View)(_pnl.getObject()));
_pop.AddMenuItem((int) (1),BA.ObjectToCharSequence("Text color"),(android.graphics.drawable.Drawable)(Common.Null));
_pop.AddMenuItem((int) (2),BA.ObjectToCharSequence("Background color"),(android.graphics.drawable.Drawable)(Common.Null));
_pop.Show();
return "";
}
public String _pnlcolorspop_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("693323265","pnlColorsTag: "+_pnlcolorstag,0);
// Item 1 edits the text color, any other item the background color.
switch (_item.getId()) {
case 1: {
// A tag other than these four opens no picker.
switch (BA.switchObjectToInt(_pnlcolorstag,"number","title","artist","header")) {
case 0: {
_showcolorpicker("cNumberColor");
 break; }
case 1: {
_showcolorpicker("cTitleColor");
 break; }
case 2: {
_showcolorpicker("cArtistColor");
 break; }
case 3: {
_showcolorpicker("cSectionColor");
 break; }
}
;
 break; }
default: {
switch (BA.switchObjectToInt(_pnlcolorstag,"number","title","artist","header")) {
case 0: {
_showcolorpicker("cNumberBackground");
 break; }
case 1: {
_showcolorpicker("cTitleBackground");
 break; }
case 2: {
_showcolorpicker("cArtistBackground");
 break; }
case 3: {
_showcolorpicker("cSectionBackground");
 break; }
}
;
 break; }
}
;
return "";
}
public String _pnlhex_touch(int _action,float _x,float _y) throws Exception{
// The action is not checked, so every touch event on the hex panel cancels, including down, move
// and up.
_btnhexcancel_click();
return "";
}
public String _pnlpicker_touch(int _action,float _x,float _y) throws Exception{
// Any touch action hides the picker, not only a release.
_pnlpicker.setVisible(false);
// Closing the picker marks edits as unsaved even if no color was changed.
_unsavededits = true;
return "";
}
public String _pnlsize_touch(int _action,float _x,float _y) throws Exception{
_pnlsize.setVisible(false);
return "";
}
}
