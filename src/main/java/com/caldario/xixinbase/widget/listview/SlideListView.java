/*
 * A ListView whose rows can expose a SlideView through a SlideViewProvider view tag. On a down,
 * dispatchTouchEvent finds the row under the finger and records its SlideView. If a different row
 * is open, it closes that row and returns false, dropping the rest of the gesture. A vertical move
 * past the touch slop snaps the touched row to an edge and sets swiping, which consumes the
 * following up or cancel. Rows report back through the SlideController methods: setLastSlideView
 * and the synchronized slide status. After an up, onInterceptTouchEvent clears touchEnabled and
 * queues one delayed message to slideHandler.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 侧滑删除列表：新的触摸落在其他条目上时关闭已展开的 SlideView。
 */
public class SlideListView extends ListView implements SlideController {

	/**
	 * The SlideView of the row under the latest down. It stays unchanged when that row's holder is
	 * not a SlideViewProvider.
	 */
	private SlideView selectedSlideView;
	/**
	 * The row that a touch elsewhere closes. It is set on a down on a SlideView row and through
	 * setLastSlideView, and cleared when a different row closes it.
	 */
	private SlideView lastSlideView;
	private int slideStatus;
	private int touchSlop;
	private boolean swiping;
	/**
	 * The Y of the latest down. It is the baseline for the slop test on moves.
	 */
	private int downY;

	/**
	 * With messageWhat, this is the delay in milliseconds of the single message that
	 * postTouchDelay sends.
	 */
	private long delayMillis = 1 * 1000;
	int messageWhat = 1;
	boolean touchEnabled = true;
	boolean messagePending = false;
	private Handler slideHandler = new SlideHandler(this);

	public SlideListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SlideListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 回滚到初始位置
	 */
	@Override
	public void resetScrollToTop() {
		// This closes the row but keeps the reference, so a later down on another row can still
		// close it.
		if (lastSlideView != null) {
			lastSlideView.closeSlide();
		}
	}

	@Override
	public void setLastSlideView(SlideView slideView) {
		lastSlideView = slideView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// An up with touch disabled and no row open is intercepted, so children do not receive it
		// as a click.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// With touchEnabled false and status 0, the up is consumed here, and the delayed
			// message is queued if none is pending.
			if (!touchEnabled && getSlideStatus() == 0) {
				postTouchDelay();
				return true;
			}
			postTouchDelay();
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * messagePending keeps a single delayed message queued.
	 */
	private void postTouchDelay() {
		if (!messagePending) {
			touchEnabled = false;
			messagePending = true;
			slideHandler.sendEmptyMessageDelayed(messageWhat, delayMillis);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false on a down drops the whole gesture, so a tap that closes an open row
			// does nothing else.
			downY = y;
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index. For example, position 12 with row 10 first on
			// screen is child 2.
			int position = pointToPosition(x, y);
			if (position != INVALID_POSITION) {
				View selectedView = getChildAt(position - getFirstVisiblePosition());
				// A row without a tag, or with a tag of another type, falls to the branches below.
				Object holder = selectedView != null ? selectedView.getTag() : null;
				if (holder instanceof SlideViewProvider) {
					selectedSlideView = ((SlideViewProvider) holder).getSlideView();
					if (selectedSlideView != null) {
						selectedSlideView.setSelectPosition(position);
						// 展开的条目不是选中的条目就关闭已经展开的
						if (getSlideStatus() != 0 && lastSlideView != null
								&& lastSlideView != selectedSlideView) {
							lastSlideView.closeSlide();
							lastSlideView = null;
							return false;
						}
						lastSlideView = selectedSlideView;
					} else if (lastSlideView != null && lastSlideView.getStatus() == 2) {
						lastSlideView.closeSlide();
						lastSlideView = null;
						return false;
					}
				} else if (slideStatus == 2 && lastSlideView != null) {
					lastSlideView.closeSlide();
					return false;
				}
			} else if (lastSlideView != null && slideStatus == 2) {
				// 没有选中任何条目，关闭已经展开的条目
				lastSlideView.closeSlide();
				lastSlideView = null;
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// This is set only by the snap in the move case. The up or cancel that ends that drag
			// is consumed and never reaches the rows.
			if (swiping) {
				swiping = false;
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A vertical move beyond the touch slop on an open row snaps that row to an edge.
			if (selectedSlideView != null && selectedSlideView.getStatus() != 0
					&& Math.abs(y - downY) > touchSlop) {
				selectedSlideView.snapToEdge();
				swiping = true;
				return false;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public synchronized int getSlideStatus() {
		return slideStatus;
	}

	@Override
	public synchronized void setSlideStatus(int slideStatus) {
		this.slideStatus = slideStatus;
	}
}
