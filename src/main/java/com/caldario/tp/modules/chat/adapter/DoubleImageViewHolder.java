/*
 * Row holder that adds a left and a right image to the shared chat views.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;

class DoubleImageViewHolder extends ChatViewHolder {

    ImageView leftImage;

    ImageView rightImage;

    DoubleImageViewHolder() {
        super();
    }
}
