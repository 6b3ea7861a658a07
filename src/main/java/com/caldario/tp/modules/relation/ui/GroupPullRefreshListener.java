/*
 * Pull-to-refresh listener for GroupFragment: a pull-down refresh calls loadGroupPage.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.pullRefresh.OnRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

class GroupPullRefreshListener implements OnRefreshListener<LinearLayout> {
    final GroupFragment groupFragment;

    GroupPullRefreshListener(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<LinearLayout> refreshView) {
        groupFragment.loadGroupPage();
    }

    /**
     * Left empty, so pulling up to load more never fetches further data.
     */
    @Override
    public void onLoadMore(final PullToRefreshBase<LinearLayout> refreshView) {
    }
}
