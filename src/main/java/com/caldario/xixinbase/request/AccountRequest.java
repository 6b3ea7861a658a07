package com.caldario.xixinbase.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.RemoteApi;

/**
 * 按帐号（用户 id）查询用户
 */
public class AccountRequest {

	private static AccountRequest instance;

	public static synchronized AccountRequest getInstance() {
		if (instance == null) {
			instance = new AccountRequest();
		}
		return instance;
	}

	/**
	 * A failure that carries a server message goes to onError with that message; a bare failure
	 * (HTTP status, no message) goes to onFailed.
	 */
	public void getUserInfo(int accountId, final AccountCallback callback) {
		RemoteApi.getUserInfoById(accountId, new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				callback.onSuccess((UserInfo) result);
			}

			@Override
			public void onFailure(int errorCode, Object data) {
				if (data instanceof String && ((String) data).length() > 0) {
					callback.onError((String) data);
				} else {
					callback.onFailed();
				}
			}
		});
	}
}
