/*
 * Header row for pull-to-refresh. It is a bottom-gravity wrapper around an inner layout that
 * starts at zero height and is grown by setHeaderHeight as the list is pulled. setState switches
 * between pull (0), release (1) and loading (2), swapping the arrow for the progress bar and
 * flipping the arrow with 180 ms rotations. getVisibleHeight reports the inner layout's current
 * laid-out height.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

/**
 * 刷新、加载提示布局对象
 */
class PullHeaderView extends LinearLayout{
	/** 状态 */
	private int state = 0;
	/** "下拉刷新"、"释放刷新"、"正在加载" */
	private TextView hintView;
	/** 显示箭头 */
	private ImageView arrowView;
	/** 加载进度条 */
	private ProgressBar progressBar;
	/**
	 * The inner layout whose height setHeaderHeight changes.
	 */
	private LinearLayout headerLayout;
	/** 向上旋转动画 */
	private Animation rotateUp;
	/** 向下旋转动画 */
	private Animation rotateDown;
	final ListView listView;

	public PullHeaderView(ListView view, Context context) {
		super(context);
		listView = view;
		initView(context);
	}

	private void initView(Context context){
		// Zero height keeps the header hidden until a pull grows it.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				0);
		headerLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(LayoutIds.libs_listview_header, null);
		addView(headerLayout, lp);
		// Bottom gravity keeps the inner content against the wrapper's lower edge while it grows.
		setGravity(Gravity.BOTTOM);

		// These lookups search the inner layout's children, so they must run after addView.
		arrowView = (ImageView) findViewById(ViewIds.libs_listview_header_arrow);
		hintView = (TextView) findViewById(ViewIds.libs_listview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(ViewIds.libs_listview_header_progressbar);
		// Rotates about the arrow's center; fillAfter keeps the final angle once the animation
		// ends, so the arrow stays flipped.
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(180);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(180);
		rotateDown.setFillAfter(true);
	}

	/** 状态：0 下拉刷新，1 释放刷新，2 正在加载 */
	public void setState(int state){
		// Because state starts at 0, an initial setState(0) changes nothing and the layout's own
		// hint text stays.
		if(state == this.state){
			return ;
		}

		if (state == 2){
			// Clearing first drops any retained rotation before the arrow is hidden.
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch(state){
		case 0:
			// From release the arrow rotates back down; from loading its retained animation is
			// just cleared.
			if (this.state == 1) {
				arrowView.startAnimation(rotateDown);
			}
			if (this.state == 2){
				arrowView.clearAnimation();
			}
			hintView.setText(StringResIds.libs_listview_header_hint_normal);
			break;
		case 1:
			if (this.state != 1) {
				// Drops any retained rotation so the flip up starts from the resting angle.
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(StringResIds.libs_listview_header_hint_ready);
			}
			break;
		case 2:
			hintView.setText(StringResIds.libs_listview_header_hint_loading);
			break;
		default:
			break;
		}

		this.state = state;
	}

	public void setHeaderHeight(int height){
		// A negative pull distance such as -12 is clamped to 0.
		if (height < 0){
			height = 0;
		}
		LayoutParams lp = (LayoutParams) headerLayout.getLayoutParams();
		lp.height = height;
		headerLayout.setLayoutParams(lp);
	}

	/**
	 * getHeight is the last laid-out height, so it can lag a height just set until the next layout
	 * pass.
	 */
	public int getVisibleHeight(){
		return headerLayout.getHeight();
	}
}
