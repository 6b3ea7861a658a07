package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.widget.IndicateText;
import com.caldario.xixinbase.widget.listview.CheckState;
import com.caldario.xixinbase.widget.listview.SlideView;
import com.caldario.xixinbase.widget.listview.SlideViewProvider;

/**
 * Row views looked up by id once per inflated row. slideView is not set here; the adapter assigns
 * it after construction, so getSlideView returns null until then. Checked holders are never reused
 * by the adapter.
 */
public class LatelyViewHolder extends CheckState implements SlideViewProvider {
    SlideView slideView;
    ImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    IndicateText unreadCountView;
    RelativeLayout itemLayout;
    View tipView;
    ImageView readerIcon;
    TextView catalogView;

    public LatelyViewHolder(View view) {
        this.avatar = (ImageView) view.findViewById(R.id.lately_item_icon);
        this.nameView = (TextView) view.findViewById(R.id.lately_item_name);
        this.timeView = (TextView) view.findViewById(R.id.lately_item_time);
        this.contentView = (TextView) view.findViewById(R.id.lately_item_content);
        this.unreadCountView = (IndicateText) view.findViewById(R.id.lately_item_msg_count);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.lately_item_rl);
        this.tipView = view.findViewById(R.id.lately_item_tip);
        this.readerIcon = (ImageView) view.findViewById(R.id.lately_item_reader);
        this.catalogView = (TextView) view.findViewById(R.id.contactitem_catalog);
    }

    @Override
    public SlideView getSlideView() {
        return this.slideView;
    }
}
