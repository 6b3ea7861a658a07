/*
 * Callback given the index of the page that became selected.
 */
package com.caldario.xixinbase.widget;

/**
 * 页改变监听器
 */
public interface PageSelectListener {
    void onPageSelected(int index);
}
