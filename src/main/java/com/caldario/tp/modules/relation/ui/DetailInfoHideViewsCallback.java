/*
 * Hides the friend-circle row and its divider on DetailInfoFragment in one case.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoHideViewsCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoHideViewsCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // Hides them only when the result is null and getUserInfo's id differs from the fragment's
        // userId. A non-null result changes nothing.
        if (obj == null && this.owner.getUserInfo().getUserId() != this.owner.userId) {
            this.owner.friendCircleLayout.setVisibility(View.GONE);
            this.owner.friendCircleLine.setVisibility(View.GONE);
        }
    }
}
