/*
 * Connects the title bar's RightClickListener to GradeVerifyFragment and holds no state beyond the
 * fragment reference.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.ui.RightClickListener;

/**
 * The right title button only shows the clear-history dialog.
 */
class GradeVerifyTitleClickListener implements RightClickListener {

    final GradeVerifyFragment fragment;

    GradeVerifyTitleClickListener(GradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view) {
        fragment.showClearHistoryDialog();
    }
}
