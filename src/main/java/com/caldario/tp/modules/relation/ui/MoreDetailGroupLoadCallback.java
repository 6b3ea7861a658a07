package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class MoreDetailGroupLoadCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;

    MoreDetailGroupLoadCallback(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.hideLoading();
        // object must be a GroupInfo. Qun type 1 is set before the class list and members load.
        this.fragment.groupInfo = (GroupInfo) object;
        this.fragment.groupInfo.setQunType(1);
        this.fragment.loadClassList();
        this.fragment.loadGroupMembers();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        this.fragment.hideLoading();
        // On failure, loading is hidden and the payload is passed to showErrorMessage.
        this.fragment.showErrorMessage(object);
    }
}
