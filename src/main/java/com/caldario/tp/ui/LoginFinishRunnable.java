/*
 * Runs on the login activity's handler after a token login succeeds: clears loggingIn, then either
 * returns RESULT_OK when opened from logout, or starts a relation refresh and reports the finished
 * login.
 */
package com.caldario.tp.ui;

import android.app.Activity;

import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.hd.R;

class LoginFinishRunnable implements Runnable{

	final LoginTokenCallback parent;
	
	LoginFinishRunnable(LoginTokenCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.loggingIn = false;
		if (parent.activity.fromLogout) {
			parent.activity.setResult(Activity.RESULT_OK);
		} else {
			if(parent.activity.logOut){
				// After an explicit logout, the stored CHECKED_ID preference is reset to the desk
				// menu item.
				AppStorage.putIntPref("CHECKED_ID", R.id.desk_menu);
			}
			// the contacts and offline notices sync, as after an auto-login
			parent.activity.executeOtherThread(new RelationRefreshRunnable(parent.activity), 10);
			parent.activity.onLoginFinished(true);
		}
		parent.activity.layer.setOnClickListener(null);
	}

}
