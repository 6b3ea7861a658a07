package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.message.PullResult;

/**
 * obj is the caller's own value, handed back on both success and failure.
 */
public interface QueryListener {
	/**
	 * 查询成功的回调
	 *
	 * @param result 返回的结果对象
	 * @param obj    用户提供的对象
	 */
	void onSuccess(PullResult result, Object obj);

	/**
	 * 查询失败回调
	 * @param obj 用户提供的对象
	 */
	void onFailure(int errorCode, Object obj);
}
