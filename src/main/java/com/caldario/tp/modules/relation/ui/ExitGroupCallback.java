package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class ExitGroupCallback extends ResultCallback {

    final ExitGroupConfirmListener confirmListener;

    ExitGroupCallback(ExitGroupConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(Object result) {
        confirmListener.fragment.hideTitleProgressBar();
        // Only group type 1 is passed here, so the session deleted is the one for that group. The
        // null callback means nothing waits for the delete.
        SessionHelper.deleteSessionAsync(confirmListener.fragment.groupInfo.getGroupId(),
                SessionHistory.getSessionTypeByGroupType(1), null);
        confirmListener.fragment.showErrorToast(R.string.exit_group_success);
        // The back stack is popped last, because the steps above still read groupInfo and show
        // toasts through this fragment. It is popped only while the fragment is still attached.
        if (confirmListener.fragment.getFragmentManager() != null) {
            confirmListener.fragment.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onFailure(int errCode, Object obj) {
        confirmListener.fragment.hideTitleProgressBar();
        confirmListener.fragment.showToast(R.string.exit_group_fail);
    }
}
