package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class AddressBookClickListener extends SafeClickListener {
    final AddressBookFragment fragment;

    AddressBookClickListener(AddressBookFragment addressBookFragment, int time) {
        super(time);
        this.fragment = addressBookFragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        int id = v.getId();
        Logger.d("AddressBookFragment", "XixinOnClickListener id=" + id);

        // Fixed entries open their screens. School and grade finish with results 1 and 2.
        if (id == R.id.addressBook_newFriend_rl) {
            fragment.openNewFriend(R.string.close);
        }
        else if (id == R.id.addressBook_school_rl) {
            fragment.finishWithResult(1);
        }
        else if (id == R.id.addressBook_grade_rl) {
            fragment.finishWithResult(2);
        }
        else if (id == R.id.addressBook_group_rl) {
            fragment.openGroup(R.string.close, fragment.jumpType);
        }
        else if (id == R.id.addressBook_family_rl) {
            fragment.openFamilyMember(R.string.close, fragment.jumpType);
        }
        else if (id == R.id.addressBook_serviceNo_rl) {
        	// The service list opens with type 1, the subscription list with type 2.
        	fragment.openPublicAccount(R.string.close, 1, fragment.jumpType);
        }
        else if (id == R.id.addressBook_subscribeNo_rl) {
        	fragment.openPublicAccount(R.string.close, 2, fragment.jumpType);
        }
        else if (id == R.id.btn_add_friend) {
        	// Returns early, so the add-friend button never moves the highlight.
        	fragment.openAddFriendPage();
        	return;
        }
        	
        // Every other click, fixed entries included, moves the highlight to the clicked view.
        // selectedPosition is compared against a view id here.
        if (fragment.selectedPosition != id) {
            // When scrolledToUser is set, the adapter is redrawn first. Otherwise the previously
            // highlighted view gets its selector background back.
            if (fragment.scrolledToUser) {
                fragment.setSelectedPosition(id, false);
                fragment.friendAdapter.notifyDataSetChanged();

                View contentView = fragment.findContentView(id);
                if (contentView != null) {
                    contentView.setBackgroundResource(R.color.contentbg_color);
                }
            }
            else {
                View preView = fragment.findContentView(fragment.selectedPosition);
                if (preView != null) {
                    preView.setBackgroundResource(R.drawable.white_grayer_selector);
                }

                View contentView = fragment.findContentView(id);
                if (contentView != null) {
                    contentView.setBackgroundResource(R.color.contentbg_color);
                }

                fragment.setSelectedPosition(id, false);
            }
        }
    }
}
