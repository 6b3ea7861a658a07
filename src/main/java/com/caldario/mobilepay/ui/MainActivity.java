package com.caldario.mobilepay.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.mobilepay.image.DrawableUtils;
import com.caldario.mobilepay.image.UrlWhitelist;
import com.caldario.mobilepay.model.BalanceInfo;
import com.caldario.mobilepay.model.CountInfo;
import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.mobilepay.ui2.ConfirmPayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面: the order from the PAY_DETAIL extra, paid with the user's coins. The balance is
 * loaded first; paying checks the pay password, then sends the purchase, and a successful
 * purchase opens PayStatusActivity, whose result goes back to the caller as "result" (0 paid).
 * <p>
 * The order comes filled by the desk's PayHelper: orderNo the app icon, productDesc and remark
 * the app name, amount the charge, createTime the user id, productName the user name and
 * merchantName the pay URL of the app, with %s for the pay password.
 */
public class MainActivity extends MPBaseActivity implements View.OnClickListener {

	static final String BALANCE_URL = "http://api.example/v2/pay/user/Balance";

	static final String PASSWORD_URL = "http://pay.example/UnionPay/passwordAuth";

	static final String PURCHASE_URL = "http://pay.example/UnionPay/purchase";

	OrderInfo payDetail;

	String advPkgName;

	BalanceInfo balanceInfo;

	/**
	 * Set when a payment failed, so the reloaded balance ticks the balance box again.
	 */
	boolean balanceFailed;

	/**
	 * Set once a purchase has been sent.
	 */
	boolean orderPaid;

	CheckBox useBalanceBox;

	View channelLayout;

	Button payButton;

	View retryLayout;

	private View loadingIcon;

	private TextView lackView;

	private EditText passwordView;

	@Override
	protected View createContentView() {
		return new ConfirmPayView(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		payDetail = (OrderInfo) intent.getSerializableExtra("PAY_DETAIL");
		advPkgName = intent.getStringExtra("ADV_PKG_NAME");
	}

	@Override
	protected void bindEvents() {
		useBalanceBox = (CheckBox) findViewById(1044721);
		lackView = (TextView) findViewById(1044722);
		loadingIcon = findViewById(1044723);
		retryLayout = findViewById(1044724);
		channelLayout = findViewById(1044726);
		passwordView = (EditText) findViewById(1044728);
		payButton = (Button) findViewById(267448562);
		payButton.setOnClickListener(this);
		retryLayout.setOnClickListener(this);
		if (payDetail != null) {
			((TextView) findViewById(16715522)).setText(payDetail.getProductDesc());
			((TextView) findViewById(16715523)).setText(DrawableUtils.formatDecimal(
					payDetail.getAmount(), 2) + "习币");
			((TextView) findViewById(16715524)).setText("数量: " + payDetail.getQuantity());
			((TextView) findViewById(16715525)).setText(payDetail.getRemark());
		}
	}

	@Override
	protected void loadContent() {
		loadBalance(true);
	}

	@Override
	protected void onContentReady() {
	}

	@Override
	public void onClick(View v) {
		if (v == payButton) {
			verifyPayPassword();
		} else if (v == retryLayout) {
			loadBalance(true);
		}
	}

	/**
	 * Loads the coin balance into BalanceCallback.
	 */
	void loadBalance(boolean showLoading) {
		if (showLoading) {
			loadingIcon.setVisibility(View.VISIBLE);
		}
		retryLayout.setVisibility(View.GONE);
		Map<String, String> params = createParams(BALANCE_URL);
		params.put("userId", String.valueOf(payDetail.getCreateTime()));
		send(new AsyncHttpRequest(this, params, new BalanceCallback(this)), BalanceInfo.class);
	}

	void hideLoadingIcon() {
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
	}

	/**
	 * The balance could not be loaded: a tap on its row loads it again.
	 */
	void showBalanceError() {
		useBalanceBox.setText("可用习币: 加载失败,点击重试");
		retryLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Checks the pay password; PasswordCallback goes on to pay.
	 */
	void verifyPayPassword() {
		if (!useBalanceBox.isChecked()) {
			showToast("请选择支付方式");
			return;
		}
		if (balanceInfo == null || balanceInfo.getBalance() < payDetail.getAmount()) {
			lackView.setVisibility(View.VISIBLE);
			return;
		}
		String password = passwordView.getText().toString();
		if (password.length() == 0) {
			showToast("请输入习币支付密码");
			return;
		}
		Map<String, String> params = createParams(PASSWORD_URL);
		params.put("userId", String.valueOf(payDetail.getCreateTime()));
		params.put("payPassword", password);
		send(new AsyncLoadData(this, params, new PasswordCallback(this), null,
				new ActivityRefreshCallback(this)), Boolean.class);
	}

	/**
	 * Sends the purchase of the order; PayResultCallback takes the answer.
	 */
	void pay() {
		orderPaid = true;
		String password = passwordView.getText().toString();
		Map<String, String> params = createParams(PURCHASE_URL);
		params.put("userId", String.valueOf(payDetail.getCreateTime()));
		params.put("userName", payDetail.getProductName());
		params.put("payPassword", password);
		params.put("productName", payDetail.getProductDesc());
		params.put("quantity", String.valueOf(payDetail.getQuantity()));
		params.put("amount", String.valueOf(payDetail.getAmount()));
		if (payDetail.getMerchantName() != null) {
			params.put("notifyUrl", String.format(payDetail.getMerchantName(), password));
		}
		send(new AsyncHttpRequest(this, params, new PayResultCallback(this)), CountInfo.class);
	}

	private Map<String, String> createParams(String url) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", url);
		params.put("REQUEST_MODULES", UrlWhitelist.class.getName());
		return params;
	}

	/**
	 * Sends the request (POST, since it has parameters); the JSON envelope's data is read as
	 * resultType.
	 */
	private void send(AsyncHttpRequest request, Class<?> resultType) {
		request.setNetType(3);
		request.setResultType(resultType);
		request.execute();
	}

	/**
	 * The pay status screen's result goes back to this screen's caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10000) {
			setResult(resultCode, data);
			finish();
		}
	}
}
