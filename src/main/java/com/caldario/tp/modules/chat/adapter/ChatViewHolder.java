/*
 * Base row holder with the view references common to chat rows. The per-type holders in this
 * package extend it, and download callbacks read its seekBar as a progress bar.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

public class ChatViewHolder {

    TextView nameText;

    TextView timeText;

    ImageView avatarView;

    ImageView statusIcon;

    ViewGroup contentContainer;

    Button actionButton;

    TextView contentText;

    ProgressBar progressBar;

    LinearLayout statusLayout;

    SeekBar seekBar;

    public ChatViewHolder() {
        super();
    }
}
