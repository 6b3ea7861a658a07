/*
 * Carries a message query across a login. As a queued task or as a login listener, it re-runs
 * sendCommand with its saved arguments, which goes to the sender once the state is 3. On login
 * failure it resets the controller and reports the error code to the query listener, with null as
 * the second argument.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;

public class SendQueryCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private int queryType;
	private int marker;
	private int limit;
	private MessageQueryListener listener;
	private int variant;
	

	public SendQueryCommand(MsgCloudController controller, int queryType, int marker, int limit,
			MessageQueryListener listener, int variant) {
		owner = controller;
		this.queryType = queryType;
		this.marker = marker;
		this.limit = limit;
		this.listener = listener;
		this.variant = variant;
	}


	@Override
	public void onComplete() {
		owner.sendCommand(queryType, marker, limit, listener, variant);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		// acceptToken must come first so the state is 3, and sendCommand then sends instead of
		// starting another login.
		owner.acceptToken(mcToken);
		owner.sendCommand(queryType, marker, limit, listener, variant);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		if (listener != null) {
			listener.onFailure(errorCode, null);
		}
	}

}
