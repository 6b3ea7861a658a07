/*
 * Handles the send button of a BottomCommentWidget, with repeat clicks guarded by
 * SafeClickListener for the given millis. Empty input shows a short toast asking for content.
 * Otherwise the text goes to the widget's clickListener and the field is cleared. With no listener
 * set, the text stays in place.
 */
package com.caldario.xixinbase.widget;

import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.listener.SafeClickListener;

class BottomCommentSendClickListener extends SafeClickListener {
    final BottomCommentWidget widget;

    BottomCommentSendClickListener(
            BottomCommentWidget bottomCommentWidget, int millis) {
        super(millis);
        this.widget = bottomCommentWidget;
    }

    public void avertRepeatOnClick(View view) {
        String text = widget.editText.getText().toString();
        if (text.length() <= 0) {
            CustomToast.makeText(widget.getContext(),
                    StringResIds.please_input_content, Toast.LENGTH_SHORT, true).setType(0).show();
        } else if (widget.clickListener != null) {
            widget.clickListener.onSend(widget.editText.getText().toString());
            widget.editText.setText("");
        }
    }
}
