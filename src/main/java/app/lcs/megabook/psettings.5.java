package app.lcs.megabook;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {

 public Common __c = null;
public UltimateListViewWrapper _ulv = null;
public LabelWrapper _lbltv = null;
public LabelWrapper _lblgroup = null;
public LabelWrapper _lblcategory = null;
public LabelWrapper _lblartist = null;
public LabelWrapper _lbltitle = null;
public LabelWrapper _lblnumber = null;
public ButtonWrapper _btnaddfont = null;
public LabelWrapper _number = null;
public LabelWrapper _title = null;
public LabelWrapper _artist = null;
public LabelWrapper _category = null;
public main _main = null;
public b4xpages _pages = null;

/**
 * Each case is one step of the click handler. State records which step runs when the sub is
 * resumed after the dialog.
 */
public static class ResumableSub_btnRemoveFont_Click extends BA.ResumableSub {
public ResumableSub_btnRemoveFont_Click(psettings parent) {
this.parent = parent;
}
psettings parent;
ConcreteViewWrapper _v = null;
String _name = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the font name is stored in the tag of the clicked view
_v = new ConcreteViewWrapper();
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (Common.Sender(ba)));
_name = BA.ObjectToString(_v.getTag());
Common.LogImpl("685655555","btnRemoveFont_Click tag: "+_name,0);
Common.Msgbox2Async(BA.ObjectToCharSequence("\""+_name+"\" will be deleted.\n\nAre you sure?"),BA.ObjectToCharSequence("Delete font"),"Yes","No","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,true);
// The sub suspends here. It resumes in state 34 with the dialog's response in result[0].
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 34;
return;

case 34:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// Any response other than Yes, including closing the cancelable dialog, skips the deletion.
if (_result != DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
// not confirmed: leave the sub
this.state = 6;
return;

case 6:
this.state = 7;
b4xpages._mainpage(ba)._sql1.ExecNonQuery2("DELETE FROM userfonts WHERE name = ?",Common.ArrayToList(new String[]{_name}));
// The map must shrink before the list is rebuilt, because BulkAddItems takes its row count from
// the map's size.
main._fontmap.Remove((Object)(_name));
parent._ulv.ClearContent(ba);
parent._ulv.BulkAddItems(main._fontmap.getSize(),"FFF",(Object)(0));
break;

case 7:
// The add button is disabled once the map holds at least lastplayedindex + 6 fonts. For example,
// an index of 4 disables it at 10 fonts.
if (main._fontmap.getSize() >= main._lastplayedindex + 6) {
this.state = 9;
} else {
this.state = 11;
}
break;

case 9:
this.state = 15;
parent._btnaddfont.setEnabled(false);
break;

case 11:
this.state = 15;
parent._btnaddfont.setEnabled(true);
break;

// every setting that used the removed font falls back to "Default"
case 15:
this.state = 18;
// Labels hold the selected font's name as text. An exact, case-sensitive match decides whether
// this setting used the removed font.
if (parent._lblnumber.getText().equals(_name)) {
this.state = 17;
}
break;

case 17:
this.state = 18;
b4xpages._mainpage(ba)._fontnumber = "Default";
main._settingsstore._put("fontnumber","Default");
parent._number.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblnumber.setText(BA.ObjectToCharSequence("Default"));
break;

case 18:
this.state = 21;
if (parent._lbltitle.getText().equals(_name)) {
this.state = 20;
}
break;

case 20:
this.state = 21;
b4xpages._mainpage(ba)._fonttitle = "Default";
main._settingsstore._put("fonttitle","Default");
parent._title.setTypeface(TypefaceWrapper.DEFAULT);
parent._lbltitle.setText(BA.ObjectToCharSequence("Default"));
break;

case 21:
this.state = 24;
if (parent._lblartist.getText().equals(_name)) {
this.state = 23;
}
break;

case 23:
this.state = 24;
b4xpages._mainpage(ba)._fontartist = "Default";
main._settingsstore._put("fontartist","Default");
parent._artist.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblartist.setText(BA.ObjectToCharSequence("Default"));
break;

case 24:
this.state = 27;
if (parent._lblcategory.getText().equals(_name)) {
this.state = 26;
}
break;

case 26:
this.state = 27;
b4xpages._mainpage(ba)._fontcategory = "Default";
main._settingsstore._put("fontcategory","Default");
parent._category.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblcategory.setText(BA.ObjectToCharSequence("Default"));
break;

case 27:
this.state = 30;
if (parent._lblgroup.getText().equals(_name)) {
this.state = 29;
}
break;

case 29:
this.state = 30;
b4xpages._mainpage(ba)._fontgroup = "Default";
main._settingsstore._put("fontgroup","Default");
// The group setting has no separate sample label, so its own label gets the default typeface.
parent._lblgroup.setTypeface(TypefaceWrapper.DEFAULT);
parent._lblgroup.setText(BA.ObjectToCharSequence("Default"));
break;

case 30:
this.state = 33;
if (parent._lbltv.getText().equals(_name)) {
this.state = 32;
}
break;

case 32:
this.state = 33;
b4xpages._mainpage(ba)._fonttv = "Default";
main._settingsstore._put("fonttv","Default");
parent._lbltv.setTypeface(TypefaceWrapper.DEFAULT);
parent._lbltv.setText(BA.ObjectToCharSequence("Default"));
break;

case 33:
this.state = -1;
// These keys are not shown as labels here. Each one is passed to _resetfontsetting with the
// removed name.
parent._resetfontsetting("PfontNumberName",_name);
parent._resetfontsetting("PfontTitleName",_name);
parent._resetfontsetting("PfontArtistName",_name);
parent._resetfontsetting("PfontSectionName",_name);
parent._resetfontsetting("fontTopLeftName",_name);
parent._resetfontsetting("fontTopCenterName",_name);
parent._resetfontsetting("fontTopRightName",_name);
parent._resetfontsetting("fontBottomCenterName",_name);
break;

default:
break;

        }
    }
}
}

public static class ResumableSub_btnRestoreSubscription_Click extends BA.ResumableSub {
public ResumableSub_btnRestoreSubscription_Click(psettings parent) {
this.parent = parent;
}
psettings parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
b4xpages._mainpage(ba).showProgress();
// The one-second pause gives a running purchase check time to set isbusy before it is tested.
Common.Sleep(ba,this,1000);
this.state = 5;
return;

case 5:
this.state = 1;
break;

case 1:
this.state = 4;
// only report when no purchase check is still running
if (!main._isbusy) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// If isbusy is still set, this branch is skipped, the progress indicator stays shown, and no toast
// appears.
parent._refreshsubscription();
b4xpages._mainpage(ba).hideProgress();
Common.ToastMessageShow(BA.ObjectToCharSequence("You are not subscribed."),true);
break;

case 4:
this.state = -1;
break;

default:
break;

        }
    }
}
}
}
