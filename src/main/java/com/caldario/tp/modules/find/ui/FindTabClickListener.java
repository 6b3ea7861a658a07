/*
 * Handles clicks on FindActivity's three tab buttons: friend circle, grade circle and hot topic.
 * The clicked button turns white, and the old tab loses its background and gets the normal colour.
 * The divider lines and the new button's background are then set for that tab, and its fragment is
 * shown. selectedTabId, a field shared with FindActivity, records the current tab and is updated
 * last.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.Button;

import com.caldario.tp.hd.R;

class FindTabClickListener implements View.OnClickListener {
    final FindActivity activity;

    FindTabClickListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Comparing against selectedTabId makes a click on the current tab do nothing, so its
        // fragment is not shown again.
        if (v.getId() != activity.selectedTabId) {
            ((Button) activity.findViewById(v.getId())).setTextColor(activity.getResources().getColor(
                    android.R.color.white));
            // The old tab is looked up here, before selectedTabId changes at the end; assigning it
            // earlier would restyle the new tab instead of the old one.
            Button selectedTab = (Button) activity.findViewById(activity.selectedTabId);
            selectedTab.setBackgroundDrawable(null);
            selectedTab.setTextColor(activity.getResources().getColor(
                    R.color.find_btn_text_normal_color));

            if (v.getId() == R.id.btn_friend_circle) {
                // 隐藏分割线
                activity.findLineOne.setVisibility(View.GONE);
                activity.findLineTwo.setVisibility(View.VISIBLE);
                activity.friendCircleButton
                        .setBackgroundResource(R.drawable.border_left_find_options);
                // 最新动态按钮恢复初始状态
                activity.friendCircleFragment.newMsgSelected = false;
                // friendCircleFragment is used without a null check, so it must already exist
                // whenever this tab can be clicked.
                activity.showFragment(activity.friendCircleFragment,
                        "friendCircle", false);
            } else if (v.getId() == R.id.btn_grade_circle) {
                // 隐藏分割线
                activity.findLineOne.setVisibility(View.GONE);
                activity.findLineTwo.setVisibility(View.GONE);
                activity.gradeCircleButton
                        .setBackgroundColor(activity.getResources().getColor(
                                R.color.find_btn_text_normal_color));
                // Created on first selection and kept in the activity, so later selections reuse
                // the same instance and its state.
                if (activity.gradeCircleFragment == null) {
                    activity.gradeCircleFragment = new GradeCircleFragment();
                }
                activity.showFragment(activity.gradeCircleFragment,
                        "gradeCircle", false);
            } else if (v.getId() == R.id.btn_hot_topic) {
                // 隐藏分割线
                activity.findLineOne.setVisibility(View.VISIBLE);
                activity.findLineTwo.setVisibility(View.GONE);
                activity.hotTopicButton
                        .setBackgroundResource(R.drawable.border_right_find_options);
                // Created lazily like the grade circle fragment and reused afterwards.
                if (activity.hotTopicFragment == null) {
                    activity.hotTopicFragment = new HotTopicFragment();
                }
                activity.showFragment(activity.hotTopicFragment,
                        "hotTopic", false);
            }
            activity.selectedTabId = v.getId();
        }
    }
}
