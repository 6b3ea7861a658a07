/*
 * Draws a one-line progress bar as three pieces from left to right: a reached bar, the
 * whole-number percentage, then an unreached bar that fills what is left. The constructor reads
 * colors, heights and text settings from styled attributes, using density-scaled defaults, and
 * builds one anti-aliased paint per piece. setProgress stores a value and invalidates, and onDraw
 * recomputes every position from the current width on each pass.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.caldario.xixinbase.AttrIds;
import com.caldario.xixinbase.AttrRes;

/**
 * 带百分比数字的水平进度条：已完成部分、数字、未完成部分依次画在一行。
 */
public class NumberProgressBar extends ProgressBar {

	private int max = 100;
	private int progress;
	private int reachedColor;
	private int unreachedColor;
	private float reachedBarHeight;
	private float unreachedBarHeight;
	private int textColor;
	private float textSize;
	/** 数字与两侧进度条的间距 */
	private float textOffset;
	private boolean textVisible;
	private Paint reachedPaint;
	private Paint unreachedPaint;
	private Paint textPaint;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, AttrRes.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.NumberProgressBar, defStyle, 0);
		progress = a.getInteger(AttrIds.NumberProgressBar_progress_bar, 0);
		max = a.getInteger(AttrIds.NumberProgressBar_max_bar, 100);
		reachedColor = a.getColor(AttrIds.NumberProgressBar_progress_reached_color,
				Color.rgb(66, 145, 241));
		unreachedColor = a.getColor(AttrIds.NumberProgressBar_progress_unreached_color,
				Color.rgb(204, 204, 204));
		reachedBarHeight = a.getDimension(AttrIds.NumberProgressBar_progress_reached_bar_height,
				1.5f * density);
		unreachedBarHeight = a.getDimension(
				AttrIds.NumberProgressBar_progress_unreached_bar_height, 1.0f * density);
		textColor = a.getColor(AttrIds.NumberProgressBar_progress_text_color, reachedColor);
		textSize = a.getDimension(AttrIds.NumberProgressBar_progress_text_size, 10 * density);
		textOffset = a.getDimension(AttrIds.NumberProgressBar_progress_text_offset, 3 * density);
		// 0 is visible, any other value hides the number.
		textVisible = a.getInt(AttrIds.NumberProgressBar_progress_text_visibility, 0) == 0;
		a.recycle();

		reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reachedPaint.setColor(reachedColor);
		unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unreachedPaint.setColor(unreachedColor);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
	}

	/**
	 * Overrides the ProgressBar setter, so the value drawn is this class's own progress field, not
	 * the superclass's.
	 */
	public void setProgress(int progress) {
		// Values outside 0..max are ignored.
		if (progress >= 0 && progress <= max) {
			this.progress = progress;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is the tallest of the text size and the two bar heights, plus vertical padding;
		// with 10dp text over 1.5dp and 1dp bars that is 10dp plus padding, then resolveSize fits
		// it to the parent's spec.
		int wanted = (int) Math.max(textSize, Math.max(reachedBarHeight, unreachedBarHeight))
				+ getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(wanted, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float centerY = getHeight() / 2.0f;
		// Integer percentage: progress 30 of max 200 gives 30*100/200 = 15%.
		String text = progress * 100 / max + "%";
		float textWidth = textVisible ? textPaint.measureText(text) : 0;
		float gap = textVisible ? textOffset : 0;
		// The reached bar shares only the width left after the text and one gap: with left 0,
		// right 200, text 30 wide and gap 5, 165 remains, so at 50 of 100 the bar ends at 82.5,
		// the text starts at 87.5 and the unreached bar at 122.5.
		float reachedEnd = left + (right - left - textWidth - gap) * progress / max;

		if (progress > 0) {
			canvas.drawRect(left, centerY - reachedBarHeight / 2, reachedEnd,
					centerY + reachedBarHeight / 2, reachedPaint);
		}
		// At zero progress no reached bar is drawn and the text starts at the left edge with no
		// gap before it.
		float textStart = progress > 0 ? reachedEnd + gap : left;
		if (textVisible) {
			// ascent is negative and descent positive, so subtracting half their sum puts the
			// middle of the glyphs on centerY.
			float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
			canvas.drawText(text, textStart, baseline, textPaint);
		}
		float unreachedStart = textStart + textWidth + gap;
		// At full progress the unreached bar would start past the right edge (205 against 200 in
		// the example above), so it is skipped.
		if (unreachedStart < right) {
			canvas.drawRect(unreachedStart, centerY - unreachedBarHeight / 2, right,
					centerY + unreachedBarHeight / 2, unreachedPaint);
		}
	}
}
