/*
 * Link span that opens a hot topic named by the span text inside FindActivity instead of following
 * a URL.
 */
package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.view.View;

import com.caldario.tp.modules.find.ui.FindActivity;

class FindLinkSpan extends JumpSpan {

	public FindLinkSpan(String text, Activity activity, int jumpType){
		super(text, activity, jumpType);
	}

	@Override
	public void onClick(View widget) {
		// Does nothing outside FindActivity or when jumpType is 0.
		if (activity instanceof FindActivity && jumpType != 0) {
			((FindActivity) activity).openHotTopic(-1L, text, true);
		}
	}

}
