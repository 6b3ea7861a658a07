/*
 * Moves sibling panels inside a FrameLayout parent by changing each panel's leftMargin. open()
 * resolves the berth, stop and right views by id and records their right edges. A panel whose
 * berth is a SlideView links to it as its left neighbour. Touch drags move the panel and its
 * opened neighbours, and on release settle or closeChain chooses a resting place. Scroller runs
 * are applied in computeScroll, which subtracts each step from leftMargin and passes it to
 * neighbours. open() must run before any drag, because moveBy reads berthView.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.attr.Styleable;

/**
 * Horizontally sliding panel that moves by changing its left margin and drags its left and
 * right neighbouring SlideViews along.
 */
public class SlideView extends FrameLayout {
    /**
     * Uses an overshoot curve, so scrolls pass their target and come back. Its x value is consumed
     * as per-frame deltas.
     */
    private Scroller scroller;
    /**
     * Raw x and y of the previous event. Raw coordinates stay valid while the panel itself moves.
     */
    private float[] lastTouch;

    /**
     * Set only when the berth view is a SlideView.
     */
    SlideView leftSlide;
    private SlideView rightSlide;

    private View berthView;
    private View stopView;

    /**
     * Right edges captured at open() time; later layout changes do not update them.
     */
    private int berthRight;
    private int stopRight;

    /**
     * A value of 0 means the attribute was absent, and open() then skips the lookup.
     */
    private int berthResId;
    private int stopResId;
    private int rightResId;

    private int lastScrollX;
    private boolean opened;
    /**
     * Set when open() reveals a hidden panel; onLayout uses it once the new size is known.
     */
    private boolean needsInitialScroll;
    /**
     * While true, computeScroll checks whether the left neighbour is on screen. Once false, the
     * left neighbour is carried along until the scroll ends.
     */
    private boolean settled;

    private int slideViewCount;

    /**
     * Static, so it gates drag interception for every panel at once.
     */
    public static boolean slideEnabled = true;

    private VelocityTracker velocityTracker;

    /**
     * Accumulates -dx, so leftward drags count positive.
     */
    private float dragDistance;

    private boolean autoSlideDisabled;

    private ScrollSideChangedListener scrollListener;

    private Handler handler = new Handler();

    /**
     * Reads the left, right and stop view ids and is_first, then recycles the array, so callers
     * must not use it afterwards.
     */
    private void readAttributes(TypedArray attrs) {
        // Missing ids read as 0, and open() treats those as no neighbour.
        berthResId = attrs.getResourceId(Styleable.slide_view_left_view, 0);
        stopResId = attrs.getResourceId(Styleable.slide_view_stop_view, 0);
        rightResId = attrs.getResourceId(Styleable.slide_view_right_view, 0);
        autoSlideDisabled = attrs.getBoolean(Styleable.slide_view_is_first, false);

        attrs.recycle();
    }

    public SlideView(Context context) {
        super(context);
        initialize();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(this.getContext().obtainStyledAttributes(attrs,
                        Styleable.slide_view));
        initialize();
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(this.getContext().obtainStyledAttributes(attrs,
                        Styleable.slide_view));
        initialize();
    }

    private void initialize() {
        this.scroller = new Scroller(this.getContext(),
                        AnimationUtils.loadInterpolator(this.getContext(),
                                        android.R.anim.overshoot_interpolator));
        this.lastTouch = new float[2];
        // Starts true, so the first scroll begins by testing the left neighbour.
        this.settled = true;
    }

