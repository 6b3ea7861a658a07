/*
 * Lists groups of type 4, narrowed to the group types picked from the arguments, with an
 * empty-state panel and role tabs and class buttons that share one click listener. initData
 * chooses groupTypes, the title and the adapter. initTitleBar then fetches the user's class role,
 * shows progress and starts asyncQueryGroupsByClassTypes, whose result goes to GradeQueryCallback.
 * showGroups hands a group list to the UI thread. A pull on the list or on the empty panel fetches
 * type 4 groups again. relationListener is added in onResume and removed in onStop and onDestroy.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.relation.adapter.GroupListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * onLoadMore is empty, so only pull-to-refresh reaches the loader.
 */
public class GradeFragment extends TPBaseFragment implements LoadListener {

	View addClassView;
	PullRefreshListView gradeListView;

	PullToRefreshLinearLayout noDataContainer;

	GroupListAdapter gradeAdapter;

	/**
	 * Stays null if there are no arguments or jump_to_group_type is neither 1 nor 2. It is passed
	 * as is to asyncQueryGroupsByClassTypes.
	 */
	private Integer[] groupTypes;
	/**
	 * Backs gradeAdapter.
	 */
	List<GroupInfo> groups = new ArrayList<GroupInfo>();
	private Bundle arguments;

	/**
	 * -1 when the arguments lack the key, 0 when there are no arguments.
	 */
	int jumpType;
	String content;
	long pathDuration;
	MessageData message;
	/**
	 * Defaults to 2 when the key is missing, but stays 0 without arguments, and then no title is
	 * chosen from it.
	 */
	int jumpToGroupType;

	int pathType;

	List<MsgContent> messageList;
	Button createClassButton;
	Button intoClassButton;
	LinearLayout bottomPanel;
	private RelativeLayout noClassLayout, teacherLayout, familyLayout,
			studentLayout;
	/**
	 * Set in onAttach; initViews, initData and initTitleBar read it, so they depend on attachment
	 * having happened first.
	 */
	Activity activity;

	int userRole;

	/**
	 * The 4 matches the type given to the adapter, the class-type query and fetchGroupsOfType.
	 */
	private ProgressListener relationListener = new GradePageListener(this, 4);

	/**
	 * One listener serves the three role tabs and both class buttons, so it has to tell them apart
	 * by the clicked view.
	 */
	private SafeClickListener clickListener = new GradeTabClickListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.grade;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {

		gradeListView = (PullRefreshListView) findContentView(R.id.grade_LV);
		View view = activity.getLayoutInflater().inflate(R.layout.no_data,
				null);
		view.setVisibility(View.VISIBLE);
		noDataContainer = (PullToRefreshLinearLayout) findContentView(R.id.no_group_data_bg);
		noDataContainer.addView(view);
		addClassView = findContentView(R.id.ll_addClass_View);
		noClassLayout = (RelativeLayout) findContentView(R.id.ll_no_addclass);
		teacherLayout = (RelativeLayout) findContentView(R.id.ll_teacher);
		familyLayout = (RelativeLayout) findContentView(R.id.ll_family);
		studentLayout = (RelativeLayout) findContentView(R.id.ll_student);
		bottomPanel = (LinearLayout) findContentView(R.id.ll_bottom_panel);
		createClassButton = (Button) findContentView(R.id.create_class_tx);
		intoClassButton = (Button) findContentView(R.id.into_class_tx);
	}

	@Override
	public void onResume() {
		super.onResume();
		RelationManager.getInstance().addListener(relationListener);
	}

