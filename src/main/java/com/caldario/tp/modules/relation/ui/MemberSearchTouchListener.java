/*
 * Hides the keyboard and gives focus back to the search box whenever the attached view is touched.
 * It returns false, so the touch goes on to the view's normal handling.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class MemberSearchTouchListener implements View.OnTouchListener {
    final ClassMemberListFragment fragment;
    MemberSearchTouchListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TPUtils.hideSoftInput(v);
                    fragment.searchEditText.requestFocus();
                    return false;
                }
}
