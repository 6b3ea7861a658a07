/*
 * Handles the shake match result: clears the previous list, then plays the no-match sound for a
 * null or empty result, or fills the list, plays the match sound and shows the users in a new
 * adapter.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.SoundIds;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.desk.adapter.ShakeFriendAdapter;
import com.caldario.xixinbase.util.ChatMediaUtil;

import java.util.List;

/**
 * ShakeActivity的摇一摇匹配结果回调
 */
class ShakeMatchCallback extends ResultCallback {

    final ShakeActivity activity;

    ShakeMatchCallback(ShakeActivity shakeActivity) {
        activity = shakeActivity;
    }

    @Override
    public void onSuccess(Object t) {
        activity.userList.clear();
        List<UserInfo> list = (List<UserInfo>) t;
        if (list == null || list.isEmpty()) {
            ChatMediaUtil.playSound(SoundIds.shake_nomatch,
                    activity);
        } else {
            // contains() filters duplicates through UserInfo's equals, so a result that holds the
            // same user twice lists that user once.
            for (UserInfo info : list) {
                if (!activity.userList.contains(info)) {
                    activity.userList.add(info);
                }
            }
            ChatMediaUtil.playSound(SoundIds.shake_match,
                    activity);
            activity.userAdapter = null;
            activity.userAdapter = new ShakeFriendAdapter(
                    activity.userList, activity.listView, activity);
            activity.listView.setAdapter(activity.userAdapter);
            // The click on resultLayout is performed only when a drawer exists, so that view's own
            // click handler runs.
            if (activity.drawer != null) {
                activity.resultLayout.performClick();
            }
        }
    }

}
