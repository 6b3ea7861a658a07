/*
 * Finishes the login when the user arrives. LoginHelper.onUserLoaded stores the token and the user
 * and starts the chat service, and only after that does the caller hear of success.
 */
package com.caldario.xixinbase.b;

import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.bean.UserInfo;

/**
 * Second step of the login: the current user arrived, so the login is finished.
 */
final class LoginUserCallback extends ResultCallback {
	final TokenRequestCallback login;
	final MCToken token;

	LoginUserCallback(TokenRequestCallback login, MCToken token) {
		this.login = login;
		this.token = token;
	}

	@Override
	public void onSuccess(Object result) {
		UserInfo user = (UserInfo) result;
		try {
			LoginHelper.onUserLoaded(login, token, user);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed save reports -1 with no data and returns, so the caller never also gets
			// onSuccess.
			login.callback.onFailure(-1, null);
			return;
		}
		login.callback.onSuccess(user);
	}

	@Override
	public void onFailure(int errorCode, Object data) {
		login.callback.onFailure(errorCode, data);
	}
}
