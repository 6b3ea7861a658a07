/*
 * Lets the user start a discussion group from one class. On each resume it takes the selected
 * GroupInfo from the owning choose-friend group, or calls onConfirm there when none is set. With a
 * group and a known pageType it resets the header, clears the cached members, rebuilds the role
 * filter popup, points the choose-friend group at the class name and then requests the members.
 * Helper tasks built with this activity fill the member lists and refresh the list view.
 */
package com.caldario.xixinbase.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.xixinbase.StringRes;
import com.caldario.xixinbase.adapter.MemberListAdapter;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.manager.RelationManager;
import com.caldario.xixinbase.util.DisplayOptionsUtils;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.RoleFilterItem;
import com.caldario.xixinbase.widget.RoleFilterPopup;
import com.caldario.xixinbase.widget.listview.PushTopListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> ClassName </b> BaseStartDiscussionGroupActivity
 * 
 * <p>
 * <b>描述</b>讨论组 选择班级
 * </p>
 * 
 */
public abstract class BaseStartDiscussionGroupActivity extends BaseActivity {
	PushTopListView memberListView;
	private ImageView avatarView;
	private TextView titleText;
	private TextView subtitleText;
	private RelativeLayout headerLayout;

	private RelativeLayout teacherLayout;
	private RelativeLayout studentLayout;
	private RelativeLayout parentLayout;
	private RelativeLayout classLayout;

	protected BaseChooseFriendActivityGroup chooseFriendGroup;
	GroupInfo groupInfo;
	MemberListAdapter memberAdapter;
	LetterSideBar letterSideBar;

	List<UserInfo> displayedUsers = new ArrayList<UserInfo>();
	private List<UserInfo> teacherUsers = new ArrayList<UserInfo>();
	private List<UserInfo> studentUsers = new ArrayList<UserInfo>();

	private List<Integer> selectedIds = new ArrayList<Integer>();
	List<UserInfo> allUsers = new ArrayList<UserInfo>();

	private int pageType=0;
	private String keyword = "";
	
	private int classRole = -1;
	RoleFilterPopup rolePopup;

	/* 启动讨论组首页即选择班级 */
	@Override
	protected void onResume() {
		super.onResume();
		chooseFriendGroup.showContent();
		// Clearing focus before requesting it moves focus back onto the member list even if it
		// already held it.
		memberListView.clearFocus();
		memberListView.requestFocus();
		groupInfo = chooseFriendGroup.getGroupInfo();
		// Without a selected group there is nothing to show, so control goes back to the
		// choose-friend group; pageType values other than 4 and 999 leave the page unchanged.
		if (groupInfo != null) {
			if (pageType == 4) {
				updateHeader(getString(StringRes.select_class_grade));
			} else if(pageType==999) {
				updateHeader(getString(StringRes.select_school_group));
			}
		} else {
			chooseFriendGroup.onConfirm();
		}
	}

	/**
	 * 讨论组修改班级名称 头像圈
	 * 
	 */
	private void updateHeader(String title) {
		classLayout.setVisibility(View.GONE);
		teacherLayout.setVisibility(View.GONE);
		studentLayout.setVisibility(View.GONE);
		parentLayout.setVisibility(View.GONE);
		// The header with title, class name and avatar appears only when the class type is not 1
		// and classRole is 5, 6 or 7; otherwise the title and header are hidden.
		if (groupInfo.getClassType().intValue() != 1 && (classRole == 5 || classRole == 6
				|| classRole == 7)) {
			titleText.setVisibility(View.VISIBLE);
			headerLayout.setVisibility(View.VISIBLE);
			titleText.setText(title);
			subtitleText.setText(groupInfo.getBaseName());
			ImageLoaderEngine.getInstance().displayImage(groupInfo.getBaseAvatar(), new ImageViewAware(avatarView), DisplayOptionsUtils.avatarOptions,
					DisplayOptionsUtils.getLoadingListener(), null);
		} else {
			titleText.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
		}
		
		// Both lists are emptied before the new fetch so members of a previously shown class
		// cannot remain.
		displayedUsers.clear();
		allUsers.clear();
		chooseFriendGroup.selectClassMembers(getString(StringRes.group_list_all));

		setupRoleFilter();

		chooseFriendGroup.setCurrentKey(groupInfo.getBaseName());
		chooseFriendGroup.selectFriends(groupInfo.getBaseName());
		loadMembers();
	}

	/**
	 * 获取班级成员
	 */
	private void loadMembers() {
		// The group id is unboxed with longValue, so a null id throws here; results are handed to
		// GroupMembersLoader, which holds this activity.
		RelationManager.getInstance().getGroupMembers(4,
				groupInfo.getGroupId().longValue(), new GroupMembersLoader(this));
	}
	
	final void loadWithProgress(String tips)
	{
		showMiddleProgressBar(tips);
		executeOtherThread(new ShowProgressTask(this), 10);
	}
	
	final void refreshListOnUiThread()
	{
		// Android views may only be changed on the main thread, so list refreshes from background
		// work go through runOnUiThread.
		this.runOnUiThread(new RefreshListTask(this));
	}

	/**
	 *分类显示老师 学生 家长 
	 */
	private void filterByRole(int role) {
		// Keeps only members whose role equals role exactly, in allUsers order with duplicates
		// kept; an empty allUsers leaves displayedUsers empty.
		displayedUsers.clear();
		for (UserInfo user : allUsers) {
			if (user.getUserRole() == role) {
				displayedUsers.add(user);
			}
		}
	}

	/**
	 * 设置角色筛选选项
	 */
	protected void setupRoleFilter() {
		// Items are added in the order all, teacher, student, parent, and each call replaces
		// rolePopup with a new popup wired to RoleSelectListener.
		List<RoleFilterItem> roleItems = new ArrayList<RoleFilterItem>();
		
		RoleFilterItem allItem = new RoleFilterItem();
		allItem.setName(getString(StringRes.group_list_all));
		roleItems.add(allItem);
		
		RoleFilterItem teacherItem = new RoleFilterItem();
		teacherItem.setName(getString(StringRes.role_teacher));
		roleItems.add(teacherItem);

		RoleFilterItem studentItem = new RoleFilterItem();
		studentItem.setName(getString(StringRes.role_student));
		roleItems.add(studentItem);

		RoleFilterItem parentItem = new RoleFilterItem();
		parentItem.setName(getString(StringRes.role_jiazhang));
		roleItems.add(parentItem);

		rolePopup = new RoleFilterPopup(this, roleItems);
		rolePopup.setOnItemClickListener(new RoleSelectListener(this));
	}

}
