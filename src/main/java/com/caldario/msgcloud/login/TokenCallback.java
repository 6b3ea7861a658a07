/*
 * Ends a LoginRequest once the server-list step finishes. Success marks the token received, sets
 * state 2 and passes the token this callback was built with to onLoginSuccess. Failure sets state
 * 2 and reports code 2 with the apply info.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.callback.ResultListener;
import com.caldario.msgcloud.login.bean.MCToken;

class TokenCallback implements ResultListener {
	
	final LoginRequest owner;
	
	private final MCToken token;
	
	TokenCallback(LoginRequest owner,MCToken token){
		this.owner=owner;
		this.token=token;
	}

	@Override
	public void onSuccess(Object obj) {
		owner.tokenReceived=true;
		owner.state=2;
		if(owner.listener!=null)
			owner.listener.onLoginSuccess(token, obj);
	}

	@Override
	public void onFailure(Object obj) {
		owner.state=2;
		if(owner.listener!=null)
			owner.listener.onLoginFailed(2, owner.applyInfo, obj);
	}

}
