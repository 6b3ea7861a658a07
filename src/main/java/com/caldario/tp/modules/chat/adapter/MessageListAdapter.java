/*
 * Drives the chat message list: it turns each message into a row whose layout depends on the
 * message's content type and on whether the current user sent it, binds that row's content, and
 * wires its clicks and long presses. Rows are built once per view type by the create methods,
 * which store a holder as the view's tag. getView reuses that holder, then runs the time header,
 * avatar, send status, content binder, download state and read tip in that order. The same object
 * also resends pending messages, downloads and plays voice clips, opens photos and video, and
 * shows the long-press and delete popups. Every view it creates or reuses is tied to one shared
 * voice player and to the state kept about the clip now playing.
 */
package com.caldario.tp.modules.chat.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.widget.CustomToast;
import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.util.PhotoViewList;
import com.caldario.tp.modules.chat.ui.NewChatFragment;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.utils.HdStorage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.PaiYiPaiInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.WorkNoticeInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ExpressionSpanHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.util.TimeFormatter;
import com.caldario.xixinbase.widget.ChatMixPicContainer;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.TextViewForSpan;
import com.caldario.xixinbase.widget.gallery.GridMenuDialog;
import com.caldario.xixinbase.widget.gallery.PhotoPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over the fragment's message list. The list is used in place, not copied, so sends,
 * retries and removals made here show up directly in what the fragment holds.
 */
public class MessageListAdapter extends BaseAdapter {
	/**
	 * Static, so it is built once in initPopups and shared by every adapter instance. It is built
	 * with caching off and is used for message thumbnails and images.
	 */
	private static ImageDisplayOptions defaultDisplayOptions;
	private LinearLayout leftLayout, middle1Layout, middle2Layout, rightLayout;
	private TextView leftText, middle1Text;
	private ImageView leftArrow, rightArrow;
	/**
	 * Long-press menu over a message bubble. initPopups builds it and showItemMenu reconfigures
	 * and shows it.
	 */
	PopupWindow msgPopup;
	
    private LinearLayout deleteLayout;
    private TextView deleteText;
    /**
     * Single-action popup that showDeleteMenu places centred above the pressed view.
     */
    PopupWindow deletePopup;
    private View deletePopupView;
    /**
     * The voice animation now running, kept so stopVoicePlayback can stop it.
     */
    AnimationDrawable volumeAnimation;
    /**
     * Message last opened by showItemMenu. openMediaPreview reads it.
     */
    private MessageData selectedData;
    
    GridMenuDialog actionMenu;
    /**
     * Message whose voice clip was last started. bindVoiceState compares each row's message to it
     * to restore the playing or downloading look on recycled rows.
     */
    MessageData playingData;
    ArticlesInfo articleInfo;
    
    private View msgPopupView;
    private final int leftViewTypeBase = 2;
    private final int rightViewTypeBase = 2;
    private final int unitMillis = 1000;
	
	private final int defaultThumbSize = 90;
	private int[] defaultImageSize = new int[] { defaultThumbSize, defaultThumbSize };
	
	private ListView listView;	
	/**
	 * 1 while a clip from another user is playing, 2 for one of the user's own clips, and 0 after
	 * stopVoicePlayback. It picks which idle icon is restored.
	 */
	int playingVoiceSide;
	
	private int currentPhotoIndex;
	/**
	 * User ids already asked for by requestUserInfo, so rows that rebind while a name is still
	 * missing do not repeat the request. Access to it is synchronized on the list.
	 */
	List<Integer> requestedUserIds = new ArrayList<Integer>();
	
	/**
	 * Icon and time view of the row playing audio, set by startVoiceAnimation.
	 */
	ImageView volumeIcon;
	private int selectedPosition = -1;
	/**
	 * One instance is shared by every image row. bindImage sets each image view's tag to its
	 * message.
	 */
	private SafeClickListener imageClickListener = new GradeAnswerPhotoClickListener(this);
	PhotoPopup photoViewer;
	/**
	 * Copy of the photo list's entries that the photo viewer browses. showPhoto refills it on each
	 * call.
	 */
	List<PhotoViewInfo> photoSource = new ArrayList<PhotoViewInfo>();
	Context context;
	boolean editable;
	private ImageDisplayOptions avatarOptions;
	
	UserInfo currentUser;
	SessionHistory session;
	List<MessageData> messages;
	NewChatFragment chatFragment;
	/**
	 * bindSucceeded and sendFailed post message 8 to this handler after a send attempt finishes.
	 */
	Handler uiHandler = new ChatHandler(this);
	
	/**
	 * Voice state checked by bindVoiceState: 0 idle, 1 downloading, 2 playing.
	 */
	int audioPlayState = 0;
	/**
	 * Shared player instance. stopVoicePlayback sets it to null and startVoicePlayback fetches it
	 * again.
	 */
	private AudioPlayer audioPlayer;
	private LayoutInflater inflater;
	PhotoViewList photoList;
	
	TextView voiceTimeView;

	/**
	 * The fragment must already be attached, because the context comes from its activity and
	 * initPopups inflates layouts with it at once. The message list is kept by reference, not
	 * copied.
	 */
	public MessageListAdapter(NewChatFragment chatFragment, ListView listView,
			List<MessageData> messageList, UserInfo userinfo,
			SessionHistory session, PhotoViewList photoList) {
			
		this.context = chatFragment.getActivity();
		this.inflater = LayoutInflater.from(context);
		this.currentUser = userinfo;
		this.chatFragment = chatFragment;
		this.messages = messageList;

		initPopups();

		this.listView = listView;
		this.session = session;
		audioPlayer = AudioPlayer.getInstance();
		this.photoList = photoList;

        initActionMenu();
	}
	
	/**
	 * Opens the viewer at the photo of the given message. When the photo list is still empty, the
	 * fragment first loads messages and is given a ReloadCallback that carries the message id.
	 */
	public void showPhoto(final long messageId) {
		this.photoSource.clear();
		this.photoSource.addAll(photoList.getPhotos());
		if (this.photoSource.size() == 0) {
			chatFragment.loadMessagesWithCallback(new ReloadCallback(this, messageId));
		} else {
			locatePhoto(messageId);
		}
	}

	/**
	 * Finds the photo through indexOf with a probe that carries only the id, so the match rests on
	 * how PhotoViewInfo defines equality. A miss yields -1, which is passed to the viewer
	 * unchanged as the start index.
	 */
	void locatePhoto(long messageId) {
		PhotoViewInfo probe = new PhotoViewInfo();
		probe.setId(messageId + "");
		currentPhotoIndex = this.photoSource.indexOf(probe);

		photoViewer.showPhotos(this.photoSource, currentPhotoIndex, ImageView.ScaleType.CENTER_INSIDE);
	}

	/**
	 * Builds the gallery viewer and its three-column action menu. Each menu entry is a two-string
	 * array of a first value and a label, and GalleryMenuListener handles the choice.
	 */
	private void initActionMenu() {
		photoViewer = new ChatGalleryView(this, context);

		List<String[]> menuItems = new ArrayList<String[]>();

		menuItems.add(new String[] { "2130838291", "涂鸦" });
		menuItems.add(new String[] { "2130838288", "收藏" });
		menuItems.add(new String[] { "2130838290", "保存" });

		actionMenu = new GridMenuDialog(context, menuItems, 3);
		actionMenu.setOnItemChosenListener(new GalleryMenuListener(this));
	}


	/**
	 * Releases the viewer's cached bitmaps. Nothing happens if the viewer was never created.
	 */
	public void closePhotoViewer() {
        if(photoViewer != null) {
            photoViewer.clearBitmapCache();
        }
	}

	/**
	 * Hands the chosen image URLs and type to the fragment as intent extras, then closes the
	 * viewer without its dismiss animation.
	 */
	void launchGallery(String imageUrls, int type) {

		Intent intent = new Intent();
		intent.putExtra("IMAGE_URLS", imageUrls);
		intent.putExtra("type", type);
		chatFragment.handleImageResult(intent);

        photoViewer.dismissImmediately();
	}


