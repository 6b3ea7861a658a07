/*
 * Entity for one membership row, mapped to columns by GroupDetailDao. The id is the nullable row
 * key, null until the DAO stores the rowid after insert.
 */
package com.caldario.xixinbase.modules.relation.bean;

/**
 * 群成员关系：GROUP_DETAIL 表的一行，用户在某个群（按类型和群号）中的角色、职务和群名片。
 */
public class GroupDetail {

	private Long id;
	private int groupType;
	private long groupId;
	private int userId;
	private int userRole;
	private String dutieStr;
	private String nameCard;

	public GroupDetail() {
	}

	/**
	 * Parameters follow the GROUP_DETAIL column order; GroupDetailDao uses this constructor to
	 * build an entity from a whole cursor row.
	 */
	public GroupDetail(Long id, int groupType, long groupId, int userId,
			int userRole, String dutieStr, String nameCard) {
		this.id = id;
		this.groupType = groupType;
		this.groupId = groupId;
		this.userId = userId;
		this.userRole = userRole;
		this.dutieStr = dutieStr;
		this.nameCard = nameCard;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getGroupType() {
		return groupType;
	}

	public long getGroupId() {
		return groupId;
	}

	public int getUserId() {
		return userId;
	}

	public int getUserRole() {
		return userRole;
	}

	public String getDutieStr() {
		return dutieStr;
	}

	public String getNameCard() {
		return nameCard;
	}

	/**
	 * Name card and id are the only mutable fields, matching what GroupDetailDao copies back when
	 * it refreshes an existing entity.
	 */
	public void setNameCard(String nameCard) {
		this.nameCard = nameCard;
	}
}
