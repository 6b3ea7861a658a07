/*
 * Message listener that makes LaterFragment reload its session list on each notification, whatever
 * the message or its NotifyType.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

class LaterUpdateTask extends MessageNotifyListener {
    final LaterFragment laterFragment;

    LaterUpdateTask(LaterFragment fragment) {
        this.laterFragment = fragment;
    }

    /**
     * Every stored or received message refills the session list.
     */
    @Override
    public void onNotify(MessageData result, NotifyType type) {
        this.laterFragment.fillData();
    }
}
