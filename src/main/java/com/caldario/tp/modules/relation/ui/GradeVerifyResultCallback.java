/*
 * Runs after the save that follows a failed accept: it reloads the notifications and shows a
 * message. For code 4000 the text is message_handled. For other codes it is result.toString(), so
 * result must be non-null.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GradeVerifyResultCallback extends ResultCallback {

    final GradeVerifyAcceptCallback parent;
    final Object result;
    final int code;

    GradeVerifyResultCallback(GradeVerifyAcceptCallback parent, Object result, int code) {
        this.parent = parent;
        this.result = result;
        this.code = code;
    }

    @Override
    public void onStart() {
        parent.fragment.loadNotifications();
        String msg = result.toString();
        switch (code) {
            case 4000:
                msg = parent.fragment.resolveString(R.string.message_handled);
                break;

            default:
                break;
        }
        parent.fragment.showMessage(msg);
    }
}