    /**
     * A plain berth gives its right edge. Each SlideView link adds its own width: a base berth
     * edge at 300 and a linked panel 400 wide give 700. With neither, the result is 0.
     */
    public int getBerthLeft() {
        if (this.berthView != null && !(this.berthView instanceof SlideView))
            return this.berthView.getRight();
        if (this.leftSlide != null)
            return this.leftSlide.getBerthLeft() + this.getMeasuredWidth();
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch(event.getAction()) {
        default:
        break;
        case MotionEvent.ACTION_DOWN: 
        	lastTouch[0] = rawX;
        	lastTouch[1] = rawY;
        	// A new gesture clears the drag totals of the whole chain in both directions.
        	dragDistance = 0.0F;
        	if (leftSlide != null)
        		leftSlide.resetDragDistance(false);
        	if (rightSlide != null)
        		rightSlide.resetDragDistance(true);
        	break;
        case MotionEvent.ACTION_MOVE: {
            float deltaX = rawX - lastTouch[0];
            float deltaY = rawY - lastTouch[1];
            lastTouch[0] = rawX;
            lastTouch[1] = rawY;
            // Only a mostly horizontal move of more than 8 px is stolen from the children, and
            // only while sliding is enabled.
            if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 8.0F && slideEnabled)
				return true;
			break;
		}
        }
        return super.onInterceptTouchEvent(event);
    }

    private void recycleVelocityTracker() {
    	if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
    
    private void obtainVelocityTracker() {
    	if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Recurses in one direction only, so left and right chains are cleared separately.
     */
    private void resetDragDistance(boolean right) {
    	dragDistance = 0.0F;
    	SlideView next = right ? rightSlide : leftSlide;
    	if (next != null)
    		next.resetDragDistance(right);
    }
    
    
	/**
	 * Always returns true, so this panel receives the whole gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float rawX = event.getRawX();
        float rawY = event.getRawY();
		obtainVelocityTracker();
        velocityTracker.addMovement(event);
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
            this.lastTouch[0] = rawX;
            this.lastTouch[1] = rawY;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
            float deltaX = rawX - this.lastTouch[0];
            float deltaY = rawY - this.lastTouch[1];
            this.lastTouch[0] = rawX;
            this.lastTouch[1] = rawY;
            // Vertical-dominant moves are ignored. The same dx goes to this panel and to every
            // panel on both sides.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
				int dx = (int)deltaX;
				this.moveBy(dx);
				if (this.leftSlide != null)
					this.leftSlide.moveNeighbors(dx, false);
				if (this.rightSlide != null)
					this.rightSlide.moveNeighbors(dx, true);
            }
            break;
		}	
    	case MotionEvent.ACTION_UP: {
            VelocityTracker tracker = velocityTracker;
            tracker.computeCurrentVelocity(1000);
            int xVelocity = (int) tracker.getXVelocity();
            // The velocity is in px per second. A rightward fling above 300 with a net rightward
            // drag closes the chain; anything else settles.
            if (xVelocity > 300 && dragDistance < 0f)
            	closeChain();
			else
				settle();
			recycleVelocityTracker();
			recycleVelocityTracker();
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			settle();
			recycleVelocityTracker();
			break;
		}
		default:
			break;
		}
		
		return true;
	}
    
    /**
     * Once the leftward total exceeds the berth width, the margin is pinned to 100 dp instead of
     * following the finger. Example: berth 360 wide and 400 px dragged left pins the margin.
     */
    private void moveBy(int dx) {
        dragDistance = dragDistance + (- dx);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (dragDistance > this.berthView.getMeasuredWidth()) {
        	layoutParams.leftMargin = DeviceInfo.dpToPx(100.0F);
        } else {
        	layoutParams.leftMargin += dx;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Only opened panels move, but the walk passes through closed ones in the given direction.
     */
    public void moveNeighbors(int dx, boolean right) {
        if (this.opened)
            this.moveBy(dx);
        if ((this.leftSlide != null) && (!right))
            this.leftSlide.moveNeighbors(dx, right);
        else if ((this.rightSlide != null) && (right))
            this.rightSlide.moveNeighbors(dx, right);
    }

    /**
     * True when the margin is more than a third of the way from berthLeft to the parent's right
     * edge. Example: berthLeft 300 and parent 1200 give threshold 600, so margin 700 returns true.
     */
    public boolean shouldOpen() {
        int berthLeft = getBerthLeft();
        if (((FrameLayout.LayoutParams) getLayoutParams()).leftMargin > berthLeft
                        + (((View) getParent()).getMeasuredWidth() - berthLeft) / 3)
            return true;
        return false;
    }

    /**
     * Resets settled so that computeScroll tests the left neighbour again, then closes panels and
     * scrolls the rest into place.
     */
    private void settle() {
        this.settled = true;
        this.settleNeighbors();
        this.scrollToSettled();
    }

    /**
     * Walks right through opened neighbours. Each opened right neighbour past its threshold has
     * its chain closed. The last opened panel closes itself when it is past its threshold.
     */
    private void settleNeighbors() {
        if ((this.rightSlide == null) || (!this.rightSlide.isOpened())) {
            if (this.shouldOpen())
                this.close();
			return;
		}
		if (this.rightSlide.shouldOpen())
			this.rightSlide.closeChain();
        this.rightSlide.settleNeighbors();
    }

    /**
     * The base panel returns its berth view's left edge, and each link adds its own width; the
     * base needs a berth view.
     */
    public int getStopLeft() {
        if (this.leftSlide != null)
            return this.leftSlide.getStopLeft() + this.getMeasuredWidth();
		return this.berthView.getLeft();
    }

    /**
     * A visible left neighbour takes over, so the leftmost visible panel decides. A positive
     * distance moves left, because computeScroll subtracts it.
     */
    private void scrollToSettled() {
        if ((this.leftSlide != null) && (this.leftSlide.isVisibleOnScreen()))
            this.leftSlide.scrollToSettled();
		else if (this.opened) {
			int distance = ((FrameLayout.LayoutParams) this.getLayoutParams()).leftMargin;
			if (this.leftSlide == null) {
				int stopOffset = distance - this.getStopLeft();
				if (this.getShowCount() >= 2) {
					// Example: margin 700, stopLeft 500, berth 360 wide gives stopOffset = 200, which is
					// below 240, so the panel scrolls 200 px onto stopLeft.
					if (stopOffset < 2 * this.berthView.getMeasuredWidth() / 3)
						distance = stopOffset;
					else
						distance = distance - this.berthRight;
				} else
					distance = distance - this.berthRight;
			} else
				distance -= this.getStopLeft();
				
			this.lastScrollX = 0;
			// The duration is twice the distance in ms: 200 px scroll in 400 ms.
			this.scroller.startScroll(0, 0, distance, 0, 2 * Math.abs(distance));
			this.invalidate();
        }
    }

    public int getRightCount() {
        if (this.rightSlide != null)
            return 1 + this.rightSlide.getRightCount();
		return 0;
    }

    public int getLeftCount() {
        if (this.leftSlide != null)
            return 1 + this.leftSlide.getLeftCount();
		return 0;
    }

    /**
     * Counts opened panels from here leftward, walking through closed ones.
     */
    public int getLeftShowCount() {
        int count = 0;
		if (this.opened)
			count = 1;
			if (this.leftSlide != null)
				count += this.leftSlide.getLeftShowCount();
			return count;
    }

    public int getRightShowCount() {
        int count = 0;
		if (this.opened)
			count = 1;
			if (this.rightSlide != null)
				count += this.rightSlide.getRightShowCount();
			return count;
    }

    /**
     * Counts opened panels across the whole chain, this one included.
     */
    public int getShowCount() {
        int count = 0;
		if (this.opened)
			count = 1;
			if (this.leftSlide != null)
				count += this.leftSlide.getLeftShowCount();
			if (this.rightSlide != null)
				count += this.rightSlide.getRightShowCount();
			return count;
    }

    /**
     * Set only on the first open() of a hidden panel, and 0 before that.
     */
    public int getSlideViewCount() {
        return this.slideViewCount;
        
    }

    public boolean isOpened() {
        return this.opened;
    }

    public boolean isVisibleOnScreen() {
        View parent = (View) getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // The panel counts as visible if its horizontal span overlaps the parent and its
        // visibility is VISIBLE.
        if ((layoutParams.leftMargin + getMeasuredWidth() > 0)
                        && (layoutParams.leftMargin < parent.getMeasuredWidth())
                        && (getVisibility() == View.VISIBLE))
            return true;
		return false;
    }

    private int getStopViewRight() {
        if (this.leftSlide != null)
            return this.leftSlide.stopRight;
		return this.stopRight;
    }

    /**
     * Does nothing when already opened.
     */
    public void open() {
        if (!this.opened) {
            ViewGroup parent = (ViewGroup) this.getParent();
            int childCount;
            if ((this.berthView == null) && (this.berthResId != 0)) {
                this.berthView = parent.findViewById(this.berthResId);
                // A berth that is itself a SlideView becomes the left neighbour.
                if ((this.berthView instanceof SlideView)) {
                    this.leftSlide = ((SlideView) this.berthView);
                }
            }
            if ((this.stopView == null) && (this.stopResId != 0)) {
                this.stopView = parent.findViewById(this.stopResId);
            }
            if ((this.rightSlide == null) && (this.rightResId != 0)) {
                View rightView = parent.findViewById(this.rightResId);
                if ((rightView instanceof SlideView)) {
                    this.rightSlide = ((SlideView) rightView);
                }
            }
            if (this.berthView != null) {
                this.berthRight = this.berthView.getRight();
            }
            if (this.stopView != null) {
                this.stopRight = this.stopView.getRight();
            }
            this.opened = true;
            // A hidden panel is placed so that only its first pixel is inside the parent. That
            // keeps isVisibleOnScreen true, and the scroll waits for the next layout.
            if (getVisibility() != View.VISIBLE) {
                parent = (ViewGroup) getParent();
                if (this.slideViewCount == 0) {
                    childCount = parent.getChildCount();
                    for(int index = 0; index < childCount; ++index) {
                        if (!(parent.getChildAt(index) instanceof SlideView))
                            continue;
                        ++this.slideViewCount;
                    }
                }
                // A missing or not yet laid out berth falls back to 521 dp.
                if (this.berthRight == 0) {
                    this.berthRight = DeviceInfo.dpToPx(521.0F);
                }

                int width = parent.getMeasuredWidth() - this.berthRight;
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) getLayoutParams();
                layoutParams.leftMargin = (parent.getMeasuredWidth() - 1);
                layoutParams.width = width;
                setLayoutParams(layoutParams);
                setVisibility(View.VISIBLE);
                this.needsInitialScroll = true;
            } else {
                scrollIntoPlace();
			}
		}
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                    int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag is cleared after one use, so later layouts do not restart the scroll.
        if ((this.opened) && (this.needsInitialScroll)) {
            this.scrollIntoPlace();
            this.needsInitialScroll = false;
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    }

    /**
     * Scrolls from a margin of parent-1 by parent-berthRight. Example: parent 1200 and berthRight
     * 300 go from 1199 to 299 in 450 ms. Outside the initial path the margin is reset here first.
     */
    private void scrollIntoPlace() {
        int rightMargin = ((View) this.getParent()).getMeasuredWidth() - this.berthRight;
        if (!this.needsInitialScroll) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.leftMargin = (((View) getParent()).getMeasuredWidth() - 1);
            setLayoutParams(layoutParams);
        }
        this.lastScrollX = 0;
        this.scroller.startScroll(0, 0, rightMargin, 0, 450);
        this.invalidate();
        // Unless is_first is set, a linked panel posts a DelayedSlideRunnable for itself 350 ms
        // later.
        if (!this.autoSlideDisabled && this.leftSlide != null) {
        	this.handler.postDelayed(new DelayedSlideRunnable(
                                this), 350L);
        }
    }

    public void expandToStop() {
        // Runs only if a stop view was found and laid out; it scrolls the margin to stopRight over
        // 900 ms.
        if (this.stopRight > 0) {
            int distance = ((FrameLayout.LayoutParams) this.getLayoutParams()).leftMargin - this.stopRight;
            this.lastScrollX = 0;
            this.scroller.startScroll(0, 0, distance, 0, 900);
            this.invalidate();
        }
    }

    /**
     * Closes the rightmost panel of the consecutive opened run that starts here.
     */
    public void closeChain() {
        if ((this.rightSlide == null) || (!this.rightSlide.isOpened()))
            this.close();
        else
            this.rightSlide.closeChain();
    }

    public void close() {
        // Scrolls right until the margin equals the parent width. Example: margin 300 and parent
        // 1200 scroll -900. opened is cleared even when no scroll starts.
        if ((this.opened) && (this.isVisibleOnScreen())) {
            View parent = (View) this.getParent();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this
                            .getLayoutParams();
            int distance = parent.getMeasuredWidth() - layoutParams.leftMargin;
            this.lastScrollX = 0;
            this.scroller.startScroll(0, 0, -distance, 0, 450);
            this.invalidate();
            if (this.scrollListener != null)
                this.scrollListener.onSideChanged();
        }
        this.opened = false;
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            // Only the change since the last frame is applied, so the margin moves by the
            // scroller's total distance.
            int delta = this.scroller.getCurrX() - this.lastScrollX;
            this.lastScrollX = this.scroller.getCurrX();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this
                            .getLayoutParams();
            layoutParams.leftMargin -= delta;
            this.setLayoutParams(layoutParams);
            // moveNeighbors(-delta) adds -delta, so the right neighbour shifts the same way as
            // this panel.
            if ((this.rightSlide != null) && (this.rightSlide.isVisibleOnScreen())
                            && (this.rightSlide.isOpened()))
                this.rightSlide.moveNeighbors(-delta, true);
            if (this.leftSlide != null) {
                if (this.settled)
                    this.settled = this.leftSlide.isVisibleOnScreen();
                if ((!this.settled) && (this.leftSlide.isOpened()))
                    this.leftSlide.moveNeighbors(-delta, false);
            }
            // Keeps computeScroll running until the scroller finishes.
            this.postInvalidate();
        } else {
            this.lastScrollX = 0;
            this.settled = true;
        }
    }

    public ScrollSideChangedListener getScrollSideChangedListener() {
        return this.scrollListener;
    }

    /**
     * The listener is called by close() only when a closing scroll actually starts.
     */
    public void setSlideHideSelfListener(ScrollSideChangedListener listener) {
        this.scrollListener = listener;
    }
}
