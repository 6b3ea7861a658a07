/*
 * Message notify listener bound to SubscribeLaterFragment; it ignores both the message and the
 * notify type and just calls loadSessions, so every notification causes a full reload.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

class ReloadTask extends MessageNotifyListener {
    final SubscribeLaterFragment fragment;

    ReloadTask(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    /**
     * Reloads the subscribed sessions whenever a message is stored or received.
     */
    @Override
    public void onNotify(MessageData result, NotifyType type) {
        this.fragment.loadSessions();
    }
}
