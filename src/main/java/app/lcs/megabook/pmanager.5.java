package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Manages list items for the selected table. Each row is built by a content filler, and selection
 * is kept as a list of item names.
 */
public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public void _complete(app.lcs.megabook.filehandler._loadresult _results) throws Exception{
}

/**
 * Fills one row of the itemcm1 layout. Child views are read by index: 0 icon, 1 name, 2 count, 3
 * extra label. Reordering the layout breaks these casts.
 */
public String _ulvcm_contentfiller(long _position,String _textlabel,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _clabeliconcm1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelcm1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labellevel = null;
anywheresoftware.b4a.objects.LabelWrapper _hiddenlabelcm1 = null;
app.lcs.megabook.main._genretype _temp = null;
app.lcs.megabook.main._upgradetype _temp2 = null;
_clabeliconcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_clabeliconcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (0)).getObject())));
_labelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
_labellevel = new anywheresoftware.b4a.objects.LabelWrapper();
_labellevel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (2)).getObject())));
_hiddenlabelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_hiddenlabelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (3)).getObject())));
// Hidden up front, so a reused panel never keeps an earlier row's visibility.
_hiddenlabelcm1.setVisible(Common.False);
// Any type other than "category" is treated as an upgrade type filtered on the release column. The
// elements of _typeitems must be of the matching type, or the cast fails.
if ((_currenttype).equals("category")) { 
// The position is narrowed from long to int for the List lookup.
_temp = (app.lcs.megabook.main._genretype)(_typeitems.Get((int)(_position)));
_labelcm1.setText(BA.ObjectToCharSequence(_temp.Name));
// The count is of distinct numbers, so several rows sharing one number count once. The table name
// comes from _selectedname and the value is bound as a parameter.
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT number FROM "+_selectedname+" WHERE category = ?",new String[]{_temp.Keyword}))));
// The format uses at least one integer digit, no decimals and digit grouping, so 1234 shows as
// 1,234.
_labellevel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_clabeliconcm1.setTag((Object)(_temp.Name));
 }else {
_temp2 = (app.lcs.megabook.main._upgradetype)(_typeitems.Get((int)(_position)));
_labelcm1.setText(BA.ObjectToCharSequence(_temp2.Name));
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT number FROM "+_selectedname+" WHERE release = ?",new String[]{_temp2.Keyword}))));
_labellevel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_clabeliconcm1.setTag((Object)(_temp2.Name));
 };
// icon-font glyph: one for an unselected item, another for a selected one
if (_selecteditems.IndexOf((Object)(_labelcm1.getText()))==-1) { 
_clabeliconcm1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe835))));
 }else {
_clabeliconcm1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe834))));
 };
return "";
}

/**
 * Toggles the clicked row's name in the selection, then updates the action buttons and redraws the
 * list.
 */
public String _ulvcm_itemclick(long _position,int _checked,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcm1 = null;
_labelcm1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
// toggle the clicked item in the selection
if (_selecteditems.IndexOf((Object)(_labelcm1.getText()))==-1) { 
_selecteditems.Add((Object)(_labelcm1.getText()));
 }else {
_selecteditems.RemoveAt(_selecteditems.IndexOf((Object)(_labelcm1.getText())));
 };
// An empty selection disables the actions. Any selection enables rename and both deletes.
if (_selecteditems.getSize()==0) { 
_disableactions();
 }else {
_btnrename.setEnabled(Common.True);
_btndelete.setEnabled(Common.True);
_btndeletesongs.setEnabled(Common.True);
 };
// This check runs after the enabling step so it can override it. While main._lasterror is among
// the selected names, delete stays off even if other items are selected.
if (_selecteditems.IndexOf((Object)(main._lasterror))!=-1) { 
_btndelete.setEnabled(Common.False);
 };
// Redraws the rows so their icons match the new selection.
_ulvcm.RefreshContent();
return "";
}

public String _ulvcm_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_itempanel.LoadLayout("itemcm1",ba);
return "";
}

/**
 * Fills one row of the itemcm2 layout. Child views are read by index: 0 icon, 1 name, 2 count, 3
 * type, 4 image, 5 extra label.
 */
