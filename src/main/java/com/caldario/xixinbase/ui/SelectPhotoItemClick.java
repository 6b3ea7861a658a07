/*
 * Item-click listener for the photo grid that ignores which item was clicked and only asks the
 * activity to update its completion button.
 */
package com.caldario.xixinbase.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * SelectPhotoActivity的图片列表项点击事件监听器
 */
class SelectPhotoItemClick implements AdapterView.OnItemClickListener {

    final SelectPhotoActivity activity;

    SelectPhotoItemClick(SelectPhotoActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.updateCompleteButton();
    }

}
