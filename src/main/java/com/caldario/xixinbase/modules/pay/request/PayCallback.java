/*
 * RechargeCallback calls onFailed for a failed request or unreadable order data, and onError for a
 * nonzero code.
 */
package com.caldario.xixinbase.modules.pay.request;

/**
 * 充值下单的结果：订单号、金额和支付方式名称；请求失败；或服务器返回的错误信息
 */
public abstract class PayCallback {

	public abstract void onSuccess(String orderNo, String totalFee, String typeName);

	public abstract void onFailed();

	public abstract void onError(String msg);
}
