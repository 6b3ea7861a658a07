/*
 * Watches the search box of LaterFragment and switches it between the normal session list and
 * search mode. Only afterTextChanged acts; the other two callbacks just log. A non-empty keyword
 * starts the fill thread and queues the keyword, and an empty one drops queued keywords and
 * returns to the normal view.
 */
package com.caldario.tp.modules.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldario.libs.utils.Logger;

class LaterSearchWatcher implements TextWatcher {
    final LaterFragment laterFragment;

    LaterSearchWatcher(LaterFragment fragment) {
        this.laterFragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Logger.debug("LaterFragment", "onTextChanged s=" + sequence + " start=" + start + " before=" + before + " count=" + count);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        Logger.debug("LaterFragment", "beforeTextChanged s=" + sequence + " start=" + start + " after=" + after + " count=" + count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so a box holding only spaces counts as empty and leaves search
        // mode.
        String searchText = editable.toString().trim();
        Logger.debug("LaterFragment", "afterTextChanged searchText=" + searchText);
        if(editable != null && !"".equals(searchText)) {
            // The clear button appears, the session list and empty layout hide, and searchMode is
            // set before the keyword is queued.
            this.laterFragment.clearSearchButton.setVisibility(View.VISIBLE);
            this.laterFragment.sessionListView.setVisibility(View.GONE);
            this.laterFragment.noSessionLayout.setVisibility(View.GONE);
            this.laterFragment.searchMode = true;
            // The fill thread is started before the offer, so it exists to take the queued
            // keyword.
            this.laterFragment.startFillThread();
            // Each non-empty change queues its keyword for the fill thread. pageMode 2 marks
            // search results and 1 the normal list.
            this.laterFragment.messageQueue.offer(searchText);
            LaterFragment.pageMode = 2;
        } else {
            this.laterFragment.searchMode = false;
            // Keywords still queued are dropped, so no stale search runs after the box is cleared.
            this.laterFragment.messageQueue.clear();
            this.laterFragment.refreshEmptyView();
            this.laterFragment.clearSearchButton.setVisibility(View.GONE);
            LaterFragment.pageMode = 1;
        }

    }
}
