/*
 * Holds one post row's views, looked up once in TalkAdapter.getView and stored as the row's tag so
 * recycled rows reuse them. Fields named transfer belong to the forwarded original's area, and
 * tipView, failTipView and sendingTipView show the send state of the user's own posts.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.modules.find.widget.CollapsibleTextView;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;

public class ViewHolder {
    ImageViewChangeBg avatarView;
    TextView nameView;
    TextView contentView;
    MultyPicView imagesView;
    MultyPicView transferImagesView;
    TextView timeView;
    TextView roleView;
    TextView schoolView;
    PlayVoiceView voiceView;
    PlayVoiceView transferVoiceView;
    TextView transferContentView;
    View transferLayout;
    ImageView sexView;

    TextView likeButton;
    public TextView commentButton;
    public TextView transferButton;
    TextView deleteButton;
    CollapsibleTextView collapsibleContentView;
    TextView tipText;
    View tipView;
    View failTipView;
    View sendingTipView;
}
