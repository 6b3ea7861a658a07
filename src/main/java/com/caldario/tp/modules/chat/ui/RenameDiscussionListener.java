/*
 * Confirm handler of the rename dialog that checks the typed name before the fragment renames the
 * group.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.caldario.tp.hd.R;

class RenameDiscussionListener implements DialogInterface.OnClickListener {
    final ChatDetailFragment fragment;
    final String name;
    final EditText text;

    RenameDiscussionListener(ChatDetailFragment chatDetailFragment, EditText editText, String oldName) {
        this.fragment = chatDetailFragment;
        this.text = editText;
        this.name = oldName;
    }

    public void onClick(DialogInterface dialog, int which) {
        String content = this.text.getText().toString();
        // The checks run in order. Blank text reopens the dialog with a prompt. Text equal to the
        // old name after trimming only hides the keyboard. Text that passes isValidName is renamed
        // in its trimmed form. Anything else reopens the dialog with an error. Note that
        // isValidName receives the untrimmed text.
        if (TextUtils.isEmpty(content.trim())) {
            this.fragment.showToast(R.string.please_input_discussion_name);
            this.fragment.showRenameDialog(false);
        } else if (this.name.equals(content.trim())) {
            this.fragment.hideSoftInput(this.text);
        } else if (this.fragment.isValidName(content)) {
            this.fragment.renameGroup(this.fragment.session.getUserId(), content.trim());
        } else {
            this.fragment.showToast(R.string.discussion_name_error);
            this.fragment.showRenameDialog(false);
        }
    }
}
