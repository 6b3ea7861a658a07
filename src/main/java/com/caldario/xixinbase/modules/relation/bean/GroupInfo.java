/*
 * Entity used both for local storage and for server replies about every kind of group.
 * GroupInfoDao reads and writes only its seven column fields, building it with the no-argument
 * constructor plus setters, so a GroupInfo loaded from the database carries defaults in all other
 * fields. Through BaseInfo it exposes name, avatar, id and type in a generic form, turning a
 * missing id or type into 0.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群、讨论组、班级以及好友/家人分组。qunType: 1 群, 2 讨论组, 4 班级, 5 好友, 9 家人。
 * A class is a group too: the class* accessors read and write the same id, name, avatar and
 * description as the group* ones, so a class id is also its group id and member rows of
 * GROUP_DETAIL are keyed by it. id, groupId, groupName, groupAvatar, qunType, classType and
 * groupDesc are the columns of GROUP_INFO; the other fields only come with server replies.
 */
public class GroupInfo implements BaseInfo {
	private static final long serialVersionUID = 5349052807431127351L;

	/**
	 * Row key of GROUP_INFO; null until the first insert, when GroupInfoDao writes the rowid back.
	 */
	private Long id;
	/**
	 * Boxed so an unknown id stays null in memory and is stored as SQL NULL; getBaseId reports
	 * null as 0.
	 */
	private Long groupId;
	private String groupName;
	private String groupAvatar;
	/**
	 * Boxed, like classType, so an unset type is stored as NULL; getBaseType reports null as 0.
	 */
	private Integer qunType;
	private Integer classType;
	private String groupDesc;

	/**
	 * Filled only from replies; nothing in GROUP_INFO holds members, and a loaded entity has null
	 * here.
	 */
	private List<UserInfo> members;
	private School school;
	private int maxMem;
	private int count;
	private int classMemberNum;
	private int areaCode;
	private long createDate;
	private int groupType;
	private int groupVerify;
	private float groupDues;
	private int period;
	private int owner;
	private int roomUserID;
	private List<InvateCodeBean> code;

	public GroupInfo() {
	}

	/**
	 * Short form without a description: delegates to the full constructor with groupDesc null.
	 */
	public GroupInfo(Long id, Long groupId, String groupName, String groupAvatar,
			Integer qunType, Integer classType) {
		this(id, groupId, groupName, groupAvatar, qunType, classType, null);
	}

	/**
	 * Argument order matches the GROUP_INFO columns after _id.
	 */
	public GroupInfo(Long id, Long groupId, String groupName, String groupAvatar,
			Integer qunType, Integer classType, String groupDesc) {
		this.id = id;
		this.groupId = groupId;
		this.groupName = groupName;
		this.groupAvatar = groupAvatar;
		this.qunType = qunType;
		this.classType = classType;
		this.groupDesc = groupDesc;
	}

	/**
	 * 建群可选的人数上限：200, 500, 1000, 2000 人，与 R.array.scope 同序。
	 */
	public static List<GroupScope> getScopes() {
		// A new list is built on every call, so a caller may change it without affecting any other
		// caller.
		List<GroupScope> scopes = new ArrayList<GroupScope>();
		scopes.add(new GroupScope(200));
		scopes.add(new GroupScope(500));
		scopes.add(new GroupScope(1000));
		scopes.add(new GroupScope(2000));
		return scopes;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getGroupId() {
		return groupId;
	}

	/**
	 * Takes a primitive and boxes it, so this setter cannot put null back; only the constructors
	 * can leave groupId null.
	 */
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public Long getClassId() {
		return groupId;
	}

	public void setClassId(long classId) {
		this.groupId = classId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getClassName() {
		return groupName;
	}

	public void setClassName(String className) {
		this.groupName = className;
	}

	public String getGroupAvatar() {
		return groupAvatar;
	}

	public void setGroupAvatar(String groupAvatar) {
		this.groupAvatar = groupAvatar;
	}

	public String getClassAvatar() {
		return groupAvatar;
	}

	public void setClassAvatar(String classAvatar) {
		this.groupAvatar = classAvatar;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getClassDesc() {
		return groupDesc;
	}

	public Integer getQunType() {
		return qunType;
	}

	/**
	 * Primitive parameter as well: once set through here, qunType is no longer null, and
	 * getBaseType returns the stored number.
	 */
	public void setQunType(int qunType) {
		this.qunType = qunType;
	}

	public Integer getClassType() {
		return classType;
	}

	/**
	 * Same rule for classType: a primitive argument, so this setter never stores null.
	 */
	public void setClassType(int classType) {
		this.classType = classType;
	}

	public List<UserInfo> getMembers() {
		return members;
	}

	public void setMembers(List<UserInfo> members) {
		this.members = members;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	public int getMaxMem() {
		return maxMem;
	}

	public void setMaxMem(int maxMem) {
		this.maxMem = maxMem;
	}

	public int getCount() {
		// Count, classMemberNum, owner and roomUserID have getters only, so their values come from
		// the reply object, not from any setter.
		return count;
	}

	public int getClassMemberNum() {
		return classMemberNum;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * 创建时间，单位秒。
	 */
	public long getCreateDate() {
		return createDate;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public int getGroupVerify() {
		return groupVerify;
	}

	public void setGroupVerify(int groupVerify) {
		this.groupVerify = groupVerify;
	}

	public float getGroupDues() {
		return groupDues;
	}

	public void setGroupDues(float groupDues) {
		this.groupDues = groupDues;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getOwner() {
		return owner;
	}

	public int getRoomUserID() {
		return roomUserID;
	}

	public List<InvateCodeBean> getCode() {
		return code;
	}

	@Override
	public String getBaseName() {
		return groupName;
	}

	/**
	 * 会话类型与群类型相同（1 群, 2 讨论组, 4 班级）。
	 */
	@Override
	public int getBaseType() {
		// Unboxing a null Integer would throw NullPointerException, so a group with no type
		// reports 0.
		return qunType == null ? 0 : qunType;
	}

	@Override
	public String getBaseAvatar() {
		return groupAvatar;
	}

	@Override
	public long getBaseId() {
		// Same null guard for the id: an entity not yet given a group id reports 0 rather than
		// throwing.
		return groupId == null ? 0 : groupId;
	}

	@Override
	public void setBaseId(long id) {
		// Writes the same field as setGroupId and setClassId, so all three paths change one value.
		this.groupId = id;
	}

	/**
	 * 建群时的人数规模。
	 */
	public static class GroupScope implements Serializable {
		private static final long serialVersionUID = -2717512245632958186L;
		/**
		 * Member limit, for example 500 for the second entry of getScopes.
		 */
		private int size;

		public GroupScope(int size) {
			this.size = size;
		}

		public int getSize() {
			return size;
		}
	}

	/**
	 * 按群号重新查询时返回的群资料。
	 */
	public static class VerifyGroupInfo extends GroupInfo {
		/**
		 * Adds no fields; only the subtype tells a re-query reply apart from a plain GroupInfo.
		 */
		private static final long serialVersionUID = 2293861043785393010L;
	}
}
