/*
 * Holds one outgoing message and its listener until a login settles. Both onComplete and
 * onLoginSuccess re-enter sendRequest, which sends once the state is 3. A failed login resets the
 * controller and reports the error code, the message and the current time in whole seconds to the
 * listener.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;

public class SendRequestCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private OutgoingMessage request;
	private MessageSendListener listener;

	public SendRequestCommand(MsgCloudController controller, OutgoingMessage req, MessageSendListener listener) {
		owner = controller;
		this.request = req;
		this.listener = listener;
	}


	@Override
	public void onComplete() {
		owner.sendRequest(request, listener);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		owner.acceptToken(mcToken);
		owner.sendRequest(request, listener);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		if (listener != null) {
			// Dividing milliseconds by 1000 truncates; for example, 12999 ms gives 12.
			listener.onFailure(errorCode, request, System.currentTimeMillis() / 1000);
		}
	}

}
