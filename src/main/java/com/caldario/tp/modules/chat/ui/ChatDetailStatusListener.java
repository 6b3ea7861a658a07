/*
 * Reloads the group detail of the owning ChatDetailFragment each time a progress report arrives,
 * whatever its value; the constructor value goes to ProgressListener.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class ChatDetailStatusListener extends ProgressListener {
    final ChatDetailFragment chatDetailFragment;

    ChatDetailStatusListener(ChatDetailFragment fragment, int value) {
        super(value);
        this.chatDetailFragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        this.chatDetailFragment.loadGroupDetail();
    }
}
