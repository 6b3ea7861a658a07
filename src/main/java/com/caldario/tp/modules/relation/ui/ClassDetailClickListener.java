/*
 * Routes taps on MoreDetailClassFragment's views by view id to the member list, a new group chat,
 * the avatar picture or the group's QR code. It reads the fragment's groupInfo and avatarUrl at
 * tap time, so they must be set before any tap; other ids do nothing.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;

class ClassDetailClickListener extends SafeClickListener {
    final MoreDetailClassFragment fragment;

    ClassDetailClickListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        switch (v.getId()) {
            case R.id.mored_detail_class_member_layout:
                this.fragment.openClassMemberList(R.string.group_details, this.fragment.groupInfo, 1);
                return;
            case R.id.mored_detail_send:
                this.fragment.openNewChatForGroup(R.string.group_details, this.fragment.groupInfo, 2);
                return;
            case R.id.mored_detail_img:
                // The avatar opens in the picture viewer with the fragment's avatarUrl.
                BaseJumpManager.jumpToPictureView(this.fragment.getActivity(), R.string.group_details, this.fragment.avatarUrl);
                return;
            case R.id.more_detail_qr_layout:
                // The QR page alone gets go_back as its back text; the other targets get
                // group_details.
                this.fragment.openMyQRCode(R.string.go_back, this.fragment.groupInfo, 4);
                return;
            default:
                return;
        }
    }
}
