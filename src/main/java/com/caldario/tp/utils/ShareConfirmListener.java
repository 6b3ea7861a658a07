/*
 * Dialog click handler that captures every share argument when built and passes them unchanged to
 * ShareHelper.handleShareResult on click.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;

import java.util.List;

final class ShareConfirmListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final List list;
	final UserInfo userInfo;
	final int position;
	final int msgType;
	final String resPath;
	final MessageDataBase messageData;
	final long resPlayTime;

	ShareConfirmListener(Activity activity, List list, UserInfo userInfo,
			int position, int msgType, String resPath,
			MessageDataBase messageData, long resPlayTime) {
		this.activity = activity;
		this.list = list;
		this.userInfo = userInfo;
		this.position = position;
		this.msgType = msgType;
		this.resPath = resPath;
		this.messageData = messageData;
		this.resPlayTime = resPlayTime;
	}

	/**
	 * The which argument is ignored, so every button this listener is attached to triggers the
	 * share.
	 */
	public void onClick(DialogInterface dialog, int which) {
		ShareHelper.handleShareResult(activity, list, userInfo, position,
				msgType, resPath, messageData, resPlayTime);
	}

}
