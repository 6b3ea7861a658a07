/*
 * Callbacks for a member picker: one per chosen user, plus completion and dismissal.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.bean.UserInfo;

public interface ChatMemberCallbacks {
    void onUserSelected(UserInfo info);

    void onComplete();

    void onDismiss();
}
