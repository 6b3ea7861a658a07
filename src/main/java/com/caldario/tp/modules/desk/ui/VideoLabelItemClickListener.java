package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;

class VideoLabelItemClickListener implements AdapterView.OnItemClickListener {

    final AddVideoActivity activity;

    /**
     * Handles a pick in the video label menu. It shows the chosen label, records its index and
     * closes the menu.
     */
    VideoLabelItemClickListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        // The position indexes the labels array directly, so the menu must list the labels in the
        // same order as that array.
        activity.videoLabelView.setText(activity.labels[which]);
        activity.categoryIndex = which;
        activity.labelMenu.dismiss();
    }
}
