package com.caldario.xixinbase.modules.chat.bean;

/**
 * 会话的删除状态
 * 
 * 
 */
public class SessionHistory$DeleteStatus {
	// 没有删除
	public static final int DEL_STATUS_NOT_DEL = 0;

	// 逻辑上已删除
	public static final int DEL_STATUS_DELING = 1;

	// 物理删除
	public static final int DEL_STATUS_DELETED = -1;
}
