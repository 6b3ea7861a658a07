/*
 * Tracks a pull-down refresh of PublicAccountFragment. Its onStart rebuilds the title bar, and an
 * error only ends the refresh animation.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

class PublicAccountRefreshCallback extends ResultCallback {

    final PublicAccountRefreshListener refreshListener;

    PublicAccountRefreshCallback(PublicAccountRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onStart() {
        refreshListener.fragment.initTitleBar();
    }

    @Override
    public void onError(int errCode) {
        refreshListener.fragment.refreshLayout.onRefreshComplete();
    }

}
