/*
 * Handles the result of removing one member from a discussion. On success it posts a system notice
 * naming the removed member, refreshes the session's user info, drops the bean from
 * fragment.members, and updates the adapter and unread count; on failure it shows a toast and
 * hides the progress bar.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.chat.adapter.ChatItemMode;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.ArrayList;
import java.util.List;

class RemoveGroupMemberTask extends ResultCallback {
    final ChatDetailFragment fragment;

    final ChatInfoObjBean bean;

    RemoveGroupMemberTask(ChatDetailFragment fragment, ChatInfoObjBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object result) {
        // The notice targets the discussion by the session's user id, with qun type 2.
        GroupInfo info = new GroupInfo();
        info.setGroupId(fragment.session.getUserId());
        String tip = "你把 " + bean.getUserName() + " 移出讨论组";
        info.setQunType(2);
        ChatMessageManager.getInstance().notifySystemMessage(info, tip);
        SessionHelper.fetchUserInfo(fragment.session);
        Logger.debug("-----------", fragment.members.size() + "");
        // List.remove matches by equals, so bean must equal an entry in members or nothing is
        // removed.
        fragment.members.remove(bean);
        List<ChatInfoObjBean> teacherInfos = new ArrayList<ChatInfoObjBean>();
        for (ChatInfoObjBean member : fragment.members) {
            if (member.getType() == 1) {
                teacherInfos.add(member);
            }
        }
        // With fewer than two type-1 entries left, the adapter leaves delete mode.
        if (teacherInfos.size() < 2) {
            fragment.adapter.setMode(ChatItemMode.NORMAL);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.hideTitleProgressBar();
        if (fragment.getMainActivity() != null) {
            fragment.getMainActivity().refreshUnreadCount();
        }

    }

    @Override
    public void onFailure(int errCode, Object result) {
        // Error 4304 also tells RelationManager that the member is gone from discussion (type 2)
        // session.getUserId(); every failure then shows the toast and hides the progress bar.
        if (errCode == 4304) {
            RelationManager
                    .getInstance()
                    .notifyMemberRemoved(2,
                            fragment.session.getUserId(), bean.getUserId());
        }

        fragment.showToast("退出失败，请稍候重试");
        fragment.hideTitleProgressBar();
    }

}
