/*
 * Row holder that adds an icon image and a label text, the same fields as IconTextViewHolder.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder extends ChatViewHolder {

    ImageView iconView;

    TextView labelText;

    ImageTextViewHolder() {
        super();
    }
}
