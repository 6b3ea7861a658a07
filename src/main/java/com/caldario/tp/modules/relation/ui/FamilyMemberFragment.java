/*
 * Shows the members of relation type 9 in a pull-to-refresh list, and acts on a tapped member
 * according to the jump type in the arguments. A tap can hand the member back to the calling
 * activity, open a share confirmation, offer a card to send, or open the member's detail page.
 * initData reads the arguments, binds the adapter to userList and starts the first query through
 * RelationManager. The helper listeners and callbacks each receive this fragment, and the
 * package-visible load, refresh and sort methods let package code reload or redraw the list.
 * Listeners on RelationManager, ChatManager and NotificationDispatcher are added in initData and
 * onResume and removed in onStop and onDestroy.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.relation.adapter.MemberListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.ShareHelper;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.UserStatusPinyinComparator;
import com.caldario.xixinbase.widget.listview.CWListView3;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As the LoadListener of memberListView, the fragment gets onRefresh from the pull gesture;
 * onLoadMore is empty, so the list is never paged.
 */
public class FamilyMemberFragment extends TPBaseFragment implements
		LoadListener {

	CWListView3 memberListView;

	FrameLayout hasMemberContainer;

	MemberListAdapter memberAdapter;

	private Bundle arguments;

	/**
	 * Backs memberAdapter; onMemberClicked reads it by adapter position, and sortAndShowMembers
	 * sorts it in place, so the order here is the order shown.
	 */
	List<UserInfo> userList = new ArrayList<>();

	/**
	 * -1 when the arguments lack the key, but 0 when there are no arguments at all, and 0 matches
	 * none of the branches below.
	 */
	private int jumpType;
	private int pathType;
	private long pathDuration;
	private MessageData message;
	private List<MsgContent> messageList;
	private String content;

	PullToRefreshLinearLayout noGroupDataLayout;
	private Activity activity;

	/**
	 * The 9 is the same relation type passed to the adapter, asyncQueryGroupsByTypes and
	 * fetchByType.
	 */
	private ProgressListener relationListener = new FamilyMemberPageListener(
			this, 9);

	/**
	 * One callback instance is reused for every online status query.
	 */
	private ResultCallback refreshCallback = new FamilyMemberLoadCallback(this);

	private ConnectionListener tcpListener = new FamilyMemberSyncListener(this);

	private ProgressCallback groupListener = new FamilyMemberStatusListener(
			this);

	@Override
	public int getLayoutId() {
		return R.layout.family_member;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		memberListView = (CWListView3) findContentView(R.id.family_member_list);
		hasMemberContainer = (FrameLayout) findContentView(R.id.family_has_member_view_container);

		// Inflated without a parent and then added to the empty-state layout, so its layout params
		// come from that container's addView.
		View view = getActivity().getLayoutInflater().inflate(R.layout.no_data,
				null);
		view.setVisibility(View.VISIBLE);
		noGroupDataLayout = (PullToRefreshLinearLayout) findContentView(R.id.no_group_data_bg);
		noGroupDataLayout.addView(view);
	}

	@Override
	public void initData() {
		// Stays 0 without arguments; becomes -1 when the arguments lack GO_BACK_ID.
		int backid = 0;
		// slideEnabled is static, so this setting reaches every SlideView in the process, not only
		// this screen.
		SlideView.slideEnabled = false;
		// Both listeners are added here. onStop removes them and onResume re-adds them together
		// with relationListener.
		registerListeners();
		arguments = getArguments();
		if (arguments != null) {
			jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE",
					-1);

			pathType = arguments.getInt("INTENT_FLAG_PATH_TYPE",
					0);
			content = arguments.getString("INTENT_FLAG_CONTENT");
			pathDuration = arguments.getLong(
					"INTENT_FLAG_PATH_DURATION", 0L);

			// getSerializable gives null for a missing key, so message and messageList may be null
			// when passed on to ShareHelper.
			message = (MessageData) arguments
					.getSerializable("INTENT_FLAG_OBJ");
			messageList = (List<MsgContent>) arguments
					.getSerializable("INTENT_FLAG_OBJ_LIST");

			backid = arguments.getInt("GO_BACK_ID", -1);
		}
		setBackText(backid);
		setTitleText(R.string.family_member);
		// In these modes the screen serves as a picker inside another flow, so the title container
		// is hidden.
		if (jumpType == 10
				|| jumpType == 1002
				|| jumpType == 1001
				|| jumpType == 1005
				|| jumpType == 1007) {

			hideTitleContainer();
		}
		// The add-member action appears only in the default browsing mode, where the key is absent
		// from non-null arguments.
		if (jumpType == -1) {
			setRightText(R.string.add_family_member);
		}
		memberAdapter = new MemberListAdapter(this, userList,
				9, memberListView);
		memberListView.setAdapter(memberAdapter);
		memberListView.setPullRefreshListener(this);
		// initTitleBar issues the same query again.
		loadMembers();
	}

	@Override
	public void initListeners() {

		noGroupDataLayout.setOnRefreshListener(new FamilyMemberPullListener(this));

		setTitleActionListener(new FamilyMemberTitleClickListener(this));

	}

	/**
	 * 点击成员后按跳转类型处理
	 */
	public void onMemberClicked(int position) {
		// Negative positions are ignored; any other position indexes userList directly and must
		// lie within its size.
		if (position >= 0) {
			UserInfo userInfo = userList.get(position);
			// The caller receives a one-element member list with type 101 through its activity
			// result, and this activity then finishes.
			if (jumpType == 1003
					|| jumpType == 1005) {
				Intent intent = new Intent();
				List<UserInfo> list = new ArrayList<UserInfo>();
				list.add(userInfo);
				intent.putExtra("INTENT_FLAG_OBJ",
						(Serializable) list);
				intent.putExtra("INTENT_FLAG_TYPE",
						101);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			} else if (jumpType == 1001
					|| jumpType == 1002) {
				// Shares to this single member; the confirmation gets the member's id and name
				// along with the carried path, content and message data.
				List<BaseInfo> list = new ArrayList<BaseInfo>();
				list.add(userInfo);
				ShareHelper.showShareConfirm(getActivity(),
						userInfo.getUserId(), getUserInfo(), pathType, content,
						pathDuration, jumpType, userInfo.getUserName(),
						6, list, message);
			} else if (jumpType == 1007) {
				List<BaseInfo> list = new ArrayList<BaseInfo>();
				list.add(userInfo);
				// Falls back to the user id when the name is null or empty; for example, name ""
				// with id 42 gives "42" in the confirm text.
				String uname = ((userInfo.getUserName() != null) && !userInfo
						.getUserName().equals("")) ? userInfo.getUserName()
						: userInfo.getUserId() + "";
				String confirmNote = formatString(R.string.confirm_send,
						uname);
				ShareHelper.showFragmentShareConfirm(FamilyMemberFragment.this,
						getUserInfo(), pathType, content, pathDuration,
						jumpType, confirmNote, list, message, messageList);
			} else if (jumpType == 10
					&& getActivity() instanceof ChooseCardActivity) {
				((ChooseCardActivity) getActivity()).showSendCardDialog(
						userInfo, null);
			} else {
				openDetailInfo(R.string.family, userInfo.getUserId());
			}
		}
	}

	final void loadMembers() {
		// The query result goes to FamilyMemberQueryCallback rather than straight into userList.
		RelationManager.getInstance().asyncQueryGroupsByTypes(true, new FamilyMemberQueryCallback(this),
				new int[] { 9 });
	}

	@Override
	public void initTitleBar() {
		loadMembers();
	}

	@Override
	public void onResume() {
		super.onResume();
		RelationManager.getInstance().addListener(relationListener);
		// Removing before registerListeners adds them again keeps a resume after initData, or
		// repeated resumes, from stacking a second copy of either listener.
		ChatManager.getInstance().removeListener(tcpListener);
		NotificationDispatcher.getInstance().removeCountListener(groupListener);
		registerListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(relationListener);
		ChatManager.getInstance().removeListener(tcpListener);
		NotificationDispatcher.getInstance().removeCountListener(groupListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		RelationManager.getInstance().removeListener(relationListener);
		ChatManager.getInstance().removeListener(tcpListener);
		NotificationDispatcher.getInstance().removeCountListener(groupListener);
	}

	@Override
	public void onRefresh() {
		// The pull gesture starts a fresh type-9 fetch; the tracker from newTaskWithCallback
		// routes its outcome to FamilyMemberRequestCallback.
		FamilyMemberRequestCallback callback = new FamilyMemberRequestCallback(this);
		TypeTracker requestTracker = RelationManager.getInstance()
				.newTaskWithCallback(1, callback);
		RelationManager.getInstance().fetchByType(requestTracker, 9);
	}

	@Override
	public void onLoadMore() {
	}

	final void refreshMembers() {
		// Runs the same type-9 fetch as onRefresh, but reports to FamilyMemberErrorCallback.
		FamilyMemberErrorCallback callback = new FamilyMemberErrorCallback(this);
		TypeTracker requestTracker = RelationManager.getInstance()
				.newTaskWithCallback(1, callback);
		RelationManager.getInstance().fetchByType(requestTracker, 9);
	}

	final void refreshOnlineStatus() {
		// Passes userList itself, so the query works on the same list the adapter shows.
		RelationManager.getInstance().queryOnlineStatus(userList, refreshCallback,
				1);
	}

	/**
	 * 注册监听事件
	 */
	private void registerListeners() {
		// relationListener is not added here; onResume adds it separately.
		NotificationDispatcher.getInstance().addCountListener(groupListener);
		ChatManager.getInstance().addListener(tcpListener);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	final void sortAndShowMembers() {
		// The sort runs on the calling thread before the runnable is posted, so the UI thread
		// redraws an already ordered list.
		Collections.sort(userList, new UserStatusPinyinComparator());
		getActivity().runOnUiThread(new FamilyMemberNotifyRunnable(this));
	}

}
