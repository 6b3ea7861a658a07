/*
 * A ListView that adds a refresh header and a load-more footer, both owned by refreshController,
 * and turns finger drags into header or footer movement. onTouchEvent tracks the raw Y change
 * between events. At the top it feeds that change to the header, and at the last row it pulls the
 * footer. Any other action releases both. The list registers itself as its own scroll listener.
 * This caches the row count that the touch and auto-load checks rely on, and it forwards each
 * callback to the caller's listener. computeScroll keeps asking the controller for frames.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 下拉刷新、上拉加载更多的列表。头部、尾部的状态由 refreshController 管理，结果通过 LoadListener 回调。
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

	PullRefreshController refreshController;
	private AbsListView.OnScrollListener scrollListener;
	/**
	 * -1 means no drag is being tracked. Every non-move, non-down action resets it, so the first
	 * event of the next gesture seeds it, even if that event is not a down.
	 */
	private float lastRawY = -1;
	/**
	 * The count last passed to onScroll, which includes header and footer rows. "Last visible
	 * position == totalItemCount - 1" therefore means the final row is on screen.
	 */
	private int totalItemCount;
	/**
	 * Guards against adding the footer a second time when setAdapter is called again.
	 */
	private boolean footerAdded;

	public PullRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		refreshController = new PullRefreshController(this, context);
		// Goes to super because the override below only stores the caller's listener.
		super.setOnScrollListener(this);
		addHeaderView(refreshController.headerView);
		getViewTreeObserver().addOnGlobalLayoutListener(new InitLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 尾部只添加一次，放在所有 footer 之前
		if (!footerAdded) {
			footerAdded = true;
			// The footer is added before super.setAdapter, so the adapter the list wraps already
			// contains it.
			addFooterView(refreshController.footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshListener(LoadListener listener) {
		refreshController.setLoadListener(listener);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshController.setPullRefreshEnabled(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		refreshController.setPullLoadEnabled(enable);
	}

	/** 自动加载：滚动到底部时不需上拉即加载更多 */
	public void setAutoLoadEnable(boolean enable) {
		refreshController.setAutoLoad(enable);
	}

	public void hideFooter() {
		refreshController.footerView.hideContent();
	}

	public void showFooter() {
		refreshController.footerView.showContent();
	}

	/** 展开头部显示"正在加载"，不回调监听 */
	public void triggerRefresh() {
		refreshController.showRefresh();
	}

	/** 展开头部并回调 onRefresh */
	public void startRefresh() {
		refreshController.showRefresh();
		refreshController.startRefresh();
	}

	public void stopRefresh() {
		refreshController.stopRefresh();
	}

	public void stopLoadMore() {
		refreshController.stopLoadMore();
	}

	public void updateRefreshTime() {
		refreshController.updateRefreshTime();
	}

	public void setHeaderSplitVisible(boolean visible) {
		refreshController.setHeaderSplitVisible(visible);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeding here makes the delta of a move without a preceding down 0 instead of a jump from
		// -1.
		if (lastRawY == -1) {
			lastRawY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive delta means the finger moved down. lastRawY advances on every move, so
			// each event contributes only its own step.
			float delta = ev.getRawY() - lastRawY;
			lastRawY = ev.getRawY();
			// The header is driven while the first row is shown, either when it is already partly
			// open or when the finger pulls down. An upward move then shrinks an open header
			// before the list itself scrolls.
			if (getFirstVisiblePosition() == 0
					&& (refreshController.getHeaderHeight() > 0 || delta > 0)) {
				// The drag is damped by 1.8, so a 90 px finger move grows the header by 50 px.
				refreshController.moveHeader(delta / 1.8f);
				// This pins the list to its first row while the header changes height, so the
				// header is not scrolled away during the pull.
				setSelection(0);
			} else if (delta < 0 && getLastVisiblePosition() == totalItemCount - 1) {
				refreshController.pullFooter();
			}
			break;
		default:
			// Up, cancel and every other action end the pull.
			lastRawY = -1;
			// The header is released only if the first row is still on screen; the footer is
			// always released.
			if (getFirstVisiblePosition() == 0) {
				refreshController.releaseHeader();
			}
			refreshController.releaseFooter();
			break;
		}
		// Every event still reaches ListView, so normal scrolling, flinging and clicks keep
		// working alongside the pull handling.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// A true answer makes postInvalidate schedule another draw, which calls computeScroll
		// again. The loop lasts until the controller answers false.
		if (refreshController.computeScroll()) {
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// Only stored; the base-class listener stays this instance, which forwards to it.
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Auto load starts once the list comes to rest on its last row.
		if (scrollState == SCROLL_STATE_IDLE && refreshController.isAutoLoad()
				&& refreshController.pullLoadEnabled
				&& getLastVisiblePosition() == totalItemCount - 1) {
			refreshController.startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Cached for the last-row checks in onTouchEvent and onScrollStateChanged.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
