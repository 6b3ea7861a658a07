/*
 * Builds a white horizontal header row. A 60dp square image sits on the left, and beside it is a
 * column with a title-and-price line above two grey detail lines. Every child is created empty and
 * tagged with a fixed id; no text or image is assigned here. All sizes are dp values converted
 * with the display density, and the row has 15dp of padding on every side.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayHeaderView extends LinearLayout {
	public PayHeaderView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		// This variable is reassigned below for the inner column and the title and detail lines.
		// Each reassignment creates a new object, so the params already set on the row are not
		// touched.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setBackgroundColor(Color.WHITE);
		setGravity(Gravity.CENTER_VERTICAL);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int padding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		setPadding(padding, padding, padding, padding);
		setLayoutParams(layoutParams);

		ImageView imageView = new ImageView(getContext());
		imageView.setId(16715521);
		// The image is a 60dp square. At a density of 3.0 that is 180 by 180 px, with a 45 px gap
		// to its right.
		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
				(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 60, metrics),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						60, metrics));
		imageLayoutParams.rightMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		addView(imageView);
		imageView.setLayoutParams(imageLayoutParams);

		LinearLayout linearLayout = new LinearLayout(getContext());
		layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setBackgroundColor(Color.WHITE);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		addView(linearLayout);

		LinearLayout titleLayout = new LinearLayout(getContext());
		layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		titleLayout.setLayoutParams(layoutParams);
		linearLayout.addView(titleLayout);

		TextView titleTextView = new TextView(getContext());
		titleTextView.setId(16715522);
		// A width of 0 with weight 3 lets the title take all the width that the wrap-content price
		// leaves over, since the price has no weight. Titles that are too long are cut to one line
		// and end in an ellipsis.
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 3);
		textLayoutParams.rightMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);
		titleTextView.setSingleLine(true);
		titleTextView.setTextColor(Color.BLACK);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// Fake bold makes the paint draw a thicker stroke for the same typeface, instead of
		// switching to a bold font.
		titleTextView.getPaint().setFakeBoldText(true);
		titleLayout.addView(titleTextView);
		titleTextView.setLayoutParams(textLayoutParams);

		TextView priceTextView = new TextView(getContext());
		priceTextView.setId(16715523);
		priceTextView.setGravity(Gravity.RIGHT);
		priceTextView
				.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		priceTextView.setTextColor(0xFF747474);
		titleLayout.addView(priceTextView);
		priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		TextView quantifyTextView = new TextView(getContext());
		quantifyTextView.setId(16715524);
		// This one params object is shared by the quantity line and the description line below, so
		// changing it affects both.
		layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		quantifyTextView.setTextColor(0xFF747474);
		linearLayout.addView(quantifyTextView);
		quantifyTextView.setLayoutParams(layoutParams);
		quantifyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		TextView descTextView = new TextView(getContext());
		descTextView.setId(16715525);
		descTextView.setLayoutParams(layoutParams);
		descTextView.setTextColor(0xFF747474);
		linearLayout.addView(descTextView);
		descTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	}
}
