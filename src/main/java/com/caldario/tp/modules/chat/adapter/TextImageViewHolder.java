/*
 * Row holder that adds an icon together with a title text and a subtitle text to the shared chat
 * views.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextImageViewHolder extends ChatViewHolder {

    ImageView iconView;

    TextView titleText;

    TextView subtitleText;

    TextImageViewHolder() {
        super();
    }
}
