/*
 * A list row whose content can be dragged left to reveal a strip of action buttons, then snaps
 * open or closed on release. Touches go through onTouchEvent, which moves the row by hand and
 * snaps on release, and are then passed to a GestureDetector that handles taps and press feedback.
 * A single Scroller drives two animations through computeScroll: the horizontal open/close slide,
 * and a collapse of the row height started by animateClose. Status changes (0 closed, 1 sliding, 2
 * open) are reported to the SlideController and to the optional status listener, with positions
 * shifted by the controller's header count.
 */
package com.caldario.xixinbase.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

import java.lang.reflect.Method;

/**
 * slide view
 * 
 */
@SuppressLint("NewApi")
public class SlideView extends LinearLayout implements GestureDetector.OnGestureListener
{

    /*** scroller */
    private Scroller scroller;
    /*** 是否允许滑动 */
    private boolean slideEnable;
    /*** duration */
    private final int animDuration = 400;
    /**
     * Milliseconds of animation per pixel in smoothScrollTo, so a 120 px slide takes 360 ms.
     */
    private final int durationFactor = 3;
    /*** 临界值:判断滑开还是关闭 */
    private final float snapRatio = 0.25f;
    /*** 内容 */
    private LinearLayout contentLayout;
    /**
     * Holds the action buttons; when only one is left, onTouchEvent sets maxScroll to half of
     * deleteWidth.
     */
    LinearLayout slideLayout;
    /*** first item */
    private TextView firstView;
    /*** delete item */
    private TextView deleteView;
  
    SlideController slideListView;
    
    /**
     * Time of the last accepted tap in ms; only isClickIntervalPassed updates it, and only when it
     * lets a tap through.
     */
    public long lastClickTime;
    /*** 2个速度比较快的点击事件之间的时间间隔 */
    public long clickInterval = 1000;
        
    /**
     * System touch slop, compared against the per-event horizontal movement in onTouchEvent.
     */
    private int touchSlop;
    int deleteWidth = 0;
    /**
     * Furthest the row may scroll left; both the drag clamp and the open position used by
     * snapToEdge and syncScroll.
     */
    int maxScroll = 0;
    /**
     * Previous touch point, so each MOVE works on the distance since the last event, not since
     * DOWN.
     */
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Row height the close animation starts from; it must be set before animateClose is called.
     */
    int scrollOffset;
    /**
     * Returned by isPressed and passed to setPressed on a tap; starts true.
     */
    private boolean pressed = true;
    /** 当前滑动状体 */
    int status;
    /** 当前点击位置 */
    int selectPosition = -1;
    /**
     * Chooses which callback fires when the collapse finishes: onItemClick if true, onItemToggle
     * otherwise.
     */
    boolean quickClose;
    private GestureDetector gestureDetector;
    private SlideLongClickListener slideSwitch;
    private SlideStatusListener onSlideListener;
    SlideItemListener onSlideClickListener;
    private SlideClickListener slideItemClickListener;
    
    /**
     * While true, computeScroll feeds the scroller into the row height instead of the horizontal
     * position.
     */
    private boolean closing;
	private boolean closeWithDelete;
    
	/**
	 * Rejects a tap that comes within (0, clickInterval] ms of the last accepted one; a rejected
	 * tap does not move lastClickTime. With 1000 ms: accepted at 5000, rejected at 5600, accepted
	 * again at 6100.
	 */
	private boolean isClickIntervalPassed() {
		boolean ret = false;
		
		long nowTime = System.currentTimeMillis();
		
		if (nowTime - lastClickTime <= clickInterval && nowTime - lastClickTime > 0) {
			ret = false;
		} else {
			lastClickTime = System.currentTimeMillis();
			ret = true;
		}
		return ret;
	}
	
