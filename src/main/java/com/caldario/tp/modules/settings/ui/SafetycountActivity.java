/*
 * Account-and-safety screen. It shows the user id and asks SettingManager for the phone and mail
 * bindings, each with a callback that is given this activity. Tapping the phone or mail row opens
 * a child screen for result and passes it the current binding state held in package-private
 * fields. onActivityResult then uses the result code alone to decide whether to re-query a binding
 * or show the no-binding text. Both rows start disabled in initEvent.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.settings.manager.SettingJumpManager;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.setting.service.SettingManager;

public class SafetycountActivity extends SetBaseActivity implements
		View.OnClickListener {

	RelativeLayout phoneLayout;
	RelativeLayout mailLayout;
	private RelativeLayout changePasswordLayout;
	private RelativeLayout changeSchoolLayout;

	TextView phoneNumberText;
	TextView mailCountText;
	private TextView xixinNumberText;
	ProgressBar phoneProgress;
	ProgressBar mailProgress;
	/**
	 * onActivityResult checks this extra key for both the phone result and the mail result; a
	 * non-null value means the child reported a binding.
	 */
	private String bindPhoneSuccessKey = "bingphonesuccess";
	/**
	 * This package-private state is passed to the child screens on click. Nothing in this class
	 * assigns boundPhone, boundMail or mailVerified after initialisation, and onActivityResult
	 * only clears phoneBound and mailBound.
	 */
	String boundPhone = "";
	String boundMail = "";
	boolean phoneBound = false;
	boolean mailBound = false;
	boolean mailVerified = false;
	/**
	 * The request codes are sent with the start calls, but onActivityResult never reads
	 * requestCode.
	 */
	private int phoneRequestCode = 1000;
	/**
	 * These two are compared against the result code in onActivityResult.
	 */
	private int phoneUnbindResultCode = 111112;
	private int mailUnbindResultCode = 1111112;
	private int mailRequestCode = 2000;
	private int mailResultCode = 112;

	private int phoneResultCode = 111;

	@Override
	protected void findViews() {
		super.findViews();
		changeSchoolLayout = (RelativeLayout) findViewById(R.id.changeschool);
		phoneLayout = (RelativeLayout) findViewById(R.id.Rsave);
		mailLayout = (RelativeLayout) findViewById(R.id.Rmail);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.changepassword);
		phoneNumberText = (TextView) findViewById(R.id.userphonenumber);
		mailCountText = (TextView) findViewById(R.id.tvmailcount);
		xixinNumberText = (TextView) findViewById(R.id.userxixinnumber);
		phoneProgress = (ProgressBar) findViewById(R.id.account_and_safety_phone_pro);
		mailProgress = (ProgressBar) findViewById(R.id.account_and_safety_email_pro);
	}

	@Override
	protected void init() {
		setupTitleBar();
		UserInfo userInfo = getUserInfo();
		xixinNumberText.setText(userInfo.getUserId() + "");
	}

	@Override
	protected void initEvent() {
		phoneLayout.setOnClickListener(this);
		mailLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		changeSchoolLayout.setOnClickListener(this);
		setFinishOnTouchOutside(false);
		// Disabled views deliver no clicks, so the Rsave and Rmail branches of onClick stay idle
		// until these rows are enabled again.
		phoneLayout.setEnabled(false);
		mailLayout.setEnabled(false);
	}

	@Override
	protected void loadData() {
		 // Both queries start together. Each one shows its own progress bar, and the phone query
		 // also shows the title progress.
		 loadPhoneBinding(getUserInfo().getUserId() + ""); 
		 loadMailBinding(getUserInfo().getUserId() + "");
	}

	@Override
	protected int setView() {
		return R.layout.countsafety;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.Rsave) {
			SettingJumpManager.startBindForResult(this, phoneRequestCode, phoneBound, boundPhone);
		} else if (v.getId() == R.id.Rmail) {
			SettingJumpManager.startWriteMailForResult(this, mailRequestCode, mailBound, mailVerified, boundMail);
		} else if (v.getId() == R.id.changepassword) {
			SettingJumpManager.openChangePwd(this);
		} else if (v.getId() == R.id.back_fragment) {
			finish();
		}
	}

	private void loadMailBinding(String uid) {
		mailProgress.setVisibility(View.VISIBLE);
		SettingManager.getInstance().searchEmail(uid,
				new SafetyEmailStatusCallback(SafetycountActivity.this));
	}

	@Override
	public void recycleResource() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Dispatch uses resultCode only. For example, 111 with the bingphonesuccess extra
		// re-queries the phone, and 111 without it shows no_binding. 111112 re-queries the phone
		// and clears phoneBound. A plain RESULT_OK re-queries the mail.
		if (resultCode == phoneResultCode) {
			if (data.getStringExtra(bindPhoneSuccessKey) != null) {
				loadPhoneBinding(getUserInfo().getUserId() + "");
			} else {
				phoneNumberText.setText(getString(R.string.no_binding));
			}
		} else if (resultCode == mailResultCode) {
			if (data.getStringExtra(bindPhoneSuccessKey) != null) {
				loadMailBinding(getUserInfo().getUserId() + "");
			} else {
				mailCountText.setText(getString(R.string.no_binding));
			}
		} else if (resultCode == phoneUnbindResultCode) {
			loadPhoneBinding(getUserInfo().getUserId() + "");
			phoneBound = false;
		} else if (resultCode == mailUnbindResultCode) {
			loadMailBinding(getUserInfo().getUserId() + "");
			mailBound = false;
		}else if (resultCode == RESULT_OK) {
			loadMailBinding(getUserInfo().getUserId() + "");
		}
	}

	private void loadPhoneBinding(String uid) {
		phoneProgress.setVisibility(View.VISIBLE);
		showProgressBarInTitle();
		SettingManager.getInstance().searchMobile(uid,
				new SafetyPhoneStatusCallback(this));
	}

	private void setupTitleBar() {
		int resId = getIntent().getIntExtra("GO_BACK_ID", 0);
		setBackTextForHd(resId);
		setTitleText(R.string.saftycount);
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}
}
