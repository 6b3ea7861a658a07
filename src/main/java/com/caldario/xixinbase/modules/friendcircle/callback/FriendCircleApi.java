/*
 * Sends friend-circle requests to the server as static, fire-and-forget calls. Each request method
 * fills a string map with an action URL from FriendCircleUrls plus the FriendCircleUrls class
 * name, adds its own parameters, and wraps the caller's ResultCallback in a callback adapter. It
 * then builds an AsyncHttpRequest with net type 3 and a result type (a bean class or a Gson
 * TypeToken) and calls prepare and then execute. The methods that read feeds pass mode 1, and
 * those that send or delete pass mode 2. uploadFiles works differently: it submits one UploadTask
 * per existing file through ChatManager and uses a shared TaskCounter so that at most one success
 * or failure notice is posted on the activity's UI thread.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.upload.UploadTask;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.QueryNewMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.util.TaskCounter;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FriendCircleApi extends RemoteApi {
	
	
	public static String NO_DELETE_DIR = "/noneeddelfiles/";//不需要删除的路径
	
	// 图片服务器地址
	public static String IMAGE_HOST = "img1.example/";
	
	/** 轮询新消息 */
	public static void queryNewMsg(long maxSeq, ResultCallback callback) {
		// Every value in the map is a string, so numbers are turned into decimal text with + "".
		Map<String, String> params = new HashMap<String, String>();
		// REQUEST_MODULES carries the name of FriendCircleUrls, whose getUrl accepts the
		// action strings used in this class.
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("action", FriendCircleUrls.QUERY_NEW_MSG_URL);
		params.put("maxSeq", maxSeq + "");
		// The adapter turns the request's result into calls on the caller's callback; mode 1 is
		// the same as in the other read methods.
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new QueryNewMsgCallback(callback), 1);
		request.setNetType(3);
		// The response body is parsed into a QueryNewMsg bean.
		request.setResultType(QueryNewMsg.class);
		request.prepare();
		request.execute();
	}
	
	/** 获取全量或增量新消息 
	 * @param startSeq	新消息起始序号
	 * @param length	本次同步消息数量
	 * @param callback   ResultCallback
	 * 
	 * */
	public static void getNewMsg(long startSeq, int length,  ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.GET_NEW_MSG_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		// The server parameter is named maxSeq even though this method's argument is startSeq.
		params.put("maxSeq", startSeq + "");
		params.put("length", length + "");
		
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new NewMsgCallback(callback), 1);
		request.setNetType(3);
		// Gson needs a concrete TypeToken subclass to keep the generic list type at runtime; a
		// plain class literal would lose it.
		request.setResultType(new NewMsgListToken().getType());
		request.prepare();
		request.execute();
	}
	
	/** 获取历史消息 
	 * @param  startSeq	下一条请求消息起始序号
	 * @param  length	本次请求消息数量
	 * @param  callback ResultCallback
	 * */
	public static void getOldMsg(long startSeq, int length, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.GET_OLD_MSG_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		// Unlike getNewMsg, this request sends its start position under the key startSeq.
		params.put("startSeq", startSeq + "");
		params.put("length", length + "");
		
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new OldMsgCallback(callback), 1);
		request.setNetType(3);
		request.setResultType(new OldMsgListToken().getType());
		request.prepare();
		request.execute();
	}
	
	/**
	 * 获取评论点赞等离线状态
	 * @param 	msgIdSet	批量评论
	 * @param 	authorIdList 作者ID列表
	 * @param 	lastMsgIdList 最新评论(可选)
	 * @param  	callback 	ResultCallback
	 * */
	public static void getRespMsg(String msgIdSet, String authorIdList, String lastMsgIdList, ResultCallback callback) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.GET_RESP_MSG_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("msgIdSet", msgIdSet);
		params.put("authorIdList", authorIdList);
		// This parameter is left out when it is null or empty, whereas msgIdSet and authorIdList
		// are always put, even when null.
		if (!TextUtils.isEmpty(lastMsgIdList)) {
			params.put("lastMsgIdList", lastMsgIdList);
		}
		AsyncHttpRequest request = new AsyncHttpRequest(params,
				new FriendCircleCallback(callback), 1);
		request.setNetType(3);
		request.setResultType(new FriendGroupMsgListType().getType());
		request.prepare();
		request.execute();
	}
	
	/** 获取用户全量或增量式最新消息 
	 * 
	 * @param 	userId		用户ID
	 * @param 	length			本次请求消息数量
	 * @param 	callback	ResultCallback
	 * */
	public static void getUserNewMsg(long userId, int length, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.GET_USER_NEW_MSG_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		// The server key is userID, with a capital ID.
		params.put("userID", userId + "");
		params.put("length", length + "");
		
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new UserNewMsgCallback(callback), 1);
		request.setNetType(3);
		request.setResultType(new FriendGroupListToken().getType());
		request.prepare();
		request.execute();
	}

	/** 获取用户历史消息 
	 * @param 	userId			用户ID
	 * @param 	startSendSeq	下一条请求消息起始序号
	 * @param 	length			本次请求消息数量
	 * @param 	callback 	ResultCallback
	 * */
	public static void getUserOldMsg(long userId, int startSendSeq, int length, ResultCallback callback) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.GET_USER_OLD_MSG_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("userID", userId + "");
		params.put("startSendSeq", startSendSeq + "");
		params.put("length", length + "");
		
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new UserOldMsgCallback(callback), 1);
		request.setNetType(3);
		request.setResultType(new UserOldMsgListToken().getType());
		request.prepare();
		request.execute();
	}

	/** 发送信息 
	 * @param 	msg 要发送的消息
	 * @param 	callback ResultCallback
	 */
	public static void sendMsg(FriendGroupMsg msg, ResultCallback callback) {
		// A null message returns at once: no request is sent and the callback is never called.
		if (msg != null) {
			Map<String,String> params = new HashMap<String, String>();
			params.put("action", FriendCircleUrls.SEND_MSG_URL);
			params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
			params.put("type", msg.getType() + "");
			// This is whole seconds since the epoch, because integer division drops the
			// milliseconds; for example, 12,345 ms is sent as 12.
			params.put("time", System.currentTimeMillis() / 1000 + "");
			if (msg.getContent() != null) {
				// The single-argument URLEncoder.encode does form encoding, which turns spaces
				// into '+', while the resource title below uses Uri.encode, which turns them into
				// %20.
				params.put("content", URLEncoder.encode(msg.getContent()));
			}
			Resource resource = msg.getResource();
			if (resource != null) {
				int resType = resource.getType();
				// A resource type of 0 is not sent at all.
				if (resType != 0) {
					params.put("resourceType", resource.getType() + "");
				}
				// The URL and thumbnail come from the message itself, not from its Resource, but
				// they are only added when a Resource is present.
				if (!TextUtils.isEmpty(msg.getResourceUrl())) {
					params.put("resourceUrl", msg.getResourceUrl());
				}
				if (!TextUtils.isEmpty(msg.getThumbnail())) {
					params.put("thumbnail", msg.getThumbnail());
				}
				if (!TextUtils.isEmpty(resource.getTitle())) {
					params.put("resourceTitle", Uri.encode(resource.getTitle()));
				}
				// The play time is sent when it is nonzero, and the size only when it is positive.
				if (resource.getPlayTime() != 0) {
					params.put("resourcePlayTime", resource.getPlayTime() + "");
				}
				if (resource.getSize() > 0) {
					params.put("resourceSize", resource.getSize() + "");
				}
			}
			AppHelper.buildQueryString(params);
			// The location is added through string concatenation, so the server receives whatever
			// the object's toString gives.
			if (msg.getLocation() != null) {
				params.put("location", msg.getLocation() + "");
			}
			// Mode 2 is used by every request in this class that sends or deletes.
			AsyncHttpRequest request = new AsyncHttpRequest(params,
					new SendMsgCallback(callback), 2);
			request.setNetType(3);
			request.setResultType(ResultInfo.class);
			request.prepare();
			request.execute();
		}
	}

	/** 发表评论 
	 * @param  groupId 消息类型
	 * @param  parentId 父消息ID
	 * @param  parentAuthorId 父消息发布者
	 * @param  replyMessageId 回复评论ID(可选)
	 * @param  replyAuthorId 回复评论作者
	 * @param  content 消息内容
	 * */
	public static void sendComment(int groupId, String parentId, long parentAuthorId, String replyMessageId, 
			long replyAuthorId, String content, ResultCallback callback) {
		// content must not be null, because URLEncoder.encode throws NullPointerException on null.
		Map<String,String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.SEND_COMMENT_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("type", groupId + "");
		params.put("parentID", parentId);
		params.put("parentAuthorID", parentAuthorId + "");
		params.put("time", (System.currentTimeMillis() / 1000) + "");
		params.put("content", URLEncoder.encode(content));
		// replyMessageID is sent only when it is given, but replyAuthorID is always sent, even for
		// a plain comment.
		if(replyMessageId != null) {
			params.put("replyMessageID", replyMessageId + "");
		}
		params.put("replyAuthorID", replyAuthorId + "");
		// The log line contains the full query string, including the encoded comment text.
		Logger.log("FC", "评论： " + AppHelper.buildQueryString(params));
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new SendCommentCallback(callback), 2);
		request.setNetType(3);
		request.setResultType(ResultInfo.class);
		request.prepare();
		request.execute();
	}

	/** 点赞 
	 * @param  parentId 父消息ID
	 * @param  parentAuthorId 父消息发布者ID
	 * */
	public static void sendPraise(int groupId, String parentId, long parentAuthorId, ResultCallback callback) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("action", FriendCircleUrls.SEND_PRAISE_URL);
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("type", groupId + "");
		params.put("parentID", parentId);
		params.put("parentAuthorID", parentAuthorId + "");
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new SendPraiseCallback(callback), 2);
		Logger.log("FC", "赞：" + AppHelper.buildQueryString(params));
		request.setNetType(3);
		request.setResultType(ResultInfo.class);
		request.prepare();
		request.execute();
	}

	/** 删除信息 
	 * @param  msgId      消息ID
	 * @param  parentId   父消息ID
	 * @param  parentAuthorId	 父消息发布者ID 
	 * @param  groupId    消息类型
	 * 
	 */
	public static void delMsg(String msgId, String parentId, String parentAuthorId, int groupId, ResultCallback callback) {
		Map<String,String> requestParams = new HashMap<String, String>();
		requestParams.put("action", FriendCircleUrls.DEL_MSG_URL);
		requestParams.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		// The message id is left out when it is null or empty.
		if (!TextUtils.isEmpty(msgId)) {
			requestParams.put("messageID", msgId);
		}
		requestParams.put("type", groupId + "");
		if(parentId != null && !"".equals(parentId)) {
			requestParams.put("parentID", parentId);
		}
		// Only an empty parentAuthorId is left out; a null one is put into the map as a null
		// value.
		if(!"".equals(parentAuthorId)) {
			requestParams.put("parentAuthorID", parentAuthorId);
		}
		Logger.log("FC", AppHelper.buildQueryString(requestParams));
		AsyncHttpRequest request = new AsyncHttpRequest(requestParams, 
				new DelMsgCallback(callback), 2);
		request.setNetType(3);
		request.setResultType(ResultInfo.class);
		request.prepare();
		request.execute();
	}
	
	/** 上传文件
	 * @param  filePaths     上传文件路径
	 * @param  resType		文件类型
	 * @param  callback		 ResultCallback
	 * @param  act		 当前界面
	 * 
	 */
	public static void uploadFiles(final String[] filePaths, int resType, final ResultCallback callback, final Activity act) {
		Logger.d("tprequest", "filePaths=" + filePaths + " sendId="+ " fileType="+resType);
		// A null or empty array returns without calling the callback.
		if((filePaths == null) || (filePaths.length == 0)) {
			return ;
		}
		// The total counts every path, including missing files, so the batch is complete only when
		// each path has been accounted for. If every file is missing, the final iteration closes
		// the batch and reports success with the original paths.
		final TaskCounter counter = new TaskCounter();
		counter.setTotal(filePaths.length);
		for (int i = 0; i < filePaths.length; i++) {
			String path = filePaths[i];
			// A missing file is counted through incrementSuccess so the total can still be
			// reached. If it closes the batch, notifyUploadSucceeded runs.
			if (!new File(path).exists()) {
				counter.incrementSuccess();
				if (counter.isAllDone()) {
					notifyUploadSucceeded(counter, filePaths, callback, act);
				}
				continue;
			}
			
			// Each task gets its own index i together with the shared counter, so its
			// FileUploadCallback can be matched to one entry of filePaths.
			UploadTask uploadTask = new UploadTask(ChatManager.getInstance()
					.getApplyInfo().getUserId(), 0, path,
					ChatManager.getInstance().getApplyInfo().getTermType(),
					resType, ChatManager.getInstance().getApplyInfo()
							.getAppId(), ChatManager.getInstance()
							.getApplyInfo().getAppId(), "friendzone",
					new FileUploadCallback(filePaths, i, counter, callback,
							act));
			
			// These public fields are set after construction, so whatever the constructor stored
			// in userId and appId is replaced by resType and 2002.
			uploadTask.userId = resType;
			uploadTask.appId = 2002;
			// Uploading runs inside ChatManager, so this loop returns before any file has
			// finished.
			ChatManager.getInstance().submitUpload(uploadTask);
		}
	}

	/**
	 * Returns silently if any argument is null or the batch has already finished. Marking the
	 * batch finished before posting means that, together with notifyUploadSucceeded, at most one
	 * notification is sent per counter.
	 */
	static void notifyUploadFailed(TaskCounter counter,
			ResultCallback callback, Activity act) {
		if (callback == null || act == null || counter == null
				|| counter.isFinished()) {
			return;
		}

		counter.setFinished(true);
		act.runOnUiThread(new UploadFailureRunnable(callback));
	}

	/**
	 * Uses the same once-only guard as notifyUploadFailed. The original paths are delivered on
	 * the UI thread of act.
	 */
	static void notifyUploadSucceeded(TaskCounter counter, String[] filePaths,
			ResultCallback callback, Activity act) {
		if (callback == null || act == null || filePaths == null
				|| counter == null || counter.isFinished()) {
			return;
		}

		counter.setFinished(true);
		act.runOnUiThread(new ListResultRunnable(callback, filePaths));
	}
	
	
	/**
	 * 说说首页
	 * @param timeSeq
	 * @param callback
	 */
	public static void getShuoShuoList(long timeSeq, ResultCallback callback) {
		// The feed filter is fixed at "class", which matches ShuoShuoType.SHUOSHUO_TYPE_CLASS, fid
		// is always "0", and the caller's timeSeq is sent as time.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", FriendCircleUrls.class.getName());
		params.put("action", FriendCircleUrls.NEW_MSG_V2_URL);
		params.put("filter", "class");
		params.put("fid", "0");
		params.put("time", timeSeq + "");
		AsyncHttpRequest request = new AsyncHttpRequest(params, 
				new ShuoShuoHomeCallback(callback), 1);
		request.setNetType(3);
		// The response is parsed into a single ShuoShuo rather than a list.
		request.setResultType(ShuoShuo.class);
		request.prepare();
		request.execute();
	}
}
