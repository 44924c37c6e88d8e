package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public static class ResumableSub_renameUpdate extends BA.ResumableSub {

	public ResumableSub_renameUpdate(pmanager parent) {
		this.parent = parent;
		
	}
	pmanager parent;
	BA.IterableList releaseGroup;
	int releaseCount;
	int releaseIndex;
	String _newupgrade = "";

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
            return;

		case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (parent._edtrename.getText().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("New name is required."),BA.ObjectToCharSequence("Error"),ba);
// Returning here means nothing resumes the sub, so no row changes.
if (true) return ;

case 4:
this.state = 7;
// The check blocks only a single selected release renamed to itself. With several selected, the
// new name may equal one of them, and they are merged under that name.
if (parent.releases.getSize()==1 && (parent.releases.Get((int) (0))).equals((Object)(parent._edtrename.getText()))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Please enter a differen name."),BA.ObjectToCharSequence("Error"),ba);
if (true) return ;

case 7:
this.state = 8;
parent.ime.HideKeyboard(ba);
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Renaming..."),parent.__c.False);
// The two zero-length sleeps yield to the UI thread so the progress dialog is drawn before the
// blocking updates run.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 18;
return;

case 18:
this.state = 8;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 19;
return;

case 19:
this.state = 8;
if (true) break;

case 8:
//for each release name
this.state = 17;
releaseGroup = parent.releases;
releaseIndex = 0;
releaseCount = releaseGroup.getSize();
this.state = 20;
if (true) break;

case 20:
this.state = 17;
if (releaseIndex < releaseCount) { 
this.state = 10;
this._newupgrade = BA.ObjectToString(releaseGroup.Get(releaseIndex));
}if (true) break;

case 21:
this.state = 20;
releaseIndex++;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
if (_newupgrade.equals(main._emptyreleaselabel)) { 
this.state = 13;
}if (true) break;

case 13:
//this label stands for an empty release value in the table
this.state = 16;
// The table stores an empty string for this label. Without this mapping, the WHERE clause would
// match no rows.
this._newupgrade = "";
if (true) break;

case 16:
this.state = 21;
// Each selected release is updated separately. Rows that already hold the new name stay unchanged.
parent.database.ExecNonQuery2("UPDATE '"+parent.tableName+"' SET release = ? WHERE release = ?",parent.__c.ArrayToList(new Object[]{(Object)(parent._edtrename.getText()),(Object)(_newupgrade)}));
if (true) break;

case 17:
this.state = -1;
parent.ime.HideKeyboard(ba);
// The selection is cleared before the release list is reloaded, so old names are not kept.
parent.releases.Initialize();
parent._getreleasestablelist();
parent.reloadPending = parent.__c.True;
b4xpages._mainpage(ba)._loaddata();
parent._loaditems();
parent._ulvcm.ClearContent(ba);
parent._ulvcm.RemoveLayout("DEFAULT");
parent._ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",parent.__c.DipToCurrent((int) (50)),parent.__c.True);
parent._ulvcm.BulkAddItems(parent.items.getSize(),"DEFAULT",(int) (0));
parent.__c.ProgressDialogHide();
parent._b4xpage_closerequest();
if (true) break;
            }
        }
    }
}
public Common __c = null;
public IME ime = null;
public UltimateListViewWrapper _ulvcm = null;
public List releases = null;
public List items = null;
public boolean reloadPending = false;
public EditTextWrapper _edtrename = null;
public SQL database = null;
public String tableName = "";
public main mainModule = null;
public b4xpages pages = null;
}
