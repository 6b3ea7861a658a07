/*
 * Shows public accounts of one type as pages in a ViewPager, with a flow indicator, inside a
 * pull-to-refresh layout. initConfig reads the account type (default 1) and the jump type.
 * initData chooses the title and which title-bar parts to show from those two values. initTitleBar
 * starts the account query. fillPages appends one four-column grid for a given list of accounts.
 * onPageSelected keeps the indicator on the current page.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.PublicAccountAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.FlowIndicator;
import com.caldario.xixinbase.widget.pullRefresh.PullToRefreshLinearLayout;

import java.util.List;

public class PublicAccountFragment extends TPBaseFragment implements
		OnPageChangeListener {
	PullToRefreshLinearLayout refreshLayout;
	FlowIndicator indicator;
	ViewPager viewPager;
	int accountType;
	View noDataView;
	/**
	 * Captured in onAttach. initViews builds the ViewPager with it, so it must be attached first.
	 */
	Activity activity;
	private Bundle arguments;
	List<PublicAccountInfo> accounts;
	private final int pageSize = 16;
	private int pageIndex = 1,pageLimit=50;
	int jumpType;

	@Override
	public int getLayoutId() {
		return R.layout.public_account;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);

		arguments = getArguments();
		if (arguments != null) {
			accountType = arguments.getInt("INTENT_FLAG_TYPE", 1);
			jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE", -1);
		}

	}

	@Override
	public void initViews() {
		viewPager = new ViewPager(activity);
		refreshLayout = (PullToRefreshLinearLayout) findContentView(R.id.service_no_vp);
		refreshLayout.addView(viewPager);
		indicator = (FlowIndicator) findContentView(R.id.service_no_indicator);
		noDataView = findContentView(R.id.no_data_bg);
	}

	@Override
	public void initData() {
		// Stays 0 when the account type is neither 1 nor 2, and that 0 is passed to setTitleText.
		int titleId = 0;
		if (accountType == 1) {
			titleId = R.string.address_book_serviceNo;
		} else if (accountType == 2) {
			titleId = R.string.address_book_subscribeNo;
		}

		// Jump type 10 hides the whole title container. Jump type 1003 only drops the right-hand
		// add button.
		if (jumpType != 10) {
			setTitleText(titleId);
			getMainActivity().setNavigationTitle(R.string.address_book,R.string.address_book_data);
		}else{
			hideTitleContainer();
		}
		if (jumpType != 1003) {
			setRightText(R.string.add_to_book);
		}

		// A static flag, so it also changes slide behaviour for other screens that read it.
		SlideView.slideEnabled = false;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;

	}

	@Override
	public void initListeners() {
		viewPager.setOnPageChangeListener(this);

		refreshLayout
				.setOnRefreshListener(new PublicAccountRefreshListener(this));

		setTitleActionListener(new PublicAccountTitleActionListener(this));
	}

	@Override
	public void initTitleBar() {
		loadAccounts();
	}

	private void loadAccounts() {
		if (jumpType == 10) {
			showTitleProgressBar();
		} else {
			showTitleProgressBar();
		}

		// Queries by accountType. PublicAccountListCallback receives this fragment.
		RelationManager.getInstance().asyncQueryPublicAccounts(accountType,
				new PublicAccountListCallback(this));
	}

	void fillPages(List<View> views, List<PublicAccountInfo> contents) {

		// Uses the application instance as the grid's context when no activity is attached.
		GridView child = new GridView(activity == null ? TPApplication.instance
				: activity);
		child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		child.setNumColumns(4);
		child.setGravity(Gravity.CENTER);
		child.setVerticalSpacing(10);
		child.setHorizontalSpacing(10);
		child.setSelector(android.R.color.transparent);
		child.setCacheColorHint(activity.getResources().getColor(
				android.R.color.transparent));
		PublicAccountAdapter publicAccountAdapter = new PublicAccountAdapter(
				activity, contents);
		child.setAdapter(publicAccountAdapter);
		views.add(child);

		// Every grid shares the single itemClickListener field, which is created together with the
		// fragment.
		child.setOnItemClickListener(itemClickListener);

	}

	private AdapterView.OnItemClickListener itemClickListener = new PublicAccountItemClickListener(this);

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		// Moves the indicator to the same index as the selected page.
		indicator.setCurrentItem(pos);
	}

}
