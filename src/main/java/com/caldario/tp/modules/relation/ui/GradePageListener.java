/*
 * Progress listener that rebuilds the grade screen's title bar on every progress report; the
 * progress value passed in is never read.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class GradePageListener extends ProgressListener {

    final GradeFragment fragment;

    GradePageListener(GradeFragment fragment, int progress) {
        super(progress);
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        fragment.initTitleBar();
    }
}
