/*
 * Repeat-guarded click handler for a BaseFragmentActivity title bar: a click on the left title
 * button fires the activity's dataListener if one is set.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

    class RepeatClickFilter extends SafeClickListener {

        final BaseFragmentActivity activity;

        RepeatClickFilter(BaseFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void avertRepeatOnClick(View view) {
            // Clicks on any other view are ignored, as is a left click while dataListener is null.
            if (view.getId() == activity.titleBar.getLeftId()) {
                if (activity.dataListener != null) {
                    activity.dataListener.onTriggered();
                }
            }
        }
    }
