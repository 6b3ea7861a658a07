/*
 * UI-thread handler for one incoming chat message: it clears unread for the session already open
 * in laterFragment, refreshes the session list and unread count, may call playNotification, and
 * updates laterFragment except for session type 13.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

    class ReceiveMsgTask implements Runnable {

        final ReceiveMsgCallback parent;
        final MessageData data;
        final NotifyType type;

        ReceiveMsgTask(ReceiveMsgCallback parent, MessageData data, NotifyType type) {
            this.parent = parent;
            this.data = data;
            this.type = type;
        }

        @Override
        public void run() {
            // When the message belongs to the session open in laterFragment, that session's unread
            // count is cleared by id.
            if (parent.activity.laterFragment != null
                    && parent.activity.laterFragment.getSelectedSession() != null
                    && parent
                    .activity
                    .laterFragment
                    .getSelectedSession()
                    .get_id() == data
                    .getSession().get_id()) {
                // This runs before the refreshes below, so they follow the cleared unread state.
                SessionHelper.clearSessionUnread(data
                        .getSession().get_id());
            }

            parent.activity.refreshSessionList();
            parent.activity.refreshUnreadCount();

            // playNotification is called only when the notify type asks for it, and gets the
            // message's session.
            if (type.isPlayMusic()) {
                parent.activity.playNotification(data.getSession());
            }

            // 13: friend circle session
            if (data.getSession().getSessionType() == 13) {
                Logger.d("debug", "friendcycle");
            } else {
                Logger.d("MainActivity", "laterFragment=" + parent.activity.laterFragment);
                // The log records laterFragment, null included, before it is updated.
                parent.activity.updateLaterFragment();
            }
        }
    }