public String _ulvcmicons_contentfiller(long _position,String _textlabel,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labeliconcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsongcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltypecm1i = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcm1i = null;
anywheresoftware.b4a.objects.LabelWrapper _hiddenlabelcm1i = null;
app.lcs.megabook.main._songtypetype _temp = null;
_labelcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (1)).getObject())));
_labeliconcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labeliconcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (0)).getObject())));
_labelsongcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsongcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (2)).getObject())));
_labeltypecm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltypecm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (3)).getObject())));
_imageviewcm1i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewcm1i = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itempanel.GetView((int) (4)).getObject())));
_hiddenlabelcm1i = new anywheresoftware.b4a.objects.LabelWrapper();
_hiddenlabelcm1i = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itempanel.GetView((int) (5)).getObject())));
_temp = (app.lcs.megabook.main._songtypetype)(_typeitems.Get((int)(_position)));
_labelcm1i.setText(BA.ObjectToCharSequence(_temp.Name));
_imageviewcm1i.setBitmap((android.graphics.Bitmap)(_temp.Icon.getObject()));
// Counts distinct numbers per type, the same way as the category and release counts.
_typecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT DISTINCT number FROM "+_selectedname+" WHERE type = ?",new String[]{_temp.Keyword}))));
_labelsongcm1i.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_typecursor.getRowCount(),(int) (1),(int) (0),(int) (0),Common.True)));
_labeliconcm1i.setTag((Object)(_temp.Name));
_imageviewcm1i.setTag((Object)(_temp.Name));
_labeltypecm1i.setTag((Object)(_temp.Name));
// icon-font glyph: one for an unselected item, another for a selected one
if (_selecteditems.IndexOf((Object)(_labelcm1i.getText()))==-1) { 
_labeliconcm1i.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe835))));
 }else {
_labeliconcm1i.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe834))));
 };
// Reset before the checks below, so a reused panel does not keep an earlier row's visible state.
_hiddenlabelcm1i.setVisible(Common.False);
_hiddenlabelcm1i.setTag((Object)(_temp.Name));
// show the extra label only when the type is listed and its flag is set
if (main._songlist.IndexOf((Object)(_temp.Name))!=-1) { 
// The case numbers follow the order of the names in this call. Inserting a name shifts every later
// case.
switch (BA.switchObjectToInt(_temp.Name,"MIDI","MP3","MTV","Movie","RS","PRS","OLS","Training","Multiplex","Chorus","SQS")) {
case 0: {
if (_midi==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 1: {
if (_mp3==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 2: {
if (_mtv==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 3: {
if (_movie==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 4: {
if (_rs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 5: {
if (_prs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 6: {
if (_ols==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 7: {
if (_training==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 8: {
if (_multiplex==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 9: {
if (_chorus==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
case 10: {
if (_sqs==Common.True) { 
_hiddenlabelcm1i.setVisible(Common.True);
 };
 break; }
}
;
 };
return "";
}

public String _ulvcmicons_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_itempanel.LoadLayout("itemcm2",ba);
return "";
}

@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
// The first argument must be a B4XViewWrapper, or the cast throws.
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}

public void _msgbox_result(int _userinput) throws Exception{
}

public String _pnlrename_touch(int _action,float _x,float _y) throws Exception{
return "";
}

public String _pnlwait_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String _currenttype = "";
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvcm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeletesongs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrename = null;
public anywheresoftware.b4a.objects.collections.List _selecteditems = null;
public anywheresoftware.b4a.objects.collections.List _typeitems = null;
/**
 * Reassigned on every row fill, so it holds only the cursor of the row filled most recently.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _typecursor = null;
public boolean _midi = false;
public boolean _mtv = false;
public boolean _mp3 = false;
public boolean _movie = false;
public boolean _rs = false;
public boolean _prs = false;
public boolean _ols = false;
public boolean _training = false;
public boolean _chorus = false;
public boolean _multiplex = false;
public boolean _sqs = false;
public anywheresoftware.b4a.sql.SQL _database = null;
public String _selectedname = "";
}
