/*
 * Assembles a full-screen vertical purchase-confirmation screen entirely in code. A TitleBarView
 * sits on top, followed by an inner column holding PayHeaderView, PayMethodView, a weighted spacer
 * and a bottom button. The root and the button get fixed numeric ids by which they can be looked
 * up. The button starts disabled and uses a three-state background built from images loaded
 * through DrawableUtils.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldario.mobilepay.image.DrawableUtils;

public class ConfirmPayView extends LinearLayout {
	public ConfirmPayView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		setBackgroundColor(0xFFEFEFF4);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setOrientation(LinearLayout.VERTICAL);
		setId(267448561);

		addView(new TitleBarView(getContext()));

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		addView(linearLayout);
		linearLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 
						LayoutParams.FILL_PARENT));

		linearLayout.addView(new PayHeaderView(getContext()));
		linearLayout.addView(new PayMethodView(getContext()));
		
		// A height of 0 with weight 1 makes this spacer take all leftover height in the column,
		// which pushes the button down to the bottom.
		View view = new View(getContext());
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
		linearLayout.addView(view);

		Button button = new Button(getContext());
		button.setId(267448562);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// dp values are converted to pixels using the display density. At a density of 2.0, 15dp
		// gives 30 px side and top margins and 5dp gives a 10 px bottom margin.
		int padding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		layoutParams.bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		layoutParams.leftMargin = padding;
		layoutParams.rightMargin = padding;
		layoutParams.topMargin = padding;
		linearLayout.addView(button);
		button.setLayoutParams(layoutParams);
		Drawable disableDrawable = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/pay_btn_enabled.9.png",
				ConfirmPayView.class);
		Drawable highlightDrawable = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/pay_btn_press.9.png",
				ConfirmPayView.class);
		Drawable normalDrawable = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/pay_btn_normal.9.png",
				ConfirmPayView.class);
		// The state sets are matched in order: not enabled, then pressed, then new int[1]. That
		// last set holds a single 0, which matches any state, so it serves as the normal fallback.
		StateListDrawable stateListDrawable = DrawableUtils.createStateList(
				new int[][] { new int[] { -android.R.attr.state_enabled },
						new int[] { android.R.attr.state_pressed }, new int[1] }, new Drawable[] {
						disableDrawable, highlightDrawable, normalDrawable });

		button.setBackgroundDrawable(stateListDrawable);
		button.setMinimumHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
		button.setText("确定购买");
		// Because the button starts disabled, the first state-list entry is drawn until
		// setEnabled(true) is called.
		button.setEnabled(false);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}
}
