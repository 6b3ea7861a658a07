/*
 * Extends BaseUserInfo with profile, role and online-status fields for one user. Two getters
 * override the base class with fallbacks: the user name falls back to realName, and the role is
 * chosen from role, then relationRole, then the inherited userRole. Online state lives in a list
 * of UserOnlineInfo entries that setOnlineStatus replaces, addOnlineInfo updates in place and
 * isOnline reads. getUserInfo builds a new instance from a BaseUserInfo.
 */
package com.caldario.xixinbase.bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class UserInfo extends BaseUserInfo {
	private int cstatus;
	
	public int getCstatus() {
		return cstatus;
	}

	public void setCstatus(int cstatus) {
		this.cstatus = cstatus;
	}

	private String pingYin;
	private String firstPingYin;

	public String getPingYin() {
		return pingYin;
	}

	public void setPingYin(String pingYin) {
		this.pingYin = pingYin;
	}

	public String getFirstPingYin() {
		return firstPingYin;
	}

	public void setFirstPingYin(String firstPingYin) {
		this.firstPingYin = firstPingYin;
	}

	/**
	 * -1 marks these as unset; getUserRole uses either one only when it is 0 or more.
	 */
	private int relationRole = -1;
	private int role = -1;
	
	private String nickName;
	private String realName;
	private String nameCard;
	private String mobile;

	/**
	 * USERSEX_WOMAN and USERSEX_NORMAL share the value 0, so a stored sex of 0 matches both.
	 */
	public static class UserSex {
		public static final int USERSEX_MAN = 1;
		public static final int USERSEX_WOMAN = 0;
		public static final int USERSEX_NORMAL = 0;
		public static final int USERSEX_OTHER = 2;
	}

	/**
	 * Values for the bindStatus field, which starts at 0, BIND_STATUS_NOT_BIND.
	 */
	public static class BindStatus {
		public static final int BIND_STATUS_NOT_BIND = 0;
		public static final int BIND_STATUS_BIND_FRIEND = 2;
		public static final int BIND_STATUS_BIND_NOT_FRIEND = 3;
	}

	/**
	 * 用户名
	 * 
	 * @see com.caldario.xixinbase.bean.BaseUserInfo#getUserName()
	 */
	@Override
	public String getUserName() {
		// userName is the inherited field; only when it is null does the real name, possibly also
		// null, stand in.
		return userName == null ? getRealName() : super.getUserName();
	}

	/**
	 * 用户角色
	 * 
	 * @see com.caldario.xixinbase.bean.BaseUserInfo#getUserRole()
	 */
	@Override
	public int getUserRole() {
		// Example: role -1, relationRole 2 and inherited userRole 5 give 2; with role 0 the result
		// is 0, since 0 counts as set.
		return role >= 0 ? getRole() : relationRole >= 0 ? getRelationRole()
				: userRole;
	}

	private String[] duties;
	private String dutieStr;
	private String nowAddress;
	private String homeTown;
	private String myselfIntroduce;
	private String qq;

	private int sex;

	private long birthday;
	private Integer birthdayType;

	public Integer getBirthdayType() {
		return birthdayType;
	}

	public void setBirthdayType(Integer birthdayType) {
		this.birthdayType = birthdayType;
	}

	private String bloodType;
	private String constellation;

	private String phone;
	private String email;

	private String connAddress;
	private String homePage;

	private String[] language;

	private int bindStatus;

	/**
	 * Starts as an empty UserZone, so getZone is non-null until setZone is given null.
	 */
	private UserZone zone = new UserZone();

	/**
	 * setOnlineInfo, isOnline and addOnlineInfo all lock this UserInfo, so a list swapped in by
	 * setOnlineInfo never races an add or a check on the old list.
	 */
	private List<UserOnlineInfo> onlineInfo = new ArrayList<UserOnlineInfo>();

	private boolean isRecycled;

	/**
	 * Built from duties, not from the dutieStr field, which setDutieStr fills but nothing here
	 * reads. Elements are joined by commas with no spaces, so {"a","b"} gives "a,b"; null or empty
	 * duties give an empty string.
	 */
	public String getDutieStr() {
		StringBuffer buffer = new StringBuffer();
		if (this.duties != null) {
			int i = 0;
			for (String str : duties) {

				if (i != 0) {
					buffer.append(",");
				}
				buffer.append(str);
				i++;
			}
		}

		return buffer.toString();
	}

	public void setDutieStr(String dutieStr) {
		this.dutieStr = dutieStr;
	}

	public String[] getDuties() {
		return duties;
	}

	public void setDuties(String[] duties) {
		this.duties = duties;
	}

	public int getRelationRole() {
		return relationRole;
	}

	public void setRelationRole(int relationRole) {
		this.relationRole = relationRole;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * nickName wins whenever it is non-null; nameCard is returned only while nickName is null.
	 */
	public String getNameCard() {
		return nickName == null ? nameCard : nickName;
	}

	public void setNameCard(String mNameCard) {
		this.nameCard = mNameCard;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getBloodType() {
		return bloodType;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getNowAddress() {
		return nowAddress;
	}

	public void setNowAddress(String nowAddress) {
		this.nowAddress = nowAddress;
	}

	public String getHomeTown() {
		return homeTown;
	}

	public void setHomeTown(String homeTown) {
		this.homeTown = homeTown;
	}

	public String getMyselfIntroduce() {
		return myselfIntroduce;
	}

	public void setMyselfIntroduce(String myselfIntroduce) {
		this.myselfIntroduce = myselfIntroduce;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getConnAddress() {
		return connAddress;
	}

	public void setConnAddress(String connAddress) {
		this.connAddress = connAddress;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String[] getLanguage() {
		return language;
	}

	public void setLanguage(String[] language) {
		this.language = language;
	}

	public int getBindStatus() {
		return bindStatus;
	}

	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}

	public UserZone getZone() {
		return zone;
	}

	public void setZone(UserZone zone) {
		this.zone = zone;
	}

	/**
	 * Returns the list itself, not a copy, and does not take this object's lock.
	 */
	public List<UserOnlineInfo> getOnlineInfo() {
		return onlineInfo;
	}

	public synchronized void setOnlineInfo(List<UserOnlineInfo> onlineInfo) {
		this.onlineInfo = onlineInfo;
	}

	/**
	 * Replaces the online entries by one entry of this online type.
	 */
	public void setOnlineStatus(int onlineType) {
		UserOnlineInfo info = new UserOnlineInfo();
		info.setOnlineType(onlineType);
		List<UserOnlineInfo> list = new ArrayList<UserOnlineInfo>();
		list.add(info);
		// The new entry carries only its online type; every earlier entry is dropped with the old
		// list.
		setOnlineInfo(list);
	}

	public boolean isRecycled() {
		return this.isRecycled;
	}

	public void setRecycled(boolean recycled) {
		this.isRecycled = recycled;
	}

	/**
	 * An empty list gives false; the loop stops at the first entry that counts as online.
	 */
	public synchronized boolean isOnline() {
		boolean online = false;
		synchronized (onlineInfo) {
			for (UserOnlineInfo info : onlineInfo) {
				// online types 0 and 2 do not count as online
				if (info.getOnlineType() != 0
						&& info.getOnlineType() != 2) {
					online = true;
					break;
				}
			}
		}
		return online;
	}

	/**
	 * List.remove uses equals, so an entry equal to the new one is dropped first and the new one
	 * ends up last, keeping one copy instead of two.
	 */
	public synchronized void addOnlineInfo(UserOnlineInfo info) {
		synchronized (onlineInfo) {
			onlineInfo.remove(info);
			onlineInfo.add(info);
		}
	}

	/**
	 * Copies only id, name and avatar; the rest keep their defaults, such as role and relationRole
	 * at -1 and an empty online list. When baseInfo is itself a UserInfo, the copied name already
	 * has the realName fallback applied.
	 */
	public static UserInfo getUserInfo(BaseUserInfo baseInfo) {
		UserInfo info = new UserInfo();
		info.setUserId(baseInfo.getUserId());
		info.setUserName(baseInfo.getUserName());
		info.setAvatar(baseInfo.getAvatar());
		return info;
	}

	@Override
	public String toString() {
		// Reads the inherited fields directly, so neither the realName fallback of getUserName nor
		// the role choice of getUserRole shows here.
		return "UserInfo [userId=" + userId + ", userName=" + userName + ", avatar=" + avatar + ", userRole="
				+ userRole + "]";
	}
}
