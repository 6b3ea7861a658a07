/*
 * Handles the photo source list: position 0 opens the camera, and position 1 opens the photo
 * picker with the current selectedPhotos. Any other position only closes the dialog.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.ListSelectDialog;

class PublishOptionItemClickListener implements AdapterView.OnItemClickListener {
    final PublishActivity activity;
    /**
     * Dialog that shows this list, kept so the handler can dismiss it after any choice.
     */
    final ListSelectDialog dialog;

    PublishOptionItemClickListener(PublishActivity activity,
            ListSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        switch (position) {
            case 0:
                BaseJumpManager.jumpToCamera(activity,
                        R.string.publish_talk_title,
                        1);
                break;
            case 1:
                BaseJumpManager.jumpToSelectPhotos(activity,
                        2,
                        R.string.friend_circle,
                        activity.selectedPhotos);
                break;
            default:
                break;
        }
        dialog.dismissDialog();
    }
}
