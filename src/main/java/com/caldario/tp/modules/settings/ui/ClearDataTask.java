/*
 * Deletes all session history and messages off the UI thread, then hands completion to the UI
 * thread.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

class ClearDataTask implements Runnable {
    final SettingClearDataClickListener clickListener;

    ClearDataTask(SettingClearDataClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SessionHistoryDao.clearAll();
        MessageDao.deleteAll();
        // Posted only after both deletes return, so listeners see cleared stores.
        clickListener.settingActivity.runOnUiThread(new ClearDataFinishRunnable(this));
    }
}
