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

	final List targets;

	final UserInfo user;

	final int typeFlag;

	final int pathType;
	final String content;

	final MessageDataBase messageBase;

	final long duration;

	final List extraTargets;

	ActivityShareConfirmListener(Activity activity, List targets, UserInfo user, int typeFlag,
			int pathType, String content, MessageDataBase messageBase, long duration, List extraTargets) {
		this.activity = activity;
		this.targets = targets;
		this.user = user;
		this.typeFlag = typeFlag;
		this.pathType = pathType;
		this.content = content;
		this.messageBase = messageBase;
		this.duration = duration;
		this.extraTargets = extraTargets;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		ShareHelper.handleActivityShareResult(activity, targets, user, typeFlag, pathType, content, messageBase, duration, this.extraTargets);
	}

}
