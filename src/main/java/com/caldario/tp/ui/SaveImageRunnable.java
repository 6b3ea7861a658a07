package com.caldario.tp.ui;

import com.caldario.tp.hd.R;

class SaveImageRunnable implements Runnable {
	final ScanImageMenuClickListener menuListener;

	SaveImageRunnable(ScanImageMenuClickListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void run() {
		// The toast follows the save, on the main thread: success only when the copy was made.
		boolean saved = false;
		try {
			saved = menuListener.activity.saveImageToGallery();
		}catch (Exception ex){
			ex.printStackTrace();
		}
		final boolean done = saved;
		menuListener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (done) {
					menuListener.activity.showToastSuccess(R.string.save_success);
				} else {
					menuListener.activity.showToastError(R.string.operate_failed);
				}
			}
		});
	}
}
