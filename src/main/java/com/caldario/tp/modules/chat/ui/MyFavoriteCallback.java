/*
 * Selection callback that forwards each checkbox change, with its index, state and button id, to
 * toggleChoosen, and a reset to refreshFilePaths.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.modules.chat.adapter.SelectionCallback;

class MyFavoriteCallback implements SelectionCallback {
    final MyFavoriteActivity activity;

    MyFavoriteCallback(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onSelectionChanged(int index, boolean checked, int buttonId) {
        this.activity.toggleChoosen(index, checked, buttonId);
    }

    public void onReset() {
        this.activity.refreshFilePaths();
    }
}
