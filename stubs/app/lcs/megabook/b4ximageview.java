// Stand-in for the B4X B4XImageView class: an ImageView on a base panel, with its designer properties.
package app.lcs.megabook;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
    public B4XViewWrapper _mbase;
    public ImageView _iv;
    public boolean _round;
    public String _resizemode = "FIT";

    public String _initialize(BA ba, Object callback, String eventName) {
        return "";
    }
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = new B4XViewWrapper();
        _mbase.setObject((android.view.View) base);
        _round = anywheresoftware.b4a.BA.ObjectToBoolean(props.GetDefault("Round", false));
        _resizemode = String.valueOf(props.GetDefault("ResizeMode", "FIT"));
        _mbase.setColor((int) anywheresoftware.b4a.BA.ObjectToNumber(props.GetDefault("BackgroundColor", 0)));
        _iv = new ImageView(_mbase.getObject().getContext());
        // Any ResizeMode but FIT crops to fill here, and _round is never applied. B4XImageView
        // handles each of its modes and rounds the image when Round is set.
        _iv.setScaleType("FIT".equals(_resizemode) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        _mbase.AddView(_iv, 0, 0, _mbase.getWidth(), _mbase.getHeight());
        return "";
    }
}
