package com.caldario.tp.modules.find.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldario.tp.hd.R;

/**
 * Updates PublishActivity's character counter and publish button text as the content changes.
 */
class PublishTextWatcher implements TextWatcher {
    final PublishActivity activity;

    PublishTextWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // The counter reads length over the configured maximum; 12 characters with a maximum of
        // 140 shows 12/140.
        if (s != null) {
            // 统计输入的字符数量
            activity.countTip.setText(s.length() + "/"
                    + activity.getResources().getInteger(activity.maxLengthRes));
            // Whitespace-only text counts as empty. Empty text in mode 1 turns the publish label
            // into a hint; in other modes the label is left unchanged.
            if (!s.toString().trim().isEmpty()) {
                activity.setRightText(R.string.publish);
            } else {
                if (activity.publishMode == 1) {
                    activity.setRightText("");
                    activity.setRightHint(R.string.publish);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
