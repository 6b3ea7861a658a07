/*
 * Defers an upload task across a login. Both the queued onComplete and onLoginSuccess re-enter
 * submitTask, which hands the task to the upload manager in state 3. A failed login resets the
 * controller and, if the task has a listener, reports failure code 2.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.upload.UploadTask;

public class SubmitTaskCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private UploadTask task;
	
	public SubmitTaskCommand(MsgCloudController controller, UploadTask task) {
		owner = controller;
		this.task = task;
	}

	
	@Override
	public void onComplete() {
		owner.submitTask(task);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		owner.acceptToken(mcToken);
		owner.submitTask(task);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		if (task.listener != null) {
			task.listener.onFailed(2, task);
		}
	}

}
