/*
 * Click handler for the images inside a MultyPicView. It is built on SafeClickListener with the
 * given secondElapse and forwards the tapped index and all image paths to the view's listeners.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.View;
import android.widget.ImageView;

import com.caldario.xixinbase.listener.SafeClickListener;

class MultyPicClickListener extends SafeClickListener {
	final MultyPicView multyPicView;
	MultyPicClickListener(MultyPicView multyPicView, int secondElapse) {
		super(secondElapse);
		this.multyPicView=multyPicView;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		if (v instanceof ImageView) {
			// Each image view's tag must hold its index as a non-null Integer. Both listeners may
			// fire, the images listener first.
			Integer position = (Integer) v.getTag();
			String[] imagePaths = multyPicView.getImgUrl();
			if (multyPicView.imagesClickListener != null)
				multyPicView.imagesClickListener.onImagesClick(position, imagePaths);
			if (multyPicView.itemListener != null)
				multyPicView.itemListener.onItemClick(position, multyPicView);
		}
	}
}
