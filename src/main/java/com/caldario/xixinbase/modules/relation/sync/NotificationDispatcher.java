/*
 * Receives relation pushes from the chat connection and turns them into local relation updates or
 * stored notifications. Three handler entries (ids 1002, 1010 and 1) are registered with
 * ChatManager when the singleton is built, and each handler is constructed with this dispatcher.
 * JSON payloads are parsed with Gson, queued in pendingNotifications, and then routed by message
 * group and then message type to RelationManager calls or to saveNotification. Listener lists, the
 * queue and the singleton live until reset, which unregisters the handlers so the next getInstance
 * starts over. Storage queries and counts run as tasks on ThreadPoolManager, and each task
 * receives this dispatcher.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.google.gson.Gson;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.AvatarBean;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.MsgDesc;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.model.RelationItem;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.HandlerEntry;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.util.VibrationAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Lazily created singleton that also acts as a BaseSessionManager; its constructor is private, so
 * getInstance is the only way to obtain one.
 */
public class NotificationDispatcher extends BaseSessionManager
{
	/**
	 * Set by getInstance and cleared by reset, so a call after reset builds a new dispatcher with
	 * freshly registered handlers.
	 */
	private static NotificationDispatcher instance;
	/**
	 * Each item's status selects the message group it wants; a status of -1 receives every group.
	 */
	private List<RelationItem> groupListeners = new ArrayList<RelationItem>();
	private List<StatusCallback> typeListeners = new ArrayList<StatusCallback>();
	/**
	 * Unbounded queue filled by post and postAll and emptied by reset; package-private so tasks in
	 * this package can reach it.
	 */
	BlockingQueue<Notification> pendingNotifications = new LinkedBlockingQueue<Notification>();
	/**
	 * While false, post and postAll only enqueue and submit no dispatch task; package-private so
	 * other classes in this package can toggle it.
	 */
	boolean dispatchEnabled = true;
	private List<ProgressCallback> countListeners = new ArrayList<ProgressCallback>();
	/**
	 * Held as fields so reset can pass the very same entries to unregisterHandler that the
	 * constructor registered.
	 */
	private HandlerEntry tcpListener1002 = new HandlerEntry(1002, new NotificationReceiver(this));
	private HandlerEntry tcpListener1010 = new HandlerEntry(1010, new AvatarPushHandler(this));
	private HandlerEntry tcpListener1 = new HandlerEntry(1, new UserStatusPushHandler(this));

	/**
	 * Registering here means that simply creating the singleton starts delivery of the three push
	 * ids to this dispatcher.
	 */
	private NotificationDispatcher()
	{
		ChatManager.getInstance().registerHandler(tcpListener1002);
		ChatManager.getInstance().registerHandler(tcpListener1010);
		ChatManager.getInstance().registerHandler(tcpListener1);
	}

	/**
	 * The contains check uses equals, so adding the same listener twice still yields one callback
	 * per event.
	 */
	public void addCountListener(ProgressCallback listener)
	{
		if (!countListeners.contains(listener))
		{
			countListeners.add(listener);
		}
	}

	public void removeCountListener(ProgressCallback listener)
	{
		countListeners.remove(listener);
	}

	/**
	 * Calls each count listener in registration order on the caller's thread with the group id,
	 * group type and message count unchanged.
	 */
	void notifyCounts(int qunId, int qunType, int msgCount)
	{
		for (ProgressCallback listener : countListeners)
			listener.onProgress(qunId, qunType, msgCount);
	}

	/** 头像消息推送处理逻辑 */
	void updateAvatar(AvatarBean avatarBean)
	{

		// avatarBean.toString() runs here, before the null check below is reached.
		Logger.d("ljp", "avatarBean = " + avatarBean.toString());
		if (avatarBean != null)
		{
			int avatartype = avatarBean.getAvatarType();
			String avatar = avatarBean.getAvatar();
			int objectId = avatarBean.getObjectId();
			// Type 5 updates a user avatar; types 4, 2, 1, 10 and 8 update a group avatar with the
			// same object id; any other type is ignored, so a bean of type 3 changes nothing.
			if (avatartype == 5)
			{
				RelationManager.getInstance().updateUserAvatarLocal(objectId, avatar);
			} else if (avatartype == 4 || avatartype == 2 || avatartype == 1 || avatartype == 10 || avatartype == 8)
				RelationManager.getInstance().updateGroupAvatarLocal(objectId, avatar);
		}
	}

