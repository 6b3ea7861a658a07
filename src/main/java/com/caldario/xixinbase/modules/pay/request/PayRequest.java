/*
 * Each method builds form parameters, sends them with AsyncHttpRequest and hands the response to a
 * package-private adapter. RechargeCallback parses the order into PayCallback, and
 * PayQueryCallback passes the RechargeAccount list to PayResultCallback. queryPayResult needs the
 * orderNo and typeName that a successful recharge reported through PayCallback.onSuccess.
 */
package com.caldario.xixinbase.modules.pay.request;

import android.app.Activity;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.bean.RechargeAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * 计费服务：充值下单和查询订单。Both answer with the JSON envelope; an order counts as paid only
 * when the query answers code 0, anything else reaches the caller as unpaid.
 */
public class PayRequest {

	public static final String RECHARGE_URL = "http://pay.example/UnionPay/recharge";

	public static final String QUERY_URL = "http://pay.example/UnionPay/query";

	/**
	 * 充值下单
	 */
	public static void requestRecharge(Activity activity, String payChannel, int userId,
			String userName, String memo, String deviceInfo, float amount, PayCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("payChannel", payChannel);
		// Every parameter is a string; numbers are converted by concatenation.
		params.put("userId", userId + "");
		params.put("userName", userName);
		params.put("memo", memo);
		params.put("deviceInfo", deviceInfo);
		// Float concatenation uses Float.toString, e.g. 10f is sent as "10.0".
		params.put("amount", amount + "");
		// No result type is set here; RechargeCallback casts the data to String and parses it as
		// JSON.
		AsyncHttpRequest request = new AsyncHttpRequest(activity, RECHARGE_URL,
				new RechargeCallback(callback));
		request.setParams(params);
		request.setFullUrl();
		request.setNetType(3);
		request.execute();
	}

	/**
	 * 查询订单是否已支付
	 */
	public static void queryPayResult(Activity activity, String orderNo, String typeName,
			PayResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderNo);
		params.put("typeName", typeName);
		AsyncHttpRequest request = new AsyncHttpRequest(activity, QUERY_URL,
				new PayQueryCallback(callback));
		request.setParams(params);
		request.setFullUrl();
		request.setNetType(3);
		request.setResultType(RechargeAccount.class);
		// Paired with the result type because PayQueryCallback casts the data to
		// List<RechargeAccount>.
		request.asList();
		request.execute();
	}
}
