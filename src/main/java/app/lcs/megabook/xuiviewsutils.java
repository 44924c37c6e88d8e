/*
 * Static helpers for B4X views: padding the leftover height of a customlistview with a coloured
 * panel, building an image view or label in code, and setting haptic feedback, alpha, a centred
 * bitmap or text. _process_globals creates the shared xui that fillRemainingListSpace and
 * createImageView build panels with, so it must run first. It also clears the initialized flag,
 * which _initialize then sets once. Each String helper returns an empty string.
 */
package app.lcs.megabook;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();

    static public boolean initialized;
    static public B4XViewWrapper.XUI xui;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public notes _notes = null;
    public ut _ut = null;
    public starter _starter = null;
    public appupdate _appupdate = null;
    public dbutils _dbutils = null;
    public mmp _mmp = null;
    public tv _tv = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public supabase_functions _supabase_functions = null;

    /**
     * Always throws, since the class offers only static helpers and no wrapped object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns at once for an empty list. It also adds nothing when the last item's bottom (Offset
     * plus panel height) already reaches the list view's height. Otherwise it appends a panel of
     * the given colour that fills the gap.
     */
    public static String fillRemainingListSpace(BA ba, customlistview _clv, int _color) throws Exception {
        customlistview._clvitem _clvi = null;
        B4XViewWrapper _bwp = null;
        int _desiredsize = 0;
        if (_clv._getsize() == 0) {
            return "";
        }
        _clvi = _clv._getrawlistitem(_clv._getsize() - 1);
        if (_clvi.Offset + _clvi.Panel.getHeight() < _clv._asview().getHeight()) {
            _bwp = new B4XViewWrapper();
            _bwp = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "stub");
            _bwp.setColor(_color);
            // Example: list height 800, last offset 500 and item height 200 leave a gap of 100.
            // Less 3 dip at scale 1.0 that gives 97, or 102 on B4J.
            _desiredsize = _clv._asview().getHeight() - _clvi.Offset - _clvi.Panel.getHeight() - Common.DipToCurrent(3);
            if (xui.getIsB4J()) {
                _desiredsize += 5;
            }
            _bwp.SetLayoutAnimated(0, 0, 0, _clv._asview().getWidth(), _desiredsize);
            _clv._add(_bwp, "");
            _clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight() - _clv._getdividersize()));
        }
        return "";
    }

    /**
     * Builds a b4ximageview with no event name on a 100 by 100 dip panel. It passes designer
     * properties for a non-round, FIT-resized, opaque grey view with zero corner radius, plus a
     * null label.
     */
    public static b4ximageview createImageView(BA ba) throws Exception {
        b4ximageview _iv = null;
        B4XViewWrapper _p = null;
        _iv = new b4ximageview();
        _iv._initialize(ba, Common.Null, "");
        _p = new B4XViewWrapper();
        _p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        _p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
        _iv._designercreateview(_p.getObject(), (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null), Common.createMap(new Object[] {(Object) ("Round"), (Object) (false), (Object) ("ResizeMode"), (Object) ("FIT"), (Object) ("BackgroundColor"), (Object) (0xffaaaaaa), (Object) ("CornersRadius"), (Object) (0)}));
        return _iv;
    }

    /**
     * Creates a label with an empty event name and returns its native view wrapped as a
     * B4XViewWrapper.
     */
    public static B4XViewWrapper createLabelView(BA ba) throws Exception {
        LabelWrapper _lbl = null;
        _lbl = new LabelWrapper();
        _lbl.Initialize(ba, "");
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
    }

    public static String _initialize(BA ba) throws Exception {
        if (initialized)
            return "";
        initialized = true;
        return "";
    }

    /**
     * Initialises the module first, then calls the native view's performHapticFeedback through
     * JavaObject with the constant 1.
     */
    public static String performHapticFeedback(BA ba, B4XViewWrapper _v) throws Exception {
        anywheresoftware.b4j.object.JavaObject _jo1 = null;
        xuiviewsutils._initialize(ba);
        _jo1 = new anywheresoftware.b4j.object.JavaObject();
        _jo1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo1, _v.getObject());
        _jo1.RunMethod("performHapticFeedback", new Object[]{(Object) (1)});
        return "";
    }

    public static String _process_globals() throws Exception {
        xuiviewsutils.initialized = false;
        xuiviewsutils.xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Calls the native setAlpha through JavaObject. Android takes 0 as transparent and 1 as
     * opaque.
     */
    public static String setViewAlpha(BA ba, B4XViewWrapper _v, float _a) throws Exception {
        anywheresoftware.b4j.object.JavaObject _jo1 = null;
        _jo1 = new anywheresoftware.b4j.object.JavaObject();
        _jo1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo1, _v.getObject());
        _jo1.RunMethod("setAlpha", new Object[]{(Object) (_a)});
        return "";
    }

    /**
     * Sets the bitmap, then casts the native view to ImageView to centre it. v must therefore wrap
     * an ImageView, or the cast throws ClassCastException.
     */
    public static String setBitmapCentered(BA ba, B4XViewWrapper _v, B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        ImageViewWrapper _iv = null;
        _v.SetBitmap(_bmp.getObject());
        _iv = new ImageViewWrapper();
        _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(_iv, (android.widget.ImageView) (_v.getObject()));
        _iv.setGravity(Gravity.CENTER);
        return "";
    }

    public static String setViewText(BA ba, B4XViewWrapper _v, Object _text) throws Exception {
        _v.setText(BA.ObjectToCharSequence(_text));
        return "";
    }
}