	/**
	 * Decodes the payload bytes with the platform default charset, then maps the JSON onto
	 * AvatarBean with a new Gson instance.
	 */
	AvatarBean parseAvatar(byte[] playload)
	{

		String d = new String(playload);
		Gson parser = new Gson();
		AvatarBean avatarBean = parser.fromJson(d, AvatarBean.class);
		Logger.d("ljp", avatarBean.toString());
		return avatarBean;
	}

	/**
	 * Copies the field to a local so the reference returned is the one just checked or just
	 * created; the first call, or the first after reset, runs the constructor.
	 */
	public static NotificationDispatcher getInstance()
	{
		NotificationDispatcher local = instance;
		if (local == null)
			instance = local = new NotificationDispatcher();
		return local;
	}

	/**
	 * Clears every listener list and the pending queue before unregistering the handlers; nulling
	 * instance makes the next getInstance register new handlers instead of reusing these.
	 */
	public void reset()
	{
		groupListeners.clear();
		typeListeners.clear();
		pendingNotifications.clear();
		countListeners.clear();
		ChatManager.getInstance().unregisterHandler(tcpListener1002);
		ChatManager.getInstance().unregisterHandler(tcpListener1010);
		ChatManager.getInstance().unregisterHandler(tcpListener1);
		instance = null;
	}

	/**
	 * Same de-duplication as addCountListener, so the same RelationItem is never called twice for
	 * one notification.
	 */
	public void addGroupListener(RelationItem relation)
	{
		if (!groupListeners.contains(relation))
		{
			groupListeners.add(relation);
		}
	}

	public void removeGroupListener(RelationItem relation)
	{
		groupListeners.remove(relation);
	}

	/**
	 * Delivers to items whose status equals the notification's group or is -1; with group 2, items
	 * with status 2 and -1 are called and status 3 is skipped.
	 */
	final void dispatchToGroupListeners(Notification notification)
	{
		int group = notification.getMsgGroup();
		for (RelationItem item : groupListeners)
		{
			if (item.getStatus() == group || item.getStatus() == -1)
				item.getRelation().onNotification(notification);
		}
	}

	/**
	 * Type listeners are the ones saveNotification informs after a row is stored.
	 */
	public void addTypeListener(StatusCallback listener)
	{
		if (!typeListeners.contains(listener))
		{
			typeListeners.add(listener);
		}
	}

	public void removeTypeListener(StatusCallback listener)
	{
		typeListeners.remove(listener);
	}

	/**
	 * Receives the message group of a saved notification, not its message type, despite the
	 * listener list's name.
	 */
	void notifyTypeListeners(int status)
	{
		for (StatusCallback listener : typeListeners)
			listener.onStatus(status);
	}

	/**
	 * Same decoding as parseAvatar: default-charset string, then Gson into Notification.
	 */
	Notification parseNotification(byte[] playload)
	{
		String d = new String(playload);
		Gson parser = new Gson();
		Notification notification = parser.fromJson(d, Notification.class);
		Logger.d("ljp", notification.toString());
		return notification;
	}

	/**
	 * offer on a LinkedBlockingQueue always succeeds because the queue has no bound; each call
	 * while enabled submits its own task, so three posts submit three tasks.
	 */
	public void post(Notification notification)
	{
		pendingNotifications.offer(notification);
		if (dispatchEnabled)
			dispatchPending();
	}

	/**
	 * addAll enqueues the whole list at once, then submits a single dispatch task.
	 */
	public void postAll(List<Notification> notifications)
	{
		pendingNotifications.addAll(notifications);
		if (dispatchEnabled)
			dispatchPending();
	}

	/**
	 * Submits a NotificationQueueTask built with this dispatcher to the high-priority pool,
	 * passing 10 as the second argument like the other submissions here.
	 */
	public void dispatchPending()
	{
		ThreadPoolManager.getInstance().submitHigh(new NotificationQueueTask(this), 10);
	}

	/**
	 * Groups 1 to 4 go to the group, class, friend and family handlers as the case comments say;
	 * any other group is dropped without logging.
	 */
	final void dispatchByGroup(Notification notification)
	{
		int group = notification.getMsgGroup();
		switch (group)
		{
		case 1:// 群
			Logger.d("ljp", "群通知");
			dispatchGroup(notification);
			break;
		case 2:// 班
			Logger.d("ljp", "班级通知");
			dispatchClass(notification);
			break;
		case 3:// 好友
			Logger.d("ljp", "好友通知");
			dispatchFriend(notification);
			break;
		case 4:// 家人
			Logger.d("ljp", "家人通知");
			dispatchFamily(notification);
			break;
		default:
			break;
		}
	}

