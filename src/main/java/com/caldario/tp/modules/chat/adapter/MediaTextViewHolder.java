/*
 * Row holder that adds a media label text to the shared chat views.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.TextView;

class MediaTextViewHolder extends ChatViewHolder {

    TextView mediaLabel;

    MediaTextViewHolder() {
        super();
    }
}
