package com.caldario.xixinbase.widget;

/**
 * Item改变回调
 */
public interface ItemChangeListener {

    /**
     * Item改变回调
     */
    void onItemChanged(int position);
}
