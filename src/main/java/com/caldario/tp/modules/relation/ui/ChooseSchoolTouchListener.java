/*
 * Hides the soft keyboard for the school name field on any touch of the attached view. It returns
 * false so the touch still reaches the view's own handling.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

class ChooseSchoolTouchListener implements View.OnTouchListener {
    final ChooseSchoolFragment fragment;
    ChooseSchoolTouchListener(ChooseSchoolFragment schoolfragment){
        fragment = schoolfragment;
    }
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fragment.hideSoftInput(fragment.schoolNameInput);
                return false;
            }
}
