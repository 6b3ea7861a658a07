/*
 * Caches the views of one row so that each is looked up only once. All fields are package-private
 * except the public voiceView. The holder is passed to playLocal once its voice file has
 * downloaded.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.xixinbase.modules.friendcircle.widget.FourPicView;

/**
 * Views of one voice message row. VoiceDownloadListener changes the state of voiceView.
 */
class VoiceItemHolder {
    ImageView avatarImage;
    TextView nameText;
    TextView content;
    FourPicView images;
    TextView date;

    public PlayVoiceView voiceView;
    View voiceLayout;
    View shareLayout;
    ImageView shareIcon;
    TextView shareTitle;
    View rightLayout;
    TextView imgCount;
    View emptyView;

    View contentView;
    TextView praiseText;
    View operateLayout;
}
