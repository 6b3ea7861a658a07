/*
 * Registration form screen that validates a real name, a password and its repeat, then passes the
 * name, a sex code and the password to RegisterManager.register with a RegisterCallback. All
 * clicks go through onClick, where the register button runs attemptRegister and the other views
 * hide the keyboard, open the terms page or close the screen. Validation checks the fields in
 * order and stops at the first bad one, focusing it and showing a red error. attemptRegister reads
 * the fields again only after validateForm has passed.
 */
package com.caldario.tp.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.register.RegisterManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterUserActivity extends TPBaseActivity implements
		View.OnClickListener {
	// 服务器链接
	private TextView serverLink;
	// 真实姓名
	private EditText realNameInput;
	// 密码
	private EditText passwordInput;
	// 重复密码
	private EditText passwordAgainInput;
	
	/**
	 * Only manRadio is read when registering; its checked state alone decides the sex code.
	 */
	private RadioButton manRadio;
	private RadioButton womanRadio;
	private CheckBox agreeCheckBox;

	@Override
	public void recycleResource() {
	}

	@Override
	protected int setView() {
		return R.layout.register_user;
	}

	@Override
	protected void findViews() {
		serverLink = (TextView) findViewById(R.id.register_server);
		realNameInput = (EditText) findViewById(R.id.register_real_name);
		passwordInput = (EditText) findViewById(R.id.register_pwd);
		passwordAgainInput = (EditText) findViewById(R.id.register_pwd_again);
		manRadio = (RadioButton) findViewById(R.id.register_man);
		womanRadio = (RadioButton) findViewById(R.id.register_women);
		agreeCheckBox = (CheckBox) findViewById(R.id.register_agree_server);
	}

	@Override
	protected void initEvent() {
		// Tapping the background container hides the soft keyboard (see onClick).
		findViewById(R.id.register_container).setOnClickListener(this);
		findViewById(R.id.register_reg).setOnClickListener(this);
		findViewById(R.id.register_cancel).setOnClickListener(this);
		findViewById(R.id.register_server).setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreementListener(this));
	}

	@Override
	protected void init() {
		// Underlines the terms link so it reads as a link; serverLink must already be bound by
		// findViews.
		serverLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	@Override
	protected void loadData() {	}

	/**
	 * 校验提交数据合法性
	 */
	private boolean validateForm() {
		// Stays false on every early return, so the method returns true only when all three fields
		// pass.
		boolean formOK = false;
		String passwordStr;
		String realNameStr = realNameInput.getText().toString().trim();

		// The name is trimmed first, so a name of only spaces counts as empty and gets the
		// realname_null message.
		if (realNameStr == null || "".equals(realNameStr)) {
			realNameStr = getString(R.string.realname_null);
			showFieldError(realNameInput, realNameStr);
			return formOK;
		} else if (!isRealNameValid(realNameStr)) {
			realNameStr = getString(R.string.name_not_validate);
			showFieldError(realNameInput, realNameStr);

			return formOK;
		}

		// The password is trimmed before checking, so " abc123 " is validated and later sent as
		// "abc123".
		passwordStr = passwordInput.getText().toString().trim();
		if (passwordStr == null || "".equals(passwordStr)) {
			passwordStr = getString(R.string.password_null);
			showFieldError(passwordInput, passwordStr);
			return formOK;
		} else if (!isPasswordValid(passwordStr)) {
			passwordStr = getString(R.string.pwd_not_validate);
			showFieldError(passwordInput, passwordStr);
			return formOK;
		}

		// The repeat is not trimmed but is compared with the trimmed password, so a repeat of
		// "abc123 " does not match a password of "abc123 " and gets pwd_not_same.
		String passwordAgainStr = passwordAgainInput.getText().toString();
		if (passwordAgainStr == null || "".equals(passwordAgainStr)) {
			passwordAgainStr = getString(R.string.password_null);
			showFieldError(passwordAgainInput, passwordAgainStr);
			return formOK;
		} else if (!passwordStr.equals(passwordAgainStr)) {
			passwordAgainStr = getString(R.string.pwd_not_same);
			showFieldError(passwordAgainInput, passwordAgainStr);
			return formOK;
		}
		
		formOK = true;

		return formOK;
	}

	/**
	 * 校验密码是否符合要求
	 */
	private boolean isPasswordValid(final String password) {
		// Accepts 6 to 16 ASCII letters or digits only: "abc12" (5 chars) fails, "abc123" passes,
		// and "abc_123" fails on the underscore.
		String PASSWORD_PATTERN = "^[A-Za-z0-9]{6,16}$";
		Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * 校验姓名是否符合要求
	 */
	private boolean isRealNameValid(final String realName) {
		// Accepts 2 to 10 characters from U+4E00 to U+9FA5. Because of the ^ and $ anchors, find()
		// behaves like a full match here, so a single character, Latin letters or mixed text all
		// fail.
		String NAME_PATTERN = "^[\u4e00-\u9fa5]{2,10}$";
		Pattern pattern = Pattern.compile(NAME_PATTERN);
		Matcher matcher = pattern.matcher(realName);
		return matcher.find();
	}

	/**
	 * 显示错误提示
	 */
	private void showFieldError(EditText widget, String errorString) {
		// The span covers the whole message, from 0 to its length, so all of the error text is
		// drawn in red.
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
				errorString);
		int length = errorString.length();
		ssbuilder.setSpan(fgcspan, 0, length, 0);
		// The field gets focus before setError so that the error shows on the field the user must
		// fix.
		widget.requestFocus();
		widget.setError(ssbuilder);
	}

	private void attemptRegister() {
		if (validateForm()) {
			// The values are read again with the same trimming as validateForm, so the name and
			// password sent are the ones that were checked.
			String realName = realNameInput.getText().toString().trim();
			// The code is "1" only when manRadio is checked, so "0" also covers the case where
			// neither button is checked.
			String sex = manRadio.isChecked() ? "1" : "0";
			String password = passwordInput.getText().toString().trim();
			RegisterManager.register(this, realName, sex, password
					, new RegisterCallback(this, password));
		}
	}
	
	@Override
	public void onClick(View v) {
		// Routes clicks by view id; ids other than these four do nothing.
		if (v.getId() == R.id.register_container) {
			hideSoftInput(v);
		} else if (v.getId() == R.id.register_reg) {
			attemptRegister();
		} else if (v.getId() == R.id.register_server) {
			BaseJumpManager.jumpToRule(this, R.string.reg);
		} else if (v.getId() == R.id.register_cancel) {
			finish();
		}
	}
}
