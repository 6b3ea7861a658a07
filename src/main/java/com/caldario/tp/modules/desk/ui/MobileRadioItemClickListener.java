/*
 * Handles picks from a two-choice dialog: row 0 opens the camera and row 1 opens the photo
 * selector, both with the publish title, and then the dialog closes.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.ListSelectDialog;

class MobileRadioItemClickListener implements AdapterView.OnItemClickListener {
	final MobileRadioActivity activity;
	final ListSelectDialog popup;

	MobileRadioItemClickListener(
			MobileRadioActivity mobileRadioActivity, ListSelectDialog dialog) {
		activity = mobileRadioActivity;
		popup = dialog;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any other position opens nothing but still dismisses the dialog.
        switch (position) {
            case 0:
                BaseJumpManager.jumpToCamera(this.activity, R.string.publish,
                        1);
                break;
            case 1:
                // The activity's current picturePaths go with the photo selector request.
                BaseJumpManager.jumpToSelectPhotos(this.activity,
                        2, R.string.publish,
                        this.activity.picturePaths);
                break;
        }
        popup.dismissDialog();
    }
}
