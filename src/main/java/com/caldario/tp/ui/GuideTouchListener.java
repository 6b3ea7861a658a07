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
		// touchDownX holds the X where the touch went down and dragDistance the drag distance since
		// then; both reset on release. Returning false lets the view still handle the touch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchDownX = (int) event.getX();
			break;

		case MotionEvent.ACTION_UP:
			activity.dragDistance = activity.touchDownX = 0;
			break;
			
		case MotionEvent.ACTION_MOVE:
			activity.dragDistance = (int) (event.getX() - activity.touchDownX);
			break;
		default: 
			break;
		}
		return false;
	}

}