	/**
	 * Family types: 901 is only stored, 902 and 903 update local membership; other types are
	 * ignored.
	 */
	private void dispatchFamily(Notification notification)
	{
		int msgtype = notification.getMsgType();
		switch (msgtype)
		{
		case 901:
			handleBindApply(notification);
			break;
		case 902:
			handleBindConfirm(notification);
			break;
		case 903:
			handleBindReject(notification);
			break;
		default:
			break;
		}
	}

	/**
	 * Class types 401 to 408 and 410 each have a handler; any other class type falls to default
	 * and is ignored.
	 */
	private void dispatchClass(Notification notification)
	{
		int msgtype = notification.getMsgType();
		switch (msgtype)
		{
		case 401:
			Logger.d("ljp", "申请加入班级通知");
			handleApplyClass(notification);
			break;
		case 402:
			Logger.d("ljp", "班级邀请通知");
			handleInviteClass(notification);
			break;
		case 403:
			Logger.d("ljp", "班级验证通知");
			handleVerifyClass(notification);
			break;
		case 404:
			Logger.d("ljp", "班级邀请验证通知");
			handleInviteVerify(notification);
			break;
		case 405:
			Logger.d("ljp", "退出班级通知");
			handleLeaveClass(notification);
			break;
		case 406:
			Logger.d("ljp", "T出班级通知");
			handleExpelClass(notification);
			break;
		case 407:
			Logger.d("ljp", "直接被邀请加入班级通知");
			handleDirectInvite(notification);
			break;
		case 408:
			Logger.d("ljp", "入班通知");
			handleJoinClass(notification);
			break;
		case 410:
			Logger.d("ljp", "解散班级通知");
			handleClassDisband(notification);
			break;
		default:
			break;
		}
	}

	/**
	 * Always deletes with qun type 4 and ignores the type carried in msgDesc.
	 */
	private void handleClassDisband(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		if (msgDesc != null)
		{
			RelationManager.getInstance().notifyGroupDeleted(4, msgDesc.getQunId());
		}
	}

