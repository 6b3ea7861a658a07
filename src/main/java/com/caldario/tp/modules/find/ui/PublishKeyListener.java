/*
 * Stops the delete key from removing only part of the topic span in talkContent, by restoring the
 * span whenever the text no longer contains it whole.
 */
package com.caldario.tp.modules.find.ui;

import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;

class PublishKeyListener implements View.OnKeyListener {
    final PublishActivity activity;

    PublishKeyListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_DEL && activity.topicSpan != null
                && !activity.talkContent.getText().toString()
                        .contains(activity.topicSpan)) {
            // 删除话题内容的最后一个字符时，如果剩下话题信息，避免删除
            String topicText = activity.topicSpan.toString();
            // Drops the last character of the span; a span #abc# gives #abc, the form left after
            // one backspace at its end.
            String partialTopic = topicText.substring(0, topicText.length() - 1);
            int topicStart = activity.talkContent.getText().toString().indexOf(partialTopic);
            // If that truncated form is found, it is replaced with the full span; otherwise the
            // span is appended after the existing text.
            if (topicStart >= 0) {
                activity.talkContent.getEditableText().replace(topicStart,
                        topicStart + partialTopic.length(), activity.topicSpan);
            } else {
                activity.talkContent.setText(activity.talkContent.getText());
                activity.talkContent.append(activity.topicSpan);
            }

            // 让光标在文字的后面
            Selection.setSelection(activity.talkContent.getEditableText(),
                    activity.talkContent.length());
            // Returning true consumes the key, so the default delete does not run on the restored
            // text.
            handled = true;
        }
        return handled;
    }
}
