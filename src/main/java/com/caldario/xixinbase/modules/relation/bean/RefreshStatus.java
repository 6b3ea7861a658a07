/*
 * Immutable pair of a user id and that user's new status value, both set once in the constructor.
 */
package com.caldario.xixinbase.modules.relation.bean;

/**
 * 用户在线状态的变化：用户编号和新状态。
 */
public class RefreshStatus {

	private int uid;
	private int status;

	public RefreshStatus(int uid, int status) {
		this.uid = uid;
		this.status = status;
	}

	public int getUid() {
		return uid;
	}

	public int getStatus() {
		return status;
	}
}
