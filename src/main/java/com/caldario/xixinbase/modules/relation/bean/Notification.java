/*
 * Model of one relation notification: read and handled states, id, group, a MsgDesc description,
 * acting users and timing fields. The description and both user lists can also be read and written
 * as JSON strings through Gson-backed accessors, and equality rests on msgId. Nested constant
 * classes hold the codes for groups, read state, handling result, message type and action, which
 * NotificationType uses to map message types to groups.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.caldario.xixinbase.bean.BaseBean;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Notification extends BaseBean {
	/**
	 * 0:未读，1:已读
	 */
	private int isRead;
	/**
	 * 0:未处理，1:已同意，2:已拒绝
	 */
	private int isHandeln;
	/**
	 * Identity key: equals compares notifications by this id.
	 */
	private String msgId;
	/**
	 * NotificationType.getMsgGroupByType derives this value from msgType.
	 */
	private int msgGroup; // 信息分组:1 群相关;2 班级相关;3 好友关系 4 家庭
	private MsgDesc msgDesc;// 消息描述
	private long notifyPushTime;
	private List<BaseUserInfo> optUsers;
	private List<BaseUserInfo> reoptUsers;
	private long msgTime; // 消息时间

	private int msgType; // 消息类型
	private String msgTitle; // 消息标题
	private int opttm;// 操作人数

	public int getOpttm() {
		return opttm;
	}

	public void setOpttm(int opttm) {
		this.opttm = opttm;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public int getMsgGroup() {
		return msgGroup;
	}

	public void setMsgGroup(int msgGroup) {
		this.msgGroup = msgGroup;
	}

	public MsgDesc getMsgDesc() {
		return msgDesc;
	}

	public void setMsgDesc(MsgDesc msgDesc) {
		this.msgDesc = msgDesc;
	}

	public long getNotifyPushTime() {
		return notifyPushTime;
	}

	public void setNotifyPushTime(long notifyPushTime) {
		this.notifyPushTime = notifyPushTime;
	}

	public List<BaseUserInfo> getOptUsers() {
		return optUsers;
	}

	public void setOptUsers(List<BaseUserInfo> optUsers) {
		this.optUsers = optUsers;
	}

	public List<BaseUserInfo> getReoptUsers() {
		return reoptUsers;
	}

	public void setReoptUsers(List<BaseUserInfo> reoptUsers) {
		this.reoptUsers = reoptUsers;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public int getIsHandeln() {
		return isHandeln;
	}

	public void setIsHandeln(int isHandeln) {
		this.isHandeln = isHandeln;
	}

	/**
	 * Builds a new Gson on each call; a null msgDesc serializes to the text null rather than
	 * throwing.
	 */
	public String getDescJsonStr() {
		return new Gson().toJson(getMsgDesc());
	}

	public String getOptUsersStr() {
		return new Gson().toJson(getOptUsers());
	}

	public String getReoptUsersStr() {
		return new Gson().toJson(getReoptUsers());
	}

	/**
	 * The anonymous TypeToken captures List<BaseUserInfo> so Gson builds BaseUserInfo elements
	 * rather than generic maps. Malformed JSON is caught and printed, leaving the previous
	 * optUsers unchanged; null or empty input makes Gson return null, which replaces the list.
	 */
	public void setOptUsersStr(String str) {
		try {
			optUsers = (List<BaseUserInfo>) new Gson().fromJson(str,
					new TypeToken<List<BaseUserInfo>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing and error handling as setOptUsersStr, applied to reoptUsers.
	 */
	public void setReoptUsersStr(String str) {
		try {
			reoptUsers = (List<BaseUserInfo>) new Gson().fromJson(str,
					new TypeToken<List<BaseUserInfo>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * No try block here, so malformed JSON throws a JsonSyntaxException out to the caller, unlike
	 * the two user-list setters.
	 */
	public void setMsgDescStr(String str) {
		msgDesc = new Gson().fromJson(str, MsgDesc.class);
	}

	/**
	 * When the other object is a Notification with a msgId, ids decide: two objects with id a1 are
	 * equal even if other fields differ. If its msgId is null, only the same instance counts;
	 * anything else falls to BaseBean's equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof Notification) {
			Notification n = (Notification) o;
			return n.getMsgId() != null ? n.getMsgId().equals(getMsgId()) : n == this;
		}
		return super.equals(o);
	}

	/**
	 * Serializes the whole object, nested lists included, to JSON.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	/** 通知的分组 */
	public static class Group {
		/**
		 * Outside the stored 1 to 4 range; NotificationType.getMsgTypeByNCType returns an empty
		 * list for it.
		 */
		public static final int ALL = -1;
		/** 群 */
		public static final int QUN = 1;
		/** 班级 */
		public static final int CLASS = 2;
		/** 好友 */
		public static final int FRIEND = 3;
		/** 家庭 */
		public static final int FAMILY = 4;
	}

	/** 是否已读 */
	public static class IsRead {
		public static final int UNREAD = 0;
		public static final int READED = 1;
	}

	/** 处理结果 */
	public static class Handeln {
		public static final int HANDELN_NORMAL = 0;
		public static final int HANDELN_AGREE = 1;
		public static final int HANDELN_REFUSE = 2;
	}

	/**
	 * The hundreds digit tracks the group: 1xx QUN, 4xx class, 5xx friend, 9xx family, matching
	 * the switch in NotificationType.getMsgGroupByType.
	 */
	public static class NotifiType {
		/** 群邀请 */
		public static final int MSG_TYPE_QUN_INVITE = 104;
		/** 群加入 */
		public static final int MSG_TYPE_QUN_JOINED_IN = 105;
		/** 群创建 */
		public static final int MSG_TYPE_QUN_CREATE = 101;
		/** 群退出 */
		public static final int MSG_TYPE_QUN_EXIT = 106;
		/** 群试退出 */
		public static final int MSG_TYPE_QUN_T_EXIT = 107;
		/** 群修改 */
		public static final int MSG_TYPE_QUN_MODIFY = 102;
		/** 群申请（搜索） */
		public static final int MSG_TYPE_QUN_APPLY = 103;
		/** 群解散 */
		public static final int MSG_TYPE_QUN_DISMISS = 108;

		/** 班级邀请审核 */
		public static final int MSG_TYPE_CLASS_INVITE_VERIFY = 404;
		/** 班级邀请加入 */
		public static final int MSG_TYPE_CLASS_INVITE_JOIN = 402;
		/** 班级申请审核 */
		public static final int MSG_TYPE_CLASS_VERIFY = 403;
		/** 班级申请（搜索加入） */
		public static final int MSG_TYPE_CLASS_APPLY_JOIN = 401;
		/** 班级退出 */
		public static final int MSG_TYPE_CLASS_EXIT = 405;
		/** 班级试退出 */
		public static final int MSG_TYPE_CLASS_T_EXIT = 406;
		/** 班级邀请 */
		public static final int MSG_TYPE_CLASS_INVATE = 407;
		/** 班级加入 */
		public static final int MSG_TYPE_CLASS_JOINED_IN = 408;
		/** 班级创建 */
		public static final int MSG_TYPE_CLASS_CREATE = 409;
		/** 班级解散 */
		public static final int MSG_TYPE_CLASS_DESTROY = 410;

		/** 好友邀请 */
		public static final int MSG_TYPE_FRIEND_APPLY = 501;
		/** 好友申请 */
		public static final int MSG_TYPE_FRIEND_VERIFY = 502;
		/** 解除好友 */
		public static final int MSG_TYPE_FRIEND_DELETE = 503;

		/** 家庭申请 */
		public static final int MSG_TYPE_FAMILY_APPLY = 901;
		public static final int MSG_TYPE_FAMILY_HANDLE = 902;
		public static final int MSG_TYPE_FAMILY_DELETE = 903;
	}

	/**
	 * These codes differ from Handeln: agree is 0 here but 1 in Handeln, so one set cannot stand
	 * in for the other.
	 */
	public static class Action {
		public static final int ACTION_AGREE = 0;
		public static final int ACTION_REFUSE = 1;
	}
}
