/*
 * Routes taps on the add-friend screen's rows to the matching navigation method on
 * AddFriendFragment, passing R.string.add_friend as the title resource in each branch.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

public class AddFriendClickListener extends SafeClickListener {
    final AddFriendFragment addFriendFragment;

    public AddFriendClickListener(final AddFriendFragment fragment, long time) {
        super();
        addFriendFragment = fragment;
        // time is written to the duration field inherited from SafeClickListener, not to a field
        // of this class.
        duration = time;
    }

    @Override
    public void avertRepeatOnClick(final View v) {
        // Dispatches on the tapped view's id; the contacts row has an empty branch, and ids that
        // match no branch do nothing.
        int current = v.getId();
        if (current == R.id.add_friend_add_class_rl) {
            addFriendFragment.openGrade(R.string.add_friend, 2);
        } else if (current == R.id.add_friend_add_contacts_rl) {
            // 手机联系人
        } else if (current == R.id.add_friend_search_public_num_rl) {
            addFriendFragment.openAddPublicAccount(R.string.add_friend);
        } else if (current == R.id.add_friend_search_group_rl) {
            addFriendFragment.openAddGroup(R.string.add_friend);
        } else if (current == R.id.add_friend_create_group_rl) {
            // The trailing numeric arguments (2 for the class row, 1 for create group) are passed
            // through as they stand.
            addFriendFragment.openChooseGroupType(R.string.add_friend,
                                                  1);
        }
    }
}
