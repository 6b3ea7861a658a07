package com.caldario.xixinbase.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.caldario.xixinbase.ui.BaseActivity;
import com.caldario.xixinbase.ui.BaseActivityGroup;

/**
 * 右滑关闭页面：手指向右拖动时页面跟着移动，松手时超过三分之一宽度就关闭，否则弹回。
 * The page is the first child of the content view and moves by scrolling. finishWithAnimation
 * slides it out and then closes the activity directly, past its own finish().
 */
public class ActivityMoveHandler {

	private final Activity activity;
	private final int touchSlop;
	private AnimationCallback animationCallback;
	private Stoppable canMoveHandler;
	private View lowerRootView;
	private int touchableWidth;
	private float downX;
	private float downY;
	private boolean tracking;
	private boolean moving;
	private boolean finishing;

	public ActivityMoveHandler(Activity activity) {
		this.activity = activity;
		this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
	}

	/**
	 * The callback hears activityAnimationComplete once the page is first laid out, then
	 * activityAnimationReBack after a swipe that springs back and activityAnimationFinish before
	 * the page closes.
	 */
	public void setAnimationCallback(final AnimationCallback callback) {
		this.animationCallback = callback;
		View root = getRootView();
		if (root != null) {
			root.post(new Runnable() {
				@Override
				public void run() {
					callback.activityAnimationComplete();
				}
			});
		}
	}

	/**
	 * While set, a swipe is only taken when the handler's isStopped() answers true.
	 */
	public void setCanMoveHandler(Stoppable handler) {
		this.canMoveHandler = handler;
	}

	/**
	 * A swipe must start within this many pixels of the left edge; 0 allows the whole width.
	 */
	public void setTouchableWidth(int width) {
		this.touchableWidth = width;
	}

	/**
	 * The page below, moved along a third of the way while this one is dragged.
	 */
	public void setLowerRootView(View lowerRootView) {
		this.lowerRootView = lowerRootView;
	}

	private View getRootView() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
	}

	/**
	 * True while the event belongs to a swipe, which the activity then keeps from its views.
	 */
	public boolean handleTouchEvent(MotionEvent ev) {
		View root = getRootView();
		if (root == null || finishing) {
			return false;
		}
		float dx = ev.getRawX() - downX;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			moving = false;
			tracking = (canMoveHandler == null || canMoveHandler.isStopped())
					&& (touchableWidth <= 0 || downX <= touchableWidth);
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!tracking) {
				return false;
			}
			if (!moving) {
				float dy = Math.abs(ev.getRawY() - downY);
				if (dx > touchSlop && dx > dy * 2) {
					moving = true;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					root.dispatchTouchEvent(cancel);
					cancel.recycle();
				} else {
					if (dy > touchSlop) {
						tracking = false;
					}
					return false;
				}
			}
			moveTo(root, Math.max(0, (int) dx));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (!moving) {
				return false;
			}
			moving = false;
			if (dx > root.getWidth() / 3) {
				finishWithAnimation();
			} else {
				animateTo(root, 0, false);
			}
			return true;
		default:
			return moving;
		}
	}

	private void moveTo(View root, int offset) {
		root.scrollTo(-offset, 0);
		if (lowerRootView != null) {
			lowerRootView.scrollTo((root.getWidth() - offset) / 3, 0);
		}
	}

	/**
	 * Slides the page out to the right, then closes the activity.
	 */
	public void finishWithAnimation() {
		View root = getRootView();
		if (root == null || root.getWidth() == 0) {
			finishActivity();
			return;
		}
		finishing = true;
		animateTo(root, root.getWidth(), true);
	}

	private void animateTo(final View root, final int offset, final boolean finish) {
		ValueAnimator animator = ValueAnimator.ofInt(-root.getScrollX(), offset);
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				moveTo(root, (Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (lowerRootView != null) {
					lowerRootView.scrollTo(0, 0);
				}
				if (finish) {
					if (animationCallback != null) {
						animationCallback.activityAnimationFinish();
					}
					finishActivity();
				} else if (animationCallback != null) {
					animationCallback.activityAnimationReBack();
				}
			}
		});
		animator.start();
	}

	private void finishActivity() {
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).finishActivity();
		} else if (activity instanceof BaseActivityGroup) {
			((BaseActivityGroup) activity).finishActivity();
		}
		activity.overridePendingTransition(0, 0);
	}
}
