/*
 * Forwards each ViewPager event to the popup's overridable hooks. On selection it then records the
 * page's position, cached bitmap and photo info in the popup.
 */
package com.caldario.xixinbase.widget.gallery;

import android.support.v4.view.ViewPager;

import com.caldario.xixinbase.bean.PhotoViewInfo;

class PagerChangeListener implements ViewPager.OnPageChangeListener
{
	final PhotoPopup popup;

	PagerChangeListener(PhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onPageSelected(final int position)
	{
		// The hook runs first, so inside it currentPosition still holds the previous page.
		popup.onPageSelected(position);
		popup.currentPosition = position;
		popup.currentBitmap = popup.adapter.getCachedBitmap(position);
		popup.currentInfo = popup.photoInfos.get(position);
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{
		popup.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(final int state)
	{
		popup.onPageScrollStateChanged(state);
	}
}
