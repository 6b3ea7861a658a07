package com.caldario.tp.ui;

class SaveImageRunnable implements Runnable {
	final ScanImageMenuClickListener menuListener;

	SaveImageRunnable(ScanImageMenuClickListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void run() {
		// Any exception from the save is only printed, so the caller gets no failure signal.
		try {
			menuListener.activity.saveImageToGallery();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
}
