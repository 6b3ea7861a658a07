/*
 * Lists the messages in one chat session that match a keyword. initData reads the session and
 * keyword from the arguments and binds an adapter to resultList. initTitleBar then queries
 * MessageDao and fills that same list with one session copy per matching message. It also
 * refreshes the adapter. initTitleBar dereferences the session, so it needs initData to have run
 * with a session argument. Tapping a result goes through openSession, which picks the
 * subscriptions screen or a chat.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.LatelySearchAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.MySlideListView;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

import java.util.ArrayList;
import java.util.List;

public class LaterSearchFragment extends TPBaseFragment {
	private Bundle arguments;
	MySlideListView searchListView;
	SessionHistory session;
	LatelySearchAdapter searchAdapter;
	List<SessionHistory> resultList = new ArrayList<SessionHistory>();
	private TextView searchTipText;
	private String keyword;
	
	public SessionHistory getSession() {
		return session;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_later;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		searchTipText = (TextView) findContentView(R.id.contactitem_catalog);
		searchListView = (MySlideListView) findContentView(R.id.search_listview);
	}

	@Override
	public void initData() {
		arguments = getArguments();
		int goBackId = 0;
		if (arguments != null) {
			// goBackId is 0 when there are no arguments at all and -1 when the bundle lacks the
			// key.
			goBackId = arguments.getInt("GO_BACK_ID", -1);
			session = (SessionHistory) arguments.getSerializable("INTENT_FLAG_OBJ");
			keyword = arguments.getString("INTENT_FLAG_NAME");
		}
		setBackText(goBackId);
		setTitleText(keyword);

		// The adapter keeps this list reference, which is why adding to resultList and calling
		// notifyDataSetChanged updates the view.
		searchAdapter = new LatelySearchAdapter(this, resultList,keyword);
		searchListView.setAdapter(searchAdapter);
		searchListView.initListView();
	}

	@Override
	public void initListeners() {
		setTitleListener(new LaterSearchRefreshListener(this));
		searchListView.setOnItemClickListener(new LaterSearchItemClickListener(this));
	}

	@Override
	public void initTitleBar() {
		// This replaces the keyword title set in initData with the session's user name.
		setTitleText(session.getUserName());

		List<MessageData> searchResult = MessageDao.searchInSession(session.get_id(), keyword);
		// The count and the quoted keyword fill the tip string, e.g. 3 matches for hi give "3" and
		// "\"hi\"".
		searchTipText.setText(getString(R.string.xixin_search_tip, "" + searchResult.size(),"\"" + keyword + "\""));
		// Results are appended without clearing resultList first.
		for (MessageData messageData : searchResult) {
			SessionHistory searchRet = copySession(session);
			searchRet.setMsgContent(messageData.getDescription());
			searchRet.setModifyTime(messageData.getCreatTime());
			searchRet.setMsgId(messageData.get_id());
			resultList.add(searchRet);
		}
		searchAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Copies only the session-level fields. Content, time and message id are left unset so each
	 * search result can carry its own message's values.
	 */
	private SessionHistory copySession(SessionHistory session) {
		SessionHistory newSession = new SessionHistory();

		newSession.set_id(session.get_id());
		newSession.setUserName(session.getUserName());
		newSession.setContentType(session.getContentType());
		newSession.setSearchCount(session.getSearchCount());
		newSession.setMsgType(session.getMsgType());
		newSession.setAvatar(session.getAvatar());
		newSession.setSessionType(session.getSessionType());
		newSession.setUserId(session.getUserId());
		newSession.setSearchCount(session.getSearchCount());
		return newSession;
	}
	
	public void openSession(SessionHistory session) {
		// Sessions of type 18 open the subscriptions screen instead of a chat.
		if (session.getSessionType() == 18) {
			Logger.d("TPBaseFragment", "sendSessionFragment");
			openSubscriptions(R.string.xixin);
		} else {
			openNewChatWithType(R.string.close, session, 12);
		}
	}
}
