/*
 * Groups notifications under one numeric id with a tag, a stored unread count and the
 * notifications themselves, and equality uses only that id. Two static helpers convert between
 * Notification message type codes and Notification.Group values; for each group, the list one
 * returns holds exactly the codes the other maps to that group, so adding a code means editing
 * both switches.
 */
package com.caldario.xixinbase.modules.relation.bean;

import static com.caldario.xixinbase.modules.relation.bean.Notification.NotifiType.*;

import com.caldario.xixinbase.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NotificationType extends BaseBean {
	/**
	 * Sole field compared by equals.
	 */
	private int ntId;
	private List<Notification> list;
	private String tag;
	/**
	 * Stored as given; nothing here recounts it from list.
	 */
	private int unreadCount;

	public int getNtId() {
		return ntId;
	}

	public void setNtId(int ntId) {
		this.ntId = ntId;
	}

	public List<Notification> getList() {
		return list;
	}

	public void setList(List<Notification> list) {
		this.list = list;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * Two instances with ntId 3 are equal whatever their lists hold; null or other types give
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof NotificationType)
				&& getNtId() == ((NotificationType) o).getNtId();
	}

	/**
	 * Example: 104 gives QUN (1) and 902 gives FAMILY (4); an unknown code such as 0 yields FRIEND
	 * (3), indistinguishable from a real friend type.
	 */
	public static int getMsgGroupByType(int msgType) {
		// Unknown message types fall into the friend group.
		int result = Notification.Group.FRIEND;
		switch (msgType) {
			case MSG_TYPE_QUN_APPLY:
			case MSG_TYPE_QUN_CREATE:
			case MSG_TYPE_QUN_DISMISS:
			case MSG_TYPE_QUN_EXIT:
			case MSG_TYPE_QUN_INVITE:
			case MSG_TYPE_QUN_JOINED_IN:
			case MSG_TYPE_QUN_MODIFY:
			case MSG_TYPE_QUN_T_EXIT:
				result = Notification.Group.QUN;
				break;
			case MSG_TYPE_CLASS_APPLY_JOIN:
			case MSG_TYPE_CLASS_CREATE:
			case MSG_TYPE_CLASS_DESTROY:
			case MSG_TYPE_CLASS_EXIT:
			case MSG_TYPE_CLASS_INVATE:
			case MSG_TYPE_CLASS_INVITE_JOIN:
			case MSG_TYPE_CLASS_INVITE_VERIFY:
			case MSG_TYPE_CLASS_JOINED_IN:
			case MSG_TYPE_CLASS_T_EXIT:
			case MSG_TYPE_CLASS_VERIFY:
				result = Notification.Group.CLASS;
				break;
			case MSG_TYPE_FRIEND_APPLY:
			case MSG_TYPE_FRIEND_DELETE:
			case MSG_TYPE_FRIEND_VERIFY:
				result = Notification.Group.FRIEND;
				break;
			case MSG_TYPE_FAMILY_APPLY:
			case MSG_TYPE_FAMILY_DELETE:
			case MSG_TYPE_FAMILY_HANDLE:
				result = Notification.Group.FAMILY;
				break;

			default:
				break;
		}
		return result;
	}

	/**
	 * Returns a new list each call; any other value, including Group.ALL (-1), yields an empty
	 * list, and order within a group differs from the constants' declaration order.
	 */
	public static List<Integer> getMsgTypeByNCType(int ncType) {
		List<Integer> list = new ArrayList<Integer>();
		switch (ncType) {
			case Notification.Group.QUN:
				list.add(MSG_TYPE_QUN_CREATE);
				list.add(MSG_TYPE_QUN_APPLY);
				list.add(MSG_TYPE_QUN_JOINED_IN);
				list.add(MSG_TYPE_QUN_EXIT);
				list.add(MSG_TYPE_QUN_T_EXIT);
				list.add(MSG_TYPE_QUN_DISMISS);
				list.add(MSG_TYPE_QUN_INVITE);
				list.add(MSG_TYPE_QUN_MODIFY);
				break;
			case Notification.Group.CLASS:
				list.add(MSG_TYPE_CLASS_INVITE_JOIN);
				list.add(MSG_TYPE_CLASS_APPLY_JOIN);
				list.add(MSG_TYPE_CLASS_INVITE_VERIFY);
				list.add(MSG_TYPE_CLASS_VERIFY);
				list.add(MSG_TYPE_CLASS_T_EXIT);
				list.add(MSG_TYPE_CLASS_EXIT);
				list.add(MSG_TYPE_CLASS_CREATE);
				list.add(MSG_TYPE_CLASS_DESTROY);
				list.add(MSG_TYPE_CLASS_INVATE);
				list.add(MSG_TYPE_CLASS_JOINED_IN);
				break;
			case Notification.Group.FAMILY:
				list.add(MSG_TYPE_FAMILY_APPLY);
				list.add(MSG_TYPE_FAMILY_HANDLE);
				list.add(MSG_TYPE_FAMILY_DELETE);
				break;
			case Notification.Group.FRIEND:
				list.add(MSG_TYPE_FRIEND_APPLY);
				list.add(MSG_TYPE_FRIEND_VERIFY);
				list.add(MSG_TYPE_FRIEND_DELETE);
				break;
			default:
				break;
		}
		return list;
	}
}
