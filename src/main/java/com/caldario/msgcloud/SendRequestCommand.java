package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;

/**
 * Holds a message and its listener so sendRequest can be repeated once login succeeds.
 */
public class SendRequestCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private OutgoingMessage request;
	private MessageSendListener l;

	public SendRequestCommand(MsgCloudController controller, OutgoingMessage req, MessageSendListener l) {
		owner = controller;
		this.request = req;
		this.l = l;
	}


	@Override
	public void onComplete() {
		owner.sendRequest(request, l);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		// Token first, so sendRequest sees state 3 and sends.
		owner.acceptToken(mcToken);
		owner.sendRequest(request, l);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		if (l != null) {
			// Time is in whole seconds, e.g. 1700000000123 ms gives 1700000000.
			l.onFailure(errorCode, request, System.currentTimeMillis() / 1000);
		}
	}

}
