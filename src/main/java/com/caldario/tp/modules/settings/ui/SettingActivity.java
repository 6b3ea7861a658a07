/*
 * Main settings screen. It shows the user's name and avatar and sends each row tap to
 * SettingJumpManager, a confirmation dialog or an update check. Dialog buttons and the update
 * result are handled by small listener classes that receive this activity. onActivityResult
 * reloads the desk's school fragment whenever a child returns RESULT_OK, which is what
 * SchoolSelectListener sends after a school is picked.
 */
package com.caldario.tp.modules.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.SchoolAppFragment;
import com.caldario.tp.modules.settings.manager.SettingJumpManager;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ApkUpdateChecker;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.CustomAlertDialog;

public class SettingActivity extends SetBaseActivity implements View.OnClickListener {

	private RelativeLayout saveLayout;
	private RelativeLayout changeSchoolLayout;
	private RelativeLayout updateAppLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout notificationLayout;
	private RelativeLayout adviceLayout;
	private RelativeLayout cleanRecordLayout;
	private LinearLayout userInfoLayout;
	private LinearLayout logoutLayout;
	private ImageView userPhotoView;
	private TextView userNameText;
	/**
	 * This is package-private and serves as the busy flag for checkAppUpdate: visible means a
	 * check has been started.
	 */
	ProgressBar updateProgress;

	/**
	 * The address passed to ApkUpdateChecker on every check.
	 */
	private String appUpdateUrl = ApiActions.UPDATE_APP_URL;

	@Override
	protected void findViews() {
		super.findViews();
		saveLayout = (RelativeLayout) findViewById(R.id.Rsave);
		changeSchoolLayout = (RelativeLayout) findViewById(R.id.changeschool);
		updateAppLayout = (RelativeLayout) findViewById(R.id.updateapp);
		aboutLayout = (RelativeLayout) findViewById(R.id.aboutxixin);
		notificationLayout = (RelativeLayout) findViewById(R.id.Rnotification);
		adviceLayout = (RelativeLayout) findViewById(R.id.advice);
		userInfoLayout = (LinearLayout) findViewById(R.id.userinfo);
		userPhotoView = (ImageView) findViewById(R.id.userphoto);
		userNameText = (TextView) findViewById(R.id.username);
		updateProgress = (ProgressBar) findViewById(R.id.appcenterpb);
		logoutLayout = (LinearLayout) findViewById(R.id.logout);
		cleanRecordLayout = (RelativeLayout) findViewById(R.id.cleanrecord);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// requestCode is not checked, so any child that returns RESULT_OK triggers the reload. The
		// desk fragment and its schoolFragment may each be null, and then the reload is skipped.
		if (resultCode == Activity.RESULT_OK
				&& getMainActivity().getDeskFragment() != null) {
			SchoolAppFragment fragment = getMainActivity().getDeskFragment().schoolFragment;
			if (fragment != null) {
				fragment.loadData();
			}
		}
	}

	@Override
	protected void init() {
		setupTitleBar();
		UserInfo userInfo = getUserInfo();
		userNameText.setText(userInfo.getUserName());
		String path = userInfo.getAvatar();
		// Loads the avatar path into userPhotoView through the shared ImageLoaderEngine, using the
		// thumbnail size and icon options from ImageOptions.
		ImageLoaderEngine.getInstance().displayImage(path, new ImageViewAware(userPhotoView),
				ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
	}

	@Override
	protected void initEvent() {
		cleanRecordLayout.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
		changeSchoolLayout.setOnClickListener(this);
		setFinishOnTouchOutside(false);
		updateAppLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		userPhotoView.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected int setView() {
		return R.layout.settingactivity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.Rsave) {
			SettingJumpManager.openSafetyCount(this);
		} else if (v.getId() == R.id.changeschool) {
			// Started for result with request code 0; the reply arrives in onActivityResult, which
			// ignores the code.
			SettingJumpManager.startCSchoolForResult(this, 0);
		} else if (v.getId() == R.id.aboutxixin) {
			SettingJumpManager.openAboutXixin(this);
		} else if (v.getId() == R.id.Rnotification) {
			SettingJumpManager.openNotification(this);
		} else if (v.getId() == R.id.advice) {
			SettingJumpManager.openFeedback(this);
		} else if (v.getId() == R.id.userinfo) {
			// finish is called before showUserInfo, so this screen is already closing while the
			// main activity shows the profile.
			finish();
			getMainActivity().showUserInfo();
		} else if (v.getId() == R.id.updateapp) {
			checkAppUpdate();
		} else if (v.getId() == R.id.logout) {
			showLogoutDialog();
		} else if (v.getId() == R.id.back_fragment) {
			finish();
		} else if (v.getId() == R.id.cleanrecord) {
			showClearRecordDialog();
		} else if (v.getId() == R.id.userphoto) {
			// Tapping the photo opens a picture viewer, passing the setting string resource and
			// the avatar path.
			UserInfo user = getUserInfo();
			String userAvatar = user.getAvatar();
			BaseJumpManager.jumpToPictureView(this, R.string.setting, userAvatar);
			
		}
	}

	private void showClearRecordDialog() {
		// Confirmation before deleting chat history: OK runs SettingClearDataClickListener, and
		// cancel runs SettingNoOpClickListener.
		CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessage(getString(R.string.confirm_del_chat_his),
				16, Color.BLACK);
		dialog.setOkButton(R.string.confirm, new SettingClearDataClickListener(this));
		dialog.setCancelButton(R.string.cancel, new SettingNoOpClickListener(this));
		dialog.show();
	}

	private void checkAppUpdate() {
		// ignore repeated taps while a check is running
		if (updateProgress.getVisibility() != View.VISIBLE) {
			updateProgress.setVisibility(View.VISIBLE);
			// UpdateCheckCallback receives this activity, and check(false) starts the request.
			ApkUpdateChecker apkUpdateChecker = new ApkUpdateChecker(this,
					appUpdateUrl, new UpdateCheckCallback(this));
			apkUpdateChecker.check(false);
		}
	}

	private void showLogoutDialog() {
		// Logout waits on this dialog: LogoutClickListener runs on confirm and
		// SettingDismissClickListener runs on cancel.
		CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessage(getString(R.string.confirm_exchange), 16,
				Color.BLACK);
		dialog.setOkButton(R.string.confirm, new LogoutClickListener(this));
		dialog.setCancelButton(R.string.cancel, new SettingDismissClickListener(this));
		dialog.show();
	}

	@Override
	public void recycleResource() {
	}

	private void setupTitleBar() {
		// Unlike the other settings screens, this one reads no GO_BACK_ID back text; it only sets
		// the title.
		setTitleText(R.string.setting);
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

}
