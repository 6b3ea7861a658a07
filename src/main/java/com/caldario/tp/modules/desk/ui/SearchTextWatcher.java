/*
 * Enables or disables the send action in MobileRadioActivity as the title or content changes. One
 * watcher is attached to each field, and inputId tells which one fired. The action is enabled only
 * when the edited text, the other field and the recipient text are all non-empty.
 */
package com.caldario.tp.modules.desk.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.caldario.tp.hd.R;

class SearchTextWatcher implements TextWatcher {

    final MobileRadioActivity activity;

    private int inputId;

    public SearchTextWatcher(MobileRadioActivity activity, int inputId) {
        this.activity = activity;
        this.inputId = inputId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String title = null;
        // The text passed in is from the field being edited, so the other field is read from the
        // activity: title edits check the content, content edits check the title.
        if (inputId == activity.titleEdit.getId()) {
            title = activity.contentEdit.getText().toString().trim();
        } else {
            title = activity.titleEdit.getText().toString().trim();
        }
        // For example, a title "Hi" with empty content clears the right text and shows the hint;
        // once the content and the recipient are also filled, the right text is set.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(activity.sendToText.getText())) {
            activity.setRightText("");
            activity.setRightHint(R.string.search_but_ok);
        } else {
            activity.setRightText(R.string.search_but_ok);
        }

        // After a content edit, focus is moved back to the content field and taken from the title.
        if (inputId == activity.contentEdit.getId()) {
            activity.titleEdit.clearFocus();
            activity.contentEdit.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
