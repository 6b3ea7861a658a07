/*
 * Draws a pinned header over a ListView. StickyHeaderHelper owns the header view, its measured
 * size and whether it shows. This list measures the header with its own specs, places it at the
 * top-left, draws it after the rows, and passes each scroll's visible item count to the helper.
 * The list is its own scroll listener; a listener set from outside is kept aside and called after
 * that work.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 悬浮头部列表：滚动时由 StickyHeaderHelper 在顶部画出当前分组的标题，下一个分组的标题把它推上去。
 */
public class PushTopListView extends ListView implements AbsListView.OnScrollListener {

	private StickyHeaderHelper headerHelper;
	private AbsListView.OnScrollListener scrollListener;

	public PushTopListView(Context context) {
		super(context);
		init();
	}

	public PushTopListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PushTopListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Created in every constructor, before any measure or layout asks it for the header view.
		headerHelper = new StickyHeaderHelper(getContext(), this);
		// Goes to super because the override below only stores the caller's listener.
		super.setOnScrollListener(this);
	}

	/**
	 * 设置悬浮头部布局
	 * 
	 * @param layoutId
	 *            头部布局，须为 TextView
	 * @param stickyId
	 *            条目中分组标题的 id
	 */
	public void setPinnedHeader(int layoutId, int stickyId) {
		headerHelper.setHeaderLayout(layoutId, stickyId);
	}

	public void setTopViewVisible(boolean visible) {
		headerHelper.setHeaderVisible(visible);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View v = headerHelper.getHeaderView();
		if (v != null) {
			// Measured after super with the list's own specs, and the size is kept in the helper
			// for onLayout.
			measureChild(v, widthMeasureSpec, heightMeasureSpec);
			headerHelper.setHeaderWidth(v.getMeasuredWidth());
			headerHelper.setHeaderHeight(v.getMeasuredHeight());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		View v = headerHelper.getHeaderView();
		if (v != null) {
			// Placed at the list's top-left with the size found in onMeasure, before the helper's
			// layoutHeader runs.
			v.layout(0, 0, headerHelper.getHeaderWidth(), headerHelper.getHeaderHeight());
			headerHelper.layoutHeader();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View v = headerHelper.getHeaderView();
		if (headerHelper.isHeaderVisible() && v != null) {
			// Drawn after the children, so it covers the rows beneath it.
			drawChild(canvas, v, getDrawingTime());
		}
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// Only stored; the listener the list actually uses stays this object, set in init.
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// 如果有HeaderView,则不显示标题栏
		if (getHeaderViewsCount() > 0) {
			headerHelper.setStickyState(0);
		}
		// Runs before the outside listener hears of the scroll.
		headerHelper.updateOnScroll(visibleItemCount);
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
