/*
 * Read-only value pairing an apply code with the user role it serves; neither field has a setter.
 */
package com.caldario.xixinbase.modules.relation.bean;

import java.io.Serializable;

/**
 * 班级邀请码，每个角色（老师、家长、学生）一个。
 */
public class InvateCodeBean implements Serializable {
	private static final long serialVersionUID = 7406370316226370985L;

	private String applyCode;
	private int userRole;

	public String getApplyCode() {
		return applyCode;
	}

	public int getUserRole() {
		return userRole;
	}
}
