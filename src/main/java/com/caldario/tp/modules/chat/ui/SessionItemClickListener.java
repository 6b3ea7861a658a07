/*
 * Item click handler for the subscribed session list: when a slide row is open, a click only
 * closes it; otherwise the clicked session is selected after its unread count is cleared.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class SessionItemClickListener implements AdapterView.OnItemClickListener {
    final SubscribeLaterFragment fragment;

    SessionItemClickListener(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.slideOpened) {
            this.fragment.openedSlideView.resetScroll();
            return;
        }
        // List positions include header rows; for example, with one header, position 3 maps to
        // sessions index 2, and a header click gives a negative index and is ignored.
        int index = position - this.fragment.listView.getHeaderViewsCount();
        if (index >= 0 && index < this.fragment.sessions.size()) {
            this.fragment.selectedSession = this.fragment.sessions.get(index);
            if (this.fragment.selectedSession != null) {
                // The unread count is cleared in memory and in the stored session before the
                // session is selected.
                this.fragment.selectedSession.setUnreadMsg(0);
                this.fragment.adapter.notifyDataSetChanged();
                SessionHelper.clearSessionUnread(this.fragment.selectedSession.get_id());
                this.fragment.selectSession(this.fragment.selectedSession);
            }
        }
    }
}
