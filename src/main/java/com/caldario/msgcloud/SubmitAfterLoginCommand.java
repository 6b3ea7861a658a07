/*
 * Defers a download submission until login finishes. onComplete and onLoginSuccess both call
 * submitDownload again, which submits directly once the state is 3. On a failed login it resets
 * the controller and reports error 2 to each of the task's download listeners.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.upload.DownloadListener;
import com.caldario.msgcloud.upload.DownloadTask;

public class SubmitAfterLoginCommand implements LoginListener,
		CompletionListener {

	final MsgCloudController owner;
	private DownloadTask task;
	
	public SubmitAfterLoginCommand(MsgCloudController controller, DownloadTask task) {
		owner = controller;
		this.task = task;
	}
	
	
	@Override
	public void onComplete() {
		owner.submitDownload(task);
	}


	@Override
	public void onLoginSuccess(MCToken mcToken, Object args) {
		// acceptToken must come first: it sets state 3, so submitDownload submits instead of starting
		// another login.
		owner.acceptToken(mcToken);
		owner.submitDownload(task);
	}


	@Override
	public void onLoginFailed(int errorCode, final MCTokenApplyInfo applyInfo, Object args) {
		owner.resetState();
		// With a null listener list, no listener is told of the failure; the code 2 matches the
		// one SubmitTaskCommand reports.
		if (task.listeners != null) {
			for (DownloadListener l: task.listeners) {
				l.onError(2, task);
			}
		}
	}

}
