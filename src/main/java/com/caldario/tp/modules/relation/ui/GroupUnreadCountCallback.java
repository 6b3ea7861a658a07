package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

class GroupUnreadCountCallback extends ResultCallback {
    final GroupFragment groupFragment;

    GroupUnreadCountCallback(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The result must be an Integer; the view change is posted through runOnUiThread.
        final int count = (Integer) obj;
        groupFragment.getActivity().runOnUiThread(new GroupUnreadCountUpdater(this, count));
    }
}
