/*
 * Handles the login-token result: success saves the account under the given group name and posts
 * LoginFinishRunnable, failure logs the error type and posts LoginErrorRunnable, so both
 * follow-ups run later on the activity handler's thread.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class LoginTokenCallback extends ResultCallback{

	final LoginActivity activity;
	final String groupName;
	
	LoginTokenCallback(LoginActivity activity,String name){
		this.activity = activity;
		groupName = name;
	}
	
	@Override
	public void onSuccess(Object obj) {
		UserInfo user = (UserInfo)obj;
		activity.saveAccount(user, groupName);
		activity.handler.post(new LoginFinishRunnable(this));
	}
	
	@Override
	public void onFailure(int errorType, Object flag) {
		Logger.error("LoginActivity", "getLoginToken error errorType=" + errorType);
		activity.handler.post(new LoginErrorRunnable(this,errorType));
	}

}