	/**
	 * Builds both popups once, so showing a menu later only needs reconfiguring and placing. The
	 * message-popup fields are cached here because showItemMenu changes their text and visibility
	 * on every show.
	 */
	private void initPopups() {
		msgPopupView = LayoutInflater.from(context).inflate(R.layout.item_msg,
				null);

		msgPopup = new PopupWindow(msgPopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		msgPopup.setOutsideTouchable(true);
		msgPopup.setFocusable(true);
		// The background drawable lets touches outside the popup dismiss it. Older PopupWindow
		// versions need a background for that.
		msgPopup.setBackgroundDrawable(new BitmapDrawable());

		middle2Layout = ((LinearLayout) msgPopupView
				.findViewById(R.id.msg_middle2_layout));
		middle1Layout = ((LinearLayout) msgPopupView
				.findViewById(R.id.msg_middle1_layout));
		leftLayout = (LinearLayout) msgPopupView
				.findViewById(R.id.msg_left_layout);
		rightLayout = (LinearLayout) msgPopupView
				.findViewById(R.id.msg_right_layout);
		leftText = (TextView) msgPopupView.findViewById(R.id.msg_left_text);
		middle1Text = (TextView) msgPopupView
				.findViewById(R.id.msg_middle1_text);
		leftArrow = (ImageView) msgPopupView
				.findViewById(R.id.msg_left_sanjiao_iv);
		rightArrow = ((ImageView) msgPopupView
				.findViewById(R.id.msg_right_sanjiao_iv));

		deletePopupView = LayoutInflater.from(context).inflate(
				R.layout.item_msg_delete, null);
		deletePopup = new PopupWindow(deletePopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		deletePopup.setOutsideTouchable(true);
		deletePopup.setFocusable(true);
		deletePopup.setBackgroundDrawable(new BitmapDrawable());

		deleteLayout = (LinearLayout) deletePopupView
				.findViewById(R.id.msg_only_layout);
		deleteText = (TextView) deletePopupView
				.findViewById(R.id.msg_only_text);
		// Measured now with no size limit, so showDeleteMenu can centre the popup from its
		// measured width and height without measuring again.
		deletePopupView.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));

		if (defaultDisplayOptions == null) {
			defaultDisplayOptions = ImageCacheManager.getInstance()
					.newDisplayOptions().setCacheable(false).build();
		}
		avatarOptions = ImageOptions.getIconOptions();
	}


	@Override
	public int getCount() {
		return messages.size();
	}


	/**
	 * Returns null for a position past the end instead of throwing.
	 */
	@Override
	public Object getItem(int position) {
		return position >= messages.size() ? null : messages.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Own messages start at 1 and others at 2. Each content type then adds an offset or sets a
	 * fixed type, giving values 1 to 18: text 1 or 2, image 3 or 4, audio 5 or 6, video 7 or 8,
	 * location 10 or 11, card 12 or 13, link 14 or 15. Mixed types 5, 13 and 14 share 9,
	 * notifications are 16, receipts 17 and type 12 is 18. Unlisted types keep 1 or 2 and get the
	 * text layout, as createItemView also does.
	 */
	@Override
	public int getItemViewType(final int position) {
		int type = -1;
		// -1 is AdapterView's ignore type, so such a view is never recycled.
		if (position >= messages.size()) {
			return type;
		}

		// own messages start at 1, others at 2
		if (messages.get(position).getUserId() == currentUser.getUserId()) {
			type = 1;
		} else {
			type = 2;
		}

		switch (messages.get(position).getContentType()) {
		case 1:
			type += 2;
			break;

		case 2:
			type += 4;
			break;

		case 3:
			type += 6;
			break;

		case 5:
		case 13:
		case 14:
			type = 9;
			break;

		case 6:
			type += 9;
			break;

		case 8:
			type += 13;
			break;

		case 9:
			type = 17;
			break;

		case 10:
			type += 11;
			break;

		case 11:
			type = 16;
			break;

		case 12:
			type = 18;
			break;

		default:
			break;
		}

		return type;

	}

	/**
	 * Must exceed the largest type that getItemViewType returns, which is 18.
	 */
	@Override
	public int getViewTypeCount() {
		return 19;
	}

	
	/**
	 * Views are recycled only within one view type, so a reused convertView carries the holder
	 * subclass its binder expects. The binders still check with instanceof and return if it does
	 * not match.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MessageData data = messages.get(position);
		// True for the current user's own messages, which take the right-side layouts in the
		// create methods.
		boolean isLeft = data.getUserId() == currentUser.getUserId();

		final ChatViewHolder holder;

		if (convertView == null) {
			convertView = createItemView(data, isLeft);
			holder = (ChatViewHolder) convertView.getTag();
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		showTimeHeader(holder, position);
		bindAvatar(data, isLeft, holder);
		
		if (isLeft) {
			// Only own messages have a send state. This call can also start a resend.
			updateSendStatus(holder, data);
		}

		// text
		if (data.getContentType() == 0) {
			bindText(holder, position);
		} else if (data.getContentType() == 1) { // image
			bindImage(holder, position);
		} else if (data.getContentType() == 2) {		// sound
			bindAudio(holder, position, isLeft);
		} else if (data.getContentType() == 3) { // video
			bindVideo(holder, position);
		} else if (data.getContentType() == 5
				|| data.getContentType() == 13) { 
			bindMix(holder, position);
		} else if (data.getContentType() == 6) {
			bindLocation(holder, position);
		} else if (data.getContentType() == 10) {
			bindCard(holder, position);
		} else if (data.getContentType() == 8) {
			bindLink(holder, position);
		} else if (data.getContentType() == 11) {
			bindNotification(holder, position);
		} else if (data.getContentType() == 9) {
			// receipt items have no content to bind
		} else if (data.getContentType() == 12) {
			bindPaipai(holder, position);
		} else if (data.getContentType() == 14) {
			bindWorkNotice(holder, position);
		}
	
		// Runs after the content binder, because it sizes the seek bar from the content container.
		updateDownloadState(data, holder);
		
		updateReadTip(holder, data);

		return convertView;
	}

	/**
	 * Chooses the layout for a new row, keyed on content type the same way getItemViewType groups
	 * the types. Types 5, 13 and 14 all get the centred mix layout.
	 */
	private View createItemView(final MessageData data, boolean isLeft) {
		View convertView;
		switch (data.getContentType()) {
		case 0:
			convertView = this.createTextView(isLeft);
			break;
		case 1:
			convertView = this.createImageView(isLeft);
			break;
		case 2:
			convertView = this.createAudioView(isLeft);
			break;
		case 3:
			convertView = this.createVideoView(isLeft);
			break;

		case 5:
		case 13:
		case 14:
			convertView = this.createMixView();
			break;
		case 6:
			convertView = this.createLocationView(isLeft);
			break;
		case 8:
			convertView = this.createShareView(isLeft);
			break;
		case 9:
			convertView = this.createReceiveView();
			break;
		case 10:
			convertView = this.createCardView(isLeft);
			break;
		case 11:
			convertView = this.createNotificationView();
			break;
		case 12:
			convertView = this.createPaipaiView();
			break;
		default:
			convertView = this.createTextView(isLeft);
			break;
		}
		return convertView;
	}
	
	/**
	 * Looks up the views common to all row layouts. A layout that lacks one leaves that field
	 * null, which is why later code checks these fields. The holder is stored as the view's tag,
	 * where getView reads it back and showItemMenu finds the row with findViewWithTag.
	 */
	private void initHolderViews(View convertView, ChatViewHolder holder) {
		// Assigned only when the id resolves to a ViewGroup. In text rows the same id is a
		// TextViewForSpan.
		if (convertView
				.findViewById(R.id.chat_item_content_out_container) instanceof ViewGroup) {
			holder.contentContainer = (ViewGroup) convertView
					.findViewById(R.id.chat_item_content_out_container);
		}

		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.iv_userhead);
		holder.nameText = (TextView) convertView
				.findViewById(R.id.tv_username);
		holder.timeText = (TextView) convertView
				.findViewById(R.id.tv_sendtime);
		holder.seekBar = (SeekBar) convertView
				.findViewById(R.id.chat_item_seekbar);
		holder.statusIcon = (ImageView) convertView
				.findViewById(R.id.read_tip);

		if (holder.contentContainer != null) {
			holder.contentContainer.setLongClickable(true);
		}
		// send status
		holder.contentText = (TextView) convertView
				.findViewById(R.id.msg_error_data);
		holder.statusLayout = (LinearLayout) convertView
				.findViewById(R.id.msg_status_layout);
		holder.progressBar = (ProgressBar) convertView
				.findViewById(R.id.msg_status_progressbar);
		holder.actionButton = (Button) convertView
				.findViewById(R.id.msg_status_button);
		convertView.setTag(holder);
	}

	
	private View createMixView() {
		View convertView = View.inflate(context,
				R.layout.adapter_chat_item_center_mix, null);
		MixPicViewHolder holder = new MixPicViewHolder();
		initHolderViews(convertView, holder);
		holder.picContainer = (ChatMixPicContainer) convertView
				.findViewById(R.id.mix_container);
		return convertView;
	}

