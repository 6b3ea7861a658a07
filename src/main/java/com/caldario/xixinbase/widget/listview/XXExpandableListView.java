/*
 * An ExpandableListView with a pull-down header that triggers a refresh and a pull-up footer that
 * triggers loading more. onTouchEvent classifies each move as header stretch, bottom overscroll or
 * middle and stores that in scrollBackType; the release branch uses it to start a refresh or load
 * and to animate back. computeScroll plays those animations, either resizing the header or
 * scrolling the whole view. The list registers itself as its own scroll listener to track
 * totalItemCount, and forwards the callbacks to the listener set by callers. The RefreshListener
 * gets each release once: refreshing is cleared by stopRefresh, and loadingMore only by
 * setPullLoadEnable(true).
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DimenRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

public class XXExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener
{
    /**
     * Last raw Y of the pointer; -1 means no gesture is being tracked yet.
     */
    private float lastRawY = -1;
    // -- header view
    RelativeLayout headerContent;
    private TextView headerTime;
    private boolean pullRefreshEnable = true;
    private boolean refreshing = false;
    private Scroller scroller;
    private AbsListView.OnScrollListener scrollListener;
    private RefreshListener listViewListener;

    /**
     * Makes the header time text update only once per touch gesture.
     */
    private boolean refreshTimeSet;
    /** 0表示头部回弹 1表示底部回弹 2表示中间区域 */
    private int scrollBackType;
    /**
     * Header height a pull must exceed to count as a refresh, and the height the header holds
     * while refreshing.
     */
    int refreshHeight;
    /**
     * Preference key for the stored last refresh time; with no key, the time is not loaded from
     * storage.
     */
    private String refreshTag;
    private long lastRefreshTime;
    
    // -- footer view
    boolean loadEnabled;
    private boolean pullLoadEnable;
    private boolean loadingMore;
    private boolean footerAdded = false;
    private int totalItemCount;
    private PullHeaderView headerView;
    private CWListViewFooter footerView;
    /**
     * Bottom of the last child on the previous move, used to tell when the content has stopped
     * scrolling.
     */
    private int lastFooterBottom;

    public XXExpandableListView(Context context)
    {
        super(context);
        init(context);
    }

    public XXExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public XXExpandableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        // Sets the list's real listener to this view, because the overridden setOnScrollListener
        // only stores the caller's listener.
        super.setOnScrollListener(this);

        // 头部
        headerView = new PullHeaderView(this, context);
        headerContent = (RelativeLayout) headerView
                .findViewById(ViewIds.libs_listview_header_content);
        headerTime = (TextView) headerView.findViewById(ViewIds.libs_listview_header_time);
        // The header is added here, but the footer waits for setAdapter.
        addHeaderView(headerView);

        // 尾部
        footerView = new CWListViewFooter(context);

        // 监听头部布局
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ExpandLayoutListener(this));
        lastRefreshTime = -1L;
    }

    public PullHeaderView getmHeaderView()
    {
        return headerView;
    }

    public void setmHeaderView(PullHeaderView headerView)
    {
        this.headerView = headerView;
    }

    public CWListViewFooter getmFooterView()
    {
        return footerView;
    }

    public void setmFooterView(CWListViewFooter footerView)
    {
        this.footerView = footerView;
    }

    public void setRefreshTag(String refreshTag)
    {
        this.refreshTag = refreshTag;
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        // The footer is added only if loading is enabled at this point, so setPullLoadEnable(true)
        // must come before setAdapter.
        addFooterOnce();
        super.setAdapter(adapter);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter)
    {
        addFooterOnce();
        super.setAdapter(adapter);
    }

    // 添加脚部
    private void addFooterOnce()
    {
        if (footerAdded == false && loadEnabled)
        {
            footerAdded = true;
            addFooterView(footerView);
        }
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable)
    {
        this.pullRefreshEnable = pullRefreshEnable;
        if (!this.pullRefreshEnable)
        {
            // INVISIBLE keeps the content's space in the layout while hiding it.
            headerContent.setVisibility(View.INVISIBLE);
        }
        else
        {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setPullLoadEnable(boolean pullLoadEnable)
    {
        this.pullLoadEnable = pullLoadEnable;
        loadEnabled = pullLoadEnable;
        if (!loadEnabled)
        {
            // Sets the footer's content height to 0 and clears its visible flag, which also blocks
            // bottom pulls in onTouchEvent.
            footerView.hideContent();
        }
        else
        {

            // Enabling is the one place a finished load is cleared, so it also readies the footer
            // for the next load.
            loadingMore = false;
            footerView.showContent();
            footerView.setState(0);
            footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    public void updateRefreshTime()
    {
        String refreshTime = "";
        // Loads the stored time only while none is known yet, so storage is read at most once per
        // loaded value.
        if (refreshTag != null && !"".equals(refreshTag) && lastRefreshTime == -1L)
        {
            lastRefreshTime = AppStorage.getLongPref(refreshTag, -1L);
        }
        if (lastRefreshTime == -1L)
        {
            // With no known time the text says none, and now is remembered, so later calls show a
            // time relative to this first pull.
            lastRefreshTime = System.currentTimeMillis();
            refreshTime = getContext().getString(
                    StringResIds.libs_listview_header_last_time_none);
        }
        else
        {
            refreshTime = DateFormatter.formatRelativeTime(lastRefreshTime);
        }
        refreshTime = getContext().getString(
                StringResIds.libs_listview_header_last_time, new Object[]
                { refreshTime });
        setRefreshTime(refreshTime);
    }

    public void setRefreshTime(String time)
    {
        headerTime.setText(time);
    }

    private void notifyScrollListener()
    {
        // Only a StickyScrollListener is told that the header or offset changed.
        if (scrollListener instanceof StickyScrollListener)
        {
            StickyScrollListener listener = (StickyScrollListener) scrollListener;
            listener.onStickyViewChanged(this);
        }
    }

    private void moveHeader(float delta)
    {
        // Delta is added to the current visible height: 100 plus 18 gives 118, and with
        // refreshHeight 110 the header turns ready.
        headerView.setHeaderHeight((int) delta + headerView.getVisibleHeight());
        if (pullRefreshEnable)
        {
            if (!refreshing)
            {
                if (headerView.getVisibleHeight() > refreshHeight)
                {
                    headerView.setState(1);
                }
                else
                {
                    headerView.setState(0);
                }
            }
        }
        // Keeps the list pinned to the top while the header stretches.
        setSelection(0);
    }

    private void scrollHeaderBack()
    {
        int currentHeaderHeight = headerView.getVisibleHeight();
        int toHeight = 0;
        // Refreshing with 200 px against a refreshHeight of 120 animates to 120; refreshing at or
        // below 120 stays; not refreshing closes to 0.
        if (currentHeaderHeight != 0
                && (!refreshing || currentHeaderHeight > refreshHeight))
        {
            toHeight = refreshing && currentHeaderHeight > refreshHeight ? refreshHeight
                    : 0;
            scrollBackType = 0;
            scroller.startScroll(0, currentHeaderHeight, 0, toHeight
                    - currentHeaderHeight, 300);
            invalidate();
        }
    }

    private void moveFooter(float delta)
    {
        // Beyond 3 px of overscroll the footer shows ready.
        int curScorllY = Math.abs(getScrollY());
        if (loadEnabled && !loadingMore)
        {
            {
                if (curScorllY > 3)
                {
                    footerView.setState(1);
                }
                else 
                {
                    footerView.setState(0);
                    // State 4 means the footer has just left ready, and the view then moves back 1
                    // px instead of by the pull.
                    if (footerView.getState() == 4)
                    {
                        delta = -1;
                    }
                }
            }
        }
        Log.d("debug", "updateFooterHeight delta:" + delta);
        scrollBy(0, (int) delta);
    }

    private boolean scrollBackToTop()
    {
        boolean event = false;
        // Only a positive offset is animated back; a true result makes onTouchEvent return without
        // calling the superclass.
        if (getScrollY() > 0)
        {
            lastRawY = 0;
            scrollBackType = 1;
            scroller.startScroll(0, getScrollY(), 0, -getScrollY(), 300);
            invalidate();
            event = true;
        }
        return event;
    }

    private void startHeaderRefresh()
    {
        headerView.setState(2);
        // The header shows loading either way, but the listener is called only once per refresh.
        if (listViewListener != null && !refreshing)
        {
            refreshing = true;
            listViewListener.onHeaderRelease();
        }
        if (footerView != null)
        {
            footerView.hintView
                    .setText(StringResIds.libs_listview_footer_hint_normal);
            // A refresh restores loading more from the configured switch and resets the footer
            // hint.
            loadEnabled = pullLoadEnable;
        }
    }

    /** Ends the running refresh: the header goes back to normal and closes, and the next pull refreshes again. */
    public void stopRefresh()
    {
        refreshing = false;
        headerView.setState(0);
        scrollHeaderBack();
    }

    final void startLoadMore()
    {
        footerView.setState(2);
        // The listener is called once until setPullLoadEnable(true) clears loadingMore.
        if (listViewListener != null && !loadingMore)
        {
            loadingMore = true;
            listViewListener.onFooterRelease();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean event_ = true;
        // Events with more than one pointer skip all handling and return true without reaching the
        // superclass.
        if (event.getPointerCount() <= 1)
        {
            // === 记录滚动距离
            if (lastRawY == -1)
            {
                lastRawY = event.getRawY();
            }

            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = event.getRawY();
                    refreshTimeSet = false;
                    // Stops a running spring-back so the new touch takes over.
                    if (!scroller.isFinished())
                    {
                        scroller.abortAnimation();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    float delta = event.getRawY() - lastRawY;
                    lastRawY = event.getRawY();
                    int curScrollY = getScrollY();
                    // 头部相关操作
                    if (getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || delta > 0)
                            && curScrollY == 0)
                    {
                        // Pull resistance: 90 px of finger movement stretches the header by 50 px.
                        moveHeader(delta / 1.8f);
                        notifyScrollListener();
                        // init refresh time
                        if (!refreshTimeSet)
                        {
                            updateRefreshTime();
                            refreshTimeSet = true;
                        }
                        scrollBackType = 0;

                    }
                    else if (getLastVisiblePosition() == totalItemCount - 1)
                    {
                        // 底部相关操作
                        View bottomChildView = getChildAt(getChildCount() - 1);
                        // Bottom branch needs a last child, an upward pull or a footer already
                        // ready, and a visible footer.
                        if (bottomChildView != null && (delta < 0||footerView.getState() == 1)
                                && footerView.visible)
                        {
                            int lastFooterBottom_ = bottomChildView.getBottom();
                            boolean sameTop = lastFooterBottom_ == lastFooterBottom;
                            lastFooterBottom = lastFooterBottom_;
                            // An unchanged bottom means the list content no longer scrolls, so the
                            // pull moves the whole view instead.
                            if (sameTop)
                            {
                                if (curScrollY >= 0)
                                {
                                    moveFooter(-delta / 1.8f);
                                }
                                else
                                {
                                    scrollTo(0, 0);
                                }
                            }
                        }
                    }
                    else
                    {
                        // 使用中间地带
                        scrollBackType = 2;
                    }

                    Log.d("debug", "--scrollY:" + getScrollY());
                    // While the view is offset, the move is consumed here and the list does not
                    // scroll its items.
                    if (getScrollY() > 0)
                    {
                        scrollBackType = 1;
                    }
                    else
                    {
                        break;
                    }
                    return event_;
                default:

                    // Every other action, including UP and CANCEL, ends the gesture and acts on
                    // the last scrollBackType.
                    lastRawY = -1; // reset
                    Log.d("debug", "---mScrollBack:" + scrollBackType);
                    if (scrollBackType == 0)
                    {
                        if (pullRefreshEnable)
                        {
                            if (headerView.getVisibleHeight() > refreshHeight)
                            {
                                startHeaderRefresh();
                            }
                        }
                        scrollHeaderBack();
                    }
                    else if (scrollBackType == 1)
                    {
                        // Loading starts only when the view is pulled more than 3 px past the
                        // bottom.
                        if (loadEnabled && getScrollY() > 3)
                        {
                            startLoadMore();
                        }
                        if (scrollBackToTop())
                        {
                            return true;
                        }
                    }

                    break;
            }
            Logger.d("debug", "super.ontouchevent");
            try
            {
                // An exception here is printed, and the method still returns true.
                event_ = super.onTouchEvent(event);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return event_;
    }

    @Override
    public void computeScroll()
    {
        // 需要执行滚动操作
        if (scroller.computeScrollOffset())
        {
            // 还原
            if (scrollBackType == 0)
            {
                // Header animations resize the header; the others scroll the whole view to the
                // animated offset.
                headerView.setHeaderHeight(scroller.getCurrY());
            }
            else
            {
                // 向上滚动
                scrollTo(0, scroller.getCurrY());
            }

            postInvalidate();
            // 调用同步
            notifyScrollListener();
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (this.scrollListener != null)
        {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // 覆盖 父事件
        this.totalItemCount = totalItemCount;
        if (scrollListener != null)
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    public void setFooterHeight(int footerHeight)
    {
        if (footerView != null)
        {
            // Also makes the footer content visible again, since showContent sets visible.
            footerView.setContentHeight(footerHeight);
        }
    }

    public void setListViewListener(RefreshListener listViewListener)
    {
        this.listViewListener = listViewListener;
    }


    /**
     * Footer view with a hint text and progress bar; its visible flag is what onTouchEvent checks
     * before any bottom pull.
     */
    static class CWListViewFooter extends LinearLayout
    {
        private Context context;
        private View contentView;
        private View progressBar;
        TextView hintView;
        private int footerHeight;
        private int state;
        boolean visible;

        public CWListViewFooter(Context context)
        {
            super(context);
            init(context);
        }

        public CWListViewFooter(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            init(context);
        }

        /** 1:准备 2:加载中 3:失败 其他:普通(由准备回到普通时记为4) */
        public void setState(int state)
        {
            // 1 ready, 2 loading, 3 failed, others normal; leaving ready for normal stores 4, e.g.
            // 1 then 0 stores 4, then 0 again stores 0.
            if (state == 1)
            {
                setReadyState();
            }
            else if (state == 2)
            {
                setLoadingState();
            }
            else if (state == 3)
            {
                setFailState();
            }
            else
            {
                if (this.state == 1)
                {
                    state = 4;
                }
                setNormalState();
            }
            this.state = state;
        }

        public int getState()
        {
            return state;
        }

        public void setReadyState()
        {
            hintView.setText(StringResIds.libs_listview_footer_hint_ready);
            progressBar.setVisibility(View.INVISIBLE);
        }

        public void setNormalState()
        {
            hintView.setText(StringResIds.libs_listview_footer_hint_normal);
            progressBar.setVisibility(View.INVISIBLE);
        }

        public void setLoadingState()
        {
            hintView.setText(StringResIds.libs_listview_header_hint_loading);
            progressBar.setVisibility(View.VISIBLE);
        }

        public void setFailState()
        {
            hintView.setText(StringResIds.libs_listview_footer_hint_fail);
            progressBar.setVisibility(View.INVISIBLE);
        }

        public void hideContent()
        {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                    .getLayoutParams();
            lp.height = 0;
            contentView.setLayoutParams(lp);
            visible = false;
        }

        public void showContent()
        {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                    .getLayoutParams();
            // A height of 0 means the content wraps its own size instead of a fixed height.
            if (footerHeight == 0)
            {
                lp.height = LayoutParams.WRAP_CONTENT;
            }
            else
            {
                lp.height = footerHeight;
            }
            contentView.setLayoutParams(lp);
            visible = true;
        }

        public void setContentHeight(int height)
        {
            footerHeight = height;
            showContent();
        }

        private void init(Context context)
        {
            this.context = context;
            FrameLayout moreView = (FrameLayout) LayoutInflater.from(
                    this.context).inflate(LayoutIds.libs_listview_footer, null);
            // Default footer height comes from a dimension resource and is applied to the content
            // right away.
            footerHeight = (int) getContext().getResources().getDimension(
                    DimenRes.libs_listview_def_footer_height);
            addView(moreView);
            moreView.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            contentView = moreView
                    .findViewById(ViewIds.libs_listview_footer_content);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                    .getLayoutParams();
            lp.height = footerHeight;
            contentView.setLayoutParams(lp);
            progressBar = moreView
                    .findViewById(ViewIds.libs_listview_footer_progressbar);
            hintView = (TextView) moreView
                    .findViewById(ViewIds.libs_listview_footer_hint_textview);
        }
    }
}
