/*
 * Progress listener that refills LaterFragment's data on every progress callback, ignoring the
 * value; the delay goes to ProgressListener unchanged.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class LaterFragmentListener extends ProgressListener {
    final LaterFragment fragment;

    LaterFragmentListener(LaterFragment fragment, int delay) {
        super(delay);
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int isBigThanThis) {
        fragment.fillData();
    }

}
