/*
 * Has no setters, so both values come only from parsing the poll response and default to 0 when
 * absent.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

/**
 * 轮询新消息的返回：exitNewMsg 大于0表示有新消息，userID 为最新消息的发送者
 */
public class QueryNewMsg {

	private long userID;
	private int exitNewMsg;

	public long getUserID() {
		return userID;
	}

	public int getExitNewMsg() {
		return exitNewMsg;
	}
}
