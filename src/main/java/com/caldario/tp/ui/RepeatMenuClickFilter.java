package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

    public class RepeatMenuClickFilter extends SafeClickListener {

        final MainActivity activity;

        /**
         * d is stored in the inherited duration field used by VertifyDuration().
         */
        public RepeatMenuClickFilter(MainActivity a, long d) {
            activity = a;
            duration = d;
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
