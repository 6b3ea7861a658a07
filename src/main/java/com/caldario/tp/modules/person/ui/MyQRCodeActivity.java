/*
 * Shows a user's QR code together with their avatar and name. init takes the user from the intent,
 * falling back to the logged-in user, and titles the screen as the caller's own code or as a named
 * person's code. loadData then loads the avatar and builds the personal QR image URL from the user
 * id.
 */
package com.caldario.tp.modules.person.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ImageOptions;

public class MyQRCodeActivity extends TPBaseActivity {
	private ImageView qrCodeView;
	private ImageView headView;
	private TextView nameView;
	private String userName = "";
	private String avatarUrl = null;
	private UserInfo userInfo;

	@Override
	public int setView() {
		return R.layout.my_qr_code_activity;
	}

	@Override
	public void preCreate() {
		setShowtitleBar(true);
	}

	@Override
	public void findViews() {
		super.findViews();
		qrCodeView = (ImageView) findViewById(R.id.iv_my_qr_code);
		headView = (ImageView) findViewById(R.id.iv_my_head);
		nameView = (TextView) findViewById(R.id.tv_qr_code_name);
	}

	@Override
	public void init() {
		initTopBar();
		userInfo = (UserInfo) getIntent()
				.getSerializableExtra(
						"INTENT_FLAG_USER_INFO");
		// With no user passed in, the screen shows the logged-in user's own code.
		if (userInfo == null) {
			userInfo = getUserInfo();
		}
		// This replaces the fixed title set by initTopBar.
		if(userInfo.getUserId() == getUserInfo().getUserId()){
			setTitleText(getResources().getString(R.string.my_code));
		}else{
			setTitleText(getResources().getString(R.string.name_code,userInfo.getUserName()));
		}
		userName = userInfo.getUserName();
		avatarUrl = userInfo.getAvatar();
	}

	@Override
	public void initEvent() {
		
	}

	@Override
	public void loadData() {
		ImageLoaderEngine.getInstance().displayImage(avatarUrl, headView,
				ImageOptions.getIconOptions());
		nameView.setText(userName);
		String userID = userInfo.getUserId() + "";
		// A personal code is requested with type 0; user id 42 gives
		// QR_CODE_URL?type=0&id=42&stream=true.
		String url = ApiActions.QR_CODE_URL + "?type=0" + "&id=" + userID + "&stream=true";
		ImageLoaderEngine.getInstance().displayImage(url, qrCodeView,
				ImageOptions.getNoFadeOptions());
	}

	@Override
	public void recycleResource() {

	}

	public void initTopBar() {
		setTitleText(R.string.my_code);
		setBackTextForHd(R.string.usercenter);
		setBackListener(new MainBackListener(this));
	}
}
