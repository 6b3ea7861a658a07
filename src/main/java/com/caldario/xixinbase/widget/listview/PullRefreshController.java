/*
 * Drives the pull-to-refresh and load-more states of a PullRefreshListView, which forwards its
 * gestures here: moveHeader and releaseHeader while the top is dragged, pullFooter and
 * releaseFooter at the bottom. Header and footer use state 0 below the release point or when
 * finished, 1 when past it, and 2 while loading. The LoadListener hears onRefresh or onLoadMore
 * once per run, until stopRefresh or stopLoadMore clears the flag. Header heights are animated by
 * a Scroller that only advances when the list calls computeScroll.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

/**
 * 下拉刷新、上拉加载的状态控制：头部、尾部视图及回调
 */
class PullRefreshController {
	final PullRefreshListView listView;
	PullHeaderView headerView;
	PullFooterView footerView;
	/** 头部内容布局，其高度即为释放刷新的高度 */
	private View headerContent;
	private TextView headerTime;
	private Scroller scroller;
	private LoadListener loadListener;
	/** 超过此高度松手即刷新 */
	private int refreshHeight;
	boolean pullRefreshEnabled = true;
	boolean pullLoadEnabled;
	private boolean autoLoad;
	boolean refreshing;
	boolean loadingMore;
	/** -1 表示尚未刷新过 */
	private long lastRefreshTime = -1L;

	PullRefreshController(PullRefreshListView listView, Context context) {
		this.listView = listView;
		scroller = new Scroller(context, new DecelerateInterpolator());
		headerView = new PullHeaderView(listView, context);
		headerContent = headerView.findViewById(ViewIds.libs_listview_header_content);
		headerTime = (TextView) headerView.findViewById(ViewIds.libs_listview_header_time);
		footerView = new PullFooterView(context);
		// The footer stays hidden until load-more is enabled.
		footerView.hideContent();
	}

	void setLoadListener(LoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/** 布局完成后记录头部内容高度 */
	void updateHeaderHeight() {
		// refreshHeight stays 0 until this runs after layout, and while it is 0 any pull past zero
		// height counts as past the threshold.
		refreshHeight = headerContent.getHeight();
	}

	boolean isAutoLoad() {
		return autoLoad;
	}

	void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
		// INVISIBLE rather than GONE keeps the content's height, so refreshHeight stays valid
		// while refresh is disabled.
		headerContent.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
	}

	void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
		if (!enabled) {
			footerView.hideContent();
		} else {
			// Clears a stale load flag so that the next pull can report onLoadMore again.
			loadingMore = false;
			footerView.showContent();
			footerView.setState(0);
			footerView.setOnClickListener(new RetryClickListener(this));
		}
	}

	int getHeaderHeight() {
		return headerView.getVisibleHeight();
	}

	/** 拖动头部，超过刷新高度显示"释放刷新" */
	void moveHeader(float delta) {
		// delta is added to the current visible height. While refreshing, the state stays at 2;
		// otherwise, with refreshHeight 120, a height of 121 shows state 1 and a height of 120
		// shows 0.
		headerView.setHeaderHeight((int) delta + headerView.getVisibleHeight());
		if (pullRefreshEnabled && !refreshing) {
			headerView.setState(headerView.getVisibleHeight() > refreshHeight ? 1 : 0);
		}
	}

	/** 松开头部：超过刷新高度则开始刷新，然后回弹 */
	void releaseHeader() {
		if (pullRefreshEnabled && headerView.getVisibleHeight() > refreshHeight) {
			startRefresh();
		}
		// Runs after startRefresh, so it already sees refreshing set and stops at refreshHeight
		// instead of closing.
		scrollHeaderBack();
	}

	/** 列表拉到底部继续上拉，显示"释放加载" */
	void pullFooter() {
		if (pullLoadEnabled && footerView.visible && !loadingMore) {
			footerView.setState(1);
		}
	}

	void releaseFooter() {
		if (footerView.getState() == 1) {
			startLoadMore();
		}
	}

	void startRefresh() {
		headerView.setState(2);
		// A refresh already running is not reported again.
		if (!refreshing && loadListener != null) {
			refreshing = true;
			loadListener.onRefresh();
		}
	}

	/** 展开头部，显示"正在加载" */
	void showRefresh() {
		headerView.setState(2);
		int height = headerView.getVisibleHeight();
		// Only animates the header to refreshHeight over 300 ms; it neither sets refreshing nor
		// calls the listener.
		scroller.startScroll(0, height, 0, refreshHeight - height, 300);
		listView.invalidate();
	}

	final void startLoadMore() {
		footerView.setState(2);
		if (!loadingMore && loadListener != null) {
			loadingMore = true;
			loadListener.onLoadMore();
		}
	}

	void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			// The time is recorded only when a refresh was running, so updateRefreshTime shows the
			// last refresh that finished.
			lastRefreshTime = System.currentTimeMillis();
		}
		headerView.setState(0);
		scrollHeaderBack();
	}

	void stopLoadMore() {
		loadingMore = false;
		footerView.setState(0);
	}

	private void scrollHeaderBack() {
		int height = headerView.getVisibleHeight();
		// While refreshing, the header shrinks to refreshHeight only if taller; otherwise it closes.
		int toHeight = refreshing && height > refreshHeight ? refreshHeight : 0;
		// With refreshHeight 120: refreshing at 200 scrolls by -80 to 120, refreshing at 90 stays
		// put, not refreshing at 90 scrolls by -90 to 0, and at 0 nothing starts.
		if (height != 0 && (!refreshing || height > refreshHeight)) {
			scroller.startScroll(0, height, 0, toHeight - height, 300);
			listView.invalidate();
		}
	}

	/** 回弹动画，返回是否仍在滚动 */
	boolean computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each call moves the header to the scroller's current y; false means the animation
			// has ended.
			headerView.setHeaderHeight(scroller.getCurrY());
			return true;
		}
		return false;
	}

	void updateRefreshTime() {
		String time = lastRefreshTime == -1L
				? listView.getContext().getString(StringResIds.libs_listview_header_last_time_none)
				: DateFormatter.formatRelativeTime(lastRefreshTime);
		headerTime.setText(listView.getContext().getString(
				StringResIds.libs_listview_header_last_time, time));
	}

	void setHeaderSplitVisible(boolean visible) {
		headerView.findViewById(ViewIds.libs_listview_header_splite).setVisibility(
				visible ? View.VISIBLE : View.GONE);
	}
}
