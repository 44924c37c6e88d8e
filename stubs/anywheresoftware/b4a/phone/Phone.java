// Stand-in for the B4A Phone library: its ContentChooser (pick a file of a type through the system's chooser).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(); }

        /** Raises <event>_result (success, "ContentDir", the content URI). */
        public void Show(final BA ba, String mime, String title) {
            final Object sender = this;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(mime);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                    ba.raiseEventFromUI(sender, eventName + "_result", ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
