/*
 * Builds the group detail page's single pop-up menu item from the first user of a member list. The
 * item reads dismiss when that user is the current user, and exit otherwise.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.widget.PopupMenuItem;

import java.util.List;

class ClassMembersCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;

    ClassMembersCallback(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // Failures are left to ResultCallback's handling.
        super.onFailure(errorType, object);
    }

    @Override
    public void onSuccess(Object object) {
        List<UserInfo> users = (List) object;
        // A null or empty list changes nothing, so the menu keeps its previous items.
        if (users != null && !users.isEmpty()) {
            UserInfo user = users.get(0);
            this.fragment.menuItem = new PopupMenuItem();
            // The title is set only while the fragment is attached to an activity. When it is
            // detached, the item is still created without a title being set.
            if (user.getUserId() == this.fragment.getUserInfo().getUserId()) {
                if (this.fragment.getActivity() != null) {
                    this.fragment.menuItem.setTitle(this.fragment.resolveString(R.string.dismiss_group));
                }
            } else if (this.fragment.getActivity() != null) {
                this.fragment.menuItem.setTitle(this.fragment.resolveString(R.string.exit_group));
            }
            // menuItem was just created, so only menuItems can be null here. The list is cleared
            // first, so repeated results leave exactly one item, and the right title icon appears
            // with it.
            if (this.fragment.menuItems != null && this.fragment.menuItem != null) {
                this.fragment.setRightIcon(R.drawable.more_right_bg_selector);
                this.fragment.menuItems.clear();
                this.fragment.menuItems.add(this.fragment.menuItem);
            }
        }
    }
}
