package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;

/**
 * obj carries the caller's own data back to either callback. On failure, the apply info used for
 * the attempt is passed as well.
 */
public interface LoginListener {
	/**
	 * 登录成功后回调
	 *
	 * param info  登陆信息
	 * param obj   用户自定义信息
	 */
	void onLoginSuccess(MCToken info, Object obj);

	/**
	 * 登录失败后回调
	 *  param errorCode  错误代码
	 *  param applyInfo  登陆中的申请信息
	 *  param obj        存储的用户自定义数据
	 */
	void onLoginFailed(int errorCode, MCTokenApplyInfo applyInfo, Object obj);
}
