/*
 * Base chat screen that subclasses complete by supplying the actual sending, navigation and media
 * callbacks. Picker results come back through onActivityResult and become MsgContent objects, and
 * shared-back content does too. These are queued in pendingContents, and each addition starts a
 * SendPendingTask on another thread. A long-press share flow builds an action sheet whose listener
 * objects call back into handleContentClick or, through callOpenContent, into openContent. Both
 * branch on the message's content type and either hand off to the abstract send methods or
 * download media first. onResume configures the title bar and input area from session and
 * chatMode, onPause flushes messages and stops playback, and onDestroy unregisters the DAO
 * observer.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.R;
import com.caldario.xixinbase.adapter.ChatAdapter;
import com.caldario.xixinbase.adapter.ChatViewHolder;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.entity.BaseItem;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;
import com.caldario.xixinbase.modules.chat.bean.ChoosenFavorite;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.MessageChangeListener;
import com.caldario.xixinbase.modules.chat.dao.MessageDao;
import com.caldario.xixinbase.modules.chat.dao.MessageHelper;
import com.caldario.xixinbase.modules.chat.factory.MsgContentFactory;
import com.caldario.xixinbase.modules.friendcircle.type.CircleType;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.util.ChatResourceUtils;
import com.caldario.xixinbase.util.DialogUtils;
import com.caldario.xixinbase.util.XixinUtils;
import com.caldario.xixinbase.widget.ActionSheetDialog;
import com.caldario.xixinbase.widget.ChatInputContainer;
import com.caldario.xixinbase.widget.ChatMenuContainer;
import com.caldario.xixinbase.widget.ChatToolContainer;
import com.caldario.xixinbase.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract base for chat screens; subclasses implement the send, share and back-navigation hooks
 * declared below.
 */
