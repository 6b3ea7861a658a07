package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountInfoLoadedCallback extends ResultCallback {

    final PublicAccountInfoCallback parent;

    PublicAccountInfoLoadedCallback(PublicAccountInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        PublicAccountInfo info = (PublicAccountInfo) result;
        // attentionPending is true exactly when the loaded account is null. It is set before the
        // account views are filled.
        parent.fragment.attentionPending = null == info;
        parent.fragment.updateAccountInfo();
    }

}
