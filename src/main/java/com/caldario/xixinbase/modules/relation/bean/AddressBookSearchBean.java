/*
 * Row model for the address-book search list, filled either field by field through setters or all
 * at once from a UserInfo.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.caldario.xixinbase.bean.UserInfo;

/**
 * 通讯录搜索结果的一行：用户编号、名字、头像和一行描述。
 */
public class AddressBookSearchBean {

	private int userId;
	private String name;
	private String headPath;
	private String dectribe;

	public AddressBookSearchBean() {
	}

	/**
	 * Copies id, name, avatar and self-introduction from the user; a null user throws
	 * NullPointerException on the first read.
	 */
	public AddressBookSearchBean(UserInfo user) {
		this.userId = user.getUserId();
		this.name = user.getUserName();
		this.headPath = user.getAvatar();
		this.dectribe = user.getMyselfIntroduce();
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPath() {
		return headPath;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	/**
	 * The description has no setter, so only the UserInfo constructor sets it.
	 */
	public String getDectribe() {
		return dectribe;
	}
}
