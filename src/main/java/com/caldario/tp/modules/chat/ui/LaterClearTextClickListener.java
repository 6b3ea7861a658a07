/*
 * Click handler that empties the fragment's search field, whichever view was clicked.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

class LaterClearTextClickListener implements View.OnClickListener {
    final LaterFragment laterFragment;

    LaterClearTextClickListener(LaterFragment laterFragment) {
        this.laterFragment = laterFragment;
    }

    public void onClick(View v) {
        this.laterFragment.searchEdit.setText("");
    }
}
