/*
 * Gates sends, queries, uploads, downloads and connects on a login state. In state 3 a call goes
 * straight to its service; in state 1 it is wrapped in a command and queued; otherwise the command
 * is handed to startLogin as its LoginListener. A command's onLoginSuccess passes the token back
 * through acceptToken, which stores it in the connection, the sender and the upload and download
 * managers, moves to state 3 and replays the queue. Each replayed command re-enters its public
 * method and now takes the direct path. A failed login calls resetState, which returns to state 0
 * with an empty queue.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.StatusQueryListener;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.callback.MessageListener;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.callback.StatusChangeListener;
import com.caldario.msgcloud.callback.ResultListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.client.ImClient;
import com.caldario.msgcloud.service.SendMsgServiceRegistry;
import com.caldario.msgcloud.login.LoginRequest;
import com.caldario.msgcloud.login.ServerInfoFetcher;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.msgcloud.upload.DownloadManager;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.msgcloud.sendmsg.TcpSendMsgService;
import com.caldario.msgcloud.upload.FileUploadManager;
import com.caldario.msgcloud.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class MsgCloudController {

	/**
	 * Created by the first startLogin and then reused; later logins only swap its listener.
	 */
	private LoginRequest loginHelper;
	ImClient connection;
	private TcpSendMsgService sender;
	private FileUploadManager uploadManager;
	private DownloadManager downloadManager;
	
	// 0: 未登录, 1: 登录中, 3: 已登录
	private int state;
	/**
	 * When true, onLoginSuccess calls onReady before replaying the queue.
	 */
	private boolean deferred;
	/**
	 * Commands waiting on the login in progress. They are read and changed only under this
	 * object's lock.
	 */
	private List<CompletionListener> pendingTasks;
	
	private MCToken token;
	private MCTokenApplyInfo applyInfo;
	/**
	 * Counts the logins begun through retryLogin since the last success; onLoginSuccess sets it
	 * back to 0.
	 */
	private int retryCount;
	private final int maxRetries = 3;
	
	
	public MsgCloudController(MCTokenApplyInfo applyInfo, boolean deferred) {
		this.applyInfo = applyInfo;
		connection = new ImClient(this);
		sender = new TcpSendMsgService(this);
		uploadManager = new FileUploadManager(this);
		downloadManager = new DownloadManager(this);
		// The list is built under the same lock that queue, resetState and onLoginSuccess take.
		synchronized (this) {
			pendingTasks = new ArrayList<CompletionListener>();	
		}
	}
	
	
	public void startTimeoutChecks() {
		SendMsgServiceRegistry.getInstance().startTimeoutChecks();
	}
	
	
	/**
	 * Entry point for commands holding a fresh token. It runs the full success path, including the
	 * replay of queued commands.
	 */
	public void acceptToken(MCToken mcToken) {
		onLoginSuccess(mcToken);
	}
	
	
	/**
	 * Uses the same three-way state dispatch as the other gated methods. Any state other than 1 or
	 * 3 starts a login that carries this request.
	 */
	public void sendRequest(OutgoingMessage msg, MessageSendListener listener) {
		if (state == 3) {
			sender.sendMessage(msg, listener);
		} else if (state == 1) {
			queue(new SendRequestCommand(this, msg, listener));
		} else {
			startLogin(new SendRequestCommand(this, msg, listener), null);
		}
	}
	
	
	public void sendCommand(int queryType, int marker, int limit,
			MessageQueryListener listener, int variant) {
		if (state == 3) {
			sender.sendRequest(queryType, marker, limit, listener, variant);
		} else if (state == 1){
			queue(new SendQueryCommand(this, queryType, marker, limit, listener, variant));
		} else {
			startLogin(new SendQueryCommand(this, queryType, marker, limit, listener, variant), null);
		}
	}
	
	
	public void setEventHandler(ConnectionListener handler) {
		connection.setConnectionListener(handler);
	}
	
	
	public void setStatusHandler(MessageListener handler) {
		connection.setMessageListener(handler);
	}
	
	
	public void connect() {
		if (state == 3) {
			connection.connect();
		} else if (state == 1) {
			queue(new ConnectOnLoginCommand(this));
		} else {
			startLogin(new ConnectOnLoginCommand(this), null);
		}
	}
	
	
	public void fetchServerInfo(ResultListener listener) {
		// Acts only when logged in. In any other state the listener is never called and no login
		// is started.
		if (state == 3) {
			ServerInfoFetcher request = new ServerInfoFetcher(token, listener);
			request.start();
		}
	}
	
	
	public void disconnect() {
		connection.disconnect();
	}	
	
	
	public void queryOnlineStatus(int[] userIds, int appId, StatusQueryListener listener) {
		connection.queryOnlineStatus(userIds, appId, listener);
	}
	
	
	public void changeOnlineStatus(int status, StatusChangeListener listener, long timestamp) {
		connection.changeOnlineStatus(status, listener, timestamp);
	}
	
	
	/**
	 * Not gated by state; the sender takes kind before ids.
	 */
	public void sendBatch(List<String> ids, int kind, ResultListener listener, int variant) {
		sender.sendBatch(kind, ids, listener, variant);
	}
	
	
	/** 延迟模式下登录成功后的回调，暂无处理 */
	private void onReady() {
	}
	
	
	/**
	 * Allows maxRetries logins between successes. Starting from retryCount 0, three calls each
	 * start a login (count 1, 2, 3), and a fourth reports error code 1 to the listener without
	 * logging in.
	 */
	public void retryLogin(LoginListener listener, Object args) {
		if (retryCount < maxRetries) {
			retryCount ++;
			// startLogin acts only from state 0, so the state is forced back first.
			state = 0;
			startLogin(listener, args);
		} else {
			listener.onLoginFailed(1, applyInfo, args);
		}
	}
	
	
	
	public void submitTask(UploadTask task) {
		if (state == 3) {
			uploadManager.submitTask(task);
		} else if (state == 1) {
			queue(new SubmitTaskCommand(this, task));
		} else {
			startLogin(new SubmitTaskCommand(this, task), null);
		}
	}
	
	
	public void cancelUploads() {
		uploadManager.cancelAll();
	}
	
	
	public void cancelDownload(DownloadTask task) {
		downloadManager.cancel(task);
	}
	
	
	public void submitDownload(DownloadTask task) {
		if (state == 3) {
			downloadManager.submit(task);
		} else if (state == 1) {
			queue(new SubmitAfterLoginCommand(this, task));
		} else {
			startLogin(new SubmitAfterLoginCommand(this, task), null);
		}
	}
	
	
	/**
	 * Stops the services but leaves state and token unchanged.
	 */
	public void reset() {
		SendMsgServiceRegistry.getInstance().reset();
		uploadManager.cancelAll();
		connection.disconnect();
		sender.disconnect();
	}
	
	
	final void resetState() {
		// Called by the commands' onLoginFailed, so the next gated call starts a new login.
		state = 0;
		synchronized (this) {
			pendingTasks.clear();
		}
	}
	
	
	/**
	 * Queues a command for the login in progress. A login that succeeded meanwhile has replayed the
	 * queue already, so the command then runs at once.
	 */
	private synchronized void queue(CompletionListener command) {
		if (state == 3) {
			command.onComplete();
		} else {
			pendingTasks.add(command);
		}
	}
	
	
	private void onLoginSuccess(MCToken token) {
		System.out.println("MsgCloudCommand Login Success");
		// State is set before the lock is taken, and queue checks it under the lock. A command
		// arriving now therefore either joins the list before the replay or runs at once.
		state = 3;
		retryCount = 0;
		this.token = token;
		sender.setToken(this.token);
		connection.setToken(this.token);
		uploadManager.setToken(this.token);
		downloadManager.setToken(this.token);
		if (deferred) {
			onReady();
		}
		synchronized (this) {
			try {
				// Tasks run in the order they were queued. Because the catch wraps the whole loop,
				// an exception from one task stops the replay and skips the clear.
				for (CompletionListener l: pendingTasks) {
					l.onComplete();
				}
				pendingTasks.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void startLogin(LoginListener listener, Object args) {
		// A call in any state other than 0 is ignored along with its listener, so callers during a
		// login must go through queue instead.
		if (state == 0) { 
			System.out.println("MsgCloudCommand start Login");
			state = 1;
			if (loginHelper == null) {
				loginHelper = new LoginRequest(applyInfo, listener);
			}
			loginHelper.setListener(listener);
			loginHelper.login(args); 
		}
	}
	
	
}
