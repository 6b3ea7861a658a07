/*
 * Brings the chat session in line with the message list after a delete, reading both through the
 * owner adapter of DeleteMenuClickListener. An empty list clears the session text and deletes the
 * session, and for session type 16 it also refreshes subscriptions. A non-empty list rewrites the
 * session from its last message's description and content type.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class SessionRefreshTask implements Runnable {

    final DeleteMenuClickListener owner;

    SessionRefreshTask(final DeleteMenuClickListener listener) {
        super();
        this.owner = listener;
    }

    public void run() {
        if (owner.owner.messages != null && owner.owner.messages.size() == 0) {
            owner.owner.session.setMsgContent("");
            SessionHelper.deleteSessionCompletely(owner.owner.session.get_id());
            if (owner.owner.session.getSessionType() == 16) {
                SessionHelper.refreshSubscription();
                return;
            }
        } else {
            // The last element sits at index size minus one, so with 5 messages it is index 4.
            MessageData last = owner.owner.messages.get(owner.owner.messages.size() - 1);
            SessionHelper.createOrUpdateSession(owner.owner.session.getAvatar(), owner.owner.session.getUserId(), owner.owner.session.getUserName(), owner.owner.session.getSessionType(), owner.owner.session.getMsgType(), last.getDescription(), last.getContentType(), 0,
                true
            );
        }
    }
}
