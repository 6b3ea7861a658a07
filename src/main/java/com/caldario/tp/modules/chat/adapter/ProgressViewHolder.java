package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row holder that adds an image, a text, an extra view and a download progress bar.
 */
class ProgressViewHolder extends ChatViewHolder {

    ImageView imageView;

    TextView textView;

    ProgressViewHolder() {
        super();
    }

    View view;

    ProgressBar downloadProgressBar;
}
