/*
 * Click handler that opens a more-detail screen for the group with the go_back string, the stored
 * type and 1000 as arguments. It uses the class variant when the session type is 4 and the group
 * variant otherwise.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GoBackClickListener extends SafeClickListener {
    final ChatDetailFragment fragment;
    final GroupInfo info;
    final int type;

    GoBackClickListener(ChatDetailFragment chatDetailFragment, GroupInfo groupInfo, int type) {
        this.fragment = chatDetailFragment;
        this.info = groupInfo;
        this.type = type;
    }

    public void avertRepeatOnClick(View v) {
        if (this.fragment.session.getSessionType() == 4) {
            this.fragment.openMoreDetailClassWithType(R.string.go_back, this.info, this.type, 1000);
        } else {
            this.fragment.openMoreDetailGroupWithType(R.string.go_back, this.info, this.type, 1000);
        }
    }
}
