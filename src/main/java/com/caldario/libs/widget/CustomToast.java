/*
 * The whole view is built in code in the constructor: a horizontal layout holding an optional
 * ImageView and then the TextView. The makeText factories mirror Toast.makeText. Those without
 * withIcon create no icon view, so calling setType on them has no effect. makeError and
 * makeSuccess build icon toasts and pick type 0 or type 2. Type 1 is reached only by calling
 * setType directly.
 */
package com.caldario.libs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toast: a rounded dark box with the text and, when made with an icon, the icon of its
 * type (0 error, 1 alert, 2 success) in front of it.
 */
public class CustomToast extends Toast {

	/**
	 * The array is indexed by type, so only 0, 1 and 2 are valid.
	 */
	private static final int[] TYPE_ICONS = { android.R.drawable.ic_delete,
			android.R.drawable.ic_dialog_alert, android.R.drawable.checkbox_on_background };

	private final ImageView iconView;

	public CustomToast(Context context, CharSequence text, int duration, boolean withIcon) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		// Converts dp to pixels. At density 2.0 this gives 24 px of padding on each side, and the
		// icon's right padding of padding / 2 is 12 px.
		int padding = (int) (12 * density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		// An alpha of 0xcc is 204 out of 255, about 80% opaque black.
		background.setColor(0xcc000000);
		background.setCornerRadius(6 * density);
		layout.setBackground(background);
		if (withIcon) {
			iconView = new ImageView(context);
			// The icon starts hidden, so an icon toast that never gets setType shows only its
			// text.
			iconView.setVisibility(View.GONE);
			iconView.setPadding(0, 0, padding / 2, 0);
			layout.addView(iconView);
		} else {
			iconView = null;
		}
		TextView textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setText(text);
		layout.addView(textView);
		setView(layout);
		setDuration(duration);
		if (withIcon) {
			// Only icon toasts are centred on the screen; plain toasts keep the platform's default
			// position.
			setGravity(Gravity.CENTER, 0, 0);
		}
	}

	public static CustomToast makeText(Context context, CharSequence text) {
		return new CustomToast(context, text, Toast.LENGTH_SHORT, false);
	}

	/**
	 * context.getText keeps any styling in the string resource, because it returns a CharSequence
	 * rather than a plain String.
	 */
	public static CustomToast makeText(Context context, int resId) {
		return makeText(context, context.getText(resId));
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration) {
		return new CustomToast(context, text, duration, false);
	}

	public static CustomToast makeText(Context context, int resId, int duration) {
		return makeText(context, context.getText(resId), duration);
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration,
			boolean withIcon) {
		return new CustomToast(context, text, duration, withIcon);
	}

	public static CustomToast makeText(Context context, int resId, int duration, boolean withIcon) {
		return makeText(context, context.getText(resId), duration, withIcon);
	}

	public static CustomToast makeError(Context context, String text) {
		return makeText(context, text, Toast.LENGTH_SHORT, true).setType(0);
	}

	public static CustomToast makeSuccess(Context context, String text) {
		return makeText(context, text, Toast.LENGTH_SHORT, true).setType(2);
	}

	/**
	 * Shows the icon of the type (0 error, 1 alert, 2 success); a toast made without an icon stays
	 * as it is.
	 */
	public CustomToast setType(int type) {
		if (iconView != null) {
			// The type is not range-checked: a value such as 3 or -1 throws
			// ArrayIndexOutOfBoundsException here, but only for a toast that has an icon view.
			iconView.setImageResource(TYPE_ICONS[type]);
			iconView.setVisibility(View.VISIBLE);
		}
		return this;
	}
}
