/*
 * Loads a page of recent sessions off the UI thread and gets each one ready for display. Each
 * session's content is formatted first, and type-6 sessions get user name and avatar from one
 * batched RelationDB query joined by user id. Every session then gets a styled content text, and
 * the list goes to SessionListUiUpdater on the UI thread. Nothing is posted when the fragment has
 * no activity, so that page is dropped.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.util.ExpressionSpanHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Background reload of recent sessions before lastSessionId, at most pageSize of them. The contents are applied on
 * the UI thread.
 */
class SessionRefreshTask implements Runnable {
    final LaterFragment fragment;

    SessionRefreshTask(LaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<SessionHistory> sessionList = SessionHistoryDao.listRecentSessions(this.fragment.lastSessionId, this.fragment.pageSize);
        ArrayList<Integer> userIdList = new ArrayList<Integer>();
        for (SessionHistory s : sessionList) {
            // formatMsgContent runs before the styled text is built later in run, since that text
            // is made from getMsgContent.
            this.fragment.formatMsgContent(s);
            if (s.getSessionType() == 6) {
                userIdList.add(s.getUserId());
            }
        }
        // One batched lookup covers all type-6 sessions in the page, instead of one query per
        // session.
        List<BaseUserInfo> baseUserInfoList = RelationDB.getInstance().queryUserInfosAll(userIdList);
        // Ids are stored and looked up as long keys, so an int user id such as 42 matches key 42L.
        Map<Long, String[]> userInfoMap = new HashMap<Long, String[]>();
        for (BaseUserInfo userInfo : baseUserInfoList) {
            String[] userInfoStr = new String[2];
            if (userInfo != null) {
                if (userInfo.getUserName() != null) {
                    userInfoStr[0] = userInfo.getUserName() + "";
                } else {
                    userInfoStr[0] = "";
                }
            } else {
                userInfoStr[0] = "";
            }

            userInfoStr[1] = userInfo.getAvatar();
            userInfoMap.put((long) userInfo.getUserId(), userInfoStr);
        }
        for (SessionHistory s : sessionList) {
            if (s.getSessionType() == 6) {
                String[] value = userInfoMap.get((long) s.getUserId());
                // Sessions whose user is missing from the lookup keep their stored name and
                // avatar.
                if (value != null && value.length >= 2) {
                    s.setUserName(value[0]);
                    s.setAvatar(value[1]);
                }
            }
        }

        for (SessionHistory s : sessionList) {
            // The content text is built with expression images 15dp wide and 15dp high, converted
            // to pixels.
            s.setContentSpannableStringBuilder(ExpressionSpanHelper.createSendStatusText(fragment.getActivity(), s.getMsgContent(), DeviceInfo.dpToPx(15.0F), DeviceInfo.dpToPx(15.0F)));
        }

        // A detached fragment has no activity to post to, so the loaded page is not shown.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new SessionListUiUpdater(this, sessionList));
        }
    }
}
