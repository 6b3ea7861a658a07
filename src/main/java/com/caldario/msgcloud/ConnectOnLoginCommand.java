/*
 * Connects the controller's IM connection once a login finishes. As a queued task or as a login
 * listener, it re-enters connect, which then runs directly in state 3. A failed login resets the
 * controller and, if a connection listener is set, reports a disconnect to it.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;

public class ConnectOnLoginCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	
	public ConnectOnLoginCommand(MsgCloudController controller) {
		owner = controller;
	}
	
	
	@Override
	public void onComplete() {
		owner.connect();
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		owner.acceptToken(mcToken);
		owner.connect();
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		if (owner.connection.getConnectionListener() != null) {
			owner.connection.getConnectionListener().onDisconnected();
		}
	}

}
