/*
 * Shows a list of users handed in through the fragment arguments. The title comes from
 * "INTENT_FLAG_NAME" and the list from "INTENT_FLAG_OBJ_LIST". Row taps go to
 * AddFriendSearchItemClickListener.
 */
package com.caldario.tp.modules.relation.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.SearchFriendAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AddFriendSearchFragment extends TPBaseFragment {

	List<UserInfo> users = new ArrayList<UserInfo>();

	private Bundle arguments;

	private ListView resultList;

	private SearchFriendAdapter adapter;

	private String title = "";

	@Override
	public int getLayoutId() {
		return R.layout.add_friend_search;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		resultList = (ListView) findContentView(R.id.add_friend_search_listview);

	}

	@Override
	public void initData() {
		arguments = getArguments();
		int backId = 0;
		if (arguments != null) {
			// Back id is -1 when the key is missing and 0 when there are no arguments at all.
			backId = arguments.getInt("GO_BACK_ID", -1);
			title = arguments.getString("INTENT_FLAG_NAME");
			users = (List<UserInfo>) arguments
					.getSerializable("INTENT_FLAG_OBJ_LIST");
		}
		
		setTitleText(title);
		setBackText(backId);

		// The adapter is built after users is reassigned, so it wraps the list from the arguments
		// rather than the initial empty one.
		adapter = new SearchFriendAdapter(users, getActivity());
		resultList.setAdapter(adapter);
	}

	@Override
	public void initTitleBar() {
	}

	@Override
	public void initListeners() {
		resultList.setOnItemClickListener(new AddFriendSearchItemClickListener(this));
	}

}
