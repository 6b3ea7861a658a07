/*
 * The content is built in code: a vertical, centred layout holding a ProgressBar and a message
 * TextView, on a rounded, translucent black box. The window's own background is made transparent
 * so that only the rounded box shows. The message starts hidden, and setMessage is the only way to
 * change the dialog after it is constructed.
 */
package com.caldario.libs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinning progress bar and a message under it, shown while work runs.
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context) {
		super(context);
		// The no-title feature has to be requested before setContentView below; requesting a
		// window feature after content has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (16 * density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xcc000000);
		background.setCornerRadius(8 * density);
		layout.setBackground(background);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setGravity(Gravity.CENTER);
		messageView.setVisibility(View.GONE);
		layout.addView(messageView);
		setContentView(layout);
		// getWindow can return null, so the transparent background is applied only when a window
		// exists.
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	/**
	 * An empty message hides the text line and leaves the progress bar alone.
	 */
	public void setMessage(String message) {
		messageView.setText(message);
		// TextUtils.isEmpty is true for both null and "", so either value hides the line.
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getString(resId));
	}
}
