/*
 * Shows text capped at a set number of lines, with a tappable label below it that switches between
 * a collapsed view and a fully expanded one. The constructor reads the line limit and both label
 * strings from resources and inflates the layout. A click or resetExpansion only marks a recheck
 * and requests layout. onLayout then reads the laid-out line count and either hides the label or
 * posts an ExpandToggleTask, which reads and writes this view's package-visible fields.
 */
package com.caldario.tp.modules.find.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.tp.hd.R;

/**
 * 可折叠textview
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    TextView contentTv, descOpTv;
    String expandText, collapseText;
    int maxLineCount;
    /**
     * 0 means the text fits. ExpandToggleTask treats 1 as collapsed and 2 as expanded, and changes
     * nothing while the value is 0, so resetExpansion must run before the label can toggle.
     */
    int expandState = 0;
    private boolean layoutPending = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLineCount = context.getResources().getInteger(
                R.integer.find_max_line_count);
        collapseText = context.getString(R.string.desc_shrinkup);
        expandText = context.getString(R.string.desc_spread);
        View fl_content = inflate(context, R.layout.collapsible_textview, this);
        contentTv = (TextView) fl_content
                .findViewById(R.id.item_talk_content);
        descOpTv = (TextView) fl_content.findViewById(R.id.desc_op_tv);
        descOpTv.setOnClickListener(this);
    }



    public final void resetExpansion() {
        expandState = 2;
        layoutPending = true;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        layoutPending = true;
        requestLayout();
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.LinearLayout#onLayout(boolean, int, int, int, int)
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // The flag limits each request to one layout pass, so later relayouts do not toggle the
        // state again.
        if (layoutPending) {
            layoutPending = false;

            if (contentTv.getLineCount() <= maxLineCount) {
                expandState = 0;

                descOpTv.setVisibility(View.GONE);
                contentTv.setMaxLines(maxLineCount);
            } else {
                post(new ExpandToggleTask(this));
            }

        }
    }

}
