package com.caldario.tp.widget;

import android.view.View;
import android.view.animation.Animation;

class MenuClickListener implements View.OnClickListener, Animation.AnimationListener
{
	final RayMenu menu;
	final View.OnClickListener listener;

	MenuClickListener(RayMenu menu, View.OnClickListener listener) {
		this.menu = menu;
		this.listener = listener;
	}

	/**
	 * The clicked item fades out in place, the others shrink away; when the clicked one is done
	 * the items are put back collapsed. The item's own listener runs at once.
	 */
	@Override
	public void onClick(View v) {
		Animation animation = menu.startItemAnimation(v, true, 400);
		animation.setAnimationListener(this);
		int count = menu.itemLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View item = menu.itemLayout.getChildAt(i);
			if (item != v) {
				menu.startItemAnimation(item, false, 300);
			}
		}
		menu.itemLayout.invalidate();
		if (listener != null) {
			listener.onClick(v);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		menu.clearItemAnimations();
	}
}
