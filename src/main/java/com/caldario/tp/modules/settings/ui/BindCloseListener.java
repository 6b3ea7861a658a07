package com.caldario.tp.modules.settings.ui;

import com.caldario.tp.callback.SimpleCallback;

/**
 * Closes the bind screen with -1, which is Activity.RESULT_OK.
 */
class BindCloseListener implements SimpleCallback {
	final BindActivity activity;

	BindCloseListener(BindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		activity.setResult(-1);
		activity.finish();
	}
}
