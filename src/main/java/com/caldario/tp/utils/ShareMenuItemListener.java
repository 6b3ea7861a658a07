/*
 * Maps the first four rows of the share pop-up menu to actions on XixinShareHandler, and dismisses
 * popMenu after any click, including rows past the fourth, so popMenu must be set while this
 * listener is attached.
 */
package com.caldario.tp.utils;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;

class ShareMenuItemListener implements AdapterView.OnItemClickListener {
	
    final XixinShareHandler handler;

    ShareMenuItemListener(XixinShareHandler handler) {
        this.handler = handler;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // Row 0 prepares a type 1001 share message from the article and, only when the
                // handler has a fragment, jumps to member selection with 1005.
                ChatMessageFactory.buildShareMessage(new MessageData(), handler.article, 1001);
                if (handler.fragment != null)
                    BaseJumpManager.jumpToSelectMemberFragment(handler.fragment, R.string.go_back, 1, 1005, null, 0, null);
                break;
            case 1:
                handler.jumpToPublicArticle();
                break;
            case 2:
                handler.followPublicAccount();
                break;
            case 3:
                handler.copyLink();
                break;
            default:
                break;
        }
        handler.popMenu.dismiss();
    }
}
