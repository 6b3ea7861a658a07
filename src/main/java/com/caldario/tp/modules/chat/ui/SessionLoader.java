/*
 * Runs a keyword search over stored sessions, then fills in user name and avatar for sessions of
 * type 6 from RelationDB, and passes the grown result list to showSearchResult. The user lookup is
 * one batched query over all collected ids, and a map keyed by id joins the rows back to the
 * sessions.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SessionLoader implements Runnable {
    final LaterFragment fragment;
    final String keyword;
    final ArrayList resultList;

    SessionLoader(LaterFragment fragment, String keyword, ArrayList resultList) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.resultList = resultList;
    }

    @Override
    public void run() {
        List<SessionHistory> sessionList = SessionHistoryDao.listSessionsForSearch(this.keyword);
        // Ids are gathered so that one queryUserInfosAll call serves every type-6 session instead
        // of one query each.
        ArrayList<Integer> userIdList = new ArrayList<Integer>();
        for (SessionHistory s : sessionList) {
            if (s.getSessionType() == 6) {
                userIdList.add(s.getUserId());
            }
        }
        List<BaseUserInfo> userInfoList = RelationDB.getInstance().queryUserInfosAll(userIdList);
        // Keys are widened to long both when stored and when looked up, so get finds the same id,
        // e.g. user 42 becomes key 42L on both sides.
        Map<Long, String[]> userInfoMap = new HashMap<Long, String[]>();
        for (BaseUserInfo userInfo : userInfoList) {
            String[] userInfoStr = new String[2];
            if (userInfo != null) {
                if (userInfo.getUserName() != null) {
                    // A null user name becomes an empty string, so sessions never get a null name
                    // from this map.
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
                // A session whose user is missing from the query result keeps its stored name and
                // avatar.
                if (value != null && value.length >= 2) {
                    s.setUserName(value[0]);
                    s.setAvatar(value[1]);
                }
            }
        }
        // Results are appended, so entries already in resultList stay ahead of this search's
        // sessions.
        resultList.addAll(sessionList);
        fragment.showSearchResult(resultList);
    }
}
