/*
 * Switches SelectFriendActivity between its left-hand tabs. Each click restyles the pressed and
 * previously selected buttons, then shows the tab's page. The later and friend tabs show the
 * address book, and the family tab shows the family list. The other tabs show a new GradeFragment
 * or GroupFragment whose Bundle carries the activity's share parameters. defaultButtonId holds the
 * tab selected before the click and is overwritten at the end.
 */
package com.caldario.tp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.GradeFragment;
import com.caldario.tp.modules.relation.ui.GroupFragment;

import java.io.Serializable;

/**
 * 左侧按钮事件
 */
class FriendSelectTabClickListener implements View.OnClickListener {
	final SelectFriendActivity activity;

	FriendSelectTabClickListener(SelectFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Skipped when the address book's search input is null; otherwise its focus is dropped and
		// then requested again.
		if (activity.addressBookFragment.searchInput != null) {
			activity.addressBookFragment.searchInput.clearFocus();
			activity.addressBookFragment.searchInput.requestFocus();
		}
		// 设置默认按钮样式
		if (view.getId() != activity.defaultButtonId) {
			Button button = (Button) activity.findViewById(view.getId());
			button.setTextColor(activity.getResources().getColor(android.R.color.white));
			button = (Button) activity.findViewById(activity.defaultButtonId);
			button.setBackgroundDrawable(null);
			button.setTextColor(activity.getResources().getColor(R.color.find_btn_text_normal_color));
		}

		// The bundle is filled only by the school, class and group branches.
		Bundle bundle = new Bundle();
		if (view.getId() == R.id.btn_card_later) {
			activity.laterButton.setBackgroundResource(R.drawable.border_left_choose_card);
			// The page is replaced only when switching from another tab; pressing the current tab
			// keeps its page.
			if (view.getId() != activity.defaultButtonId) {
				activity.showFragment(activity.addressBookFragment, null);
			}
		} else if (view.getId() == R.id.btn_card_friend) {
			activity.friendButton.setBackgroundResource(R.drawable.border_left_choose_card);
			if (view.getId() != activity.defaultButtonId) {
				activity.showFragment(activity.addressBookFragment, null);
			}
		} else if (view.getId() == R.id.btn_card_family) {
			activity.familyButton.setBackgroundResource(R.color.find_btn_text_normal_color);
			if (view.getId() != activity.defaultButtonId) {
				activity.showFragment(activity.familyMemberFragment, null);
			}
		} else if (view.getId() == R.id.btn_card_school) {
			activity.schoolButton.setBackgroundResource(R.color.find_btn_text_normal_color);
			// These tabs also rebuild their fragment when the current tab is pressed again while
			// the select_memberList fragment is visible.
			if (activity.isFragmentVisible("select_memberList") || view.getId() != activity.defaultButtonId) {
				GradeFragment fragment = new GradeFragment();
				bundle.putInt("INTENT_FLAG_JUMP_TYPE", activity.jumpType);
				bundle.putInt("INTENT_FLAG_PATH_TYPE", activity.pathType);
				bundle.putString("INTENT_FLAG_CONTENT", activity.shareContent);
				bundle.putLong("INTENT_FLAG_PATH_DURATION", activity.duration);
				bundle.putSerializable("INTENT_FLAG_OBJ", activity.messageData);
				bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) activity.messageList);
				// jump_to_group_type is 1 for the school tab and 2 for the class tab; the group
				// tab sets none.
				bundle.putInt("jump_to_group_type", 1);
				fragment.setArguments(bundle);
				activity.showFragment(fragment, null);
			}
		} else if (view.getId() == R.id.btn_card_class) {
			activity.classButton.setBackgroundResource(R.color.find_btn_text_normal_color);
			if (activity.isFragmentVisible("select_memberList") || view.getId() != activity.defaultButtonId) {
				GradeFragment fragment = new GradeFragment();
				bundle.putInt("INTENT_FLAG_JUMP_TYPE", activity.jumpType);
				bundle.putInt("INTENT_FLAG_PATH_TYPE", activity.pathType);
				bundle.putString("INTENT_FLAG_CONTENT", activity.shareContent);
				bundle.putLong("INTENT_FLAG_PATH_DURATION", activity.duration);
				bundle.putSerializable("INTENT_FLAG_OBJ", activity.messageData);
				bundle.putInt("jump_to_group_type", 2);
				bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) activity.messageList);
				// Only the class tab adds this flag.
				bundle.putBoolean("INTENT_FLAG_ACTION", true);
				fragment.setArguments(bundle);
				activity.showFragment(fragment, null);
			}
		} else if (view.getId() == R.id.btn_card_group) {
			activity.groupButton.setBackgroundResource(R.color.find_btn_text_normal_color);
			if (activity.isFragmentVisible("select_memberList") || view.getId() != activity.defaultButtonId) {
				GroupFragment fragment = new GroupFragment();
				bundle.putInt("INTENT_FLAG_JUMP_TYPE", activity.jumpType);
				bundle.putInt("INTENT_FLAG_PATH_TYPE", activity.pathType);
				bundle.putString("INTENT_FLAG_CONTENT", activity.shareContent);
				bundle.putLong("INTENT_FLAG_PATH_DURATION", activity.duration);
				bundle.putSerializable("INTENT_FLAG_OBJ", activity.messageData);
				bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) activity.messageList);
				fragment.setArguments(bundle);
				activity.showFragment(fragment, null);
			}
		}
		// Stored last so every check above compares with the tab selected before this click.
		activity.defaultButtonId = view.getId();
	}
}
