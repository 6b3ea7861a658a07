package com.caldario.xixinbase.b;

/**
 * 请求和异步任务的回调。每个方法默认什么都不做，子类只覆盖关心的那些。
 * Requests report success through onSuccess and a failure code through onFailure(code, data);
 * tasks may also call onStart, onProgress, onResult, onError, onEvent and onComplete.
 */
public abstract class ResultCallback {

	public void onStart() {
	}

	public void onSuccess(Object result) {
	}

	public void onFailure(int errorCode, Object data) {
	}

	public void onFailure(Throwable error, String message) {
	}

	public void onError(int errorCode) {
	}

	public void onProgress(Object data, int progress) {
	}

	public void onLoading(long count, long current) {
	}

	public void onResult(Object result) {
	}

	public void onResult(Object result, int code) {
	}

	public void onEvent(Object[] args) {
	}

	public void onComplete() {
	}
}
