/*
 * Drives paging and unread tracking for the chat list. When scrolling settles it loads older or
 * newer messages at the list edges and uses paused to mark whether the list rests at the bottom.
 * Every scroll records the visible window.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AbsListView;

class NewChatScrollListener implements AbsListView.OnScrollListener {

    final NewChatFragment fragment;

    NewChatScrollListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getFirstVisiblePosition() == 0) {
                fragment.loadMoreMessages(true, view);
            }
            // Both edge checks can fire in one idle event when the whole list fits on screen.
            if (view.getLastVisiblePosition() == fragment.messageList.size() - 1) {
                fragment.loadMoreMessages(false, view);
            }
            if (null != fragment.chatAdapter && null != fragment.dictationList && fragment.dictationList.getLastVisiblePosition() + 1 != fragment.messageList.size()) {
                fragment.dictationList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
            }
            // At the bottom, paused is set and the unread counter is cleared, so
            // ReceiveMessageRunnable stops counting new messages.
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                fragment.paused = true;
                fragment.unreadCountText.setVisibility(View.GONE);
                fragment.lastPosition = 0;
            } else {
                fragment.paused = false;
            }
        }
        // This is called on every scroll state change, not only when the list is idle.
        fragment.loadMessagesWithCallback(null);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.startIndex = firstVisibleItem;
        // endIndex holds the visible item count, not a position.
        fragment.endIndex = visibleItemCount;
    }

}
