/*
 * Callback fired with a letter when the side bar's letter changes.
 */
package com.caldario.xixinbase.widget;

/**
 * 字母改变回调
 */
public interface LetterChangeListener {
    void onLetterChanged(String letter);
}
