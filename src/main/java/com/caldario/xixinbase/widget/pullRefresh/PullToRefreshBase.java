/*
 * A vertical LinearLayout that holds a refresh header above its top edge and a content view built
 * by the subclass. Pulling works by scrolling the whole layout: a negative scroll reveals the
 * header, and a positive one lifts the content. onInterceptTouchEvent takes over a drag once it
 * passes the touch slop in a direction the subclass says is ready. onTouchEvent then maps finger
 * distance over FRICTION to a scroll and to the header state. On release, a pull down in state 1
 * holds the header at full height in state 2 and fires both listeners. Otherwise the layout
 * springs back, and a long enough pull up fires load more. While in state 2, every touch goes to
 * the content until onRefreshComplete.
 */
package com.caldario.xixinbase.widget.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

/**
 * 下拉刷新布局的基类：上方隐藏一个刷新头部，内容视图由子类创建，布局中的子视图都放入内容视图。
 * 下拉超过头部高度松开即刷新，直到 onRefreshComplete；上拉超过头部高度松开回调加载更多。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 拖动阻尼 */
	private static final float FRICTION = 2.0f;

	/**
	 * It receives every child added through addView, so T must be a ViewGroup or that cast fails.
	 */
	T refreshableView;
	private View headerView;
	private TextView hintView;
	private View arrowView;
	private View progressBar;
	/**
	 * This is measured once in init. It is the pull distance needed to refresh and to load more.
	 */
	private int headerHeight;
	private int touchSlop;
	private float initialY;
	private float lastY;
	/** 0 未拖动，1 下拉，-1 上拉 */
	private int pullDirection;
	/** 0 下拉刷新，1 释放刷新，2 正在刷新 */
	private int state;
	private OnRefreshListener<T> onRefreshListener;
	private PullRefreshListener<T> pullRefreshListener;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/** 创建内容视图 */
	protected abstract T createRefreshableView(Context context);

	/** 内容已在顶部，可以下拉 */
	protected abstract boolean isReadyForPullDown();

	/** 内容已在底部，可以上拉 */
	protected abstract boolean isReadyForPullUp();

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		headerView = LayoutInflater.from(context).inflate(LayoutIds.libs_listview_header, this, false);
		hintView = (TextView) headerView.findViewById(ViewIds.libs_listview_header_hint_textview);
		arrowView = headerView.findViewById(ViewIds.libs_listview_header_arrow);
		progressBar = headerView.findViewById(ViewIds.libs_listview_header_progressbar);
		// Measuring with UNSPECIFIED gives the header's natural height before it is attached,
		// which the negative margin and thresholds need.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		// The header sits above the top edge; scrolling the layout down reveals it.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.topMargin = -headerHeight;
		// The call goes to super so the header becomes a direct child rather than being redirected
		// into the content view.
		super.addView(headerView, -1, lp);

		// This runs inside the base constructor, before the subclass's own field initializers, so
		// createRefreshableView must not depend on subclass fields.
		refreshableView = createRefreshableView(context);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// This sets the arrow, progress bar and hint text for the idle state before any touch.
		setState(0);
	}

	/**
	 * Header and content were added through super.addView in init, so only children added later,
	 * including those inflated from XML, end up in the content view.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Children from the layout file or from callers go into the refreshable view.
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public void setOnRefreshListener(PullRefreshListener<T> listener) {
		pullRefreshListener = listener;
	}

	/** 刷新结束，收起头部 */
	public void onRefreshComplete() {
		// This returns to the idle state and scroll position, which lets touches be intercepted
		// again.
		setState(0);
		scrollTo(0, 0);
	}

	/**
	 * Only state 2 shows the progress bar and hides the arrow. States 0 and 1 differ only in the
	 * hint text.
	 */
	private void setState(int state) {
		this.state = state;
		arrowView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
		if (state == 2) {
			hintView.setText(StringResIds.libs_listview_header_hint_loading);
		} else if (state == 1) {
			hintView.setText(StringResIds.libs_listview_header_hint_ready);
		} else {
			hintView.setText(StringResIds.libs_listview_header_hint_normal);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While refreshing, the content keeps its own touches.
		if (state == 2) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new gesture starts with no direction, so the down itself is never intercepted.
			initialY = lastY = ev.getY();
			pullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - initialY;
			// For example, with a slop of 8, a finger 10 px below its start on ready content
			// chooses a pull down.
			if (dy > touchSlop && isReadyForPullDown()) {
				pullDirection = 1;
			} else if (dy < -touchSlop && isReadyForPullUp()) {
				pullDirection = -1;
			}
			lastY = ev.getY();
			break;
		default:
			break;
		}
		// Once a direction is chosen, the drag is taken from the children and the rest of it goes
		// to onTouchEvent.
		return pullDirection != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (state == 2) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initialY = lastY = ev.getY();
			// Claiming the down keeps the gesture here when no child consumed it.
			return true;
		case MotionEvent.ACTION_MOVE:
			// When no intercept chose a direction, it is chosen here from the first move, without
			// the slop check.
			if (pullDirection == 0) {
				float dy = ev.getY() - initialY;
				pullDirection = dy > 0 && isReadyForPullDown() ? 1
						: dy < 0 && isReadyForPullUp() ? -1 : 0;
			}
			// For example, a finger 120 px below its start gives distance 60. With a 50 px header,
			// that scrolls to -60 and reaches state 1.
			int distance = Math.round((ev.getY() - initialY) / FRICTION);
			if (pullDirection == 1) {
				// Clamped at 0 so a pull down that reverses past its start stops at rest instead
				// of scrolling the content up.
				scrollTo(0, -Math.max(0, distance));
				setState(-getScrollY() >= headerHeight ? 1 : 0);
			} else if (pullDirection == -1) {
				// This is the mirror image for a pull up: only a negative distance counts, and it
				// becomes a positive scroll.
				scrollTo(0, -Math.min(0, distance));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Read before scrollTo(0, 0) below erases it.
			int pulled = Math.abs(getScrollY());
			int direction = pullDirection;
			pullDirection = 0;
			// A pull down that was released before reaching the header height (state 0) just
			// springs back.
			if (direction == 1 && state == 1) {
				// Holds the header open until onRefreshComplete.
				setState(2);
				// This holds the header fully open, which is exactly headerHeight, whatever the
				// pull distance was.
				scrollTo(0, -headerHeight);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh(this);
				}
				if (pullRefreshListener != null) {
					pullRefreshListener.onPullDown(this);
				}
				return true;
			}
			scrollTo(0, 0);
			// For example, a finger 100 px above its start gives distance -50 and a 50 px scroll.
			// That meets a 50 px header and fires load more.
			if (direction == -1 && pulled >= headerHeight) {
				if (onRefreshListener != null) {
					onRefreshListener.onLoadMore(this);
				}
				if (pullRefreshListener != null) {
					pullRefreshListener.onPullUp(this);
				}
			}
			return true;
		default:
			return false;
		}
	}
}
