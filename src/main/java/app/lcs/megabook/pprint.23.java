package app.lcs.megabook;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Page class for the print layout and its font picker. The font list stores one font per label,
 * chosen by the tag of the label that opened it.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public static class _rowtype {
        public boolean IsInitialized;
        public String Number;
        public String Title;
        public String Artist;
        public String Genre;
        public String Typ;
        public String Update;
        public String listname;

        /**
         * Sets every text field to an empty string, so a row made through Initialize never holds
         * null.
         */
        public void Initialize() {
            IsInitialized = true;
            Number = "";
            Title = "";
            Artist = "";
            Genre = "";
            Typ = "";
            Update = "";
            listname = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public TypefaceWrapper _toplefttypeface = null;
    public TypefaceWrapper _topcentertypeface = null;
    public TypefaceWrapper _toprighttypeface = null;
    public TypefaceWrapper _bottomcentertypeface = null;
    public TypefaceWrapper _bottomrighttypeface = null;
    public String _topleftkey = "";
    public String _topcenterkey = "";
    public String _toprightkey = "";
    public String _bottomcenterkey = "";
    public String _bottomrightkey = "";
    public CompoundButtonWrapper.CheckBoxWrapper _chkbottomcenter = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopright = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopcenter = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktopleft = null;
    public PanelWrapper _pnlfonts = null;
    public String _clickedlabeltag = "";
    public String _selectedfontkey = "";
    public String _sampletext = "";
    public TypefaceWrapper _numbertypeface = null;
    public TypefaceWrapper _titletypeface = null;
    public TypefaceWrapper _artisttypeface = null;
    public TypefaceWrapper _headertypeface = null;
    public String _numberkey = "";
    public String _titlekey = "";
    public String _artistkey = "";
    public CompoundButtonWrapper.CheckBoxWrapper _chknumber = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkbottomright = null;

/**
 * Position and value are ignored; any margin choice simply redraws the preview.
 */
public  String  _spnmargins_itemclick(int _position,Object _value) throws Exception{
_refreshpreview();
return "";
}
public  String  _spnpaper_itemclick(int _position,Object _value) throws Exception{
_refreshpreview();
return "";
}
public  String  _ulvp_contentfiller(long _index,String _value,anywheresoftware.b4a.objects.PanelWrapper _panel,int _itemwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lapl = null;
anywheresoftware.b4a.objects.LabelWrapper _pang = null;
String _fontname = "";
_lapl = new anywheresoftware.b4a.objects.LabelWrapper();
// The row layout must put the font-name label at child 0 and the sample label at child 1, or these
// casts fail.
_lapl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_pang = new anywheresoftware.b4a.objects.LabelWrapper();
_pang = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
// The row index is used as the key position in main._fontmap, so the list must be filled in the
// map's key order.
_fontname = BA.ObjectToString(main._fontmap.GetKeyAt((int) (_index)));
_lapl.setText(BA.ObjectToCharSequence(_fontname));
// highlight the currently selected font
if ((_fontname).equals(_selectedfontkey)) { 
_panel.setColor(0xFF00821C);
 }else {
_panel.setColor(0xFF323232);
 };
// The click handler reads the font name back from this tag rather than from the row index.
_panel.setTag((Object)(_fontname));
// the number label only shows digits as its sample
if ((_clickedlabeltag).equals("number")) { 
_pang.setText(BA.ObjectToCharSequence("0123456789"));
 }else {
_pang.setText(BA.ObjectToCharSequence(_sampletext));
 };
// The sample always passes false for the second argument, whatever the target label's checkbox
// says.
_pang.setTypeface((android.graphics.Typeface)(_gettypeface(_fontname,false).getObject()));
return "";
}
public  String  _ulvp_itemclick(long _index,int _value,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
String _fontname = "";
Common.LogImpl("692143617","ulvP_ItemClick",0);
// The tag set by the content filler holds the font name.
_fontname = BA.ObjectToString(_panel.getTag());
Common.LogImpl("692143625","clickedLabelTag: "+_clickedlabeltag,0);
// store the chosen font for the label that opened the font list
switch (BA.switchObjectToInt(_clickedlabeltag,"number","title","artist","header","topleft","topcenter","topright","bottomcenter","bottomright")) {
case 0: {
_numbertypeface = _gettypeface(_fontname,_chknumber.getChecked());
_numberkey = _fontname;
 break; }
case 1: {
_titletypeface = _gettypeface(_fontname,false);
_titlekey = _fontname;
 break; }
case 2: {
_artisttypeface = _gettypeface(_fontname,false);
_artistkey = _fontname;
 break; }
case 3: {
_headertypeface = _gettypeface(_fontname,true);
_headerkey = _fontname;
 break; }
case 4: {
_toplefttypeface = _gettypeface(_fontname,_chktopleft.getChecked());
_topleftkey = _fontname;
 break; }
case 5: {
_topcentertypeface = _gettypeface(_fontname,_chktopcenter.getChecked());
_topcenterkey = _fontname;
 break; }
case 6: {
_toprighttypeface = _gettypeface(_fontname,_chktopright.getChecked());
_toprightkey = _fontname;
 break; }
case 7: {
_bottomcentertypeface = _gettypeface(_fontname,_chkbottomcenter.getChecked());
_bottomcenterkey = _fontname;
 break; }
case 8: {
_bottomrighttypeface = _gettypeface(_fontname,_chkbottomright.getChecked());
_bottomrightkey = _fontname;
 break; }
default:
 break;
}
;
// The panel is hidden before the new selection is applied and the labels are redrawn.
_pnlfonts.setVisible(false);
_applyfontselection();
_updatelabels();
return "";
}
public  String  _ulvp_layoutcreator(String _name,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
// This layout must supply the two labels that the content filler reads by child index.
_panel.LoadLayout("itemfonts",ba);
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
// Sender is set before dispatch so the called sub can read it.
BA.senderHolder.set(_sender);
// Only B4XPAGE_CREATED is dispatched by name here. Every other name returns SubNotFound.
if (BA.fastSubCompare(_sub,"B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public  String  _btnimgbottomcenter_click() throws Exception{
return "";
}
public  String  _btnimgtopcenter_click() throws Exception{
return "";
}
public  String  _btnimgtopright_click() throws Exception{
return "";
}
public  void  _complete(boolean _result) throws Exception{
}
public  String  _edthex_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
public  void  _msgbox_result(int _res) throws Exception{
}
public  String  _pnlad_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlbottom_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlbottomcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlcolor_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlfonts_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlhexinner_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgbottomcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopleft_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlimgtopright_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlpnccolorbackground_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnlsizeinner_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltop_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopcenter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopleft_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltopright_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _pnltypes_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public  String  _noop() throws Exception{
return "";
}
}
