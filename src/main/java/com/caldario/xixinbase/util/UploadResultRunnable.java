package com.caldario.xixinbase.util;

/**
 * Hands one upload event to the task's callback: kind 0 success with the reply, 1 failure with
 * code, 2 progress (code bytes of total).
 */
final class UploadResultRunnable implements Runnable {
	final FileUploadTask task;
	final int kind;
	final String reply;
	final int code;
	final int total;

	UploadResultRunnable(FileUploadTask task, int kind, String reply, int code, int total) {
		this.task = task;
		this.kind = kind;
		this.reply = reply;
		this.code = code;
		this.total = total;
	}

	@Override
	public void run() {
		UploadCallback callback = task.getCallback();
		if (kind == 0) {
			callback.onSuccess(reply);
		} else if (kind == 1) {
			callback.onFailure(code);
		} else {
			callback.onProgress(code, total);
		}
	}
}
