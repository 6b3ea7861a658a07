package com.caldario.tp.modules.find.ui;

import com.caldario.tp.modules.chat.ui.ChatMemberCallbacks;
import com.caldario.xixinbase.bean.UserInfo;

class FindUserSelectListener implements ChatMemberCallbacks {
    final FindActivity activity;

    FindUserSelectListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDismiss() {
        activity.goBackFragment();
    }

    @Override
    public void onUserSelected(UserInfo info) {
        // The current user is set first, then the find tab's tips are shown again for it.
        // onComplete does nothing.
        activity.getMainActivity().currentUserId = info.getUserId();

        // 根据选择的圈圈通知等级，显示或者隐藏圈圈入口的通知图形
        activity.getMainActivity().refreshFindTabTip();
    }
}
