/*
 * Handles taps in the publish photo grid, where the cell after the last selected photo is the add
 * button.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class PublishImageItemClickListener implements AdapterView.OnItemClickListener {
    final PublishActivity activity;

    PublishImageItemClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 点击图片添加区域
        if (position == activity.selectedPhotos.size()) {
            activity.appendPhotos = true;
            activity.hideSoftInput(activity.talkContent);
            // The keyboard is hidden first so it does not stay over the photo source dialog.
            activity.showPhotoSourceDialog();
        } else {
            // 查看图片大图
            String[] imagePaths = activity.selectedPhotos
                    .toArray(new String[activity.selectedPhotos.size()]);
            BaseJumpManager.jumpToScanImages(activity, R.string.go_back,
                    imagePaths, position, 1, 1,
                    3);
        }
    }
}
