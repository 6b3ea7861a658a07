/*
 * A search field that plays an opening animation: the real background widens, the search button
 * slides out to the right, and the magnifier slides in from the left. initAnimations builds all
 * six animations from animDuration and magnifierOffset. The offset defaults to half the screen
 * width minus 40 dp, and setMagnifierOffset replaces it and rebuilds the animations. Each slide
 * animation is given a listener built with this box. showCaseBg shows the case background in place
 * of the real one.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

public class SearchBox extends RelativeLayout
{
	private View magnifierLayout;

	private int screenWidth;

	private TranslateAnimation magnifierSlideIn;

	private TranslateAnimation magnifierSlideOut;

	private ScaleAnimation realBgScale;

	private ScaleAnimation caseScaleBack;

	private TranslateAnimation buttonSlideIn;

	private TranslateAnimation buttonSlideOut;

	private View caseBg;

	private View realBg;

	private Button searchButton;

	/**
	 * Replaced in init by computeMagnifierOffset before any animation is built.
	 */
	private int magnifierOffset = 284;

	private int animDuration = 250;

	public SearchBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init(attrs, 0);
	}

	public SearchBox(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle)
	{
		inflate(getContext(), LayoutIds.search_box, this);

		// Must come before initAnimations, because both magnifier translations are built from this
		// offset.
		magnifierOffset = computeMagnifierOffset();
		initAnimations();

		// The views are looked up after the animations are built, which works because the
		// animations hold no view references.
		this.realBg = findViewById(ViewIds.searchBox_real_bg);
		this.caseBg = findViewById(ViewIds.searchBox_case_bg);
		this.magnifierLayout = findViewById(ViewIds.searchBox_input_magnifier_layout);
		this.searchButton = (Button) findViewById(ViewIds.searchBox_real_btn);
	}

	public View getCaseBg()
	{
		return caseBg;
	}

	/**
	 * 计算放大镜的滑动距离。
	 */
	private int computeMagnifierOffset()
	{
		// Also stores screenWidth. If dpToPx(40) returns 120 on a 1080 px screen, the result is
		// 540 - 120 = 420.
		screenWidth = DeviceInfo.getScreenWidth();
		int padding = DeviceInfo.dpToPx(40.0F);
		return screenWidth / 2 - padding;
	}

	public void setMagnifierOffset(int offset)
	{
		this.magnifierOffset = offset;
		initAnimations();
	}

	public void showCaseBg()
	{
		caseBg.setVisibility(View.VISIBLE);
		realBg.setVisibility(View.GONE);
	}

	private void initAnimations()
	{
		initButtonSlideIn();
		initButtonSlideOut();
		initCaseScale();
		initRealBgScale();
		initMagnifierSlideOut();
		initMagnifierSlideIn();
	}

	private void initRealBgScale()
	{
		// Scales x from 1 to 1.33 about the left edge (pivot 0) and keeps y. fillAfter keeps the
		// widened state after the animation ends.
		realBgScale = new ScaleAnimation(1, 1.33f, 1, 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				0.5f);
		realBgScale.setDuration(animDuration);
		realBgScale.setFillAfter(true);
	}

	private void initCaseScale()
	{
		// Shrinks x from 1.25 back to 1 without fillAfter, and playAnimations does not use it.
		caseScaleBack = new ScaleAnimation(1.25f, 1, 1, 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				0.5f);
		caseScaleBack.setDuration(animDuration);

	}

	private void initButtonSlideOut()
	{
		// Moves the button right by its own width. Without fillAfter it is drawn back at its
		// layout position when the animation ends.
		buttonSlideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		buttonSlideOut.setDuration(animDuration);
		buttonSlideOut.setAnimationListener(new BtnRightAnimListener(this));
	}

	private void initButtonSlideIn()
	{
		// Moves the button from one width to the right back to its layout position.
		buttonSlideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		buttonSlideIn.setDuration(animDuration);
		buttonSlideIn.setAnimationListener(new BtnLeftAnimListener(this));
	}

	private void initMagnifierSlideIn()
	{
		// Starts magnifierOffset pixels left of the layout position and ends on it, holding there
		// because of fillAfter.
		magnifierSlideIn = new TranslateAnimation(-magnifierOffset, 0, 0, 0);
		magnifierSlideIn.setDuration(animDuration);
		magnifierSlideIn.setFillAfter(true);
		magnifierSlideIn.setAnimationListener(new MagnifierRightAnimListener(
				this));
	}

	private void initMagnifierSlideOut()
	{
		// Moves the magnifier left by magnifierOffset and holds it there.
		magnifierSlideOut = new TranslateAnimation(0, -magnifierOffset, 0, 0);
		magnifierSlideOut.setDuration(animDuration);
		magnifierSlideOut.setFillAfter(true);
		magnifierSlideOut.setAnimationListener(new MagnifierLeftAnimListener(
				this));
	}

	public void showMagnifier()
	{
		// Clearing first drops any running animation, so the new one restarts from its beginning.
		magnifierLayout.clearAnimation();
		magnifierLayout.startAnimation(magnifierSlideIn);
	}

	public void hideButton()
	{
		searchButton.clearAnimation();
		searchButton.startAnimation(buttonSlideOut);
	}

	public void expandRealBg()
	{
		realBg.clearAnimation();
		realBg.startAnimation(realBgScale);
	}

	/**
	 * All three start in the same call, so they run at the same time, each for animDuration.
	 */
	public void playAnimations()
	{
		expandRealBg();
		hideButton();
		showMagnifier();

	}
}
