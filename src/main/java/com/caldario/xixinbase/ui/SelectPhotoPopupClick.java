/*
 * Shows the album popup as a drop-down under the activity's bottom view, using the anim_popup_dir
 * animation, and dims the window fully.
 */
package com.caldario.xixinbase.ui;

import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import com.caldario.xixinbase.StyleResIds;

/**
 * SelectPhotoActivity相簿列表显示按钮的点击监听器
 */
class SelectPhotoPopupClick implements View.OnClickListener {

    final SelectPhotoActivity activity;

    SelectPhotoPopupClick(SelectPhotoActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the external storage state is MEDIA_MOUNTED, or when albumPopup
        // is null.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            if (activity.albumPopup != null) {
                activity.albumPopup.setAnimationStyle(StyleResIds.anim_popup_dir);
                activity.albumPopup.showAsDropDown(activity.bottomView, 0, 0);
                WindowManager.LayoutParams params = activity.getWindow()
                        .getAttributes();
                // SelectPhotoDismissListener sets this back to 0 when the popup closes.
                params.dimAmount = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        }
    }

}
