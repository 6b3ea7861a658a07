/*
 * Dialog button handler that just dismisses the dialog, with no change to the activity or its
 * favorites.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;

class MyFavoriteDismissListener implements DialogInterface.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteDismissListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