public abstract class BaseChatActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Read without a null check in onResume, openContent and request code 16, so it must be set
	 * before those run; only addPendingContent tolerates null.
	 */
	SessionHistory session;
	private AudioPlayer audioRecorder;
	private AudioPlayer audioPlayer;
	ChatAdapter chatAdapter;
	EditText inputEdit;
	private ImageView voiceSwitch;
	ListView listView;
	private View recordView;
	private ChatMenuContainer menuContainer;
	private ChatToolContainer toolContainer;
	private ChatInputContainer inputContainer;
	UserInfo currentUser;
	private String pendingMessage = null;
	private final int pageSize = 20;
	private boolean hasMore = false;
	private int sessionKind = 0;
	private int chatMode;
	/**
	 * Emptied on destroy and when request code 14 returns action 2.
	 */
	List<MessageData> messageList = new ArrayList<MessageData>();
	private int pageIndex = 1;
	private final int pageLimit = 30;
	boolean isLoading;
	private final int refreshInterval = 1 * 1000;
	private String recordPath;
	private long recordDuration = 0;
	private boolean recordBlocked;
	boolean recordCancelled;
	Handler uiHandler = new Handler();
	private String asyncTag = "asyncAudio";
	private String[] pendingArgs = null;

	/**
	 * Index-based removal relies on the item order from buildShareMenu: 0 friends, 1 friends
	 * circle, 2 class circle, 3 cancel. For types 3, 10 and 6, index 1 is removed twice; if
	 * removal shifts later items down, this drops both circle entries, leaving friends and cancel.
	 * For types 8, 5 and 13, removing index 2 drops only the class-circle entry.
	 */
	public void showShareMenu(final MessageData messageData,
			final ChatViewHolder target) {
		buildShareMenu(messageData, target);
		if (messageData.getContentType() == 3
				|| messageData.getContentType() == 10
				|| messageData.getContentType() == 6) {
			actionSheet.removeItem(1);
			actionSheet.removeItem(1);
		}
		if (messageData.getContentType() == 8
				|| messageData.getContentType() == 5
				|| messageData.getContentType() == 13) {
			actionSheet.removeItem(2);
		}
		actionSheet.show();
	}

	/**
	 * Replaced with a new dialog on every showShareMenu call, so it always reflects the latest
	 * message.
	 */
	ActionSheetDialog actionSheet;

	/**
	 * Labels and listeners are added in the same order, so listener i handles label i; reordering
	 * one list without the other would attach actions to the wrong entries.
	 */
	private void buildShareMenu(final MessageData messageData,
			final ChatViewHolder target) {
		actionSheet = new ActionSheetDialog(this);
		ArrayList<String> itemList = new ArrayList<String>();
		itemList.add(getString(R.string.contest_info_share_friends));
		itemList.add(getString(R.string.contest_info_share_friends_circle));
		itemList.add(getString(R.string.contest_info_share_class_circle));
		itemList.add(getString(R.string.cancel));
		actionSheet.setItems(itemList);
		ArrayList<View.OnClickListener> itemListener = new ArrayList<View.OnClickListener>();
		itemListener.add(new ShareToFriendsListener(this, messageData, target));
		itemListener.add(new ShareToFriendsCircleListener(this, messageData,
				target));
		itemListener.add(new ShareToClassCircleListener(this, messageData,
				target));
		itemListener.add(new CancelShareListener(this));
		actionSheet.setItemListeners(itemListener);
	}

	/**
	 * 供其他类调用私有的 openContent
	 */
	static void callOpenContent(BaseChatActivity activity,
			MessageData messageData, ChatViewHolder target,
			Button shareButton, CircleType fromType) {
		activity.openContent(messageData, target, shareButton, fromType);
	}

	/**
	 * Every handled branch ends in sendTextMessage with attach type 16; types 1, 2 and 3 go
	 * through openMediaMessage, which downloads first if the file is not cached. Link type 8
	 * becomes the text "[分享:title]", or "[分享]" when the title is null. Content types without a
	 * branch here, such as 5 and 13, do nothing.
	 */
	private void openContent(final MessageData messageData,
			final ChatViewHolder target, Button shareButton,
			CircleType fromType) {
		int messageType = messageData.getContentType();
		int sessionType = session.getSessionType();
		int sessionId = session.getUserId();
		if (messageType == 0) {
			String content = ((TextInfo) messageData.getMsgContent())
					.getContent();
			sendTextMessage(this, R.string.chat, 16, content, 0, messageData);
		} else if (messageType == 1) {
			openMediaMessage(messageData, target, messageType, 0,
					sessionType, sessionId, shareButton, fromType);
		} else if (messageType == 2 || messageType == 3) {
			long size = ((MediaInfo) messageData.getMsgContent())
					.getMediaDuration();
			openMediaMessage(messageData, target, messageType, size,
					sessionType, sessionId, shareButton, fromType);
		} else if (messageType == 10) {
			sendTextMessage(this, R.string.chat, 16, "", 10, messageData);
		} else if (messageType == 6) {
			sendTextMessage(this, R.string.chat, 16, "", 6, messageData);
		} else if (messageType == 8) {
			String title = ((LinkInfo) messageData.getMsgContent()).getTitle();
			sendTextMessage(this, R.string.chat, 16, "[分享"
					+ (title == null ? "" : ":" + title) + "]", 8, messageData);
		}
	}

	/**
	 * 将消息内容分享到圈子
	 * 
	 * @param messageData
	 *            消息数据对象
	 */
	final void handleContentClick(final MessageData messageData,
			final ChatViewHolder target, Button shareButton,
			CircleType fromType) {
		// Media content types are remapped before reaching openMediaIfCached: image 1 becomes 2,
		// voice 2 becomes 4, and type 3 stays 3. Size and length are read from MediaInfo for 2 and
		// 3 and are 0 for images.
		int messageType = messageData.getContentType();

		if (messageType == 0) {
			TextInfo textInfo = (TextInfo) messageData.getMsgContent();
			String message = textInfo.getContent();
			// Only the class circle has the 140-character limit: a 141-character text shared to
			// the friends circle goes straight to onShareTarget, but the same text to the class
			// circle first asks for confirmation.
			if (message.length() > 140
					&& fromType == CircleType.CLASS_CIRCLE) {
				DialogUtils.showConfirmDialog(this,
						R.string.dialog_title_action,
						getString(R.string.dialog_msg_shareMsg_tooLong),
						R.string.dialog_btn_share_continue,
						new ShareLongTextListener(this, textInfo, fromType));
			} else {
				// Passes content type 9 and shareTo 1 to the subclass.
				onShareTarget(message, 9, 1, fromType);
			}
		} else if (messageType == 1) {
			openMediaIfCached(messageData, 2, target, 0, 0, shareButton,
					fromType);
		} else if (messageType == 2) {
			long size = ((MediaInfo) messageData.getMsgContent())
					.getMediaSize();
			long length = ((MediaInfo) messageData.getMsgContent())
					.getMediaDuration();
			openMediaIfCached(messageData, 4, target, size, length,
					shareButton, fromType);
		} else if (messageType == 3) {
			long size = ((MediaInfo) messageData.getMsgContent())
					.getMediaSize();
			long length = ((MediaInfo) messageData.getMsgContent())
					.getMediaDuration();
			openMediaIfCached(messageData, 3, target, size, length,
					shareButton, fromType);
		} else if (messageType == 8) {
			// Types 8 and 5 share the same path: the LinkInfo is converted to ArticlesInfo and
			// sent as an article.
			LinkInfo articleInfo = (LinkInfo) messageData.getMsgContent();
			sendArticle(this, R.string.go_back,
					MessageHelper.toArticlesInfo(articleInfo));
		} else if (messageType == 5) {
			LinkInfo articleInfo = (LinkInfo) messageData.getMsgContent();
			sendArticle(this, R.string.go_back,
					MessageHelper.toArticlesInfo(articleInfo));
		}
	}

	/**
	 * The local path falls back to the media URL when it is null, empty or the literal text
	 * "null". If a cached copy exists, the message is resent via sendTextMessage with null text;
	 * otherwise it is downloaded with action 0.
	 */
	private void openMediaMessage(MessageData messageData,
			ChatViewHolder target, int contentType, long mediaSize,
			int sessionType, int sessionId, Button shareButton,
			CircleType fromType) {
		MediaInfo mdeia = (MediaInfo) messageData.getMsgContent();
		String localPath = mdeia.getLocalPath();
		if (localPath == null || localPath.equals("null")
				|| localPath.equals("")) {
			localPath = mdeia.getMediaUrl();
		}
		String cachePath = MessageHelper.getCachePath(localPath,
				messageData.getContentType());
		if (cachePath != null && MessageHelper.isFileExists(cachePath)) {
			sendTextMessage(this, R.string.chat, 16, null, contentType,
					messageData);
		} else {
			downloadMedia(messageData, target, 0, shareButton, fromType);
		}
	}

	/**
	 * Same path fallback as openMediaMessage, but here a cache hit goes to onMediaMessage with
	 * flag 1 and the cache path, and a miss downloads with action 1. The contentType argument is
	 * the remapped share type from handleContentClick, not the message's own type, which is still
	 * used for the cache path.
	 */
	private void openMediaIfCached(MessageData messageData, int contentType,
			ChatViewHolder target, long size, long length,
			Button shareButton, CircleType fromType) {
		MediaInfo audio = (MediaInfo) messageData.getMsgContent();
		String localPath = audio.getLocalPath();
		if (localPath == null || localPath.equals("null")
				|| localPath.equals("")) {
			localPath = audio.getMediaUrl();
		}
		String cachePath = MessageHelper.getCachePath(localPath,
				messageData.getContentType());
		if (MessageHelper.isFileExists(cachePath)) {
			onMediaMessage(1, cachePath, contentType, size, length, fromType);
		} else {
			downloadMedia(messageData, target, 1, shareButton, fromType);
		}
	}

	/**
	 * 下载多媒体文件
	 * 
	 * @param messageData
	 *            消息数据对象
	 * @param target
	 *            展现区域
	 * @param action
	 *            下载完成后的处理方式
	 */
	private void downloadMedia(MessageData messageData,
			ChatViewHolder target, final int action,
			final Button shareButton, final CircleType fromType) {
		// The button is disabled for every type before anything else. Only types 2 and 3 start a
		// download, and ShareDownloadCallback receives the button and the action. Images only show
		// a toast here and get the button back.
		shareButton.setEnabled(false);
		if (messageData.getContentType() == 2
				|| messageData.getContentType() == 3) {
			chatAdapter.downloadMedia(messageData, target,
					new ShareDownloadCallback(this, messageData, shareButton,
							action, target, fromType));
		} else if (messageData.getContentType() == 1) {
			CustomToast.makeText(this, R.string.download_to_share, 0, true)
					.show();
			shareButton.setEnabled(true);
		}
	}

	ImageView avatarView;
	/**
	 * Shown again when the back key closes the tool container.
	 */
	private View menuPanel;
	private List<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();
	/** 用户信息缓存 */
	private HashMap<String, String[]> userInfoCache = new HashMap<String, String[]>();

	/**
	 * Each resume re-applies the title-bar state: the back bar appears in chatMode 1, and the
	 * right button is hidden when the session's user id equals the logged-in user's. Session types
	 * 19 and 20 are read-only: input and menu are hidden and the list is stretched to fill the
	 * parent.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		XixinUtils.cancelNotification(this, "flag_auto_cancel");
		setGoBackListener(new ChatGoBackListener(this));
		if (chatMode == 1) {
			showBackBar();
		}
		if (getUserInfo().getUserId() != session.getUserId())
			showRightBtn();
		else
			hideRightBtn();
		if (session.getSessionType() == 19
				|| session.getSessionType() == 20) {
			inputContainer.hide();
			menuContainer.hide();
			// Fresh LayoutParams drop any relative-position rules the list had, so it takes over
			// the space left by the hidden input and menu.
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			listView.setLayoutParams(p);
			hideRightBtn();
		}
		// Set even when the button was just hidden, so the listener is in place if it is shown
		// later.
		setRightBtnListener(new ChatRightBtnListener(this));

		if (chatAdapter != null) {
			chatAdapter.setPaused(false);
			chatAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Messages are flushed on a background task before the activity pauses, and playback is
	 * stopped so audio does not continue off-screen.
	 */
	@Override
	protected void onPause() {
		flushMessages();
		super.onPause();
		if (chatAdapter != null)
			chatAdapter.stopPlaying();
	}

	/**
	 * Unregistering dbObserver stops MessageDao from calling back into this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageDao.getInstance().removeListener(dbObserver);
		audioPlayer = null;
		audioRecorder = null;
		ChatResourceUtils.release();
		messageList.clear();
		userInfoCache.clear();
	}

	/**
	 * The first back press closes an open tool panel and restores the menu panel; only a back
	 * press with the panel closed reaches goBack. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (toolContainer.isShowing()) {
				toolContainer.hide();
				menuPanel.setVisibility(View.VISIBLE);
				voiceSwitch.setVisibility(View.GONE);
			} else {
				goBack();
			}
		} else
			isHandled = super.onKeyDown(keyCode, event);
		return isHandled;
	}

	/**
	 * History loads on a background task only when sessionKind is non-zero and a current user is
	 * known.
	 */
	private void loadHistoryIfNeeded() {
		if (sessionKind != 0 && currentUser != null) {
			executeOtherThread(new LoadHistoryTask(this), 10);
		}
	}

	/**
	 * 处理消息订阅通知事件
	 */
	private MessageChangeListener dbObserver = new MessageObserver(this);
	/**
	 * Set by onLaterClicked; in chatMode 2 it makes goBack call onBackAction instead of finishing.
	 */
	private boolean laterClicked;
	private Handler messageHandler = new MessageHandler(this);

	/**
	 * Safe to call before the adapter exists.
	 */
	final void refreshAdapter() {
		if (chatAdapter != null)
			chatAdapter.notifyDataSetChanged();
	}

	public abstract void onPageChanged(int startIndex, int totalCount);

	/**
	 * Runs SendPendingTask on another thread; addPendingContent calls this once per queued item.
	 */
	final void flushPendingContents() {
		executeOtherThread(new SendPendingTask(this), 10);
	}

	private void flushMessages() {
		executeOtherThread(new FlushMessagesTask(this), 1);
	}

	/**
	 * 供其他类调用私有的 fillUserInfo
	 */
	static void callFillUserInfo(BaseChatActivity activity, List msgList) {
		// The raw List is passed into a List<MessageData> parameter unchecked, so any element that
		// is not a MessageData causes a ClassCastException during iteration.
		activity.fillUserInfo(msgList);
	}

	/**
	 * Works in three passes. First, collect distinct sender ids, skipping content types 11, 14 and
	 * 13. Second, batch-query RelationDB and cache any users not yet cached. Third, copy cached
	 * names and avatars onto the messages. For example, senders 5, 5 and 7 produce one query for
	 * [5, 7].
	 */
	private void fillUserInfo(List<MessageData> msgList) {
		List<Integer> userIds = new ArrayList<Integer>();
		for (Iterator<MessageData> iter = msgList.iterator(); iter.hasNext();) {
			MessageData msg = iter.next();
			if (msg.getContentType() == 11
					|| msg.getContentType() == 14
					|| msg.getContentType() == 13)
				continue;
			int userId = msg.getUserId();
			if (!userIds.contains(userId))
				userIds.add(userId);
		}

		RelationDB relaDb = RelationDB.getInstance();
		List<BaseUserInfo> users = relaDb.queryUserInfosAll(userIds);
		for (Iterator<BaseUserInfo> iter = users
				.iterator(); iter.hasNext();) {
			BaseUserInfo user = (BaseUserInfo) iter.next();
			String userKey = user.getUserId() + "";
			if (!userInfoCache.containsKey(userKey)) {
				String[] userInfo = new String[] { user.getUserName(),
						user.getAvatar() };
				userInfoCache.put(userKey, userInfo);
			}
		}
		// This pass skips only type 11, so types 13 and 14 still pick up names for ids already
		// cached from earlier loads.
		for (Iterator<MessageData> iter = msgList.iterator(); iter.hasNext();) {
			MessageData msg = iter.next();
			if (msg.getContentType() == 11)
				continue;
			String[] userInfo = userInfoCache.get(msg.getUserId() + "");
			if (userInfo != null && userInfo.length >= 2) {
				String userName = userInfo[0];
				String avatar = userInfo[1];
				// Null or empty cached values leave the message's existing name or avatar
				// untouched.
				if (userName != null && !"".equals(userName)) {
					msg.setUserName(userName);
				}
				if (avatar != null && !"".equals(avatar)) {
					msg.setAvatar(avatar);
				}
			}
		}
	}

	public abstract void onUserSelected(long userId, int sessionType);

	final void onLaterClicked() {
		laterClicked = true;
		if (chatMode == 2) {
			setBackText(R.string.later);
		}
	}

	/**
	 * sessionKind 11 always finishes. Otherwise chatMode 1, or chatMode 2 after "later" was
	 * clicked, delegates to onBackAction, and every other case finishes.
	 */
	final void goBack() {
		Logger.debug("debug", "back");
		if (sessionKind == 11) {
			finish();
		} else if (chatMode == 1
				|| (chatMode == 2 && laterClicked)) {
			onBackAction();
		} else
			finish();
	}

	protected abstract void onBackAction();

	private static String nameKey = "NAME";
	private static String imageKey = "IMAGE";

	/**
	 * Called by openMediaIfCached with flag 1 and the local cache path of the media to share.
	 */
	protected abstract void onMediaMessage(int flag, String imageLocalPath,
			int mediaType, long mediaSize, long mediaLen,
			CircleType fromType);

	protected abstract void onMediaSent(int mediaType, long mediaSize,
			int mediaDuration, int groupStatus);

	protected abstract void onSessionLoaded(SessionHistory session,
			int userLimitCount);

	protected abstract void onShareTarget(String object, int contentType,
			int shareTo, CircleType fromType);

	protected abstract void sendTextMessage(final Activity context,
			int contentId, int attachType, final String localPath,
			final int contentType, final MessageData msgData);

	protected abstract void sendArticle(final Activity context, int contentId,
			final ArticlesInfo articlesInfo);

	/**
	 * 发送多媒体类型的消息
	 */
	public abstract void sendMediaFile(Activity context, int attachType,
			String localPath, int sendType, int mediaType, int timeLength);

	public abstract void sendLocation(Activity context, int attachType,
			int sessionType, int sessionId, LocationInfo locationInfo);

	/**
	 * 转发
	 */
	public abstract void forwardMessage(Activity activity, MessageData msg);

	/** 等待发送的消息 */
	LinkedList<MsgContent> pendingContents = new LinkedList<MsgContent>();

	/**
	 * Silently drops the item when there is no session or no content. Each accepted item schedules
	 * its own flush task.
	 */
	public void addPendingContent(MsgContent content) {
		if (session == null || content == null)
			return;
		this.pendingContents.add(content);
		flushPendingContents();
	}

	public abstract void sendLinkMessage(Activity activity, String url,
			String title, int attachType, int sendType);

	/**
	 * 发送文章列表
	 * 
	 * @param articles
	 */
	public abstract void sendArticles(ArticlesInfo articles);

	/**
	 * Results are handled only on RESULT_OK. Request codes 1–3 all go to handleImageResult, and 7
	 * and 15 both navigate back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				handleImageResult(data);
				break;
			case 2:
				handleImageResult(data);
				break;
			case 3:
				handleImageResult(data);
				break;
			case 4:
			case 5: {
				data.getIntExtra("INTENT_FLAG_ACTION", -1);
				String localPath = data.getStringExtra("p1p_path");
				// inJustDecodeBounds reads only the dimensions without allocating pixels; when the
				// file cannot be decoded as an image, outWidth and outHeight are -1.
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(localPath, option);
				// recordDuration is shared with voice recording and is reused here to carry the
				// picked media's duration.
				recordDuration = data.getLongExtra("p1p_duration", 0);
				final MediaInfo media = (MediaInfo) MsgContentFactory
						.create(data.getIntExtra("p1p_type", 0));
				media.setLocalPath(localPath);
				media.setMediaUrl(localPath);
				media.setWidth(option.outWidth);
				media.setHeight(option.outHeight);
				media.setMediaDuration(recordDuration);
				addPendingContent(media);
			}
				break;
			case 6:
				// Sent with the same arguments as handleImageResult type 3.
				sendMediaFile(this, R.string.chat,
						data.getStringExtra("p1p_path"), 2, 2, 5);
				break;
			case 7:
				goBack();
				break;
			// Each chosen favorite is queued as a separate message; for content type 3, the file
			// size is stored into recordDuration and used as the duration.
			case 8: {
				List<Favorite> favorites = ((ChoosenFavorite) data
						.getSerializableExtra("_favorite")).getChoosenList();
				if (favorites != null) {
					for (Iterator<Favorite> iter = favorites.iterator(); iter.hasNext();) {
						Favorite favorite = iter.next();
						if (favorite.getcContentType() == 3) {
							recordDuration = favorite.getFileSize();
						}
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(favorite.getFilePath(), options);
						final MediaInfo media = (MediaInfo) MsgContentFactory
								.create(favorite.getcContentType());
						// Non-3 types get duration 0, so a recordDuration left over from an
						// earlier item does not leak into them.
						media.setMediaDuration(favorite.getcContentType() == 3 ? recordDuration : 0);
						media.setLocalPath(favorite.getFilePath());
						media.setMediaUrl(favorite.getFileUrl());
						media.setWidth(options.outWidth);
						media.setHeight(options.outHeight);
						addPendingContent(media);
					}
				}
			}
				break;
			case 10: {
				int type = data.getIntExtra("INTENT_FLAG_TYPE", -1);
				Object userInfo = data.getSerializableExtra("INTENT_FLAG_OBJ");
				// The card is not sent until the user confirms the dialog.
				CardInfo card = buildCardInfo(userInfo, type);
				confirmSendCard(card);
			}
				break;
			case 11:
				LocationInfo location = (LocationInfo) data
						.getSerializableExtra("INTENT_FLAG_OBJ");
				addPendingContent(location);
				break;
			// When no data is returned, the action defaults to 1 and the activity finishes; action
			// 2 empties the visible list, and action 3 renames the title.
			case 14: {
				int actionType = 1;
				if (data != null)
					actionType = data.getIntExtra("INTENT_FLAG_OBJ", 1);
				if (actionType == 2) {
					messageList.clear();
					chatAdapter.notifyDataSetChanged();
				} else if (actionType == 1) {
					finish();
				} else if (actionType == 3) {
					setTitleText(data.getStringExtra("INTENT_FLAG_NAME"));
				}
			}
				break;
			case 15:
				goBack();
				break;
			// Reloads history if any returned item matches this session's id and type; the inner
			// break ends only the loop, so at most one reload is scheduled.
			case 16:
				for (Iterator<BaseItem> iter = ((List<BaseItem>) data
						.getSerializableExtra("INTENT_FLAG_OBJ"))
						.iterator(); iter.hasNext();) {
					final BaseItem item = iter.next();
					if (item != null
							&& item.getBaseId() == session.getUserId()
							&& item.getBaseType() == session.getSessionType()) {
						loadHistoryIfNeeded();
						break;
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Type 101 reads a UserInfo; types 102 and 106 read a PublicAccountInfo whose Long id is cast
	 * to int. Any other type returns a card with only its type set.
	 */
	private CardInfo buildCardInfo(Object userInfo, final int type) {
		CardInfo card = (CardInfo) MsgContentFactory.create(10);
		if (type == 101) {
			UserInfo user = (UserInfo) userInfo;
			card.setUserId(user.getUserId());
			card.setUserName(user.getUserName());
			card.setAvatar(user.getAvatar());
		} else if (type == 102 || type == 106) {
			PublicAccountInfo public_ = (PublicAccountInfo) userInfo;
			card.setUserId((int) public_.getPublicId().longValue());
			card.setUserName(public_.getPublicName());
			card.setAvatar(public_.getAvatar());
		}
		card.setType(type);
		return card;
	}

	/**
	 * SendCardListener receives the card and runs on confirm; cancel is given no listener.
	 */
	private void confirmSendCard(final CardInfo card) {
		ConfirmDialog dialog = new ConfirmDialog(this, false, false);
		dialog.setMessage(
				getString(R.string.send_name_card_to_chat,
						card.getUserName()), 16, Color.BLACK);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setPositiveButton(R.string.confirm, new SendCardListener(this,
				card));
		dialog.setNegativeButton(R.string.cancel, null);
		dialog.show();
	}

	/**
	 * The path comes from IMAGE_URLS, falling back to p1p_path. For type 1, a TCP-format, http or
	 * https path is mapped to its local cache path before its bounds are read. Type 3 goes to
	 * sendMediaFile, type 2 becomes a file message, and other types are ignored.
	 */
	private void handleImageResult(Intent data) {
		int type = data.getIntExtra("type", 0);
		String path = data.getStringExtra("IMAGE_URLS");
		if (path == null) {
			path = data.getStringExtra("p1p_path");
		}
		/** 发送图片 */
		if (type == 1) {
			if (XixinUtils.isTCPFileFormat(path)
					|| URLUtil.isHttpUrl(path) || URLUtil.isHttpsUrl(path)) {
				path = MessageHelper.getCachePath(path, 1);
			}
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, option);
			final MediaInfo contentInfo = (MediaInfo) MsgContentFactory
					.create(1);
			contentInfo.setLocalPath(path);
			contentInfo.setMediaUrl(path);
			contentInfo.setHeight(option.outHeight);
			contentInfo.setWidth(option.outWidth);
			addPendingContent(contentInfo);
		} else if (type == 3) {
			sendMediaFile(this, R.string.chat, path, 2, 2, 5);
		} else if (type == 2) {
			sendFileMessage(path);
		}
	}

	private void sendFileMessage(String localPath) {
		sendMediaFile(this, R.string.chat, localPath, 3, 2, 4);
	}

	/**
	 * Loads the recorded file into the AudioPlayer singleton only to read its duration. A load
	 * failure resets the duration, shows a too-short toast and returns. The duration is converted
	 * from milliseconds to seconds with scaleMath at scale 0; anything under 1 is rejected as too
	 * short. A valid recording is queued, and recordPath is cleared so the same file is not queued
	 * twice.
	 */
	final void sendVoiceMessage() {
		if (!this.recordBlocked) {
			audioRecorder = AudioPlayer.getInstance();
			try {
				audioRecorder.setListener(new RecordCallback(this));
				audioRecorder.playAutoStart("file://" + recordPath, false);
			} catch (final Exception e) {
				recordDuration = 0;
				CustomToast.makeText(this, R.string.record_short, 0, true)
						.show();
				e.printStackTrace();
				return;
			}
			if (recordCancelled) {
				CustomToast.makeText(this, R.string.record_short, 0, true)
						.show();
			} else {
				recordDuration = XixinUtils.scaleMath(
						audioRecorder.getDuration() / 1000f, 0);
				if (recordDuration < 1) {
					CustomToast.makeText(this, R.string.record_short, 0)
							.show();
				} else {
					this.recordView.setClickable(false);
				}
				if (recordPath != null && recordDuration >= 1
						&& !this.recordBlocked) {
					final MediaInfo contentInfo = (MediaInfo) MsgContentFactory
							.create(2);
					contentInfo.setMediaUrl(recordPath);
					contentInfo.setLocalPath(recordPath);
					contentInfo.setMediaDuration(recordDuration);
					addPendingContent(contentInfo);
					this.recordView.setClickable(true);
					recordPath = null;
				}
			}
		}
	}

	public abstract void updateState(int state);

	private long lastActionTime = 0;

}
