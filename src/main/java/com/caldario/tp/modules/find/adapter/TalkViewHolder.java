/*
 * Holds the child views of one talk row, stored in the row's tag so TalkListAdapter can rebind
 * recycled rows without looking them up again.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.widget.ImageViewChangeBg;

class TalkViewHolder
{
    ImageViewChangeBg headImage;
    TextView userName;
    TextView time;
    ImageView sexIcon;
    TextView roleText;
    TextView content;
    View operateLayout;
}
