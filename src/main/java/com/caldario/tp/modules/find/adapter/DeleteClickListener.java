/*
 * Handles the OK button of the delete confirmation dialog built in TalkAdapter.confirmDelete. It
 * looks up the activity's active grade-circle fragment and, if there is one, hands the post to it,
 * choosing the fragment method by the post's send state.
 */
package com.caldario.tp.modules.find.adapter;

import android.content.DialogInterface;

import com.caldario.tp.modules.find.ui.GradeCircleFragment;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final TalkAdapter adapter;
    final ShuoShuo shuo;

    DeleteClickListener(TalkAdapter adapter, ShuoShuo shuo) {
        this.adapter = adapter;
        this.shuo = shuo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GradeCircleFragment gradeCircleFragment = this.adapter.activity.getActiveGradeCircleFragment();
        // When the activity returns no active fragment, the click does nothing and the post is
        // left as it is.
        if (gradeCircleFragment != null) {
            if (this.shuo.getSendState() == 0) {
                gradeCircleFragment.publishShuoShuo(this.shuo);
            } else {
                gradeCircleFragment.removeShuoShuo(this.shuo);
            }

        }
    }
}
