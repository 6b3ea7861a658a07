/*
 * Extends a pull-to-refresh list with rows that slide open to show actions and a sticky header
 * drawn over the rows. On each down, dispatchTouchEvent takes the row's SlideView from its tag and
 * closes a different row left open. When the finger then moves vertically past the touch slop, it
 * calls snapToEdge on the selected row. StickyHeaderHelper supplies the header view, which this
 * list measures, lays out and draws itself rather than holding it as a child. An up sets
 * canIntercept false and posts a delayed message; while the flag is false and no row is open,
 * later ups are intercepted.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

public class CWListView3 extends PullRefreshListView implements SlideController {

    private SlideView selectedSlideView;
    private SlideView lastSlideView;
    /**
     * 0 means no row is open; the touch code treats 2 as open.
     */
    private int slideStatus;
    private int touchSlop;
    /**
     * Set after a vertical move snapped a row. The next up or cancel is then consumed without
     * reaching the list.
     */
    private boolean swiping;

    private int downY;

    private StickyHeaderHelper headerController;

    /**
     * Delay in ms before resetMessage is delivered.
     */
    private long delayMillis = 1 * 1000;
    int resetMessage = 1;
    boolean canIntercept = true;

    private Handler resetHandler = new DelayedFlagHandler(this);

    /**
     * Keeps postResetDelay from queuing a second message while one is waiting.
     */
    boolean resetPending = false;

    private int firstPosition;

    public CWListView3(Context context) {
        super(context);
        initController();
    }

    public CWListView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public CWListView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initController();
    }

    /**
     * 初始化标题栏的处理器
     */
    private void initController() {
        headerController = new StickyHeaderHelper(getContext(), this);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // With any header views present, both branches set sticky state 0, so the sticky header
        // stays off. Without header views the state is left as it was.
        int num = getHeaderViewsCount();
        firstPosition = pointToPosition(0, 0);
        if (headerController != null) {
            // 如果有HeaderView,则不显示标题栏
            if ((num > 0 && firstPosition <= num)) {
                headerController.setStickyState(0);
            } else if ((num > 0 && firstPosition > num)) {
                headerController.setStickyState(0);
            }
            headerController.updateOnScroll(visibleItemCount);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header is not one of the list's children, so it is measured here with the list's own
        // specs, and its size is stored for onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerController != null) {
            View v = headerController.getHeaderView();
            if (v != null) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec);

                headerController.setHeaderWidth(v.getMeasuredWidth());
                headerController.setHeaderHeight(v.getMeasuredHeight());

            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerController != null) {
            View v = headerController.getHeaderView();
            if (v != null) {
                // Placed at the top-left with the size stored in onMeasure, then handed to the
                // helper to position.
                v.layout(0, 0, headerController.getHeaderWidth(),
                        headerController.getHeaderHeight());

                headerController.layoutHeader();
            }

        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows so it sits on top, and only while the helper marks it
        // visible.
        super.dispatchDraw(canvas);
        if (headerController != null) {
            View v = headerController.getHeaderView();
            if (headerController.isHeaderVisible() && v != null) {
                drawChild(canvas, v, getDrawingTime());
            }
        }
    }

    public void setHeaderViewVisible(boolean visible) {
        headerController.setHeaderVisible(visible);
    }

    /**
     * 回滚到初始位置
     */
    @Override
    public void resetScrollToTop() {
        if (lastSlideView != null) {
            lastSlideView.closeSlide();
        }
    }

    @Override
    public void setLastSlideView(SlideView slideView) {
        lastSlideView = slideView;
    }

    public SlideView getLastSlideView() {
        return lastSlideView;
    }

    public void setSelectedSlideView(SlideView selectedSlideView) {
        this.selectedSlideView = selectedSlideView;
    }

    public SlideView getSelectedSlideView() {
        return selectedSlideView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (!canIntercept && getSlideStatus() == 0) {
                postResetDelay();
                return true;
            }
            postResetDelay();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Only the first call acts while a message is pending, so repeated ups do not extend the
     * window.
     */
    private void postResetDelay() {
        if (!resetPending) {
            canIntercept = false;
            resetPending = true;
            resetHandler.sendEmptyMessageDelayed(resetMessage, delayMillis);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                int position = pointToPosition(x, y);
                if (position != INVALID_POSITION) {
                    //获得选中的item
                    View selectedView = getChildAt(position
                            - getFirstVisiblePosition());
                    if (selectedView != null) {
                        // Row tags must be null or a SlideViewProvider, or this cast throws.
                        SlideViewProvider holder = (SlideViewProvider) selectedView.getTag();
                        if (holder != null) {
                            //选中的条目是可以滑动的
                            selectedSlideView = holder.getSlideView();
                            if (selectedSlideView != null) {
                                selectedSlideView.setSelectPosition(position);
                                //如果当前是展开状态，并且展开的条目不是选中的条目就关闭已经展开的
                                if (getSlideStatus() != 0 && lastSlideView != null && lastSlideView != selectedSlideView) {
                                    lastSlideView.closeSlide();
                                    lastSlideView = null;
                                    return false;
                                } else {
                                    lastSlideView = selectedSlideView;
                                }
                            } else {
                                //选中的条目不可以滑动，并且已经展开了关闭已经展开的
                                if (lastSlideView != null
                                        && lastSlideView.getStatus() == 2) {
                                    lastSlideView.closeSlide();
                                    lastSlideView = null;
                                    return false;
                                }
                            }
                        } else {
                            //当前已经展开
                            if (slideStatus == 2) {
                                if (lastSlideView != null) {
                                    lastSlideView.closeSlide();
                                    return false;
                                }
                            }
                        }
                    }
                //没有选中任何条目
                } else {
                    //当前已经展开，关闭已经展开的条目
                    if (lastSlideView != null && slideStatus == 2) {
                        lastSlideView.closeSlide();
                        lastSlideView = null;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up that ends a snapped vertical move is reported as handled but not passed
                // on, so the row gets no click.
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = Math.abs(y - downY);
                // Only a row not at status 0 is snapped, and only after the finger has moved
                // vertically more than the system touch slop in pixels since the down.
                if (selectedSlideView != null
                        && selectedSlideView.getStatus() != 0
                        && moveY > touchSlop) {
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
