/*
 * Callback that closes the favorites activity when triggered; no result is set here.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.callback.SimpleCallback;

class MyFavoriteFinishListener implements SimpleCallback {
    final MyFavoriteActivity activity;

    MyFavoriteFinishListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onTrigger() {
        this.activity.finish();
    }
}
