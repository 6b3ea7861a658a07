/*
 * Has no setters: messageID, sendTime and seq are filled only by parsing the response, and stay
 * null or 0 when a field is missing.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import java.io.Serializable;

/**
 * 发布、评论、点赞和删除的返回：服务器给出的消息ID、发送时间(秒)和序号
 */
public class ResultInfo implements Serializable {

	private static final long serialVersionUID = -3170514733418867064L;

	private String messageID;
	private long sendTime;
	private long seq;

	public String getMessageID() {
		return messageID;
	}

	public long getSendTime() {
		return sendTime;
	}

	public long getSeq() {
		return seq;
	}
}
