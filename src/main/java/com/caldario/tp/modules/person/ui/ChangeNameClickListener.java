/*
 * Validates the edited name on click and either shows an error, leaves the page, or saves. Checks
 * run in order: empty, then length outside 2 to 10, then isValidName, each with its own message.
 * Only a changed, valid name goes to saveUserInfo as the fourth argument.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;
import com.caldario.tp.hd.R;

class ChangeNameClickListener implements ViewClickListener {
    final ChangeNameActivity activity;

    ChangeNameClickListener(ChangeNameActivity changeNameActivity) {
        this.activity = changeNameActivity;
    }

    @Override 
    public void onClick(View view) {
        // Trimmed first, so surrounding spaces neither count toward the length nor make the name
        // differ from trimmedName.
        String name = activity.nameInput.getText().toString().trim();
        if (name == null || name.isEmpty() || name == "") {
            activity.showNameError(activity.nameInput, R.string.username_not_null);
        } else if (name.length() < 2 || name.length() > 10) {
            activity.showNameError(activity.nameInput, R.string.username_not_right);
        } else if (!activity.isValidName(name)) {
            activity.showNameError(activity.nameInput, R.string.username_part);
        } else if (name.equals(activity.trimmedName)) {
            // Unchanged name: just leave the page
            activity.getMainActivity().navigateBack();
        } else {
            activity.saveUserInfo(null, null, null, name, null, null);
        }
    }
}
