/*
 * Returns the chosen photo paths to the caller under the extra key path_list with RESULT_OK and
 * finishes the activity.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * SelectPhotoActivity的完成按钮的点击事件监听器
 */
class SelectPhotoDoneClick extends SafeClickListener {

    final SelectPhotoActivity activity;

    SelectPhotoDoneClick(SelectPhotoActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        // With an empty selection the click is ignored: no result is set and the activity stays
        // open.
        if (activity.selectedPaths.size() > 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("path_list",
                    activity.selectedPaths);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