    public SlideView(Context context)
    {
        super(context);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * All three constructors end here, so each instance inflates the same layout, finds its parts
     * and sets up its touch handling.
     */
    private void init(Context context)
    {
    	
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(getContext());

        setOrientation(LinearLayout.HORIZONTAL);

        // Inflates straight into this view; the lookups below rely on the ids in that layout.
        inflate(getContext(), LayoutIds.widget_slide_view, this);
        contentLayout = ((LinearLayout) findViewById(ViewIds.slide_view_content));
        slideLayout = ((LinearLayout) findViewById(ViewIds.slide_view_slideLayout));
        firstView = ((TextView) findViewById(ViewIds.slide_text1));
        deleteView = (TextView) findViewById(ViewIds.delete);

        firstView.setOnClickListener(new DeleteClickListener(this));
        deleteView.setOnClickListener(new OpenClickListener(this));
        
        ViewTreeObserver vto = getViewTreeObserver();

        // Runs on layout passes until it is removed again through removeLayoutListener.
        vto.addOnGlobalLayoutListener( new SlideMeasureListener(this));

        gestureDetector = new GestureDetector(getContext(), this);
        contentLayout.setOnTouchListener(new SlideTouchListener(this));
    }
    
    /**
     * Below API 16 it uses the older removal method; otherwise it calls
     * removeOnGlobalLayoutListener by reflection, and any exception falls back to the older method
     * and is logged.
     */
    void removeLayoutListener(
    		ViewTreeObserver.OnGlobalLayoutListener l)
    {
        if (Integer.parseInt(Build.VERSION.SDK) < 16)
        {
            getViewTreeObserver().removeGlobalOnLayoutListener(l);
        }
        else
        {
            try
            {
                Class<?> cls = getViewTreeObserver().getClass();
                Method mth = cls.getMethod("removeOnGlobalLayoutListener",
                        new Class[]
                        { ViewTreeObserver.OnGlobalLayoutListener.class });
                if(mth != null)
               {
                   mth.invoke(getViewTreeObserver(), l);
                }
            }
            catch (Exception e)
            {
                getViewTreeObserver().removeGlobalOnLayoutListener(l);
                Logger.e("ljp", "SlideView removeObser Exception");
            }
        }
    }
    
    /**
     * A scrolled row animates back to 0, and syncScroll reports closed when it arrives; a row
     * already at 0 is marked closed at once, both here and on the controller.
     */
    public void closeSlide(){
    	if(getScrollX()!=0){
    		smoothScrollTo(0, 0);
    	}else {
			setStatus(0);
	    	slideListView.setSlideStatus(0);
		}
    }
    
    /**
     * Collapses the row height rather than sliding it; computeScroll routes each frame to
     * updateCloseAnimation while closing is set.
     */
    public  void animateClose(boolean animator) {
		closeWithDelete = animator;
		closing = true;
		if (!scroller.isFinished())
			scroller.abortAnimation();
		// Only the Y value is used, as a height: for example from 150 down to 0 over 400 ms.
		scroller.startScroll(0, scrollOffset, 0, -scrollOffset, animDuration);
		invalidate();
	}
    
    /**
     * Applies the animated height each frame; at 0 the row's CheckState tag is marked checked, the
     * controller is set to closed and the listener is told the header-adjusted position.
     */
    private void updateCloseAnimation() {
		final int currY = scroller.getCurrY();
		final ViewGroup.LayoutParams params = getLayoutParams();
		params.height = currY;
		setLayoutParams(params);
		if (currY == 0) {
			closing = false;
			if (onSlideClickListener!= null) {
				final CheckState checkState = (CheckState) getTag();
				if (checkState != null) {
					checkState.checked = true;
					if(slideListView != null)
					{
						slideListView.setSlideStatus(0);
					}
					if (quickClose){
							onSlideClickListener.onItemClick(selectPosition - slideListView.getHeaderViewsCount(), this);
					}else {
						onSlideClickListener.onItemToggle(selectPosition - slideListView.getHeaderViewsCount(),this,closeWithDelete);
					}
					
				}
			}
		} else {
			postInvalidate();
		}
	}
    
    /**
     * Stops a running slide so a new touch takes over, and returns true so the detector keeps
     * delivering the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e)
    {
    	if(!scroller.isFinished()){
    		scroller.abortAnimation();
    	}
    	return true;
    }
    
    @Override
    public void onShowPress(MotionEvent e)
    {
    	// A press on a row that is not closed closes it instead of showing pressed feedback.
    	if(status != 0){
    		closeSlide();
    	}else{
    		setPressed(true);
    	}
    	
    }
    
    @Override
    public void setPressed(boolean isPressed)
    {
    	super.setPressed(isPressed);
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
    	// When the controller reports an open row, a tap only resets it; a click is forwarded only
    	// for a closed row with a set position that passes the double-tap guard.
    	if(slideListView != null &&
        		slideListView.getSlideStatus() == 2){
        	slideListView.resetScrollToTop();
        } else if(slideListView != null && selectPosition > -1
        		&& status == 0
        		&& isClickIntervalPassed()) {
        	setPressed(pressed);
        	if (slideItemClickListener != null){
            	slideItemClickListener.onSlideClick(this,selectPosition - slideListView.getHeaderViewsCount());
            }
        }
    	return true;
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY)
    {
    	// Any scroll gesture marks the row as sliding, which blocks tap clicks until the status
    	// returns to 0.
    	setStatus(1);
        return true;
    }
    
    @Override
    public void onLongPress(MotionEvent e)
    {
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)
    {
        return super.onTouchEvent(e2);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// With a single button left, the reveal width is half of deleteWidth, e.g. 240 px gives a
    	// maxScroll of 120.
    	if(slideLayout.getChildCount() == 1)
    	{
    		maxScroll = deleteWidth / 2;
    	}
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            	if(slideSwitch != null)
            	{
            		// Decides per touch, for this row, whether dragging and snapping are allowed
            		// at all.
            		slideEnable = slideSwitch.onSlideLongClick(this,selectPosition - slideListView.getHeaderViewsCount(), getId());
            	}
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            	setPressed(false);
                if (slideEnable)
                {
                    snapToEdge();
                }
            break;

            case MotionEvent.ACTION_MOVE:
            	setPressed(false);
                int newScrollX = 0;
                int dx = x - lastX;
                int dy = y - lastY;
                // A rightward step larger than the slop ignores this MOVE, though lastX and lastY
                // are still updated below.
                if(touchSlop < dx)
                {
                	break;
                }

                // Dragging left (negative dx) increases the scroll: at 50 px, a 20 px move left
                // gives 70, then it is clamped to 0..maxScroll.
                newScrollX = scrollX - dx;
                if (dx != 0)
                {
                    if (newScrollX < 0)
                    {
                        newScrollX = 0;
                    }
                    else if (newScrollX > maxScroll)
                    {
                        newScrollX = maxScroll;
                    }

                    if (scrollX >= 0)
                    {
                        if (slideEnable)
                        {
                            scrollTo(newScrollX, 0);
                        }
                    }
                }
            break;
        }
        lastX = x;
        lastY = y;
        // The gesture detector's result becomes this method's result; onDown returning true keeps
        // the row receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }
    
    public void snapToEdge()
    {
        // Opens once the row is past a quarter of maxScroll: with 120 the threshold is 30, so 40
        // opens and 20 closes, and exactly 30 also opens.
        float newX = getScrollX() - maxScroll * snapRatio;
        int newXedge = 0;

        if (newX >= 0)
        {
            newXedge = maxScroll;
        }

        smoothScrollTo(newXedge, 0);
    }

    /**
     * Only the horizontal target is used; the duration scales with distance via durationFactor.
     */
    private void smoothScrollTo(int newX, int newY)
    {
        int scrollX = getScrollX();
        int dx = newX - scrollX;
        scroller.startScroll(scrollX, 0, dx, 0, durationFactor
                * Math.abs(dx));
        invalidate();
    }
    
    @Override
    public void computeScroll()
    {
        float scrollX = getScrollX();
        // The collapse takes precedence; a horizontal slide only moves the row while sliding is
        // enabled.
        if (scroller.computeScrollOffset())
        {
        	if (closing) 
        		updateCloseAnimation();
        	else if (slideEnable)
        		syncScroll();
        }
    }

	/**
	 * Status follows the animated position: at maxScroll open, at 0 closed, anywhere between
	 * sliding.
	 */
	private void syncScroll() {
		scrollTo(scroller.getCurrX(), scroller.getCurrY());
		
		if(scroller.getCurrX() == maxScroll)
		{
			setStatus(2);
		}
		else if(scroller.getCurrX() == 0)
		{
			setStatus(0);
		}
		else
		{
			setStatus(1);
		}
		postInvalidate();
	}
    
    public void setStatus(int status) {
		// Only a real change calls onStatusChanged, so listeners are not told the same status
		// twice.
		if (this.status != status) {
			this.status = status;
			onStatusChanged(this.status);
		}
	}
    
    public int getStatus() {
    	return status;
	}
    
    /** 0:关闭 1:滑动中 2:打开 */
    public void onStatusChanged(int newScrollState) {
		// Each status also makes this row the controller's last slide view before the status
		// listener hears of it.
		switch (newScrollState) {
		case 0:
			markSlideClosed();
			break;

		case 1:
			markSlideScrolling();
			break;
		case 2:
			markSlideOpened();
			break;
		}
		if (onSlideListener != null) {
			onSlideListener.onSlideScroll(this, selectPosition - slideListView.getHeaderViewsCount(),
					newScrollState);
		}
	}
    
    private void markSlideOpened() {
		if (slideListView != null) {
			slideListView.setLastSlideView(this);
			slideListView.setSlideStatus(2);
		}
	}
    
    private void markSlideScrolling() {
		if (slideListView != null) {
			slideListView.setLastSlideView(this);
			slideListView.setSlideStatus(1);
		}
	}
    
    private void markSlideClosed() {
		if (slideListView != null) {
			slideListView.setLastSlideView(this);
			slideListView.setSlideStatus(0);
		}
	}
    public void setISlideListView(SlideController slideListView) {
		this.slideListView = slideListView;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}

	public void setOnSlideClickListener(
			SlideItemListener onSlideClickListener) {
		this.onSlideClickListener = onSlideClickListener;
	}

	/**
	 * Appends to the content container, and getContentView returns that container rather than the
	 * added view.
	 */
	public void setContentView(View view) {
		contentLayout.addView(view);
	}
	
	public View getContentView(){
		return contentLayout;
	}
	
	public void setOnSlideListener(SlideStatusListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

	public void setSlideItemOnClickListener(SlideClickListener clickListener){
		slideItemClickListener = clickListener;
	}

	public void setFirstViewText(CharSequence text) {
		firstView.setText(text);
		
	}

	public void setFirstViewText(int resId) {
		firstView.setText(resId);
		
	}

	/**
	 * Removes the button from the strip as well as hiding it, which changes the child count that
	 * onTouchEvent checks.
	 */
	public void hideFirstView() {
		firstView.setVisibility(View.GONE);
		slideLayout.removeView(firstView);
	}
	public void hideDeleteView() {
		deleteView.setVisibility(View.GONE);
		slideLayout.removeView(deleteView);
	}

	public void setSlideSwitch(SlideLongClickListener slideSwitch) {
		this.slideSwitch = slideSwitch;
	}

	public void setSlideEnable(boolean slideEnable) {
		this.slideEnable = slideEnable;
	}

	/**
	 * Returns the flag set through setIsPressed rather than the framework's pressed state.
	 */
	@Override
	public boolean isPressed() {
		return pressed;
	}
	
	public void setIsPressed(boolean isPressed){
		pressed = isPressed;
	}

}
