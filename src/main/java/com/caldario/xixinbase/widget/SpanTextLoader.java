/*
 * Runnable that builds expression spans for its text through ExpressionSpanHelper, passing the
 * view's spanMap, pendingRuns and handler. Locking on pendingRuns stops concurrent loaders from
 * touching that shared state at once. startLoop runs after the lock is released.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;

import com.caldario.xixinbase.util.ExpressionSpanHelper;

class SpanTextLoader implements Runnable {
    final TextViewForSpan textView;
    final Context context;
    final String text;
    final boolean enableLinks;

    SpanTextLoader(TextViewForSpan textView, Context context, String text,
                          boolean enableLinks) {
        this.textView = textView;
        this.context = context;
        this.text = text;
        this.enableLinks = enableLinks;
    }

    public void run() {
        synchronized (textView.pendingRuns) {
            ExpressionSpanHelper.setExpressionText(context, text, textView.spanMap,
                    textView.pendingRuns, textView, textView.handler, enableLinks);
        }
        textView.startLoop();
    }
}
