/*
 * Message listener that logs each notification and posts a ReceiveMsgTask to the UI thread, so the
 * session list, badges and notification are handled there whatever thread calls onNotify.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

    class ReceiveMsgCallback extends MessageNotifyListener {

        final MainActivity activity;

        ReceiveMsgCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNotify(final MessageData new_data, final NotifyType notify_type) {
            Logger.d("MainActivity", "receiveMsg");
            activity.runOnUiThread(new ReceiveMsgTask(this, new_data, notify_type));
        }
    }
