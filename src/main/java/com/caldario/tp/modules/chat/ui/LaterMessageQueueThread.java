/*
 * Background worker that takes keywords from the fragment's queue while search mode is on and
 * searches sessions for the newest one.
 */
package com.caldario.tp.modules.chat.ui;

class LaterMessageQueueThread extends Thread {
    final LaterFragment laterFragment;

    LaterMessageQueueThread(LaterFragment laterFragment) {
        this.laterFragment = laterFragment;
    }

    public void run() {
        while(this.laterFragment.searchMode) {
            try {
                String keyword = this.laterFragment.messageQueue.take();
                // Only handle the keyword once no newer ones are waiting behind it
                if(this.laterFragment.messageQueue.isEmpty()) {
                    this.laterFragment.searchSessions(keyword);
                }
            } catch (Exception e) {
                // An error is printed and the loop goes on, so one failed search does not stop the
                // worker.
                e.printStackTrace();
            }
        }

    }
}
