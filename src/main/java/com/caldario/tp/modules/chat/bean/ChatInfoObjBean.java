package com.caldario.tp.modules.chat.bean;

/**
 * One cell of the chat detail member grid: type 1 is a member, 2 the "add" tile and 3 the
 * "delete" tile. A tile shows avatarResId when it is not 0, else the avatar URL.
 */
public class ChatInfoObjBean {
	private int userId;
	private String userName;
	private String avatar;
	private int userRole;
	private int type = 1;
	private int avatarResId;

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAvatarResId() {
		return avatarResId;
	}

	public void setAvatarResId(int avatarResId) {
		this.avatarResId = avatarResId;
	}
}
