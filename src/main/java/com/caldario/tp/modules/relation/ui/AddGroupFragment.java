/*
 * Lists the current school's groups in a pull-to-load list and runs a separate keyword group
 * search into a second list. initData sets up both adapters, and initTitleBar requests the first
 * school page when a school is known. onLoadMore advances pageIndex for each further page.
 * searchGroups stores the keyword and calls loadSearchResults. Callbacks receive this fragment and
 * update its lists. A result with request code 1 clears the school list and reloads it from page
 * 1.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.AddGroupListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AddGroupFragment extends TPBaseFragment implements LoadListener{

	

	private Bundle arguments;
	private int menuId;
	/**
	 * These fields hold the view and list of this instance.
	 */
	PullRefreshListView groupListView;
	ListView searchListView;
	EditText searchInput;
	ImageView clearButton;
	/**
	 * Created only in initData when a school is present.
	 */
	List<GroupInfo> groupList;
	/**
	 * Created at field initialization so searchAdapter can wrap it before any search runs.
	 */
	List<GroupInfo> searchResults = new ArrayList<GroupInfo>();
	AddGroupListAdapter groupAdapter;
	AddGroupListAdapter searchAdapter;

	private LoadingDialog loadingDialog;

	boolean loading;
	private CustomAlertDialog dialog;

	private final int pageSize = 10;
	/**
	 * Page of the school group list most recently requested; onLoadMore raises it before
	 * requesting.
	 */
	int pageIndex = 1;

	int searchPageIndex = 1;
 private FrameLayout listContainer;
	SchoolDetail school;

	String keyword;

	boolean firstLoad = true;

	View noDataView;

	View schoolView;

	

	

	@Override
	public int getLayoutId() {
		return R.layout.add_groub;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		schoolView = findContentView(R.id.tv_school_group);
		groupListView = (PullRefreshListView) findContentView(R.id.add_group_right_list);
		searchListView = (ListView) findContentView(R.id.search_listView);
		searchInput = (EditText) findContentView(R.id.search_friend_group);
		searchInput.setHint(R.string.hint_search_group_id);
		// Limits the search input to 18 characters.
		searchInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		clearButton = (ImageView) findContentView(R.id.del_friend_group);
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setCanceledOnTouchOutside(false);
		listContainer = (FrameLayout) findContentView(R.id.add_group_right_list_container);//数据存放listview的容器
		noDataView = findContentView(R.id.add_group_right_no_data_tx);
		
	
	}

	@Override
	public void initData() {
		arguments = getArguments();
		int backId = 0;
		if (arguments != null) {
			backId = arguments.getInt("GO_BACK_ID", -1);

		}
		
		setTitleText(R.string.search_group);
		setBackText(backId);
		
		menuId = new GroupMenu(13, "校园群").getMenuId();

		searchAdapter = new AddGroupListAdapter(searchResults, getActivity());
		searchListView.setAdapter(searchAdapter);

		school = TPApplication.instance.getSchoolDetail();
		// Without a school, the list is hidden and the no-data view shown, and initTitleBar and
		// onLoadMore send no request.
		if (school != null) {
			groupList = new ArrayList<GroupInfo>();
			pageIndex = 1;
			groupAdapter = new AddGroupListAdapter(groupList, getActivity());
			// 设置是否能下拉刷新
			groupListView.setPullRefreshEnable(false);
			// 设置是否能上滑加载
			groupListView.setPullLoadEnable(true);
			groupListView.setAdapter(groupAdapter);
			groupListView.hideFooter();
			groupListView.setVisibility(ListView.VISIBLE);
			noDataView.setVisibility(View.GONE);
		} else {
			groupListView.setVisibility(ListView.GONE);
			noDataView.setVisibility(View.VISIBLE);
		}
		

	}

	@Override
	public void initListeners() {

		loadingDialog
				.setOnDismissListener(new AddGroupDismissListener(this));
		clearButton.setOnClickListener(new AddGroupClearClickListener(this));
		searchInput.setOnTouchListener(new AddGroupTouchListener(this));
		searchInput.addTextChangedListener(new AddGroupTextWatcher(this));

		searchInput.setOnEditorActionListener(new AddGroupEditorActionListener(this));

		searchListView.setOnTouchListener(new AddGroupFocusTouchListener(this));

		groupListView.setOnItemClickListener(new AddGroupListItemClickListener(this));
		searchListView.setOnItemClickListener(new AddGroupResultItemClickListener(this));

		// Makes this fragment the load listener, so onLoadMore runs when the user pulls to load
		// more.
		groupListView.setPullRefreshListener(this);

	}

	/**
	 * Hides the keyboard and stores the keyword first, because loadSearchResults reads the field
	 * rather than a parameter.
	 */
	void searchGroups(String k) {
		hideSoftInput(searchInput);
		keyword = k;
		loadSearchResults();
	}

	@Override
	public void initTitleBar() {
		// Serves as the first-load trigger, and onActivityResult reuses it to reload.
		if (school != null) {
			loadSchoolGroups(pageIndex);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Reset here so the next search starts from page 1.
		searchPageIndex = 1;
	}

	void loadSchoolGroups(int requestPage) {
		showTitleProgressBar();
		
		// Also passes the keyword field, which is null until a search has run and afterwards holds
		// the last searched text.
		RelationManager.getInstance().searchSchoolGroups(school != null ? school.getSchoolId() : 0, keyword, pageSize, requestPage, getActivity(), null, new AddGroupPageLoadListener(this), new AddGroupSearchCallback(this));
	}

	
	@Override
	public void onLoadMore() {
		if (school != null) {
			// After page 1, the next load-more requests page 2, then page 3.
			pageIndex++;
			loadSchoolGroups(pageIndex);
		}
	}

	@Override
	public void onRefresh() {
	}

	
	final void loadSearchResults() {
		showTitleProgressBar();
		// Passes the keyword with page size 50 and hands listContainer to the request.
		RelationManager.getInstance().searchGroups(getActivity(), keyword,  0, 0, 0, 0, 50, listContainer, new AddGroupRefreshCallback(this), new AddGroupResultCallback(this));
	}

	void showMessageDialog(int msgId) {
		if (dialog == null)
			dialog = new CustomAlertDialog(getActivity(), false, false);

		if (dialog != null && !dialog.isShowing()) {
			dialog.setMessageResource(msgId);
			dialog.setOkButton(resolveString(R.string.confirm),
					new AddGroupDismissDialogListener(this),
					true, getResources().getDrawable(R.drawable.dialog_floor_selector));
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1) {
			// Clears the list, then reloads from page 1.
			groupList.clear();
			// Requesting page 1 again with an emptied list avoids duplicated rows when the
			// reloaded page arrives.
			pageIndex = 1;
			initTitleBar();
		}
	}

}
