/*
 * Back-button callback that finishes the album photo screen.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class FinishBackListener implements SimpleCallback {
	final MyAlbumInfoActivity activity;

	FinishBackListener(MyAlbumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		activity.finish();
	}
}
