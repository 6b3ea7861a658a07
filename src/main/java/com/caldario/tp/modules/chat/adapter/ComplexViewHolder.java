package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder with a second avatar, name, time and content, plus info and status texts.
 */
class ComplexViewHolder extends ChatViewHolder {

    ImageView avatarView2;

    TextView nameText2;

    TextView timeText2;

    TextView contentText2;

    TextView infoText;

    TextView statusText;

    ComplexViewHolder() {
        super();
    }
}
