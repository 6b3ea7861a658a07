/*
 * Lists family members inside SelectmemberActivity. initTitleBar starts an asynchronous query for
 * groups of type 9 and shows progress in the host's title. Results come back through
 * FamilyMemberCallback and showMembers, which posts a FamilyListRunnable to the UI thread. The
 * relation listener is added in onResume and removed in both onStop and onDestroy, so it only gets
 * updates while visible. Arguments decide the title bar: four jump types hide it, and a missing
 * jump type offers an add-member action.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FamilyFragment extends TPBaseFragment {

	List<UserInfo> members = new ArrayList<UserInfo>();
	MemberSelectAdapter adapter;
	SelectmemberActivity selectActivity;
	PullRefreshListView memberListView;
	PullToRefreshLinearLayout refreshLayout;
	LetterSideBar sideBar;
	FrameLayout hasMemberContainer;
	@SuppressWarnings("unused")
	private int jumpType, pathType;
	@SuppressWarnings("unused")
	private long duration;
	@SuppressWarnings("unused")
	private String content;
	@SuppressWarnings("unused")
	private MessageData messageData;

	private Bundle arguments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a SelectmemberActivity; any other host makes this cast throw
		// ClassCastException.
		selectActivity = (SelectmemberActivity) getActivity();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_family;
	}

	@Override
	public void initConfig() {

	}

	@Override
	public void initViews() {
		memberListView = (PullRefreshListView) findContentView(R.id.family_member_list);
		sideBar = (LetterSideBar) findContentView(R.id.family_member_sidebar);
		hasMemberContainer = (FrameLayout) findContentView(R.id.family_has_member_view_container);

		refreshLayout = (PullToRefreshLinearLayout) findContentView(R.id.service_no_vp);
		// The no-data view is added to the refresh layout already visible.
		View v = getActivity().getLayoutInflater().inflate(R.layout.no_data,
				null);
		v.setVisibility(View.VISIBLE);
		refreshLayout.addView(v);

	}

	/**
	 * 家长会成员
	 **/
	private ProgressListener memberListener = new FamilyPageListener(this,
			9);

	@Override
	public void initData() {
		// Stays 0 when there are no arguments; jumpType then keeps its default of 0, so neither
		// title branch below applies.
		int goBackTextId = 0;
		arguments = getArguments();
		if (arguments != null) {
			// -1 marks a missing jump type and selects the add-member right text below.
			jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE", -1);

			pathType = arguments
					.getInt("INTENT_FLAG_PATH_TYPE", 0);
			content = arguments.getString("INTENT_FLAG_CONTENT");
			duration = arguments.getLong(
					"INTENT_FLAG_PATH_DURATION", 0);

			messageData = (MessageData) arguments
					.getSerializable("INTENT_FLAG_OBJ");

			goBackTextId = arguments.getInt("GO_BACK_ID",
					-1);
		}
		setBackText(goBackTextId);

		setTitleText(R.string.family_member);
		// These four jump types hide the whole title container.
		if (jumpType == 10
				|| jumpType == 1002
				|| jumpType == 1001
				|| jumpType == 1005) {
			hideTitleContainer();
		}
		if (jumpType == -1) {
			setRightText(R.string.add_family_member);
		}

		// Pull to refresh is turned off for the list; refreshLayout gets its own listener in
		// initListeners.
		memberListView.setPullRefreshEnable(false);
	}

	@Override
	public void initListeners() {
		memberListView.setOnItemClickListener(new FamilyItemClickListener(this));
		refreshLayout.setOnRefreshListener(new FamilyRefreshListener(this));

	}

	@Override
	public void initTitleBar() {
		loadMembers();

	}

	@Override
	public void onResume() {
		super.onResume();
		RelationManager.getInstance().addListener(memberListener);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(memberListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removing the listener on stop as well as on destroy means a hidden fragment gets no
		// relation updates until onResume adds it again.
		RelationManager.getInstance().removeListener(memberListener);
	}

	final void loadMembers() {
		selectActivity.showProgressBarInTitle();
		// Passes true and the single type 9; memberListener is built with the same 9.
		RelationManager.getInstance().asyncQueryGroupsByTypes(true,
				new FamilyMemberCallback(this),
				new int[] { 9 });

	}

	void showMembers(List<UserInfo> users) {

		// Skipped when no host activity was set.
		if (selectActivity != null) {
			selectActivity.runOnUiThread(new FamilyListRunnable(this, users));
		}

	}

	final void createLoadCallback() {
		new FamilyLoadCallback(this);

	}
}
