/*
 * Callback for a grade-answer photo load. onStart shows the photo for the stored message id
 * through the adapter, and onResult shows an error toast on the main activity saying the local
 * image was deleted.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.b.ResultCallback;

class LocalImageCallback extends ResultCallback {
	final GradeAnswerPhotoClickListener clickListener;
	final long messageId;

	LocalImageCallback(GradeAnswerPhotoClickListener clickListener, long messageId) {
		this.clickListener = clickListener;
		this.messageId = messageId;
	}

	@Override
	public void onStart() {
		this.clickListener.adapter.showPhoto(this.messageId);
	}

	@Override
	public void onResult(Object localPath) {
		((MainActivity) this.clickListener.adapter.context)
				.showToastError("本地图片已经被删除，加载失败");
	}
}
