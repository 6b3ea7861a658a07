/*
 * Adapts SimpleCallback to FindActivity, so each trigger sends the activity back to its previous
 * fragment.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.callback.SimpleCallback;

class FindActivityListener implements SimpleCallback {
    final FindActivity activity;

    FindActivityListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        activity.goBackFragment();
    }
}
