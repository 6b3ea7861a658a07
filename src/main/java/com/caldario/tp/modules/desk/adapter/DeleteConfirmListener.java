package com.caldario.tp.modules.desk.adapter;

import android.content.DialogInterface;

import com.caldario.tp.modules.desk.ui.DownLoadActivity;

/**
 * On OK, passes the row's record to deleteTask, then calls DownLoadActivity.showNoData.
 * Both steps are skipped when the adapter has no listener.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DownloadItemClickListener itemListener;

	DeleteConfirmListener(DownloadItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.itemListener.adapter.downLoader != null) {
			this.itemListener.adapter.downLoader
					.deleteTask(this.itemListener.detailBean);
			DownLoadActivity.showNoData();
		}
	}
}
