package com.caldario.xixinbase.modules.chat.bean;

/**
 *	群会话的类型
 *
 */
public class SessionHistory$SessionType{
	/**
	 * Values are not contiguous: 5, 7 to 12, 14 and 15 are unused, and 13 is listed last. Never
	 * reuse a taken number.
	 */
	public static final int SESSION_TYPE_GROUP = 1; //固定班群
    public static final int SESSION_TYPE_DISCUSS = 2; //讨论组
    public static final int SESSION_TYPE_TEMP_GROUP = 3; //临时班群
    public static final int SESSION_TYPE_CLASS = 4;  //班群
    public static final int SESSION_TYPE_FRIEND = 6; //单人
    public static final int SESSION_TYPE_READ_ACCOUNT = 16; //订阅号
    public static final int SESSION_TYPE_SERVER_ACCOUNT = 17;  //服务号
    public static final int SESSION_TYPE_READ_ACCOUNT_SUM = 18;  //订阅号总消息
    public static final int SESSION_TYPE_WORK_NOTICE = 19;  //作业通知
    public static final int SESSION_TYPE_MOBILE_BROADCAST = 20;  //移动广播
    public static final int SESSION_TYPE_FRIEND_CYCLE_NOTI = 13;  //系统通知
}
