/*
 * Callback given the new toggle state as a boolean.
 */
package com.caldario.xixinbase.widget;

/**
 * Toggle回调
 */
public interface ToggleListener {
    void onToggled(boolean openOrClose);
}
