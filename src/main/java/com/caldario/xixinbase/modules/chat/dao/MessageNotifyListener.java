package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

/**
 * 
 * @Description: 消息通知监听
 */
public class MessageNotifyListener {
	/**
	 * 通知分发
	 */
	public void onNotify(MessageData result, NotifyType type) {

	}
}
