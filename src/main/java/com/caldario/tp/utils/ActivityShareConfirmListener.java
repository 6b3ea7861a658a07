/*
 * A dialog click listener whose nine final fields mirror, in the same order, the parameters of
 * ShareHelper.handleActivityShareResult, so the share runs when the button is pressed.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;

import java.util.List;

/**
 * Captures every share argument when the dialog is built and forwards them unchanged on click.
 */
final class ActivityShareConfirmListener implements DialogInterface.OnClickListener {

	final Activity activity;

	final List list;

	final UserInfo userInfo;

	final int position;

	final int msgType;
	final String resPath;

	final MessageDataBase messageData;

	final long resPlayTime;

	final List multiChatContent;

	/**
	 * The two List arguments are kept as references, so changes made to them before the click show
	 * up in the call.
	 */
	ActivityShareConfirmListener(Activity activity, List list, UserInfo userInfo, int position,
			int msgType, String resPath, MessageDataBase messageData, long resPlayTime, List multiChatContent) {
		this.activity = activity;
		this.list = list;
		this.userInfo = userInfo;
		this.position = position;
		this.msgType = msgType;
		this.resPath = resPath;
		this.messageData = messageData;
		this.resPlayTime = resPlayTime;
		this.multiChatContent = multiChatContent;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		// The dialog and clicked index are not passed on; the result depends on what the
		// constructor stored.
		ShareHelper.handleActivityShareResult(activity, list, userInfo, position, msgType, resPath, messageData, resPlayTime, this.multiChatContent);
	}

}
