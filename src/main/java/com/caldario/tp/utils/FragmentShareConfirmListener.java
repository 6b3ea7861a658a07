/*
 * Carries a fragment-based share's arguments from the confirmation dialog to the send step. It
 * stores what ShareHelper.showFragmentShareConfirm passes in and, when OK is clicked, forwards
 * them unchanged to ShareHelper.handleFragmentShareResult. The dialog and button arguments are
 * ignored, since the listener is attached only as the OK button.
 */
package com.caldario.tp.utils;

import android.content.DialogInterface;

import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;

import java.util.List;

final class FragmentShareConfirmListener implements DialogInterface.OnClickListener {
	final TPBaseFragment fragment;
	/**
	 * Raw List types: handleFragmentShareResult takes this as List<BaseInfo> and multiChatContent
	 * as List<MsgContent>.
	 */
	final List list;
	final UserInfo userInfo;
	final int position;
	final int msgType;
	final String resPath;
	final MessageDataBase messageData;
	final long resPlayTime;
	final List multiChatContent;

	FragmentShareConfirmListener(TPBaseFragment fragment,
			List list, UserInfo userInfo, int position,
			int msgType, String resPath, MessageDataBase messageData,
			long resPlayTime, List multiChatContent) {
		this.fragment = fragment;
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
	public void onClick(DialogInterface dialog, int which) {
		ShareHelper.handleFragmentShareResult(fragment,
				list, userInfo, position, msgType,
				resPath, messageData, resPlayTime, multiChatContent);
	}
}
