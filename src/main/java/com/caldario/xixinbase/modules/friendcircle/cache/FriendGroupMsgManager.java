package com.caldario.xixinbase.modules.friendcircle.cache;

import android.content.Context;
import android.text.TextUtils;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.callback.FriendCircleApi;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.HandlerEntry;
import com.caldario.xixinbase.ui.BaseActivity;
import com.caldario.xixinbase.ui.BaseActivityGroup;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the newest friend-circle messages in memory, stores them through FriendMsgDao, and
 * notifies observers and callbacks.
 */
public class FriendGroupMsgManager {

	/** Lock of the cache files that CacheSaveTask writes and LoadCacheTask reads. */
	static final String TAG_EMPTY = "";

	final String logTag = FriendGroupMsgManager.class.getSimpleName();

	private final int timeoutMs = 10000;

	private final int maxMsgCount = 100;

	private long lastQueryTime = 0;

	long lastMsgId = 0;
	
	long pendingCount = 0;
	
	long classCircleTime = 0;

	private volatile static FriendGroupMsgManager instance;

	private List<OnFriendMsgPositionListener> observers;

	private List<OnFriendMsgListener> msgListeners;

	private List<ResultCallback> callbacks;

	private LinkedList<FriendGroupMsg> msgList; // 存放最多100条消息;

	private final Hashtable<String, FriendGroupMsg> msgCache; // 最多100条子消息里对应的父消息;

	private long lastSyncTime;

	private long lastSenderId = 0;

	int newMsgCount = 0;

	private FriendGroupMsgManager() {
		userInfoCache = Collections.synchronizedMap(new HashMap<Long, BaseUserInfo>());
		msgList = new LinkedList<FriendGroupMsg>();
		msgCache = new Hashtable<String, FriendGroupMsg>();
	}

	public static FriendGroupMsgManager getInstance() {
		if (instance == null) {
			synchronized (FriendGroupMsgManager.class) {
				if (instance == null) {
					instance = new FriendGroupMsgManager();
				}
			}
		}
		return instance;
	}

	private final Map<Long, BaseUserInfo> userInfoCache;

	public Map<Long, BaseUserInfo> getUserInfoCache() {
		return userInfoCache;
	}

	public void syncMsgUsers(BaseActivity c, Map<Long, BaseUserInfo> cacheUserinfos, List<FriendGroupMsg> msgList) {
		UserInfo userInfo = c.getUserInfo();
		if (userInfo == null) {
			Logger.d("seri", "userInfo == null");
			return;
		}
		int userId = userInfo.getUserId();

		c.executeOtherThread(new CacheSaveTask(this, cacheUserinfos, userId, msgList), 10);
	}

	public void loadCache(BaseActivity c, ResultCallback callback) {
		UserInfo userInfo = c.getUserInfo();
		if (userInfo == null) {
			Logger.d("seri", "userInfo == null");
			// onError(4) is reported when the activity has no user info.
			callback.onError(4);
			return;
		}
		int userId = userInfo.getUserId();
		c.executeOtherThread(new LoadCacheTask(this, userId, callback), 10);
	}

	public void loadMaxSeq(BaseActivityGroup c, ResultCallback callback) {
		UserInfo userInfo = c.getUserInfo();
		if (userInfo == null) {
			Logger.d("seri", "userInfo == null");
			callback.onError(4);
			return;
		}
		int userId = userInfo.getUserId();
		c.executeOtherThread(new LoadMaxSeqTask(this, userId, callback), 10);
	}

	private void scheduleDbUpdate() {
		ThreadPoolManager.getInstance().submitLow(new RefreshTask(this), 10);
	}

	public void init(Context c) {
		scheduleDbUpdate();
		ChatManager.getInstance().registerHandler(new HandlerEntry(1003, new MessageListener(this)));
	}

