/*
 * Serializable read-only notice description; all seven fields have getters but no setters or
 * constructor, so they stay at default values unless set by deserialization or reflection.
 */
package com.caldario.xixinbase.modules.relation.bean;

import java.io.Serializable;

/**
 * 系统通知的消息描述：所涉及的群（号、类型、名称、头像）和申请人的角色、性别、验证信息。
 */
public class MsgDesc implements Serializable {
	private static final long serialVersionUID = -3519290624176452816L;

	private long qunId;
	private int qunType;
	private String qunName;
	private String qunAvatar;
	private int role;
	private int sex;
	private String verifyMsg;

	public long getQunId() {
		return qunId;
	}

	public int getQunType() {
		return qunType;
	}

	public String getQunName() {
		return qunName;
	}

	public String getQunAvatar() {
		return qunAvatar;
	}

	public int getRole() {
		return role;
	}

	public int getSex() {
		return sex;
	}

	public String getVerifyMsg() {
		return verifyMsg;
	}
}
