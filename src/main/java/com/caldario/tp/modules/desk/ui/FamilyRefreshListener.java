/*
 * Listens to the family fragment's pull-to-refresh widget and holds the fragment so refresh events
 * can be routed back to it.
 */
package com.caldario.tp.modules.desk.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.pullRefresh.OnRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

/**
 * Pull-to-refresh only creates the fragment's load callback. Load-more does nothing.
 */
class FamilyRefreshListener implements OnRefreshListener<LinearLayout> {
    final FamilyFragment fragment;

    FamilyRefreshListener(
            FamilyFragment familyFragment) {
        fragment = familyFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<LinearLayout> refreshView) {
        // Refresh work is handed entirely to the fragment; the listener keeps no state beyond the
        // fragment reference.
        fragment.createLoadCallback();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<LinearLayout> refreshView) {

    }
}
