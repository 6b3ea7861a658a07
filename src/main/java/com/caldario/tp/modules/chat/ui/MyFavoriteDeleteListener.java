/*
 * Dialog button handler that deletes the chosen favorites of whichever tab is showing, passing the
 * showingVideos flag, then closes the dialog.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;

class MyFavoriteDeleteListener implements DialogInterface.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteDeleteListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteChoosen(this.activity.showingVideos);
        dialog.dismiss();
    }
}
