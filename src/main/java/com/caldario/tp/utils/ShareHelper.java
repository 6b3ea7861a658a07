/*
 * Drives sharing content to chosen chats. The show methods build a confirmation dialog whose OK
 * button gets a listener holding the same arguments, and the handle methods choose how to send
 * from the caller's position and the message type. Media is turned into one session and message
 * per target, then sent in one sendMediaMessage call with the first and last created ids. Batch
 * content goes through sendMessageBatch, and other messages through sendToGroups. Each send passes
 * ChatMessageManager a listener that reports back to the activity or fragment; the activity handle
 * methods then finish the activity.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.Serializable;
import java.util.List;

public class ShareHelper {

	/**
	 * Only msgType 1002 and 1001 get dialog text, formatted into confirm_shared or confirm_send
	 * with message; other types get no text here.
	 */
	public static void showShareConfirm(Activity activity, int sourceType,
			final UserInfo userInfo, final int position, String resPath,
			long resPlayTime, int msgType, String message, int shareType,
			List<BaseInfo> baseList, final MessageDataBase messageData) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity, false,
				false);
		// The creation time is stamped when the dialog opens, not when OK is pressed.
		if (messageData != null) {
			messageData.setCreatTime(System.currentTimeMillis());
		}
		if (msgType == 1002) {
			dialog.setMessage(activity.getString(R.string.confirm_shared,
					message), 16, Color.BLACK);
		} else if (msgType == 1001) {
			dialog.setMessage(
					activity.getString(R.string.confirm_send, message), 16,
					Color.BLACK);
		}
		dialog.setOkButton(R.string.confirm, new ShareConfirmListener(activity,
				baseList, userInfo, position, msgType, resPath, messageData,
				resPlayTime));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();
	}

	/**
	 * Positions 10, 6, 0 and 8 send messageData as is to every target. Elsewhere, types 1006 and
	 * 1001 are rebuilt as new media messages, and other types are sent as is. Sending as is
	 * requires a MessageData because of the cast, and a non-empty baseList, whose first entry is
	 * returned in INTENT_FLAG_OBJ. A media send sets RESULT_OK without data.
	 */
	static void handleShareResult(Activity activity, List<BaseInfo> baseList,
			UserInfo userInfo, int position, int msgType, String resPath,
			MessageDataBase messageData, long resPlayTime) {
		if (position == 10
				|| position == 6
				|| position == 0
				|| position == 8) {
			if (activity != null) {
				sendMessage(activity, baseList, userInfo.getUserId(),
						(MessageData) messageData);
				Intent outData = new Intent();
				outData.putExtra("INTENT_FLAG_OBJ", baseList.get(0));
				activity.setResult(Activity.RESULT_OK, outData);
			}
		} else {
			if (msgType == 1006
					|| msgType == 1001) {
				// 有时长的是视频，否则是图片
				int msgContentType = 1;
				String textMessage = "[图片]";
				// Example: resPlayTime 0 keeps content type 1 and the [图片] summary; any positive
				// value such as 15000 switches to type 3 and [视频].
				if (resPlayTime > 0) {
					msgContentType = 3;
					textMessage = "[视频]";
				}
				MediaInfo mediaInfo = (MediaInfo) MsgContentFactory
						.createContent(msgContentType);
				// The path serves as both local path and media URL, and this one mediaInfo object
				// is passed to every target's createSendMessage call.
				mediaInfo.setLocalPath(resPath);
				mediaInfo.setMediaUrl(resPath);
				mediaInfo.setMediaDuration(resPlayTime);
				SessionHistory sessionHistory = new SessionHistory();
				int i = 0;
				long lastAddId = 0;
				long firstAddId = 0;
				MessageData differentMessageData = new MessageData();
				// Each target's session is created or updated with type 1001 and the media
				// summary, and then a send message is built for it. Only the last session and
				// message are kept past the loop, along with the first and last message ids.
				for (BaseInfo baseInfo : baseList) {
					i++;
					sessionHistory = SessionHelper
							.createOrUpdateSession(
									baseInfo.getBaseAvatar(),
									(int) baseInfo.getBaseId(),
									baseInfo.getBaseName(),
									baseInfo.getBaseType(),
									1001,
									textMessage, 2, 0, true);
					differentMessageData = ChatMessageFactory
							.createSendMessage(sessionHistory, mediaInfo,
                                    userInfo,
									false);
					// With a single target, both ids equal that message's id.
					if (i == 1) {
						firstAddId = differentMessageData.get_id();
					}
					// Example: three targets take firstAddId at i == 1 and lastAddId at i == 3; an
					// empty list leaves both ids at 0.
					if (i == baseList.size()) {
						lastAddId = differentMessageData.get_id();
					}
				}
				// sendMediaMessage receives the whole target list and the id range, not the
				// per-target messages.
				sendMediaMessages(sessionHistory, activity, baseList,
						userInfo.getUserId(), differentMessageData,
						firstAddId, lastAddId);
				activity.setResult(Activity.RESULT_OK);
			} else {
				sendMessage(activity, baseList, userInfo.getUserId(),
						(MessageData) messageData);
				Intent outData = new Intent();
				outData.putExtra("INTENT_FLAG_OBJ", baseList.get(0));
				activity.setResult(Activity.RESULT_OK, outData);
			}
		}
		activity.finish();
	}

	/**
	 * Only msgType 1007 sends anything here; the batch goes out with a FragmentShareCallback,
	 * whose success runnable toasts and finishes the activity.
	 */
	static void handleFragmentShareResult(TPBaseFragment fragment,
			List<BaseInfo> baseList, UserInfo userInfo, int position,
			int msgType, String resPath, MessageDataBase messageData,
			long resPlayTime, List<MsgContent> multiChatContent) {
		if (msgType == 1007) {
			sendFragmentMessage(fragment, multiChatContent, baseList, userInfo);
		}
	}

	private static void sendFragmentMessage(TPBaseFragment fragment,
			List<MsgContent> contents, List<BaseInfo> groupInfos,
			BaseInfo userInfo) {
		ChatMessageManager.getInstance().sendMessageBatch(contents, groupInfos,
				userInfo, new FragmentShareCallback(fragment));
	}

	/**
	 * ActivityShareCallback only shows toasts; finishing the activity is left to the caller.
	 */
	private static void sendMediaMessages(final SessionHistory sessionHistory,
			final Activity activity, List<BaseInfo> baseList, int userId,
			final MessageData messageData, long mFirstAddMessageId,
			long mLastAddMessageId) {
		ChatMessageManager.getInstance().sendMediaMessage(sessionHistory,
				messageData, baseList, userId, new ActivityShareCallback(activity),
				mFirstAddMessageId, mLastAddMessageId);
	}

	/**
	 * Same messageData goes to every group in messageList through sendToGroups.
	 */
	private static void sendMessage(Activity activity,
			List<BaseInfo> messageList, int userId, MessageData messageData) {
		ChatMessageManager.getInstance().sendToGroups(messageList, userId,
				messageData, new ShareListener(activity));
	}

	/**
	 * Wraps a built LinkInfo in a new MessageData, copies its description and content type to the
	 * message level, sets msgtype as given, and sends it to every group with a LinkShareListener.
	 */
	public static void shareLink(Activity activity, List<BaseInfo> groupList,
			UserInfo userInfo, LinkInfo link, int msgtype) {
		MessageData messageData = new MessageData();
		messageData.setMsgContent(link);
		messageData.setDescription(link.getDescription());
		messageData.setMsgType(msgtype);
		messageData.setContentType(link.getContentType());
		ChatMessageManager.getInstance().sendToGroups(groupList,
				userInfo.getUserId(), messageData,
				new LinkShareListener(activity));
	}

	/**
	 * Content type 0 must produce a TextInfo for the cast; the text becomes both content and
	 * description before it is sent to every group.
	 */
	public static void shareText(Activity activity, List<BaseInfo> groupList,
			UserInfo userInfo, String text, int type) {
		MessageData messageData = new MessageData();
		TextInfo textMessage = (TextInfo) MsgContentFactory
				.createContent(0);
		textMessage.setContent(text);
		messageData.setMsgContent(textMessage);
		messageData.setDescription(text);
		messageData.setMsgType(type);
		messageData.setContentType(textMessage.getContentType());
		ChatMessageManager.getInstance().sendToGroups(groupList,
				userInfo.getUserId(), messageData,
				new TextShareListener(activity));
	}

	/**
	 * Requires the fragment to be attached, since the dialog is built on its current activity; OK
	 * leads to handleFragmentShareResult.
	 */
	public static void showFragmentShareConfirm(final TPBaseFragment fragment, UserInfo userInfo,
			final int position, String resPath, long resPlayTime, int msgType,
			String message, List<BaseInfo> baseList,
			final MessageDataBase messageData, List<MsgContent> multiChatContent) {
		CustomAlertDialog dialog = new CustomAlertDialog(fragment.getActivity(), false,
				false);
		if (messageData != null) {
			messageData.setCreatTime(System.currentTimeMillis());
		}
		// Unlike showShareConfirm, the message is shown as given, not formatted into a string
		// resource.
		dialog.setMessage(message, 16, Color.BLACK);
		dialog.setOkButton(R.string.confirm, new FragmentShareConfirmListener(fragment,
				baseList, userInfo, position, msgType, resPath, messageData,
				resPlayTime, multiChatContent));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();
	}

	public static void showActivityShareConfirm(final Activity activity, UserInfo userInfo,
			final int position, String resPath, long resPlayTime, int msgType,
			String message, List<BaseInfo> baseList,
			final MessageDataBase messageData, List<MsgContent> multiChatContent) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity, false,
				false);
		if (messageData != null) {
			messageData.setCreatTime(System.currentTimeMillis());
		}
		dialog.setMessage(message, 16, Color.BLACK);
		dialog.setOkButton(R.string.confirm, new ActivityShareConfirmListener(activity,
				baseList, userInfo, position, msgType, resPath, messageData,
				resPlayTime, multiChatContent));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();
	}

	
	/**
	 * Type 1007 batches mMultiChatContent whatever the position. Outside positions 10, 6, 0 and 8,
	 * types 1006 and 1001 become media and others go as is. At those positions, 1004 sends resPath
	 * as a 1001 text, and others go as is. Example: position 6 with type 1004 calls shareText;
	 * position 3 with 1004 calls sendMessage.
	 */
	static void handleActivityShareResult(Activity activity,
			List<BaseInfo> list, UserInfo userInfo, int position, int msgType,
			String resPath, MessageDataBase messageData, long resPlayTime,
			List<MsgContent> mMultiChatContent) {
		if (msgType == 1007) {
			sendActivityMessage(activity, mMultiChatContent, list, userInfo);
		} else if (position != 10
				&& position != 6
				&& position != 0
				&& position != 8) {
			if (msgType != 1006
					&& msgType != 1001) {
				sendMessage(activity, list, userInfo.getUserId(),
						(MessageData) messageData);
			} else {
				// 有时长的是视频，否则是图片
				int msgContentType = 1;
				String textMessage = "[图片]";
				if (resPlayTime > 0) {
					msgContentType = 3;
					textMessage = "[视频]";
				}
				MediaInfo mediaInfo = (MediaInfo) MsgContentFactory
						.createContent(msgContentType);
				mediaInfo.setLocalPath(resPath);
				mediaInfo.setMediaUrl(resPath);
				mediaInfo.setMediaDuration(resPlayTime);
				SessionHistory sessionHistory = new SessionHistory();
				int i = 0;
				long lastAddId = 0;
				long firstAddId = 0;
				MessageData differentMessageData = new MessageData();
				for (BaseInfo baseInfo : list) {
					i++;
					sessionHistory = SessionHelper.createOrUpdateSession(baseInfo
							.getBaseAvatar(), (int) baseInfo.getBaseId(), baseInfo
							.getBaseName(), baseInfo.getBaseType(),
							1001, textMessage, 2,
							0, true);
					differentMessageData = ChatMessageFactory.createSendMessage(
							sessionHistory, mediaInfo, userInfo,
							false);
					// Keeps the first message's id and sets lastAddId only on the final iteration;
					// with one target, both hold the same id.
					firstAddId = i == 1 ? differentMessageData.get_id()
							: firstAddId;
					lastAddId = i == list.size() ? differentMessageData.get_id()
							: lastAddId;
				}
				sendMediaMessages(sessionHistory, activity, list,
						userInfo.getUserId(), differentMessageData, firstAddId,
						lastAddId);
			}
		} else if (msgType == 1004) {
			shareText(activity, list, userInfo, resPath, 1001);
		} else {
			sendMessage(activity, list, userInfo.getUserId(), (MessageData) messageData);
		}

		// Type 1001 finishes without a result; every other type returns the whole target list,
		// which the cast requires to be Serializable.
		if (msgType != 1001) {
			Intent outData = new Intent();
			outData.putExtra("INTENT_FLAG_OBJ", (Serializable) list);
			activity.setResult(Activity.RESULT_OK, outData);
		} 
		activity.finish();
	}

	
	private static void sendActivityMessage(final Activity activity,
			List<MsgContent> msgList, List<BaseInfo> baseList, final BaseInfo baseInfo) {
		ChatMessageManager.getInstance().sendMessageBatch(msgList, baseList,
				baseInfo, new ShareResultListener(activity));
	}

	/**
	 * Returns a MICRO_KIND thumbnail of the video file; ThumbnailUtils gives null when the file
	 * cannot be decoded.
	 */
	public static Bitmap createVideoThumbnail(String resPath) {
		return ThumbnailUtils.createVideoThumbnail(resPath,
				MediaStore.Video.Thumbnails.MICRO_KIND);
	}

	/**
	 * File-scheme URIs return their path directly. Others are queried for the MediaStore DATA
	 * column, falling back to the URI path when that value is null.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri.getScheme().startsWith("file")) {
			return uri.getPath();
		} else {
			Cursor cursor = null;
			try {
				String[] proj = { MediaStore.Images.Media.DATA };
				cursor = context.getContentResolver().query(uri, proj, null,
						null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				String uriStr = cursor.getString(column_index);
				if (uriStr == null)
					uriStr = uri.getPath();
				return uriStr;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
	}

}
