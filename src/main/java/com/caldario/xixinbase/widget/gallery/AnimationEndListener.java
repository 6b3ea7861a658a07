/*
 * Ends the popup's enter or exit animation. After an enter it shows the custom overlay view, if
 * there is one. After an exit it hides the root layout and schedules dismissal in 10 ms.
 */
package com.caldario.xixinbase.widget.gallery;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener
{

	final PhotoPopup popup;
	private final boolean show;

	AnimationEndListener(PhotoPopup popup, boolean show) {
		this.popup = popup;
		this.show = show;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (show)
		{
			if (popup.customView != null)
				popup.customView.setVisibility(View.VISIBLE);
		}
		else
		{
			popup.rootLayout.setVisibility(View.GONE);
			popup.postDismiss(10);
		}
	}
}
