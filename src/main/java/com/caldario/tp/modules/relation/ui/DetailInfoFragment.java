/*
 * Shows one user's profile and offers send-message, add-friend and a title-bar popup menu. The
 * profile has the avatar, names, id, area, signature, sex icon, up to three album covers and a
 * friend-circle row. initConfig reads the arguments and initViews binds the views. initData and
 * initTitleBar start the relation checks and either display a passed UserInfo or fetch one through
 * LoginManager. Results arrive in separate callback and listener classes that receive this
 * fragment and work on its package-private fields, such as userInfo, albums, albumCount, menuItems
 * and the buttons.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChatMemberCallbacks;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.modules.person.api.PersonApi;
import com.caldario.xixinbase.modules.person.bean.AlbumInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailInfoFragment extends TPBaseFragment {
	private ImageView headImage, sexImage;
	private ImageView albumImage1, albumImage2, albumImage3;
	private RelativeLayout albumLayout;
	RelativeLayout friendCircleLayout;
	private RelativeLayout qrLayout;
	private TextView nameText, nicknameText,userIdText;
	private TextView areaText;
	private TextView signatureText;
	TextView friendCircleText;
	private Bundle arguments;
	private ImageDisplayOptions albumOptions;
	private ImageDisplayOptions headOptions;
	/**
	 * Passed unchanged to loadAlbumList; nothing in this class assigns it, so here it stays false.
	 */
	private boolean loading;
	/**
	 * Holds the loader returned by the latest loadAlbums call, and each new call replaces it.
	 */
	private AsyncLoadData albumLoader;

	/**
	 * -1 when no type is passed. 4000 updates the add-friend button in initData and routes
	 * progress display to the hosting TPBaseActivity.
	 */
	int type = -1;
	/**
	 * Comes from the user_id argument and is -1 when that is absent. When a UserInfo is passed,
	 * initTitleBar overwrites it with that user's id.
	 */
	int userId;
	/**
	 * R.string.close when arguments exist without GO_BACK_ID, and 0 when there are no arguments at
	 * all.
	 */
	private int backId;

	/**
	 * The request the add-friend button sends: 1 friend, 3 family, 7 either. Set from the
	 * relations found in updateAddFriendVisibility.
	 */
	int relationType;

	int retryCount;
	/**
	 * Drives showAlbumCovers, so albums must hold at least min(albumCount, 3) entries when that
	 * method runs.
	 */
	int albumCount;
	/**
	 * First page of albums; loadAlbums asks for 15 albums per page.
	 */
	int page = 1;

	ChatMemberCallbacks chatListener;

	Button sendMsgButton;
	Button addFriendButton;
	private boolean judgeRelation = false;
	View friendCircleLine;
	boolean hasMore = true;
	UserInfo userInfo;
	String messageId;

	/**
	 * When false, the friend-circle row and its divider are hidden and the relation check in
	 * initData is skipped.
	 */
	public boolean showActions = true;

	List<AlbumInfo> albums;

	public void setChatListener(ChatMemberCallbacks chatListener) {
		this.chatListener = chatListener;
	}

	@Override
	public int getLayoutId() {

		return R.layout.detail_info;
	}

	@Override
	public void initConfig() {
		arguments = getArguments();
		if (arguments != null) {
			type = arguments.getInt("INTENT_FLAG_TYPE", -1);
			judgeRelation = arguments.getBoolean("is_judge_relation", false);
			userInfo = (UserInfo) arguments.getSerializable("INTENT_FLAG_OBJ");
			userId = arguments.getInt("user_id", -1);
			backId = arguments.getInt("GO_BACK_ID", R.string.close);
			messageId = arguments.getString("INTENT_FLAG_ID");
			showActions = arguments.getBoolean("INTENT_FLAG_ACTION", true);
		}

		Logger.d("DetailInfoFragment", "init mType=" + type);
		Logger.d("DetailInfoFragment", "init mUserInfo=" + userInfo);
		Logger.d("DetailInfoFragment", "init mUserId=" + userId);
		Logger.d("DetailInfoFragment", "init mBackId=" + backId);
		Logger.d("DetailInfoFragment", "init mMsgId=" + messageId);
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		headImage = (ImageView) findContentView(R.id.detail_info_head_iv);
		albumLayout = (RelativeLayout) findContentView(R.id.detail_info_ablum_ll);
		friendCircleLayout = (RelativeLayout) findContentView(R.id.detail_info_friend_circle_ll);
		friendCircleLine = findContentView(R.id.detail_info_friend_circle_line);
		qrLayout = (RelativeLayout) findContentView(R.id.detail_info_qr_ll);

		sendMsgButton = (Button) findContentView(R.id.detail_info_send_msg_btn);
		addFriendButton = (Button) findContentView(R.id.detail_info_add_friend_btn);

		nameText = (TextView) findContentView(R.id.detail_info_name_tx);
		areaText = (TextView) findContentView(R.id.detail_info_area_tx);
		signatureText = (TextView) findContentView(R.id.detail_info_signature_tx);
		nicknameText = (TextView) findContentView(R.id.detail_info_nickname_tx);
		friendCircleText = (TextView) findContentView(R.id.detail_info_friend_circle_tx);
		userIdText = (TextView) findContentView(R.id.detail_info_user_id_tx);

		albumImage1 = (ImageView) findContentView(R.id.detail_info_ablum_img_1);
		albumImage2 = (ImageView) findContentView(R.id.detail_info_ablum_img_2);
		albumImage3 = (ImageView) findContentView(R.id.detail_info_ablum_img_3);
		sexImage = (ImageView) findContentView(R.id.detail_sex);
	}

	@Override
	public void initData() {
		if (type == 4000) {
			// For type 4000 the add-friend button is set up here, and initTitleBar does it for
			// every other type, so running both methods does it once.
			updateAddFriendVisibility();
		}

		if (showActions) {
			// Relation type 5 is checked asynchronously, and DetailInfoHideViewsCallback receives
			// the result.
			RelationManager.getInstance().asyncCheckRelationsExist(userId, new DetailInfoHideViewsCallback(this), new int[]{5});
		}
		else {
			friendCircleLayout.setVisibility(View.GONE);
			friendCircleLine.setVisibility(View.GONE);
		}

		setTitleText(R.string.detail_info);
		setBackText(backId);

		// getAlbumCoverOptions goes into headOptions, which showAlbumCovers uses for album covers.
		// The avatar options go into albumOptions, which showUserInfo uses for the avatar.
		albumOptions = DisplayOptions.getIconOptions();
		headOptions = DisplayOptions.getAlbumCoverOptions();
	}

	@Override
	public void initListeners() {
		DetailInfoClickListener clickListener = new DetailInfoClickListener(this);

		headImage.setOnClickListener(clickListener);
		albumLayout.setOnClickListener(clickListener);
		friendCircleLayout.setOnClickListener(clickListener);
		sendMsgButton.setOnClickListener(clickListener);
		addFriendButton.setOnClickListener(clickListener);
		qrLayout.setOnClickListener(clickListener);

		// Built from menuItems. getView() must already be non-null here.
		popupMenu = new PopupMenuView(getView().getContext(), menuItems);
		popupMenu.setBackgroundResource(getView().getContext(), R.drawable.base_right_popmenu_bg);
		popupMenu.setFullWidthItems(true);
		popupMenu.setOnItemClickListener(new DetailInfoPopupItemClickListener(this));

		setTitleActionListener(new DetailInfoMorePopupClickListener(this));
	}

	@Override
	public void initTitleBar() {
		if (userInfo != null) {
			// A passed UserInfo is shown at once and its id replaces the argument's userId.
			// Without one, the profile is fetched by userId while the title progress bar shows.
			userId = userInfo.getUserId();
			showUserInfo();
			loadAlbums();
		}
		else {
			showTitleProgressBar();
			LoginManager.getInstance().fetchUserInfo(userId, new DetailInfoUserCallback(this));
		}
		// The menu list and its index start over empty before the two asynchronous member checks
		// run.
		menuItems.clear();
		menuIndex = 0;
		RelationManager.getInstance().asyncCheckMemberExists(5, 3L, userId, new DetailInfoFriendMenuCallback(this));
		RelationManager.getInstance().asyncCheckMemberExists(9, 2L, userId, new DetailInfoFamilyMenuCallback(this));

		// On one's own profile the send-message button is hidden. For anyone else it is shown
		// outright, or, when judgeRelation is set, left to a check of relation types 4, 9 and 5.
		if (getUserInfo().getUserId() == userId) {
			sendMsgButton.setVisibility(View.GONE);
		}
		else if (judgeRelation) {
			RelationManager.getInstance().asyncCheckRelationsExist(userId, new DetailInfoVisibilityCallback(this)
					, new int[]{4, 9, 5});
		}
		else {
			sendMsgButton.setVisibility(View.VISIBLE);
		}
		if(type != 4000) {
			updateAddFriendVisibility();
		}
	}

	/**
	 * Falls back to the fragment's own title bar when type is not 4000 or the host is not a
	 * TPBaseActivity, so the cast below never fails.
	 */
	@Override
	public void showTitleProgressBar() {
		if (type == 4000 && getActivity() instanceof TPBaseActivity) {
			((TPBaseActivity) getActivity()).showProgressBarInTitle();
		}
		else {
			super.showTitleProgressBar();
		}
	}

	/**
	 * Mirrors showTitleProgressBar, so a bar shown in the activity's title is hidden there as
	 * well.
	 */
	@Override
	public void hideTitleProgressBar() {
		if (type == 4000 && getActivity() instanceof TPBaseActivity) {
			((TPBaseActivity) getActivity()).hideProgressBarInTitle();
		}
		else {
			super.hideTitleProgressBar();
		}
	}

	/**
	 * hasMore is reset before each request. The loading flag, page and the fixed size of 15 go to
	 * PersonApi, with one listener for refresh and one callback for album results.
	 */
	final void loadAlbums() {
		hasMore = true;
		this.albumLoader = PersonApi.getInstance().loadAlbumList(loading, userId, 
				page, 15, getActivity(), null, new DetailInfoRefreshListener(this), new DetailInfoAlbumCallback(this));
	}

	/**
	 * Fills the covers from the front of albums. A count of 0 shows nothing, 1 or 2 show that
	 * many, and 3 or more show only the first three, so albumCount 5 shows albums 0, 1 and 2.
	 * Views are only made visible here, never hidden.
	 */
	final void showAlbumCovers() {
		if (albumCount >= 1) {
			if (albumCount == 1) {
				albumImage1.setVisibility(View.VISIBLE);
				ImageLoaderEngine.getInstance().displayImage(albums.get(0).getCoverUrl(), albumImage1, headOptions);
			}
			else if (albumCount == 2) {
				albumImage1.setVisibility(View.VISIBLE);
				albumImage2.setVisibility(View.VISIBLE);
				ImageLoaderEngine.getInstance().displayImage(albums.get(0).getCoverUrl(), albumImage1, headOptions);
				ImageLoaderEngine.getInstance().displayImage(albums.get(1).getCoverUrl(), albumImage2, headOptions);
			}
			else {
				albumImage1.setVisibility(View.VISIBLE);
				albumImage2.setVisibility(View.VISIBLE);
				albumImage3.setVisibility(View.VISIBLE);
				ImageLoaderEngine.getInstance().displayImage(albums.get(0).getCoverUrl(), albumImage1, headOptions);
				ImageLoaderEngine.getInstance().displayImage(albums.get(1).getCoverUrl(), albumImage2, headOptions);
				ImageLoaderEngine.getInstance().displayImage(albums.get(2).getCoverUrl(), albumImage3, headOptions);
			}
		}
	}

	final void showUserInfo() {
		Logger.d("DetailInfoFragment", "setUiData mUserInfo=" + userInfo);
		// Does nothing when userInfo is null, and otherwise it also starts the friend-circle
		// request.
		if (userInfo != null) {
			loadFriendCircle();
			String address = userInfo.getNowAddress();
			if (address != null) {
				address = address.trim();
			}
			String addressTxt = "";
			// The zone name is looked up only when the trimmed address is longer than one
			// character, an activity is attached and address.db in the files dir exists and is
			// non-empty. In every other case the area text is set blank.
			if (address != null && address.length() > 1 && getActivity() != null) {
				File file = new File(getActivity().getFilesDir(), "address.db");
				Logger.d("ssss", "file path=  " + file.getAbsolutePath() + "  nowaddress= " + address);
				if (file.exists() && file.length() > 0) {
					addressTxt = AppHelper.getZoneName(file + "", address);
				}
			}
			// The id and nickname lines are written only while the fragment is attached to an
			// activity.
			if(getActivity() != null) {
				userIdText.setText(formatString(R.string.xixin_id, new Object[]{"" + userInfo.getUserId()}));
			}
			nameText.setText(userInfo.getUserName());
			// A non-empty nickname turns the name line into userName(nickName), so name A with
			// nickname B reads "A(B)".
			if(userInfo.getNickName() != null && !userInfo.getNickName().equals("")) {
				nameText.setText(userInfo.getUserName() + "(" + userInfo.getNickName() + ")");
			}
			if(getActivity() != null) {
				nicknameText.setText(formatString(R.string.name_nickname, new Object[]{userInfo.getNickName() == null ? "" : userInfo.getNickName()}));
			}
			// Sex values 1 and 0 pick the two icons, and any other value leaves the icon as it
			// was.
			if(userInfo.getSex() == 1) {
				sexImage.setBackgroundResource(R.drawable.role_boy);
			} else if(userInfo.getSex() == 0) {
				sexImage.setBackgroundResource(R.drawable.role_girl);
			}
			areaText.setText(addressTxt);
			signatureText.setText(userInfo.getMyselfIntroduce());
			ImageLoaderEngine.getInstance().displayImage(userInfo.getAvatar(), new ImageViewAware(headImage), ImageOptions.thumbSize, albumOptions, null);
		}
	}

	private void loadFriendCircle() {
		// Uses the current userId, which initTitleBar has already set to userInfo's id when a
		// UserInfo was passed.
		FriendCircleMsgSender.getInstance().getUserNewMsg(userId, 1, new DetailInfoFriendGroupCallback(this));
	}

	final void addFriend() {
		// Sends the acceptance with messageId from the INTENT_FLAG_ID argument and the shown
		// userInfo.
		RelationManager.getInstance().acceptFriend(getActivity(), null, messageId, userInfo, new DetailInfoAddFriendCallback(this));
	}

	final void updateAddFriendVisibility() {
		// Same own-profile test as in initTitleBar. For anyone else, relation types 9 and 5 are
		// checked asynchronously and the callback sets the button state.
		if (getUserInfo().getUserId() == userId) {
			addFriendButton.setVisibility(View.GONE);
		}
		else {
			RelationManager.getInstance().asyncCheckRelationsExist(userId, new DetailInfoButtonStateCallback(this), new int[]{9, 5});
		}
	}

	/**
	 * Only the confirm button has a listener, and cancel gets null. The family dialog below
	 * differs only in its message and confirm listener.
	 */
	final void showDeleteFriendDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
		dialog.setMessage(resolveString(R.string.confirm_del_friend), 16, Color.BLACK);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setOkButton(R.string.confirm, new DetailInfoRemoveFriendDialogListener(this));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();
	}

	final void showDeleteFamilyDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
		dialog.setMessage(resolveString(R.string.confirm_del_family), 16, Color.BLACK);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setOkButton(R.string.confirm, new DetailInfoRemoveFamilyDialogListener(this));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();
	}

	/**
	 * Shared with the callbacks. popupMenu shows menuItems, and menuIndex goes back to 0 each time
	 * initTitleBar clears the list.
	 */
	PopupMenuView popupMenu;
	List<PopupMenuItem> menuItems = new ArrayList<PopupMenuItem>();
	int menuIndex = 0;
	ResultCallback resultCallback = new DetailInfoDeleteCallback(this);
}
