/*
 * Click handler for GroupFragment's tab strip and verification entry. The verification row
 * dispatches type-1 notifications and opens the verify page at the current pageIndex; the group
 * and discussion tabs move the indicator animation, swap button selection, set titleResId and
 * flagType, empty groupList and then reload through initTitleBar or loadDiscussionGroups
 * respectively.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

class GroupTabClickListener extends SafeClickListener {
    final GroupFragment groupFragment;

    GroupTabClickListener(final GroupFragment fragment) {
        super();
        groupFragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(final View v) {
            int current = v.getId();
            if (current == R.id.grade_verify) {
                // Type-1 notifications are dispatched before the verify page opens.
                NotificationDispatcher.getInstance().dispatchByType(1);
                groupFragment.openGradeVerify(R.string.address_book_group, groupFragment.pageIndex);
            } else if (current == R.id.group_btn) {
                groupFragment.lineLeftView.startAnimation(groupFragment.slideInAnimation);
                groupFragment.groupButton.setSelected(true);
                groupFragment.discuzButton.setSelected(false);
                groupFragment.titleResId = R.string.address_book_group;
                groupFragment.setTitleText(groupFragment.titleResId);
                groupFragment.flagType = 1;
                // Clearing and notifying before the reload keeps the old tab's rows from showing
                // while the new data loads.
                groupFragment.groupList.clear();
                groupFragment.groupAdapter.notifyDataSetChanged();
                groupFragment.initTitleBar();
            } else if (current == R.id.discuz_btn) {
                // flagType 2 here is what makes GroupItemClickListener open a chat instead of
                // group details.
                groupFragment.flagType = 2;
                groupFragment.titleResId = R.string.group_discuz_group;
                groupFragment.lineLeftView.startAnimation(groupFragment.slideOutAnimation);
                groupFragment.groupButton.setSelected(false);
                groupFragment.discuzButton.setSelected(true);
                groupFragment.setTitleText(groupFragment.titleResId);
                groupFragment.groupList.clear();
                groupFragment.groupAdapter.notifyDataSetChanged();
                groupFragment.loadDiscussionGroups();
                Logger.log("debug", "点击讨论组。。");
            }
    }
}
