/*
 * Passes the clicked text view's current label to handleRightAction, so the action taken depends
 * on the text shown at tap time.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.caldario.tp.callback.ViewClickListener;

class MyFavoriteTextListener implements ViewClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteTextListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.handleRightAction(((TextView)view).getText().toString());
    }
}
