/*
 * Handles the result of a group action on the group detail page. Success reloads the group detail;
 * failure restores the add-group button and progress bar, then branches on the error code.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class MoreDetailGroupActionCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;

    MoreDetailGroupActionCallback(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.loadGroupDetail(this.fragment.groupInfo);
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // These steps come before the switch, so every error path re-enables the button and hides
        // the progress bar.
        this.fragment.addGroupButton.setEnabled(true);
        this.fragment.hideTitleProgressBar();
        switch (errorType) {
            // 4404 reloads the detail just as success does.
            case 4404:
                this.fragment.loadGroupDetail(this.fragment.groupInfo);
                return;
            // 4405 and 4406 end silently, with no toast.
            case 4405:
            case 4406:
                return;
            case 4411:
                // 4411 opens message verification with request type 5, which
                // MessageVerifyActionListener sends as a class application for this group id.
                this.fragment.openMessageVerifyWithId(R.string.group_details, this.fragment.getUserInfo(), 5, this.fragment.groupId);
                return;
            default:
                this.fragment.showToast(object);
                return;
        }
    }
}
