/*
 * Checks a password-change form locally, then sends the old-password text to
 * SettingManager.verifyPassword, and ChangepwdSubmitCallback receives this activity and that same
 * text. changePassword sends a value with a code to SettingManager.changePassword, and
 * ChangepwdLogoutCallback receives the outcome. Each validation error is shown on the field at
 * fault as a red message with an icon.
 */
package com.caldario.tp.modules.settings.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.setting.service.SettingManager;

/**
 * Collects the old password and the new one twice, then verifies the old one.
 */
public class ChangepwdActivity extends SetBaseActivity implements View.OnClickListener {
	String pendingAccount = "";
	EditText oldPwdInput;
	EditText newPwdInput;
	private EditText confirmPwdInput;
	private Button submitButton;

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}
	
	@Override
	protected int setView() {
		return R.layout.changepasswork;
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		// In this layout the old-password field uses the etphonenum ID.
		oldPwdInput = (EditText) this.findViewById(R.id.etphonenum);
		newPwdInput = (EditText) this.findViewById(R.id.etnewpwd);
		confirmPwdInput = (EditText) this.findViewById(R.id.etconfirm);
		submitButton = (Button) findViewById(R.id.sendmail);
	}

	@Override
	protected void init() {
		setupTitleBar();
		oldPwdInput.requestFocus();
	}

	@Override
	protected void initEvent() {
		setFinishOnTouchOutside(false);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}
	
	/**
	 * The title progress indicator is shown before the request, and the same text goes both to
	 * verifyPassword and to the callback.
	 */
	private void sendVerifyMail(String phone) {
		showProgressBarInTitle();
		SettingManager.getInstance().verifyPassword(phone,
				new ChangepwdSubmitCallback(ChangepwdActivity.this, phone));
	}

	void changePassword(String phone, String code) {
		showProgressBarInTitle();
		SettingManager.getInstance().changePassword(phone, code,
				new ChangepwdLogoutCallback(ChangepwdActivity.this));
	}

	@Override
	public void onClick(View v) {
		// The checks run in a fixed order and stop at the first failure: empty old password, empty
		// new password, new and confirm fields differ, then a new password shorter than 6 or
		// longer than 16 characters. For example, a 5-character password typed the same twice
		// passes the match check and fails the length check with failepwd.
		if (v.getId() == R.id.sendmail) {
			if (oldPwdInput.getText().toString() == null
					|| oldPwdInput.getText().toString().isEmpty()) {
				showInputError(oldPwdInput, R.string.oldpwd_nonull);
				return;
			}
			if (newPwdInput.getText().toString() == null
					|| newPwdInput.getText().toString().isEmpty()) {
				showInputError(newPwdInput, R.string.newpwd_nonull);
				return;
			}
			if (!newPwdInput.getText().toString().equals(confirmPwdInput.getText().toString())) {
				showInputError(confirmPwdInput, R.string.confirmpwd);
				return;
			}
			if(newPwdInput.getText().toString().length() < 6 || newPwdInput.getText().toString().length() > 16){
				showInputError(newPwdInput, R.string.failepwd);
				return; 
			}
			// The old-password text is what goes to verifyPassword as the phone argument.
			sendVerifyMail(oldPwdInput.getText().toString());
		} else if (v.getId() == R.id.back_fragment) {
			finish();
		}
	}

	/**
	 * Focus moves to the field first so its error popup appears there. The message is coloured
	 * red, and the icon is sized to 20dp square through DeviceInfo.dpToPx.
	 */
	void showInputError(EditText editText, int holdERR) {
		editText.requestFocus();
		String errText = getString(holdERR);
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errText);
		ssbuilder.setSpan(fgcspan, 0, errText.length(), 0);
		Drawable tmpDrawable = getResources().getDrawable(
				R.drawable.exclamation_mark_normal);
		tmpDrawable
				.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(20), DeviceInfo
						.dpToPx(20)));
		editText.setError(ssbuilder, tmpDrawable);
	}

	private void setupTitleBar() {
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		setTitleText(R.string.changepwd);
	}
}
