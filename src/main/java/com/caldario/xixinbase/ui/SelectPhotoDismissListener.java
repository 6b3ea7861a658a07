/*
 * When the album popup is dismissed, sets the window's dimAmount back to 0, undoing the 1.0 that
 * SelectPhotoPopupClick sets when it shows the popup.
 */
package com.caldario.xixinbase.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * SelectPhotoActivity的隐藏相簿列表监听器
 */
class SelectPhotoDismissListener implements PopupWindow.OnDismissListener {

    final SelectPhotoActivity activity;

    SelectPhotoDismissListener(SelectPhotoActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        params.dimAmount = 0.0f;
        activity.getWindow().setAttributes(params);
    }

}
