/*
 * Reports whether an OutgoingMessage was sent, passing back the message and a long uuididex
 * argument.
 */
package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;

public interface MessageSendListener {
	/**
	 * 发送成功的回调
	 */
	void onSuccess(OutgoingMessage outgoingMsg, long uuididex);

	/**
	 * 发送失败回调
	 */
	void onFailure(int errorCode, OutgoingMessage outgoingMsg, long uuididex);
}
