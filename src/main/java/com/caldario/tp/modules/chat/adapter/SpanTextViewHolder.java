/*
 * Row holder that adds a span-capable text view to the shared chat views.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.widget.TextViewForSpan;

class SpanTextViewHolder extends ChatViewHolder {

    TextViewForSpan spanText;

    SpanTextViewHolder() {
        super();
    }
}