	void handleNewMsgJson(String json) {
		List<FriendGroupMsg> msgList = null;
		if (TextUtils.isEmpty(json)) {
			Logger.log(logTag, "fc new msg is null");
			return;
		} else {
			try {
				msgList = parseMsgList(json);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			if (msgList == null) {
				return;
			}
		}

		boolean stored = false;
		FriendGroupMsg childMsg = null, mainMsg = null;
		// Only a pair is handled. If the first message has type 1, it is the main message and the
		// second must not be type 1. Otherwise the first is the child and the second the main. Any
		// other list size stores nothing.
		if (msgList.size() == 2) {
			FriendGroupMsg first = msgList.get(0);
			FriendGroupMsg second = msgList.get(1);
			if (first.getType() == 1) {
				childMsg = msgList.get(1);
				if (childMsg.getType() == 1) {
					Logger.log(logTag, "fc new msg all is main msg!a least msg is child msg !");
					return;
				}
				mainMsg = first;
			} else {
				childMsg = first;
				mainMsg = second;
			}
			stored = storeNewMsg(childMsg, mainMsg);
		}
		// lastSenderId and the observers change only after the child message was stored.
		if (stored && json != null) {
			lastSenderId = childMsg.getUserID();
			notifyNewMsg(childMsg);
		}
	}

	private List<FriendGroupMsg> parseMsgList(String json) {
		List<FriendGroupMsg> msgList = null;
		if (json != null) {
			Type t = new FriendGroupListType(this).getType();
			msgList = (List<FriendGroupMsg>) new Gson().fromJson(json, t);
		}
		return msgList;
	}

	private boolean storeNewMsg(FriendGroupMsg msg, FriendGroupMsg mainMsg) {
		boolean result;
		if (msg != null && msgList != null) {
			// Type 3 messages go to the front of msgList, newest first. One already present
			// returns true without a second database insert.
			if (msg.getType() == 3) {
				msg.setEqualType(2);
				if (msgList.indexOf(msg) == -1)
					msgList.add(0, msg);
				else {
					result = true;
					return result;
				}
			}
			long rowId = FriendMsgDao.getInstance().insertChildMsg(msg);
			Logger.d(logTag, "store new msg msgID =" + msg.getMessageID() + " rowId =" + rowId);
			// -1 is SQLiteDatabase.insert's failure result; the new-message count then stays
			// unchanged.
			if (rowId == -1) {
				if (msg.getType() == 3)
					msgList.remove(msg);
				result = false;
				return result;
			}
			// Drops the oldest entry, which sits last because new ones are added at index 0.
			if (msgList.size() >= 100) {
				/** 当最大只是100条消息时 */
				msgList.removeLast();
			}

			if (mainMsg != null) {
				if (msgCache != null) {
					// insertMainMsg skips ids already in the table, so a repeated main message
					// only refreshes this cache entry.
					msgCache.put(mainMsg.getMessageID(), mainMsg);
					FriendMsgDao.getInstance().insertMainMsg(mainMsg);
				}
			}
			synchronized (this) {
				// Same monitor as getNewMsgCount and resetNewMsgCount.
				newMsgCount++;
			}
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public Map<String, FriendGroupMsg> getMsgCache() {
		return msgCache;
	}

	public void addObserver(OnFriendMsgPositionListener o) {
		if (observers == null) {
			observers = Collections.synchronizedList(new ArrayList<OnFriendMsgPositionListener>());
		}
		if (o != null && observers.indexOf(o) == -1) {
			observers.add(o);
		}
	}

	public void removeObserver(OnFriendMsgPositionListener o) {
		if (observers != null) {
			if (o != null && observers.indexOf(o) != -1) {
				observers.remove(o);
			}
		}
	}

	public void addCallback(ResultCallback o) {
		if (callbacks == null) {
			callbacks = Collections.synchronizedList(new ArrayList<ResultCallback>());
		}
		// There is no null check here; notifyCallbacks skips null entries.
		if (callbacks.indexOf(o) == -1) {
			callbacks.add(o);
		}
	}

	public void removeCallback(ResultCallback o) {
		if (o != null && callbacks != null && callbacks.indexOf(o) != -1) {
			callbacks.remove(o);
		}
	}

	public synchronized long getLastSyncTime() {
		return lastSyncTime;
	}

	public synchronized void setLastSyncTime(long lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}

	public synchronized void setLastMsgId(long lastMsgId) {
		this.lastMsgId = lastMsgId;
	}

	public synchronized void resetLastSyncTime() {
		lastSyncTime = 0;
	}

	public synchronized long getLastSenderId() {
		return lastSenderId;
	}

	public synchronized void resetLastSenderId() {
		lastSenderId = 0;
	}

	public synchronized int getNewMsgCount() {
		return newMsgCount;
	}

	public synchronized void resetNewMsgCount() {
		this.newMsgCount = 0;
	}

	public void cacheUserInfo(long userId, BaseUserInfo mainSenderInfo) {
		// Zero ids are ignored. Each id is resolved only once, and whatever value is stored first
		// stays.
		if (userId == 0) {
			return;
		}
		if (!userInfoCache.containsKey(userId)) {
			BaseUserInfo userInfo = null;
			int senderId = 0;
			if (mainSenderInfo != null) {
				senderId = mainSenderInfo.getUserId();
			}
			// The supplied sender info is reused only when its nonzero id matches. Otherwise
			// RelationManager supplies it.
			if (userId != senderId || senderId == 0) {
				userInfo = RelationManager.getInstance().getUserInfo((int) userId);
			} else {
				userInfo = mainSenderInfo;
			}
			userInfoCache.put(userId, userInfo);
		}
	}

	public void queryNewUpdates(BaseActivityGroup c) {
		System.out.println("-----------startQueryNewUpdate--------------------");
		long queryTime = System.currentTimeMillis();
		// Allows at most one query per timeoutMs (10 000 ms). lastQueryTime is set before
		// querying, so a failed query also waits out the interval.
		if (queryTime - lastQueryTime >= timeoutMs) {
			lastQueryTime = queryTime;
			long userId = 0;
			try {
				// Stays 0 if no user info is available.
				userId = c.getUserInfo().getUserId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Without a known message id, the max sequence is loaded first. Otherwise checking
			// starts from lastMsgId.
			if (lastMsgId <= 0) {
				loadMaxSeq(c, new MaxSeqCallback(this, userId));
			} else {
				FriendCircleMsgSender.getInstance().checkNewMessages(lastMsgId, userId);
			}
			scheduleQuery(c);
		}
	}

	public void scheduleQuery(BaseActivityGroup c) {
		c.executeOtherThread(new LoadClassTimeTask(this, c), 10);
	}

	void queryPendingMsgs(long time, BaseActivityGroup c) {
		FriendCircleApi.getShuoShuoList(time, new ShuoShuoCallback(this, c));
	}
	
	public void saveClassCircleTime(BaseActivity c, long time) {
		classCircleTime = time;
		c.executeOtherThread(new SaveClassTimeTask(this, time), 10);
	}

	public long getPendingCount() {
		return pendingCount;
	}

	public synchronized void resetPendingCount() {
		this.pendingCount = 0;
	}
	
	public void addMsgListener(OnFriendMsgListener o) {
		if (msgListeners == null) {
			msgListeners = new ArrayList<OnFriendMsgListener>();
		}
		if (o != null && msgListeners.indexOf(o) == -1) {
			msgListeners.add(o);
		}
	}

	public void removeMsgListener(OnFriendMsgListener o) {
		if (msgListeners != null) {
			if (o != null && msgListeners.indexOf(o) != -1) {
				msgListeners.remove(o);
			}
		}
	}

	public void notifyMsgListeners(FriendGroupMsg msg, int action) {
		if (msgListeners == null) {
			return;
		}
		for (OnFriendMsgListener listener : msgListeners) {
			listener.onFriendMsgAction(msg, action);
		}
	}

	public void notifyCallbacks(Object result) {
		if (callbacks == null || result == null) {
			return;
		}
		for (ResultCallback callback : callbacks) {
			if (callback != null) {
				callback.onSuccess(result);
			}
		}
	}

	public void release() {
		// Dropping the instance makes the next getInstance build a new manager.
		instance = null;
		if (callbacks != null) {
			callbacks.clear();
			callbacks = null;
		}
		if (observers != null) {
			observers.clear();
		}
		observers = null;
		if (userInfoCache != null) {
			userInfoCache.clear();
		}
	}

	void notifyNewMsg(FriendGroupMsg msg) {
		if (observers != null) {
			Iterator<OnFriendMsgPositionListener> it = new ArrayList<OnFriendMsgPositionListener>(observers).iterator();
			// lastSenderId is set and the observers are called under the manager monitor, so each
			// observer receives the same newMsgCount.
			synchronized (this) {
				lastSenderId = msg.getUserID();
				while (it.hasNext()) {
					OnFriendMsgPositionListener listener = it.next();
					listener.onFriendMsgPositionAction(newMsgCount, msg);
				}
			}
		}
	}
}
