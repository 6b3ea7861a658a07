/*
 * Nickname editing screen. init, and then every onResume, fill the input with the stored real name
 * and keep trimmedName equal to its trimmed text. The title bar's finish and back buttons and two
 * text watchers are handed to helper objects built with this activity. isValidName, showNameError,
 * saveUserInfo and refreshAccount are package-visible and are not called from within this class.
 */
package com.caldario.tp.modules.person.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.modules.setting.service.SettingManager;

import java.util.regex.Pattern;

public class ChangeNameActivity extends TPBaseActivity implements
		View.OnClickListener, TextView.OnEditorActionListener {
	EditText nameInput;
	ImageView clearButton;
	TextView countView;

	private String currentName = "";

	String trimmedName = "";

	@Override
	public void recycleResource() {
	}

	// A nickname is 2 to 16 CJK characters
	final boolean isValidName(String name) {
		// The ^ and $ anchors make find() match the whole string. Two characters from the U+4E00
		// to U+9FA5 range pass. An empty string, one character, 17 characters, or any Latin
		// letter, digit or space fails.
		return Pattern.compile("^[\u4e00-\u9fa5]{2,16}$").matcher(name).find();
	}

	@Override
	protected void findViews() {
		super.findViews();

		nameInput = (EditText) findViewById(R.id.etchangenickname);
		clearButton = (ImageView) findViewById(R.id.delete_pwd);
		countView = (TextView) findViewById(R.id.maxcount);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// trimmedName is reset first so it is empty rather than stale when nameInput has not been
		// found yet.
		trimmedName = "";

		if (nameInput != null) {
			// Reading the name again on resume replaces anything typed before the pause with the
			// stored name.
			currentName = getUserInfo().getRealName();
			nameInput.setText(currentName);
			trimmedName = nameInput.getText().toString().trim();
		}
	}

	@Override
	protected void init() {
		currentName = getUserInfo().getRealName();
		nameInput.setText(currentName);
		trimmedName = nameInput.getText().toString().trim();
		setupTitleBar();
	}

	@Override
	protected void initEvent() {
		clearButton.setOnClickListener(this);
		nameInput.setOnEditorActionListener(this);
		nameInput.addTextChangedListener(nameWatcher);
		// Two watchers are attached. nameWatcher is created by a field initializer during
		// construction, so it already exists when initEvent runs.
		nameInput.addTextChangedListener(new ChangeNameWatcher(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected int setView() {
		return R.layout.changename;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete_pwd) {
			nameInput.setText("");
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false leaves the editor action to the EditText's default handling.
		return false;
	}

	private void setupTitleBar() {
		setBackTextForHd(R.string.editdata);
		setTitleText(R.string.change_nickname);
		setRightText(R.string.finish);
		setRightListener(new ChangeNameClickListener(this));
		setBackListener(new ChangeNameBackCallback(this));
	}

	TextWatcher nameWatcher = new NameTextWatcher(this);

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	final void showNameError(EditText editView, int message) {
		// Focus is requested because an EditText shows its error popup only while it is focused.
		editView.requestFocus();

		String strMessage = getString(message);

		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
				strMessage);
		ssbuilder.setSpan(fgcspan, 0, strMessage.length(), 0);

		Drawable drawable = getResources().getDrawable(
				R.drawable.exclamation_mark_normal);
		// setError(CharSequence, Drawable) uses the icon's existing bounds, so they are set to a
		// 20dp square first; the red span covers the whole message.
		drawable.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(20.0F), DeviceInfo
				.dpToPx(20.0F)));
		editView.setError(ssbuilder, drawable);
	}

	final void saveUserInfo(String nickName, String address,
			String birthday, String nowAddress, String sex,
			String myselfIntroduce) {
		// The progress indicator is shown before the request. All six strings go unchanged to
		// updateUserInfo, and the outcome is reported to ChangeNameRequestCallback.
		showProgressBarInTitle();
		SettingManager.getInstance().updateUserInfo(nickName, address,
				birthday, nowAddress, sex, myselfIntroduce,
				new ChangeNameRequestCallback(this));
	}

	final void refreshAccount() {
		// Saves the account through LoginManager using the application object; completion is
		// reported to ChangeNameUpdateCallback.
		LoginManager.getInstance().saveUserInfo(getTPApplication(),
				new ChangeNameUpdateCallback(this));
	}
}
