package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class PublicAccountInfoLoadCallback extends ResultCallback {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoLoadCallback(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.accountInfo = (PublicAccountInfo) result;
        // A non-null account shows the message row and the titles at once, then fetches again by
        // accountId. A null account sets attentionPending and hands the fetch to
        // PublicAccountInfoFetchCallback.
        if (fragment.accountInfo != null) {
            fragment.attentionPending = false;
            fragment.msgLayout.setVisibility(View.VISIBLE);
            fragment.updateAccountInfo();
            RelationManager.getInstance().loadPublicAccount(fragment.accountId,
                    new PublicAccountInfoRefreshCallback(this));
        } else {
            fragment.attentionPending = true;
            ResultCallback callback = new PublicAccountInfoFetchCallback(this);
            RelationManager.getInstance().loadPublicAccount(fragment.accountId, callback);
        }

    }

}
