/*
 * Shows the members of the first relation group as a selectable list inside SelectmemberActivity.
 * initTitleBar shows a progress bar in the title and reads the groups from RelationManager.
 * loadMembers then posts a FriendListRunnable with a 10 ms delay, and showMembers hands the list
 * to a FriendAdapterRunnable on the UI thread. Row clicks go to a FriendItemClickListener that
 * receives this fragment.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Bundle;
import android.view.View;

import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.listview.PushTopListView;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends TPBaseFragment {

	SelectmemberActivity  activity;
	LetterSideBar letterSideBar;
	PushTopListView userList;
	List<UserInfo> members;
	List<UserInfo> selectedUsers=new ArrayList<UserInfo>();
	MemberSelectAdapter friendAdapter;
	View noDataView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast assumes the host is SelectmemberActivity. initTitleBar and showMembers call its
		// methods through this field.
		activity=(SelectmemberActivity) getActivity();
		members=new ArrayList<UserInfo>();
	}

	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_friend;
	}

	@Override
	public void initConfig() {

	}

	@Override
	public void initViews() {

		letterSideBar = (LetterSideBar) findContentView(R.id.mobileradio_lettersidebar);
		userList = (PushTopListView) findContentView(R.id.mobileradio_userlist);
		noDataView=findContentView(R.id.no_data_bg);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListeners() {
		userList.setOnItemClickListener(new FriendItemClickListener(this));
	}

	
	@Override
	public void initTitleBar() {
		activity.showProgressBarInTitle();
		List<GroupInfo>groups =RelationManager.getInstance().getGroups();
		// Only the first group's members are shown. With no groups, or a null first group, an empty
		// list is loaded so the usual completion path still runs.
		if(groups!=null && groups.size()>0 && groups.get(0)!=null)
		{
			members=groups.get(0).getMembers();
			loadMembers(members);
		}
		else
		{
			loadMembers(new ArrayList<UserInfo>());
		}
	}
	
	
	private void loadMembers(List<UserInfo> members) {
		// The 10 ms timed post hands the members on instead of processing them inside initTitleBar
		// itself.
		postRunnableTimed(new FriendListRunnable(this, members), 10);
	}

	/**
	 * 在 UI 线程中显示加载完成的成员
	 * 
	 * @param members
	 */
	void showMembers(final List<UserInfo> members) {
		// If there was no activity in onCreate, the update is skipped and the loaded members are
		// dropped.
		if (activity!= null) {
			activity.runOnUiThread(new FriendAdapterRunnable(this, members));
		}
	}

	
}
