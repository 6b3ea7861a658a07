/*
 * Receives the result of resending a post whose earlier send failed. Failure marks the post failed
 * again (state 2) and success marks it sent (state 0); either way the fragment redraws. A success
 * seen from the fragment tagged hotTopicInfo also inserts the post into the activity's
 * grade-circle fragment.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.tp.modules.find.ui.GradeCircleFragment;
import com.caldario.xixinbase.b.ResultCallback;

class ResendCallback extends ResultCallback {
    final TalkClickListener parent;
    final GradeCircleFragment fragment;

    ResendCallback(TalkClickListener parent, GradeCircleFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, Object jsonBasic) {
        super.onFailure(errorCode, jsonBasic);
        parent.shuo.setSendState(2);
        if (fragment != null) {
            fragment.refreshAdapter();
        }
    }

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);
        parent.shuo.setSendState(0);
        if (fragment != null) {
            fragment.refreshAdapter();
            if ("hotTopicInfo".equals(fragment.getTag()) && parent.adapter.activity.gradeCircleFragment != null) {
                parent.adapter.activity.gradeCircleFragment.insertShuoShuo(parent.shuo, false);
            }
        }
    }
}
