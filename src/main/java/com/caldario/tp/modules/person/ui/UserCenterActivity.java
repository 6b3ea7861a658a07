/*
 * Shows the logged-in user's profile: avatar, id, nickname, sex, address and signature, with links
 * to editing, QR code, album, signature and favourites. init fills the views right away, and
 * loadData then reads the stored USER_INFO and SPACE_SIZE objects for this user id. When the
 * network is up, it also asks the server through UserCenterInfoCallback. refreshViews always draws
 * from getUserInfo(), not from the loaded fields, and pushes that object back into the
 * application.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.util.ChatPageJumper;
import com.caldario.tp.modules.person.jump.PersonJumper;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.person.api.PersonApi;
import com.caldario.xixinbase.modules.person.bean.SpaceInfoSize;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageOptions;

import java.io.File;

/**
 * 用户信息显示
 * 
 */
public class UserCenterActivity extends TPBaseActivity implements
		View.OnClickListener {
	ImageView photoView;
	ImageView qrCodeView;
	ImageView backgroundView;
	private RelativeLayout countLayout;
	private RelativeLayout signLayout;
	private RelativeLayout relationLayout;
	private RelativeLayout albumLayout;
	private RelativeLayout collectLayout;
	private RelativeLayout qrCodeLayout;
	private TextView nicknameView;
	private TextView countView;
	private TextView sexView;
	private TextView addressView;
	private TextView signatureView;
	private TextView ageView;
	private TextView relationView;
	private LinearLayout photoLayout;
	private LinearLayout editLayout;
	int userId;
	String avatarUrl;
	private String userName;
	private int sex;
	UserInfo userInfo;
	private SpaceInfoSize spaceInfo;
	/**
	 * Request code passed when the signature editor is opened.
	 */
	private int signRequestCode = 1111;
	/**
	 * Request code shared by both paths that open the profile editor.
	 */
	private int editRequestCode = 111;
	protected void findViews() {
		super.findViews();
		countLayout = (RelativeLayout) findViewById(R.id.Rusercount);
		signLayout = (RelativeLayout) findViewById(R.id.Rusersign);
		relationLayout = (RelativeLayout) findViewById(R.id.Rpenyourelation);
		albumLayout = (RelativeLayout) findViewById(R.id.Ruseralbum);
		collectLayout = (RelativeLayout) findViewById(R.id.Rcollect);
		qrCodeLayout = (RelativeLayout) findViewById(R.id.MyQRcode);
		backgroundView = (ImageView) findViewById(R.id.ivuserbg);
		// When the application state is 1, the QR code row is hidden.
		if(getTPApplication().getAppState()== 1){
			qrCodeLayout.setVisibility(View.GONE);
		}
		photoLayout = (LinearLayout) findViewById(R.id.Lphoto);
		editLayout = (LinearLayout) findViewById(R.id.Ledit);
		photoView = (ImageView) findViewById(R.id.userphoto);
		qrCodeView = (ImageView) findViewById(R.id.qrcode);
		nicknameView = (TextView) findViewById(R.id.usernickname);
		countView = (TextView) findViewById(R.id.usercount);
		sexView = (TextView) findViewById(R.id.usersex);
		addressView = (TextView) findViewById(R.id.tvuseraddress);
		signatureView = (TextView) findViewById(R.id.tvsignatrue);
		ageView = (TextView) findViewById(R.id.userager);
		ageView.setVisibility(View.GONE);
		relationView = (TextView) findViewById(R.id.tvpenyourelation);
	}

	protected void init() {
		// The user id is fixed here, so it must be set before loadData builds the storage keys
		// from it.
		userId = getUserInfo().getUserId();
		initTopBar();
		refreshViews();
	}

	@Override
	protected void initEvent() {
		signLayout.setOnClickListener(this);
		relationLayout.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		qrCodeLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		editLayout.setOnClickListener(this);
		photoView.setOnClickListener(this);
	}

	protected void loadData() {
		loadUserInfo();
	}

	protected int setView() {
		return R.layout.usercenter;
	}

	@Override
	public void onClick(View view) {
		// The edit area and the photo area both open the profile editor with the same request
		// code.
		if (view.getId() == R.id.Ledit) {
			PersonJumper.openEditData(R.string.usercenter, editRequestCode);
		} else if (view.getId() == R.id.MyQRcode) {
			// userInfo is the object loaded from storage, and it stays null if nothing was found
			// there.
			PersonJumper.openQRCode(R.string.usercenter, 0,
					userInfo);
		} else if (view.getId() == R.id.Ruseralbum) {
			PersonJumper.openAlbum(R.string.usercenter, this, 1,
					getUserInfo().getUserId());
		} else if (view.getId() == R.id.userphoto) {
			BaseJumpManager.jumpToPictureView(this, R.string.usercenter,
					avatarUrl);
		} else if (view.getId() == R.id.Rusersign) {
			PersonJumper.openSignature(R.string.editdata,signRequestCode);
		} else if (view.getId() == R.id.Rcollect) {
			ChatPageJumper.openFavorite(this, 0, false);
		} else if (view.getId() == R.id.Lphoto) {
			PersonJumper.openEditData(R.string.usercenter, editRequestCode);
		} 
	}

	private void loadUserInfo() {
		try {
			// If loading fails, the exception is caught and the server request below still runs.
			userInfo = (UserInfo) AppStorage.loadObject("USER_INFO"
					+ userId);
			spaceInfo = (SpaceInfoSize) AppStorage
					.loadObject("SPACE_SIZE" + userId);
			refreshViews();
			hideMiddleProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The server is asked only when the network is up; otherwise the screen keeps its stored
		// data.
		if (NetworkUtils.isNetworkAvailable()) {
			loadRemoteUserInfo();
		}
	}

	private void loadRemoteUserInfo() {
		showProgressBarInTitle();
		PersonApi.getInstance().dispatchResult(userId,
				new UserCenterInfoCallback(this));
	}

	final void refreshViews() {
		// This local userInfo hides the loaded field.
		UserInfo userInfo = getUserInfo();
		getTPApplication().setUserInfo(userInfo);
		setTitleText(R.string.usercenter);
		int userId = userInfo.getUserId();
		// An id of zero or less leaves the count text unchanged.
		if (userId > 0) {
			countView.setText(userId + "");
		}
		userName = userInfo.getUserName();
		if (null != userName) {
			nicknameView.setText(userName);
		}
		sex = userInfo.getSex();
		// 1 maps to man, 0 to woman and 2 to other; any other value leaves the previous text.
		if (sex == 1) {
			sexView.setText(getResources().getString(R.string.man));
		} else if (sex == 0) {
			sexView.setText(getResources().getString(R.string.women));
		} else if (sex == 2) {
			sexView.setText(getResources().getString(R.string.anthor));
		}
		signatureView.setText(userInfo.getMyselfIntroduce());
		relationView.setText(userName + getString(R.string._friend_circle));
		String address = userInfo.getNowAddress();
		if (null != address) {
			address = address.trim();
		}
		// A zone name is looked up only for an address longer than one character after trimming,
		// and only when address.db exists and is not empty. Anything else shows a blank address,
		// so "A" or null gives an empty field.
		if (null != address && address.length() > 1
				&& new File(getFilesDir(), "address.db").exists()
				&& new File(getFilesDir(), "address.db").length() > 0) {
			address = AppHelper.getZoneName(
					new File(getFilesDir(), "address.db") + "",
					address);
		} else {
			address = "";
		}
		addressView.setText(address);
		// The same URL is reused when the avatar is tapped to open the full picture.
		avatarUrl = userInfo.getAvatar();
		ImageLoaderEngine.getInstance().displayImage(avatarUrl, photoView,
				ImageOptions.getIconOptions());
	}

	private void initTopBar() {
		setTitleText(R.string.usercenter);
		hideBackText();
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	@Override
	public void recycleResource() {

	}
}
