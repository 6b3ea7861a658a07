/*
 * Holds the views of one FriendCircleAdapter row, so they are looked up once and then reused. The
 * class and contentText are public; the other fields are package-private and are read by the
 * adapter and its listeners. The download and play callbacks change the state of voiceView.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.modules.find.widget.CollapsibleTextView;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;
import com.caldario.xixinbase.modules.friendcircle.widget.SpanTextView;

public class FriendCircleViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView replyText;
    TextView deleteText;
    TextView dateText;

    public SpanTextView contentText;


    MultyPicView picGrid;

    ImageViewChangeBg background;

    CollapsibleTextView collapsibleText;

    SpanTextView quoteText;

    TextView moreText;
    View morePanel;

    View extraLayout;

    PlayVoiceView voiceView;

    View shareLayout;

    View operateLayout;
    TextView commentText;
    TextView praiseText;

    View footerLayout;
    View topDivider;
    View bottomDivider;

    View bottomLayout;

    TextView sendStateText;
}
