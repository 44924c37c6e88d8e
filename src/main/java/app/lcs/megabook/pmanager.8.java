package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List _songtypes = null;
    public List _items = null;
    public boolean _ready = false;
    public SQL _sql = null;
    public String _tablename = "";
    public main _main = null;
    public ut _ut = null;
    public b4xpages _b4xpages = null;

    // Asks for confirmation, then clears the type field of every song that uses one of the listed types.
    public static class ResumableSub_deleteType extends BA.ResumableSub {
        public ResumableSub_deleteType(pmanager parent) {
            this.parent = parent;
        }
        pmanager parent;
        String _mes = "";
        String _s = "";
        BA.IterableList group3;
        int index3;
        int groupLen3;
        int _result = 0;
        String _typ = "";
        BA.IterableList group14;
        int index14;
        int groupLen14;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    
            while (true) {
                switch (state) {
                    case -1:
    return ;

case 0:
//C
this.state = 1;
_mes = "";
// The message starts with a heading from ut._choosebylevel, chosen by the number of types,
// followed by a newline.
_mes = ut._choosebylevel(ba,parent._songtypes.getSize(),"Song type to remove:","Song types to remove:")+"\n";
if (true) break;
case 1:
//for
this.state = 4;
group3 = parent._songtypes;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 21;
if (true) break;
case 3:
//C
this.state = 22;
// Each type is appended as " name,", so types Rock and Pop give " Rock, Pop,".
_mes = _mes+" "+_s+",";
if (true) break;
case 4:
//C
this.state = 5;
// Drops the last character. That is the trailing comma, or the heading's newline when there are no
// types; the "\n" after the heading keeps the string from ever being empty.
_mes = _mes.substring((int) (0),_mes.length()-1);
_mes = _mes+"\n\nNote: Songs will not be deleted. Their 'type' fields will only be cleared.";
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\n"+_mes+"\n\nAre you sure?"),BA.ObjectToCharSequence("Remove song type"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,true);
// Suspends until the dialog closes; the sub resumes at state 23 with the response in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
//C
this.state = 5;
_result = (Integer) result[0];
;
if (true) break;

case 5:
//if
this.state = 10;
// Cancel, or dismissing the cancelable dialog, ends the sub before any row changes.
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 10;
if (true) return ;
if (true) break;

case 10:
//C
this.state = 11;
// Not cancelable, so the user cannot dismiss it mid-update.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Removing..."),false);
// Yields so the progress dialog can draw before the updates run; state 24 yields once more.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 24;
return;
case 11:
//for
this.state = 20;
group14 = parent._songtypes;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 26;
if (true) break;
case 13:
//C
this.state = 14;
;
if (true) break;

case 14:
//if
this.state = 19;
if (_typ.equals(main._lasterror)) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 19;
_typ = "";
if (true) break;

case 19:
//C
this.state = 27;
// The type is bound as a parameter, so quotes in a type name need no escaping.
parent._sql.ExecNonQuery2("UPDATE '"+parent._tablename+"' SET type = '' WHERE type = ?",parent.__c.ArrayToList(new Object[]{(Object)(_typ)}));
if (true) break;
case 24:
//C
this.state = 11;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 25;
return;
case 25:
//C
this.state = 11;
;
if (true) break;
case 26:
//C
this.state = 20;
if (index14<groupLen14) {
this.state = 13;
_typ = BA.ObjectToString(group14.Get(index14));}
if (true) break;
case 27:
//C
this.state = 26;
index14 = index14 + 1 ;
if (true) break;
case 20:
//C
this.state = -1;
// The list is emptied before reloading. The list view is then rebuilt with one row per item before
// the progress dialog is hidden.
parent._songtypes.Initialize();
parent._reloadsongtypes();
parent._ready = true;
b4xpages.getPages(ba).ClearPages();
parent._refreshview();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("ICONS");
parent._ulvcm.AddLayout("ICONS","ulvCMicons_LayoutCreator","ulvCMicons_ContentFiller",parent.__c.DipToCurrent((int) (50)),true);
parent._ulvcm.BulkAddItems(parent._items.getSize(),"ICONS",0);
parent.__c.ProgressDialogHide();
if (true) break;
case 21:
//for
this.state = 4;
if (index3<groupLen3) {
this.state = 3;
_s = BA.ObjectToString(group3.Get(index3));}
if (true) break;
case 22:
//C
this.state = 21;
index3 = index3 + 1 ;
if (true) break;
}
}
        }
    }
}
