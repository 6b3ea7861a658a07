/*
 * Serializable holder of a single online-type code, with a fixed serialVersionUID so stored copies
 * stay readable while the class keeps this shape.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 用户在一种终端上的在线状态，onlineType 0 和 2 表示不在线
 */
public class UserOnlineInfo implements Serializable {
	private static final long serialVersionUID = 1954617331842280951L;

	private int onlineType;

	public int getOnlineType() {
		return onlineType;
	}

	public void setOnlineType(int onlineType) {
		this.onlineType = onlineType;
	}
}
