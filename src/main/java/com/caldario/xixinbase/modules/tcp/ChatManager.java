/*
 * Keeps one MsgCloudController client together with the chat layer's connection status, connection
 * listeners and per-type message handlers. The constructor installs the address provider and a
 * main-thread Handler. When a saved token exists, it also builds the client from that token's
 * apply info; setApplyInfo later resets and replaces the client. Live messages from
 * MessageCallback and history batches from HistoryLoadCallback both pass through dispatchMessage,
 * which offers them to the registered handlers and then acknowledges them through markRead.
 * Connection events reach ChatStateListener, which updates status and reloads history through
 * resetConnections. Some calls skip a null client, while the send, query, transfer and markRead
 * paths expect one to exist.
 */
package com.caldario.xixinbase.modules.tcp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.StatusQueryListener;
import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.msgcloud.callback.MessageListener;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.callback.StatusChangeListener;
import com.caldario.msgcloud.callback.ResultListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.msgcloud.upload.UploadTask;
import com.caldario.xixinbase.b.LoginHelper;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatManager {

	static ChatManager instance;

	/**
	 * Creates the manager on first use. stopService clears instance, so the next call builds a
	 * fresh manager, and its client comes from the saved token again.
	 */
	public static ChatManager getInstance() {
		ChatManager local = instance;
		if (local == null)
			instance = local = new ChatManager();
		return local;
	}

	private final int mode = 1;

	/**
	 * Set only in the constructor, and passed as-is to changeOnlineStatus by sendRequest.
	 */
	private long lastSync;

	/**
	 * Guarded by its own monitor in registerHandler, unregisterHandler and dispatchMessage.
	 */
	private List<HandlerEntry> handlers;
	public ConnectionListener listener;
	public MessageListener messageCallback;
	/**
	 * Holds 0 until the first connection event, then one of the STATE_ constants. It is written by
	 * ChatStateListener, ChatService, ReconnectTask and stopService.
	 */
	int status = 0;
	public static final int STATE_CONNECTED = 1;
	public static final int STATE_DISCONNETCED = 2;
	public static final int STATE_TRYING = 3;
	public static final int STATE_BAD_NETWORK = -1;// 网络错误

	public Handler handler;

	/**
	 * Notified on the main thread by the notifier runnables, and directly by ChatService and
	 * ReconnectTask.
	 */
	List<ConnectionListener> listeners;

	private ChatManager() {
		listener = new ChatStateListener(this);
		messageCallback = new MessageCallback(this);
		lastSync = System.currentTimeMillis();
		handlers = new ArrayList<HandlerEntry>();
		listeners = new ArrayList<ConnectionListener>();
		ServerAddressHolder.setProvider(new ServerAddressProvider());
		// Both branches bind to the main looper. Off the main thread, the no-argument Handler
		// would use that thread's looper instead, so the main looper is named explicitly.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler = new Handler(Looper.getMainLooper());
		} else {
			handler = new Handler();
		}
		// Restores the client from the saved token. Without a token, client stays null until
		// setApplyInfo is called.
		if (applyInfo == null) {
			MCToken token = LoginHelper.loadSavedToken();
			if (token != null) {
				setApplyInfo(token.getApplyInfo());
			}
		}
	}

	private Context context;

	/**
	 * Keeps only the first context; later calls are ignored.
	 */
	public void setContext(Context context) {
		if (this.context == null) {
			this.context = context;
		}
	}

	/**
	 * Requests history for tag 2 and then tag 0. Each tag is carried through as the from value of
	 * the later markRead.
	 */
	public void resetConnections() {
		loadHistory(2);
		loadHistory(0);
	}

	public MCTokenApplyInfo applyInfo;

	public void setApplyInfo(MCTokenApplyInfo applyInfo) {
		// Any previous client is reset before it is replaced, so only the newest controller stays
		// in use.
		this.applyInfo = applyInfo;
		if (client != null) {
			client.reset();
		}
		client = new MsgCloudController(applyInfo, false);
	}

	public MCTokenApplyInfo getApplyInfo() {
		return applyInfo;
	}

	public void addCallback(ResultListener callback) {
		if (client != null)
			client.fetchServerInfo(callback);
	}

	/**
	 * Starts the send timeout checks, attaches the connection and message handlers and connects;
	 * the client logs in first when it holds no token yet.
	 */
	public void connect() {
		if (client != null) {
			client.startTimeoutChecks();
			client.setEventHandler(listener);
			client.setStatusHandler(messageCallback);
			client.connect();
		}
	}

	public void release() {
		if (client != null) {
			client.startTimeoutChecks();
		}
	}

	public long getTimeDifference() {
		// Reads 0 when the preference has never been written.
		return PreferenceUtil.getLongPref("TIME_DIFFERENCE", 0L);
	}

	public void setTimeDifference(long timeDifference) {
		PreferenceUtil.putLongPref("TIME_DIFFERENCE", timeDifference);
	}

	public void updateToken(MCToken token) {
		client.acceptToken(token);
	}

	private MsgCloudController client;

	/**
	 * 启动长连接服务
	 */
	public synchronized void startChatService() {
		// Flag 2 makes ChatService.onStart take its reconnect path rather than a plain connect.
		// setContext must have been called first.
		Intent intent = new Intent(context, ChatService.class);
		intent.putExtra("INTENT_FLAG_TYPE", 2);
		context.startService(intent);
	}

	public void sendRequest(int packetType, StatusChangeListener callback) {
		if (client != null) {
			client.changeOnlineStatus(packetType, callback, lastSync);
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<ConnectionListener> getListeners() {
		return listeners;
	}

	public MsgCloudController getClient() {
		return client;
	}

	public void addListener(ConnectionListener l) {
		listeners.add(l);
	}

	public void removeListener(ConnectionListener l) {
		listeners.remove(l);
	}

	public void disconnect() {
		if (client != null)
			client.disconnect();
	}

	public void stopService(Context ctx) {
		// Setting DISCONNETCED first makes ChatStateListener callbacks and loadHistory ignore
		// anything still in flight. The singleton is dropped only when ctx is non-null.
		status = STATE_DISCONNETCED;
		if (client != null)
			client.reset();
		if (ctx != null) {
			ctx.stopService(new Intent(ctx, ChatService.class));
			instance = null;
		}
	}

	/**
	 * 批量改变数据条目的状态
	 */
	public void queryOnlineStatus(int[] userIds, StatusQueryListener callback,
			int groupType) {
		client.queryOnlineStatus(userIds, groupType, callback);
	}

	/**
	 * 发送消息给特定收件人
	 */
	public void sendMessageToReceivers(byte[] content, Iterable<Integer> users,
			int storedmessagetype, MessageSendListener callback, String pushinfo) {
		// buildMessage fills the shared header fields. The content bytes are then copied into a
		// ByteString, and the acceptors and type are added.
		OutgoingMessage msg = buildMessage(pushinfo);
		msg.setMessageContent(ByteString.copyFrom(content));
		msg.addAllAcceptors(users);
		msg.setMessageType(storedmessagetype);
		sendPacket(msg, callback);
	}

	/**
	 * 发送消息给群组
	 */
	public void sendGroupMessage(byte[] content, int groupId, int groupType,
			int storedmessagetype, MessageSendListener callback, String pushinfo) {
		System.out.println("sendMsgToGroup contentLength=" + content.length);
		OutgoingMessage msg = buildMessage(pushinfo);
		msg.setMessageContent(ByteString.copyFrom(content));
		msg.setGroupid(groupId);
		msg.setGrouptype(groupType);
		msg.setMessageType(storedmessagetype);
		sendPacket(msg, callback);
	}

	public void sendPacket(OutgoingMessage packet, MessageSendListener callback) {
		client.sendRequest(packet, callback);
	}

	/**
	 * 加载历史消息
	 */
	public void sendCommand(int direction, int count, int level,
			MessageQueryListener callback, int tag) {
		client.sendCommand(direction, count, level, callback, tag);
	}

	public void registerHandler(HandlerEntry handler) {
		synchronized (handlers) {
			if (!handlers.contains(handler))
				handlers.add(handler);
			else
				System.out.println("已经注册过此handler");
		}
	}

	public void unregisterHandler(HandlerEntry handler) {
		synchronized (handlers) {
			handlers.remove(handler);
		}
	}

	public void submitUpload(UploadTask task) {
		client.submitTask(task);
	}

	public void submitDownload(DownloadTask task) {
		client.submitDownload(task);
	}

	public void cancelDownload(DownloadTask task) {
		client.cancelDownload(task);
	}

	public void cancelUploads() {
		client.cancelUploads();
	}

	/**
	 * Needs applyInfo to be set, since the app id and sender id come from it. A null pushinfo
	 * leaves the push string unset.
	 */
	private OutgoingMessage buildMessage(String pushinfo) {
		OutgoingMessage builder = SendMessageRequest.newBuilder();
		builder.setSendertermtype(1);
		builder.setNeedpushmessage(1);
		builder.setMessageversion(1);
		if (pushinfo != null)
			builder.setApnsString(pushinfo);
		builder.setToappid(applyInfo.getAppId());
		builder.setInvalidtime(10000);
		builder.setSenderuserid(applyInfo.getUserId());
		builder.setFromappid(2001);
		// Required field 11: the sender's own clients get no copy, since the sent row is already
		// stored here.
		builder.setNeedsend2myself(0);
		return builder;
	}

	/**
	 * Every handler whose type equals the message type is asked, and each one that returns true
	 * triggers its own markRead, so two accepting handlers mark the message twice. A message that
	 * matches no handler is marked read anyway. For example, if the only handler for type 5
	 * returns false, hasProcessed becomes true and no markRead is sent. from is 0 when the target
	 * id is 0, otherwise 2.
	 */
	synchronized void dispatchMessage(MessageNotify msg, boolean history)
			throws InvalidProtocolBufferException {
		synchronized (handlers) {
			List<String> msgIds = new ArrayList<String>();
			msgIds.add(msg.getMsgId());
			int from = msg.getTargetId() == 0 ? 0 : 2;
			boolean hasProcessed = false;
			for (HandlerEntry entry : handlers) {
				if (msg.getMsgType() == entry.type) {
					if (entry.listener.shouldHandle(entry.type, msg, history)) {
						markRead(msgIds, false, from);
					}
					hasProcessed = true;
				}
			}
			if (hasProcessed == false) {
				markRead(msgIds, false, from);
			}
		}
	}

	void markRead(List<String> msgIds, boolean needRefresh, int from) {
		// Sends the ids in one batch with operation 2. MessageReadCallback may then load the next
		// history page for the same tag.
		getClient().sendBatch(msgIds, 2, new MessageReadCallback(this,
				msgIds, needRefresh, from), from);
	}

	void loadHistory(int otin) {
		// Asks for up to 50 messages with direction 0 and level 0, tagged with otin. Nothing is
		// requested once the status is DISCONNETCED.
		if (status != STATE_DISCONNETCED)
			getInstance().sendCommand(0, 50, 0, new HistoryLoadCallback(this,
					otin), otin);
	}

}
