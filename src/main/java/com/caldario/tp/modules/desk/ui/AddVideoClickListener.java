/*
 * Routes clicks on the add-video screen by view id to the owning AddVideoActivity. It opens the
 * options, name and label pickers, and starts an upload only after a guard check passes.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.ListPopupWindow;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;

class AddVideoClickListener implements View.OnClickListener {

    final AddVideoActivity activity;

    AddVideoClickListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch compares against a layout id, so a view without one of these ids is ignored.
        if (id == R.id.img_add_video) {
            activity.showOptionsDialog();

        } else if (id == R.id.layout_video_name) {
            activity.showNameDialog(true);

        } else if (id == R.id.layout_video_lable) {
            // showLabelMenu runs before labelMenu is read, so the menu is prepared before it is
            // positioned; the offsets are given in dp and converted to pixels so they scale with
            // screen density.
            activity.showLabelMenu();
            activity.labelMenu.showAt(activity.videoLabelView, DeviceInfo.dpToPx(-70.0F), DeviceInfo.dpToPx(5.0F),
                    activity.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width_small),
                    ListPopupWindow.WRAP_CONTENT);

        } else if (id == R.id.btn_upload) {
            // The upload goes ahead only when the image view's tag holds Boolean true; otherwise
            // an alert is shown and the method returns before uploadVideo.
            if (!(Boolean) activity.videoImage.getTag()) {
                activity.showToastAlert(R.string.add_video_not_null);
                return;
            }
            activity.uploadVideo();
        }
    }
}
