package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

class SpanTextHandler extends Handler {
    final TextViewForSpan textView;
    final boolean linkEnabled;

    SpanTextHandler(TextViewForSpan textView, boolean b) {
        super();
        this.textView = textView;
        linkEnabled = b;
    }

    /**
     * message.obj must be a SpannableString or the cast throws. The text gets clickable links only
     * when linkEnabled.
     */
    public void handleMessage(Message message) {
        SpannableString spannablestring = (SpannableString) message.obj;
        if (linkEnabled)
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannablestring);
    }
}
