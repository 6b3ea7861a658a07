/*
 * Opens the download screen from the app center's title bar with the app center string as its
 * title. The other arguments, -1, null and false, are passed to DeskJumpManager.openDownload as
 * they stand.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;

class DeskTitleClickListener implements ViewClickListener {

    final AppCenter appCenter;

    DeskTitleClickListener(AppCenter appCenter) {
        this.appCenter = appCenter;
    }

    @Override
    public void onClick(View v) {
        DeskJumpManager.openDownload(appCenter, R.string.app_center, -1, null, false);
    }

}
