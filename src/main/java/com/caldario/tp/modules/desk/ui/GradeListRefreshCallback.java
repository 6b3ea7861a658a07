/*
 * Listens to progress for the grade list fragment and rebuilds the title bar on each report,
 * whatever the request code.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class GradeListRefreshCallback extends ProgressListener {
    final GradeListFragment fragment;

    GradeListRefreshCallback(
            GradeListFragment gradeListFragment,
            int i) {
        super(i);
        fragment = gradeListFragment;
    }

    @Override
    public void onProgress(int requestCode) {
        fragment.initTitleBar();
    }
}
