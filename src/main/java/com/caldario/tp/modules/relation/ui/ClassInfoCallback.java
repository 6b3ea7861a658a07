/*
 * Receives the result of loading the class info and fills the class detail page from it. The title
 * progress bar is hidden whether the load succeeds or fails.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class ClassInfoCallback extends ResultCallback {
    final MoreDetailClassFragment fragment;

    ClassInfoCallback(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        // object is cast to GroupInfo and tagged with qun type 4. currentUserId is taken from its
        // room user id before updateMenuItems and refreshClassInfo read the fragment's state.
        this.fragment.groupInfo = (GroupInfo) object;
        this.fragment.groupInfo.setQunType(4);
        this.fragment.currentUserId = this.fragment.groupInfo.getRoomUserID();
        this.fragment.updateMenuItems();
        this.fragment.refreshClassInfo();
        if (this.fragment.groupInfo.getClassType() != null && this.fragment.groupInfo.getClassType().intValue() != 1) {
        }
        this.fragment.hideTitleProgressBar();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // Only the error type is logged, and the page is left as it was.
        Logger.d("debug", "errorType= " + errorType);
        this.fragment.hideTitleProgressBar();
    }
}
