/*
 * PayQueryCallback always passes a non-null list to onSuccess, empty when the response carried no
 * data.
 */
package com.caldario.xixinbase.modules.pay.request;

import com.caldario.xixinbase.bean.RechargeAccount;

import java.util.ArrayList;

/**
 * 查询订单的结果：已到账时为充值到的帐号，未支付或请求失败时为错误信息
 */
public abstract class PayResultCallback {

	public abstract void onSuccess(ArrayList<RechargeAccount> accounts);

	public abstract void onError(String msg);
}
