/*
 * The right title button on the family member screen opens the add-friend screen and passes
 * R.string.family along as its string resource.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class FamilyMemberTitleClickListener implements RightClickListener {

    final FamilyMemberFragment fragment;

    FamilyMemberTitleClickListener(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view) {
        fragment.openAddFriend(R.string.family);
    }
}
