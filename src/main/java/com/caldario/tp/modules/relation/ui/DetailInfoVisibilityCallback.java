/*
 * Shows DetailInfoFragment's send-message button when the response is non-null, and hides it when
 * the response is null.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoVisibilityCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoVisibilityCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        if (object != null) {
            this.owner.sendMsgButton.setVisibility(View.VISIBLE);
        } else {
            this.owner.sendMsgButton.setVisibility(View.GONE);
        }
    }
}
