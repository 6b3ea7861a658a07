/*
 * Receives the delete response for DetailInfoFragment. The spinner is hidden on both outcomes.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoDeleteCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoDeleteCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.hideTitleProgressBar();
        this.owner.showErrorToast(R.string.del_success);
        // Leaves the page by clicking the back button view in code, the same path a user tap
        // takes. Nothing happens if that view is not found.
        View view = this.owner.findContentView(this.owner.getBackButtonId());
        if (view != null) {
            view.performClick();
        }
    }

    @Override
    public void onFailure(int code, Object object) {
        this.owner.hideTitleProgressBar();
        this.owner.showToast(object);
    }
}
