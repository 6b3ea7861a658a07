/*
 * Applies a prepared SpannableString to a TextViewForSpan on the looper of the thread that built
 * this handler. message.obj must hold that SpannableString, or the cast fails. With links enabled,
 * LinkMovementMethod is set first so clickable spans respond to taps.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

class SpanTextHandler extends Handler {
    final TextViewForSpan textView;
    final boolean linkEnabled;

    SpanTextHandler(TextViewForSpan textView, boolean linkEnabled) {
        super();
        this.textView = textView;
        this.linkEnabled = linkEnabled;
    }

    public void handleMessage(Message message) {
        SpannableString text = (SpannableString) message.obj;
        if (linkEnabled)
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }
}
