/*
 * On each layout pass, hides the register link while the soft keyboard seems open or the animation
 * view is showing, and shows it otherwise.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class LoginKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

	final LoginActivity activity;
	
	LoginKeyboardLayoutListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		if (activity.registerLink != null && activity.rootContainer != null) {
			int rootViewHeight = activity.rootContainer.getRootView().getHeight();
			int contentRootViewHeight = activity.rootContainer.getHeight();
			// The keyboard counts as open when the root view is over 100 px taller than the
			// content container; e.g. 1920 against 1100 hides the link.
			if ((rootViewHeight - contentRootViewHeight) > 100) {
				activity.registerLink.setVisibility(View.GONE);
			} else {
				if(activity.animView.isShown()){
					activity.registerLink.setVisibility(View.GONE);
				}else{
					activity.registerLink.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
