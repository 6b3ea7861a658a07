/*
 * Routes taps on the detail-info views to actions, reading the owning DetailInfoFragment's shared
 * state: userInfo, userId, type, relationType and chatListener. Clicks arrive through
 * SafeClickListener's avertRepeatOnClick. The avatar opens a picture viewer and the album row
 * opens the user's album. The friend-circle row and both buttons either navigate or, when type is
 * 4000, hand the event to chatListener.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.PersonHomeFragment;
import com.caldario.tp.modules.person.jump.PersonJumper;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;

public class DetailInfoClickListener extends SafeClickListener {

    final DetailInfoFragment fragment;

    public DetailInfoClickListener(DetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View view) {
        int id = view.getId();

        // Every branch except the album one does nothing while userInfo is null; the album branch
        // needs only userId.
        if (id == R.id.detail_info_head_iv) {
            if (fragment.userInfo != null) {
                BaseJumpManager.jumpToPictureView(
                        fragment.getActivity(),
                        R.string.detail_info,
                        fragment.userInfo.getAvatar());
            }
        } else if (id == R.id.detail_info_ablum_ll) {
            PersonJumper.openAlbum(R.string.detail_info, fragment.getActivity(), 0, fragment.userId);
        } else if (id == R.id.detail_info_friend_circle_ll) {
            if (fragment.userInfo != null) {
                // Type 4000 sends the tap to chatListener instead of opening the home page; with
                // no listener set, the tap does nothing.
                if (fragment.type == 4000) {
                    if (fragment.chatListener != null) {
                        fragment.chatListener.onDismiss();
                    }
                } else {
                    PersonHomeFragment homeFragment =
                            PersonHomeFragment.newInstance(fragment.userInfo);
                    // The back callback pops the fragment manager's back stack when the home page
                    // reports its back action.
                    homeFragment.setBackCallback(new PersonHomeBackCallback(this));
                    fragment.getMainActivity().showFragment(homeFragment, false);
                }
            }
        } else if (id == R.id.detail_info_send_msg_btn) {
            if (fragment.userInfo != null) {
                if (fragment.type == 4000) {
                    if (fragment.chatListener != null) {
                        fragment.chatListener.onUserSelected(fragment.userInfo);
                    }
                } else {
                    fragment.openNewChatForUser(
                            R.string.relation, fragment.userInfo, 2);
                }
            }
        } else if (id == R.id.detail_info_add_friend_btn) {
            if (fragment.userInfo != null) {

                // There are three paths: 4000 reports completion to chatListener, 3002 adds the
                // friend directly, and any other type goes through the verification-message
                // screen.
                if (fragment.type == 4000) {
                    if (fragment.chatListener != null) {
                        fragment.chatListener.onComplete();
                    }
                } else if (fragment.type == 3002) {
                    fragment.addFriend();
                } else {
                    // For relationType 3, the request stops when either side's sex value is above
                    // 1. The logged-in user (getUserInfo) is checked first, then the viewed user,
                    // each with its own toast. For example, own sex 1 and friend sex 2 pass the
                    // first check and show no_sex_tip_friend.
                    if (fragment.relationType == 3
                            && fragment.getUserInfo().getSex() > 1) {
                        fragment.showSuccessToast(R.string.no_sex_tip_own);
                        return;
                    }
                    if (fragment.relationType == 3
                            && fragment.userInfo.getSex() > 1) {
                        fragment.showSuccessToast(R.string.no_sex_tip_friend);
                        return;
                    }
                    fragment.openMessageVerify(
                            R.string.detail_info,
                            fragment.userInfo,
                            fragment.relationType);

                }
            }
        }
    }
}
