/*
 * Shows the signed-in user's friends, taken from the first group that RelationManager returns,
 * under a header of category rows with count badges, a letter side bar and a footer with the
 * friend count. It also offers a keyword search over those friends, shown in a separate list.
 * Launch arguments decide whether the search views come from the host activity or from this
 * layout, which header rows are hidden, and whether another screen opens at once or after the
 * friends load. initData registers the listeners and adapters, and initTitleBar runs the first
 * loadGroupMembers. Later group notices and pull-to-refresh reload the list, and every reload ends
 * in handleIntentAction.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.relation.adapter.AddressBookAdapter;
import com.caldario.tp.modules.relation.adapter.AddressBookSearchAdapter;
import com.caldario.tp.ui.SelectFriendActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.TPUtils;
import com.caldario.tp.widget.CWListView3;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;
import com.caldario.xixinbase.modules.relation.listener.GroupListener;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.UserStatusPinyinComparator;
import com.caldario.xixinbase.widget.IndicateText;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.listview.LoadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Implements LoadListener so that the list's pull-to-refresh (wired in initData) calls onRefresh
 * and onLoadMore here.
 */
public class AddressBookFragment extends TPBaseFragment implements
		LoadListener {

	/**
	 * Depending on the jump type, this points at the host activity's search field or at this
	 * fragment's own field.
	 */
	public EditText searchInput;

	CWListView3 listView;

	private View footerView;

	private TextView footerCountText;

	private View headerView;

	private LetterSideBar sideBar;

	private RelativeLayout gradeLayout, groupLayout, familyLayout,
			serviceNoLayout, subscribeNoLayout, newFriendLayout, schoolLayout;

	IndicateText newFriendCountText, gradeCountText, groupCountText;

	private IndicateText familyCountText;

	private ImageButton addFriendButton;

	private Bundle args;
	private Activity mContext;

	TextView noDataText;

	/**
	 * Backs friendAdapter directly, and sortFriends sorts it in place. loadGroupMembers refills it
	 * while holding the list's own lock.
	 */
	List<UserInfo> friends = new ArrayList<UserInfo>();

	ListView searchListView;
	ImageView deleteButton;
	/**
	 * jumpType stays 0 when the fragment has no arguments, and is -1 when arguments exist without
	 * the jump-type key. finishWithResult tells these two cases apart.
	 */
	int jumpType, pathType;
	String content;
	MessageData messageData;
	List<MsgContent> messageContents;
	long pathDuration;

	AddressBookAdapter friendAdapter;
	AddressBookSearchAdapter searchAdapter;

	BlockingQueue<String> searchQueue = new LinkedBlockingQueue<String>();
	AddressBookSearchThread loadThread;
	/**
	 * Read by updateListVisibility to choose between the friend list and the search views.
	 * clearSearch resets it.
	 */
	boolean searching;
	List<AddressBookSearchBean> searchResults = new ArrayList<AddressBookSearchBean>();

	/**
	 * -1 means nothing is selected. When scrolledToUser is true this is an index into friends that
	 * the adapter draws. When it is false, clearSelection looks the value up through
	 * findContentView.
	 */
	int selectedPosition = -1;
	boolean scrolledToUser;
	/**
	 * Lets a non-delayed reload locate the pending user once. loadGroupMembers resets it after
	 * use.
	 */
	boolean pendingScroll = false;

	/**
	 * Sets the position and its meaning together, so clearSearch and the adapter never see a
	 * position paired with a stale flag.
	 */
	void setSelectedPosition(int position, boolean isUser) {
		selectedPosition = position;
		scrolledToUser = isUser;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	/**
	 * 刷新列表中指定用户对位置
	 * 
	 * @param userId
	 */
	public void locateUser(int userId) {
		if (friends.isEmpty() || userId <= 0) {
			return;
		}

		// The probe carries only the id and is found through UserInfo equality in indexOf.
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		int userPosition = friends.indexOf(user);

		if (userPosition != -1) {
			setSelectedPosition(userPosition, true);
			friendAdapter.notifyDataSetChanged();
			// List positions count header views first. With one header, a friend at index 3 is
			// scrolled to position 4.
			scrollListTo(userPosition + listView.getHeaderViewsCount());
		} else {
			// 用户不存在
			scrollListTo(0);
		}
	}

	private void scrollListTo(int targetPosition) {
		// listView is null until initViews runs.
		if (null != listView)
			listView.setSelection(targetPosition);
	}

	/**
	 * Uses one of two ways to undo a highlight. If the adapter drew it, the position is reset and
	 * the adapter is redrawn. Otherwise the position is used as a view id and that view gets its
	 * default selector back.
	 */
	public void clearSelection() {
		// 去掉背景
		if (selectedPosition != -1) {
			if (scrolledToUser) {
				selectedPosition = -1;
				friendAdapter.notifyDataSetChanged();
			} else {
				View preItemView = findContentView(selectedPosition);
				if (null != preItemView) {
					preItemView.setBackgroundResource(R.drawable.white_grayer_selector);
				}
				selectedPosition = -1;
			}
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * 
	 * @param listener
	 * @param types
	 */
	private void fetchByType(ResultCallback listener, int... types) {
		// The dispatcher schedules a count for the given types and delivers the result to the
		// listener.
		NotificationDispatcher dispatcher = NotificationDispatcher.getInstance();
		dispatcher.scheduleCount(listener, types);
	}

	void bindCountView(final IndicateText textView, int... type) {
		// Each badge gets its own callback bound to its view, so replies for different badges do
		// not mix.
		fetchByType(new IndicateTextCallback(this, textView), type);
	}

	private void refreshCounts() {
		// The new-friend badge asks for types 3 and 4 in one request. Grade and group ask for one
		// type each.
		bindCountView(newFriendCountText, 3, 4);
		bindCountView(gradeCountText, 2);
		bindCountView(groupCountText, 1);
	}

	/**
	 * A zero count uses INVISIBLE, so the badge keeps its space in the row. A null view is
	 * ignored. A count of 7 shows the text "7".
	 */
	void showCount(IndicateText text, int count) {
		Logger.log("dev","count = " + count);
		if (text != null) {
			if (count == 0) {
				text.setVisibility(View.INVISIBLE);
			} else {
				text.setVisibility(View.VISIBLE);
				text.setText(count + "");
			}
		}
	}

	@Override
	public void onDestroy() {
		// Removes all five listeners, including statusListener and userStatusListener, which
		// onStop leaves registered.
		super.onDestroy();
		RelationManager.getInstance().removeListener(friendListener);
		NotificationDispatcher.getInstance().removeGroupListener(groupListener);
		NotificationDispatcher.getInstance().removeTypeListener(statusListener);
		NotificationDispatcher.getInstance().removeCountListener(userStatusListener);
		ChatManager.getInstance().removeListener(syncListener);
	}

	@Override
	public void onStop() {
		// Only the friend, group and connection listeners are removed here. The search is also
		// reset, so the fragment comes back without a stale query.
		super.onStop();
		RelationManager.getInstance().removeListener(friendListener);
		NotificationDispatcher.getInstance().removeGroupListener(groupListener);
		ChatManager.getInstance().removeListener(syncListener);
		clearSearch();
	}

	/**
	 * Called from initData, so listeners are attached once the views exist. onStop and onDestroy
	 * detach them.
	 */
	private void registerListeners() {
		RelationManager.getInstance().addListener(friendListener);
		NotificationDispatcher.getInstance().addTypeListener(statusListener);
		NotificationDispatcher.getInstance().addCountListener(userStatusListener);
		NotificationDispatcher.getInstance().addGroupListener(groupListener);
		ChatManager.getInstance().addListener(syncListener);
	}

	@Override
	public int getLayoutId() {
		return R.layout.address_book;
	}

	@Override
	public void initConfig() {

	}

	@Override
	public void initViews() {
		listView = (CWListView3) findContentView(R.id.addressBook_relation_lv);
		sideBar = (LetterSideBar) findContentView(R.id.addressBook_sidebar);
		addFriendButton = (ImageButton) findContentView(R.id.btn_add_friend);

		headerView = getActivity().getLayoutInflater().inflate(
				R.layout.list_header_address_book, null);
		newFriendCountText = (IndicateText) headerView
				.findViewById(R.id.addressBook_newFriend_count_it);
		gradeCountText = (IndicateText) headerView
				.findViewById(R.id.addressBook_grade_count_it);
		groupCountText = (IndicateText) headerView
				.findViewById(R.id.addressBook_group_count_it);
		familyCountText = (IndicateText) headerView
				.findViewById(R.id.addressBook_family_count_it);

		newFriendLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_newFriend_rl);
		gradeLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_grade_rl);
		groupLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_group_rl);
		familyLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_family_rl);
		serviceNoLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_serviceNo_rl);
		subscribeNoLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_subscribeNo_rl);
		schoolLayout = (RelativeLayout) headerView
				.findViewById(R.id.addressBook_school_rl);
		// locate search views (in the host activity or in this layout)
		if (getArguments() != null
				&& getArguments().getInt("INTENT_FLAG_JUMP_TYPE", -1) == 10) {
			// Jump type 10 requires the host to be ChooseCardActivity. The search views are taken
			// from that activity, and this layout's own search bar is hidden.
			ChooseCardActivity activty = (ChooseCardActivity) getActivity();
			noDataText = (TextView) activty
					.findViewById(R.id.search_panel_nodata_tv);
			searchListView = (ListView) activty
					.findViewById(R.id.search_listview);
			deleteButton = (ImageView) activty
					.findViewById(R.id.del_friend_group);
			searchInput = (EditText) activty
					.findViewById(R.id.search_friend_group);

			findContentView(R.id.search_friend_layout).setVisibility(View.GONE);
		} else if (getArguments() != null
				&& (getArguments().getInt("INTENT_FLAG_JUMP_TYPE", -1) == 1002
				|| getArguments().getInt("INTENT_FLAG_JUMP_TYPE", -1) == 1001
				|| getArguments().getInt("INTENT_FLAG_JUMP_TYPE", -1) == 1005
				|| getArguments().getInt("INTENT_FLAG_JUMP_TYPE", -1) == 1007)) {
			// Jump types 1001, 1002, 1005 and 1007 require a SelectFriendActivity host, and use
			// its search views the same way.
			SelectFriendActivity activty = (SelectFriendActivity) getActivity();
			noDataText = (TextView) activty
					.findViewById(R.id.search_panel_nodata_tv);
			searchListView = (ListView) activty
					.findViewById(R.id.search_listview);
			deleteButton = (ImageView) activty
					.findViewById(R.id.del_friend_group);
			searchInput = (EditText) activty
					.findViewById(R.id.search_friend_group);

			findContentView(R.id.search_friend_layout).setVisibility(View.GONE);

		} else {
			// Default mode uses this fragment's own search views. Only in this branch is the
			// header row added to the list, so the picker modes show no category rows.
			noDataText = (TextView) findContentView(R.id.search_panel_nodata_tv);

			searchListView = (ListView) findContentView(R.id.search_listview);

			deleteButton = (ImageView) findContentView(R.id.del_friend_edit);

			searchInput = (EditText) findContentView(R.id.search_friend_edit);

			listView.addHeaderView(headerView);
		}

		footerView = getActivity().getLayoutInflater().inflate(
				R.layout.list_footer_friend_count, null);
		footerCountText = (TextView) footerView
				.findViewById(R.id.friend_count_tv);
		// The footer is added once and hidden. updateFriendCount shows it once there are more than
		// 10 friends.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {
		newFriendLayout.setOnClickListener(clickListener);

		gradeLayout.setOnClickListener(clickListener);

		groupLayout.setOnClickListener(clickListener);

		familyLayout.setOnClickListener(clickListener);

		serviceNoLayout.setOnClickListener(clickListener);

		subscribeNoLayout.setOnClickListener(clickListener);

		addFriendButton.setOnClickListener(clickListener);

		schoolLayout.setOnClickListener(clickListener);

		searchListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoaderEngine.getInstance(), true, true));

		// Taps on the search results and on the friend list go to separate handlers.
		searchListView.setOnItemClickListener(new AddressBookItemClickListener(this));

		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderEngine
				.getInstance(), true, true));
		listView.setOnItemClickListener(new AddressBookFriendItemClickListener(this));

		deleteButton.setOnClickListener(new AddressBookClearClickListener(this));

		searchInput.setOnTouchListener(new AddressBookTouchListener(this));

		searchInput.addTextChangedListener(new AddressBookSearchWatcher(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initData() {
		// Listeners are registered before the arguments are read, so group and connection events
		// can already trigger reloads.
		registerListeners();
		args = getArguments();

		if (null != args) {// 获取传递的参数
			jumpType = args.getInt("INTENT_FLAG_JUMP_TYPE", -1);
			// Jump types 5003 and 10001 skip the forwarding extras. 5003 reads its own extras in
			// handleIntentAction, and 10001 reads INTENT_FLAG_OBJ as a PublicAccountInfo below.
			if (jumpType != 5003 && jumpType != 10001) {
				pathType = args.getInt("INTENT_FLAG_PATH_TYPE", 0);
				content = args.getString("INTENT_FLAG_CONTENT");
				pathDuration = args.getLong("INTENT_FLAG_PATH_DURATION", 0);
				messageData = (MessageData) args.getSerializable("INTENT_FLAG_OBJ");
				messageContents = (List<MsgContent>) args.getSerializable("INTENT_FLAG_OBJ_LIST");
			}
		}

		Logger.debug("AddressBookFragment", "init mJumpType=" + jumpType);
		// The "add friend" title action appears outside the picker modes. Jump type 1003 hides the
		// new-friend row but keeps the service and subscribe rows.
		if (jumpType != 1003 && jumpType != 1002 && jumpType != 1001
				&& jumpType != 1005
				&& jumpType != 1007) {
			setRightText(R.string.add_friend);
		} else {
			newFriendLayout.setVisibility(View.GONE);
		}
		if (jumpType == 1002
				|| jumpType == 1001
				|| jumpType == 1005
				|| jumpType == 1007) {
			serviceNoLayout.setVisibility(View.GONE);
			subscribeNoLayout.setVisibility(View.GONE);
		}

		// Jump types 5002, 5001 and 10001 open their target right away. Jump type 5003 waits until
		// friends are loaded, in handleIntentAction.
		if (jumpType == 5002) {
			openAddFriendPage();
		} else if (jumpType == 5001) {
			if (args != null) {
				openUser(args.getInt("user_id"));
			}
		} else if (jumpType == 10001) {
			if (args != null) {
				openPublicAccountInfo(0,
						(PublicAccountInfo) args
								.getSerializable("INTENT_FLAG_OBJ"));
			}
		}

		// The adapter holds the same friends list, so every refill or sort shows up after a
		// notify.
		friendAdapter = new AddressBookAdapter(this, friends);
		listView.setAdapter(friendAdapter);
		listView.setPullRefreshListener(this);

		sideBar.setShowMagnifier(true);
		sideBar.setShowOnLine(true);
		sideBar.setListView(listView);

		// prepare serching
		searchAdapter = new AddressBookSearchAdapter(getActivity(),
				searchResults);
		searchListView.setAdapter(searchAdapter);
	}

	/**
	 * Runs at the end of each loadGroupMembers, but only jump type 5003 acts. args is set to null
	 * after one pass, so the target opens once, even for an unknown type. A 3003 target without an
	 * id passes -1.
	 */
	private void handleIntentAction() {
		// 等待跳转至对应用户
		if (jumpType == 5003) {
			if (args != null) {
				int type = args
						.getInt("INTENT_FLAG_TYPE", 0);
				if (type == 1000) {
					openUser(args.getInt("user_id"));
				} else if (type == 4) {
					GroupInfo group = (GroupInfo) args
							.getSerializable("INTENT_FLAG_OBJ");
					openGroup(group, 1);
				} else if (type == 1) {
					GroupInfo group = (GroupInfo) args
							.getSerializable("INTENT_FLAG_OBJ");
					createGroup(group, 2);
				} else if (type == 3003) {
					long publicAccountId = args.getLong(
							"INTENT_FLAG_ID", -1);
					openContact(publicAccountId);
				}
				args = null;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Badge counts are requested again on every resume.
		refreshCounts();
	}

	/**
	 * If there is no group, or the first group is null, it returns before touching friends, so the
	 * old list stays on screen. The side bar and header offset change only when there are members.
	 */
	void loadGroupMembers(boolean delayed) {
		updateListVisibility();
		List<GroupInfo> groups = RelationManager.getInstance().getGroups();
		if (groups == null || groups.isEmpty()) {
			return;
		}

		GroupInfo group = groups.get(0);
		if (group == null) {
			return;
		}
		List<UserInfo> members = group.getMembers();
		if (!members.isEmpty()) {
			sideBar.setList(members);
			listView.setHeaderOffset(R.layout.title,
					R.id.contactitem_catalog);
		}

		// The refill, count and status query happen under the lock on friends, so any code that
		// also locks it sees the list complete.
		synchronized (friends) {
			friends.clear();
			friends.addAll(members);
			// With 12 members the footer shows 12. With 10 it stays hidden.
			updateFriendCount(friends.size());
			loadFriends();
			// Delayed reloads (initTitleBar, received messages) always consume a pending user id.
			// Other reloads consume it only while pendingScroll is set. Resetting it to 0 makes each id
			// be located once.
			if (delayed && getMainActivity().pendingUserId > 0) {
				locateUser(getMainActivity().pendingUserId);
				getMainActivity().pendingUserId = 0;
			} else {
				if (pendingScroll && getMainActivity().pendingUserId > 0) {
					locateUser(getMainActivity().pendingUserId);
					getMainActivity().pendingUserId = 0;
					pendingScroll = false;
				} else {
					// locateUser notifies the adapter itself when it finds the user, so a notify
					// is needed only on this path.
					friendAdapter.notifyDataSetChanged();
				}
			}
		}
		handleIntentAction();
	}

	/**
	 * update visibility for friendlist / serch listview / noDataText
	 */
	final void updateListVisibility() {
		// While searching, the friend list is always hidden. Empty results show the no-data text
		// instead of the results list.
		if (searching) {
			listView.setVisibility(View.GONE);
			if (searchResults.isEmpty()) {
				noDataText.setVisibility(View.VISIBLE);
			} else {
				noDataText.setVisibility(View.GONE);
				searchListView.setVisibility(View.VISIBLE);
			}
		} else {
			// dismiss searching views
			searchListView.setVisibility(View.GONE);
			noDataText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initTitleBar() {
		// Passes delayed=true, so the first load uses any pending user id even if pendingScroll is
		// not set.
		loadGroupMembers(true);
	}

	public void clearSearch() {
		searching = false;
		// searchInput is null until initViews has run.
		if (searchInput != null)
			searchInput.setText("");
	}

	/**
	 * Results replace the shown ones on the UI thread. If the fragment is detached (no activity),
	 * they are dropped.
	 */
	private void showSearchResults(final ArrayList<UserInfo> result) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new AddressBookSearchResultsRunnable(this, result));
		}
	}

	/**
	 * Starts a search thread unless one is running. The results runnable ends the thread and
	 * clears the field, so the next search starts a new one.
	 */
	final void startLoading() {
		if (loadThread == null) {
			loadThread = new AddressBookSearchThread(this);
			loadThread.start();
		}
	}

	/**
	 * Scans friends in order, matching each one's name, id and pinyin against the input. indexOf
	 * stops an equal entry from being added twice, which costs a linear check per match.
	 */
	void searchFriends(String inputInfo) {
		Logger.debug("AddressBookFragment", "search inputInfo=" + inputInfo);
		ArrayList<UserInfo> result = new ArrayList<UserInfo>();
		for (UserInfo contact : friends) {
			if (TPUtils.matchKeyword(contact.getUserName(),
					contact.getUserId(), contact
					.getPingYin(), inputInfo)) {
				if (result.indexOf(contact) == -1)
					result.add(contact);
			}
		}

		// The entry equal to getUserInfo() is taken out of the matches.
		result.remove(getUserInfo());
		showSearchResults(result);
	}

	/**
	 * The group, create-group and public-account openers below all pass 0 as the first argument.
	 */
	public void openGroup(GroupInfo group, int pType) {
		openMoreDetailClass(0, group, pType);
	}

	public void createGroup(GroupInfo group, int pType) {
		openMoreDetailGroup(0, group, pType);
	}

	public void openContact(long publicAccountId) {
		openPublicAccountInfo(0, publicAccountId);
	}

	/**
	 * Without arguments jumpType is 0, so that case also takes the path branch. Only an explicit
	 * -1 opens the plain grade screen.
	 */
	public void finishWithResult(int resultType) {
		if (jumpType != -1) {
			openGradeWithPath(R.string.close, jumpType, content, pathType,
					pathDuration, resultType);
		} else {
			openGrade(R.string.close, 0);
		}
	}

	public void openAddFriendPage() {
		openAddFriend(R.string.close);
	}

	public void openUser(int userId) {
		openDetailInfoForUser(R.string.close, userId, true);
	}

	// ==== listeners ////

	private GroupListener groupListener = new GroupListener() {

		// Group creation and load-more notices need no reload here.
		@Override
		public void onGroupCreate(GroupInfo group) {

		}

		@Override
		public void onGroupDissolve(GroupInfo group) {
			reloadOnUiThread();
		}

		@Override
		public void onLoadMore(int offset, int groupType) {
		}

		@Override
		public void onUpdateGroup(int gid, int operationType) {
			reloadOnUiThread();
		}
	};

	/**
	 * Group notices come on the dispatcher's thread, and the list may only be touched on the UI
	 * thread. Nothing happens while the fragment is detached.
	 */
	private void reloadOnUiThread() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// A non-delayed reload consumes the pending user id only if pendingScroll is
					// set.
					loadGroupMembers(false);
				}
			});
		}
	}

	/**
	 * Reloads the friends whenever the message connection comes up.
	 */
	private ConnectionListener syncListener = new AddressBookSyncListener(this);

	/**
	 * Refreshes the badges when a notification of a group arrives.
	 */
	private StatusCallback statusListener = new AddressBookGroupMsgListener(this);

	/**
	 * Takes the online status pushed for a user.
	 */
	private ProgressCallback userStatusListener = new AddressBookUserStatusListener(this);

	/**
	 * One debounced handler serves all header rows and the add-friend button.
	 */
	private SafeClickListener clickListener = new AddressBookClickListener(this, 500);

	private ProgressListener friendListener = new AddressBookRefreshListener(this, 5);

	/**
	 * Completes queryOnlineStatus: the list is re-sorted once the online states are in.
	 */
	private ResultCallback friendsLoadListener = new AddressBookNotifyCallback(this);

	@Override
	public void onRefresh() {
		// Pull-to-refresh creates a tracked task (1) bound to AddressBookLoadCallback, then
		// fetches type 5 through it. The callback handles the reply.
		ResultCallback callback = new AddressBookLoadCallback(this);
		TypeTracker tracker = RelationManager.getInstance().newTaskWithCallback(
				1,
				callback);
		RelationManager.getInstance().fetchByType(
				tracker,
				5);

	}

	@Override
	public void onLoadMore() {

	}

	final void loadFriends() {
		// Passes the live friends list, and friendsLoadListener receives the reply.
		RelationManager.getInstance().queryOnlineStatus(friends, friendsLoadListener,
				1);
	}

	final void sortFriends() {
		// Sorts on the calling thread, then posts only the adapter refresh to the UI thread. If
		// the fragment is detached, the list is still sorted but not redrawn.
		Collections.sort(friends, new UserStatusPinyinComparator());
		sideBar.setList(friends);

		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new AddressBookAdapterRefreshRunnable(this));
		}
	}

	public void updateFriendCount(int count) {
		// More than 10 friends shows the footer. For example, 11 fills the friend_count string
		// with 11. Ten or fewer hides it.
		if (count > 10) {
			footerCountText.setText(getString(R.string.friend_count, count));
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}
	}
}
