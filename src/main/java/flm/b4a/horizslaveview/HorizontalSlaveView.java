package flm.b4a.horizslaveview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HorizontalSlaveView extends HorizontalScrollView {

	public HorizontalSlaveView(Context context) {
		super(context);
	}
	
	// Never intercepts touches; scrolling is driven by code only
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Returning false keeps a horizontal drag from cancelling touches already going to child
    	// views.
    	return false;
    }
}
