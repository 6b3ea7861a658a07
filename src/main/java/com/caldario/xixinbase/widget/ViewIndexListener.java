/*
 * Callback given the selected item's index and its view.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

/**
 * 菜单选择回调
 */

public interface ViewIndexListener {

    void onItemSelected(final int index, final View view);
}
