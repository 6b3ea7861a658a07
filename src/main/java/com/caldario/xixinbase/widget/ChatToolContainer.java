/*
 * Inflates the chat tools panel and holds a Scroller. While the scroller runs, its current y
 * becomes this view's bottom margin on each computeScroll pass.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

@SuppressLint("NewApi")
public class ChatToolContainer extends LinearLayout{
	
	private Scroller scroller;
	private final int animDuration = 200;
	
	private int showOffset;
	private int hideOffset;
	
	private RelativeLayout expressLayout;
	private GridView toolsGrid;
	private final int expressHeight = 130;

	public ChatToolContainer(Context context) {
		super(context);

		initView();
	}
	
	public ChatToolContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}
	
	public ChatToolContainer(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
		initView();
	}
	
	private void initView() {
		scroller = new Scroller(getContext());
		
		View.inflate(getContext(), LayoutIds.chat_tools, this);
		measure(MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.EXACTLY));
		toolsGrid = (GridView) findViewById(ViewIds.tools_gridview);
		expressLayout = (RelativeLayout) findViewById(ViewIds.tools_express_layout);
		
		// Both offsets are read once at construction, before a parent has laid this view out.
		// showOffset comes from the current bounds and hideOffset is the measured height minus one
		// pixel.
		showOffset = getBottom();
		hideOffset = getMeasuredHeight() - 1;
	}
	
	private void setMarginBottom(int bottomMargin){
		// The cast requires LinearLayout layout params, so the parent must be a LinearLayout;
		// setLayoutParams triggers a new layout with the margin applied.
		LayoutParams lp = (LayoutParams) getLayoutParams();
		lp.bottomMargin = bottomMargin;
		setLayoutParams(lp);
	}
	
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			setMarginBottom(scroller.getCurrY());
			invalidate();
		}
	}
}
