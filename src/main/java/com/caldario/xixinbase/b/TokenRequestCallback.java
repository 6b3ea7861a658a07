/*
 * Holds every login argument so that the second step can build the token's apply info from them. A
 * received token is saved before the user is requested. If that save fails, the caller gets -1 and
 * no user request is made. Token failures pass straight to the caller.
 */
package com.caldario.xixinbase.b;

import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.util.RemoteApi;

/**
 * First step of LoginHelper.startLogin: receives the token and asks for the user it belongs to.
 */
final class TokenRequestCallback extends ResultCallback {
	final String userName;
	final String password;
	final int clientId;
	final ResultCallback callback;
	final XiXinApplication app;
	final String clientSecret;
	final int termType;

	TokenRequestCallback(String userName, String password, int clientId, ResultCallback callback,
			XiXinApplication app, String clientSecret, int termType) {
		this.userName = userName;
		this.password = password;
		this.clientId = clientId;
		this.callback = callback;
		this.app = app;
		this.clientSecret = clientSecret;
		this.termType = termType;
	}

	@Override
	public void onSuccess(Object result) {
		MCToken token = (MCToken) result;
		try {
			LoginHelper.saveToken(token);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailure(-1, null);
			return;
		}
		// This object is handed on so that the next step reaches the same arguments and the
		// caller's callback.
		RemoteApi.getUserInfo(new LoginUserCallback(this, token));
	}

	@Override
	public void onFailure(int errorCode, Object data) {
		callback.onFailure(errorCode, data);
	}
}
