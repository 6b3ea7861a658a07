/*
 * Container that inflates the chat input layout and shows or hides its inner input row with a
 * short vertical slide. show starts a slide up from one row height below and makes the row
 * visible. hide starts a slide down by one row height and sets the row GONE immediately.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

/**
 * 聊天输入框主体(语音输入或者键盘输入的容器)
 */
@SuppressLint("NewApi")
public class ChatInputContainer extends LinearLayout {
	/**
	 * Duration in milliseconds shared by both slide animations.
	 */
	private final int animDurationMs = 30;
	private LinearLayout inputLayout;

	private void initView() {
		View.inflate(getContext(), LayoutIds.chat_input, this);
		inputLayout = (LinearLayout) findViewById(ViewIds.input_container_ll);
	}

	public ChatInputContainer(Context context) {
		super(context);
		initView();
	}

	public ChatInputContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ChatInputContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public void show() {
		slideIn(inputLayout);
		inputLayout.setVisibility(VISIBLE);
	}

	public void hide() {
		slideOut(inputLayout);
		// Visibility changes as soon as the animation starts, without waiting for it to end.
		inputLayout.setVisibility(GONE);
	}

	private void slideIn(View target) {
		// Y moves from 1 to 0 times the view's own height while X stays put. For example, a 120 px
		// row starts 120 px lower and rises into place.
		TranslateAnimation slideUpAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slideUpAnim.setDuration(animDurationMs);

		target.startAnimation(slideUpAnim);
	}

	private void slideOut(View target) {
		// Y moves from 0 to 1 times the view's own height, so the row slides down by its full
		// height.
		TranslateAnimation slideDownAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		slideDownAnim.setDuration(animDurationMs);
		target.startAnimation(slideDownAnim);
	}
}
