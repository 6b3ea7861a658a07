package com.caldario.tp.ui;

import com.caldario.tp.callback.SimpleCallback;

class ShakeMainCallback implements SimpleCallback {
	final ShakeActivity activity;

	ShakeMainCallback(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		// The main activity closes the shake page; nothing on ShakeActivity changes.
		activity.getMainActivity().navigateBack();
	}
}
