package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.xixinbase.DimenRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

/**
 * Footer with a hint text and a progress view. visible is false until showContent runs, and
 * moveFooter's pull only applies while it is true.
 */
class XXExpandableListView$CWListViewFooter extends LinearLayout
{
    private Context context;
    private View contentView;
    private View progressBar;
    TextView hintView;
    private int footerHeight;
    private int state;
    boolean visible;

    public XXExpandableListView$CWListViewFooter(Context context)
    {
        super(context);
        init(context);
    }

    public XXExpandableListView$CWListViewFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /** 1:准备 2:加载中 3:失败 其他:普通(由准备回到普通时记为4) */
    public void setState(int state)
    {
        if (state == 1)
        {
            setReadyState();
        }
        else if (state == 2)
        {
            setLoadingState();
        }
        else if (state == 3)
        {
            setFailState();
        }
        else
        {
            // Stores 4 instead of the requested value when leaving ready, so moveFooter can detect
            // that drop.
            if (this.state == 1)
            {
                state = 4;
            }
            setNormalState();
        }
        this.state = state;
    }

    public int getState()
    {
        return state;
    }

    public void setReadyState()
    {
        hintView.setText(StringResIds.libs_listview_footer_hint_ready);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setNormalState()
    {
        hintView.setText(StringResIds.libs_listview_footer_hint_normal);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setLoadingState()
    {
        hintView.setText(StringResIds.libs_listview_header_hint_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setFailState()
    {
        hintView.setText(StringResIds.libs_listview_footer_hint_fail);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void hideContent()
    {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                .getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
        visible = false;
    }

    public void showContent()
    {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                .getLayoutParams();
        // A height of 0 means wrap content.
        if (footerHeight == 0)
        {
            lp.height = LayoutParams.WRAP_CONTENT;
        }
        else
        {
            lp.height = footerHeight;
        }
        contentView.setLayoutParams(lp);
        visible = true;
    }

    public void setContentHeight(int height)
    {
        footerHeight = height;
        // Setting a height also makes the content visible.
        showContent();
    }

    private void init(Context context)
    {
        this.context = context;
        FrameLayout moreView = (FrameLayout) LayoutInflater.from(
                this.context).inflate(LayoutIds.libs_listview_footer, null);
        footerHeight = (int) getContext().getResources().getDimension(
                DimenRes.libs_listview_def_footer_height);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = (View) moreView
                .findViewById(ViewIds.libs_listview_footer_content);
        // Assumes the content view sits directly in a FrameLayout in this layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView
                .getLayoutParams();
        lp.height = footerHeight;
        contentView.setLayoutParams(lp);
        progressBar = (View) moreView
                .findViewById(ViewIds.libs_listview_footer_progressbar);
        hintView = (TextView) moreView
                .findViewById(ViewIds.libs_listview_footer_hint_textview);
    }
}
