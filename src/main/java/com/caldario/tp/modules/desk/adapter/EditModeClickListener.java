/*
 * Handles a tap on the trailing "more apps" tile of InteractAdapter. It leaves delete mode if that
 * mode is on, and otherwise opens the app center with the current app list.
 */
package com.caldario.tp.modules.desk.adapter;

import android.content.Intent;
import android.view.View;

import com.caldario.tp.application.TPApplication;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.tp.modules.desk.ui.PersonalAppFragment;

class EditModeClickListener implements View.OnClickListener {
	final InteractAdapter adapter;

	EditModeClickListener(InteractAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		// 更多应用
		if (this.adapter.isDeleteMode()) {
			PersonalAppFragment.editMode = false;
			adapter.setDeleteModeAndRefresh(PersonalAppFragment.editMode);
		} else {
			// The intent carries the adapter's app list and the value 1. The main activity starts
			// it under the tag "1".
			Intent intent = DeskJumpManager.createAppCenterIntent(
					adapter.activity, adapter.apps, 1);
			TPApplication.instance.getMainActivity()
					.startActivityWithTag(intent, "1");
		}
	}
}
