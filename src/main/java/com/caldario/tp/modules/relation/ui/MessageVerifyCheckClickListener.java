/*
 * Handles taps on the family and friend rows of the verification page. Each tap updates the
 * fragment's isFriendRequest flag, the friend check icon and the family role area together, so
 * later sends match what is shown.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class MessageVerifyCheckClickListener extends SafeClickListener {
    final MessageVerifyFragment fragment;

    MessageVerifyCheckClickListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View view) {
        switch (view.getId()) {
            case R.id.msgVerify_checkFamily_rl:
                // Family is refused first when the current user's sex value is above 1, then when
                // the target user's is. Either way a toast is shown and no state changes; for
                // example, own value 2 shows no_sex_tip_own even if the target is valid.
                if (this.fragment.getUserInfo().getSex() > 1) {
                    this.fragment.showToast(R.string.no_sex_tip_own);
                    return;
                } else if (this.fragment.targetUser.getSex() > 1) {
                    this.fragment.showToast(R.string.no_sex_tip_friend);
                    return;
                } else {
                    // Only after both checks pass is family mode set and the role list shown for
                    // picking a role.
                    this.fragment.friendCheckIcon.setVisibility(View.GONE);
                    this.fragment.familyRoleLayout.setVisibility(View.VISIBLE);
                    this.fragment.isFriendRequest = false;
                    this.fragment.showRoleList();
                    return;
                }
            case R.id.msgVerify_checkFriend_rl:
                // Choosing friend never checks sex values; it resets the icon, role area and flag,
                // then closes the role list if it is still open.
                this.fragment.friendCheckIcon.setVisibility(View.VISIBLE);
                this.fragment.familyRoleLayout.setVisibility(View.GONE);
                this.fragment.isFriendRequest = true;
                // If the role list is still open, switching to friend slides it out.
                if (this.fragment.roleListView.getVisibility() == View.VISIBLE) {
                    this.fragment.hideRoleList();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
