// Stand-in for the AdMob banner (ad services are not rebuilt): a plain placeholder banner; LoadAd raises ReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        TextView t = new TextView(ba.context);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(0xFFFFE082);
        t.setTextColor(Color.BLACK);
        setObject(t);
        innerInitialize(ba, eventName.toLowerCase(), true);
    }
    public void LoadAd() { ba.raiseEventFromUI(getObject(), eventName + "_receivead"); }
    public void Pause() { }
    public void Resume() { }
}
