/*
 * Lets the user recharge an account: they pick or type an amount, choose Alipay (payType 1) or
 * UnionPay (any other payType), and confirm. On confirm both fields are validated; queryAccount
 * then looks up the account and stores it in userInfo, userId and userName, and recharge places
 * the order and keeps orderNumber and orderType. A "pay_result" extra returned to onActivityResult
 * decides the next step: success or failure runs queryOrder, which opens RechargeResultActivity
 * and closes this screen with RESULT_OK. The amount field and the six amount tiles keep each other
 * in step through selectAmount and the field's text watcher.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.callback.SimpleCallback;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.bean.RechargeAccount;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.pay.request.PayCallback;
import com.caldario.xixinbase.modules.pay.request.PayRequest;
import com.caldario.xixinbase.modules.pay.request.PayResultCallback;
import com.caldario.xixinbase.request.AccountCallback;
import com.caldario.xixinbase.request.AccountRequest;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargingCenterActivity extends TPBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

	public String payChannel = "";

	// UnionPay银联,Alipay支付宝
	public String unionpayChannel = "unionpay";
	public String alipayChannel = "alipay";
	private LoadingDialog payDialog;
	/**
	 * Channel choice: 1 sends the Alipay channel name to recharge, and any other value sends the
	 * UnionPay one.
	 */
	private int payType;
	/**
	 * Set from the returned pay result and forwarded to the result screen as INTENT_FLAG_TYPE.
	 */
	private boolean paySuccess;
	private boolean payFinished;
	/**
	 * 档次层
	 */
	TextView amountView1, amountView2, amountView3, amountView4, amountView5, amountView6;
	/**
	 * 账号输入框
	 */
	EditText accountInput;
	/**
	 * 金额输入框
	 */
	EditText countInput;
	/**
	 * 网银
	 */
	private RelativeLayout bankLayout;
	/**
	 * 支付宝
	 */
	private RelativeLayout alipayLayout;
	/**
	 * 清楚按钮
	 */
	ImageView clearIcon;
	/**
	 * Start as the logged-in user in init and are replaced by the looked-up account once
	 * queryAccount succeeds; queryOrder forwards them to the result screen.
	 */
	int userId;

	String userName;
	UserInfo userInfo;
	private ImageView alipayIcon;
	private ImageView bankIcon;
	private LinearLayout confirmButton;
	/**
	 * Both stay null until a recharge succeeds; queryOrder sends them as the order to query.
	 */
	String orderNumber;
	String orderType;
	


	@Override
	protected void preCreate() {
		super.preCreate();
		setValideSource(false);
		setShowtitleBar(true);

	}


	@Override
	protected int setView() {
		// Defaults to the UnionPay channel, which matches the icons init shows for the bank row.
		payType = 2;
		return R.layout.rechargingcenter;
	}

	@Override
	protected void findViews() {
		super.findViews();
		alipayLayout = (RelativeLayout) findViewById(R.id.Rzhifubao);
		bankLayout = (RelativeLayout) findViewById(R.id.Rbank);
		clearIcon = (ImageView) findViewById(R.id.delete_pwd);
		// 各个档次标签
		amountView1 = (TextView) findViewById(R.id.tv_money1);
		amountView2 = (TextView) findViewById(R.id.tv_money2);
		amountView3 = (TextView) findViewById(R.id.tv_money3);
		amountView4 = (TextView) findViewById(R.id.tv_money4);
		amountView5 = (TextView) findViewById(R.id.tv_money5);
		amountView6 = (TextView) findViewById(R.id.tv_money6);

		accountInput = (EditText) findViewById(R.id.etinputnum);
		countInput = (EditText) findViewById(R.id.inputcount);
		alipayIcon = (ImageView) findViewById(R.id.ivzhifu);
		bankIcon = (ImageView) findViewById(R.id.ivbank);
		confirmButton = (LinearLayout) findViewById(R.id.confirmplay);
	}

	/**
	 * The pay dialog is made on first use; dismissDialog closes it.
	 */
	final void showLoadingDialog(String message) {
		if (payDialog == null) {
			payDialog = new LoadingDialog(this);
			// Touches outside do not cancel the dialog, so it stays up until dismissDialog runs
			// from a request callback.
			payDialog.setCanceledOnTouchOutside(false);
		}
		payDialog.setMessage(message);
		payDialog.show();
	}

	final void dismissDialog() {
		// A null dialog means it was never shown, and a finishing activity skips the dismiss.
		boolean canDismiss = payDialog != null & !isFinishing();
		if (canDismiss && payDialog.isShowing()) {
			payDialog.dismiss();
		}
	}

	/**
	 * On success this stores the order number and type name that queryOrder reads, so a query
	 * needs a successful recharge first. The request uses the userInfo field, the looked-up account.
	 */
	private void recharge(float amount) {

		// payType 1 sends "alipay" and anything else "unionpay"; the int amount is widened to
		// float. onFailed only closes the dialog and shows no message.
		PayRequest.requestRecharge(RechargingCenterActivity.this, payType == 1 ? alipayChannel : unionpayChannel, userInfo.getUserId(), userInfo.getRealName(), "", DeviceInfo.getDeviceInfo(), amount, new PayCallback() {

			@Override
			public void onSuccess(String orderNo, String total_fee, String typeName) {
				dismissDialog();
				orderNumber = orderNo;
				orderType = typeName;
			}

			@Override
			public void onFailed() {
				dismissDialog();
			}

			@Override
			public void onError(String msg) {
				dismissDialog();
				showToastError(msg);
				
			}
		});
		
	}

	private void queryOrder() {
	// Both outcomes open the result screen, set RESULT_OK and finish, so this screen closes even
	// when the query fails.
	PayRequest.queryPayResult(RechargingCenterActivity.this, orderNumber, orderType, new PayResultCallback() {
			
			@Override
			public void onSuccess(ArrayList<RechargeAccount> arrayList) {
				Intent intent = new Intent(RechargingCenterActivity.this, RechargeResultActivity.class);
				intent.putExtra("INTENT_FLAG_ID", userId);
				intent.putExtra("INTENT_FLAG_NAME", userName);
				// The amount shown is read again from the amount field at this moment, not taken
				// from the amount sent with the order.
				intent.putExtra("INTENT_FLAG_COUNT", Integer.parseInt(countInput.getText().toString().trim()));
				intent.putExtra("INTENT_FLAG_TYPE", paySuccess);
				startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}
			
			@Override
			public void onError(String msg) {
				// Only the outcome flag is passed, so the result screen uses its defaults for id,
				// name and count.
				Intent intent = new Intent(RechargingCenterActivity.this, RechargeResultActivity.class);
				intent.putExtra("INTENT_FLAG_TYPE", paySuccess);
				startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*
		 * 判断resultCode为OK则证明PAY产品返回了交易结果信息，Activity.RESULT_OK
		 */
		if (resultCode == RESULT_OK && data != null) {
			// Request code 10000 passes its data straight back to this activity's caller and
			// closes.
			if (requestCode == 10000) {
				setResult(RESULT_OK, data);
				finish();
			} else {
				// 对返回的支付结果进行判断
				String result = data.getStringExtra("pay_result");
				// The comparison ignores case. "success" and "fail" both go on to query the order,
				// "cancel" only shows a toast and stays here, and any other value is only logged.
				if (result.equalsIgnoreCase("success")) {
					result = "支付成功！";
					paySuccess = true;
					payFinished = true;
					queryOrder();
				} else if (result.equalsIgnoreCase("fail")) {
					result = "支付失败！";
					paySuccess = false;
					queryOrder();
				} else if (result.equalsIgnoreCase("cancel")) {
					result = "用户取消了支付";
					paySuccess = false;

					showToastError(R.string.pay_cancel);
				}

				// Logs the mapped text for the three known values, or the raw returned value
				// otherwise.
				Logger.debug("buyinfo", "------------buy:" + result);

			}
		}
	}

	@Override
	protected void initEvent() {
		bankLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		accountInput.setOnEditorActionListener(this);
		accountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {
				// Any edit to the account field clears the error shown on the amount field.
				countInput.setError(null);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		

		// One listener serves all six tiles; selectAmount tells them apart by view id.
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectAmount((TextView) v);
			}
		};
		// 为各个档次标签设置点击事件
		amountView1.setOnClickListener(clickListener);
		amountView2.setOnClickListener(clickListener);
		amountView3.setOnClickListener(clickListener);
		amountView4.setOnClickListener(clickListener);
		amountView5.setOnClickListener(clickListener);
		amountView6.setOnClickListener(clickListener);
		// Maps a typed amount to its tile: 2, 3, 5, 10, 30 and 50 select tiles 1 to 6. Typing "1"
		// then "10" first resets every tile and then selects tile 4.
		countInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int tempCount = 0;

				try {
					// Empty or non-numeric text such as "" or "abc" throws here and is treated as
					// 0, which resets all tiles.
					tempCount = Integer.valueOf(s.toString());
				} catch (NumberFormatException e) {
					tempCount = 0;
				}
				switch (tempCount) {
				case 2:
					selectAmount(amountView1);
					break;
				case 3:
					selectAmount(amountView2);
					break;
				case 5:
					selectAmount(amountView3);
					break;
				case 10:
					selectAmount(amountView4);
					break;
				case 30:
					selectAmount(amountView5);
					break;
				case 50:
					selectAmount(amountView6);
					break;
				default:
					// Any other amount clears the highlight from every tile without animating one.
					amountView1.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
					amountView2.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
					amountView3.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
					amountView4.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
					amountView5.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
					amountView6.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));

					break;
				}
			}
		});
	}

	/**
	 * An id outside the six tiles gives amount 0.
	 */
	private void selectAmount(TextView vw) {
		int count = 0;
		switch (vw.getId()) {
		case R.id.tv_money1:
			count = 2;
			break;
		case R.id.tv_money2:
			count = 3;
			break;
		case R.id.tv_money3:
			count = 5;
			break;
		case R.id.tv_money4:
			count = 10;
			break;
		case R.id.tv_money5:
			count = 30;
			break;
		case R.id.tv_money6:
			count = 50;
			break;
		default:
			break;
		}

		countInput.setError(null);
		// the amount's watcher selects the tile again: the text is set only when it changes
		if (!String.valueOf(count).equals(countInput.getText().toString())) {
			countInput.setText(String.valueOf(count));
		}
		// Moves the cursor to the end of the amount text after the tile sets it.
		countInput.setSelection(countInput.getText().length());
		// Every tile is reset to the plain colour first, so only the tile chosen below ends up
		// highlighted.
		amountView1.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		amountView2.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		amountView3.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		amountView4.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		amountView5.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		amountView6.setBackgroundColor(getResources().getColor(R.color.recharge_bg_color));
		
        // Builds 16 frames of 30 ms each, about 480 ms in all. The alpha byte repeats the index's
        // hex digit, so i = 0 gives "#00ff4400", i = 9 gives "#99ff4400" and i = 15 gives
        // "#ffff4400": a fade-in of one colour in steps of 0x11.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int i = 0; i < 16; i++) {
        	String k = "" + i + i;
        	switch (i) {
			case 10:
	        	k = "aa";
				break;
			case 11:
	        	k = "bb";
				break;
			case 12:
	        	k = "cc";
				break;
			case 13:
	        	k = "dd";
				break;
			case 14:
	        	k = "ee";
				break;
			case 15:
	        	k = "ff";
				break;

			default:
				break;
			}
        	String color = "#" + k + "ff4400";
        	ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(color));;
        	animationDrawable.addFrame(colorDrawable, 30);
        }
		
        // The animation replaces the plain background set just above, but only on the chosen tile.
        vw.setBackgroundDrawable(animationDrawable);
        // Playing the frames once leaves the tile on the last frame, fully opaque.
        animationDrawable.setOneShot(true);
        animationDrawable.start();
	}

	@Override
	protected void init() {
		initTopBar();
		// Starts from the logged-in user and puts that user's id in the account field, so
		// confirming without edits recharges the logged-in user's account.
		userInfo = getUserInfo();
		userId = userInfo.getUserId();
		userName = userInfo.getUserName();
		accountInput.setText(String.valueOf(getUserInfo().getUserId()));
		alipayIcon.setImageResource(R.drawable.ivalpian);
		bankIcon.setImageResource(R.drawable.ivunion);
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		Logger.debug("tag", view.getId() + "=============================");
		// This clears the account field, not a password.
		if (id == R.id.delete_pwd) {
			accountInput.getText().clear();
		} else if (id == R.id.Rbank) {
			// Choosing a row gives that row's icon the ivunion drawable and the other row's icon
			// the ivalpian one.
			alipayIcon.setImageResource(R.drawable.ivalpian);
			bankIcon.setImageResource(R.drawable.ivunion);
			payType = 2;
		} else if (id == R.id.Rzhifubao) {
			payType = 1;
			bankIcon.setImageResource(R.drawable.ivalpian);
			alipayIcon.setImageResource(R.drawable.ivunion);
		} else if (id == R.id.confirmplay) {
			// The account field is only checked for being empty here; queryAccount rejects
			// non-numeric text later.
			if (accountInput.getText().toString().equals(null) || accountInput.getText().toString().isEmpty()) {
				showInputError(accountInput, R.string.account_isnull);
			} else {
				if (countInput.getText().toString() == null || countInput.getText().toString().trim().length() == 0) {
					showInputError(countInput, R.string.pay_count_null);
				}  else if (!isNumeric(countInput.getText().toString().trim())) {
					showInputError(countInput, R.string.pay_count_isnottrue);
				} else {
					// The amount text is digits only by now, but a value too large for an int,
					// such as "3000000000", still fails to parse and is caught here. An amount of
					// 0 passes these checks.
					int amount;
					try {
						amount = Integer.parseInt(countInput.getText().toString().trim());
					} catch (NumberFormatException e) {
						showInputError(countInput, R.string.pay_count_isnottrue);
						return;
					}
					queryAccount(amount);
				}
			}
		}
	}
	
	private void initTopBar() {
		setTitleText(R.string.recharge_center);
		setBackText(R.string.studydesk);
		setBackListener(new SimpleCallback() {
			@Override
			public void onTrigger() {
				// The back text in the title bar behaves like the system back key.
				onBackPressed();
			}
		});

	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Returning false leaves the editor action to the field's default handling.
		return false;
	}

	private void showInputError(EditText editText, int textRes) {
		editText.requestFocus();
		String error = getString(textRes);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder s = new SpannableStringBuilder(error);
		// Colours the whole error message red.
		s.setSpan(span, 0, error.length(), 0);
		Drawable icon = getResources().getDrawable(R.drawable.exclamation_mark_normal);
		// The icon is a square sized by DeviceInfo.dpToPx(0.05f).
		Rect bounds = new Rect(0, 0, DeviceInfo.dpToPx(0.05f), DeviceInfo.dpToPx(0.05f));
		icon.setBounds(bounds);
		editText.setError(s, icon);
	}

	/**
	 * Matches the whole string against ASCII digits only, so "12a" gives false. The pattern also
	 * matches an empty string, so "" gives true and callers must check for emptiness first, as
	 * onClick does.
	 */
	public static boolean isNumeric(String str) {
		 Pattern pattern = Pattern.compile("[0-9]*");
		   Matcher isNum = pattern.matcher(str);
		if( !isNum.matches() ){
		    return false;
		}
		return true;
	}

	private void queryAccount(final int amount) {

		int accountId;
		try {
			// Non-numeric account text is reported with a toast before any request is sent.
			accountId = Integer.parseInt(accountInput.getText().toString());
		} catch (Exception e) {
			dismissDialog();
			showToastError("账号格式有误");
			return;
		}
		// The dialog shows no message. A successful lookup leaves it open; recharge's callbacks
		// close it.
		showLoadingDialog("");
		AccountRequest.getInstance().getUserInfo(accountId, new AccountCallback() {

			@Override
			public void onSuccess(final UserInfo userInfo) {
				// A successful call with no user means the account does not exist, and the flow
				// stops here.
				if (userInfo == null) {
					dismissDialog();
					showToastError("您输入的账号不存在");
					return;
				}
				// 设置用户id和userName
				RechargingCenterActivity.this.userInfo = userInfo;
				userId = userInfo.getUserId();
				userName = userInfo.getUserName();

				recharge(amount);
			}

			@Override
			public void onFailed() {
				dismissDialog();
				showToastError("请求失败");
			}

			@Override
			public void onError(String msg) {
				dismissDialog();
				showToastError(msg);
			}
		});
	}
}
