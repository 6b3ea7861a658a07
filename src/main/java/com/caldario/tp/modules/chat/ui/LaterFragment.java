package com.caldario.tp.modules.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.SessionHistoryAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.PinyinUtil;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;
import com.caldario.xixinbase.widget.listview.SlideListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Recent-sessions list with in-place search. The session list and the search results share one
 * screen, and refreshEmptyView decides which of them is visible.
 */
public class LaterFragment extends TPBaseFragment {
	SlideListView searchListView;
	SlideListView sessionListView;
	private ImageButton addButton;
	private RelativeLayout searchLayout;
	EditText searchEdit;
	private RelativeLayout lateTipLayout;
	LinearLayout noSessionLayout;
	private ImageView noDataImage;
	private Button sendMsgButton;
	TextView searchNoDataText;
	boolean searchMode;
	private String searchKeyword;
	ImageView clearSearchButton;

	private int selectedPosition;
	SessionHistory selectedSession;
	boolean fromSessionList = false;

	SessionHistoryAdapter searchAdapter;
	SessionHistoryAdapter sessionAdapter;

	private int unreadScrollIndex;

	PopupMenuView popupMenu;

	/**
	 * Static, so every instance shares it. A value of 2 stops fillData and makes openSession
	 * always use jump type 12.
	 */
	static int pageMode = 1;

	private final int fragmentType = 0x02;

	List<SessionHistory> sessionList = new ArrayList<SessionHistory>();

	int pageSize = 50;

	long lastSessionId = -1;

	BlockingQueue<String> messageQueue = new LinkedBlockingQueue<String>();

	LaterMessageQueueThread fillThread;

	List<SessionHistory> searchResultList = new ArrayList<SessionHistory>();

	// 当前会话的id
	private long curSessionId = -1;

	private int intoType;

	private Bundle arguments;

	/**
	 * Added in onResume and removed in onStop, so it only receives progress while the fragment is
	 * started. onDestroy removes it again.
	 */
	private ProgressListener relationListener = new LaterFragmentListener(this, fragmentType);

	public void onTcpConnected() {
	}

	public void onTcpConnecting() {
	}

	public void onTcpDisconnected() {
	}

