package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ButtInfo;
import com.caldario.xixinbase.modules.chat.bean.EventInfo;
import com.caldario.xixinbase.modules.chat.bean.PaiYiPaiInfo;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;

class GrabAnswerClickListener extends SafeClickListener {
    final MessageListAdapter owner;
    final PaiYiPaiInfo info;

    GrabAnswerClickListener(MessageListAdapter paramMessageListAdapter, PaiYiPaiInfo paramPaiYiPaiInfo) {
        this.owner = paramMessageListAdapter;
        this.info = paramPaiYiPaiInfo;
    }

    @Override
    public void avertRepeatOnClick(View paramView) {
        EventInfo localEventInfo = (EventInfo) MsgContentFactory.createContent(9);
        // Index 1 means getButtInfos must hold at least two entries, or get throws.
        localEventInfo.setEvent(((ButtInfo) this.info.getButtInfos().get(1)).getEventInfo().getEvent());
        String str = ((ButtInfo) this.info.getButtInfos().get(1)).getEventInfo().getEventKey();
        // Only the query part is kept, from "?" onward, under the new prefix, e.g. "x?a=1" becomes
        // "grap_answer?a=1". The key must contain "?", since substring(-1) throws.
        str = "grap_answer" + str.substring(str.indexOf("?"));
        // The current user's id is appended as one more query parameter.
        localEventInfo.setEventKey(str + "&userId=" + this.owner.chatFragment.getUserInfo2().getUserId());
        this.owner.chatFragment.sendContent(localEventInfo);
    }
}
