package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;

/**
 * Click handler shared by a chat row; setChatInfo must be called before a click, or the action
 * reports a null item.
 */
class ChatItemClickListener implements View.OnClickListener {
    final ChatObjectAdapter owner;
    private ChatInfoObjBean chatInfo;

    ChatItemClickListener(ChatObjectAdapter owner) {
        this.owner = owner;
    }

    public void setChatInfo(ChatInfoObjBean chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    public void onClick(View view) {
        // Clicks on the container report the bound item and current mode; any other click only
        // leaves DELETE mode.
        if (view.getId() == R.id.rl_inte_contain) {
            if (this.owner.itemListener != null) {
                this.owner.itemListener.onItemAction(this.chatInfo, this.owner.mode);
            }
        } else if (this.owner.mode == ChatItemMode.DELETE) {
            this.owner.setMode(ChatItemMode.NORMAL);
        }
    }
}
