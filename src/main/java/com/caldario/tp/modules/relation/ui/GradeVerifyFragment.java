/*
 * Shows group verification notices of type 103 in a paged list whose rows slide open to show
 * actions. A notice can be approved, which accepts the requester into the group, or processed,
 * which removes the notice and quits the group it names. pageIndex and pageSize drive every
 * loadNotifications call; onRefresh resets to the first page and onLoadMore moves to the next one,
 * and loadingMore records which of the two started the latest request. onSlideStateChanged keeps
 * at most one row open at a time. notifyListener is added in initConfig and onStart and removed in
 * onStop and onDestroy.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.GradeVerifyAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.MySlideListView;
import com.caldario.tp.widget.MySlideView;
import com.caldario.tp.widget.OnSlideStateListener;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.model.RelationItem;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.listview.LoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证消息
 *
 */
public class GradeVerifyFragment extends TPBaseFragment implements
		OnSlideStateListener, LoadListener {

	GradeVerifyAdapter adapter;

	MySlideListView slideListView;

	View noDataView;

	MySlideView currentSlideView;

	private Bundle arguments;

	/**
	 * Starts at 1. onRefresh sets it back to 1 and onLoadMore increments it before querying, so
	 * after two load-mores the query asks for page 3 with pageSize 20.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private GroupInfo group;

	/**
	 * Backs the adapter; showNotifications passes new pages to the UI thread.
	 */
	List<Notification> notifications = new ArrayList<Notification>();

	boolean loadingMore = false;

	/**
	 * Registered with NotificationDispatcher as a group listener; the 1 is passed through
	 * unchanged.
	 */
	private RelationItem notifyListener = new RelationItem(
			1,
			new GradeVerifyNotificationListener(this));

	/**
	 * 是否展开
	 */
	boolean slideOpened = false;

	private int intoType;

	public void processNotification(Notification notify) {
		// The notice removal and the group quit are both asynchronous, so the progress bar is
		// hidden once they are issued, not when they finish.
		removeNotification(notify);
		// The group to leave is the one named in the notice's description, and no result callback
		// is passed.
		RelationManager.getInstance().quitGroup(getActivity(),
				notify.getMsgDesc().getQunId(), null);
		hideTitleProgressBar();
	}

	public void approveJoin(Notification notify) {
		// Only the first operating user is accepted; with a null or empty list the user only sees
		// a toast.
		if (notify.getOptUsers() != null && !notify.getOptUsers().isEmpty()) {
			// Copies id, name and avatar into a new UserInfo with role 2, and the accept callback
			// gets that object along with the notice.
			UserInfo userInfo = new UserInfo();
			BaseUserInfo baseUserInfo = (BaseUserInfo) notify.getOptUsers().get(0);
			userInfo.setUserId(baseUserInfo.getUserId());
			userInfo.setUserName(baseUserInfo.getUserName());
			userInfo.setAvatar(baseUserInfo.getAvatar());
			userInfo.setRole(2);
			// Progress is shown before the asynchronous accept is sent; GradeVerifyAcceptCallback
			// receives the result.
			showTitleProgressBar();
			RelationManager.getInstance()
					.acceptGroupMember(
							getActivity(),
							null,
							notify.getMsgId(),
							notify.getMsgDesc().getQunId(),
							userInfo,
							new GradeVerifyAcceptCallback(this, notify, userInfo));
		} else {
			showToast(R.string.group_no_data);
		}
	}

	void showMessage(final String text) {
		// The toast needs the activity's UI thread, so the text is dropped once the fragment is
		// detached.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new GradeVerifyToastRunnable(this, text));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.grade_verify;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
		// Added in initConfig and again in onStart; removed in onStop and onDestroy.
		NotificationDispatcher.getInstance().addGroupListener(notifyListener);
	}

	@Override
	public void initViews() {
		slideListView = (MySlideListView) findContentView(R.id.grade_verify_LV);
		noDataView = findContentView(R.id.no_data_bg);
	}

	@Override
	public void initData() {
		int backid = 0;
		SlideView.slideEnabled = false;
		arguments = getArguments();
		setTitleText(R.string.group_verify_info);
		if (arguments != null) {
			intoType = (Integer) arguments
					.getSerializable("INTENT_FLAG_TYPE");
			group = (GroupInfo) arguments
					.getSerializable("INTENT_FLAG_OBJ");
			// Unlike the other screens, this has no -1 default and reads 0 when the key is absent.
			backid = arguments.getInt("GO_BACK_ID");
		}
		Logger.log("debug", "init intoType:" + intoType);
		setBackText(backid);
		// Pull refresh and sliding are on, and the footer is hidden, even though onLoadMore is
		// implemented.
		slideListView.setPullRefreshEnable(true);
		slideListView.setEnableSlide(true);
		slideListView.hideFooter();
		adapter = new GradeVerifyAdapter(this, notifications);
		slideListView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		setTitleActionListener(new GradeVerifyTitleClickListener(this));
		slideListView.setPullRefreshListener(this);
		slideListView
				.setOnItemClickListener(new GradeVerifyItemClickListener(this));
	}

	@Override
	public void initTitleBar() {
		loadNotifications();
	}

	final void loadNotifications() {
		// Sends the current page position and size, and the result goes to
		// GradeVerifyLoadCallback.
		NotificationDispatcher.getInstance().queryCounts(
				new GradeVerifyLoadCallback(this),
				pageIndex, pageSize,
				new int[] { 103 });
	}

	void showNotifications(List<Notification> list) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new GradeVerifyListUpdater(this, list));
		}
	}

	final void showClearHistoryDialog() {
		// The confirm and cancel actions are handled entirely by their listener objects, and the
		// message text is drawn at size 16.
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false,
				false);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessage(resolveString(R.string.group_confirm_del_his),
				16, Color.BLACK);
		dialog.setOkButton(R.string.confirm,
				new GradeVerifyClearConfirmListener(this));
		dialog.setCancelButton(R.string.cancel, new GradeVerifyCancelListener(this));
		dialog.show();
	}

	private void removeNotification(Notification notify) {
		showTitleProgressBar();
		// Looks up the notice by its message id; GradeVerifyCallback receives the result while the
		// title progress is showing.
		NotificationDispatcher.getInstance().queryByKeyAsync(
				notify.getMsgId(),
				new GradeVerifyCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NotificationDispatcher.getInstance().removeGroupListener(notifyListener);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Removing first lets onStart follow initConfig, or repeat, without adding the listener
		// twice.
		NotificationDispatcher.getInstance().removeGroupListener(notifyListener);
		NotificationDispatcher.getInstance().addGroupListener(notifyListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		NotificationDispatcher.getInstance().removeGroupListener(notifyListener);
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		pageIndex++;
		loadNotifications();
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		pageIndex = 1;
		loadNotifications();
	}

	@Override
	public void onSlideStateChanged(View view, int state) {
		// Any other row that is still open is scrolled shut before the new state is recorded.
		if (currentSlideView != null) {
			if (currentSlideView != view) {
				currentSlideView.resetScroll();
			}
		}
		// State 2 makes this row current. For example, if row A opens and then row B reports state
		// 2, A is reset and B becomes current. If A reports some other state, currentSlideView
		// stays A and only slideOpened turns false.
		if (state == 2) {
			currentSlideView = (MySlideView) view;
			slideOpened = true;
		} else {
			slideOpened = false;
		}
	}
}
