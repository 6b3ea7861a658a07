/*
 * Click listener that jumps to the P1P page through BaseJumpManager, passing the R.string.man
 * resource and the fixed path key "p1p_path".
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

    class P1POpenClickListener implements View.OnClickListener {

        final MainActivity activity;

        P1POpenClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            BaseJumpManager.jumpToP1PWithPath(activity, R.string.man, "p1p_path");
        }
    }
