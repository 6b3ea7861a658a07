/*
 * Lists relation groups for selection, filtered by a group type passed in the arguments, and lets
 * a tapped group open the next fragment. initData reads the arguments, builds the adapter over the
 * shared groups list and registers this fragment for pull-to-refresh. initTitleBar then starts the
 * asynchronous query, whose GradeListCallback results reach the list through showGroups on the UI
 * thread. A ProgressListener is added to RelationManager in onResume and removed in onStop and
 * onDestroy, so it is registered only between onResume and onStop.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.GroupListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GradeListFragment extends TPBaseFragment implements LoadListener {

	SelectmemberActivity activity;
	PullRefreshListView listView;
	View noDataView;
	private Bundle args;
	List<GroupInfo> groups = new ArrayList<GroupInfo>();
	GroupListAdapter gradeAdapter;
	private Integer[] typeFilter;
	int groupType;
	/**
	 * 传入的内容
	 */
	private String content;
	/**
	 * 路径时长
	 */
	private long duration;
	/**
	 * 路径类型
	 */
	private int pathType;

	private MessageData messageData;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_list;
	}

	@Override
	public void initConfig() {
	}

	@Override
	public void initViews() {
		listView = (PullRefreshListView) findContentView(R.id.class_lv);
		noDataView = findContentView(R.id.no_data_bg);
	}

	@Override
	public void initData() {
		activity = (SelectmemberActivity) getActivity();
		args = getArguments();
		// Without arguments, typeFilter stays null and the other argument fields keep their
		// defaults.
		if (args != null) {
			groupType = args.getInt("jump_to_group_type", -1);
			// Only group types 2 and 1 set a filter. Any other value, including the default -1,
			// leaves typeFilter null for the query in initTitleBar.
			if (groupType == 2) {
				typeFilter = new Integer[] { 2, 4, 1, 6 };
			} else if (groupType == 1) {
				typeFilter = new Integer[] { 5 };
			}
			args.getInt("GO_BACK_ID", -1);
			pathType = args.getInt("INTENT_FLAG_PATH_TYPE", 0);
			content = args.getString("INTENT_FLAG_CONTENT");
			duration = args.getLong("INTENT_FLAG_PATH_DURATION", 0L);
			messageData = (MessageData) args.getSerializable("INTENT_FLAG_OBJ");
		}
		hideTitleContainer();
		gradeAdapter = new GroupListAdapter(getActivity(), groups, 4);
		listView.setAdapter(gradeAdapter);
		listView.setPullRefreshListener(GradeListFragment.this);
	}

	@Override
	public void onResume() {
		super.onResume();
			RelationManager.getInstance().addListener(progressListener);
	}
	
	/**
	 * Created once per fragment instance, so each onResume adds the same object that onStop and
	 * onDestroy remove.
	 */
	private ProgressListener progressListener = new GradeListRefreshCallback(this, 4);

	@Override
	public void initListeners() {
		listView.setOnItemClickListener(new GradeItemClickListener(this));
	}

	/**
	 * 设置参数并切换到该 Fragment
	 */
	public void showFragment(Fragment fragment, Bundle args) {
		// The arguments are set before switchFragment, so they are in place when the target
		// fragment starts and reads getArguments().
		fragment.setArguments(args);
		activity.switchFragment(fragment, null);
	}

	@Override
	public void initTitleBar() {
		activity.showProgressBarInTitle();
		// typeFilter is filled in initData, so the filter used here depends on initData having run
		// first.
		RelationManager.getInstance().asyncQueryGroupsByClassTypes(false, new GradeListCallback(this),typeFilter,new int[] { 4 });
	}

	@Override
	public void onRefresh() {
		// A pull refresh starts a new RelationManager task whose failures go to
		// GradeListErrorCallback, not to the callback used for the first load.
		GradeListErrorCallback errorCallback = new GradeListErrorCallback(this);
		TypeTracker task = RelationManager.getInstance().newTaskWithCallback(
				1, errorCallback);
		RelationManager.getInstance().fetchGroupsOfType(task, 4,false);
	}

	@Override
	public void onLoadMore() {
	}

	void showGroups(final List<GroupInfo> groups) {
		// The callback can arrive after the fragment is detached. In that case getActivity() is
		// null and the groups are dropped.
		if (getActivity() != null) {
			getActivity().runOnUiThread(
					new GradeListUpdateRunnable(this, groups));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(progressListener);
	};
	
	@Override
	public void onStop() {
		super.onStop();
		RelationManager.getInstance().removeListener(progressListener);
	};

}