	/**
	 * Only the first re-operated user decides the branch: if it is the logged-in user the class is
	 * added for this user, otherwise every re-operated user is added as a member.
	 */
	private void handleDirectInvite(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		// The logged-in user id comes from app storage and is 0 when the key has never been
		// written.
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || reoptUsers == null || reoptUsers.isEmpty())
		{
			return;
		}
		if (reoptUsers.get(0).getUserId() == currId)
		{
			notifyJoinedClass(msgDesc);
		} else
		{
			notifyMembersJoinedFamily(msgDesc, reoptUsers);
		}
	}

	/**
	 * Adds every operating user, not just the first, as a member of type 4 with role 2.
	 */
	private void handleJoinClass(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		if (msgDesc == null || optUsers == null || optUsers.isEmpty())
		{
			return;
		}
		notifyMembersJoinedFamily(msgDesc, optUsers);
	}

	/**
	 * Types 103 and 104 are only stored; the other listed types update groups or members directly.
	 */
	private void dispatchGroup(Notification notification)
	{
		int msgtype = notification.getMsgType();
		switch (msgtype)
		{
		case 101:
			handleGroupCreated(notification);
			break;
		case 102:
			handleGroupInfoChanged(notification);
			break;
		case 103:
			handleGroupInsert(notification);
			break;
		case 104:
			handleGroupOther(notification);
			break;
		case 105:
			handleMemberChange(notification);
			break;
		case 106:
			handleMemberRemoved(notification);
			break;
		case 107:
			handleMemberRemovedByOther(notification);
			break;
		case 108:
			handleGroupDissolved(notification);
			break;
		default:
			break;
		}
	}

	private void dispatchFriend(Notification notification)
	{
		int msgtype = notification.getMsgType();
		switch (msgtype)
		{
		case 501:
			handleFriendRequest(notification);
			break;
		case 502:
			handleFriendAgreed(notification);
			break;
		case 503:
			handleFriendRejected(notification);
			break;
		default:
			break;
		}
	}

	/**
	 * Announces the new group first, then adds the first operating user with role 3, so the member
	 * insert follows the group insert.
	 */
	private void handleGroupCreated(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		if (msgDesc != null)
		{
			GroupInfo groupInfo = new GroupInfo();
			groupInfo.setClassId(msgDesc.getQunId());
			groupInfo.setGroupAvatar(msgDesc.getQunAvatar());
			groupInfo.setGroupName(msgDesc.getQunName());
			groupInfo.setQunType(msgDesc.getQunType());
			RelationManager.getInstance().notifyGroupAdded(groupInfo);
			List<BaseUserInfo> optUsers = notification.getOptUsers();
			if (optUsers != null && !optUsers.isEmpty())
			{
				UserInfo userInfo = UserInfo.getUserInfo(optUsers.get(0));
				userInfo.setRole(3);
				RelationManager.getInstance().notifyMemberAdded(msgDesc.getQunType(), msgDesc.getQunId(), userInfo);
			}
		}
	}

	private void handleGroupDissolved(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		if (msgDesc != null)
		{
			RelationManager.getInstance().notifyGroupDeleted(msgDesc.getQunType(), msgDesc.getQunId());
		}
	}

	private void handleGroupInfoChanged(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		if (msgDesc != null)
		{
			RelationManager.getInstance().updateGroupInfo(msgDesc.getQunType(), msgDesc.getQunId(), msgDesc.getQunName(), msgDesc.getQunAvatar(), null);
		}
	}

	/**
	 * Stores the notification, which also informs type listeners and vibrates.
	 */
	private void handleGroupInsert(Notification notification)
	{
		saveNotification(notification);
	}

	private void handleGroupOther(Notification notification)
	{
		saveNotification(notification);
	}

	/**
	 * Keeps the qun type from msgDesc, whereas notifyJoinedClass forces type 4 and class type 6.
	 */
	private void notifyJoinedGroup(MsgDesc msgDesc)
	{
		Logger.i("ljp", "我新加了一个group");
		GroupInfo groupInfo = new GroupInfo();
		groupInfo.setGroupId(msgDesc.getQunId());
		groupInfo.setGroupAvatar(msgDesc.getQunAvatar());
		groupInfo.setQunType(msgDesc.getQunType());
		groupInfo.setGroupName(msgDesc.getQunName());
		RelationManager.getInstance().notifyGroupAdded(groupInfo);
	}

	private void notifyJoinedClass(MsgDesc msgDesc)
	{
		Logger.i("ljp", "我新加了一个班级");
		GroupInfo groupInfo = new GroupInfo();
		groupInfo.setGroupId(msgDesc.getQunId());
		groupInfo.setGroupAvatar(msgDesc.getQunAvatar());
		groupInfo.setQunType(4);
		groupInfo.setClassType(6);
		groupInfo.setGroupName(msgDesc.getQunName());
		RelationManager.getInstance().notifyGroupAdded(groupInfo);
	}

	/**
	 * Adds every user in the list with role 2 under the group's own qun type.
	 */
	private void notifyMembersJoined(MsgDesc msgDesc, List<BaseUserInfo> optUsers)
	{
		Logger.i("ljp", "有人加入group了");
		for (BaseUserInfo user : optUsers)
		{
			RelationManager.getInstance().notifyMemberAdded(msgDesc.getQunType(), msgDesc.getQunId(), buildUserInfo(user, 2));
		}
	}

	/**
	 * Same as notifyMembersJoined except the qun type is fixed at 4 whatever msgDesc holds.
	 */
	private void notifyMembersJoinedFamily(MsgDesc msgDesc, List<BaseUserInfo> optUsers)
	{
		Logger.i("ljp", "有人加入group了");
		for (BaseUserInfo user : optUsers)
		{
			RelationManager.getInstance().notifyMemberAdded(4, msgDesc.getQunId(), buildUserInfo(user, 2));
		}
	}

	/**
	 * Re-operated users take precedence; operating users are read only when the re-operated list
	 * is present but empty, and a null re-operated list ends the method.
	 */
	private void handleMemberChange(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || reoptUsers == null)
		{
			return;
		}
		if (!reoptUsers.isEmpty())
		{
			// A probe holding only the current id; whether contains matches it depends on
			// BaseUserInfo.equals.
			BaseUserInfo userInfo = new BaseUserInfo();
			userInfo.setUserId(currId);
			if (reoptUsers.contains(userInfo))
			{
				notifyJoinedGroup(msgDesc);
			} else
			{
				notifyMembersJoined(msgDesc, reoptUsers);
			}
		} else
		{
			List<BaseUserInfo> optUsers = notification.getOptUsers();
			if (optUsers == null || optUsers.isEmpty())
			{
				return;
			}
			// In this fallback only the first operating user is compared; with currId 7 and first
			// user 7 the group is added for this user, otherwise all operating users become
			// members.
			if (optUsers.get(0).getUserId() == currId)
			{
				notifyJoinedGroup(msgDesc);
			} else
			{
				notifyMembersJoined(msgDesc, optUsers);
			}
		}
	}

	/**
	 * Only the first operating user counts: if it is the logged-in user the whole group is deleted
	 * locally, otherwise just that member is removed.
	 */
	private void handleMemberRemoved(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null)
		{
			return;
		}
		if (currId == optUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyGroupDeleted(msgDesc.getQunType(), msgDesc.getQunId());
		} else
		{
			RelationManager.getInstance().notifyMemberRemoved(msgDesc.getQunType(), msgDesc.getQunId(), optUsers.get(0).getUserId());
		}
	}

	/**
	 * Mirrors handleMemberRemoved but decides on the first re-operated user.
	 */
	private void handleMemberRemovedByOther(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || reoptUsers == null || reoptUsers.size() == 0 || reoptUsers.get(0) == null)
		{
			return;
		}
		if (currId == reoptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyGroupDeleted(msgDesc.getQunType(), msgDesc.getQunId());
		} else
		{
			RelationManager.getInstance().notifyMemberRemoved(msgDesc.getQunType(), msgDesc.getQunId(), reoptUsers.get(0).getUserId());
		}
	}

	private void handleApplyClass(Notification notification)
	{
		saveNotification(notification);
	}

	private void handleInviteClass(Notification notification)
	{
		saveNotification(notification);
	}

	/**
	 * If the verified user is the logged-in user the class is added as type 4; otherwise that user
	 * becomes a member with the role from msgDesc.
	 */
	private void handleVerifyClass(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || reoptUsers == null || reoptUsers.size() == 0 || reoptUsers.get(0) == null)
		{
			return;
		}
		if (currId == reoptUsers.get(0).getUserId())
		{
			GroupInfo groupInfo = new GroupInfo();
			groupInfo.setGroupId(msgDesc.getQunId());
			groupInfo.setGroupAvatar(msgDesc.getQunAvatar());
			groupInfo.setGroupName(msgDesc.getQunName());
			groupInfo.setQunType(4);
			RelationManager.getInstance().notifyGroupAdded(groupInfo);
		} else
		{
			RelationManager.getInstance().notifyMemberAdded(4, msgDesc.getQunId(), buildUserInfo(reoptUsers.get(0), msgDesc.getRole()));
		}
	}

	/**
	 * Branches on the operating user, unlike handleVerifyClass: when the logged-in user operated,
	 * the re-operated user is added as a member, otherwise the class is added for this user.
	 */
	private void handleInviteVerify(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();

		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || (reoptUsers == null || reoptUsers.size() == 0 || reoptUsers.get(0) == null) || (optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null))
		{
			return;
		}
		if (currId == optUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyMemberAdded(4, msgDesc.getQunId(), buildUserInfo(reoptUsers.get(0), msgDesc.getRole()));
		} else
		{
			GroupInfo groupInfo = new GroupInfo();
			groupInfo.setGroupId(msgDesc.getQunId());
			groupInfo.setGroupAvatar(msgDesc.getQunAvatar());
			groupInfo.setGroupName(msgDesc.getQunName());
			groupInfo.setQunType(4);
			RelationManager.getInstance().notifyGroupAdded(groupInfo);
		}
	}

	/**
	 * Has no logged-in-user check and always removes the first operating user as a member of type
	 * 4.
	 */
	private void handleLeaveClass(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		if (msgDesc == null || optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null)
		{
			return;
		}
		RelationManager.getInstance().notifyMemberRemoved(4, msgDesc.getQunId(), optUsers.get(0).getUserId());
	}

	/**
	 * Being expelled yourself deletes the class locally; anyone else is removed as a member.
	 */
	private void handleExpelClass(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || reoptUsers == null || reoptUsers.size() == 0|| reoptUsers.get(0) == null)
		{
			return;
		}
		if (currId == reoptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyGroupDeleted(4, msgDesc.getQunId());
		} else
			RelationManager.getInstance().notifyMemberRemoved(4, msgDesc.getQunId(), reoptUsers.get(0).getUserId());
	}

	private void handleFriendRequest(Notification notification)
	{
		saveNotification(notification);
	}

	/**
	 * Friends are stored as members of qun type 5 with id 3L; whoever is not the logged-in user is
	 * added, e.g. with currId 7, re-operated 7 and operating 9, user 9 is added.
	 */
	private void handleFriendAgreed(Notification notification)
	{
		List<BaseUserInfo> reOptUsers = notification.getReoptUsers();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (reOptUsers == null || reOptUsers.size() == 0 || reOptUsers.get(0) == null || optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null)
		{
			return;
		}
		if (currId == reOptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyMemberAdded(5, 3L, UserInfo.getUserInfo(optUsers.get(0)));
		} else
			RelationManager.getInstance().notifyMemberAdded(5, 3L, UserInfo.getUserInfo(reOptUsers.get(0)));
	}

	/**
	 * Same choice of the other party as handleFriendAgreed, but removes that user from type 5, id
	 * 3L.
	 */
	private void handleFriendRejected(Notification notification)
	{
		List<BaseUserInfo> reOptUsers = notification.getReoptUsers();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		if (reOptUsers == null || reOptUsers.size() == 0 || reOptUsers.get(0) == null || optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null)
		{
			return;
		}
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (currId == reOptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyMemberRemoved(5, 3L, optUsers.get(0).getUserId());
		} else
			RelationManager.getInstance().notifyMemberRemoved(5, 3L, reOptUsers.get(0).getUserId());
	}

	/**
	 * A bind request is only stored.
	 */
	private void handleBindApply(Notification notification)
	{
		saveNotification(notification);
	}

	/**
	 * When the logged-in user is the re-operated one, the operating user is added under type 9, id
	 * 2L with msgDesc's role; otherwise an async relation lookup runs and its callback gets the
	 * re-operated users.
	 */
	private void handleBindConfirm(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);

		if (msgDesc == null || (reoptUsers == null || reoptUsers.size() == 0 || reoptUsers.get(0) == null) || (optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null))
		{
			return;
		}
		if (currId == reoptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyMemberAdded(9, 2L, buildUserInfo(optUsers.get(0), msgDesc.getRole()));
		} else
		{
			RelationManager.getInstance().asyncQueryFamilyRelation(msgDesc.getRole(), msgDesc.getSex(), new FamilyMembersCallback(this, reoptUsers));
		}
	}

	/**
	 * Removes whichever of the two users is not the logged-in user from type 9, id 2L.
	 */
	private void handleBindReject(Notification notification)
	{
		MsgDesc msgDesc = notification.getMsgDesc();
		List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
		List<BaseUserInfo> optUsers = notification.getOptUsers();
		int currId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
		if (msgDesc == null || (reoptUsers == null || reoptUsers.size() == 0 || reoptUsers.get(0) == null) || (optUsers == null || optUsers.size() == 0 || optUsers.get(0) == null))
		{
			return;
		}
		if (currId == reoptUsers.get(0).getUserId())
		{
			RelationManager.getInstance().notifyMemberRemoved(9, 2L, optUsers.get(0).getUserId());
		} else
			RelationManager.getInstance().notifyMemberRemoved(9, 2L, reoptUsers.get(0).getUserId());
	}

	/**
	 * Converts the base record with UserInfo.getUserInfo, then sets the given role on the result.
	 */
	static UserInfo buildUserInfo(BaseUserInfo baseInfo, int role)
	{
		UserInfo userInfo = UserInfo.getUserInfo(baseInfo);
		userInfo.setUserRole(role);
		return userInfo;
	}

	/**
	 * 插入通知
	 * 
	 * @param notification
	 */
	public void saveNotification(Notification notification)
	{
		// Runs on the caller's thread: the insert comes first, then type listeners receive the
		// message group, then the user is alerted.
		Logger.i("ljp", "插入通知");
		NotificationDB.insertNotification(notification);
		notifyTypeListeners(notification.getMsgGroup());
		VibrationAlert.alertUser();
	}

	/**
	 * objTypes is varargs, so callers may pass none, one or many object types.
	 */
	public void queryCounts(ResultCallback callback, int msgGroup, int msgType, int... objTypes)
	{
		ThreadPoolManager.getInstance().submitHigh(new CountTaskRunnable(this, msgGroup, msgType, objTypes, callback), 10);
	}

	/**
	 * Queries run on the high-priority pool and report through the callback rather than a return
	 * value.
	 */
	public void queryNotifications(int id, String objType, ResultCallback callback)
	{
		ThreadPoolManager.getInstance().submitHigh(new QueryTaskRunnable(this, id, objType, callback), 10);
	}

	/**
	 * The list is handed to the task as is, and the task runs later on the pool.
	 */
	public void saveBatch(List<Notification> notifications, int objType)
	{
		ThreadPoolManager.getInstance().submitHigh(new SaveBatchTaskRunnable(this, notifications, objType), 10);
	}

	/**
	 * Unlike saveNotification, this saves on a pool thread and reports through the callback.
	 */
	public void saveWithCallback(Notification notification, ResultCallback callback)
	{
		ThreadPoolManager.getInstance().submitHigh(new SaveTaskRunnable(this, notification, callback), 10);

	}

	/**
	 * The only submission here that uses submitLow; NotificationDispatcher.this is simply this
	 * dispatcher.
	 */
	public void scheduleCount(ResultCallback callback, int... objType)
	{
		ThreadPoolManager.getInstance().submitLow(new UnreadCountQueryTask(NotificationDispatcher.this, objType, callback), 10);
	}

	/**
	 * Same shape as scheduleCount but on the high-priority pool with a different task.
	 */
	public void queryCountAsync(ResultCallback callback, int... objType)
	{
		ThreadPoolManager.getInstance().submitHigh(new UnhandledNotifyCountRunnable(this, objType, callback), 10);
	}

	/**
	 * Submits a count-reset task for objType; no notification is dispatched here.
	 */
	public void dispatchByType(int objType)
	{
		ThreadPoolManager.getInstance().submitHigh(new NotificationCountResetTask(this, objType), 10);
	}

	/**
	 * The task submitted is DeleteNotificationTask, built with the key and the callback.
	 */
	public void queryByKeyAsync(String key, ResultCallback callback)
	{
		ThreadPoolManager.getInstance().submitHigh(new DeleteNotificationTask(this, key, callback), 10);
	}

	/**
	 * Builds a title only when the current one is null or empty; it handles types 501, 103 and
	 * 901, and every other type is given an empty title.
	 */
	final void buildMsgTitle(Notification notification)
	{
		if (notification.getMsgTitle() == null || notification.getMsgTitle().length() == 0)
		{
			int msgType = notification.getMsgType();
			StringBuilder sb = new StringBuilder();
			MsgDesc msgDesc = notification.getMsgDesc();
			List<BaseUserInfo> optUsers = notification.getOptUsers();
			List<BaseUserInfo> reoptUsers = notification.getReoptUsers();
			switch (msgType)
			{
			case 501:
				// With a first operating user named A with id 7, the title becomes "A(7)
				// 请求添加您为好友".
				if (optUsers != null && !optUsers.isEmpty())
				{
					sb.append(optUsers.get(0).getUserName());
					sb.append("(" + optUsers.get(0).getUserId() + ")");
					sb.append(" 请求添加您为好友");
				}
				break;
			case 103:
				if (optUsers != null && !optUsers.isEmpty())
				{
					sb.append(optUsers.get(0).getUserName());
					sb.append("(" + optUsers.get(0).getUserId() + ")");
					sb.append(" 申请加入");
					if (msgDesc != null)
					{
						// Qun type 1 appends "群 " and any other type appends "讨论组 ", then the name
						// and id in parentheses.
						sb.append(msgDesc.getQunType() == 1 ? "群 " : "讨论组 ");
						sb.append(msgDesc.getQunName());
						sb.append("(" + msgDesc.getQunId() + ")");
					}
				}
				break;
			case 901:
				if (optUsers != null && !optUsers.isEmpty())
				{
					sb.append(optUsers.get(0).getUserName());
					sb.append(" 申请绑定您为");
					if (msgDesc != null)
					{
						// Appends the numeric role as-is, with no mapping to a label.
						sb.append(msgDesc.getRole());
					}
				}
				break;
			default:
				break;
			}
			// Always set; when no case added text the title becomes empty, so a later call builds
			// it again.
			notification.setMsgTitle(sb.toString());
		}
	}
}
