package com.caldario.xixinbase.util;

/**
 * FileUploadTask 的回调。onSuccess gets the reply body as a String; a failure goes to onFailure with
 * the HTTP status, or -1 when no reply came. By default onFailure passes on to
 * onError(code, null, null) and that to onError(code), so a subclass overrides the one it needs.
 */
public abstract class UploadCallback {

	public void onSuccess(Object result) {
	}

	public void onFailure(int code) {
		onError(code, null, null);
	}

	public void onError(int code, Object result, String info) {
		onError(code);
	}

	public void onError(int code) {
	}

	/**
	 * Bytes of the body sent so far, of total.
	 */
	public void onProgress(int done, int total) {
	}
}
