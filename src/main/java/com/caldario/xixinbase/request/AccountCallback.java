/*
 * Receives the outcome of an account lookup, with one handler for each kind of result.
 */
package com.caldario.xixinbase.request;

import com.caldario.xixinbase.bean.UserInfo;

/**
 * 查询帐号的结果：找到的用户（可能为空）、请求失败、或服务器返回的错误信息
 */
public abstract class AccountCallback {

	public abstract void onSuccess(UserInfo userInfo);

	public abstract void onFailed();

	public abstract void onError(String msg);
}
