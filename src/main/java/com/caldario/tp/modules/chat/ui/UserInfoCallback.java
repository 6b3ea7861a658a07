/*
 * Applies fetched user info to the open chat. On success it sets the title and the session's name
 * and avatar, and stores the name and avatar through SessionHelper.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class UserInfoCallback extends ResultCallback {

    final NewChatFragment fragment;

    UserInfoCallback(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        // A null result or a missing name leaves the title and session untouched. A null avatar is
        // still written.
        if (baseInfo == null || baseInfo.getBaseName() == null) {
            return;
        }
        fragment.setTitleText(baseInfo.getBaseName());
        fragment.session.setUserName(baseInfo.getBaseName());
        fragment.session.setAvatar(baseInfo.getBaseAvatar());
        SessionHelper.updateSessionInfo(fragment.session.get_id(), baseInfo.getBaseAvatar(),
                baseInfo.getBaseName());
    }

    @Override
    public void onResult(Object result) {
    }

}
