package com.caldario.xixinbase.modules.chat.bean;

/**
 *	特殊会话的ID
 *
 */
public class SessionHistory$SessionSpecialId {
	/**
	 * Ids of the built-in sessions, in the same order as SessionSpecialName.
	 */
	public static final int SESSION_READ_SUM_ID = 0;
    public static final int SESSION_MOBILE_BROADCAST_ID = 1;
    public static final int SESSION_WORK_NOTICE_ID = 2;
}
