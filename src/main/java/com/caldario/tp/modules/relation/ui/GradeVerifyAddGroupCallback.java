package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GradeVerifyAddGroupCallback extends ResultCallback {

    final GradeVerifyAcceptCallback parent;

    GradeVerifyAddGroupCallback(GradeVerifyAcceptCallback parent) {
        this.parent = parent;
    }

    /**
     * Runs when the save starts. It reloads the notifications and shows the success message.
     */
    @Override
    public void onStart() {
        parent.fragment.loadNotifications();
        parent.fragment.showMessage(parent.fragment
                .resolveString(R.string.add_group_succeed));
    }
}
