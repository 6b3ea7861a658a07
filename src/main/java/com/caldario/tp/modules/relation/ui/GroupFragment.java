/*
 * Shows the user's groups in a pull-to-refresh list and switches between a flag-typed group query
 * and a discussion-group query. The lifecycle hooks run in order: initViews binds views, initData
 * reads the host activity and bundle arguments and attaches the adapter, and initTitleBar starts
 * the first query. onResume registers change listeners, and onStop and onDestroy remove them. Each
 * callback and listener object is built with this fragment and calls back into its package-visible
 * load and refresh methods. groupList is the list object handed to the adapter, and titleResId
 * records which query refresh should repeat.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.SelectmemberActivity;
import com.caldario.tp.modules.relation.adapter.GroupListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.model.RelationItem;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.widget.IndicateText;
import com.caldario.xixinbase.widget.PopupMenuView;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends TPBaseFragment implements LoadListener {

	private LinearLayout groupDiscuzLayout;

	ViewGroup gradeVerifyLayout;

	ImageView lineLeftView;

	private ImageView lineRightView;

	IndicateText gradeNumberText;

	TextView groupButton;

	TextView discuzButton;

	PullRefreshListView groupListView;

	PullToRefreshLinearLayout noGroupDataLayout;

	GroupListAdapter groupAdapter;

	PopupMenuView dialog;

	/**
	 * This same list object is passed to GroupListAdapter in initData, so the adapter is built
	 * over it.
	 */
	List<GroupInfo> groupList = new ArrayList<GroupInfo>();

	int flagType;

	/**
	 * Zero until loadDiscussionGroups sets it; onRefresh compares it to choose which query to
	 * rerun.
	 */
	int titleResId;

	/**
	 * Stays 0 when there are no arguments and becomes -1 when the bundle lacks the key; values 10,
	 * 1001, 1002, 1005 and 1007 suppress parts of the title and notification handling.
	 */
	int jumpType;

	private Bundle arguments;

	private MessageData messageData;
	private List<MsgContent> selectActivity;
	private int activityFlag;
	private String activityKey;
	private long activityLongId;
	private RelationItem groupNotificationItem;
	SelectmemberActivity activity;
	int pageIndex = 2;

	TranslateAnimation slideOutAnimation;

	TranslateAnimation slideInAnimation;

	/**
	 * Marks the discussion mode through titleResId before querying, so later pull refreshes repeat
	 * this query instead of loadGroupPage.
	 */
	final void loadDiscussionGroups() {
		this.titleResId = R.string.group_discuz_group;
		showTitleProgressBar();
		RelationManager.getInstance().asyncQueryGroupsByTypes(true,
				new GroupListCallback(this), new int[] { 2 });
		gradeVerifyLayout.setVisibility(View.GONE);
	}

	private void createSlideAnimations() {

		// Slides from its own position to one full own width to the right with no vertical
		// movement; fillAfter keeps the view at the end position after the 200 ms run.
		slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		slideOutAnimation.setDuration(200);
		slideOutAnimation.setFillAfter(true);

		// Mirror of the slide-out: starts one own width to the right and ends at its normal
		// position.
		slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		slideInAnimation.setDuration(200);
		slideInAnimation.setFillAfter(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.group_list;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {

		groupDiscuzLayout = (LinearLayout) findContentView(R.id.ll_group_discuz);

		groupButton = (TextView) findContentView(R.id.group_btn);
		groupButton.setSelected(true);

		discuzButton = (TextView) findContentView(R.id.discuz_btn);

		lineLeftView = (ImageView) findContentView(R.id.iv_line_left);
		lineRightView = (ImageView) findContentView(R.id.iv_line_right);
		gradeVerifyLayout = (ViewGroup) findContentView(R.id.grade_verify);

		gradeNumberText = (IndicateText) findContentView(R.id.grade_number);

		groupListView = (PullRefreshListView) findContentView(R.id.lv_group_list);

		// The placeholder is inflated without a parent and then attached to the pull-to-refresh
		// container, so it shows whenever that container is visible.
		View empty = getActivity().getLayoutInflater().inflate(
				R.layout.no_data, null);
		empty.setVisibility(View.VISIBLE);

		noGroupDataLayout = (PullToRefreshLinearLayout) findContentView(R.id.no_group_data_bg);
		noGroupDataLayout.addView(empty);
	}

	@Override
	public void initData() {
		// When hosted by any other activity, these forwarded fields keep their defaults (0 or
		// null).
		if (getActivity() instanceof SelectmemberActivity) {
			activity = (SelectmemberActivity) getActivity();
			activityFlag = activity.pathType;
			activityKey = activity.content;
			activityLongId = activity.duration;
			messageData = activity.messageData;
			selectActivity = activity.messageList;
		}

		setTitleText(R.string.address_book_group);

		createSlideAnimations();

		arguments = getArguments();
		if (arguments != null) {
			// Defaults to 1 when absent; the same value selects the adapter mode and the type
			// queried by loadFlaggedGroups.
			flagType = arguments.getInt("INTENT_FLAG_TYPE", 1);
			jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE", -1);
			arguments.getInt("GO_BACK_ID", -1);

		}
		Logger.d("TPBaseFragment", "mJumpType==" + jumpType);

		setBackText(R.string.go_back);

		// For the listed jump types the title container is hidden, so the screen appears embedded
		// without its own title.
		if (jumpType != 10 && jumpType != 1002
				&& jumpType != 1001 && jumpType != 1005 && jumpType != 1007) {
			gradeVerifyLayout.setVisibility(View.VISIBLE);
		} else {
			hideTitleContainer();
			gradeVerifyLayout.setVisibility(View.GONE);
		}

		groupAdapter = new GroupListAdapter(getActivity(), groupList, flagType);

		groupListView.setAdapter(groupAdapter);
		groupListView.setPullRefreshListener(this);

		// Whatever the branch above chose, the grade layout and the empty-data view both start
		// hidden here.
		gradeVerifyLayout.setVisibility(View.GONE);
		noGroupDataLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();

		RelationManager.getInstance().addListener(groupChangeListener);
		RelationManager.getInstance().addListener(dataChangeListener);

		// The null check makes the notification listener register only once per fragment instance;
		// onStop leaves it in place and only onDestroy removes it.
		if (jumpType != 10 && jumpType != 1002
				&& jumpType != 1001 && jumpType != 1005 && jumpType != 1007
				&& groupNotificationItem == null) {
			groupNotificationItem = new RelationItem(1, new GroupNotificationListener(this));
			NotificationDispatcher.getInstance().addGroupListener(groupNotificationItem);
		}

		RelationManager.getInstance().addListener(groupChangeListener);
		RelationManager.getInstance().addListener(dataChangeListener);
	}

	/**
	 * Asks for the count of type 1 asynchronously; the result arrives in GroupUnreadCountCallback.
	 */
	final void loadUnreadCount() {
		NotificationDispatcher.getInstance().queryCountAsync(
				new GroupUnreadCountCallback(this), 1);
	}

	@Override
	public void initListeners() {
		setTitleActionListener(new GroupHeaderClickListener(this));

		noGroupDataLayout
				.setOnRefreshListener(new GroupPullRefreshListener(this));
		gradeVerifyLayout.setOnClickListener(clickListener);

		groupButton.setOnClickListener(clickListener);
		discuzButton.setOnClickListener(clickListener);

		groupListView.setOnItemClickListener(new GroupItemClickListener(this));

	}

	@Override
	public void initTitleBar() {
		showTitleProgressBar();
		loadFlaggedGroups();
		// This check leaves out 1007, so the unread count is still loaded for jump type 1007 even
		// though the title container is hidden for it.
		if (jumpType != 10 && jumpType != 1002
				&& jumpType != 1001 && jumpType != 1005) {
			loadUnreadCount();
		}

	}

	/**
	 * Creates a tracker task for type 1 bound to the callback and then runs the fetch through that
	 * task.
	 */
	final void loadGroupPage() {
		GroupLoadCallback callback = new GroupLoadCallback(this);
		TypeTracker task = RelationManager.getInstance().newTaskWithCallback(1,
				callback);
		RelationManager.getInstance().fetchGroupsOfType(task, 1, false);
	}

	private void loadFlaggedGroups() {
		GroupDataCallback callback = new GroupDataCallback(this);
		RelationManager.getInstance().asyncQueryGroupsByTypes(false, callback,
				new int[] { flagType });
	}

	/**
	 * Defers the sort task through the base class's timed post with a delay value of 10.
	 */
	final void loadPendingData() {
		postRunnableTimed(new GroupSortTask(this), 10);
	}

	/**
	 * Callbacks can fire after the fragment is detached; with no activity the refresh is skipped
	 * instead of posting to the UI thread.
	 */
	final void refreshGroupView() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new GroupRefreshTask(this));
		}
	}

	/**
	 * Built once per instance, so the objects removed in onStop and onDestroy are the same ones
	 * added in onResume.
	 */
	private SafeClickListener clickListener = new GroupTabClickListener(this);
	private ProgressListener dataChangeListener = new GroupRequestCallback(this,
			2);
	private ProgressListener groupChangeListener = new GroupRefreshCallback(
			this, 1);

	@Override
	public void onDestroy() {
		super.onDestroy();

		RelationManager.getInstance().removeListener(groupChangeListener);
		RelationManager.getInstance().removeListener(dataChangeListener);
		NotificationDispatcher.getInstance().removeGroupListener(groupNotificationItem);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removing the listeners on stop pairs with the additions in onResume, so a stop and
		// resume cycle re-registers them.
		RelationManager.getInstance().removeListener(groupChangeListener);
		RelationManager.getInstance().removeListener(dataChangeListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Load-more is not used; paging happens only through pull refresh.
	 */
	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		// Refresh follows whichever load path is active: the flag-2 query once
		// loadDiscussionGroups has run, otherwise fetchGroupsOfType for type 1.
		if (titleResId == R.string.group_discuz_group) {
			loadDiscussionGroups();
		} else {
			loadGroupPage();
		}

	}
}
