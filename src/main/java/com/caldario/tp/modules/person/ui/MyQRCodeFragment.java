/*
 * Shows a QR code for either a person or a class group, chosen by the INTENT_FLAG_TYPE argument.
 * initData reads the person or group into fields and sets the title. initTitleBar then loads the
 * avatar and name and builds the QR image URL from type and id. The 4000 case is turned into type
 * 1000 so that it takes the personal-code path. Unknown types, and types 1 or 4 without a group,
 * show an error toast and load no QR image.
 */
package com.caldario.tp.modules.person.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ImageOptions;

public class MyQRCodeFragment extends TPBaseFragment {
	private ImageView qrCodeView;
	private ImageView headView;
	private TextView nameView;
	private String name = "";
	private String avatarUrl = null;
	private UserInfo userInfo;
	private GroupInfo groupInfo;
	private LoadingDialog loadingDialog;
	private int type;
	private Bundle arguments;

	@Override
	public int getLayoutId() {
		return R.layout.my_qr_code;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		qrCodeView = (ImageView) findContentView(R.id.iv_my_qr_code);
		headView = (ImageView) findContentView(R.id.iv_my_head);
		nameView = (TextView) findContentView(R.id.tv_qr_code_name);
		loadingDialog = new LoadingDialog(getActivity());
	}

	@Override
	public void initData() {
		arguments = getArguments();
		// A missing type is read as 1000, which is a personal code.
		type = arguments.getInt("INTENT_FLAG_TYPE",
				1000);
		setBackText(R.string.detail_info);
		if (type == 1000) {
			userInfo = (UserInfo) arguments
					.getSerializable("INTENT_FLAG_USER_INFO");
			if (userInfo == null) {
				userInfo = getUserInfo();
			}
			if(userInfo.getUserId() == getUserInfo().getUserId()){
				setTitleText(getResources().getString(
						R.string.my_code));	
			}else{
				setTitleText(getResources().getString(R.string.name_code,userInfo.getUserName()));
			}
			name = userInfo.getUserName();
			avatarUrl = userInfo.getAvatar();
		} else {
			// Types 1 and 4 both read a GroupInfo and differ only in the image type they request.
			if (type == 1
					|| type == 4) {
				groupInfo = (GroupInfo) arguments
						.getSerializable("INTENT_FLAG_OBJ");
				if (groupInfo == null) {
					CustomToast
							.makeText(getActivity(), R.string.err_data, Toast.LENGTH_SHORT, true).setType(0).show();
				} else {
					name = groupInfo.getClassName();
					avatarUrl = groupInfo.getClassAvatar();
					setTitleText(groupInfo.getClassName());
				}
			} else {
				if (type == 4000) {
					showTopicImageQrCode();
				} else {
					CustomToast
							.makeText(getActivity(), R.string.err_data, Toast.LENGTH_SHORT, true).setType(0).show();
				}
			}
		}
	}

	/**
	 * Type 4000 is the code of a person opened on the find page: the user passed in, else the
	 * current one, requested as a personal code.
	 */
	private void showTopicImageQrCode() {
		userInfo = (UserInfo) arguments.getSerializable("INTENT_FLAG_USER_INFO");
		if (userInfo == null) {
			userInfo = getUserInfo();
		}
		name = userInfo.getUserName();
		avatarUrl = userInfo.getAvatar();
		// After this, initTitleBar treats the screen as a personal code and requests image type 0.
		type = 1000;
	}

	@Override
	public void initListeners() {
		setTitleListener(new PopBackStackListener(this));
	}

	@Override
	public void initTitleBar() {
		ImageLoaderEngine.getInstance().displayImage(avatarUrl, headView,
				ImageOptions.getIconOptions());
		nameView.setText(name);
		// The QR image is skipped when neither a user nor a group was read, which happens for
		// unknown types or a missing group.
		if (!loadingDialog.isShowing() && (null!=userInfo ||null != groupInfo)) {
			String userID = "";
			String imgType = "";
			// Type 1 requests image type 2 and type 4 requests image type 1, both using the group
			// id; type 1000 requests image type 0 using the user id.
			if (type == 1) {
				userID = groupInfo.getGroupId() + "";
				imgType = "2";
			} else if (type == 4) {
				userID = groupInfo.getGroupId() + "";
				imgType = "1";
			} else if (type == 1000) {// 个人二维码
				userID = userInfo.getUserId() + "";
				imgType = "0";
			}
			// For type 4 with group 9 this gives QR_CODE_URL?type=1&id=9&stream=true.
			String url = ApiActions.QR_CODE_URL + "?type=" + imgType + "&id=" + userID
					+ "&stream=true";
			Logger.d("TPBaseFragment", "loadData qr url=" + url);
			ImageLoaderEngine.getInstance().displayImage(url, qrCodeView,
					ImageOptions.getNoFadeOptions());
		}
	}
}
