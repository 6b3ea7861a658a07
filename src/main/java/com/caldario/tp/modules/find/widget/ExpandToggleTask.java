/*
 * Switches a CollapsibleTextView between states after layout. From 2 it caps the text at
 * maxLineCount, shows the expand label and sets 1. From 1 it lifts the cap, shows the collapse
 * label and sets 2. In state 0 it changes nothing.
 */
package com.caldario.tp.modules.find.widget;

import android.view.View;

class ExpandToggleTask implements Runnable {
    final CollapsibleTextView textView;
    ExpandToggleTask(CollapsibleTextView textView) {
        this.textView = textView;
    }
    @Override
    public void run() {
        if (textView.expandState == 2) {
            textView.contentTv.setMaxLines(textView.maxLineCount);

            textView.descOpTv.setVisibility(View.VISIBLE);
            textView.descOpTv .setText(textView.expandText);

            textView.expandState = 1;

        } else if (textView.expandState == 1) {

            textView.contentTv.setMaxLines(Integer.MAX_VALUE);

            textView.descOpTv.setVisibility(View.VISIBLE);
            textView.descOpTv.setText(textView.collapseText);

            textView.expandState = 2;
        }
    }
}
