package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for a paipai row: its picture, name and role, order and complaint texts, plus info
 * and status texts.
 */
class ComplexViewHolder extends ChatViewHolder {

    ImageView paipaiPicView;

    TextView nameRoleText;

    TextView orderText;

    TextView complaintText;

    TextView infoText;

    TextView statusText;

    ComplexViewHolder() {
        super();
    }
}
