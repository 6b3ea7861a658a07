/*
 * Handles taps on a download row's action button and delete icon. The action button runs the task
 * operation for the record's status on the adapter's downLoader. The delete icon opens a
 * confirmation dialog whose OK button is handled by DeleteConfirmListener. That listener reads
 * this object's adapter and detailBean fields.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.widget.CustomAlertDialog;

class DownloadItemClickListener extends SafeClickListener {
	/**
	 * Read by DeleteConfirmListener when the user confirms the delete.
	 */
	DownLoadDetailBean detailBean;
	final DownloadAdapter adapter;
	private DownloadViewHolder holder;

	public DownloadItemClickListener(DownloadAdapter adapter,
			DownLoadDetailBean detailBean, DownloadViewHolder holder) {
		this.adapter = adapter;
		this.detailBean = detailBean;
		this.holder = holder;
	}

	/**
	 * The overridden entry point of SafeClickListener. Work is chosen by the id of the tapped
	 * view, and ids other than the two handled ones do nothing.
	 */
	@Override
	public void avertRepeatOnClick(View v) {
		// Status 2 maps to resumeTask, 4 with ".apk" to installApk, 1 to
		// pauseTask and 3 to addTask. Everything else maps to resumeTask.
		// Completed non-apk files do nothing.
		switch (v.getId()) {
		case R.id.app_down_install:
			if (this.detailBean.getStatus() == 2) {
				if (this.adapter.downLoader != null) {
					this.adapter.downLoader.resumeTask(this.detailBean);
				}
			} else if (this.detailBean.getStatus() == 4) {
				if (".apk".equals(this.detailBean.getExtension())) {
					this.adapter.downLoader.installApk(this.detailBean);
				}
			} else if (this.detailBean.getStatus() == 1) {
				if (this.adapter.downLoader != null) {
					this.adapter.downLoader.pauseTask(this.detailBean);
				}
			} else if (this.detailBean.getStatus() == 3) {
				if (this.adapter.downLoader != null) {
					this.adapter.downLoader.addTask(this.detailBean);
				}
			} else {
				if (this.adapter.downLoader != null) {
					this.adapter.downLoader.resumeTask(this.detailBean);
				}
			}
			break;

		// Cancel has a null listener, so it only closes the dialog. The OK button hands this
		// listener to DeleteConfirmListener, which deletes the task held in detailBean.
		case R.id.app_down_delete:
			CustomAlertDialog dialog = new CustomAlertDialog(
					this.adapter.context);
			dialog.setTitle("删除文件");
			dialog.setMessage("确认要删除当前文件？");
			dialog.setContainerHeight(DeviceInfo.dpToPx(100.0F));
			dialog.setCancelButton("取消", null);
			dialog.setOkButton("删除", new DeleteConfirmListener(this));
			dialog.show();
			break;
		}
	}
}
