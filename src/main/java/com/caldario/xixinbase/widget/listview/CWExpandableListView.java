/*
 * Wraps an expandable list in a RelativeLayout with a pinned header row above it, and turns
 * touches on the list into group clicks, child clicks and horizontal swipes. A down first passes
 * through onInterceptTouchEvent, which maps the flat row under the finger to a group and child. On
 * the up, onTouch uses that mapping to choose a swipe or a click and reports it to the
 * GroupEventListener. When stickyState is positive, onScroll has the GroupViewFactory fill the
 * pinned header and slides it up as the next group row reaches it. The scrolled flag, driven by
 * scroll state changes, stops a scroll's final up from counting as a child click.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.AttrIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.widget.CarpetView;

import java.util.HashMap;
import java.util.Map;

public class CWExpandableListView extends RelativeLayout implements
        View.OnTouchListener, AbsListView.OnScrollListener {

    LinearLayout topLayout;
    XXExpandableListView listView;
    private int topLayoutRes;
    private View topView;
    private int topViewHeight;
    /**
     * Group whose header is pinned. It is -1 until onScroll first pins one, and the header margin
     * is only adjusted once it is set.
     */
    int currentGroup = -1;
    /**
     * 0 takes the pinned header out of layout on every scroll over a row. Any positive value lets
     * onScroll pin the group at the top when that group is expanded.
     */
    int stickyState = 0;
    Map<Integer, Integer> groupMap = new HashMap<>();
    private Drawable dividerDrawable;
    private int dividerHeight;
    private Drawable selectorDrawable;
    private GroupViewFactory scrollToTopListener;
    /**
     * Set by a touch-driven scroll and cleared when the list goes idle or the next up is handled.
     * While it is true, a tap on a child is not reported as a click.
     */
    private boolean scrolled;
    private ScrollStateListener onScrollingListener;
    private GroupEventListener gestureListener;
    private CarpetView carpetView;

    private float downX = -1;
    private float downY = -1;
    private float upX = -1;
    private float upY = -1;
    private float deltaX = -1;// 两次点击差距
    private float deltaY = -1;
    /**
     * Both limits are raw pixels with no density scaling. A swipe needs more than 30 px across and
     * less than 50 px up or down.
     */
    private final int minSwipeDistance = 30; //松开到down按下x的最小差距
    private final int maxSwipeVertical = 50; //松开到down按下y的最大差距
    private boolean swipeDetected = false;
    private boolean sliding; // 正在处于删除状态中

    private final int maxSlideState = 2; // 删除状态
    /**
     * Group and child under the last down, set in onInterceptTouchEvent. It stays null until a
     * down arrives while an adapter is set, and onTouch ignores ups until then.
     */
    private ExpandPosition lastGroupChild;
    /**
     * Flat list position under the last down. It is INVALID_POSITION (-1) when the down missed
     * every row.
     */
    private int lastPosition;
    /**
     * Time of the last click that checkClickInterval accepted. Any click within the following
     * clickInterval (1000 ms) is dropped.
     */
    private long lastClickTime;// 上次点击text的时间
    private final long clickInterval = 1000;
    private BaseExpandableListAdapter adapter = null;

    public CWExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIds.cwExpandListViwe);
        try {
            // A missing attribute yields 0 rather than an exception, and initView then inflates
            // that id. The catch only turns a failing read into a message naming the attribute.
            topLayoutRes = a.getResourceId(
                    AttrIds.cwExpandListViwe_topLayoutRes, 0);
        } catch (Exception e) {
            throw new RuntimeException("xml attributeSet 缺少 \"topLayoutRes\" ");
        }
        try {
            // Black is also the default, so an explicit black divider ends up null just like a
            // missing one. If the value cannot be read as a color, the catch reads it as a
            // drawable instead.
            int dividerColor = a.getColor(
                    AttrIds.cwExpandListViwe_divider, Color.BLACK);
            if (dividerColor == Color.BLACK) {
                dividerDrawable = null;
            } else {
                dividerDrawable = new ColorDrawable(dividerColor);
            }

        } catch (Exception e) {
            dividerDrawable = a
                    .getDrawable(AttrIds.cwExpandListViwe_divider);
        }
        // getDimension returns pixels, and the default is 1 px. The cast truncates, so 1.7 px
        // becomes 1.
        dividerHeight = (int) a.getDimension(
                AttrIds.cwExpandListViwe_dividerHeight, 1F);
        try {
            int selectorColor = a.getColor(
                    AttrIds.cwExpandListViwe_listSelector, Color.BLACK);
            // Same rule as the divider: black or missing gives no selector, and a value that is
            // not a color is read as a drawable.
            if (selectorColor == Color.BLACK) {
                selectorDrawable = null;
            } else {
                selectorDrawable = new ColorDrawable(selectorColor);
            }
        } catch (Exception e) {

            selectorDrawable = a
                    .getDrawable(AttrIds.cwExpandListViwe_listSelector);
        }
        a.recycle();
        initView();
    }

    private void initView() {
        // Inflates the inner layout straight into this RelativeLayout, so the list and the top
        // LinearLayout become its children and can be found by id.
        View.inflate(getContext(), LayoutIds.widget_cw_elv, this);

        listView = (XXExpandableListView) findViewById(ViewIds.widget_cwlv_elv);
        topLayout = (LinearLayout) findViewById(ViewIds.widget_cwlv_ll);
        // Inflated with no parent and then added to topLayout, so layout_ attributes on the
        // layout's root are not applied. This same view is handed to the GroupViewFactory to
        // refill for each pinned group.
        topView = LayoutInflater.from(getContext()).inflate(topLayoutRes, null);
        topLayout.addView(topView);
        setDivider(dividerDrawable);
        setDividerHeight(dividerHeight);
        setSelector(selectorDrawable);
        listView.setOnScrollListener(this);
        // Hides the list's own expand arrows; setGroupIndicator can put one back.
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        topLayout.setOnClickListener(new CollapseClickListener(this));
        listView.setOnScrollListener(this);
        // The list still runs its own touch handling, since onTouch always returns false.
        listView.setOnTouchListener(this);

    }


    /**
     * Runs on every scroll of the inner list. It records a group row's height, shows or hides the
     * header, then shifts the header up by its overlap with the next group.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            topLayout.setVisibility(View.INVISIBLE);
        }
        // Flat position of the row at the list's top-left corner, or INVALID_POSITION if no row is
        // there.
        int groupPosition = view.pointToPosition(0, 0);
        if (groupPosition != AdapterView.INVALID_POSITION) {
            long pos = listView.getExpandableListPosition(groupPosition);
            int childId = ExpandableListView.getPackedPositionChild(pos);
            int groupId = ExpandableListView.getPackedPositionGroup(pos);
            // Only a group row (child -1) supplies the height. While children fill the top, the
            // last measured group height is kept.
            if (childId == -1) {
                // 获取group高度
                View groupView = listView.getChildAt(groupPosition
                        - listView.getFirstVisiblePosition());
                topViewHeight = groupView.getHeight();
            }
            // Until some group row has been at the top there is no height, so nothing is pinned or
            // moved.
            if (topViewHeight == 0) {
                return;
            }
            // The pinned group is whichever group owns the top row, whether that row is the group
            // itself or one of its children. The header shows only while that group is expanded.
            if (stickyState > 0) {// 分组item与顶端距离
                currentGroup = groupId;
                if (currentGroup == groupId
                        && listView.isGroupExpanded(groupId)) {
                    showTopView(currentGroup, listView.isGroupExpanded(currentGroup), topView, null);
                } else {
                    topLayout.setVisibility(View.INVISIBLE);
                }
            }
            if (stickyState == 0) {// 分组item与顶端距离
                topLayout.setVisibility(View.GONE);
            }
        }

        // Pushes the header up by how far the next group's row has entered it. With topViewHeight
        // 100 and that row's top at 60, topMargin is -40. While the row at y=100 still belongs to
        // currentGroup, top stays 100 and the margin is 0.
        if (currentGroup != -1) {
            int top = getTopViewHeight();
            MarginLayoutParams params = (MarginLayoutParams) topLayout
                    .getLayoutParams();
            int topMargin = -(topViewHeight - top);
            params.topMargin = topMargin;
            topLayout.setLayoutParams(params);
        }

    }


    /**
     * A touch scroll sets scrolled and idle clears it. A fling changes neither, so it keeps the
     * value from the drag before it. Every state is forwarded to onScrollingListener.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrolled = true;
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolled = false;
        }
        if (onScrollingListener != null) {
            onScrollingListener.onScrollStateChanged(view, scrollState);
        }
        Logger.log("ljp", "onScroll isScrolled = " + scrolled);

    }

    /**
     * Has the factory redraw topView for the group, passing a null parent. With no factory, the
     * header is shown with whatever content it already had.
     */
    private void showTopView(int groupPos, boolean isExpanded, View topView,
                             ViewGroup parent) {
        if (scrollToTopListener != null) {
            scrollToTopListener.getGroupView(groupPos, isExpanded, topView,
                    parent);
        }

        topLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter is also kept here because resolveGroupChild reads group and child counts from it
     * on each down.
     */
    public void setAdapter(BaseExpandableListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public ExpandableListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Looks at the row one header height below the top. If that row belongs to a group other than
     * currentGroup, its top (0 to topViewHeight) is returned. Otherwise topViewHeight itself is
     * returned, which gives a zero margin in onScroll.
     */
    private int getTopViewHeight() {
        int top = topViewHeight;
        int pos = listView.pointToPosition(0, topViewHeight);
        if (pos != AdapterView.INVALID_POSITION) {
            long packedPosition = listView.getExpandableListPosition(pos);
            int groupId = ExpandableListView.getPackedPositionGroup(packedPosition);
            if (groupId != currentGroup) {
                View view = listView.getChildAt(pos
                        - listView.getFirstVisiblePosition());
                top = view.getTop();
            }
        }
        return top;

    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    public void setChildDivider(Drawable childDivider) {
        Drawable tmp = childDivider;
        // Null is swapped for a transparent drawable, so passing null hides child dividers.
        if (tmp == null) {
            tmp = new ColorDrawable(Color.TRANSPARENT);
        }
        listView.setChildDivider(tmp);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setChildDivider(int colorResId) {
        int color = getContext().getResources().getColor(colorResId);
        Drawable childDivider = new ColorDrawable(color);
        listView.setChildDivider(childDivider);
    }

    public void setChildIndicator(Drawable childIndicator) {
        listView.setChildIndicator(childIndicator);
    }

    public void setGroupIndicator(Drawable groupIndicator) {
        listView.setGroupIndicator(groupIndicator);
    }

    public void setOnChildClickListener(ExpandableListView.OnChildClickListener onChildClickListener) {
        listView.setOnChildClickListener(onChildClickListener);
    }

    public void setOnGroupClickListener(
            ExpandableListView.OnGroupClickListener onGroupClickListener) {
        listView.setOnGroupClickListener(onGroupClickListener);
    }

    public void setOnGroupCollapseListener(
            ExpandableListView.OnGroupCollapseListener onGroupCollapseListener) {
        listView.setOnGroupCollapseListener(onGroupCollapseListener);
    }

    public void setOnGroupExpandListener(
            ExpandableListView.OnGroupExpandListener onGroupExpandListener) {
        listView.setOnGroupExpandListener(onGroupExpandListener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(
            AdapterView.OnItemLongClickListener onItemLongClickListener) {
        listView.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * Sets the listener on the inner list, replacing this view, which initView registered there.
     * After this call onTouch no longer runs, so no clicks or swipes reach the GroupEventListener.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        listView.setOnTouchListener(onTouchListener);
    }

    public void setSelectedGroup(int groupPosition) {
        listView.setSelectedGroup(groupPosition);
    }

    /**
     * Likewise replaces this view as the list's scroll listener. That stops the pinned header
     * updates and the scrolled flag.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        listView.setOnScrollListener(l);
    }

    public void setSelector(Drawable selector) {
        listView.setSelector(selector);
    }

    /**
     * The factory set here is the one showTopView calls to fill topView for the pinned group.
     */
    public void setOnScrollToTopListener(GroupViewFactory listener) {
        scrollToTopListener = listener;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return listView.isGroupExpanded(groupPosition);
    }

    @Override
    public void clearFocus() {
        listView.clearFocus();
    }

    public ExpandableListView getExpandableListView() {
        return listView;
    }

    public long getSelectedPosition() {
        return listView.getSelectedPosition();
    }

    /**
     * Returns a flat position counting group and child rows together, or INVALID_POSITION.
     */
    public int findPosition(int x, int y) {
        return listView.pointToPosition(x, y);
    }

    public boolean isSliding() {
        return sliding;
    }

    /**
     * ACTION_DOWN passes through here before the inner list sees it, so lastPosition and
     * lastGroupChild are set before onTouch handles the matching up. The down only sets them once
     * an adapter is present; until then the up skips click and swipe handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (adapter != null) {
                    lastPosition = findPosition(x, y);
                    lastGroupChild = resolveGroupChild(adapter, lastPosition);

                    Logger.d("ljp", "mLastPosition=" + lastPosition + " (group,child) = " + lastGroupChild);
                }
                break;
            default:
                break;
        }

        // While a row is sliding, a touch inside carpetView passes through. Any other touch is
        // reported as onGroupCollapse for the last down and, if a listener is set, intercepted, so
        // the inner list receives a cancel and the touch does not act on its rows.
        if (isSliding()) {
            int width = carpetView.getWidth();
            int height = carpetView.getHeight();
            int[] location = new int[2];
            carpetView.getLocationInWindow(location);
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            if (carpetView != null &&
                    (rawX > location[0] && rawX < width + location[0] && rawY > location[1] && rawY < location[1] + height)
                    ) {
                return super.onInterceptTouchEvent(event);
            } else {
                if (gestureListener != null) {
                    gestureListener.onGroupCollapse(lastPosition, lastGroupChild);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Maps a flat position to a group and child by walking the groups and subtracting each group
     * row and its children when expanded. Example: group 0 expanded with 2 children, then group 1.
     * Position 2 gives deltaPos 3, which is 2 after the group row and falls within the 2 children,
     * so the result is (0, 1). Position 3 lands on group 1 with child -1. A negative or
     * out-of-range position returns the ExpandPosition as constructed.
     */
    private ExpandPosition resolveGroupChild(ExpandableListAdapter adapter,
                                             int position) {
        ExpandPosition res = new ExpandPosition(this);
        if (position < 0) {
            return res;
        }
        // 逐个分组扣除分组项及其展开的子项，定位position所在的分组和子项
        int deltaPos = position + 1;
        for (int i = 0; i < adapter.getGroupCount(); ++i) {
            if (--deltaPos <= 0) {
                res.groupPosition = i;
                res.childPosition = -1;
                return res;
            }
            // A collapsed group adds no child rows.
            int child = isGroupExpanded(i) ? adapter.getChildrenCount(i) : 0;

            if (deltaPos <= child) {
                res.groupPosition = i;
                res.childPosition = deltaPos - 1;
                return res;
            }
            deltaPos -= child;
        }
        return res;
    }


    /**
     * performs a ChildClick.
     */
    private void performChildClick() {
        // Requires the last down to have hit a child row. onTouch has already applied the click
        // interval before calling this.
        if (lastPosition != -1 && lastGroupChild.isChild()) {
            if (gestureListener != null) {
                View itemView = listView.getChildAt(lastPosition
                        - listView.getFirstVisiblePosition());
                gestureListener.onChildClick(listView, itemView,
                        lastGroupChild.groupPosition,
                        lastGroupChild.childPosition);
            }
        }
    }

    /**
     * performs a GroupClick.
     */
    private void performGroupClick() {
        // Group clicks are throttled here by checkClickInterval.
        if (lastPosition != -1 && lastGroupChild.isGroup()) {
            if (gestureListener != null && checkClickInterval()) {
                View itemView = listView.getChildAt(lastPosition
                        - listView.getFirstVisiblePosition());
                gestureListener.onGroupClick(listView, itemView,
                        lastGroupChild.getGroupPosition());
            }
        }
    }

    public void setGestureListener(GroupEventListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Acts only on the up: a child row becomes a swipe or a click, and a group row becomes a group
     * click. It always returns false, so the list still scrolls and runs its own listeners.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.log("ljp", "MotionEvent.ACTION_DOWN");
                downX = event.getX(0);
                downY = event.getY(0);
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                // Example: a down at (100, 200) and an up at (150, 220) give deltaX 50 > 30 and
                // deltaY 20 < 50, which is a swipe. An up at (110, 260) is not a swipe, and it is
                // a click only if nothing scrolled in between.
                deltaX = Math.abs(upX - downX);
                deltaY = Math.abs(upY - downY);

                // No down has happened with an adapter set, so there is nothing to click; scrolled
                // is left unchanged.
                if (lastGroupChild == null) {
                    break;
                }

                //是否是childView
                if (lastGroupChild.childPosition != -1) {
                    if (deltaX > minSwipeDistance && deltaY < maxSwipeVertical) {
                        swipeDetected = true;
                    } else {
                        swipeDetected = false;
                    }
                    if (swipeDetected) {
                        if (!isSliding()) {
                            if (gestureListener != null) {

                                Logger.log("ljp", "显示delete");
                                // The index passed is relative to the first visible row, not the
                                // flat list position.
                                int pos = lastPosition - listView.getFirstVisiblePosition();
                                gestureListener.onGroupExpand(pos, lastGroupChild);
                            }
                        }

                    } else if (!isSliding() && !scrolled && checkClickInterval()) {
                        Logger.log("ljp", "onChildClick ");
                        performChildClick();
                    }
                } else {
                    if (!isSliding()) {
                        Logger.log("ljp", "onGroupClick ");
                        performGroupClick();
                    }
                }
                // Cleared on every handled up, so an earlier scroll does not block the next tap.
                scrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 手势操作时，点击是否有效
     */
    public void setScrolling(boolean clickable) {
        this.scrolled = clickable;
    }

    public ScrollStateListener getOnScrollingListener() {
        return onScrollingListener;
    }

    public void setOnScrollingListener(ScrollStateListener onScrollingListener) {
        this.onScrollingListener = onScrollingListener;
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        if (listView != null) {
            listView.setPullRefreshEnable(pullRefreshEnable);
        }
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        if (listView != null) {
            listView.setPullLoadEnable(pullLoadEnable);
        }
    }

    public void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
        }
    }

    public void setListViewListener(RefreshListener listViewListener) {
        if (listView != null) {
            listView.setListViewListener(listViewListener);
        }
    }

    /**
     * A rejected click leaves lastClickTime unchanged, so the window is measured from the last
     * accepted click. Accepted at t, a click at t+400 is rejected and one at t+1100 is accepted. A
     * gap of 0 ms, or a clock that went backwards, is accepted.
     */
    private boolean checkClickInterval() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) <= clickInterval && (curClickTime - lastClickTime) > 0) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

}
