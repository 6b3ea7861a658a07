/*
 * Puts InteractAdapter into delete mode when any tile, including the trailing one, is
 * long-pressed. It also sets the shared PersonalAppFragment.editMode flag and the adapter's
 * pendingEdit flag.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;

import com.caldario.tp.modules.desk.ui.PersonalAppFragment;

class EditModeLongClickListener implements android.view.View.OnLongClickListener {
	final InteractAdapter adapter;

	EditModeLongClickListener(InteractAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View view) {
		this.adapter.pendingEdit = true;
		PersonalAppFragment.editMode = true;
		adapter.setDeleteModeAndRefresh(PersonalAppFragment.editMode);
		// Returning true consumes the long press, so Android does not also deliver a click for the
		// same gesture.
		return true;
	}
}
