/*
 * Filters message notifications down to the open chat. A message whose session id equals the
 * fragment's session id is posted to the fragment's handler as a ReceiveMessageRunnable, and all
 * others are ignored.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;

class NewChatMessageListener extends MessageNotifyListener {

    final NewChatFragment fragment;

    NewChatMessageListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotify(MessageData data, NotifyType notifyType) {
        Logger.d("NewChatFragment", "data.getSession().get_id()=" + data.getSession().get_id() + " mSession.get_id()=" + fragment.session.get_id());
        if (data.getSession().get_id() == fragment.session.get_id()) {
            // Posting moves the list update onto the handler's thread instead of running it inside
            // the notifying call.
            fragment.handler.post(new ReceiveMessageRunnable(this, data));
        } else if (fragment.session.get_id() == 0) {
        }
    }

}
