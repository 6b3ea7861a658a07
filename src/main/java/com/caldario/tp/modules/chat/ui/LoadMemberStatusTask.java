/*
 * Reads the session's top and notify flags from SessionHelper off the UI thread, then hands both
 * to a MemberStatusUiUpdater on the UI thread; nothing is posted once the fragment has no
 * activity.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class LoadMemberStatusTask implements Runnable {
    final ChatDetailFragment fragment;

    LoadMemberStatusTask(ChatDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final boolean topFlag = SessionHelper.isSessionTop(fragment.session.get_id());
        final boolean notifyFlag = SessionHelper.isMsgNotifyEnabled(fragment.session.get_id());
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new MemberStatusUiUpdater(this, notifyFlag, topFlag));
        }
    }

}
