/*
 * Photo popup that keeps a FlowIndicator in step with the pager and opens the owner's menu on long
 * press.
 */
package com.caldario.tp.modules.find.util;

import android.content.Context;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.widget.FlowIndicator;
import com.caldario.xixinbase.widget.gallery.PhotoPopup;

class PictureIndicatorGallery extends PhotoPopup {
	final PicturePreviewHelper owner;
	
	PictureIndicatorGallery(PicturePreviewHelper helper, Context context){
		super(context);
		this.owner = helper;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.friendcircle_picture_indicator;
	}
	
	@Override
	protected void onPagerSetup(View view, int count, int currentPosition) {
		// Stores the indicator on the owner so onPageSelected can update it; until this setup
		// runs, the owner's indicator field is still null.
		owner.indicator = ((FlowIndicator) view.findViewById(R.id.indecator));
		owner.indicator.setCount(count);
		owner.indicator.setCurrentItem(currentPosition);
	}
	
	@Override
	protected void onPageSelected(int index) {
		owner.indicator.setCurrentItem(index);
	}
	
	@Override
	protected void onAdapterReady() {}

	@Override
	protected void onLongPress(View view) {
		// The menu is built in PicturePreviewHelper's constructor, so it exists before any long
		// press.
		owner.menu.show();
	}

	@Override
	protected void onScaleChanged(float scale, int position) {}
}
