/*
 * Row holder that adds a single text view to the shared chat views.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.TextView;

class TextViewHolder extends ChatViewHolder {

    TextView textView;

    TextViewHolder() {
        super();
    }
}
