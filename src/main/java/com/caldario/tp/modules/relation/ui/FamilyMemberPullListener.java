package com.caldario.tp.modules.relation.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.pullRefresh.PullRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

/**
 * Only pulling down does anything, and it fetches the members again. Pulling up is a no-op, so
 * this list has no load-more.
 */
class FamilyMemberPullListener implements PullRefreshListener<LinearLayout> {

    final FamilyMemberFragment fragment;

    FamilyMemberPullListener(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDown(PullToRefreshBase<LinearLayout> refreshView) {
        fragment.refreshMembers();
    }

    @Override
    public void onPullUp(PullToRefreshBase<LinearLayout> refreshView) {
        // Do nothing
    }
}
