package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

    public class RepeatMenuClickFilter extends SafeClickListener {

        final MainActivity activity;

        /**
         * duration is stored in the inherited field of that name, which VertifyDuration() uses.
         */
        public RepeatMenuClickFilter(MainActivity activity, long duration) {
            this.activity = activity;
            this.duration = duration;
        }

        @Override
        public void avertRepeatOnClick(View view) {
            // Acts only on head_linear_menu; SafeClickListener.onClick has already let it pass
            // VertifyDuration(), which a second call here would refuse.
            if (view.getId() == R.id.head_linear_menu) {
                activity.showMenu();
                // With no tab checked and currentTab set to null, FriendGroupMsgListener skips
                // count updates while the menu is showing.
                activity.tabGroup.clearCheck();
                activity.currentTab = null;
            }
        }
    }
