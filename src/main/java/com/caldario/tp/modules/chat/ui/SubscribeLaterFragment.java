/*
 * Shows the list of subscription sessions with rows that slide open, and keeps track of the
 * selected session and the row that is slid open. initData sets up the adapter and registers two
 * hooks: a refresh callback on ActivityStack and a reload listener on ChatMessageManager.
 * onDestroy removes both. Each onResume posts LoadSessionsTask to reload the list and updates the
 * offline tip from the network state. A tapped session is opened through openNewChat.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.SubscribeLaterAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.MySlideListView;
import com.caldario.tp.widget.MySlideView;
import com.caldario.tp.widget.OnSlideStateListener;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class SubscribeLaterFragment extends TPBaseFragment implements
		OnSlideStateListener {

	private RelativeLayout tipLayout;

	MySlideListView listView;

	SubscribeLaterAdapter adapter;
	SessionHistory selectedSession;
	MySlideView openedSlideView;
	/**
	 * This list is handed to SubscribeLaterAdapter in initData, and scrollToSelectedSession
	 * searches it.
	 */
	List<SessionHistory> sessions = new ArrayList<SessionHistory>();
	private Bundle arguments;
	/**
	 * slideOpened is true only while the most recent slide state change reported state 2.
	 */
	boolean slideOpened = false;
	private SubscribeRefreshCallback refreshCallback;
	private ReloadTask reloadTask;

	public SessionHistory getSelectedSession() {
		return selectedSession;
	}

	/**
	 * The adapter is notified only when a selection existed, so repeated calls do no redraw.
	 */
	public void clearSelectedSession() {
		if (selectedSession != null) {
			selectedSession = null;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void setSelectedSession(SessionHistory selectedSession) {
		this.selectedSession = selectedSession;
	}

	@Override
	public int getLayoutId() {
		return R.layout.subscribe_later;
	}

	@Override
	public void initViews() {
		tipLayout = (RelativeLayout) findContentView(R.id.late_tip);
		listView = (MySlideListView) findContentView(R.id.my_lately_listview);
	}

	@Override
	public void initData() {
		arguments = getArguments();
		// backId stays 0 when there are no arguments and becomes -1 when the arguments lack
		// GO_BACK_ID.
		int backId = 0;
		if (arguments != null) {
			backId = arguments.getInt("GO_BACK_ID", -1);
		}
		setBackText(backId);
		setTitleText(R.string.address_book_subscribeNo);
		adapter = new SubscribeLaterAdapter(this, sessions);
		listView.setAdapter(adapter);

		refreshCallback = new SubscribeRefreshCallback(this);
		reloadTask = new ReloadTask(this);
		// Both registrations made here are undone in onDestroy.
		ActivityStack.getInstance().addCallback(refreshCallback);
		ChatMessageManager.getInstance().addListener(reloadTask);
		
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initListeners() {
		listView.initListView();
		listView.setEnableSlide(true);
		setTitleListener(new ShowFragmentCallback(this));
		tipLayout.setOnClickListener(new OpenJumpClickListener(this));
		listView.setOnItemClickListener(new SessionItemClickListener(this));
	}

	public void selectSession(SessionHistory s) {
		openNewChat(0, s);
	}

	@Override
	public void initTitleBar() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume posts a reload and rechecks the tip; the notify redraws the rows at once
		// with the list as it stands, before the posted load runs.
		loadSessions();
		if (this.listView != null) {
			this.listView.requestFocus();
		}
		updateTipVisibility();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void loadSessions() {
		// The load runs in LoadSessionsTask, posted with a delay argument of 10 instead of inline.
		postRunnableTimed(new LoadSessionsTask(this),
				10);

	}

	public void scrollToSelectedSession() {
		if (!sessions.isEmpty()) {
			// indexOf uses equals, so a null or absent selection gives -1 and no scroll.
			int index = sessions.indexOf(selectedSession);
			if (index != -1 && this.listView != null) {
				listView.smoothScrollToPosition(index);
			}
		}
	}

	public void updateTipVisibility() {
		// The offline tip is visible only while no network is available.
		if (NetworkUtils.isNetworkAvailable()) {
			this.tipLayout.setVisibility(View.GONE);
		} else {
			this.tipLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		// ActivityStack keeps one callback; it is cleared only while it is still this fragment's.
		if (refreshCallback != null && ActivityStack.getInstance().getDoneCallback() == refreshCallback) {
			ActivityStack.getInstance().addCallback(null);
		}
		refreshCallback = null;
		// The message listener is removed and dropped, so a destroyed fragment gets no more reload
		// calls.
		if (reloadTask != null) {
			ChatMessageManager.getInstance().removeListener(reloadTask);
			reloadTask = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger.debug("TPBaseFragment", "onStop");
	}

	@Override
	public void onSlideStateChanged(View view, int state) {
		// A different row that was open is reset first, so at most one row stays slid open.
		if (openedSlideView != null && openedSlideView != view) {
			openedSlideView.resetScroll();
		}
		// State 2 records the view as the open row; any other state clears slideOpened but keeps
		// openedSlideView, so sliding another row later still resets it.
		if (state == 2) {
			openedSlideView = (MySlideView) view;
			slideOpened = true;
		} else {
			slideOpened = false;
		}
	}
}
