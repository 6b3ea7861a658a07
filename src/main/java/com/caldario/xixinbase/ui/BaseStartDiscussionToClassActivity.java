/*
 * Holds the GroupInfo classes shown in a ListView, and on every resume refocuses that list and
 * then immediately calls onConfirm on the owning choose-friend group.
 */
package com.caldario.xixinbase.ui;

import android.widget.ListView;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> ClassName </b> BaseStartDiscussionToClassActivity
 *
 * <p>
 * <b>描述</b>选择对应班级的用户
 * </p>
 *
 */
public abstract class BaseStartDiscussionToClassActivity extends BaseActivity {
	protected BaseChooseFriendActivityGroup chooseFriendGroup;

	private List<GroupInfo> classes = new ArrayList<GroupInfo>();

	private ListView classListView;

	private int selectedIndex = -1;

	/* 启动讨论组首页即选择班级 */
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing focus first makes requestFocus take effect even when the list already held
		// focus.
		classListView.clearFocus();
		classListView.requestFocus();
		chooseFriendGroup.onConfirm();
	}


}