	@Override
	public void initData() {
		int backid = 0;
		arguments = getArguments();
		if (arguments != null) {
			jumpToGroupType = arguments.getInt(
					"jump_to_group_type",
					2);
			// 根据入口确定要查询的群组类型
			if (jumpToGroupType == 2) {
				// A true action flag drops type 1: the query gets {2, 4, 6} instead of {2, 4, 1,
				// 6}.
				if (arguments.getBoolean("INTENT_FLAG_ACTION",
						false)) {
					groupTypes = new Integer[] { 2, 4, 6 };
				} else {
					groupTypes = new Integer[] { 2, 4, 1, 6 };
				}
			} else if (jumpToGroupType == 1) {
				groupTypes = new Integer[] { 5 };
			}
			jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE",
					-1);
			backid = arguments.getInt("GO_BACK_ID", -1);
			pathType = arguments.getInt("INTENT_FLAG_PATH_TYPE",
					0);
			content = arguments.getString("INTENT_FLAG_CONTENT");
			pathDuration = arguments.getLong(
					"INTENT_FLAG_PATH_DURATION", 0L);
			message = (MessageData) arguments
					.getSerializable("INTENT_FLAG_OBJ");
			messageList = (List<MsgContent>) arguments
					.getSerializable("INTENT_FLAG_OBJ_LIST");
		}
		Logger.d("GradeFragment", "mIntentType==" + jumpType);
		// Same jump types that hide the title container on the family member screen.
		if (jumpType == 10
				|| jumpType == 1002
				|| jumpType == 1001
				|| jumpType == 1005
				|| jumpType == 1007) {
			hideTitleContainer();
		}
		// Jump type 2 always gets the add-student title; type 10 gets none; any other type takes
		// it from jumpToGroupType. For example, -1 with group type 1 shows the school title.
		if (jumpType == 2) {
			setTitleText(R.string.add_student);
		} else if (jumpType != 10) {
			if (jumpToGroupType == 2) {
				setTitleText(R.string.address_book_grade);
			} else if (jumpToGroupType == 1) {
				setTitleText(R.string.address_book_school);
			}
		}
		setBackText(backid);
		gradeAdapter = new GroupListAdapter(activity, groups,
				4);
		gradeListView.setAdapter(gradeAdapter);
		gradeListView.setPullRefreshListener(this);
	}

	@Override
	public void initListeners() {
		noDataContainer.setOnRefreshListener(new GradePullListener(this));

		gradeListView.setOnItemClickListener(new GradeItemClickListener(this));
		teacherLayout.setOnClickListener(clickListener);
		familyLayout.setOnClickListener(clickListener);
		studentLayout.setOnClickListener(clickListener);
		createClassButton.setOnClickListener(clickListener);
		intoClassButton.setOnClickListener(clickListener);
	}

	@Override
	public void initTitleBar() {
		fetchClassRole();
		// Jump type 10 hides this fragment's title container, so inside ChooseCardActivity the
		// progress shows in the host's title instead.
		if (jumpType == 10
				&& activity instanceof ChooseCardActivity) {
			((ChooseCardActivity) activity).showProgressBarInTitle();
		} else {
			showTitleProgressBar();
		}
		// groupTypes may still be null here when jumpToGroupType was neither 1 nor 2.
		RelationManager.getInstance().asyncQueryGroupsByClassTypes(false,
				new GradeQueryCallback(this),
				groupTypes,
				new int[] { 4 });
	}

	private void fetchClassRole() {
		// The log line shows whether jumpToGroupType differs from 1 before the role request is
		// sent.
		Logger.log("debug", "jumpToGroup:" + jumpToGroupType
				+ "jumpToGroup != IntentValue.JumpToGroupType.TYPE_SCHOOL"
				+ (jumpToGroupType != 1));
		RelationManager.getInstance().fetchMyClassRole(0L, new GradeRoleCallback(this));
	}

	final void refreshGroups() {
		// Same type-4 fetch as onRefresh, but it reports to GradeErrorCallback.
		GradeErrorCallback callback = new GradeErrorCallback(this);
		TypeTracker requestTracker = RelationManager.getInstance()
				.newTaskWithCallback(1, callback);
		RelationManager.getInstance().fetchGroupsOfType(requestTracker, 4,
				false);
	}

	void showGroups(List<GroupInfo> gs) {
		// Dropped when the fragment has no activity, since the update has to run on the activity's
		// UI thread.
		if (activity != null) {
			activity.runOnUiThread(new GradeListUpdateRunnable(this, gs));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(relationListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		RelationManager.getInstance().removeListener(relationListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		// Same type-4 fetch as refreshGroups; only the result callback differs.
		GradeRequestCallback callback = new GradeRequestCallback(this);
		TypeTracker requestTracker = RelationManager.getInstance()
				.newTaskWithCallback(1, callback);
		RelationManager.getInstance().fetchGroupsOfType(requestTracker, 4,
				false);
	}

	@Override
	public void onLoadMore() {
	}

}
