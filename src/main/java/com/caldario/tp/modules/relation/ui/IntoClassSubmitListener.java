/*
 * Right-button handler that copies the invite code from the input into IntoClassFragment.inviteId
 * and moves on to the role dialog, or shows a toast asking for the code when it is empty.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.ui.RightClickListener;

class IntoClassSubmitListener implements RightClickListener {
    final IntoClassFragment intoClassFragment;

    IntoClassSubmitListener(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onRightClick(final View v) {
        // The raw text is stored untrimmed, so a code of only spaces passes the TextUtils.isEmpty
        // check.
        intoClassFragment.inviteId = intoClassFragment.inviteIdView.getText().toString();
        if (!TextUtils.isEmpty(intoClassFragment.inviteId)) {
            intoClassFragment.showRoleDialog();
        } else {
            CustomToast.makeText(intoClassFragment.getActivity(), "请输入邀请码", Toast.LENGTH_SHORT).show();
        }
    }
}