	public void updateTipVisibility() {
		if (NetworkUtils.isNetworkAvailable()) {
			if (lateTipLayout != null) {
				lateTipLayout.setVisibility(View.GONE);
			}
		} else {
			if (lateTipLayout != null) {
				lateTipLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		RelationManager.getInstance().addListener(relationListener);
		fillData();
		// All three hooks are empty here, so the connection status has no visible effect unless
		// they are overridden.
		if (ChatManager.getInstance().getStatus() == 3) {
			onTcpConnected();
		} else if (ChatManager.getInstance().getStatus() == -1) {
			onTcpDisconnected();
		} else {
			onTcpConnecting();
		}
		updateTipVisibility();
	}

	@Override
	public void onStop() {
		super.onStop();
		RelationManager.getInstance().removeListener(relationListener);
		// Leaving the screen forgets the current session and clears the search, so the full list
		// shows on return.
		curSessionId = -1;
		resetSearch();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(relationListener);
	}

	@Override
	public int getLayoutId() {
		return R.layout.later;
	}

	@Override
	public void initConfig() {

	}

	private void bindViews(){
		searchLayout = (RelativeLayout) findContentView(R.id.search_friend_layout);
		searchEdit = (EditText) findContentView(R.id.search_friend_edit);
		addButton = (ImageButton) findContentView(R.id.add_button_later);
		lateTipLayout = (RelativeLayout) findContentView(R.id.late_tip);

		sessionListView = (SlideListView) findContentView(R.id.my_lately_listview);
		// The session adapter is created here. The search adapter waits until initData, so
		// searchListView must already be bound by then.
		sessionAdapter = new SessionHistoryAdapter(this, sessionListView, sessionList, 1);
		sessionListView.setAdapter(sessionAdapter);

		noDataImage = (ImageView) findContentView(R.id.later_no_data);
		noSessionLayout = (LinearLayout) findContentView(R.id.later_no_session_ll);
		sendMsgButton = (Button) findContentView(R.id.later_send_msg_btn);

		searchNoDataText = (TextView) findContentView(R.id.search_panel_nodata_tv);
		searchListView = (SlideListView) findContentView(R.id.search_listview);
		clearSearchButton = (ImageView) findContentView(R.id.del_friend_edit);
	}

	// 根据搜索状态和会话列表是否为空切换显示的视图
	final void refreshEmptyView() {
		// In search mode the session list's visibility is left as it is. The search list is only
		// ever shown here, never hidden.
		if (searchMode) {
			if (searchResultList.isEmpty()) {
				searchNoDataText.setVisibility(View.VISIBLE);
			} else {
				searchNoDataText.setVisibility(View.GONE);
				searchListView.setVisibility(View.VISIBLE);
			}
		} else {
			searchListView.setVisibility(View.GONE);
			searchNoDataText.setVisibility(View.GONE);
			Logger.d("LaterFragment", "sessionList=" + sessionList);
			if (sessionList != null && sessionList.size() != 0) {
				if (sessionListView != null) {
					sessionListView.setVisibility(View.VISIBLE);
				}
				if (noSessionLayout != null) {
					noSessionLayout.setVisibility(View.GONE);
				}
				if (noDataImage != null) {
					// Drops the empty-state drawable while there are rows to show.
					noDataImage.setBackgroundDrawable(null);
				}
			} else {
				Logger.d("LaterFragment", "sessionList size=" + sessionList.isEmpty());
				if (noSessionLayout != null) {
					noSessionLayout.setVisibility(View.VISIBLE);
				}
				if (noDataImage != null) {
					noDataImage.setBackgroundResource(R.drawable.xixin_later_no_data);
				}
				if (sessionListView != null) {
					sessionListView.setVisibility(View.GONE);
				}
			}
		}
	}

	public void fillData() {
		Logger.d("LaterFragment", "fillData()");
		// Posted with a 10 ms delay rather than run inline. Skipped entirely when pageMode is 2.
		if (pageMode != 2) {
			postRunnableTimed(new SessionRefreshTask(this), 10);
		}
	}

	// 有未读消息时加上未读条数前缀，并去掉内容中的"null"片段
	void formatMsgContent(SessionHistory session) {
		String unreadPrefix = "";
		if (session.getUnreadMsg() > 0 && !session.isNewMsgNotify()) {
			unreadPrefix = "[" + session.getUnreadMsg() + "\u6761] ";
		}
		if (session.getMsgContent() == null || session.getMsgContent().equals("")) {
			session.setMsgContent("" + unreadPrefix);
		}
		String msgContent = session.getMsgContent();
		if (msgContent.contains(":null")) {
			msgContent = msgContent.replace(":null", "");
		} else if (msgContent.contains("null:")) {
			msgContent = msgContent.replace("null:", "");
		}
		session.setMsgContent(unreadPrefix + msgContent);
	}

	public void scrollToSelectedSession() {
		if (!sessionList.isEmpty()) {
			int index = sessionList.indexOf(selectedSession);
			if (index != -1 && sessionListView != null) {
				// List positions count header rows. For example, index 3 with one header becomes
				// position 4.
				sessionListView.setSelection(index + sessionListView.getHeaderViewsCount());
			}
		}
	}

	public void scrollSearchTo(SessionHistory session) {
		if (!searchResultList.isEmpty()) {
			int index = searchResultList.indexOf(session);
			if (index != -1 && searchListView != null) {
				searchListView.setSelection(index + searchListView.getHeaderViewsCount());
			}
		}
	}

	public void clearSelectedSession() {
		if (selectedSession != null) {
			selectedSession = null;
			if (sessionAdapter != null) {
				sessionAdapter.notifyDataSetChanged();
			}
		}
	}

	public SessionHistory getSelectedSession() {
		return selectedSession;
	}

	public void setSelectedSession(SessionHistory selectedSession) {
		this.selectedSession = selectedSession;
	}

	@Override
	public void initViews() {
		bindViews();
	}

	/**
	 * Arguments are handled only once: they are set to null afterwards, so a second call does
	 * nothing. Unknown intoType values are ignored, but they still clear the arguments.
	 */
	final void handleIntoType() {
		if (arguments != null) {
			intoType = arguments.getInt("_into_type", 0);
			Logger.d("LaterFragment","init() intoType=" + intoType);
			if (intoType == 4) {
				int goBackId = arguments.getInt("GO_BACK_ID", 0);
				int jumpToLate = arguments.getInt("_jump_to_late", 0);
				BaseInfo object = (BaseInfo) arguments.getSerializable("_object");
				long duration = arguments.getLong("p1p_duration", 0L);
				int p1pType = arguments.getInt("p1p_type", 0);
				String p1pPath = arguments.getString("p1p_path");
				openNewChatWithPath(goBackId, object, intoType, jumpToLate, p1pType, duration, p1pPath);
			} else if (intoType == 5) {
				SessionHistory sessionHis = (SessionHistory) arguments.getSerializable("_object");
				openNewChatWithType(0, sessionHis, intoType);
			} else if (intoType == 2) {
				BaseUserInfo userInfo = (BaseUserInfo) arguments.getSerializable("_object");
				openNewChatForUser(R.string.relation, userInfo, 2);
			} else if (intoType == 10) {
				PublicAccountInfo publicAccountInfo = (PublicAccountInfo) arguments.getSerializable("_object");
				int from = arguments.getInt("_jump_to_late");
				openNewChatForAccount(0, publicAccountInfo, from);
			}
			arguments = null;
		}
	}
	
	@Override
	public void initData() {
		arguments = getArguments();
		Logger.d("LaterFragment","bundle=" + arguments);
		ActivityStack.getInstance().addCallback(new LaterRefreshCallback(LaterFragment.this));

		updateTipVisibility();

		searchAdapter = new SessionHistoryAdapter(this, searchListView, searchResultList, 4);
		searchListView.setAdapter(searchAdapter);

		ChatMessageManager.getInstance().addListener(new LaterUpdateTask(LaterFragment.this));
	}

	@Override
	public void initListeners() {
		addButton.setOnClickListener(new LaterMenuClickListener(this));
		List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
		PopupMenuItem item = new PopupMenuItem();
		item.setIconResource(R.drawable.menu_discussion_group);
		item.setTitle(resolveString(R.string.discussion_group));
		items.add(item);
		item = new PopupMenuItem();
		item.setIconResource(R.drawable.menu_add_friend);
		item.setTitle(resolveString(R.string.add_friend));
		items.add(item);
		item = new PopupMenuItem();
		item.setIconResource(R.drawable.menu_sao_yi_sao);
		item.setTitle(resolveString(R.string.sao_yi_sao));
		items.add(item);
		item = new PopupMenuItem();
		item.setIconResource(R.drawable.menu_pat_by_pat);
		item.setTitle(resolveString(R.string.pat_by_pat));
		items.add(item);
		item = new PopupMenuItem();
		item.setIconResource(R.drawable.menu_take_photo_shar3);
		item.setTitle(resolveString(R.string.take_photo_share));
		items.add(item);

		popupMenu = new PopupMenuView(getView().getContext(), items);
		popupMenu.setBackgroundResource(getView().getContext(), R.drawable.base_left_popmenu_bg);
		popupMenu.setOnItemClickListener(new LaterItemClickListener(this));

		lateTipLayout.setOnClickListener(new LaterBackClickListener(this));

		clearSearchButton.setOnClickListener(new LaterClearTextClickListener(this));
		searchEdit.setOnTouchListener(new LaterEditTouchListener(this));
		searchEdit.addTextChangedListener(new LaterSearchWatcher(this));
		sendMsgButton.setOnClickListener(new LaterActionClickListener(this));
	}

	public void onSessionItemClick(int position) {
		// Whichever list is visible decides whether position indexes searchResultList or
		// sessionList.
		if (searchListView.getVisibility() == View.VISIBLE) {
			int mPosition = position - searchListView.getHeaderViewsCount(); // 得到真实的POSITION
			// A negative value means a header row was clicked.
			if (mPosition < 0) {
				return;
			}
			selectedSession = searchResultList.get(mPosition);
			int searchCount = selectedSession.getSearchCount();
			curSessionId = selectedSession.get_id();
			Logger.d("LaterFragment", "curSessionId=" + curSessionId);

			// The unread count is reset in memory and in the stored session through SessionHelper
			// before it is opened.
			selectedSession.setUnreadMsg(0);
			if (selectedSession.getSessionType() != 18) {
				scrollSearchTo(selectedSession);
			}

			SessionHelper.clearSessionUnread(selectedSession.get_id());
			// A searchCount of 0 or 1 opens the session directly. A count of 2 or more opens the
			// chat search with the keyword and session under INTENT_FLAG_NAME and INTENT_FLAG_OBJ,
			// the keys LaterSearchFragment reads.
			if (searchCount == 0) {
				openSession(selectedSession);
			} else if (searchCount < 2) {
				openSession(selectedSession);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("INTENT_FLAG_NAME", searchKeyword);
				bundle.putSerializable("INTENT_FLAG_OBJ", selectedSession);
				openChatSearch(R.string.xixin, bundle);
				getMainActivity().onSessionOpened();
			}
			searchAdapter.notifyDataSetChanged();
			sessionAdapter.notifyDataSetChanged();
		} else {
			int mPosition = position - sessionListView.getHeaderViewsCount(); // 得到真实的POSITION
			if (getSelectedPosition() != mPosition) {
				View lastView = findContentView(getSelectedPosition());
				if (lastView != null) {
					lastView.setBackgroundResource(R.drawable.white_grayer_selector);
				}
			}
			setSelectedPosition(mPosition);

			if (mPosition < 0 || mPosition >= sessionList.size()) {
				return;
			}

			selectedSession = sessionList.get(mPosition);
			if(selectedSession == null){
				return;
			}
			fromSessionList = true;
			curSessionId = selectedSession.get_id();
			Logger.d("LaterFragment", "curSessionId=" + curSessionId);
			selectedSession.setUnreadMsg(0);
			
			sessionAdapter.notifyDataSetChanged();
			SessionHelper.clearSessionUnread(selectedSession.get_id());
			openSession(selectedSession);
		}
	}

	/**
	 * Starts the worker at most once per instance. fillThread is never reset to null here, so it
	 * is never restarted.
	 */
	final void startFillThread() {
		if (fillThread == null) {
			fillThread = new LaterMessageQueueThread(this);
			fillThread.start();
		}
	}

	void searchSessions(String keyword) {
		Logger.d("LaterFragment", "search inputInfo=" + keyword);
		setSearchKeyword(keyword);

		// 遍历整个list，与输入环境关键字进行比对，包括文字和拼音
		ArrayList<SessionHistory> listTmp = new ArrayList<SessionHistory>();
		for (SessionHistory session : sessionList) {
			if (TPUtils.matchKeyword(session.getUserName(), session.getUserId(), PinyinUtil.toPinyin(session.getUserName()), keyword)) {
				int index = listTmp.indexOf(session);
				if (index == -1) {
					listTmp.add(session);
				}
			}
		}
		listTmp.remove(getUserInfo());
		postRunnableTimed(new SessionLoader(this, keyword, listTmp), 10);
	}

	void showSearchResult(ArrayList<SessionHistory> searchList) {
		Logger.d("LaterFragment", "notifyUI");
		getActivity().runOnUiThread(new SessionListUpdater(this, searchList));
	}

	/**
	 * setText fires TextWatcher callbacks, so clearing the text also notifies LaterSearchWatcher.
	 */
	public void resetSearch() {
		searchMode = false;
		if (searchEdit != null) {
			searchEdit.setText("");
		}
	}

	@Override
	public void initTitleBar() {
	}
	
	/**
	 * Each call scrolls to the next session with unread messages after the one shown last time,
	 * and scrolls to the top when none is left. For example, with 5 sessions and unread rows at 2
	 * and 4: the first call shows 2 and the index becomes 3. The next call shows 4, the index
	 * becomes 5, and since 5 >= 4 it wraps to 0.
	 */
	public void scrollToUnread() {
		if (sessionListView == null) {
			return;
		}
		boolean flag = false;
		// Locks sessionList so the size and the items read stay consistent during the scan.
		synchronized (sessionList) {
			for (; unreadScrollIndex < sessionList.size(); unreadScrollIndex++) {
				SessionHistory session = sessionList.get(unreadScrollIndex);
				if (session != null && session.getUnreadMsg() > 0) {
					Logger.log("LaterFragment","setSelection:" + unreadScrollIndex);
					sessionListView.smoothScrollToPosition(unreadScrollIndex + sessionListView.getHeaderViewsCount());
					// The break skips the loop's own increment, so this step makes the next search
					// start after the row just shown.
					unreadScrollIndex++;
					flag = true;
					break;
				}
			}
			if (!flag) {
				sessionListView.smoothScrollToPosition(0);
			}
			if (unreadScrollIndex >= sessionList.size() - 1) {
				unreadScrollIndex = 0;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d("LaterFragment", "onActivityResult requestCode=" + requestCode + "resultCode=" + resultCode);
		// Only successful results that carry data are handled. Cancelled results are ignored.
		if (resultCode == Activity.RESULT_OK && data != null) {
			handleImageResult(data);
		}
	}

	private void handleImageResult(Intent data) {
		int type = data.getIntExtra("type", 0);
		String path = data.getStringExtra("IMAGE_URLS");

		Logger.d("LaterFragment", "dealImgResult type=" + type);
		Logger.d("LaterFragment", "dealImgResult path=" + path);
		if (path == null) {
			// Falls back to p1p_path when IMAGE_URLS is absent. A type other than 1, 2 or 3 does
			// nothing.
			path = data.getStringExtra("p1p_path");
		}
		if (type == 1) {
			BaseJumpManager.jumpToSelectFriendWithDuration(this, 1, 1001, path,
					1, 0L);
		} else if (type == 3) {
			BaseJumpManager.jumpToP1PFragment(this, R.string.close, path, 2, 1001, 5);
		} else if (type == 2) {
			BaseJumpManager.jumpToP1PFragment(this, R.string.close, path, 3, 1001, 4);
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	
	public void openSession(SessionHistory session) {
		int defaultType = 1;
		int jumpType = 0;
		// When pageMode is 2, every session type except 18 opens with jump type 12. Otherwise type
		// 16 uses 11 and all other types use 1.
		if (pageMode == 2) {
			jumpType = 12;
		}
		if (session.getSessionType() == 18) {
			Logger.d("LaterFragment", "sendSessionFragment");
			openSubscriptions(R.string.xixin);
		} else if (session.getSessionType() == 16) {
			openNewChatWithType(R.string.close, session, jumpType == 0 ? 
					11 : jumpType);
		} else if (session.getSessionType() == 19) {
			openNewChatWithType(R.string.close, session, jumpType == 0 ? 1
					: jumpType);
		} else if (session.getSessionType() == 20) {
			openNewChatWithType(R.string.close, session, jumpType != 0 ? jumpType : defaultType);
		} else {
			openNewChatWithType(R.string.close, session, jumpType != 0 ? jumpType
					: defaultType);
		}
	}
	
}
