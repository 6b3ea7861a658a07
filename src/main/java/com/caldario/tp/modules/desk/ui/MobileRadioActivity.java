/*
 * Composes a broadcast made of a title, body text and optional pictures, lets the user pick
 * recipients, and sends it as an article message. Results from the gallery, camera, preview and
 * recipient screens arrive in onActivityResult and update picturePaths, targetGroup and
 * selectedUsers. checkAndSend collects the targets and checks the network. sendMessage then turns
 * the pictures into articles through buildArticles and passes them to ChatMessageManager with a
 * MessageSendCallback. The back key and the back listener both go through confirmExit, which asks
 * before dropping any input.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldario.libs.utils.NetworkUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.PhotoGridAdapter;
import com.caldario.tp.ui.BackListener;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.FaceWidget;

import java.util.ArrayList;
import java.util.List;

public class MobileRadioActivity extends TPBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, BackListener {
	/**
	 * Set to true when a picture is added from the grid's extra cell, so a camera result appends
	 * to picturePaths instead of replacing it.
	 */
	private boolean fromPhotoPick = false;
	/**
	 * 选择的图片GRIDVIEW
	 */
	private GridView gridView;
	/**
	 * 选择的图片显示适配Adapter
	 */
	private PhotoGridAdapter photoAdapter;
	/**
	 * 选择的图片列表
	 */
	ArrayList<String> picturePaths = new ArrayList<String>();

	/**
	 * 标题
	 */
	EditText titleEdit;
	/**
	 * 内容
	 */
	EditText contentEdit;
	/**
	 * 发送给
	 */
	TextView sendToText;

	private RelativeLayout sendToLayout;

	/**
	 * 选择的群成员 选择的好友
	 */
	ArrayList<UserInfo> selectedUsers;
	FaceWidget faceWidget;
	private ImageButton expressionButton;
	ScrollView scrollView;
	/**
	 * Rebuilt on each checkAndSend. sendMessage uses the id of its first entry and passes the
	 * whole list.
	 */
	private List<BaseInfo> targets;
	private GroupInfo targetGroup;
	private ArticleListInfo articleList;
	private String title;
	private String content;


	@Override
	public void recycleResource() {

	}

	@Override
	protected void findViews() {
		super.findViews();
		gridView = (GridView) findViewById(R.id.moblieradio_gv_select_photo);
		titleEdit = (EditText) findViewById(R.id.ettitle);
		contentEdit = (EditText) findViewById(R.id.etcontent);
		sendToLayout = (RelativeLayout) findViewById(R.id.sendto);
		sendToText = (TextView) findViewById(R.id.tvselectmember);
		faceWidget = (FaceWidget) findViewById(R.id.mobileradio_face);
		expressionButton = (ImageButton) findViewById(R.id.mobileradio_expression);
		scrollView = (ScrollView) findViewById(R.id.radiosv);
		TPUtils.setupActivity(this);
	}

	@Override
	protected int setView() {
		return R.layout.activity_moblieradio;
	}

	@Override
	protected void initEvent() {
		gridView.setOnItemClickListener(this);
		expressionButton.setOnClickListener(this);
		titleEdit.addTextChangedListener(new SearchTextWatcher(this, titleEdit
				.getId()));
		contentEdit.addTextChangedListener(new SearchTextWatcher(this,
				contentEdit.getId()));
		sendToLayout.setOnClickListener(sendListener);
		contentEdit.setOnTouchListener(new MobileRadioTouchListener(this));
		
		titleEdit.setOnTouchListener(new MobileRadioScrollTouchListener(this));
	}

	@Override
	protected void init() {
		initTitleBar();

		// 初始化选择的图片GRIDVIEW
		photoAdapter = new PhotoGridAdapter(this, picturePaths);
		// The adapter wraps picturePaths itself, so later changes to that list appear after a
		// rebind or notifyDataSetChanged.
		gridView.setAdapter(photoAdapter);
		faceWidget.setEdittext(contentEdit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideSoftInput(titleEdit);
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				if (data != null) {
					// 选择相册之后回调的方法将，图片的路径保存到paths集合中
					ArrayList<String> selectedPic = data
							.getStringArrayListExtra("path_list");
					// A gallery result replaces all current pictures with the returned list. For
					// example, two old paths and three picked ones leave three.
					if (picturePaths != null) {
						gridView.setVisibility(View.VISIBLE);
						picturePaths.clear();
						picturePaths.addAll(selectedPic);
						gridView.setAdapter(photoAdapter);
					}
				}
			} else if (requestCode == 1) {
				// 拍照之后回调的方法，将，图片路径保存到paths集合中
				String selectedPic = data
						.getStringExtra("PAHT_FLAG_PATH");
				// A camera shot started from the grid's add cell is appended. Otherwise it
				// replaces the existing pictures, leaving exactly one.
				if (!fromPhotoPick) {
					picturePaths.clear();
				}
				gridView.setVisibility(View.VISIBLE);
				picturePaths.add(selectedPic);
				gridView.setAdapter(photoAdapter);
			} else if (requestCode == 4) {
				// 等图片预览之后回调的方法，
				int position = data.getIntExtra(
						"CURRENT_INDEX", -1);
				// The preview returns the index of the picture to remove. The default -1, or an
				// index past the end, removes nothing.
				if (picturePaths.size() > position && position >= 0) {
					picturePaths.remove(position);
				}
				photoAdapter.notifyDataSetChanged();
			} else if (requestCode == 3) {
				targetGroup = (GroupInfo) data
						.getSerializableExtra("groupinfo");
				// A group and a user list are exclusive. Choosing a group clears the selected
				// users, and checkAndSend gives the group priority anyway.
				if (targetGroup != null)// 选择群组 不选择人
				{
					if (selectedUsers != null)
						selectedUsers.clear();
					sendToText.setText(targetGroup.getGroupName());
				} else {
					selectedUsers = (ArrayList<UserInfo>) data
							.getSerializableExtra("userlist");
					if (selectedUsers != null) {
						updateSelectedUsersText();
					}
				}
				// Runs the title watcher once on the current title, so it reacts to the new
				// recipients without a text edit.
				new SearchTextWatcher(this, titleEdit.getId()).onTextChanged(
						titleEdit.getText(), 0, 0, 0);
			}
			// Cleared after every OK result, so the next camera shot replaces the pictures again
			// unless the add cell sets it.
			fromPhotoPick = false;

		}
	}

	private void updateSelectedUsersText() {
		// Names are joined with a full-width comma and the last separator is cut off. Users A and
		// B give "A，B，" and then "A，B". An empty selection leaves the text blank.
		String names = "";
		for (UserInfo user : selectedUsers) {
			names += user.getUserName() + "，";
		}
		if (!TextUtils.isEmpty(names)) {
			sendToText.setText(names.substring(0, names.length() - 1));
		} else {
			sendToText.setText("");
		}
	}

	SafeClickListener sendListener = new PublishClickListener(this);

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);// 属性初始化
		setSlideListenter(this);
		setNeedSlide();
	}

	private void showPictureSourceDialog() {
		if (faceWidget.isPanelVisible()) {
			faceWidget.hide();
			scrollView.scrollTo(0, 0);
		}
		String[] data = getResources().getStringArray(R.array.picture_source);
		ListSelectDialog dialog = new ListSelectDialog(MobileRadioActivity.this,
				data);
		dialog.showSelectDialog()
				.setOnItemClickListener(
						new MobileRadioItemClickListener(this, dialog));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		if (faceWidget.isPanelVisible()) {
			faceWidget.hide();
		}
		// The position one past the last picture path opens the picture source dialog. Any other
		// position opens the image preview at that index.
		if (position == picturePaths.size()) {
			this.fromPhotoPick = true;
			showPictureSourceDialog();
		} else {
			String[] paths = picturePaths.toArray(new String[picturePaths.size()]);
			// The final 4 is the value that the preview branch of onActivityResult checks as its
			// request code.
			BaseJumpManager.jumpToScanImages(this, R.string.go_back, paths, position, 1, 1, 4);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		int action = event.getAction();
		// A touch outside the window closes the keyboard first. Only when no input method is
		// active is the face panel hidden and the view scrolled back to the top. The event is
		// consumed either way.
		if (MotionEvent.ACTION_OUTSIDE == action) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isActive()) {
				hideSoftInput(titleEdit);
				hideSoftInput(contentEdit);
			}else if(faceWidget.isPanelVisible()){
				faceWidget.hide();
				scrollView.scrollTo(0, 0);
			}
			result = true;
		} else {
			result = super.onTouchEvent(event);
		}

		return result;
	}

	public void initTitleBar() {
		setTitleText(R.string.publish);
		// The back label comes from GO_BACK_ID in the launching intent, and is 0 when the extra is
		// absent.
		int backHint = getIntent().getIntExtra("GO_BACK_ID", 0);
		setBackTextForHd(backHint);
		setRightHint(R.string.send);
		setBackListener(new MobileRadioCallback(this));
		setRightListener(new HideInputClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always consumed and goes through confirmExit, after first closing the face panel
		// if it is open.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (faceWidget.isPanelVisible()) {
				faceWidget.hide();
				scrollView.scrollTo(0, 0);
			}
			confirmExit();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	final void confirmExit() {
		int bodyLength = contentEdit.getText().toString().length();
		int titleLength = titleEdit.getText().toString().length();

		int categoryLength = sendToText.getText().toString().length();
		// Any typed title or body, any picture, or any recipient text counts as input and asks for
		// confirmation. Only a fully empty form finishes at once with RESULT_CANCELED.
		if (bodyLength > 0 || picturePaths.size() > 0 || titleLength > 0
				|| categoryLength > 0) {
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setMessage(getString(R.string.confirm_drop_input), 16,
					Color.BLACK);
			dialog.setTitle(R.string.tip);
			dialog.setTitleColor(Color.BLACK);
			dialog.setOkButton(R.string.confirm, new CancelDialogListener(this));
			dialog.setCancelButton(R.string.cancel, null);
			dialog.show();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
		// The keyboard is hidden in both branches, whether the dialog is shown or the activity
		// finishes.
		hideSoftInput(titleEdit);
		hideSoftInput(contentEdit);
	}

	@Override
	public void onBack() {
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mobileradio_expression) {
			// The expression button toggles between the face panel and the keyboard. When closing
			// the panel with neither field focused, focus moves to the title so the keyboard has a
			// field to type into.
			if (faceWidget.isPanelVisible()) {
				if (!titleEdit.isFocused() && !contentEdit.isFocused()) {
					titleEdit.clearFocus();
					titleEdit.requestFocus();
				}
				AppHelper.showKeyboard(this);
				faceWidget.hide();
				scrollView.scrollTo(0, 0);
			} else {
				hideSoftInput(contentEdit);
				faceWidget.show();
				// Scrolling by the view's height moves to the bottom, where the opened panel
				// shows.
				scrollView.scrollTo(0, scrollView.getHeight());
			}

		}
	}

	final void checkAndSend() {
		this.title = titleEdit.getText().toString();
		this.content = contentEdit.getText().toString();

		targets = new ArrayList<BaseInfo>();
		// A selected group takes priority over selected users, so only one kind of target is sent.
		// With no target, nothing happens and no message is shown.
		if (targetGroup != null) {
			targets.add(targetGroup);
		} else if (selectedUsers != null) {
			for (UserInfo user : selectedUsers) {
				targets.add(user);
			}
		}
		if (targets.size() > 0) {
			if (false == NetworkUtils.isNetworkAvailable()) {
				showToastAlert(R.string.connect_disable);
			} else {
				showProgressBar(getString(R.string.publishing_talk));
				sendMessage();
			}
		}
	}

	private void buildArticles() {
		// Creates the article container through the content factory with type 13; the branches
		// below fill its list.
		articleList = (ArticleListInfo)MsgContentFactory.createContent(13);
		// Each picture becomes its own article with the same title and body, so three pictures
		// give three entries. With no pictures, one article with an empty picture URL is built.
		if (picturePaths != null && picturePaths.size() > 0) {
			for (String picPath : this.picturePaths) {
				ArticlesInfo ci = new ArticlesInfo();
				ci.setPicUrl(picPath);
				ci.setTitle(title);
				ci.setDescription(content);
				ci.setContentUrl("");
				articleList.getList().add(ci);
			}
		} else {
			ArticlesInfo ci = new ArticlesInfo();
			ci.setPicUrl("");
			ci.setTitle(title);
			ci.setDescription(content);
			ci.setContentUrl("");
			articleList.getList().add(ci);
		}
	}

	private void sendMessage() {
		buildArticles();
		// createOrUpdateSession runs first and its result goes into the new message, whose id is
		// then passed twice to sendArticles.
		final MessageData messageData = ChatMessageFactory.createSendMessage(
				SessionHelper.createOrUpdateSession("", 1, "移动广播", 20, 1009,
						articleList.getDescriptionInfo(),
						articleList.getContentType(), 0, true),
				articleList, getUserInfo(), false);
		// The first target's base id is passed alongside the full target list. checkAndSend calls
		// this only when the list is non-empty, so get(0) always has an element.
		ChatMessageManager.getInstance().sendArticles((int)targets.get(0).getBaseId() , messageData,
				targets, getUserInfo().getUserId(),
				new MessageSendCallback(this, messageData),
				messageData.get_id(), messageData.get_id());
	}

}
