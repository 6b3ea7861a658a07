/*
 * Click on an open slide item sets quickClose on the SlideView, then starts its close animation
 * with the flag true.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;
import com.caldario.xixinbase.listener.SafeClickListener;

class OpenClickListener extends SafeClickListener {
	final SlideView slideView;
	OpenClickListener(SlideView view) {
		super();
		slideView = view;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		slideView.quickClose = true;
		slideView.animateClose(true);
	}
	
}
