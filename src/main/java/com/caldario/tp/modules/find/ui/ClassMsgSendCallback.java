/*
 * Updates a ShuoShuo post's send state when its send ends, then updates the activity's grade
 * circle views. On failure the post gets state 2 and either an error toast or, when no toast is
 * asked for, a redraw of the active grade circle fragment. On success it gets state 0 and the
 * active fragment is redrawn. When refreshList is set and gradeCircleFragment exists, the post is
 * also inserted into that fragment.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

class ClassMsgSendCallback extends ResultCallback
{
    private boolean refreshList;
    private boolean showToast;
    private ShuoShuo shuoShuo = null;
    final FindActivity activity;

    public ClassMsgSendCallback(FindActivity activity, ShuoShuo shuoShuo, boolean refreshList, boolean showToast)
    {
        this.activity = activity;
        this.shuoShuo = shuoShuo;
        this.refreshList = refreshList;
        this.showToast = showToast;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        super.onFailure(errorCode, data);
        Logger.log("TPBaseActivity", "班级圈发送失败");
        shuoShuo.setSendState(2);
        if (showToast)
            activity.showToastError(R.string.share_gc_fail);
        else if (activity.getActiveGradeCircleFragment() != null)
            activity.getActiveGradeCircleFragment().refreshAdapter();
    }

    @Override
    public void onSuccess(Object data)
    {
        super.onSuccess(data);
        Logger.log("TPBaseActivity", "班级圈发送成功");
        shuoShuo.setSendState(0);
        if (activity.getActiveGradeCircleFragment() != null)
            activity.getActiveGradeCircleFragment().refreshAdapter();
        // Without refreshList, the redraw above is the only effect of a success.
        if (!refreshList)
            return;
        if (activity.gradeCircleFragment == null)
            return;
        activity.gradeCircleFragment.insertShuoShuo(shuoShuo, false);
    }
}
