/*
 * Callback reporting a range change as its from and to values.
 */
package com.caldario.xixinbase.widget;

/**
 * 范围改变监听器
 */
public interface RangeChangeListener {
    void onRangeChanged(int from, int to);
}
