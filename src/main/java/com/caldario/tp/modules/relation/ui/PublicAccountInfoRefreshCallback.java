package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountInfoRefreshCallback extends ResultCallback {

    final PublicAccountInfoLoadCallback parent;

    PublicAccountInfoRefreshCallback(PublicAccountInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        PublicAccountInfo info = (PublicAccountInfo) result;
        // The result replaces accountInfo even when it is null, and the account views are then
        // rebuilt.
        parent.fragment.accountInfo = info;
        parent.fragment.updateAccountInfo();
    }

}
