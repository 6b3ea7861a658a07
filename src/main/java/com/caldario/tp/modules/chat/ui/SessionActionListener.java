/*
 * Opens the right-hand action for the current session, choosing the screen by session type. With
 * no session it does nothing.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class SessionActionListener implements RightClickListener {

    final NewChatFragment fragment;

    SessionActionListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view) {
        if (fragment.session == null) {
            return;
        }
        switch (fragment.session.getSessionType()) {
            // Session types 16 and 17 open public account info, passing the type from
            // getTypeBySessionType and 6001.
            case 16:
            case 17:
                fragment.openPublicAccountInfoWithType(R.string.chat, fragment.session.getUserId(),
                        PublicAccountInfo.getTypeBySessionType(fragment.session.getSessionType()), 6001);
                break;
            // Type 6 opens the chat detail with 14, and all other types open it with 13.
            case 6:
                fragment.openChatDetail(fragment.session, 14);
                break;
            default:
                fragment.openChatDetail(fragment.session, 13);
                break;
        }
    }

}
