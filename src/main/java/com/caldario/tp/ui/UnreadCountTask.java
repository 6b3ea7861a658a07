/*
 * Runnable that shows the unread count on the third-tab badge when it is positive and hides the
 * badge otherwise.
 */
package com.caldario.tp.ui;

import android.view.View;

    class UnreadCountTask implements Runnable {

        final UnreadCountCallback parent;
        final int count;

        UnreadCountTask(UnreadCountCallback parent, int count) {
            this.parent = parent;
            this.count = count;
        }

        @Override
        public void run() {
            // Zero or a negative count hides the badge; a count of 3 sets the text "3" and
            // positions the badge over tab child index 2.
            if (count > 0) {
                parent.activity.thirdTabBadge.setVisibility(View.VISIBLE);
                parent.activity.thirdTabBadge.setText(count + "");

                parent.activity.positionBadge(parent.activity.thirdTabBadge.getMeasuredWidth(), parent.activity.tabGroup
                        .getChildAt(2), parent.activity.thirdTabBadge);
            } else {
                parent.activity.thirdTabBadge.setVisibility(View.GONE);
            }
        }
    }
