/*
 * Dialog button handler that closes the rename dialog without renaming: it hides the soft keyboard
 * for the name field, then dismisses the dialog.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;
import android.widget.EditText;

class ClearDiscussionNameListener implements DialogInterface.OnClickListener {
    final ChatDetailFragment fragment;
    final EditText text;

    ClearDiscussionNameListener(ChatDetailFragment chatDetailFragment, EditText editText) {
        this.fragment = chatDetailFragment;
        this.text = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.hideSoftInput(this.text);
        dialog.dismiss();
    }
}