	private View createVideoView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_video : R.layout.adapter_chat_item_left_video, null);
		MediaTextViewHolder holder = new MediaTextViewHolder();
		this.initHolderViews(convertView, holder);
		holder.mediaLabel = (TextView) convertView.findViewById(R.id.video_file);
		return convertView;
	}

	private View createImageView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_img : R.layout.adapter_chat_item_left_img, null);
		DoubleImageViewHolder holder = new DoubleImageViewHolder();
		this.initHolderViews(convertView, holder);
		holder.leftImage = (ImageView) convertView.findViewById(R.id.grade_answer_photo);
		holder.rightImage = (ImageView) convertView.findViewById(R.id.grade_coverage);
		return convertView;
	}

	private View createTextView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_text : R.layout.adapter_chat_item_left_text, null);
		SpanTextViewHolder holder = new SpanTextViewHolder();
		this.initHolderViews(convertView, holder);
		// In text layouts the bubble itself is the content container id, so spanText and the
		// container are the same view.
		holder.spanText = (TextViewForSpan) convertView.findViewById(R.id.chat_item_content_out_container);
		return convertView;
	}
	
	private View createAudioView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_audio : R.layout.adapter_chat_item_left_audio, null);
		ProgressViewHolder holder = new ProgressViewHolder();
		this.initHolderViews(convertView, holder);
		holder.downloadProgressBar = (ProgressBar) convertView.findViewById(R.id.download_voice);
		holder.textView = (TextView) convertView.findViewById(R.id.voice_chatcontent_time);
		holder.imageView = (ImageView) convertView.findViewById(R.id.voice_chatcontent_volume);
		holder.view = convertView.findViewById(R.id.volume_width);
		return convertView;
	}
	
	private View createShareView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_share : R.layout.adapter_chat_item_left_share, null);
		TextImageViewHolder holder = new TextImageViewHolder();
		this.initHolderViews(convertView, holder);
		holder.iconView = (ImageView) convertView.findViewById(R.id.tv_share_Img);
		holder.titleText = (TextView) convertView.findViewById(R.id.tv_share_title);
		holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_share_content);
		return convertView;
	}
	
	private View createCardView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_card : R.layout.adapter_chat_item_left_card, null);
		ImageTextViewHolder holder = new ImageTextViewHolder();
		this.initHolderViews(convertView, holder);
		holder.iconView = (ImageView) convertView.findViewById(R.id.user_head_iv);
		holder.labelText = (TextView) convertView.findViewById(R.id.user_name_tv);
		return convertView;
	}
	
	private View createLocationView(boolean isLeft) {
		View convertView = View.inflate(context, isLeft ? R.layout.adapter_chat_item_right_location : R.layout.adapter_chat_item_left_location, null);
		IconTextViewHolder holder = new IconTextViewHolder();
		this.initHolderViews(convertView, holder);
		holder.iconView = (ImageView) convertView.findViewById(R.id.location_iv);
		holder.labelText = (TextView) convertView.findViewById(R.id.location_name_tv);
		return convertView;
	}
	
	private View createNotificationView() {
		View convertView = View.inflate(context, R.layout.adapter_chat_item_notification, null);
		TextViewHolder holder = new TextViewHolder();
		this.initHolderViews(convertView, holder);
		holder.textView = (TextView) convertView.findViewById(R.id.tv_notification);
		return convertView;
	}
	
	private View createReceiveView() {
		View convertView = View.inflate(context, R.layout.adapter_chat_item_receive_msg, null);
		ChatViewHolder holder = new ChatViewHolder();
		this.initHolderViews(convertView, holder);
		return convertView;
	}
	
	private View createPaipaiView() {
		View convertView = View.inflate(context, R.layout.adapter_chat_item_paipai, null);
		ComplexViewHolder holder = new ComplexViewHolder();
		this.initHolderViews(convertView, holder);
		holder.nameRoleText = (TextView) convertView.findViewById(R.id.tv_name_role);
		holder.orderText = (TextView) convertView.findViewById(R.id.tv_order);
		holder.complaintText = (TextView) convertView.findViewById(R.id.tv_complain);
		holder.infoText = (TextView) convertView.findViewById(R.id.tv_cancel);
		holder.statusText = (TextView) convertView.findViewById(R.id.tv_grab);
		holder.paipaiPicView = (ImageView) convertView.findViewById(R.id.iv_paipai_pic);
		return convertView;
	}
	
	/**
	 * Notification rows never show a time. The first row always shows one. Any other row shows one
	 * only when more than 600 whole seconds separate it from the row above. The division
	 * truncates, so a gap of 600,999 ms gives 600 and stays hidden, while 601,000 ms gives 601 and
	 * shows.
	 */
	private void showTimeHeader(ChatViewHolder holder, final int position) {
		if (holder.timeText != null) {
			MessageData data = messages.get(position);
			if (data.getContentType() == 11) {
				holder.timeText.setVisibility(View.GONE);
			} else {
				if (position > 0) {
					MessageData preMessage = messages.get(position - 1);

					if (Math.abs(data.getCreatTime()
							- preMessage.getCreatTime())
							/ unitMillis > 10 * 60) {// 超过10分钟，才显示时间
						holder.timeText.setVisibility(View.VISIBLE);
						holder.timeText.setText(TimeFormatter.formatChatTime(data.getCreatTime(), context));
					} else {
						holder.timeText.setVisibility(View.GONE);
					}
				} else {
					// 显示气泡上的时间
					holder.timeText.setVisibility(View.VISIBLE);
					holder.timeText.setText(TimeFormatter.formatChatTime(data.getCreatTime(), context));
				}
			}
		}
	}
	
	/**
	 * The label shows the formatted media duration, or 0 when the content is missing. Tapping the
	 * bubble plays the video and a long press opens the message menu.
	 */
	private void bindVideo(ChatViewHolder _holder, final int position) {
		if (!(_holder instanceof MediaTextViewHolder)) {
			return;
		}

		final MediaTextViewHolder holder = (MediaTextViewHolder) _holder;
		final MessageData data = messages.get(position);
		MediaInfo mediaInfo = (MediaInfo) data.getMsgContent();

		holder.mediaLabel.setText(chatFragment.getString(R.string.p1p_video,
				AppHelper.formatDuration(mediaInfo != null ? (int) mediaInfo
						.getMediaDuration() : 0)));
		holder.contentContainer.setOnClickListener(new VideoClickListener(this, data, holder));
		holder.contentContainer.setOnLongClickListener(new MessageLongClickListener(this, data, position, holder));
	}

	/**
	 * Returns with nothing bound when the content or its article list is empty. Type 13 shows only
	 * the first article, type 5 passes null and lets the container work from the message, and the
	 * click listener always gets the full list.
	 */
	private void bindMix(ChatViewHolder _holder, final int position) {
		if (!(_holder instanceof MixPicViewHolder)) {
			return;
		}

		final MessageData data = messages.get(position);
		final MixPicViewHolder holder = (MixPicViewHolder) _holder;
		ArticleListInfo articleListInfo = (ArticleListInfo) data
				.getMsgContent();
		if (articleListInfo == null) {
			return;
		}

		List<ArticlesInfo> articles = articleListInfo.getList();
		if (articles == null || articles.size() <= 0) {
			return;
		}
		
		if(articleListInfo.getContentType() == 13) {
			List<ArticlesInfo> firstArticles = new ArrayList<ArticlesInfo>();
			firstArticles.add(articles.get(0));
			holder.picContainer.bindArticles(data, firstArticles, 13);		
		}else {
			holder.picContainer.bindArticles(data, null, 5);		
		}
		holder.picContainer.setListener(new ArticleItemCallback(this,
				articleListInfo, holder, position, articles, data));
	}
	
	/**
	 * Only rows from other users that have a seek bar are touched. While a download runs, shown by
	 * download status 1 which downloadMedia sets, the disabled bar is stretched over the bubble.
	 * The download callback is then pointed at this holder so progress reaches the row now on
	 * screen, even after recycling.
	 */
	private void updateDownloadState(final MessageData data, final ChatViewHolder holder) {
		if (holder.seekBar != null) {
			if (!(data.getUserId() == currentUser.getUserId())) {
				if (data.getDuStatus() == 1) {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.seekBar
							.getLayoutParams();
					// Reads the container's size from its last layout, so a row not yet laid out
					// gives 0 here.
					layoutParams.width = holder.contentContainer.getWidth();
					layoutParams.height = holder.contentContainer.getHeight();
					holder.seekBar.setEnabled(false);
					holder.seekBar.setLayoutParams(layoutParams);
					holder.seekBar.setVisibility(View.VISIBLE);
					data.getDownloadCallback().setValue(holder);
				} else {
					holder.seekBar.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Shows the status icon beside the bubble for another user's audio or video message whose read
	 * flag is 2. markAsRead sets the flag to 1, which hides the icon again.
	 */
	private void updateReadTip(ChatViewHolder holder, MessageData data) {
		if (!(data.getUserId() == currentUser.getUserId())
				&& (data.getContentType() == 2 || data.getContentType() == 3)
				&& data.getIsRead() == 2) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.statusIcon
					.getLayoutParams();
			if (data.getContentType() == 3) {
				lp.addRule(RelativeLayout.RIGHT_OF,
						R.id.chat_item_content_out_container);
			} else {
				lp.addRule(RelativeLayout.RIGHT_OF,
						R.id.chat_item_content_out_container);
			}

			holder.statusIcon.setLayoutParams(lp);
			holder.statusIcon.setVisibility(View.VISIBLE);
		} else {
			if (holder.statusIcon != null) {
				holder.statusIcon.setVisibility(View.GONE);
			}
		}
	}
		
	/**
	 * Text holding both an opening anchor tag and a closing one is rendered as HTML and tapping it
	 * goes to LinkClickListener. Other text uses the prebuilt spannable when there is one, and
	 * otherwise the raw string.
	 */
	private void bindText(ChatViewHolder _holder, final int position) {
		MessageData data = messages.get(position);		
		if (!(_holder instanceof SpanTextViewHolder)) {
			return;
		}
		
		SpanTextViewHolder holder = (SpanTextViewHolder) _holder;
		TextInfo textInfo = (TextInfo) data.getMsgContent();		
		// Any exception while binding, such as one from a null text content, is caught and
		// printed. The long-press listener below is still attached.
		try {			
			if (textInfo.getContent().contains("<a")
					&& textInfo.getContent().contains("</a>")) {
				String html = textInfo.getContent();
				holder.spanText.setText(Html.fromHtml(html));
				holder.spanText
						.setOnClickListener(new LinkClickListener(this, html));
			} else {
				SpannableStringBuilder chatContentSSB = textInfo
						.getContentSpannableStringBuilder();
				if (chatContentSSB != null) {
					holder.spanText.setText(chatContentSSB);
				} else {
					holder.spanText.setText(textInfo.getContent());
				}
				// Clears any link listener left on this recycled view by an earlier HTML message.
				holder.spanText.setOnClickListener(null);
				holder.spanText.loadText(textInfo.getContent(), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.spanText.setOnLongClickListener(new BubbleLongPressListener(this, position, holder));
	}
	
	/**
	 * Loads the card's avatar at thumbnail size into the icon and shows the card's user name. A
	 * tap goes to CardClickListener.
	 */
	private void bindCard(ChatViewHolder _holder, final int position) {
		if (!(_holder instanceof ImageTextViewHolder)) {
			return;
		}

		CardInfo card = (CardInfo) messages.get(position).getMsgContent();
		ImageTextViewHolder holder = (ImageTextViewHolder) _holder;

		ImageLoaderEngine.getInstance().displayImage(card.getAvatar(),
				new ImageViewAware(holder.iconView), ImageOptions.thumbSize,
				ImageOptions.getIconOptions(), null);

		holder.labelText.setText(card.getUserName());
		holder.contentContainer.setOnClickListener(new CardClickListener(this, card));
		holder.contentContainer.setOnLongClickListener(new ImageLongPressListener(this, position, holder));
	}
	
	private void bindLocation(ChatViewHolder _holder, final int position) {
		if (!(_holder instanceof IconTextViewHolder)) {
			return;
		}

		MessageData data = messages.get(position);
		IconTextViewHolder holder = (IconTextViewHolder) _holder;

		// A missing location content is replaced by a blank one from the factory, with empty
		// snapshot path and label, so the row still binds.
		LocationInfo msg = (LocationInfo) data.getMsgContent();
		if (msg == null) {
			msg = (LocationInfo) MsgContentFactory
					.createContent(6);
			msg.setSnapshotPath("");
			msg.setLabel("");
		}

		ImageCacheManager.getInstance().displayLocalImage(
				msg.getSnapshotPath(), data.getMachineRoomIp(),
				holder.iconView, ImageOptions.smallAvatarSize, defaultDisplayOptions,
				null);

		holder.labelText.setText(msg.getLabel());
		holder.contentContainer.setOnClickListener(new LocationClickListener(this, msg));
		holder.contentContainer.setOnLongClickListener(new LinkLongPressListener(this, position, holder));
	}
	
	/**
	 * An empty or missing thumbnail URL shows the built-in link icon. The subtitle prefers the
	 * description and falls back to the URL. When both are missing, the subtitle keeps whatever
	 * text the view already had.
	 */
	private void bindLink(ChatViewHolder _holder, final int position) {
		if (!(_holder instanceof TextImageViewHolder)) {
			return;
		}

		MessageData data = messages.get(position);
		TextImageViewHolder holder = (TextImageViewHolder) _holder;

		LinkInfo content = (LinkInfo) data.getMsgContent();
		if (content == null) {
			content = (LinkInfo) MsgContentFactory
					.createContent(8);
		}

		if (content.getThumbPicUrl() == null
				|| content.getThumbPicUrl().equals("")) {
			holder.iconView.setImageResource(R.drawable.link_icon);
		} else {
			ImageCacheManager.getInstance().displayLocalImage(
					content.getThumbPicUrl(), data.getMachineRoomIp(),
					holder.iconView, ImageOptions.smallAvatarSize, defaultDisplayOptions, null);
		}

		holder.titleText.setText(content.getTitle());
		if (content.getDescription() != null && !"".equals(content.getDescription())) {
			holder.subtitleText.setText(content.getDescription());
		} else if (content.getLinkURL() != null) {
			holder.subtitleText.setText(content.getLinkURL());
		}
		holder.contentContainer.setOnClickListener(new LinkMessageClickListener(this, content));
		holder.contentContainer.setOnLongClickListener(new ArticlesLongPressListener(this, position, holder));
	}
	
	
	/**
	 * Notification rows show only the message description. They set no listeners.
	 */
	private void bindNotification(ChatViewHolder _holder, final int position) {
		MessageData data = messages.get(position);
		if (!(_holder instanceof TextViewHolder)) {
			return;
		}

		TextViewHolder holder = (TextViewHolder) _holder;

		holder.textView.setText(data.getDescription());
	}
	
	/**
	 * Casts without an instanceof check, so getView must pass a mix-layout holder, which
	 * createItemView provides for type 14. Nothing is bound when the work-notice content is null.
	 */
	private void bindWorkNotice(ChatViewHolder _holder, final int position) {
		MessageData data = messages.get(position);
		final MixPicViewHolder holder = (MixPicViewHolder) _holder;
		WorkNoticeInfo workNotice = (WorkNoticeInfo) data.getMsgContent();
		final int workType = workNotice != null ? workNotice.getWorkType() : 0;
		final int sonWorkType = workNotice != null ? workNotice.getSonWorkType() : 0;
		List<ArticlesInfo> articles = new ArrayList<ArticlesInfo>();

		if (workNotice != null) {
			ArticlesInfo articleInfo = new ArticlesInfo();
			articleInfo.setTitle(workNotice.getTitle());
			articleInfo.setContentUrl(workNotice.getContentUrl());
			articleInfo.setDescription(workNotice.getDescription());
			articles.add(articleInfo);

			String userName = data.getUserName();
			// A sender with no name is looked up in the background through SessionHelper, with
			// type 6.
			if (userName == null || "".equals(userName)) {
				SessionHelper.fetchMembersByType(data.getUserId(), 6,
						new WorkNoticeSenderCallback(this));
			}
			
			holder.picContainer.bindArticles(data, articles, 14);
			holder.picContainer.setListener(new ArticlesClickListener(this, holder, position, workType));
		}
	}
	
	/**
	 * Dialog for an unavailable feature. The text goes through the expression helper so its
	 * emoticon code renders as a 24dp image.
	 */
	final void showWorkUnavailableDialog() {
		CustomAlertDialog dlg = new CustomAlertDialog(context);
		dlg.setTitle("提示");
		TextViewForSpan okView = new TextViewForSpan(context);
		okView.setGravity(Gravity.CENTER);
		okView.setTextColor(Color.BLUE);
		String w = "作业功能暂未开放/害羞\n请暂时使用手机端完成作业";
		int r = DeviceInfo.dpToPx(24);
		okView.setText(ExpressionSpanHelper.createExpressionText(context, w, r, r));
		okView.setTextSize(18);
		int p = DeviceInfo.dpToPx(8);
		okView.setPadding(p, p, p, p);
		dlg.setContentView(okView);
		dlg.setOkButton("关闭", null, true, context.getResources()
				.getDrawable(R.drawable.dialog_floor_selector));
		dlg.show();
	}
	
	/**
	 * Returns with nothing bound when the content has no media info. Type 1 loads the thumbnail,
	 * type 3 uses a fixed icon, and other types leave the image as it was. The name is filled in
	 * by an asynchronous user lookup.
	 */
	private void bindPaipai(ChatViewHolder _holder, final int position) {
		MessageData data = messages.get(position);
		if (!(_holder instanceof ComplexViewHolder)) {
			return;
		}

		ComplexViewHolder holder = (ComplexViewHolder) _holder;

		PaiYiPaiInfo info = (PaiYiPaiInfo) data.getMsgContent();
		if (info == null) {
			info = new PaiYiPaiInfo();
		}

		if (info.getMediaInfo() == null) {
			return;
		}
		if (info.getType() == 1) {
			ImageCacheManager.getInstance().displayLocalImage(
					info.getMediaInfo().getThumbMediaUrl(),
					data.getMachineRoomIp(), holder.paipaiPicView,
					ImageOptions.smallAvatarSize, defaultDisplayOptions, null);

		} else if (info.getType() == 3) {
			holder.paipaiPicView
					.setImageResource(R.drawable.chat_tool_p1p_normal);
		}

		final int userId = info.getUserId();

		holder.orderText.setText("下单：" + info.getOrder());
		holder.complaintText.setText("投诉：" + info.getComplaint());

		if (holder.nameText != null) {
			RelationManager.getInstance().asyncQueryUserById(userId,
					new UserLookupCallback(this, userId, holder, info));
		}

		holder.infoText.setOnClickListener(new PaipaiInfoClickNoop(this));
		holder.statusText.setOnClickListener(new GrabAnswerClickListener(this, info));
		holder.contentContainer.setOnClickListener(new PaipaiContentClickNoop(this));
		holder.contentContainer.setOnLongClickListener(new ItemLongClickListener(this, position));
	}
	
	/**
	 * Picks the image source first and then sizes the bubble. A local path that exists wins.
	 * Otherwise a cached copy of the URL is used if present, and else the URL itself.
	 */
	private void bindImage(ChatViewHolder _holder, final int position) {
		MessageData data = messages.get(position);
		
		if (!(_holder instanceof DoubleImageViewHolder)) {
			return;
		}
		
		DoubleImageViewHolder holder = (DoubleImageViewHolder) _holder;

		if (data.getMsgContent() == null) {
			return;
		}

		MediaInfo msgMediaInfo = (MediaInfo) data.getMsgContent();
		String imageShow = null;
		imageShow = msgMediaInfo.getMediaUrl();

		if (msgMediaInfo.getLocalPath() != null && !"".equals(msgMediaInfo.getLocalPath())
				&& new File(msgMediaInfo.getLocalPath()).exists()) {
			imageShow = msgMediaInfo.getLocalPath();
		} else {
			String cacheImageUri = ImageCacheManager
					.getInstance().getLocalPath(imageShow);
			cacheImageUri = (cacheImageUri != null) ? cacheImageUri : "";
			if (new File(cacheImageUri).exists()) {
				imageShow = cacheImageUri;
			}
		}

		// The message is stored as the image's tag for the shared click listener.
		holder.leftImage.setTag(data);
		
		int imgHeight = msgMediaInfo.getHeight();
		int imgWidth = msgMediaInfo.getWidth();
		
		int maxHeight = DeviceInfo.dpToPx(150);
		int maxWidth = DeviceInfo.dpToPx(202);
		
		// Known dimensions are used as they are. Without them the file's bounds are decoded
		// without loading pixels. If the source is not a local file, as with a URL, the box falls
		// back to the maximum size.
		if (imgHeight != 0 && imgWidth != 0) {
		} else if (new File(imageShow).exists()) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imageShow, opts);
			imgHeight = opts.outHeight;
			imgWidth = opts.outWidth;
		} else {
			imgWidth = maxWidth;
			imgHeight = maxHeight;
		}

		ViewGroup.LayoutParams ll = holder.contentContainer
				.getLayoutParams();

		// Oversize images shrink by the larger of the two ratios, and 15 px is added to the width.
		// Example with max 150 by 202: an image 300 high by 404 wide gives scale 2, so the box is
		// 150 by 217. A 100 by 50 image fits and becomes 100 by 65.
		if (imgHeight > maxHeight || imgWidth > maxWidth) {
			float scale = Math.max(imgHeight * 1.0f / maxHeight, imgWidth * 1.0f / maxWidth);
			ll.height = (int) (imgHeight / scale);
			ll.width = (int) (imgWidth / scale) + 15;
			
			if (ll.height > maxHeight || ll.height == 0) {
				ll.height = maxHeight;
			}
			
			// A computed width of exactly 15 means the image width rounded to 0.
			if (ll.width > maxWidth || ll.width == 15) {
				ll.width = maxWidth + 15;
			}

		} else {
			ll.height = imgHeight;
			ll.width = imgWidth + 15;
		}


		holder.contentContainer.setLayoutParams(ll);

		// Network URLs and IP addresses go through the cache manager with the room IP and a load
		// logger. Local paths are loaded by the engine as file URIs.
		if (AppHelper.isIpAddress(imageShow)  || URLUtil.isNetworkUrl(imageShow)) {
			ImageCacheManager.getInstance().displayLocalImage(
					imageShow, data.getMachineRoomIp(),
					holder.leftImage, ImageOptions.smallAvatarSize, defaultDisplayOptions,
					new ImageLoadLogger(this, msgMediaInfo), false);
		} else {
			ImageLoaderEngine.getInstance().displayImage("file://" + imageShow,
					new ImageViewAware(holder.leftImage), ImageOptions.smallAvatarSize,
					defaultDisplayOptions, null);
		}
		holder.leftImage.setOnClickListener(imageClickListener);
		holder.leftImage.setOnLongClickListener(new LongPressMessageListener(this, position, holder));
	}
	
	/**
	 * The bubble width is four times the duration, capped at 112, in dp. A duration of 10 gives
	 * 40dp, and 30 would give 120 and is capped at 112. Own clips pass side 2 and others side 1 to
	 * bindVoiceState. Nothing besides long-clickability is set when the content is missing.
	 */
	private void bindAudio(ChatViewHolder _holder, final int position, boolean isLeft) {
		if (!(_holder instanceof ProgressViewHolder)) {
			return;
		}
		ProgressViewHolder holder = (ProgressViewHolder) _holder;
		final MessageData data = messages.get(position);
		MediaInfo mediaInfo = (MediaInfo) data.getMsgContent();

		holder.contentContainer.setLongClickable(true);

		if (mediaInfo != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.view
					.getLayoutParams();
			int width = (int) mediaInfo.getMediaDuration() * 4;
			width = width > 112 ? 112 : width;
			lp.width = DeviceInfo.dpToPx(width);
			holder.view.setLayoutParams(lp);

			if (isLeft) {
				holder.imageView
						.setImageResource(R.drawable.voice_chatcontent_right_volume_normal);
				
				this.bindVoiceState(holder, data, 2);
			} else {
				holder.imageView
						.setImageResource(R.drawable.voice_chatcontent_left_volume_normal);
				
				this.bindVoiceState(holder, data, 1);
			}

			holder.textView.setText(AppHelper
					.formatDuration((int) mediaInfo
							.getMediaDuration()));

			holder.contentContainer.setOnLongClickListener(new LongPressMediaListener(this, position, holder));
		}
	}
	
	/**
	 * Own messages show the current user's avatar rather than the one stored on the message. Names
	 * show only on others' messages, and never in session type 6. A missing name shows the numeric
	 * user id and asks for the profile. Session types 16, 17 and 18 hide the name after it is set.
	 */
	private void bindAvatar(MessageData data, boolean isLeft, ChatViewHolder holder) {
		if (holder.avatarView != null) {
			String imageUrl = data.getAvatar();
			if (isLeft && currentUser != null) {
				imageUrl = currentUser.getAvatar();
			}
			ImageLoaderEngine.getInstance().displayImage(imageUrl,
					new ImageViewAware(holder.avatarView),
					ImageOptions.thumbSize, avatarOptions, null);
		
			if (!isLeft) {
				if (holder.nameText != null) {
					if (session.getSessionType() != 6) {
						holder.nameText.setVisibility(View.VISIBLE);
						if (data.getUserName() == null
								|| "".equals(data.getUserName())) {
							holder.nameText.setText(data.getUserId()+"");
							requestUserInfo(data.getUserId());
						} else {
							holder.nameText.setText(data.getUserName());
						}
	
						if (session.getSessionType() == 16
								|| session.getSessionType() == 17
								|| session.getSessionType() == 18) {
							holder.nameText.setVisibility(View.GONE);
						}
					} else {
						holder.nameText.setVisibility(View.GONE);
					}
				}
			}

			// The user id is kept as the avatar's tag for ObjectClickListener.
			holder.avatarView.setTag(data.getUserId());
			holder.avatarView.setOnClickListener(new ObjectClickListener(this, isLeft));
		}
	}


	/**
	 * Called only for own messages. Status 1 is pending and is sent from here, -1 has failed and
	 * offers a resend button, and 3 is in flight. An in-flight message older than ten minutes is
	 * handed to a low-priority background task instead of showing the spinner. For receipt type 9,
	 * the bubble shows only while the status is 1 or 3.
	 */
	private void updateSendStatus(final ChatViewHolder holder, final MessageData data) {
		if (data.getContentType() == 9) {
			if (data.getMsgSendStatus() == 3
					|| data.getMsgSendStatus() == 1) {
				if (data.getMsgSendStatus() == 1) {
					markAsSending(data);
				}

				if (holder != null && holder.contentContainer != null) {
					holder.contentContainer.setVisibility(View.VISIBLE);
				}
			} else {
				if (holder != null && holder.contentContainer != null) {
					holder.contentContainer.setVisibility(View.GONE);
				}
			}
		} else {
			if (holder != null && holder.statusLayout != null) {
				if (data.getMsgSendStatus() == 1) {
					holder.statusLayout.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.actionButton.setVisibility(View.GONE);
					markAsSending(data);
				} else if (data.getMsgSendStatus() == -1) {
					holder.statusLayout.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionButton.setOnClickListener(new ResendClickListener(this, data, holder.statusLayout));
				} else if (data.getMsgSendStatus() == 3) {
					if (System.currentTimeMillis() - data.getCreatTime() > 10 * 60 * 1000) {
						ThreadPoolManager.getInstance().submitLow(new ShowMessageRunnable(this, data), 10);
					} else {
						holder.statusLayout.setVisibility(View.VISIBLE);
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.actionButton.setVisibility(View.GONE);
					}
				} else {
					holder.statusLayout.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Resets the creation time and moves the status from 1 to 3 before sending. The next bind then
	 * sees 3 and shows the spinner instead of sending again, and the ten-minute limit counts from
	 * this send. updateMessageStatus also refreshes the list.
	 */
	void markAsSending(final MessageData data) {
		if (data != null) {							
			data.setCreatTime(System.currentTimeMillis());
			data.setMsgSendStatus(3);			
			updateMessageStatus(data);
			
			List<BaseInfo> members = new ArrayList<BaseInfo>();
			members.add(session);
			sendMessage(data, members);	
		}
	}

	/**
	 * Sets the session and routes by content type. Text, card and receipt go through
	 * sendToMembers, type 5 is not sent, and every other type goes through the media path.
	 */
	private void sendMessage(final MessageData data, List<BaseInfo> members) {
		data.setSession(session);

		if (data.getContentType() == 0
				|| data.getContentType() == 10
				|| data.getContentType() == 9) {
			sendToMembers(data, members);
		} else if (data.getContentType() == 5) {
			// mixed messages are not sent from here
		} else {
			sendMediaMessage(data, members);
		}
	}

	private void sendToMembers(MessageData messageData, List<BaseInfo> members) {

			ChatMessageManager.getInstance().sendToMembers(
					chatFragment.getUserInfo().getUserId(), members, messageData,
					new SendToMembersCallback(this, messageData),
					messageData.get_id(), messageData.get_id());

	}

	/**
	 * The session preview carries a five-character send-state prefix. Success strips it and
	 * failure replaces it, so "/正在发送hello" becomes "hello" or "/发送失败hello". The session is saved
	 * on a background thread whenever the preview is non-null, which requires the context to be a
	 * MainActivity.
	 */
	private void updateSessionContent(boolean success) {
		String sessionContent = session.getMsgContent();
		if (sessionContent != null) {
			if (sessionContent.startsWith("/正在发送")
					|| sessionContent.startsWith("/发送失败")) {
				if (success) {
					session.setMsgContent(sessionContent.substring(5));
				} else {
					session.setMsgContent("/发送失败" + sessionContent.substring(5));
				}
			}

			((MainActivity) context).executeOtherThread(new SaveMessageRunnable(this), 1);
		}
	}

	/**
	 * Marks the message sent. A retried message is rewritten in the store with its content bytes,
	 * which are then cleared to free memory. It is moved to the end of the list so it appears as
	 * the newest.
	 */
	void sendSucceeded(MessageData data) {
		updateSessionContent(true);
		data.setMsgSendStatus(0);
		if (data.isRetrail()) {
			data.setRetrail(false);
			data.setMsgBytesContent(ChatMessageFactory.getContentBytes(data, true)); 
			MessageDao.deleteById(data.get_id());
			MessageDao.insert(data);
			data.setMsgBytesContent(null);
			messages.remove(data);
			messages.add(data);
		} 
		removeRetrailMessage(data);
		uiHandler.sendEmptyMessage(8);
	}

	void sendFailed(final MessageData data, final int errCode) {
		updateSessionContent(false);
		// Skipped when the status is already 0, so a message sendSucceeded has marked as sent is
		// not turned back into a failure.
		if (data.getMsgSendStatus() != 0) {
			setErrorMessage(errCode, data);
			data.setMsgSendStatus(-1);
			removeRetrailMessage(data);
			uiHandler.sendEmptyMessage(8);
		}
	}

	/**
	 * Takes content-type-9 entries out of the shown list once a send finishes. Other types are
	 * left in place.
	 */
	private void removeRetrailMessage(MessageData messageData) {
		if (messageData.getContentType() == 9
				&& (messageData.getMsgSendStatus() != 3 || messageData.getMsgSendStatus() != 1)) {
			messages.remove(messageData);
		}
	}
	
	/**
	 * Only error code 6 sets a message and error type. Other codes leave the message unchanged.
	 */
	private void setErrorMessage(int errCode, MessageData data) {
		switch (errCode) {
		case 6:
			data.setErrMsg(chatFragment.
					getString(R.string.action_sensitive_information));
			data.setErrorType(6);
			break;
		}
	}
	
	/**
	 * Sends media through the chat manager. The message's local id is passed twice, as in
	 * sendToMembers.
	 */
	private void sendMediaMessage(MessageData data, List<BaseInfo> members) {
		ChatMessageManager.getInstance().sendMediaMessage(
				data.getSession(), data, members,
				chatFragment.getUserInfo().getUserId(),
				new SendMediaCallback(this, data),
				data.get_id(), data.get_id());
	}
	
	/**
	 * Looks up the list's copy through equals, copies the status onto it and refreshes. A message
	 * that is not in the list is ignored.
	 */
	void updateMessageStatus(MessageData messageData) {
		if (messages.indexOf(messageData) != -1) {
			MessageData sdkMessage = messages.get(messages
					.indexOf(messageData));
			sdkMessage.setMsgSendStatus(messageData.getMsgSendStatus());
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Acts only while audio is playing. It drops the player reference, restores the idle icon for
	 * the side that was playing, and puts the clip's full duration back in the time view.
	 */
	public void stopVoicePlayback() {
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stop();
			audioPlayer = null;
			audioPlayState = 0;
			if (volumeAnimation != null) {
				volumeAnimation.stop();
			}
			if (playingVoiceSide == 1) {
				volumeIcon
						.setImageResource(R.drawable.voice_chatcontent_left_volume_normal);
			}
			if (playingVoiceSide == 2) {
				volumeIcon
						.setImageResource(R.drawable.voice_chatcontent_right_volume_normal);
			}

			if (voiceTimeView != null && playingData != null) {
				voiceTimeView
						.setText(AppHelper
								.formatDuration((int) ((MediaInfo) playingData
										.getMsgContent()).getMediaDuration()));
			}
			playingVoiceSide = 0;
		}
	}
	
	/**
	 * Prefers the local path and falls back to the media URL. A URL never exists as a file, so
	 * that case goes to download. With no URL at all, nothing happens. side is 1 for
	 * others' messages, 2 for own ones.
	 */
	void playVoice(
            ProgressViewHolder holder, final MessageData data,
			int side) {
		String voicePath;
		ImageView imageView = holder.imageView;
		TextView timeView = holder.textView;
		playingData = data;
		MediaInfo mediaInfo = ((MediaInfo) data.getMsgContent());

		voicePath = mediaInfo.getLocalPath();
		if (voicePath == null || "".equals(voicePath)) {
			voicePath = mediaInfo.getMediaUrl();
		}
		if (voicePath == null) {
			return;
		}


        File file = new File(voicePath);
        if (file.exists()) {
            startVoicePlayback(voicePath, imageView, timeView, side,
                    mediaInfo.getMediaDuration());
        } else {
            if (mediaInfo.getMediaUrl() != null
                    && !"".equals(mediaInfo.getMediaUrl())) {
                downloadVoiceByUrl(data, imageView, timeView, side);
                // Refreshes so that bindVoiceState sees state 1, set by the download start, and
                // shows the progress bar on the row.
                notifyDataSetChanged();
            } else {
                return;
            }
        }
	}
	
	/**
	 * The animation starts before play. Only a play call that does not throw sets state 2, and a
	 * thrown exception shows a failure toast instead.
	 */
	final void startVoicePlayback(String filePath, ImageView imageView,
			TextView timeView, int side, long mediaDuration) {
			audioPlayer = AudioPlayer.getInstance();
			audioPlayer.setListener(new VoicePlayerCallback(this, mediaDuration));
			try {
				startVoiceAnimation(imageView, timeView, side);
				audioPlayer.play("file://" + filePath);
				audioPlayState = 2;
			} catch (Exception e) {
				e.printStackTrace();
				CustomToast c = CustomToast.makeText(chatFragment.getActivity(),chatFragment.getString(R.string.play_failed),Toast.LENGTH_SHORT, true);
				c.setType(0);
				c.show();
			}
	}
	
	/**
	 * Both animation resources must be AnimationDrawables for the cast. The views and animation
	 * are kept so stopVoicePlayback can undo them later.
	 */
	private void startVoiceAnimation(ImageView imageView, TextView timeView,
			int side) {
		playingVoiceSide = side;
		if (side == 1) {
			imageView.setImageResource(R.drawable.ply_dictation_left);
		} else if (side == 2) {
			imageView.setImageResource(R.drawable.ply_dictation_right);
		}

		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getDrawable();
		imageView.clearAnimation();
		animationDrawable.start();

		volumeIcon = imageView;
		voiceTimeView = timeView;
		volumeAnimation = animationDrawable;
	}
	
	/**
	 * Network URLs are fetched over HTTP, with spaces encoded as %20. Anything else goes to the
	 * TCP download. Both save under the voice directory as the hash of the URL, the same path
	 * downloadMedia uses for audio, so a clip fetched by either is found by the other.
	 */
	private void downloadVoiceByUrl(MessageData data, ImageView imageView,
			final TextView timeView, final int side) {

		audioPlayState = 1;
		MediaInfo mediaInfo = (MediaInfo) data.getMsgContent();

		String url = mediaInfo.getMediaUrl();

        if (URLUtil.isNetworkUrl(url)) {
			String filePath = HdStorage.getVoiceDir()
					+ File.separator + HashUtils.hash(mediaInfo.getMediaUrl());

			DownloadManager manager = DownloadManager
					.getInstance();
			String requestUrl = mediaInfo.getMediaUrl().replace(" ", "%20");
			manager.addTask(requestUrl, null, filePath,
					new MediaDownloadListener(this, data, filePath, imageView, timeView, side, mediaInfo), data);
		} else {
			downloadVoiceByTcp(data, imageView, timeView, side);
		}

	}

	/**
	 * The TCP task asks for download type 3, the audio type, with the sender's id and the current
	 * user's id, and reports to MediaDownloadTask.
	 */
	private void downloadVoiceByTcp(MessageData data, ImageView imageView,
			final TextView timeView, final int side) {
		MediaInfo mediaInfo = (MediaInfo) data.getMsgContent();

		String filePath = HdStorage.getVoiceDir()
				+ File.separator + HashUtils.hash(mediaInfo.getMediaUrl());

		DownloadTask downloadTask = new DownloadTask(
				mediaInfo.getMediaUrl(), ChatManager
						.getInstance().getApplyInfo().getTermType(),
				3, data.getUserId(), chatFragment.getUserInfo()
						.getUserId(),
				ChatManager.getInstance().getApplyInfo().getAppId(),
				filePath, "xixin",
				new MediaDownloadTask(this, data, filePath, imageView, timeView, side, mediaInfo));
		ChatManager.getInstance().submitDownload(
				downloadTask);
	}
	
	/**
	 * Posts a DeleteMessageRunnable for the message to the fragment.
	 */
	synchronized void refreshMessageStatus(MessageData message) {
		chatFragment.postRunnable(new DeleteMessageRunnable(this, message), 1);
	}

	/**
	 * Centres the popup over srcView. The x offset is half the width difference, so a 200 px view
	 * with an 80 px popup gives 60. The y offset lifts it above the anchor by its own height plus
	 * the view's height, because showAsDropDown places it below the anchor. Out-of-range positions
	 * are ignored.
	 */
	void showDeleteMenu(final View srcView, final int clickIndex) {
		if (clickIndex >= messages.size()) {
			return;
		}

		final MessageData data = messages.get(clickIndex);
		deletePopup
				.showAsDropDown(srcView,
						(srcView.getMeasuredWidth() - deletePopupView
								.getMeasuredWidth()) / 2,
						-(deletePopupView.getMeasuredHeight() + srcView
								.getMeasuredHeight()));

		deleteLayout.setOnClickListener(new DeleteMessageClickListener(this, data, clickIndex));
	}
	
	/**
	 * Sets up the menu for the content type. Text offers copy and share, most media and shared
	 * types offer share only, video offers favorite and share, and other types show both middle
	 * entries. The delete entry is never hidden here.
	 */
	void showItemMenu(View srcView, final int position, ChatViewHolder holder) {
		if (position >= messages.size()) {
			return;
		}

		final MessageData messageData = messages
				.get(position);
		selectedData = messageData;
		if (messageData == null) {
			return;
		}

		int contentType = messageData.getContentType();
		if (contentType == 0) {
			leftText.setText(chatFragment.getString(R.string.copy));
			middle1Layout.setVisibility(View.VISIBLE);
			middle1Text.setText(R.string.msg_press_pop_share);
			middle2Layout.setVisibility(View.GONE);
		} else if (contentType == 2
				|| contentType == 10
				|| contentType == 6
				|| contentType == 8
				|| contentType == 5
				|| contentType == 13) {
			leftText.setText(chatFragment.getString(R.string.msg_press_pop_share));
			middle1Layout.setVisibility(View.GONE);
			middle2Layout.setVisibility(View.GONE);
		} else if (contentType == 3) {
			leftText.setText(chatFragment.getString(R.string.save_favorite));
			middle1Layout.setVisibility(View.VISIBLE);
			middle1Text.setText(R.string.msg_press_pop_share);
			middle2Layout.setVisibility(View.GONE);
		} else {
			leftText.setText(chatFragment.getString(R.string.save_favorite));
			middle1Layout.setVisibility(View.VISIBLE);
			middle2Layout.setVisibility(View.VISIBLE);
		}

		// Both specs are UNSPECIFIED, so the size argument is ignored and the popup takes its
		// natural size.
		msgPopupView.measure(View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
				View.MeasureSpec.UNSPECIFIED), 
				   View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, 
				   View.MeasureSpec.UNSPECIFIED)); 

		// Finds the on-screen row whose tag is this holder, as set in initHolderViews.
		View itemView = listView.findViewWithTag(holder);
		boolean selfMsg = chatFragment.getUserInfo()
				.getUserId() == messageData.getUserId();// 自己的消息
		int xOffset = 0;
		int y = -(msgPopupView.getMeasuredHeight() + srcView.getMeasuredHeight());
		// item scrolled partly out of the top: show the popup below instead
		if (itemView.getTop() < 0) {
			y = -itemView.getBottom() + 20;
		}

		if (selfMsg) {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);

			// Own messages line the popup's right edge up with the bubble's right edge and use the
			// right-hand arrow.
			xOffset = srcView.getWidth() - msgPopupView.getMeasuredWidth();
			msgPopup.showAsDropDown(srcView, xOffset, y);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);

			xOffset = 0;
			msgPopup.showAsDropDown(srcView, xOffset, y);
		}

		leftLayout.setOnClickListener(new MessageMenuClickListener(this, messageData, contentType, holder));

		rightLayout.setOnClickListener(new DeleteMenuClickListener(this, messageData, position));

		middle1Layout.setOnClickListener(new ShareMenuClickListener(this, messageData, holder));

		middle2Layout.setOnClickListener(new PermissionClickListener(this));
	}

	/**
	 * Uses the message last opened in showItemMenu, preferring its local path over its URL.
	 */
	final void openMediaPreview() {
		String filePath = ((MediaInfo) selectedData
				.getMsgContent()).getLocalPath();
		chatFragment.jumpFromFragment(
				chatFragment,
				R.string.chat,
				(filePath == null ? ((MediaInfo) selectedData
						.getMsgContent()).getMediaUrl() : filePath),
				2,
				2, 5);
	}

	/**
	 * Opens the video player with the URL, the local path and the duration. isMe is passed through
	 * unchanged.
	 */
	void openVideoPlayer(final MessageData messageData,
			final boolean isMe) {
		MediaInfo media = (MediaInfo) messageData
				.getMsgContent();
		BaseJumpManager.jumpToVideoPlayFragment(
				chatFragment,
				0,
				media.getMediaUrl(),
				(media.getLocalPath()),
				1,
				media.getMediaDuration(),
				6,
				isMe);
	}
	
	/**
	 * A missing path, an empty one or the literal text "null" falls back to the media URL. A path
	 * already saved as a favourite only shows a toast, and toasts go through runOnUiThread so this
	 * can run off the main thread.
	 */
	void saveFavoriteFile(final MessageData messageData, final Favorite favorite) {
		MediaInfo media = (MediaInfo) messageData.getMsgContent();
		String pathFile = media.getLocalPath();
		pathFile = pathFile == null || pathFile.equals("null")
				|| pathFile.equals("") ? media.getMediaUrl() : pathFile;

		String fullPath = ChatMessageFactory.resolveAvatarPath(pathFile, messageData.getContentType());
		final Activity activity = chatFragment.getActivity();
        if (FavoriteDao.isFavorite(fullPath)) {
			if (activity != null) {
				activity.runOnUiThread(new FavoriteExistToast(this));
			}
		} else {
			favorite.setFilePath(fullPath);
			favorite.setFileSize((int) media
					.getMediaDuration());
			favorite.setFileUrl(media.getMediaUrl());
			FavoriteDao.save(favorite,
					fullPath);
			if (activity != null) {
				activity.runOnUiThread(new CollectSuccessToast(this));
			}
		}
	}
	
	/**
	 * Download type and target path come from the content type. Image uses the image cache path
	 * with type 1, video and type 12 use the video directory with type 2, and audio uses the voice
	 * directory with type 3. For any other type the path stays null and nothing happens, and the
	 * callback is not called. A missing URL shows a file-deleted toast.
	 */
	public void downloadMedia(final MessageData messageData, final ChatViewHolder holder, final ValueHolder callback) {
		MediaInfo mediaInfo = (MediaInfo) messageData
				.getMsgContent();
		if (mediaInfo.getMediaUrl() == null) {
			CustomToast.makeText(chatFragment
					.getActivity(), R.string.file_deleted, Toast.LENGTH_SHORT, true).show();
		} else {
			ValueHolder downloadCallback = null;
			String filePath = null;
			int downloadType = 1;
			if (messageData.getContentType() == 1) {
				filePath = ImageCacheManager
						.getInstance().getLocalPath(
								mediaInfo.getMediaUrl());
			} else if (messageData.getContentType() == 3 || messageData.getContentType() == 12) {
				downloadType = 2;
				filePath = HdStorage.getVideoDir() + File.separator
						+ HashUtils.hash(mediaInfo.getMediaUrl());
			} else if (messageData.getContentType() == 2) {
				downloadType = 3;
				filePath = HdStorage.getVoiceDir() + File.separator
						+ HashUtils.hash(mediaInfo.getMediaUrl());
			}

			if (filePath != null) {
				File f = new File(filePath);
				// An existing file is adopted at once and saved, and the callback gets
				// onComplete(null) without any download.
				if (f.exists()) {
					mediaInfo.setLocalPath(filePath);
					MessageDao.updateMessage(messageData);
					if (callback != null) {
						callback.onComplete(null);
					}
				} else {
					// Marks the message as downloading and attaches the callback, so
					// updateDownloadState shows and feeds the progress bar after the refresh
					// below.
					downloadCallback = new MediaDownloadCallback(this, messageData, mediaInfo, filePath, callback);
					downloadCallback.setValue(holder);

					messageData.setDownloadCallback(downloadCallback);
					messageData
							.setDuStatus(1);

					DownloadTask downloadTask = new DownloadTask(
							mediaInfo.getMediaUrl(), ChatManager
									.getInstance().getApplyInfo()
									.getTermType(), downloadType, chatFragment.getUserInfo()
									.getUserId(),
							0, 2001, filePath,
                            "xixin", downloadCallback);
					ChatManager.getInstance().submitDownload(
							downloadTask);
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Downloads the media first and then saves the favourite from FavoriteDownloadCallback.
	 */
	void downloadAndFavorite(final MessageData messageData, final ChatViewHolder holder, final Favorite favorite) {
		downloadMedia(messageData, holder, new FavoriteDownloadCallback(this, messageData, favorite));
	}
	
	/**
	 * Skipped in session types 16 and 17, which never show names. The id is recorded before the
	 * fetch and is not removed afterwards, so each user is fetched once per adapter.
	 */
	private void requestUserInfo(int userId) {
		if (session.getSessionType() != 17
				&& session.getSessionType() != 16) {
			synchronized(requestedUserIds) {
				if (requestedUserIds.contains(userId)) {
					return;
				}
				requestedUserIds.add(userId);
			}
			LoginManager.getInstance().fetchRelations(userId, new UserInfoCallback(this, userId));
		}
	}
	
	void showUserProfile(final BaseUserInfo userInfo) {
		chatFragment.postRunnable(new UpdateUserInfoTask(this, userInfo), 1);
	}
	
	/**
	 * Both branches set plain text. The content-package ClipboardManager exists from API 11, and
	 * the older text-package class is used below that.
	 */
	public void copyToClipboard(String text, Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		}
	}
	
	/**
	 * Tags the bubble with its message and compares that tag to playingData. A recycled row
	 * showing the playing clip then resumes its animation in state 2 or its spinner in state 1,
	 * and every other row gets the idle icon.
	 */
	private void bindVoiceState(ProgressViewHolder holder, final MessageData messageData, int i) {

		holder.contentContainer.setTag(messageData);
		holder.contentContainer.setOnClickListener(new MessageItemClickListener(this, messageData, holder, i));

		if (holder.contentContainer.getTag().equals(playingData)) {
			// 2: playing, 1: downloading
			if (audioPlayState == 2) {
				startVoiceAnimation(holder.imageView, holder.textView, i);
				holder.imageView.setVisibility(View.VISIBLE);
				holder.downloadProgressBar.setVisibility(View.GONE);
			} else if (audioPlayState == 1) {
				holder.downloadProgressBar.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.downloadProgressBar.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sets the read flag to 1 so the next bind hides the read tip, then saves the change in a task
	 * posted to the fragment.
	 */
	void markAsRead(final MessageData messageData) {
		messageData.setIsRead(1);
		this.notifyDataSetChanged();

		chatFragment.postRunnable(new SaveMessageTask(this, messageData), 1);
	}
	
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	/**
	 * Every call also posts ReloadTask 100ms later. new Handler() binds to the calling
	 * thread's Looper, so this must be called from a Looper thread, normally the main thread.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		Handler h = new Handler();
		h.postDelayed(new ReloadTask(this), 100);
	}
}
