/*
 * Runs the app's starter service and holds the process-wide state that the other modules share: a
 * database client with login status and user id, a background thread for PDF output, and flags
 * that gate an upload of page usage. Android lifecycle callbacks are passed through processBA as
 * named events (service_create, service_start, service_taskremoved) to the underscore subs below.
 * The resumable subs are state machines that return when they wait and carry on when the runtime
 * calls resume again with the result. Login goes from getLoginStatus to GetUserInfo, which runs
 * supaInsert when an insert is pending. savePDF hands the PDF write to a thread, and the end of
 * that thread stops the service.
 */
package app.lcs.megabook;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class starter extends  Service {

	/**
	 * Set to the running instance in onCreate; the static subs reach the ServiceHelper and module
	 * fields through it.
	 */
	static starter mostCurrent;
	public static BA processBA;

    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	 @Override
	    public void onCreate() {
        super.onCreate();

        mostCurrent = this;
        // Process-level setup runs only on the first creation in a process; a later re-creation of
        // the service reuses processBA.
        if (processBA == null) {
            processBA = new BA(this, null, null, "app.lcs.megabook", "app.lcs.megabook.starter");
            
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                // Initializes the main module's globals by reflection before subs are loaded; any
                // failure is rethrown unchecked, so creation fails outright.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name so raiseEvent can find service_create,
            // service_start and the others.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Points processBA at this instance on every creation, including re-creations that skipped
        // the setup above.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "app.lcs.megabook.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper returns false, the service stops itself at once, as the log line says
        // for a spontaneous creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }

    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Routes the older start path into onStartCommand so both behave the same; flags and
			// startId are passed as 0.
			onStartCommand(intent, 0, 0);
		}
		@Override
        public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// If the helper does not run the start now, the runnable waits in a queue until
			// layouts are ready; it then raises service_create again before the start event and
			// removes itself from the queue.
			if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }
            }))
				ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                    public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (starter) Create **");
                        processBA.raiseEvent(null, "service_create");
                        handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
                    }
                });
            processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// Not sticky: the system does not restart the service after killing it.
			return android.app.Service.START_NOT_STICKY;
        }
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
            // Raises service_taskremoved, whose sub here does nothing.
            processBA.raiseEvent(null, "service_taskremoved");
            
        }
        private void handleStart(android.content.Intent intent) {
        	BA.LogInfo("** Service (starter) Start **");
        	// Looks up the service_start sub by its registered name; without one, the start is
        	// only logged.
        	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        	if (startEvent != null) {
        		// A sub that declares a parameter receives the intent wrapped by the helper; a sub
        		// with no parameters is raised without one.
        		if (startEvent.getParameterTypes().length > 0) {
                    anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        			processBA.raiseEvent(null, "service_start", iw);
                }
                else {
        			processBA.raiseEvent(null, "service_start");
        		}
        	}
        }
		
	 @Override
	 public void onDestroy() {
		super.onDestroy();
        // service_destroy is never raised from here; only the base class teardown and a log line
        // run.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	 }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
public Common __c = null;
public static String _sharedfolder = "";
public static fileprovider _fileprovider = null;
public static Threading _threading = null;
public static File.OutputStreamWrapper _pdfstream = null;
public static boolean _syncrunning = false;
public static supabase _supabaseclient = null;
public static String _userid = "";
public static String _supabaseurl = "";
public static String _supabasekey = "";
public static boolean _isloggedin = false;
public static boolean _insertpending = false;
public static long _lastsupasenttime = 0L;
public dateutils _dateutils = null;
public main _main = null;
public notes _notes = null;
public ut _ut = null;
public appupdate _appupdate = null;
public dbutils _dbutils = null;
public mmp _mmp = null;
public tv _tv = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public supabase_functions _supabase_functions = null;
/**
 * Returns true for every exception without logging it.
 */
public static boolean  _application_error(B4AException _e,String _dummy) throws Exception{
return true;
}
public static void  _complete(boolean _success) throws Exception{
}
// Writes the main page's PDF document to "pdf.pdf" in the shared folder on a background thread.
public static String _savepdf() throws Exception{
Common.LogImpl("","savePDF",0);
// Initialising with event name Thread1 makes the library raise Thread1_Ended when the thread
// finishes, which lands in _thread1_ended below.
_threading.Initialise(processBA,"Thread1");
String folder = _fileprovider._sharedfolder;
// The old file is deleted and the stream is opened without append, so each run starts a fresh
// file; _pdfstream keeps the stream for threadsub_1 to fill and close.
File.Delete(folder,"pdf.pdf");
_pdfstream = File.OpenOutput(folder,"pdf.pdf",false);
Object[] args = new Object[0];
_threading.setName("B4A Thread 1");
// Returns as soon as the thread starts; the "done" log below does not mean the PDF has been
// written.
_threading.Start(Common.Null,"threadsub_1",args);
Common.LogImpl("","savePDF. done.",0);
return "";
}
public static String  _service_create() throws Exception{
_fileprovider._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Releases automatic foreground mode as soon as the start event arrives.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _supa_authstatechange(String _event) throws Exception{
return "";
}
public static String  _supa_rangedownloadtracker(supabase_storagefile._supabaserangedownloadtracker _tracker) throws Exception{
return "";
}
public static void  _supainsert() throws Exception{
// Called with no parent; the resumable sub uses only static fields.
ResumableSub_supaInsert rsub = new ResumableSub_supaInsert(null);
rsub.resume(processBA, null);
}
// Sends the page list with open counts and the current page to the database.
public static class ResumableSub_supaInsert extends BA.ResumableSub {

public ResumableSub_supaInsert(starter parent) {
this.parent = parent;
}
starter parent;
StringBuilderWrapper _sb = null;
int _i = 0;
supabase_databaseinsert _insert = null;
List _lst_bulkinsert = null;
long _nnow = 0L;
int _fres = 0;
supabase._supabasedatabaseresult _result = null;
/**
 * Loop bound and step for the page loop that runs through states 27, 15 and 28.
 */
int limit5;
int step5;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

// Each pass dispatches on state; a return suspends the sub, and a later resume continues at the
// stored state.
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// When a sync is running or the user is not logged in, the sub returns in state 3 or 9 and is
// never resumed, so the flag reset in state 26 does not happen.
if (_syncrunning) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (!_isloggedin) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
_sb = new StringBuilderWrapper();
_sb.Initialize();
break;

case 13:
this.state = 16;
step5 = 1;
// Last row index; with three rows this is 2 and the loop runs for i = 0, 1, 2, while an empty list
// gives -1 and no iterations, which leaves the text empty.
limit5 = mostCurrent._b4xpages._mainpage(processBA)._pageslist.getRowCount()-1;
_i = 0;
this.state = 27;
break;

case 15:
this.state = 28;
mostCurrent._b4xpages._mainpage(processBA)._pageslist.setPosition(_i);
// Each row adds its name and open count, separated by a tab and ended by a newline, e.g.
// "Hymns\t12\n".
_sb.Append(mostCurrent._b4xpages._mainpage(processBA)._pageslist.GetString("name")+"\t"+mostCurrent._b4xpages._mainpage(processBA)._pageslist.GetString("opencount")+"\n");
break;

case 16:
this.state = 17;
// The insert builder and the timestamp are set up once; the same _nnow goes into the row and, on
// success, into lastSupaSent.
_insert = _supabaseclient._getdatabase()._insertdata()._from("");
_lst_bulkinsert = new List();
_lst_bulkinsert.Initialize();
_nnow = DateTime.getNow();
_fres = 0;
break;

case 17:
this.state = 22;
if (mostCurrent._b4xpages._mainpage(processBA)._isdirty) { 
this.state = 19;
}
break;

case 19:
this.state = 22;
_fres = 1;
break;

case 22:
this.state = 23;
// Builds a single row map; country is sent as an empty string and sbcurrent takes the name of the
// main page's current page.
_lst_bulkinsert.Add(Common.createMap(new Object[]{(Object)("user"),(Object)(_userid),(Object)("appversion"),(Object)(B4AApplication.getVersionCode()),(Object)("country"),(Object)(""),(Object)("songbooks"),(Object)(_sb.ToString()),(Object)("sbcurrent"),(Object)(mostCurrent._b4xpages._mainpage(processBA)._currentpage.Name),(Object)("datetime"),(Object)(_nnow)}).getObject());
// Suspends until the insert's complete event; resume then arrives in state 29 with the database
// result in result[0].
Common.WaitFor("complete", processBA, this, (Object)(_insert._insert(_lst_bulkinsert)._execute()));
this.state = 29;
return;

case 29:
this.state = 23;
_result = (supabase._supabasedatabaseresult) result[0];
break;

case 23:
this.state = 26;
if (_result.Error.Success) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
// Only a successful insert updates the send time, both in memory and in the main module's
// preference store.
_lastsupasenttime = _nnow;
mostCurrent._main._prefsstore._put("lastSupaSent",(Object)(_lastsupasenttime));
break;

case 26:
this.state = -1;
// Reached after both success and failure, so a failed insert does not stay marked as pending.
_syncrunning = false;
_insertpending = false;
break;

case 27:
this.state = 16;
// The loop test works for either step sign; with step 1 it continues while i <= limit5.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 15;
break;

case 28:
this.state = 27;
_i = _i + 0 + step5;
break;
}
}
}
}
public static String  _threadsub_1() throws Exception{
PdfDocumentWrapper _pdfdoc = null;
Common.LogImpl("","threadsub_1",0);
// Runs on the background thread and reads the PDF document held by the main page's PDF maker.
_pdfdoc = mostCurrent._b4xpages._mainpage(processBA)._pdfmaker._pdfdocument;
_pdfdoc.WriteToStream((java.io.OutputStream)(_pdfstream.getObject()));
// If WriteToStream throws, neither close below runs.
_pdfstream.Close();
_pdfdoc.Close();
Common.LogImpl("","threadsub_1. done.",0);
return "";
}
public static void  _thread1_ended(boolean _endedok,String _error) throws Exception{
ResumableSub_Thread1_Ended rsub = new ResumableSub_Thread1_Ended(null,_endedok,_error);
rsub.resume(processBA, null);
}
// Reports the thread result to the PDF maker, then stops the service after a short pause.
public static class ResumableSub_Thread1_Ended extends BA.ResumableSub {
public ResumableSub_Thread1_Ended(starter parent,boolean _endedok,String _error) {
this.parent = parent;
this._endedok = _endedok;
this._error = _error;
}
starter parent;
boolean _endedok;
String _error;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("","endedOK: "+BA.ObjectToString(_endedok)+"\nerror: "+_error,0);
mostCurrent._b4xpages._mainpage(processBA)._pdfmaker._onthreadended(_endedok,_error);
// Waits 100 ms before stopping the service; the sub resumes in state 1.
Common.Sleep(processBA,this,100);
this.state = 1;
return;

case 1:
this.state = -1;
// Stops this starter service once the PDF result has been passed on.
Common.StopService(processBA,starter.getObject());
break;

            }
        }
    }
}
public static void  _getloginstatus() throws Exception{
ResumableSub_getLoginStatus rsub = new ResumableSub_getLoginStatus(null);
rsub.resume(processBA, null);
}
// Checks the login state, logs in anonymously when needed, then loads the user info.
public static class ResumableSub_getLoginStatus extends BA.ResumableSub {

public ResumableSub_getLoginStatus(starter parent) {
this.parent = parent;
}
starter parent;
/**
 * A local copy shadows the static flag; state 13 writes the result to both.
 */
boolean _isloggedin = false;
supabase._supabaseuser _anonymoususer = null;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Waits for the auth check; the boolean result comes back in state 13.
Common.WaitFor("complete", processBA, this, (Object)(_supabaseclient._getauth()._isuserloggedin()));
this.state = 13;
return;

case 13:
this.state = 1;
starter._isloggedin = _isloggedin = (Boolean) result[0];
break;

case 1:
this.state = 12;
if (_isloggedin) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 12;
_getuserinfo();
break;

case 5:
this.state = 6;
// When not logged in, tries an anonymous login and waits for the user object in state 14.
Common.WaitFor("complete", processBA, this, (Object)(_supabaseclient._getauth()._login_anonymously()));
this.state = 14;
return;

case 14:
this.state = 6;
_anonymoususer = (supabase._supabaseuser) result[0];
break;

case 6:
this.state = 11;
// On failure (state 10) nothing is set, so the static flag stays false and no user info is
// fetched.
if (_anonymoususer.Error.Success) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
// Sets the static flag directly here; the local copy stays false.
starter._isloggedin = true;
_getuserinfo();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;
}
    }

}
}
public static void  _getuserinfo() throws Exception{
ResumableSub_GetUserInfo rsub = new ResumableSub_GetUserInfo(null);
rsub.resume(processBA, null);
}
// Fetches the current user id and runs a pending insert.
public static class ResumableSub_GetUserInfo extends BA.ResumableSub {

public ResumableSub_GetUserInfo(starter parent) {
this.parent = parent;
}
starter parent;
supabase._supabaseuser _user = null;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Asks the auth object for the current user; state 7 takes the id from the result.
Common.WaitFor("complete", processBA, this, (Object)(_supabaseclient._getauth()._getuser()));
this.state = 7;
return;

case 7:
this.state = 1;
_userid = (_user = (supabase._supabaseuser) result[0]).Id;
break;

case 1:
this.state = 6;
// A deferred upload runs only now that the user id is known.
if (_insertpending) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_supainsert();
break;

case 6:
this.state = -1;
break;
}
    }

}
}
public static String  _process_globals() throws Exception{
// Gives every static its starting value and creates fresh helper objects, replacing any earlier
// ones.
_sharedfolder = "";
_fileprovider = new fileprovider();
_threading = new Threading();
_pdfstream = new File.OutputStreamWrapper();
_syncrunning = false;
_supabaseclient = new supabase();
_userid = "";
_supabaseurl = main.decodeString(new byte[]{},(int) (861372));
_supabasekey = main.decodeString(new byte[]{},(int) (373738));
_isloggedin = false;
_insertpending = false;
_lastsupasenttime = (long) (0);
return "";
}
/**
 * Forwards any broadcast to the starter service; the received intent travels as the
 * b4a_internal_intent extra, and a null intent starts the service without it.
 */
public static class starter_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
        Intent serviceIntent = new Intent(context, starter.class);
        if (intent != null) {
            serviceIntent.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
    }
}
}
