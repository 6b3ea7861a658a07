/*
 * Mail binding screen. findViews chooses which buttons appear from the intent extras. onClick
 * checks the typed address with isValidMail and then starts a bind or unbind request through
 * SettingManager, with a callback that is given this activity. Each accepted tap disables its own
 * button, so a second tap sends nothing until the button is enabled again. Invalid input only sets
 * an error on the field, and the public mailText is refreshed on every click.
 */
package com.caldario.tp.modules.settings.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.setting.service.SettingManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriteMailActivity extends SetBaseActivity implements
		View.OnClickListener {

	Button unbindButton;
	Button rebindButton;
	Button verifyButton;
	Button sendButton;
	private EditText mailInput;
	public String mailText = "";
	/**
	 * Same value as mailUnbindResultCode in SafetycountActivity, which compares it with the
	 * result code.
	 */
	int unbindResultCode = 1111112;

	@Override
	protected void findViews() {
		super.findViews();
		verifyButton = (Button) findViewById(R.id.verifymail);
		sendButton = (Button) findViewById(R.id.sendmail);
		mailInput = (EditText) findViewById(R.id.etphonenum);
		rebindButton = (Button) findViewById(R.id.rebindmail);
		unbindButton = (Button) findViewById(R.id.unbindmail);

		// The rebind button is hidden on every path below.
		rebindButton.setVisibility(View.GONE);

		boolean isBindMail = getIntent()
				.getBooleanExtra("isbindmail", false);
		// There are three states. If isbindmail is true, the stored address is shown read-only
		// with only the unbind button. Otherwise, if isverfy is true, the address is prefilled and
		// the verify button is shown. Otherwise the empty field gets the send button. isbindmail
		// requires a mail extra, because toString is called on it.
		if (isBindMail) {
			mailInput.setText(getIntent().getStringExtra("mail").toString());
			unbindButton.setVisibility(View.VISIBLE);
			mailInput.setEnabled(false);
			sendButton.setVisibility(View.GONE);
			verifyButton.setVisibility(View.GONE);
		} else {
			boolean isVerfy = getIntent().getBooleanExtra("isverfy", false);
			if (isVerfy) {
				String mail = getIntent().getStringExtra("mail");
				mailInput.setText(mail);
				verifyButton.setVisibility(View.VISIBLE);
				rebindButton.setVisibility(View.GONE);
				unbindButton.setVisibility(View.GONE);
			} else {
				sendButton.setVisibility(View.VISIBLE);
				rebindButton.setVisibility(View.GONE);
				unbindButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void init() {
		setupTitleBar();
	}

	@SuppressLint("NewApi")
	@Override
	protected void initEvent() {
		setFinishOnTouchOutside(false);
		sendButton.setOnClickListener(this);
		rebindButton.setOnClickListener(this);
		unbindButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected int setView() {
		// Styles the title bar as a side effect before returning the layout id.
		showBackBar();
		setTitleBarBg(R.color.settingtop);
		setTitleStyle(R.color.black, R.dimen.setting_top_titlezise);
		setBackTextSytle(R.color.desk_slidtab_color, R.dimen.setting_top_backzise);
		return R.layout.writemail;
	}

	@Override
	public void onClick(View v) {
		// Captured before the id checks, so mailText is refreshed even on the back tap.
		mailText = mailInput.getText().toString();
		if (v.getId() == R.id.sendmail) {
			// The send, rebind, unbind and verify branches share this validation. A failure only
			// marks the field. A success sends the request and disables the tapped button.
			if (mailInput.getText().toString() == null
					|| mailInput.getText().toString().isEmpty()
					|| !isValidMail(mailInput.getText().toString())) {
				showFieldError(mailInput, R.string.mail_error);
			} else {
				bindMail(mailInput.getText().toString());
				sendButton.setEnabled(false);
			}
		} else if (v.getId() == R.id.rebindmail) {
			if (mailInput.getText().toString() == ""
					|| mailInput.getText().toString() == null
					|| mailInput.getText().toString().isEmpty()
					|| !isValidMail(mailInput.getText().toString())) {
				showFieldError(mailInput, R.string.mail_error);
			} else {
				bindMail(mailInput.getText().toString());
				rebindButton.setEnabled(false);
			}
		} else if (v.getId() == R.id.unbindmail) {
			if (mailInput.getText().toString() == null
					|| mailInput.getText().toString().isEmpty()
					|| !isValidMail(mailInput.getText().toString())) {
				showFieldError(mailInput, R.string.mail_error);
			} else {
				unbindMail(mailInput.getText().toString());
				unbindButton.setEnabled(false);
			}
		} else if (v.getId() == R.id.back_fragment) {
			finish();
		} else if (v.getId() == R.id.verifymail) {
			if (mailInput.getText().toString() == null
					|| mailInput.getText().toString().isEmpty()
					|| !isValidMail(mailInput.getText().toString())) {
				showFieldError(mailInput, R.string.mail_error);
			} else {
				// Verify sends the same bind request as send.
				bindMail(mailInput.getText().toString());
				verifyButton.setEnabled(false);
			}
		}
	}

	private boolean isValidMail(String email) {
		boolean flag = false;
		// Null or empty input returns false before the regex runs. For example, "a.b@c-d.com"
		// matches as a, .b, @, c, -d, .com. "abc@localhost" fails because the domain needs a
		// dotted part, and the whole-string match also rejects trailing spaces.
		if (email != null && !"".equals(email)
				&& !TextUtils.isEmpty(email)) {
			String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches() == true;
		}
		return flag;
	}

	private void unbindMail(String mail) {
		// Both request helpers show the title progress first; the callback given this activity
		// receives the result.
		showProgressBarInTitle();
		SettingManager.getInstance().unbindEmail(mail,
				new UnbindEmailCallback(this));
	}

	private void bindMail(String mail) {
		showProgressBarInTitle();
		SettingManager.getInstance().bindEmail(mail, new BindEmailCallback(this));
	}

	private void setupTitleBar() {
		// GO_BACK_ID defaults to 0, and the back action goes to WriteMailFinishCallback.
		int resId = getIntent().getIntExtra("GO_BACK_ID", 0);
		setBackTextForHd(resId);
		setTitleText(R.string.bind_mail_number);
		setBackListener(new WriteMailFinishCallback(this));
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	private void showFieldError(EditText editText, int errorStringID) {
		// The field takes focus first because it shows its error popup while focused; the whole
		// message is coloured red.
		editText.requestFocus();
		String msg = getString(errorStringID);
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
		ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
		Drawable drawable = getResources().getDrawable(
				R.drawable.exclamation_mark_normal);
		// setError with a Drawable uses the drawable's existing bounds, so they must be set here.
		drawable.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(0.05f),
				DeviceInfo.dpToPx(0.05f)));
		editText.setError(ssbuilder, drawable);
	}

	final void showMessageDialog(String msg) {
		// Skipped while the activity is finishing, so no dialog is shown on a window that is going
		// away.
		if (!isFinishing()) {
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setTitle(R.string.tip);
			dialog.setTitleColor(Color.BLACK);
			dialog.setMessage(msg, 16, Color.BLACK);
			// The OK button dismisses through WriteMailDismissClickListener, and no cancel button
			// is added.
			dialog.setOkButton(getString(R.string.confirm), new WriteMailDismissClickListener(this), false, getResources().getDrawable(R.drawable.dialog_floor_selector));
			dialog.show();
		}
	}
}
