package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.callback.OnlineQueryListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;

/**
 * Holds sendCommand's arguments so the call can be repeated once login succeeds.
 */
public class SendMessageCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private int bizType;
	private int subType;
	private int chatter;
	private OnlineQueryListener l;
	private int conversationType;
	

	public SendMessageCommand(MsgCloudController controller, int bizType, int subType, int chatter,
			OnlineQueryListener l, int conversationType) {
		owner = controller;
		this.bizType = bizType;
		this.subType = subType;
		this.chatter = chatter;
		this.l = l;
		this.conversationType = conversationType;
	}


	@Override
	public void onComplete() {
		owner.sendCommand(bizType, subType, chatter, l, conversationType);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		// acceptToken must run first to set state 3; otherwise sendCommand would start login
		// again.
		owner.acceptToken(mcToken);
		owner.sendCommand(bizType, subType, chatter, l, conversationType);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		// Failure resets state and passes the login error code on with a null second argument.
		owner.resetState();
		if (l != null) {
			l.onFailure(errorCode, null);
		}
	}

}
