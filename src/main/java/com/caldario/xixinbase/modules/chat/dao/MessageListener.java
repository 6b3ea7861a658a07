/*
 * Empty base listener for message delivery, status-code and range notifications; subclasses
 * override only the callbacks they need.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

/**
 * 消息监听
 */
public class MessageListener {
	public void onMessage(MessageData msgData) {
	}

	/**
	 * 消息状态码通知
	 */
	public void onMessageCode(int statusCode,MessageData msgData) {

	}

	public void onMessageRange(long offset, long message, MessageData msgdata){
		
	}

}
