/*
 * Result callback for an IntoClassFragment lookup: success hides the progress and, for a non-empty
 * result, asks the user to confirm joining the named class; failure hides both progress indicators
 * and shows the returned message or a fixed fallback toast.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class IntoClassResultCallback extends ResultCallback {
    final IntoClassFragment intoClassFragment;

    IntoClassResultCallback(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onSuccess(final Object obj) {
        intoClassFragment.hideProgress();
        // The result is checked by its toString being non-empty before the cast to GroupInfo; a
        // null or blank result shows no dialog.
        if (obj != null && !"".equals(obj.toString())) {
            String messageView = "你确定加入：" + ((GroupInfo) obj).getClassName() + "班！";
            intoClassFragment.showMessageDialog(messageView);
        }
    }

    @Override
    public void onFailure(final int code, final Object obj) {
        intoClassFragment.hideProgress();
        intoClassFragment.hideTitleProgressBar();
        // A non-null failure object is shown through its toString.
        if (obj != null) {
            CustomToast.makeText(intoClassFragment.getActivity(), obj.toString(), Toast.LENGTH_SHORT)
                    .show();
        } else {
            CustomToast.makeText(intoClassFragment.getActivity(), "加入班级失败", Toast.LENGTH_SHORT).show();
        }
    }
}
