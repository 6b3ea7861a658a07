package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.xixinbase.modules.friendcircle.widget.FourPicView;

/**
 * Views of one voice message row. VoiceDownloadListener changes the state of voicePlayView.
 */
class VoiceItemHolder {
    ImageView avatarImage;
    TextView nameText;
    TextView bodyText;
    FourPicView picView;
    TextView timeText;

    public PlayVoiceView voicePlayView;
    View voiceLayout;

    View contentView;
    TextView praiseText;
    View operateLayout;
}
