/*
 * Routes clicks on the group detail page's views by view id, through SafeClickListener's
 * avertRepeatOnClick hook. Ids not listed here are ignored.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;

class GroupDetailClickListener extends SafeClickListener {
    final MoreDetailGroupFragment fragment;

    GroupDetailClickListener(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        switch (v.getId()) {
            case R.id.more_add_group_btn:
                // The add button is disabled before the verify info request is made, so further
                // taps on it do nothing until other code enables it again.
                this.fragment.addGroupButton.setEnabled(false);
                this.fragment.requestGroupVerifyInfo();
                return;
            case R.id.mored_detail_class_member_layout:
                // The member list and the new chat both get group_details as their label and the
                // current groupInfo, with type values 1 and 2 respectively. The QR page gets
                // go_back instead.
                this.fragment.openClassMemberList(R.string.group_details, this.fragment.groupInfo, 1);
                return;
            case R.id.mored_detail_send:
                this.fragment.openNewChatForGroup(R.string.group_details, this.fragment.groupInfo, 2);
                return;
            case R.id.mored_detail_img:
                // Tapping the avatar opens a picture view of avatarUrl.
                BaseJumpManager.jumpToPictureView(this.fragment.getActivity(), R.string.group_details, this.fragment.avatarUrl);
                return;
            case R.id.more_detail_qr_layout:
                this.fragment.openMyQRCode(R.string.go_back, this.fragment.groupInfo, 1);
                return;
            default:
                return;
        }
    }
}
