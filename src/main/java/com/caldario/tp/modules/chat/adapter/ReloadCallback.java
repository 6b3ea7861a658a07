package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;

class ReloadCallback extends ResultCallback {
    final MessageListAdapter owner;
    final long sessionId;

    ReloadCallback(MessageListAdapter paramMessageListAdapter, long paramLong) {
        super();
        this.owner = paramMessageListAdapter;
        this.sessionId = paramLong;
    }

    @Override
    public void onStart() {
        // Clear then addAll replaces the snapshot, so locatePhoto never sees stale entries.
        this.owner.photoList.clear();
        this.owner.photoList.addAll(this.owner.photoSource.getPhotos());
        MessageListAdapter.locatePhoto(this.owner, this.sessionId);
    }
}
