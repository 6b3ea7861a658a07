/*
 * Routes taps on the chat detail screen by view id to ChatDetailFragment. Quit, clear history and
 * rename call the fragment directly, while the two checkbox toggles post a SetTopMsgTask or
 * NewMsgNotifyTask with a 10 delay, each carrying a fresh Message whose what value (1 or 2)
 * matches a case in ChatDetailHandler.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Message;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class ChatDetailClickListener extends SafeClickListener {
    final ChatDetailFragment fragment;

    ChatDetailClickListener(ChatDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(final View v) {
        int id = v.getId();
        final long groupId = fragment.session.get_id();
        if (id == R.id.btn_delete_and_exit) {
            fragment.confirmQuitGroup();
        } else if (id == R.id.iv_set_top_msg) {

            // The checkbox state is captured at click time and handed to the task, which stores it
            // and sends it back in the message's obj.
            final boolean newFlagValue = fragment.topMsgCheck.isChecked();
            final Message message = new Message();
            message.what = 1;
            fragment.postRunnable(new SetTopMsgTask(this, newFlagValue, groupId, message), 10);
        } else if (id == R.id.iv_new_msg_notification) {
            final boolean newFlagValue = fragment.newMsgCheck.isChecked();
            final Message message = new Message();
            message.what = 2;

            fragment.postRunnable(new NewMsgNotifyTask(this, message, newFlagValue, groupId), 10);
        } else if (id == R.id.rl_delete_all_msg) {
            fragment.confirmClearHistory(groupId);
        } else if (id == R.id.rl_discussion_name) {
            fragment.showRenameDialog(true);
        }
    }

}
