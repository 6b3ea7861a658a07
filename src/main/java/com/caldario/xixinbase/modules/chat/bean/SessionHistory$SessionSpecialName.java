package com.caldario.xixinbase.modules.chat.bean;

/**
 *	特殊会话的名称
 *
 */
public class SessionHistory$SessionSpecialName {
	/**
	 * Display names for the ids in SessionSpecialId, one for one.
	 */
	public static final String SESSION_READ_SUM_NAME = "订阅号";
    public static final String SESSION_MOBILE_BROADCAST_NAME = "移动广播";
    public static final String SESSION_WORK_NOTICE_NAME = "作业通知";
}
