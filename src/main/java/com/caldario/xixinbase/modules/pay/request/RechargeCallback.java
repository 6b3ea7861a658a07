/*
 * Turns the recharge response into PayCallback: onCode and parse errors go to onFailed, and a
 * nonzero code goes to onError with the server message.
 */
package com.caldario.xixinbase.modules.pay.request;

import com.caldario.libs.utils.DownloadAdapter;

import org.json.JSONObject;

/**
 * The order comes back as data {"orderNo", "total_fee", "typeName"}.
 */
final class RechargeCallback extends DownloadAdapter {

	final PayCallback callback;

	RechargeCallback(PayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCode(int code) {
		callback.onFailed();
	}

	@Override
	public void onFailure(Object data, int code, String msg) {
		if (code != 0) {
			callback.onError(msg);
			return;
		}
		try {
			// A non-string or malformed body throws and ends in onFailed.
			JSONObject order = new JSONObject((String) data);
			// orderNo is required and throws when absent; total_fee and typeName fall back to
			// empty strings.
			callback.onSuccess(order.getString("orderNo"), order.optString("total_fee"),
					order.optString("typeName"));
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailed();
		}
	}
}
