package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.message.MessageQueryResult;

/**
 * obj is the caller's own value, handed back on both success and failure.
 */
public interface MessageQueryListener {
	/**
	 * 查询成功的回调
	 *
	 * @param result 查询到的消息
	 * @param obj    用户提供的对象
	 */
	void onSuccess(MessageQueryResult result, Object obj);

	/**
	 * 查询失败回调
	 * @param obj 用户提供的对象
	 */
	void onFailure(int errorCode, Object obj);
}
