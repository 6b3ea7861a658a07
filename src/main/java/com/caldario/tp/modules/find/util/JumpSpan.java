/*
 * Clickable span that opens its text as a URL through BaseJumpManager.jumpToUrl and draws it in
 * the find user-name colour without an underline.
 */
package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class JumpSpan extends ClickableSpan {
	protected String text;
	protected Activity activity;
	protected int jumpType;
	
	public JumpSpan(String text, Activity activity, int jumpType) {
		this.text = text;
		this.activity = activity;
		this.jumpType = jumpType;
	}
	
	@Override
	public void onClick(View widget) {
		// A non-null tag means PicturePreviewHelper.onLongClick just ran on this view, so the
		// click that ends the long press is swallowed and the tag is cleared for the next tap.
		if (text != null && widget.getTag() == null) {
			BaseJumpManager.jumpToUrl(activity,
					jumpType, text, null);

		} else {
			widget.setTag(null);
		}
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.find_user_name_normal_color));
		ds.setUnderlineText(false);
	}
	
}
