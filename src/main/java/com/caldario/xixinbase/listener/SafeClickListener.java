/*
 * Makes a View click listener that drops repeated clicks. onClick compares the clicked view's id
 * with the last one, asks the inherited VertifyDuration whether enough time has passed, and only
 * then calls avertRepeatOnClick, the one method subclasses write.
 */
package com.caldario.xixinbase.listener;

import android.view.View;


public abstract class SafeClickListener extends ClickThrottle implements View.OnClickListener {
	
	public SafeClickListener() {
	}
	
	public SafeClickListener(int time) {
		super();
		// Time is in milliseconds; the no-argument constructor keeps the inherited default.
		duration = time;
	}
	
	@Override
	public final void onClick(View v) {
        int vid = v.getId();
        // a click on another view is never throttled
        if (vid != this.vId) {
            // With lastClickTime at 0 the elapsed time far exceeds duration, so VertifyDuration
            // accepts this click and stores the new time.
            this.lastClickTime = 0;
            this.vId = vid;
        }
        if (VertifyDuration())
            avertRepeatOnClick(v);
    }
	
	public abstract void avertRepeatOnClick(View v);
}
