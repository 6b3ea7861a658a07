/*
 * Lets the user edit their personal signature. The field starts with the stored introduction text,
 * and SignatureSaveListener compares the trimmed input with originalSignature. It navigates back
 * when nothing changed; otherwise it calls updateSignature. SignatureUpdateCallback then triggers
 * refreshUserInfo, and SignatureRefreshCallback reports the outcome.
 */
package com.caldario.tp.modules.person.ui;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.modules.setting.service.SettingManager;

/**
 * 设置个性签名
 * 
 */
public class SignatrueActivity extends TPBaseActivity {
	TextWatcher textWatcher = new SignatureTextWatcher(this);
	EditText signatureEdit;
	TextView numberView;
	String originalSignature;
	private UserInfo userInfo;

	@Override
	protected void findViews() {
		super.findViews();
		signatureEdit = (EditText) findViewById(R.id.etsignatrue);
		numberView = (TextView) findViewById(R.id.textnumber);
	}

	@Override
	protected void init() {
		initTopBar();
		userInfo = getUserInfo();
		signatureEdit.setText(userInfo.getMyselfIntroduce());
		// Trimmed so that it compares equally with the trimmed input in SignatureSaveListener.
		originalSignature = signatureEdit.getText().toString().trim();
	}

	@Override
	protected void initEvent() {
		signatureEdit.addTextChangedListener(textWatcher);
	}

	@Override
	protected void loadData() {

	}

	protected int setView() {
		return R.layout.signatrue;
	}

	private void initTopBar() {
		setBackTextForHd(R.string.editdata);
		setTitleText(R.string.signatrue);
		setRightText(R.string.finish);
		setRightListener(new SignatureSaveListener(this));
		setBackListener(new SignatureBackListener(this));
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	/**
	 * Only the signature is passed from this screen; the other profile fields are given as null.
	 */
	void updateSignature(String userTruename, String userSign, String sex,
			String province, String city, String area) {
		showProgressBarInTitle();
		SettingManager.getInstance().updateUserInfo(userTruename, userSign, sex,
				province, city, area, new SignatureUpdateCallback(this));
	}

	/**
	 * Stores fresh user info, so the profile screens show the new signature.
	 */
	void refreshUserInfo() {
		LoginManager.getInstance().saveUserInfo(getTPApplication(),
				new SignatureRefreshCallback(this));
	}
}
