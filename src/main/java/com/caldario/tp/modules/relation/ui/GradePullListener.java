/*
 * Connects the pull-to-refresh widget to GradeFragment. onPullDown delegates to refreshGroups, and
 * no fragment state is changed here directly.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.pullRefresh.PullRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

/**
 * Pulling down fetches the groups again. Pulling up does nothing.
 */
class GradePullListener implements PullRefreshListener<LinearLayout> {

    final GradeFragment fragment;

    GradePullListener(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDown(PullToRefreshBase<LinearLayout> refreshView) {
        fragment.refreshGroups();
    }

    @Override
    public void onPullUp(PullToRefreshBase<LinearLayout> refreshView) {
        // Do nothing
    }
}
