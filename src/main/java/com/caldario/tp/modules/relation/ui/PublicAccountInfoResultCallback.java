package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountInfoResultCallback extends ResultCallback {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoResultCallback(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        PublicAccountInfo info = (PublicAccountInfo) result;
        // attentionPending is true exactly when the loaded account is null. It is set before the
        // account views are filled.
        fragment.attentionPending = null == info;
        fragment.updateAccountInfo();
    }

}
