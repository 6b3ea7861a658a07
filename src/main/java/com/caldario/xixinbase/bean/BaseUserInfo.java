package com.caldario.xixinbase.bean;

import com.caldario.xixinbase.listener.BaseInfo;

/**
 * A user as chat, relations and sessions see it: id, name, avatar and role. As a BaseInfo it is a
 * single-person contact (type 6, SessionType.SESSION_TYPE_FRIEND).
 */
public class BaseUserInfo extends BaseBean implements BaseInfo {
	private static final long serialVersionUID = 2361584792381569034L;

	protected int userId;
	protected String userName;
	protected String avatar;
	protected int userRole;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getUserRole() {
		return userRole;
	}

	public void setUserRole(int userRole) {
		this.userRole = userRole;
	}

	@Override
	public String getBaseName() {
		return getUserName();
	}

	@Override
	public int getBaseType() {
		return 6;
	}

	@Override
	public String getBaseAvatar() {
		return getAvatar();
	}

	@Override
	public long getBaseId() {
		return getUserId();
	}

	@Override
	public void setBaseId(long id) {
		setUserId((int) id);
	}

	/**
	 * Users compare by user id alone, so a probe that carries only the id finds its user in a list.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof BaseUserInfo) {
			return ((BaseUserInfo) o).getUserId() == getUserId();
		}
		return false;
	}

	@Override
	public int hashCode() {
		return userId;
	}
}
