package com.caldario.xixinbase.widget.listview;

/**
 * 侧滑列表担任的角色，必须实现方法
 *
 */
public interface SlideController {

    /** 设置上一个滑动开启的视图 */
    void setLastSlideView(SlideView slideView);

    /** 获取ListView头部视图的个数 */
    int getHeaderViewsCount();

    /** 重置滚动到顶部位置 */
    void resetScrollToTop();

    /** 获取侧滑状态 */
    int getSlideStatus();

    /** 设置侧滑状态 */
    void setSlideStatus(int status);
}
