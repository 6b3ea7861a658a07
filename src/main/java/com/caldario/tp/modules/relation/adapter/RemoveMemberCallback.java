/*
 * Finishes a group member removal started by removeFromGroup. On success it posts a system message
 * naming the removed user to the group and redraws the list; on failure it only redraws.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;

class RemoveMemberCallback extends ResultCallback {
    final MemberListAdapter adapter;
    final UserInfo removedUser;

    RemoveMemberCallback(MemberListAdapter adapter, final UserInfo removedUser){
        this.adapter = adapter;
        this.removedUser = removedUser;
    }

    @Override
    public void onSuccess(final Object result) {
        final String message = "你把 " + removedUser.getUserName() + " 移除该群";
        ChatMessageManager.getInstance().notifySystemMessage(adapter.groupInfo,message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Object msg) {
        // The redraw after a failure still leaves the member out, because onItemToggle took it out
        // of users before sending the request.
        adapter.notifyDataSetChanged();
    }
}
