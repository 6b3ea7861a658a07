/*
 * Footer row for a pull-to-load list. It inflates a footer layout, gives its content area a
 * default height from a dimension resource, and shows a hint text and progress view that match the
 * load state. setState picks the hint, while hideContent and showContent shrink the content to
 * zero height or restore it and record this in visible.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldario.libs.utils.ResourceUtils;

/**
 * 刷新、加载提示布局对象
 */
public class PullFooterView extends LinearLayout{
	/** 状态 */
	private int state;
	/** 布局高度 */
	private int footerHeight;
	/** 内容布局 */
	private View contentView;
	/** 加载进度条 */
	private View progressView;
	/**
	 * True after showContent and false after hideContent; initView sets the height without
	 * touching it, so it starts false.
	 */
	boolean visible;
	/** "下拉刷新"、"释放刷新"、"正在加载" */
	TextView hintView;
	private Context context;

	PullFooterView(Context context) {
		super(context);
		initView(context);
	}

	/** 状态：1 释放加载，2 正在加载，3 加载失败，其他为普通状态 */
	final void setState(int state){
		// 1 is ready, 2 loading, 3 failed, and any other value shows the normal hint.
		if (state == 1) {
			showReadyHint();
		} else if (state == 2) {
			showLoadingHint();
		} else if (state == 3) {
			showFailHint();
		} else {
			// Returning from ready (1) to a normal value stores 4 instead, so after setState(1)
			// then setState(0), getState() returns 4; a later setState(0) stores 0.
			if (this.state == 1) {
				state = 4;
			}
			showNormalHint();
		}

		this.state = state;
	}

	final int getState(){
		return state;
	}

	private void showReadyHint(){
		hintView.setText(ResourceUtils.getStringId("libs_listview_footer_hint_ready"));
		// The progress view is visible only in the loading state.
		progressView.setVisibility(View.INVISIBLE);
	}

	private void showNormalHint(){
		hintView.setText(ResourceUtils.getStringId("libs_listview_footer_hint_normal"));
		progressView.setVisibility(View.INVISIBLE);
	}

	private void showLoadingHint(){
		// The loading text reuses the header's loading string resource.
		hintView.setText(ResourceUtils.getStringId("libs_listview_header_hint_loading"));
		progressView.setVisibility(View.VISIBLE);
	}

	private void showFailHint(){
		hintView.setText(ResourceUtils.getStringId("libs_listview_footer_hint_fail"));
		progressView.setVisibility(View.INVISIBLE);
	}

	final void hideContent(){
		// The cast holds only while contentView's parent in the footer layout is a FrameLayout;
		// otherwise it throws ClassCastException.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
		visible = false;
	}

	final void showContent(){
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
		// A footerHeight of 0 falls back to wrap_content instead of a zero-height content area.
		lp.height = footerHeight == 0 ? LayoutParams.WRAP_CONTENT : footerHeight;
		contentView.setLayoutParams(lp);
		visible = true;
	}

	/**
	 * Stores the height and applies it through showContent, which also marks the content visible.
	 */
	private void setHeight(int height){
		footerHeight = height ;
		showContent();
	}

	private void initView(Context context){
		this.context = context;

		// Inflating with a null root drops the layout's own root params, so params are set
		// explicitly after addView.
		FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.context)
				.inflate(ResourceUtils.getLayoutId("libs_listview_footer"), null);
		// getDimension returns pixels as a float, truncated here to int.
		footerHeight = (int)getContext()
				.getResources()
				.getDimension(
						ResourceUtils.getDimenId("libs_listview_def_footer_height"));
		addView(frameLayout);
		// LayoutParams here resolves to LinearLayout.LayoutParams because this class extends
		// LinearLayout.
		frameLayout.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = frameLayout.findViewById(ResourceUtils.getIdId("libs_listview_footer_content"));
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = footerHeight;
		contentView.setLayoutParams(lp);

		progressView = frameLayout.findViewById(ResourceUtils.getIdId("libs_listview_footer_progressbar"));
		hintView = (TextView) frameLayout.findViewById(ResourceUtils.getIdId("libs_listview_footer_hint_textview"));
	}
}
