/*
 * Wraps a horizontal scroll view for the B4A runtime and gives it one child panel that is a given
 * width wide and fills the height. Initialize must run before getPanel, since it adds that panel;
 * scrolling works on the x offset only.
 */
package flm.b4a.horizslaveview;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.Author("Alex Example")
@BA.ShortName("HorizontalSlaveView")
@BA.Version(1.00f)

public class HorizSlaveViewWrapper extends ViewWrapper<HorizontalSlaveView> {
	private PanelWrapper panel;
	
	public HorizSlaveViewWrapper () {
		panel = new PanelWrapper();
	}
	
	@Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// A kept view is reused as is, and the superclass is always told to keep it, so only this
		// method creates the view.
		if (!keepOldObject) {
	        setObject(new HorizontalSlaveView(ba.context));	        
	    }
	    super.innerInitialize(ba, eventName, true);	     
    }
	
	public void Initialize(BA ba, int width) {	
        super.Initialize(ba,  "");
        PanelWrapper panelTmp = new PanelWrapper();	
        panelTmp.Initialize(ba, "");
        // The two ints are width and height: width sets the panel width in pixels and -1 fills the
        // height.
        getObject().addView(panelTmp.getObject(), width, -1);
    }
	
	public PanelWrapper getPanel() {
		// Child 0 is the panel added in Initialize.
		ViewGroup view = (ViewGroup) getObject().getChildAt(0);
		// The one panel wrapper is rebound on each call, so every caller gets the same wrapper
		// object.
		panel.setObject(view);
		
		return panel;
	}
	
	// true scrolls to the right end, false to the left end
	public void FullScroll(boolean direction) {
		getObject().fullScroll(direction ?  View.FOCUS_RIGHT : View.FOCUS_LEFT);
	}
	
	public int getScrollPosition() {
		return getObject().getScrollX();
	}
	
	public void setScrollPosition(int position) {
		// Only x moves; position 150 shows content from pixel 150.
		getObject().scrollTo(position, 0);
	}
	
	public void SmoothScrollTo(int position) {
		getObject().smoothScrollTo(position, 0);
	}
	
	public void Fling(int velocityX) {
		getObject().fling(velocityX);
	}
}
