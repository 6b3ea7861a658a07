/*
 * Starts a public account list fetch when PublicAccountFragment is pulled down; pulling up does
 * nothing.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.LinearLayout;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.widget.pullRefresh.PullRefreshListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshBase;

class PublicAccountRefreshListener implements PullRefreshListener<LinearLayout> {

    final PublicAccountFragment fragment;

    PublicAccountRefreshListener(PublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDown(PullToRefreshBase<LinearLayout> refreshView) {
        ResultCallback callback = new PublicAccountRefreshCallback(this);
        // The task is registered with type 1 and the refresh callback before the fetch, and the
        // returned tracker ties the fetch to that callback.
        TypeTracker tracker = RelationManager.getInstance().newTaskWithCallback(1, callback);
        RelationManager.getInstance().fetchAccountList(tracker, Integer.MAX_VALUE, false);
    }

    @Override
    public void onPullUp(PullToRefreshBase<LinearLayout> refreshView) {
    }

}
