package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoVisibilityCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoVisibilityCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // Any non-null result shows the send-message button; null hides it (GONE).
        if (object != null) {
            this.owner.sendMsgButton.setVisibility(0);
        } else {
            this.owner.sendMsgButton.setVisibility(8);
        }
    }
}
