/*
 * Wraps Android's TextToSpeech engine for B4A code. _initialize stores an event target and prefix,
 * then wraps this object in a JavaObject so the B4A-facing subs (_speak, _stop, _setrate,
 * _cleartexttospeech) reach the native Java methods by name through RunMethod. Initialize creates
 * the engine asynchronously, and on success a progress listener raises tts_started, tts_finished
 * and tts_error here, which are relayed with CallSubDelayed to the target as prefix_Started,
 * prefix_Finished and prefix_Error. setRate and speakOut use the tts field directly, so they rely
 * on Initialize having run first.
 */
package app.lcs.megabook;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ttsutilities extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and filled only by the first innerInitialize call.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public JavaObject _ttswrapper = null;
    private TextToSpeech tts;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "app.lcs.megabook.ttsutilities");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as the
        // class_globals event. Either way, it runs before _initialize sets the target and prefix.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", app.lcs.megabook.ttsutilities.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String  _class_globals() throws Exception{
_ttswrapper = new JavaObject();
_eventtarget = new Object();
_eventprefix = "";
return "";
}

 public Object _eventtarget = null;
 public String _eventprefix = "";
 public dateutils dateUtilsModule = null;
 public main mainModule = null;
 public notes notesModule = null;
 public ut utModule = null;
 public starter starterModule = null;
 public appupdate appUpdateModule = null;
 public dbutils dbUtilsModule = null;
 public mmp mmpModule = null;
 public tv tvModule = null;
 public b4xpages b4xPagesModule = null;
 public b4xcollections b4xCollectionsModule = null;
 public xuiviewsutils xuiViewsUtilsModule = null;
 public httputils2service httpUtils2ServiceModule = null;
 public supabase_functions _supabase_functions = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public String  _cleartexttospeech() throws Exception{
_ttswrapper.RunMethod("clearTextToSpeech",(Object[])(Common.Null));
return "";
}
public String  _initialize(BA _ba,Object _r,String _prefix) throws Exception{
innerInitialize(_ba);
_eventtarget = _r;
_eventprefix = _prefix;
// wrap this instance so the native methods below can be called through JavaObject
_ttswrapper = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this));
// Each RunMethod name must match a public Java method below exactly, including case.
_ttswrapper.RunMethod("Initialize",(Object[])(Common.Null));
return "";
}
public String  _setrate(float _rate) throws Exception{
// The float is boxed to Float, which matches the setRate(Float) signature that RunMethod looks up.
_ttswrapper.RunMethod("setRate",new Object[]{((Object)(_rate))});
return "";
}
/**
 * The rate is applied before every utterance. Without interrupt, the text joins the queue because
 * speakOut uses QUEUE_ADD. With interrupt, current and queued speech is stopped first.
 */
public String  _speak(float _rate,boolean _interrupt,String _t) throws Exception{
_setrate(_rate);
if (_interrupt) { 
_stop();};
_ttswrapper.RunMethod("speakOut",new Object[]{((Object)(_t))});
return "";
}
public String  _stop() throws Exception{
_ttswrapper.RunMethod("Stop",(Object[])(Common.Null));
return "";
}
public String  _tts_error() throws Exception{
Common.LogImpl("6103743489","In B4A and TTS error",0);
// For example, the prefix "Reader" calls Reader_Error on the target.
Common.CallSubDelayed(ba,_eventtarget,_eventprefix+"_Error");
return "";
}
public String  _tts_finished() throws Exception{
Common.CallSubDelayed(ba,_eventtarget,_eventprefix+"_Finished");
return "";
}
public String  _tts_started() throws Exception{
Common.CallSubDelayed(ba,_eventtarget,_eventprefix+"_Started");
return "";
}

public void setRate(Float rate) {
    tts.setSpeechRate(rate);
}

public void Initialize() {
    // The constructor returns before onInit runs, so the listener is missing for a short time
    // after Initialize.
    tts = new TextToSpeech(BA.applicationContext, new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                // forward the engine's progress callbacks to the B4A event subs
                ttsutilities.this.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onDone(String utteranceId) {
                        ttsutilities.this.ba.raiseEventFromUI(this, "tts_finished", null);
                    }

                    @Override
                    public void onError(String utteranceId) {
                        ttsutilities.this.ba.raiseEventFromUI(this, "tts_error", null);
                    }

                    @Override
                    public void onStart(String utteranceId) {
                        ttsutilities.this.ba.raiseEventFromUI(this, "tts_started", null);
                    }
                });
            } else {
                BA.Log("Initilization Failed!");
            }
        }
    });
}

public void speakOut(String text) {
    // Every utterance uses the same id, "message", so the callbacks cannot tell queued texts
    // apart.
    tts.speak(text, TextToSpeech.QUEUE_ADD, null, "message");
}

public void clearTextToSpeech() {
    // Reads the field once so that the null check and stop act on the same engine.
    TextToSpeech tts = this.tts;
    if (tts != null) {
        tts.stop();
        // Releases the engine, but the field keeps its reference, so Initialize must run again
        // before speaking.
        this.tts.shutdown();
    }
}

public void Stop() {
    TextToSpeech tts = this.tts;
    if (tts != null) {
        tts.stop();
    }
}
}
