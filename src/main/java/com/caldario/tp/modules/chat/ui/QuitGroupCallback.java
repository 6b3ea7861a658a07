/*
 * Finishes a quit-group request: on either outcome it hides the title progress bar, makes the
 * delete button clickable again and shows a toast chosen by chatType, 2 for a discussion and 1 for
 * a group.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class QuitGroupCallback extends ResultCallback {
    final ChatDetailFragment fragment;

    final int chatType;

    QuitGroupCallback(ChatDetailFragment fragment, int chatType) {
        super();
        this.fragment = fragment;
        this.chatType = chatType;
    }

    @Override
    public void onSuccess(Object result) {
        // On success the session is deleted asynchronously by user id and type; for a discussion
        // it is also marked deleted by its local id, and the main activity's session list is
        // refreshed last.
        if (fragment.session != null) {
            SessionHelper.deleteSessionAsync(fragment.session.getUserId(),
                    fragment.session.getSessionType(), null);
        }
        int msgId = 0;
        if (chatType == 2) {
            msgId = R.string.quite_discuss_suc;
            if (fragment.session != null) {
                SessionHelper.markSessionDeleted(fragment.session.get_id());
            }
        } else if (chatType == 1) {
            msgId = R.string.quite_qun_suc;
        }
        fragment.hideTitleProgressBar();
        fragment.deleteButton.setClickable(true);

        fragment.showToast(msgId);

        fragment.getMainActivity().refreshSessionList();
    }

    @Override
    public void onFailure(int errCode, Object result) {
        int msgId = 0;
        if (chatType == 2) {
            msgId = R.string.quite_discuss_fail;
        } else if (chatType == 1) {
            msgId = R.string.quite_qun_fail;
        }
        fragment.hideTitleProgressBar();
        fragment.deleteButton.setClickable(true);
        fragment.showToast(msgId);
    }

}
