/*
 * Screen for composing and submitting a post, comment, reply or forward, optionally with photos, a
 * voice clip or a shared article. init reads INTENT_FLAG_TYPE into publishType, which decides the
 * visible controls, the text limit and the title. publishMode tracks what is attached and is
 * changed only through setPublishMode, called from init, the record popup's onDismiss and
 * onActivityResult. publish either returns a built ShuoShuo and/or FriendGroupMsg to the caller
 * through setResult, or sends the content itself and leaves the outcome to the callback objects it
 * creates.
 */
package com.caldario.tp.modules.find.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.PhotoGridAdapter;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.FriendCircleSender;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.ui.BackListener;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.Url;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.FaceWidget;
import com.caldario.xixinbase.widget.VoiceRecordPopup;

import java.util.ArrayList;

/**
 * 发布说说
 */
public class PublishActivity extends TPBaseActivity implements
		PopupWindow.OnDismissListener, BackListener {
	EditText talkContent;
	TextView countTip;
	FaceWidget faceWidget;
	ScrollView scrollView;
	private ImageButton expressionButton;
	GridView photoGrid;
	private PhotoGridAdapter photoAdapter;
	ImageButton voiceButton;
	
	private ImageView voiceDeleteView;
	private View shareLayout;
	private ImageView shareIcon;
	TextView shareTitle;
	private CheckBox sameToShareBox;
	PlayVoiceView playVoiceView;
	
	/**
	 * Paths of attached photos. This list object is handed to photoAdapter in init and afterwards
	 * is only cleared, added to or removed from, never reassigned.
	 */
	ArrayList<String> selectedPhotos = new ArrayList<String>();
	/**
	 * Path of the current voice clip, empty until a recording or a shared voice path sets it.
	 */
	String voicePath = "";
	private int voiceDuration;
	/**
	 * Attachment kind: 1 for none, 2 for photos, 4 for voice and 5 for an article. handleExit,
	 * buildShuoShuo and buildFriendGroupMsg all branch on it.
	 */
	int publishMode = 0;
	/**
	 * Read from INTENT_FLAG_TYPE with default 11. It selects the controls in init and the submit
	 * path in publish.
	 */
	int publishType;
	/**
	 * While false, a result for request 1 replaces the photo list instead of adding to it.
	 * onActivityResult resets it to false after every RESULT_OK result.
	 */
	boolean appendPhotos = false;
	VoiceRecordPopup recordPopup;
	AudioPlayer voiceRecorder;
	/**
	 * Resource id of the text length limit. init may switch it by publishType before applying the
	 * length filter.
	 */
	int maxLengthRes = R.integer.friend_talk_max_length;
	
	private String topicName = "";
	/**
	 * Topic names longer than this many characters are cut in init and get "...#" appended.
	 */
	private int topicMaxLength = 25;
	/**
	 * For type 77, the topic text shown at the start of the input, covered by a single image span.
	 */
	SpannableString topicSpan;
	
	private TextWatcher textWatcher = new PublishTextWatcher(this);
	private AdapterView.OnItemClickListener itemClickListener = new PublishImageItemClickListener(this);
	private android.view.View.OnClickListener clickListener = new PublishOnClickListener(this);
	ArticlesInfo articlesInfo;
	/**
	 * Shared by submitReply and submitForward, so both requests report through the same callback.
	 */
	private ResultCallback requestCallback = new PublishShareCallback(this);

	@Override
	protected void preCreate() {
		super.preCreate();
		// This flag makes touches outside the window arrive as ACTION_OUTSIDE, which onTouchEvent
		// uses to close the keyboard or the emoji panel.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		
		setSlideListenter(this);
		setShowtitleBar(true);
		setNeedSlide();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An outside touch closes the keyboard if it is active, otherwise the emoji panel if it is
		// open, and is consumed in every case.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				hideSoftInput(talkContent);
			} else if (faceWidget.isPanelVisible()) {
				faceWidget.hide();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected int setView() {
		return R.layout.find_publish_talk;
	}

	@Override
	protected void findViews() {
		super.findViews();
		
		talkContent = (EditText) findViewById(R.id.talk_content);
		countTip = (TextView) findViewById(R.id.count_tip);
		faceWidget = (FaceWidget) findViewById(R.id.publish_talk_face);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		expressionButton = (ImageButton) findViewById(R.id.publish_talk_expression);
		voiceButton = (ImageButton) findViewById(R.id.publish_talk_voice);
		photoGrid = (GridView) findViewById(R.id.gv_select_photo);
		
		playVoiceView = (PlayVoiceView) findViewById(R.id.play_voice_view);
		playVoiceView.setVisibility(View.GONE);
		
		voiceDeleteView = (ImageView) findViewById(R.id.voice_iv_del);
		
		shareLayout = findViewById(R.id.share_layout);
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareLayout.getLayoutParams();
		layoutParams.setMargins(0, 0, 15, 0);
		
		shareIcon = (ImageView) findViewById(R.id.iv_share_icon);
		shareTitle = (TextView) findViewById(R.id.tv_share_title);
		
		sameToShareBox = (CheckBox) findViewById(R.id.same_to_share);
		
		// The checkbox starts from the "isSameShare" preference, which defaults to false.
		boolean isSameShare = AppStorage.getBooleanPref("isSameShare", false);
		sameToShareBox.setChecked(isSameShare);
		
		TPUtils.setupActivity(this);
	}

	@Override
	protected void init() {
		setRightHint(R.string.publish);
		setFinishOnTouchOutside(false);
		
		View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_recoder_voice, null);
		recordPopup = new VoiceRecordPopup(inflate, this);
		recordPopup.setContentWidth(DeviceInfo.dpToPx(450.0F));
		recordPopup.setOnDismissListener(this);
		
		// Mode 1 resets visibility and the right-hand button first, and the type-specific steps
		// below may then override it.
		setPublishMode(1);
		
		photoAdapter = new PhotoGridAdapter(this, selectedPhotos);
		photoGrid.setAdapter(photoAdapter);
		
		publishType = getIntent().getIntExtra("INTENT_FLAG_TYPE", 11);
		
		// Only types 11, 44 and 77 show the extra share checkbox, each with its own label. publish
		// honours the box only while it is shown.
		if (publishType == 11) {
			sameToShareBox.setVisibility(View.VISIBLE);
			sameToShareBox.setText(R.string.same_to_share_gc);
		} else if (publishType == 44 || publishType == 77) {
			sameToShareBox.setVisibility(View.VISIBLE);
			sameToShareBox.setText(R.string.same_to_share_fc);
		} else {
			sameToShareBox.setVisibility(View.GONE);
		}
		
		// Types 44, 77 and 99 use grade_talk_max_length, types 22, 33, 55 and 66 use
		// find_comment_max_length, and the rest keep friend_talk_max_length.
		if (publishType == 44 || publishType == 77 || publishType == 99) {
			maxLengthRes = R.integer.grade_talk_max_length;
		} else if (publishType == 22 || publishType == 33 || publishType == 55 || publishType == 66) {
			maxLengthRes = R.integer.find_comment_max_length;
		}
		
		// The counter text and the LengthFilter read the same resource, so the tip's denominator
		// matches the hard input limit.
		countTip.setText("0/" + getResources().getInteger(maxLengthRes));
		talkContent.setFilters(new InputFilter[]{
			new InputFilter.LengthFilter(getResources().getInteger(maxLengthRes))
		});
		
		// For types outside this set, the photo grid and voice button are hidden, and the title
		// comes from type 66, type 33 or the comment default.
		boolean isVisible = publishType == 11
				|| publishType == 44
				|| publishType == 77
				|| publishType == 88
				|| publishType == 99;
		
		photoGrid.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		if (isVisible) {
			voiceButton.setVisibility(View.VISIBLE);
			setTitleText(R.string.publish_talk_title);
			
			ArrayList<String> photos = getIntent().getStringArrayListExtra("photo_list");
			
			// Photos passed in by the caller switch the screen to mode 2, which hides the voice
			// button and sets the publish text.
			if (photos != null) {
				setPublishMode(2);
				selectedPhotos.addAll(photos);
				photoAdapter.notifyDataSetChanged();
			}
		} else {
			voiceButton.setVisibility(View.GONE);
			if (publishType == 66) {
				setTitleText(R.string.find_transfer);
			} else if (publishType == 33) {
				setTitleText(R.string.find_reply);
			} else {
				setTitleText(R.string.comment_shuoshuo);
			}
		}
		
		faceWidget.setEdittext(talkContent);
		
		if (publishType == 77) {
			topicName = getIntent().getStringExtra("INTENT_FLAG_TOPIC_NAME");
			
			// For example, a 30-character name becomes its first 25 characters plus "...#", while
			// a name of 25 characters or fewer is used unchanged.
			if (topicName.length() > topicMaxLength) {
				topicSpan = new SpannableString(topicName.substring(0, topicMaxLength) + "...#");
			} else {
				topicSpan = new SpannableString(topicName);
			}
			
			Paint paint = new Paint();
			paint.setStrokeWidth(talkContent.getTextSize());// 设置笔刷宽度 
			paint.setTextSize(talkContent.getTextSize());
			paint.setColor(getResources().getColor(R.color.find_user_name_normal_color));
			// The bitmap is sized to the measured text width and the font's descent-minus-ascent
			// height, so the whole topic renders as one image over its characters.
			int textWidth = (int) paint.measureText(topicSpan.toString());
			Paint.FontMetrics fm = paint.getFontMetrics();// 获取画笔的字体信息： 
			// 文字高度 
			int textHeight = (int) Math.ceil(fm.descent - fm.ascent); 
			
			Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawText(topicSpan.toString(), 0, textHeight - 5, paint);
			
			ImageSpan imageSpan = new ImageSpan(bitmap);
			
			topicSpan.setSpan(imageSpan, 0, topicSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			talkContent.setText(topicSpan);
			// The key listener is installed only for type 77, where the topic span exists.
			talkContent.setOnKeyListener(new PublishKeyListener(this));
		}
		
		// Type 33 fills the input hint with the target user's name from friend_comment_user.
		if (publishType == 33) {
			String userName = getIntent().getStringExtra("friend_comment_user");
			talkContent.setHint("回复" + userName + ": ");
		}
		
		// Types 88, 99 and 100 turn the voice button back on, and type 99 gets the class circle
		// title. Type 100 with an article shows the preview card in place of the grid and the
		// voice button.
		if (publishType == 88 || publishType == 99 || publishType == 100) {
			
			voiceButton.setVisibility(View.VISIBLE);
			
			setTitleText(publishType == 99 ? R.string.contest_info_share_class_circle : R.string.contest_info_share_friends_circle);
			
			articlesInfo = (ArticlesInfo) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
			
			if (publishType == 100 && articlesInfo != null) {
				
				voiceButton.setVisibility(View.GONE);
				photoGrid.setVisibility(View.GONE);

				shareLayout.setVisibility(View.VISIBLE);
				shareLayout.setBackgroundDrawable(null);
				shareTitle.setText(articlesInfo.getTitle());
				ImageLoaderEngine.getInstance().displayImage(articlesInfo.getPicUrl(), new ImageViewAware(shareIcon), 
						DisplayOptions.mediumSize, DisplayOptions.getLinkOptions(), null);
				
			} else {
				shareLayout.setVisibility(View.GONE);
			}
			
			// The caller's "type" extra, default 1, becomes publishMode, and text_content is then
			// read as text, a photo path or a voice path.
			int shareType = getIntent().getIntExtra("type", 1);
			setPublishMode(shareType);
			
			String shareText = getIntent().getStringExtra("text_content");
			
			if (shareType == 1) {
				talkContent.setText(shareText);
			} else if (shareType == 2) {
				// A single path in text_content takes precedence over photo_list.
				selectedPhotos.clear();
				
				if (shareText != null) {
					selectedPhotos.add(shareText);
				} else {
					ArrayList<String> photos = getIntent().getStringArrayListExtra("photo_list");
					
					if (photos != null) {
						selectedPhotos.addAll(photos);
					}
				}
				
				photoAdapter.notifyDataSetChanged();
			} else if (shareType == 4) {
				
				showVoice(shareText);
				
			}
		}
	}

	/**
	 * Stores a non-empty voice path and shows its duration, and ignores null or empty input. If
	 * getting the AudioPlayer throws, the play view is hidden and nothing is stored. When called
	 * from init, mode 4 has already made the play view visible.
	 */
	private void showVoice(String voice) {
		if (voice != null && !"".equals(voice)) {
			try {
				if (voiceRecorder == null) {
					voiceRecorder = AudioPlayer.getInstance();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				
				playVoiceView.setVisibility(View.GONE);
				return;
			}
			
			voicePath = voice;
			// The player duration is divided by 1000f and passed to AppHelper.roundToInt with 0
			// before being shown with the ″ mark.
			voiceDuration = AppHelper.roundToInt(voiceRecorder.getDuration() / 1000f, 0);
			playVoiceView.setTime(voiceDuration + "″");
		}
	}

	@Override
	protected void initEvent() {
		expressionButton.setOnClickListener(clickListener);
		voiceButton.setOnClickListener(clickListener);
		photoGrid.setOnItemClickListener(itemClickListener);
		playVoiceView.setOnClickListener(clickListener);
		shareLayout.setOnClickListener(clickListener);
		
		voiceDeleteView.setOnClickListener(clickListener);
		setBackListener(new PublishActionListener(this));
		setRightListener(new PublishClickListener(this));
		
		// The recorder is fetched here and given the timer listener, and onDestroy detaches that
		// listener again.
		voiceRecorder = AudioPlayer.getInstance();
		voiceRecorder.setListener(new PublishTimerListener(this));
		talkContent.addTextChangedListener(textWatcher);
		
		talkContent.setOnTouchListener(new PublishTouchListener(this));
		
		sameToShareBox.setOnCheckedChangeListener(new PublishCheckedListener(this));
	}

	@Override
	protected void loadData() {
	}

	/**
	 * Records the mode and updates the controls and the right-hand button. Mode 1 falls back to
	 * the publish hint only when the input is blank. Mode 2 shows photos and hides the voice
	 * button. Modes 3 and 5 only set the button text. Mode 4 shows the player and delete icon and
	 * hides the grid. Any other value is just stored.
	 */
	void setPublishMode(int mode) {
		publishMode = mode;
		switch (publishMode) {
		case 1:
			playVoiceView.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.VISIBLE);
			
			if (TextUtils.isEmpty(talkContent.getText().toString().trim())) {
				setRightText("");
				setRightHint(R.string.publish);
			}
			break;
		case 2:
			playVoiceView.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
			setRightText(R.string.publish);
			break;
		case 3:
		case 5:
			setRightText(R.string.publish);
			break;
		case 4:
			playVoiceView.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
			voiceButton.setVisibility(View.VISIBLE);
			voiceDeleteView.setVisibility(View.VISIBLE);
			setRightText(R.string.publish);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDismiss() {
		// A recording longer than zero replaces the current clip: the old file is deleted if the
		// path changed, then the duration and mode 4 are applied. A zero duration leaves the
		// previous voice state untouched.
		if (recordPopup.getVoiceDuration() > 0) {
			String recordedPath = recordPopup.getVoicePath();
			
			if (recordedPath != null && !recordedPath.equals(voicePath)) {
				FindUtils.deleteLocalFile(voicePath);
			}
			
			voicePath = recordedPath;
			voiceDuration = recordPopup.getVoiceDuration();			
			playVoiceView.setTime(voiceDuration + "″");
			setPublishMode(4);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Playback is stopped and the listener cleared, so the player from getInstance no longer
		// calls back into this destroyed screen.
		releaseVoice();
		if (voiceRecorder != null) {
			voiceRecorder.setListener(null);
		}
	}

	/**
	 * Stops the player only while it is playing and resets the play view animation. The null
	 * checks let it run before the views or the player exist.
	 */
	final void releaseVoice() {
		if (voiceRecorder != null && voiceRecorder.isPlaying()) {
			voiceRecorder.stop();
		}
		
		if (playVoiceView != null) {
			playVoiceView.setAnimating(false);
		}
	}

	/**
	 * Types 11, 44 and 77 hand their content back without a request. Type 11 puts a FriendGroupMsg
	 * under INTENT_FLAG_OBJ, plus a ShuoShuo under INTENT_FLAG_ACTION when the shown box is
	 * checked, and types 44 and 77 swap the two. Every other listed type shows a progress bar and
	 * sends at once, and unlisted types do nothing.
	 */
	final void publish() {
		switch (publishType) {
		case 11:
			Intent intent = new Intent();
			
			if (sameToShareBox.isShown() && sameToShareBox.isChecked()) {
				intent.putExtra("INTENT_FLAG_ACTION", buildShuoShuo());
			}
			intent.putExtra("INTENT_FLAG_OBJ", buildFriendGroupMsg());
			setResult(RESULT_OK, intent);
			finish();
			break;
		case 44:
		case 77:
			intent = new Intent();
			
			if (sameToShareBox.isShown() && sameToShareBox.isChecked()) {
				intent.putExtra("INTENT_FLAG_ACTION", buildFriendGroupMsg());
			}
			intent.putExtra("INTENT_FLAG_OBJ", buildShuoShuo());
			setResult(RESULT_OK, intent);
			finish();
			break;
		case 66:
			showProgressBar(getString(R.string.publishing_talk));
			
			submitForward();
			break;
		case 22:
		case 33:
			showProgressBar(getString(R.string.publishing_talk));
			
			submitFriendComment();
			break;
		case 88:
		case 100:
			showProgressBar(getString(R.string.publishing_talk));

			FriendGroupMsg friendGroupMsg = buildFriendGroupMsg();

			FriendCircleSender.sendFriendCircleMsg(this, friendGroupMsg, new PublishShareMsgCallback(this, friendGroupMsg));
			
			break;
		case 99:
			showProgressBar(getString(R.string.publishing_talk));
			
			FriendCircleSender.sendClassCircleShuoShuo(this, buildShuoShuo(), new PublishShareMsgCallback(this));
			break;
		case 55:
			showProgressBar(getString(R.string.publishing_talk));
			
			submitReply();
			
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a ShuoShuo from the input, the attachments for publishMode, the user info and the
	 * school detail when present. contentType is set to publishMode, and createDate is in
	 * milliseconds.
	 */
	private ShuoShuo buildShuoShuo() {
		ShuoShuo shuo = new ShuoShuo();
		
		String inputContent = talkContent.getText().toString();
		
		if (!TextUtils.isEmpty(inputContent.trim())) {
			// The condition holds when the shown topic was truncated, so for a 30-character name
			// the 25 characters plus "...#" are put back as the full topicName.
			if (publishType == 77 && !topicName.contains(topicSpan)) {
				inputContent = inputContent.replace(topicSpan, topicName);
			}
		}
		
		switch (publishMode) {
		case 2:
			// Blank text falls back to the share_pic string for photos, and for voice to
			// share_voice, so the post always carries text.
			if (TextUtils.isEmpty(inputContent.trim())) {
				inputContent = getString(R.string.share_pic);
			}
			
			if (!selectedPhotos.isEmpty()) {
				shuo.setPictures(selectedPhotos.toArray(new String[selectedPhotos.size()]));
			}
			break;
		case 4:
			if (TextUtils.isEmpty(inputContent.trim())) {
				inputContent = getString(R.string.share_voice);
			}
			
			shuo.setAudio(voicePath);
			// Audio time here is the player's raw getDuration value, while buildFriendGroupMsg
			// uses voiceDuration.
			shuo.setAudioTime((int) voiceRecorder.getDuration());
			break;
		default:
			break;
		}
		
		shuo.setTxt(inputContent);
		
		shuo.setUid(getUserInfo().getUserId());
		shuo.setUserRole(getUserInfo().getRole());
		shuo.setSex(getUserInfo().getSex());
		shuo.setAccount(getUserInfo().getUserName());
		shuo.setCreateDate(System.currentTimeMillis());
		
		SchoolDetail schoolDetail = TPApplication.instance.getSchoolDetail();
		if (schoolDetail != null) {
			shuo.setSchoolId(schoolDetail.getSchoolId());
			shuo.setSchoolName(schoolDetail.getSchoolName());
		}
		
		shuo.setContentType(publishMode);
		
		return shuo;
	}

	/**
	 * Replies to the message passed as INTENT_FLAG_OBJ. The target comment id and user come from
	 * friend_child_msg_id and friend_child_user_id, with the user id defaulting to 0 when absent.
	 * The callback is also given the typed text.
	 */
	private void submitFriendComment() {
		FriendGroupMsg friendMsg = (FriendGroupMsg) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
		String reviewMsgId = getIntent().getStringExtra("friend_child_msg_id");
		long toUserId = getIntent().getLongExtra("friend_child_user_id", 0L);
		String inputContent = talkContent.getText().toString();
		FriendGroupMsg replyMsg = new FriendGroupMsg();
		replyMsg.setMessageID(reviewMsgId);
		replyMsg.setUserID(toUserId);
		
		FriendCircleMsgSender.getInstance().sendReply(friendMsg, replyMsg, inputContent, 
				new PublishCommentCallback(this, inputContent));	
	}

	void finishWithIntent(Intent intent) {
		hideProgressBar();
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * A null message falls back to the generic request_error string, and the progress bar is
	 * hidden first.
	 */
	void showRequestError(Object message) {
		hideProgressBar();
		showToastError(message == null ? getString(R.string.request_error) : message.toString());
	}
	
	//说说回复
	public void submitReply(){
		// Adds the input as a comment on the ShuoShuo passed as INTENT_FLAG_OBJ, with the result
		// going to requestCallback.
		String reviewComment = talkContent.getText().toString();
		ShuoShuo shuoShuo = (ShuoShuo) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
		ShuoShuoManager.getInstance().addComment(reviewComment, shuoShuo.getId(), requestCallback);
		
	}
	
	//说说转发
	public void submitForward(){
		String forwardContent = talkContent.getText().toString();
		ShuoShuo shuoShuo = (ShuoShuo) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
	    long shuoShuoID = -1;
	    
	    // When the post is itself a forward, the id of its origin is used, so forwarding a forward
	    // targets the original post.
	    if(shuoShuo.getOrigint() == null) {
	    	shuoShuoID = shuoShuo.getId();
	    } else {
	    	shuoShuoID = shuoShuo.getOrigint().getId();
	    }
		ShuoShuoManager.getInstance().addReply(forwardContent, shuoShuoID, requestCallback);
	}

	/**
	 * Builds the FriendGroupMsg for the current publishMode. Mode 4 gives a type 2 resource with
	 * the voice path and voiceDuration, mode 3 a type 3 resource, mode 2 a type 1 resource with
	 * one Url per photo, and mode 5 a type 4 article resource. Mode 1 leaves the resource null.
	 */
	private FriendGroupMsg buildFriendGroupMsg() {
		FriendGroupMsg friendGroupMsg = new FriendGroupMsg();
		
		friendGroupMsg.setUserID(getUserInfo().getUserId());
		friendGroupMsg.setType(1);
		// Time is stored in seconds, unlike createDate in buildShuoShuo.
		friendGroupMsg.setTime(System.currentTimeMillis() / 1000);
		Resource resource = null;
		ArrayList<Url> urlList = new ArrayList<Url>();
		
		if (publishMode == 4) {
			resource = new Resource();
			resource.setType(2);
			friendGroupMsg.setResourceUrl(voicePath);
			friendGroupMsg.setPath(new String[] {voicePath});
			
			Url url = new Url();
			url.setUrl(voicePath);
			urlList.add(url);
			resource.setUrlList(urlList);
			resource.setPlayTime(voiceDuration);
		} else if (publishMode == 3) {
			resource = new Resource();
			resource.setType(3);
			friendGroupMsg.setResourceUrl(voicePath);
			friendGroupMsg.setPath(new String[] {voicePath});
			Url url = new Url();
			urlList.add(url);
			resource.setUrlList(urlList);
			
		} else if (publishMode == 2) {
			resource = new Resource();
			// All photo paths are also joined into one string by AppHelper.joinWithComma for the
			// resource URL.
			friendGroupMsg.setResourceUrl(AppHelper.joinWithComma(selectedPhotos));
			
			String[] photoPaths = new String[selectedPhotos.size()];
			selectedPhotos.toArray(photoPaths);
			
			friendGroupMsg.setPath(photoPaths);
			resource.setType(1);
			if (selectedPhotos != null && selectedPhotos.size() > 0) {
				for (String photo : selectedPhotos) {
					Url url = new Url();
					url.setUrl(photo);
					urlList.add(url);
				}
				resource.setUrlList(urlList);
				
				// Bitmap size is recorded only when exactly one photo is attached.
				if (selectedPhotos != null && selectedPhotos.size() == 1) {
					resource.setBitmapSize(ImageUtils.getBitmapSize(photoPaths[0]));
				}
			}
		} else if (publishMode == 5) {
			// Without articlesInfo the resource stays null and only a log line is written.
			if (articlesInfo != null) {
				resource = new Resource();
				resource.setType(4);
				
				String contentUrl = articlesInfo.getContentUrl();
				friendGroupMsg.setResourceUrl(contentUrl);
				
				String thumbnail = contentUrl;
				// The thumbnail defaults to the content URL and switches to the picture URL when
				// that is non-empty.
				if (!TextUtils.isEmpty(articlesInfo.getPicUrl())) {
					thumbnail = articlesInfo.getPicUrl();
				}
				
				friendGroupMsg.setThumbnail(thumbnail);
				
				resource.setTitle(articlesInfo.getTitle());
				resource.setPlayTime(3);
				resource.setSize(300);
				
				Url url = new Url();
				url.setThumbnail(thumbnail);
				url.setUrl(contentUrl);
				urlList.add(url);
				resource.setUrlList(urlList);
			} else {
				Logger.log("publishActivity", "mArticleInfo is null");
			}
			
		}
		
		String inputContent = talkContent.getText().toString();
		
		// Blank text leaves the content unset instead of storing whitespace.
		if (!TextUtils.isEmpty(inputContent.trim())) {
			friendGroupMsg.setContent(inputContent);
		}
		
		friendGroupMsg.setResource(resource);

		return friendGroupMsg;
	}
	
	/**
	 * Hides the emoji panel first, then lists the picture_source choices. The chosen item goes to
	 * PublishOptionItemClickListener, which also receives the dialog.
	 */
	final void showPhotoSourceDialog() {
		if (faceWidget.isPanelVisible()) {
			faceWidget.hide();
		}
		
		ListSelectDialog listSelecter = new ListSelectDialog(this, getResources().getStringArray(R.array.picture_source));
		listSelecter.showSelectDialog().setOnItemClickListener(new PublishOptionItemClickListener(this, listSelecter));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and routed to handleExit after the emoji panel is hidden.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (faceWidget.isPanelVisible()) {
				faceWidget.hide();
			}
			handleExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	final void handleExit() {
		// Asks for confirmation when there is non-blank text or any mode other than 1, and
		// otherwise finishes at once with RESULT_CANCELED. The keyboard is hidden either way.
		if (!TextUtils.isEmpty(talkContent.getText().toString().trim()) || publishMode != 1) {
			CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, false, false);
			customAlertDialog.setMessage(getString(R.string.confirm_drop_input), 16, Color.BLACK);
			customAlertDialog.setTitle(R.string.tip);
			customAlertDialog.setTitleColor(Color.BLACK);
			customAlertDialog.setOkButton(R.string.confirm, new PublishCancelClickListener(this));
			customAlertDialog.setCancelButton(R.string.cancel, null);
			customAlertDialog.show();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
		
		hideSoftInput(talkContent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only RESULT_OK is handled. Request 2 replaces all photos with path_list, request 1 adds
		// the photo at PAHT_FLAG_PATH, and request 3 removes one by index. Each then picks mode 1
		// for an empty list and mode 2 otherwise.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				if (data != null) {
					ArrayList<String> photos = data.getStringArrayListExtra("path_list");
					
					if (selectedPhotos != null) {
						photoGrid.setVisibility(View.VISIBLE);
						selectedPhotos.clear();
						selectedPhotos.addAll(photos);
						// Setting the adapter again rebinds the grid to the refilled list.
						photoGrid.setAdapter(photoAdapter);
					}
					
					if (selectedPhotos.size() == 0) {
						setPublishMode(1);
					} else {
						setPublishMode(2);
					}
				}
			} else if (requestCode == 1) {
				String path = data.getStringExtra("PAHT_FLAG_PATH");
				
				// Unless appendPhotos was set, the new photo replaces any earlier ones.
				if (!appendPhotos) {
					selectedPhotos.clear();
				}
				
				photoGrid.setVisibility(View.VISIBLE);
				
				selectedPhotos.add(path);
				photoGrid.setAdapter(photoAdapter);
				
				if (selectedPhotos.size() == 0) {
					setPublishMode(1);
				} else {
					setPublishMode(2);
				}
			} else if (requestCode == 3) {
				int exit_index = data.getIntExtra("CURRENT_INDEX", -1);
				
				// For example, index 2 with 3 photos removes the third, while -1 from a missing
				// extra, or 3, changes nothing.
				if (selectedPhotos.size() > exit_index && exit_index >= 0) {
					selectedPhotos.remove(exit_index);
				}
				
				if (selectedPhotos.size() == 0) {
					setPublishMode(1);
				} else {
					setPublishMode(2);
				}
				photoAdapter.notifyDataSetChanged();
			} else {
				Logger.log("debug", "wrong code");
			}
			
			appendPhotos = false;
		}
	}
	
	@Override
	public void onBack() {
		handleExit();
	}
}
