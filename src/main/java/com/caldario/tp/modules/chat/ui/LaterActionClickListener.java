package com.caldario.tp.modules.chat.ui;

import android.view.View;

/**
 * Any click opens the main activity's add menu.
 */
class LaterActionClickListener implements View.OnClickListener {
	final LaterFragment laterFragment;

	LaterActionClickListener(LaterFragment laterFragment) {
		this.laterFragment = laterFragment;
	}

	@Override
	public void onClick(View view) {
		laterFragment.getMainActivity().showAddMenu();
	}
}
