package com.caldario.tp.modules.chat.adapter;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.util.GroupAvatarComposer;
import com.caldario.xixinbase.util.ImageOptions;

/**
 * Server lookup of a type 2 session's member avatars.
 */
class AvatarLoadCallback extends ResultCallback {
    final SessionHistoryAdapter adapter;
    final LatelyViewHolder holder;
    final SessionHistory session;

    AvatarLoadCallback(SessionHistoryAdapter adapter, LatelyViewHolder holder, SessionHistory session) {
        this.adapter = adapter;
        this.holder = holder;
        this.session = session;
    }

    @Override
    public void onProgress(Object result, int userId) {
        // The holder may have been recycled for another user meanwhile
        if (Integer.parseInt("" + this.holder.avatar.getTag()) == userId) {
            // The member list is cast to String[] and handed to the composer before the avatar is
            // shown.
            GroupAvatarComposer.getInstance().addTask((String[]) result, this.session);
            ImageLoaderEngine.getInstance().displayImage(this.session.getAvatar(), new ImageViewAware(this.holder.avatar),
                    ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
        }
    }

    @Override
    public void onError(int errorCode) {
        // Sets the fallback as the background and marks the user, so later binds do not retry.
        this.holder.avatar.setBackgroundResource(R.drawable.cw_icon);
        this.adapter.pendingUserIds.add(this.session.getUserId());
    }
}
