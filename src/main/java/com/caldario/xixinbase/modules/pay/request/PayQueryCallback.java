package com.caldario.xixinbase.modules.pay.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.bean.RechargeAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Code 0 is a paid order with the accounts it recharged; any other code (unpaid) and a failed
 * request go to onError.
 */
final class PayQueryCallback extends DownloadAdapter {

	final PayResultCallback callback;

	PayQueryCallback(PayResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCode(int code) {
		callback.onError("请求失败(" + code + ")");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onFailure(Object data, int code, String msg) {
		if (code != 0) {
			callback.onError(msg);
			return;
		}
		ArrayList<RechargeAccount> accounts = new ArrayList<RechargeAccount>();
		if (data != null) {
			accounts.addAll((List<RechargeAccount>) data);
		}
		callback.onSuccess(accounts);
	}
}
