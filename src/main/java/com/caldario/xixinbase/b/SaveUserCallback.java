/*
 * Wraps the caller's callback for a user reload. A success is kept in the application and saved
 * before it is passed on. A failure is passed on unchanged. The caller's callback may be null.
 */
package com.caldario.xixinbase.b;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;

/**
 * Keeps the reloaded user for LoginManager.saveUserInfo before passing it on.
 */
final class SaveUserCallback extends ResultCallback {
	final XiXinApplication app;
	final ResultCallback callback;

	SaveUserCallback(XiXinApplication app, ResultCallback callback) {
		this.app = app;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		UserInfo user = (UserInfo) result;
		app.setUserInfo(user);
		try {
			// A failed save is only printed: the user stays in the application and success is
			// still reported.
			AppStorage.saveObject("USER_INFO", user);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (callback != null) {
			callback.onSuccess(user);
		}
	}

	@Override
	public void onFailure(int errorCode, Object data) {
		if (callback != null) {
			callback.onFailure(errorCode, data);
		}
	}
}
