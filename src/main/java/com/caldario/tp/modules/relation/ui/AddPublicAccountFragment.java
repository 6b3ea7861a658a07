/*
 * Shows recommended public accounts in one grid and search results in another. On start,
 * initTitleBar loads with an empty keyword and fillRecommend true to fill the recommendations. A
 * keyboard search trims the text: digits-only input is looked up as an account id, and other input
 * is searched as a keyword with fillRecommend false. Callbacks pass result lists to showResults,
 * which posts AddPublicAccountListRunnable to the UI thread.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.AddPublicAccountAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.ArrayList;
import java.util.List;

public class AddPublicAccountFragment extends TPBaseFragment implements TextView.OnEditorActionListener {

	ImageView clearButton;
	EditText searchInput;

	List<PublicAccountInfo> recommendList;
	List<PublicAccountInfo> searchList;
	GridView recommendGrid;
	GridView searchGrid;
	AddPublicAccountAdapter recommendAdapter;
	AddPublicAccountAdapter searchAdapter;
	View noDataView;
	View tipView;
	

	/**
	 * Neither paging value changes in this class, so every relation search asks for page 1 of 20.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;

	

	@Override
	public int getLayoutId() {
		return R.layout.add_public_account;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		recommendGrid = (GridView) findContentView(R.id.addAccount_recommend_clv);
		searchGrid = (GridView) findContentView(R.id.searchAccount_recommend_clv);
		searchInput = (EditText) findContentView(R.id.search_friend_group);
		searchInput.setHint(R.string.searcher_publishcount);
		clearButton = (ImageView) findContentView(R.id.del_friend_group);
		tipView = findContentView(R.id.tv_remmend_tip);
		noDataView = findContentView(R.id.tv_no_data);
	}

	@Override
	public void initData() {
		setTitleText(R.string.address_book_publicNo);
		if (getArguments() != null)
			setBackText(getArguments().getInt("GO_BACK_ID"));
	
		recommendList = new ArrayList<PublicAccountInfo>();
		searchList = new ArrayList<PublicAccountInfo>();
		recommendAdapter = new AddPublicAccountAdapter(getActivity(), recommendList);
		recommendGrid.setAdapter(recommendAdapter);
		searchAdapter = new AddPublicAccountAdapter(getActivity(), searchList);
		searchGrid.setAdapter(searchAdapter);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
	}

	@Override
	public void initListeners() {
		clearButton.setOnClickListener(new AddPublicAccountClearClickListener(this));
		searchInput.setOnTouchListener(new AddPublicAccountTouchListener(this));
		searchInput.setOnEditorActionListener(this);
		searchInput.addTextChangedListener(new AddPublicAccountTextWatcher(this));
		recommendGrid.setOnItemClickListener(new AddPublicAccountItemClickListener(this));
		searchGrid.setOnItemClickListener(new AddPublicAccountSearchItemClickListener(this));
	}

	@Override
	public void initTitleBar() {
		showTitleProgressBar();
		// An empty keyword with fillRecommend true is the request that fills the recommendation
		// grid.
		loadAccounts("", true);
	}

	private void loadAccounts(String keyword, final boolean fillRecommend) {
		// A null keyword only stops the progress bar and sends no request.
		if (keyword == null) {
			hideTitleProgressBar();
			return;
		}
		
		// fillRecommend is carried to the callback alongside this fragment.
		RelationManager.getInstance().searchRelations(getActivity(), keyword,
				0, pageIndex, pageSize, null,
				new AddPublicAccountLoadCallback(this, fillRecommend));
	}

	void loadAccountById(String keyword) {
		// This is only reached with a digits-only string. A number outside long range is
		// searched as a keyword instead.
		long accountId;
		try {
			accountId = Long.parseLong(keyword);
		} catch (NumberFormatException e) {
			loadAccounts(keyword, false);
			return;
		}
		RelationManager.getInstance().loadPublicAccount(accountId,
				new AddPublicAccountCallback(this));
	}

	private void searchAccounts(String keyword) {
		// Empty text after trimming sends nothing and leaves the progress bar hidden.
		if(TextUtils.isEmpty(keyword)) {
			return;
		}
		
		showTitleProgressBar();
		if (TextUtils.isDigitsOnly(keyword)) {
			loadAccountById(keyword);
		} else {
			loadAccounts(keyword, false);
		}
	}

	void showResults(final List<PublicAccountInfo> objects) {
		// When the fragment is no longer attached, the results are dropped; otherwise the list
		// update runs on the UI thread.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new AddPublicAccountListRunnable(this, objects));
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is also accepted, so an Enter key press triggers the search. Returning false
		// leaves the event to default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
			hideSoftInput(v);
			searchAccounts(v.getText().toString().trim());
		}
		return false;
	}
}
