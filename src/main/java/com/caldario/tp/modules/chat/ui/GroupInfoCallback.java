/*
 * Receives group details and, if the fragment is still attached to an activity, posts a
 * GroupNameUpdater to the UI thread to show the name. Null results and failures change nothing.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GroupInfoCallback extends ResultCallback {
    final ChatDetailFragment fragment;

    GroupInfoCallback(ChatDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            final GroupInfo groupInfo = (GroupInfo) result;
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new GroupNameUpdater(this, groupInfo));
            }
        }
    }

    @Override
    public void onFailure(int errCode, Object result) {

    }

}
