/*
 * Result callback for one message id: when onStart fires, it replaces the owner's photoSource with
 * photoList's current photos, then asks the owner to locate that message.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;

class ReloadCallback extends ResultCallback {
    final MessageListAdapter owner;
    final long messageId;

    ReloadCallback(MessageListAdapter owner, long messageId) {
        super();
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public void onStart() {
        this.owner.photoSource.clear();
        this.owner.photoSource.addAll(this.owner.photoList.getPhotos());
        this.owner.locatePhoto(this.messageId);
    }
}
