package com.caldario.tp.modules.desk.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.pullRefresh.OnRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

/**
 * Pull-to-refresh only rebuilds the fragment's title views. Load-more does nothing.
 */
class FamilyRefreshListener implements OnRefreshListener<LinearLayout> {
    final FamilyFragment fragment;

    FamilyRefreshListener(
            FamilyFragment familyFragment) {
        fragment = familyFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<LinearLayout> refreshView) {
        fragment.showTitleViews();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<LinearLayout> refreshView) {

    }
}
