/*
 * Receives the create-class response for CreateClassFragment. The class name field is cleared on
 * both outcomes.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.b.ResultCallback;

class CreateClassRequestCallback extends ResultCallback {
    final CreateClassFragment owner;

    CreateClassRequestCallback(final CreateClassFragment createClassFragment) {
        this.owner = createClassFragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.classNameEdit.setText("");
        // Kept on the fragment as well as passed to the invite dialog. The title spinner is not
        // hidden on this path.
        this.owner.groupInfo = (GroupInfo) object;
        this.owner.showInviteDialog(this.owner.groupInfo);
    }

    @Override
    public void onFailure(int errCode, Object object) {
        this.owner.classNameEdit.setText("");
        this.owner.hideTitleProgressBar();
        // The failure payload is turned into text. An empty string falls back to a fixed failure
        // message; any other text is shown as the toast.
        String obj = object.toString();
        if (TextUtils.isEmpty(obj)) {
            CustomToast.makeText(this.owner.getActivity(), "创建班级失败！", Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeText(this.owner.getActivity(), obj, Toast.LENGTH_SHORT).show();
        }
    }
}
