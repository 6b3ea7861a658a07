/*
 * Read-only payload for an avatar change, with a toString that prints all three fields.
 */
package com.caldario.xixinbase.modules.relation.bean;

/**
 * 头像变更推送：对象（用户或群）的编号、类型和新头像地址。
 */
public class AvatarBean {

	private int objectId;
	private int avatarType;
	private String avatar;

	public int getObjectId() {
		return objectId;
	}

	public int getAvatarType() {
		return avatarType;
	}

	public String getAvatar() {
		return avatar;
	}

	@Override
	public String toString() {
		return "AvatarBean [objectId=" + objectId + ", avatarType=" + avatarType
				+ ", avatar=" + avatar + "]";
	}
}
