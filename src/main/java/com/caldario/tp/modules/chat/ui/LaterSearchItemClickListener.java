/*
 * Item click handler for the search results: it maps the tapped row to a session, clears its
 * unread count in storage and in memory, selects it in the list, opens it and refreshes the
 * adapter.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class LaterSearchItemClickListener implements AdapterView.OnItemClickListener {
    final LaterSearchFragment searchFragment;

    LaterSearchItemClickListener(LaterSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows, so subtracting them gives the resultList index; with
        // one header, position 3 gives index 2 and a header tap gives -1 and is ignored.
        int index = position - this.searchFragment.searchListView.getHeaderViewsCount();
        if(index >= 0) {
            this.searchFragment.session = this.searchFragment.resultList.get(index);
            SessionHelper.clearSessionUnread(this.searchFragment.session.get_id());
            this.searchFragment.session.setUnreadMsg(0);
            if(!this.searchFragment.resultList.isEmpty()) {
                int resultListPosition = this.searchFragment.resultList.indexOf(this.searchFragment.session);
                if(resultListPosition != -1 && this.searchFragment.searchListView != null) {
                    // Adding the header count back turns the list index into a ListView position.
                    this.searchFragment.searchListView.setSelection(resultListPosition + this.searchFragment.searchListView.getHeaderViewsCount());
                }
            }

            this.searchFragment.openSession(this.searchFragment.session);
            this.searchFragment.searchAdapter.notifyDataSetChanged();
        }

    }
}
