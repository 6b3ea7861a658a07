/*
 * Ends the BindActivity it was given when its callback fires, setting the result before finish so
 * the screen that started it receives that result.
 */
package com.caldario.tp.modules.settings.ui;

import android.app.Activity;

import com.caldario.tp.callback.SimpleCallback;

/**
 * Closes the bind screen with Activity.RESULT_OK.
 */
class BindCloseListener implements SimpleCallback {
	final BindActivity activity;

	BindCloseListener(BindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
