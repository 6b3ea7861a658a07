/*
 * Item click handler that, in chat mode, opens the send dialog with kind 1 for the tapped
 * position, and otherwise opens the image viewer over the activity's filePaths starting there.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class MyFavoriteVideoItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteVideoItemClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(this.activity.fromChat) {
            this.activity.showSendDialog(1, position);
        } else {
            BaseJumpManager.jumpToScanImages(this.activity, R.string.mycollect, this.activity.filePaths, position, 5004, 1, 2);
        }

    }
}
