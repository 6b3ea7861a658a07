/*
 * Click handler for a failed message's resend button. It asks for confirmation in a dialog whose
 * OK button runs ResendConfirmListener, while Cancel has no listener and leaves the message
 * untouched. The constructor looks up the status progress bar and the resend button inside the
 * given layout once. The confirm step can then swap the button for the spinner without searching
 * the layout again.
 */
package com.caldario.tp.modules.chat.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.widget.CustomAlertDialog;

class ResendClickListener implements View.OnClickListener {

    final MessageListAdapter chatPanel;

    MessageData message;

    LinearLayout container;

    ProgressBar progressBar;

    Button resendButton;

    ResendClickListener(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final LinearLayout containerLayout) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        container = containerLayout;
        progressBar = (ProgressBar) containerLayout.findViewById(R.id.msg_status_progressbar);
        resendButton = (Button) containerLayout.findViewById(R.id.msg_status_button);
    }

    public void onClick(final View view) {
        final CustomAlertDialog dialog = new CustomAlertDialog(chatPanel.chatFragment.getActivity(), false, false);
        dialog.setMessageResource(R.string.confrim_re_send);
        dialog.setTitle(R.string.tip);
        dialog.setTitleColor(Color.BLACK);
        dialog.setOkButton(R.string.confirm, new ResendConfirmListener(this));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();
    }
}
