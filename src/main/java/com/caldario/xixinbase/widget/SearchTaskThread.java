package com.caldario.xixinbase.widget;

import com.caldario.libs.utils.Logger;

/**
 * Loops while panel.searching is true; take() blocks until a keyword is queued, or until the
 * panel leaves its window and interrupts the thread.
 */
class SearchTaskThread extends Thread {
    final SearchPanel panel;

    SearchTaskThread(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void run() {
        while (panel.searching) {
            try {
                String keyword = panel.pendingQueue.take();
                // only the latest pending keyword triggers a search
                if (panel.pendingQueue.isEmpty() && panel.searchListener != null) {
                    panel.searchListener.onSearch(keyword);
                }
            } catch (Exception exception) {
                Logger.log("dev", "searchTask search Exception");
                panel.pendingQueue.clear();
            }
        }
    }
}
