/*
 * Callback with one no-argument method that signals a request completed.
 */
package com.caldario.msgcloud.callback;

public interface CompletionListener {
	/**
	 * 请求成功的回调
	 */
	void onComplete();
}
