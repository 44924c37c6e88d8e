package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose subs are looked up by name through the shared htSubs table rather than called
 * directly.
 */
public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Static, so every instance shares one sub table, filled by the first instance to initialize.
 */
private static HashMap<String,Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runs only once per instance; a second call keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "app.lcs.megabook.pmanager");
            // Only the first instance scans the class for subs; later ones reuse the cached table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", app.lcs.megabook.pmanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
public B4XViewWrapper _rootview = null;
public B4XViewWrapper.XUI _xui = null;
public boolean _isreloadpending = false;
public String _currenttype = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.List _albumlist = null;
public CSBuilder _cs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcmtitle = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvcm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeletesongs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrename = null;
public anywheresoftware.b4a.objects.collections.List _songlist = null;
public anywheresoftware.b4a.objects.collections.List _albumlist2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public boolean _isloading = false;
public boolean _isselecting = false;
public app.lcs.megabook.filehandler _filehandler = null;
public B4XViewWrapper.B4XBitmapWrapper _thumbnail = null;
public String _currentname = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlrename = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrenametitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrenamemessage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtrename = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnprev = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _typecursor = null;
public boolean _isediting = false;
public boolean _issongsmode = false;
public boolean _isrenamevisible = false;
public boolean _isdeleting = false;
public boolean _isfirstpage = false;
public boolean _islastpage = false;
public boolean _hassongs = false;
public boolean _hasalbums = false;
public boolean _iscategory = false;
public boolean _isrelease = false;
public boolean _istypes = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcm = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public String _selectedname = "";
public b4a.example.dateutils _dateutils = null;
public app.lcs.megabook.main _main = null;
public app.lcs.megabook.notes _notes = null;
public app.lcs.megabook.ut _ut = null;
public app.lcs.megabook.starter _starter = null;
public app.lcs.megabook.appupdate _appupdate = null;
public app.lcs.megabook.dbutils _dbutils = null;
public app.lcs.megabook.mmp _mmp = null;
public app.lcs.megabook.tv _tv = null;
public app.lcs.megabook.b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public app.lcs.megabook.httputils2service _httputils2service = null;
public app.lcs.megabook.supabase_functions _supabase_functions = null;

// Shows the banner ad, or hides the ad panel and gives its space to the list while busy.
public String  _placead() throws Exception{
// While busy, no ad view is attached here, so there is nothing to pause later.
if (main._isbusy) { 
_pnlad.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlcm.setTop((int) (0));
_ulvcm.setTop(_pnlcm.getHeight());
_ulvcm.setHeight((int) (_ulvcm.getHeight()+_pnlad.getHeight()));
 }else {
// A view can have only one parent, so the shared ad view is detached before being added to this
// page's panel.
b4xpages._getmanager(ba)._adview.RemoveView();
// The width and height come from the shared adparams map and are passed as they are, with no dip
// conversion.
_pnlad.AddView(b4xpages._getmanager(ba)._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (BA.ObjectToNumber(b4xpages._getmanager(ba)._adparams.Get((Object)("width")))),(int) (BA.ObjectToNumber(b4xpages._getmanager(ba)._adparams.Get((Object)("height")))));
_pnlad.setVisible(anywheresoftware.b4a.keywords.Common.True);
b4xpages._getmanager(ba)._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A state of 0 means an ad is already loaded and only needs resuming.
if (b4xpages._getmanager(ba)._adstate==0) { 
b4xpages._getmanager(ba)._adview.Resume();
 }else {
b4xpages._getmanager(ba)._adview.LoadAd();
 };
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = getActivityObject();
_jo.RunMethod("setRequestedOrientation",new Object[]{(Object)(main._defaultindex)});
anywheresoftware.b4a.keywords.Common.LogImpl("698304003","B4XPage_Appear",0);
// The flag is cleared before reloading so that a pending reload runs only once. The ad is placed
// directly only when no reload is pending.
if (_isreloadpending) { 
_isreloadpending = anywheresoftware.b4a.keywords.Common.False;
_loadlist();
 }else {
_placead();
 };
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// Starts the close request at once and returns a wrapper, so the caller can wait for its result.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("698107393","B4XPage_Created",0);
_rootview = _root1;
_loadlist();
return "";
}
public String  _b4xpage_disappear() throws Exception{
// Pauses only when not busy, matching _placead, which attaches the ad only in that case.
if (main._isbusy==anywheresoftware.b4a.keywords.Common.False) { 
b4xpages._getmanager(ba)._adview.Pause();};
return "";
}
public String  _btnclose_click() throws Exception{
_b4xpage_closerequest();
return "";
}
public String  _btndelete_click() throws Exception{
// Any _currenttype other than the three listed does nothing.
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0:
_deletetypes();
 break;
case 1:
_deletecategory();
 break;
case 2:
_deleterelease();
 break;
}
;
return "";
}
public String  _btndeletesongs_click() throws Exception{
// Any _currenttype other than the three listed does nothing.
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0:
_deletetypesongs();
 break;
case 1:
_deletecategorysongs();
 break;
case 2:
_deletereleasesongs();
 break;
}
;
return "";
}
public String  _btnnext_click() throws Exception{
// Clears the page before a new list is loaded.
_rootview.RemoveAllViews();
// Steps forward from types to category to release.
switch (BA.switchObjectToInt(_currenttype,"types","category")) {
case 0:
_currenttype = "category";
_loadlist();
 break;
case 1:
_currenttype = "release";
_loadlist();
 break;
}
;
return "";
}
}
