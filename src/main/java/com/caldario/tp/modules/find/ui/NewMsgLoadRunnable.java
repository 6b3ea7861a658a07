/*
 * Initial load for NewMsgFragment: cached child messages from FriendMsgDao are shown if there are
 * any, otherwise paging is reset and the server is asked.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;

import java.util.List;

class NewMsgLoadRunnable implements Runnable {
    final NewMsgFragment fragment;

    NewMsgLoadRunnable(NewMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<FriendGroupMsg> cachedMsgs = FriendMsgDao
                .getInstance().getAllChildMsgs();
        if (cachedMsgs != null && !cachedMsgs.isEmpty()) {
            // 显示本地缓存数据
            fragment.showMsgList(cachedMsgs, true, false);
        } else {
            // 请求服务端数据
            fragment.pageIndex = 0;
            // pageIndex is set to 0 just before this call, so the request starts from the first
            // page.
            fragment.loadMsgs(true);
        }
    }
}
