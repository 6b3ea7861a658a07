/*
 * Collects a feedback message, a contact detail and an image verification code, and reports them
 * through SettingManager.reportFeedback; FeedbackSubmitCallback receives the outcome. loadData and
 * taps on the code image start FeedbackLoadRunnable on ThreadPoolManager, which is given this
 * activity. The right title-bar text is wired to FeedbackSubmitClickListener. validateAndSubmit
 * checks the fields before any request is made.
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
import android.widget.ImageView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.HashUtils;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.setting.service.SettingManager;
import com.caldario.xixinbase.util.ThreadPoolManager;

public class FeedbackActivity extends SetBaseActivity implements
		View.OnClickListener {
	
	private EditText problemContentInput;
	private EditText contactInput;
	EditText verifyCodeInput;
	ImageView verifyCodeImage;
	View problemLayout;
	private Button changeVerifyButton;
	String verifyToken;
	
	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}
	
	@Override
	protected int setView() {
		return R.layout.feedback;
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		problemContentInput = (EditText) findViewById(R.id.problem_content);
		contactInput = (EditText) findViewById(R.id.problem_constract_content);
		verifyCodeInput = (EditText) findViewById(R.id.problem_vertify);
		verifyCodeImage = (ImageView) findViewById(R.id.problem_vertify_img);
		problemLayout = findViewById(R.id.problem_pro);
		changeVerifyButton = (Button) findViewById(R.id.problem_change_vertify);
		// With the change-code button hidden, a new code is fetched only on load or by tapping the
		// image.
		changeVerifyButton.setVisibility(View.GONE);
	}

	@Override
	protected void init() {
		setupTitleBar();
	}
	
	@Override
	protected void initEvent() {
		setFinishOnTouchOutside(false);
		changeVerifyButton.setOnClickListener(this);
		verifyCodeImage.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		refreshVerifyCode();
	}
	
	/**
	 * Hides the code image and shows problemLayout while the loader runs in the background.
	 */
	private void refreshVerifyCode() {
		verifyCodeImage.setVisibility(View.GONE);
		problemLayout.setVisibility(View.VISIBLE);
		ThreadPoolManager.getInstance().submitMedium(
				new FeedbackLoadRunnable(FeedbackActivity.this), 10);
	}

	/**
	 * Returns without sending anything when there is no user. verifyToken is sent as it stands, so
	 * it is null if no code has loaded yet.
	 */
	private void submitFeedback() {
		if (getUserInfo() == null)
			return;
		showMiddleProgressBar(getString(R.string.about_report));
		SettingManager.getInstance().reportFeedback(getUserInfo(),
				getUserInfo().getRealName(),
				problemContentInput.getText().toString(),
				verifyCodeInput.getText().toString(),
				contactInput.getText().toString(), verifyToken,
				new FeedbackSubmitCallback(FeedbackActivity.this));
	}

	/**
	 * Shows the error the same way as the other settings screens: focus moves to the field, the
	 * message is coloured red, and the icon's bounds are set before setError.
	 */
	final void showInputError(EditText editText, int holdERR) {
		editText.requestFocus();
		String errText = getString(holdERR);
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errText);
		ssbuilder.setSpan(fgcspan, 0, errText.length(), 0);
		Drawable tmpDrawable = getResources().getDrawable(
				R.drawable.exclamation_mark_normal);
		tmpDrawable
				.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(0.05f),
						DeviceInfo.dpToPx(0.05f)));
		editText.setError(ssbuilder, tmpDrawable);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.problem_change_vertify) {
			refreshVerifyCode();
		} else if (v.getId() == R.id.problem_vertify_img) {
			refreshVerifyCode();
		}  else if (v.getId() == R.id.back_fragment) {
			finish();
		} else if (v.getId() == R.id.right_fragment) {

		}
	}
	
	private void setupTitleBar() {
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		setTitleText(R.string.about_report);
		setRightText(R.string.submit);
		setRightListener(new FeedbackSubmitClickListener(FeedbackActivity.this));
	}

	/**
	 * The checks stop at the first failure, in this order: empty message, empty contact, a contact
	 * that HashUtils.isValidContact rejects, then an empty code. For example, a filled message
	 * with a contact the checker rejects shows the contact error, and nothing is sent.
	 */
	final void validateAndSubmit() {
		if (problemContentInput.getText().length() <= 0) {
			showInputError(problemContentInput,
					R.string.problem_content_cannt_null);
		} else if (contactInput.getText().length() <= 0) {
			showInputError(contactInput,
					R.string.problem_content_contract_cannt_null);
		} else if (!HashUtils.isValidContact(contactInput.getText()
				.toString())) {
			showInputError(contactInput,
					R.string.problem_content_contract_cannt_error);
		} else if (verifyCodeInput.getText().length() <= 0) {
			showInputError(verifyCodeInput,
					R.string.problem_vertify_cannt_null);
		} else {
			// Only exceptions thrown while starting the request are caught here, and they are
			// logged rather than shown.
			try {
				submitFeedback();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
