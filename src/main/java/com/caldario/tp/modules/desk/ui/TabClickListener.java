/*
 * Switches the member picker in SelectmemberActivity between its five tabs. The tab type, 0 to 4,
 * is fixed when the listener is built; any other value does nothing. Each click highlights the tab
 * and swaps in a freshly created fragment.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Bundle;
import android.view.View;

import com.caldario.tp.modules.relation.ui.GroupFragment;

class TabClickListener implements View.OnClickListener {

    final SelectmemberActivity activity;

    private int tabType = 0;

    public TabClickListener(SelectmemberActivity activity, int type) {
        this.activity = activity;
        this.tabType = type;
    }

    @Override
    public void onClick(View v) {
        // A new fragment instance is made on every click, so any state in the previous tab's
        // fragment is not carried over.
        switch (tabType) {
        // 好友
        case 0:
            activity.selectTab(activity.friendTab, activity.friendLayout, "friend");
            FriendFragment friendFragment = new FriendFragment();
            activity.switchFragment(friendFragment, null);
            break;
        // 家庭
        case 1:
            activity.selectTab(activity.familyTab, activity.familyLayout, "family");
            FamilyFragment familyFragment = new FamilyFragment();
            activity.switchFragment(familyFragment, null);
            break;
        // 学校
        case 2:
            activity.selectTab(activity.schoolTab, activity.schoolLayout, "school");
            // The school and class tabs both use GradeListFragment and differ only in the
            // jump_to_group_type argument, 1 for school and 2 for class.
            Bundle schoolArgs = new Bundle();
            schoolArgs.putInt("jump_to_group_type", 1);
            GradeListFragment schoolFragment = new GradeListFragment();
            schoolFragment.setArguments(schoolArgs);
            activity.switchFragment(schoolFragment, null);
            break;
        // 班级
        case 3:
            activity.selectTab(activity.classTab, activity.classLayout, "class");
            Bundle classArgs = new Bundle();
            classArgs.putInt("jump_to_group_type", 2);
            GradeListFragment gradeFragment = new GradeListFragment();
            gradeFragment.setArguments(classArgs);
            activity.switchFragment(gradeFragment, null);
            break;
        // 群组
        case 4:
            activity.selectTab(activity.groupTab, activity.groupLayout, "group");
            Bundle groupArgs = new Bundle();
            // The group tab forwards the activity's jumpType, so GroupFragment can respond to the
            // same jump type that SelectmemberActivity was opened with.
            groupArgs.putInt("INTENT_FLAG_JUMP_TYPE", activity.jumpType);
            GroupFragment groupFragment = new GroupFragment();
            groupFragment.setArguments(groupArgs);
            activity.switchFragment(groupFragment, null);
            break;
        default:
            break;
        }
    }
}
