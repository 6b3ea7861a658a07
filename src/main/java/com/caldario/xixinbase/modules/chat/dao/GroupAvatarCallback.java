/*
 * Turns an asynchronous member-list result into at most four avatar URLs for a wrapped callback. A
 * non-empty list goes to onProgress along with userId, while a null or empty list goes to
 * onError(0).
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

/**
 * userId is returned unchanged in onProgress, so the caller can match the avatars to the user.
 */
final class GroupAvatarCallback extends ResultCallback {

    final ResultCallback callback;

    final int userId;

    GroupAvatarCallback(ResultCallback callback, int userId) {
        this.callback = callback;
        this.userId = userId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(final Object result) {
        new GroupInfo();
        // Unchecked cast, so the result must be a List of UserInfo or reading an element throws
        // ClassCastException.
        List<UserInfo> users = (List<UserInfo>) result;
        if (users != null && !users.isEmpty()) {
            // 最多取前 4 个成员的头像
            final String[] avatars = new String[users.size() <= 4 ? users.size() : 4];
            for (int i = 0; i < avatars.length; i++) {
                avatars[i] = users.get(i).getAvatar();
            }
            callback.onProgress(avatars, userId);
        } else {
            callback.onError(0);
        }
    }
}
