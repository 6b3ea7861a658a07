/*
 * Lets the user bind a mobile number to the account, or unbind the number already shown. The mode
 * comes from the isbind launch extra, which defaults to true. findViews chooses the mode and which
 * buttons are visible. A click validates the input where needed, shows a progress indicator in the
 * title, and hands the request to RelationManager or SettingRequests. BindPhoneCallback or
 * UnbindPhoneCallback is given this activity to report the result.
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
import com.caldario.libs.utils.HashUtils;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.setting.api.SettingRequests;

public class BindActivity extends SetBaseActivity implements View.OnClickListener{

	private EditText phoneInput;
	private Button unbindButton;
	Button bindButton;
	private Button rebindButton;
	String phoneNumber = "";
	static int unbindResultCode = 111112;
	static int requestCodeUnbind = 111;
	static String bindSuccessTag = "bingphonesuccess";
	
	private int userId;
	
	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	@Override
	protected int setView() {
		return R.layout.bindphone;
	}

	@Override
	protected void findViews() {
		super.findViews();
		phoneInput = (EditText) findViewById(R.id.etphonenum);
		unbindButton = (Button) findViewById(R.id.unbind);
		bindButton = (Button) findViewById(R.id.bindnumber);
		rebindButton = (Button) findViewById(R.id.rebind);
		// Because isbind defaults to true, a launch without the extra opens in unbind mode. In
		// that mode the input is locked, and the rebind button keeps its visibility from the
		// layout.
		boolean isBind = getIntent().getBooleanExtra("isbind", true);
		if(isBind){
			unbindButton.setVisibility(View.VISIBLE);
			bindButton.setVisibility(View.GONE);
			phoneInput.setText(getIntent().getStringExtra("phone") + "");
			phoneInput.setEnabled(false);
		}else{
			bindButton.setVisibility(View.VISIBLE);
			unbindButton.setVisibility(View.GONE);
			rebindButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void init() {
		// getUserInfo must return a user here, because its ID is read directly.
		userId = getUserInfo().getUserId();
		setupTitleBar();
	}
	
	@Override
	protected void initEvent() {
		setFinishOnTouchOutside(false);
		unbindButton.setOnClickListener(this);
		rebindButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}

	@Override
	public void onClick(View v) {
		// Rebind and bind both validate the input before calling bindPhone with the cached userId.
		// Unbind sends whatever the field shows, without validation.
		if(v.getId() == R.id.unbind){
			unbindPhone(phoneInput.getText().toString());
		}
		else if(v.getId() == R.id.rebind){
			if(isPhoneValid()){
				bindPhone(phoneInput.getText().toString(), userId);
				bindButton.setEnabled(false);
			}
		}
		else if(v.getId() == R.id.bindnumber){
			if(isPhoneValid()){
				bindPhone(phoneInput.getText().toString(), userId);
			}
		}
		else if(v.getId() == R.id.back_fragment){
			finish();
		}
	}
	
	/**
	 * Empty or whitespace-only input fails first, with the cannot-be-empty message. A number that
	 * HashUtils.isMobileNumber rejects then gets the format error. Each failure marks the field
	 * and returns false, so no request is sent.
	 */
	private boolean isPhoneValid() {
		String phone = phoneInput.getText().toString();
		if (phone == null || phone.trim().length() == 0) {
			showInputError(phoneInput, R.string.mobile_phone_cant_null);
			return false;
		} else if (!HashUtils.isMobileNumber(phone)) {
			showInputError(phoneInput, R.string.mobile_phone_error);
			return false;
		}
		return true;
	}
	
	/**
	 * Moves focus to the field, colours the whole message red with a span from 0 to its length,
	 * and attaches the exclamation icon. The icon's bounds are set before setError because the
	 * icon is drawn at the bounds it already has.
	 */
	private void showInputError(EditText editText, int holdERR) {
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

	
	/**
	 * bindButton is disabled here and nothing in this class enables it again; BindPhoneCallback
	 * receives the outcome.
	 */
	private void bindPhone(String phone, int userId) {
		showProgressBarInTitle();
		// Disabled while the request runs, so a second tap cannot start another bind.
		bindButton.setEnabled(false);
		RelationManager.getInstance().bindMobile(phone, "",
				new BindPhoneCallback(BindActivity.this));
	}
	
	private void setupTitleBar(){
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		setTitleText(R.string.bind_phone);
		// A back tap in the title bar goes through BindCloseListener.
		setBackListener(new BindCloseListener(BindActivity.this));
	}
	
	private void unbindPhone(String phone){
		showProgressBarInTitle();
		SettingRequests.unbindMobile(phone, new UnbindPhoneCallback(BindActivity.this));
	}
}
