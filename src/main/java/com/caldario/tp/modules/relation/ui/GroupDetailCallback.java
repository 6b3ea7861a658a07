package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GroupDetailCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;

    GroupDetailCallback(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.hideTitleProgressBar();
        // object must be a GroupInfo. Qun type 1 is set before the page is redrawn and the
        // membership is checked.
        this.fragment.groupInfo = (GroupInfo) object;
        this.fragment.groupInfo.setQunType(1);
        this.fragment.refreshGroupInfo();
        this.fragment.addGroupUnmember();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        this.fragment.hideTitleProgressBar();
        // On failure, loading is hidden and the payload is passed to showErrorMessage.
        this.fragment.showToast(object);
    }
}
