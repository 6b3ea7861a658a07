/*
 * Runnable that shows the first-tab badge with a count: it makes the badge visible, sets the count
 * as its text, then has the activity place it against tab group child 0.
 */
package com.caldario.tp.ui;

import android.view.View;

    class BadgeShowTask implements Runnable {

        final MainActivity activity;
        final int count;

        BadgeShowTask(MainActivity activity, int count) {
            this.activity = activity;
            this.count = count;
        }

        @Override
        public void run() {
            activity.firstTabBadge.setVisibility(View.VISIBLE);
            activity.firstTabBadge.setText(count + "");
            // The width passed is the one from the last measure pass, taken before the new text is
            // laid out.
            activity.positionBadge(activity.firstTabBadge.getMeasuredWidth(), activity.tabGroup
                    .getChildAt(0), activity.firstTabBadge);
        }
    }
