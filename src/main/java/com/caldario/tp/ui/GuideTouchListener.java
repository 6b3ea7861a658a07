package com.caldario.tp.ui;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener{

	final GuideActivity activity;
	
	GuideTouchListener(GuideActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// selectedPage holds the X where the touch went down and pageCount the drag distance since
		// then; both reset on release. Returning false lets the view still handle the touch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.selectedPage = (int) event.getX();
			break;

		case MotionEvent.ACTION_UP:
			activity.pageCount = activity.selectedPage = 0;
			break;
			
		case MotionEvent.ACTION_MOVE:
			activity.pageCount = (int) (event.getX() - activity.selectedPage);
			break;
		default: 
			break;
		}
		return false;
	}

}
