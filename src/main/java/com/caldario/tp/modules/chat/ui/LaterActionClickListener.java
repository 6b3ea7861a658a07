package com.caldario.tp.modules.chat.ui;

import android.view.View;

/**
 * Any click shows the main activity's contacts tab.
 */
class LaterActionClickListener implements View.OnClickListener {
	final LaterFragment laterFragment;

	LaterActionClickListener(LaterFragment laterFragment) {
		this.laterFragment = laterFragment;
	}

	@Override
	public void onClick(View view) {
		laterFragment.getMainActivity().showContactsTab();
	}
}
