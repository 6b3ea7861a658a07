/*
 * On click, builds a type-9 EventInfo from the second button of the held PaiYiPaiInfo, rewrites
 * its key and sends it through the owner's chatFragment, tagged with the current user's id.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.EventInfo;
import com.caldario.xixinbase.modules.chat.bean.PaiYiPaiInfo;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;

class GrabAnswerClickListener extends SafeClickListener {
    final MessageListAdapter owner;
    final PaiYiPaiInfo info;

    GrabAnswerClickListener(MessageListAdapter owner, PaiYiPaiInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void avertRepeatOnClick(View view) {
        EventInfo eventInfo = (EventInfo) MsgContentFactory.createContent(9);
        eventInfo.setEvent(this.info.getButtInfos().get(1).getEventInfo().getEvent());
        String eventKey = this.info.getButtInfos().get(1).getEventInfo().getEventKey();
        // The key must contain '?', since indexOf returns -1 otherwise and substring throws; for
        // example "x?a=1" becomes "grap_answer?a=1" before the userId parameter is appended.
        eventKey = "grap_answer" + eventKey.substring(eventKey.indexOf("?"));
        eventInfo.setEventKey(eventKey + "&userId=" + this.owner.chatFragment.getUserInfo().getUserId());
        this.owner.chatFragment.sendContent(eventInfo);
    }
}
