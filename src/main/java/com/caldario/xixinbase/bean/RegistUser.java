/*
 * A serializable holder: userId has only a getter, while userName also has a setter.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 注册成功后返回的用户
 */
public class RegistUser implements Serializable {
	private static final long serialVersionUID = -3024551866213087340L;

	private int userId;
	private String userName;

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
