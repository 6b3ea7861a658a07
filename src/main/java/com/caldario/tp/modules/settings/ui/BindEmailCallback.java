/*
 * Handles the reply to a request for binding an email address in WriteMailActivity. Both callbacks
 * re-enable the send, rebind and verify buttons and hide the title progress bar, so the user can
 * retry whatever the outcome. onProgress picks a dialog message by result code, and codes 0 and
 * 4108 also swap the send button for the verify button.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.View;
import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;

class BindEmailCallback extends ResultCallback {
    final WriteMailActivity writeMailActivity;

    BindEmailCallback(WriteMailActivity activity) {
        writeMailActivity = activity;
    }

    @Override
    public void onProgress(Object object, int errorCode) {
        writeMailActivity.sendButton.setEnabled(true);
        writeMailActivity.rebindButton.setEnabled(true);
        writeMailActivity.verifyButton.setEnabled(true);
        writeMailActivity.hideProgressBarInTitle();

        // Codes 0 and 4108 run the same body, and codes 4109 and 4111 show the same binded_email
        // text. Any code not listed changes nothing beyond the re-enabling above.
        if (errorCode == 0) {
            writeMailActivity.showMessageDialog( writeMailActivity.getString(R.string.bind_email_link_hit));
            writeMailActivity.sendButton.setVisibility(View.GONE);
            writeMailActivity.verifyButton.setVisibility(View.VISIBLE);
        } else if (errorCode == 4108) {
            writeMailActivity.showMessageDialog( writeMailActivity.getString(R.string.bind_email_link_hit));
            writeMailActivity.sendButton.setVisibility(View.GONE);
            writeMailActivity.verifyButton.setVisibility(View.VISIBLE);
        } else if (errorCode == 4109) {
            writeMailActivity.showMessageDialog( writeMailActivity.getString(R.string.binded_email));
        } else if (errorCode == 4110) {
            writeMailActivity.showMessageDialog( writeMailActivity.getString(R.string.binded_count));
        } else if (errorCode == 4111) {
            writeMailActivity.showMessageDialog(writeMailActivity.getString(R.string.binded_email));
        }
    }

    @Override
    public void onError(int errorCode) {
        writeMailActivity.hideProgressBarInTitle();
        writeMailActivity.sendButton.setEnabled(true);
        writeMailActivity.rebindButton.setEnabled(true);
        writeMailActivity.verifyButton.setEnabled(true);
        // The raw numeric code is appended to the message text.
        CustomToast.makeText(writeMailActivity, "请求失败,errCode:" + errorCode, Toast.LENGTH_SHORT).show();
    }
}
