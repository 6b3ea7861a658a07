/*
 * Compound view that inflates an ad pager together with a page indicator, a loading spinner and a
 * failure text. It loads an ad's image only when that page is selected. Before any page is
 * selected, callers must supply the page views and the advertisements as index-aligned lists
 * through setmViews and setAdvertisements. onPageSelected then moves the indicator, loads that
 * ad's photo into the view at the same index, and tells the pager whether the first page is
 * showing. The four visibility setters each switch one child between VISIBLE and GONE.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.Advertisement;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.gallery.GalleryViewPager;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 广告图片pager
 *
 */
public class AdImageViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {

	private FlowIndicator indicator;
	private ProgressBar loadingBar;
	private TextView failTextView;
	GalleryViewPager pager;
	private List<View> views;
	private List<Advertisement> advertisements;
	/**
	 * Index of the most recently selected page, updated only in onPageSelected.
	 */
	int currentPosition;
	private ScheduledExecutorService scheduler;
	private final int visibleCount = 8;
	private Handler handler = new AdPagerHandler(this);

	public AdImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		View view = View.inflate(getContext(),
				LayoutIds.widget_ad_image_view_pager, this);
		pager =  (GalleryViewPager) view.findViewById(ViewIds.widget_ad_pager);
		indicator = (FlowIndicator) view
				.findViewById(ViewIds.widget_ad_indicator);
		loadingBar = (ProgressBar) view.findViewById(ViewIds.image_loading);
		failTextView = (TextView) view.findViewById(ViewIds.image_loade_fail);

		// Registers this view, so every page change reaches onPageSelected.
		pager.setOnPageChangeListener(this);
	}

	public void setmViews(List<View> mViews) {
		this.views = mViews;
	}

	public void setAdvertisements(List<Advertisement> advertisements) {
		this.advertisements = advertisements;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		currentPosition = index;
		indicator.setCurrentItem(index);
		ImageView mIView = (ImageView) views.get(index);
		// Uses the same index in both lists, so each list must hold at least index + 1 entries or
		// get throws. The image is loaded at the large size with fading disabled.
		ImageLoaderEngine.getInstance().displayImage(
				advertisements.get(index).getAdPhoto(),
				new ImageViewAware((ImageView) views.get(index)),
				ImageOptions.largeSize, ImageOptions.getNoFadeOptions(), null);
		// Example: selecting index 0 marks the pager as being on its first page, and selecting
		// index 3 clears that mark.
		if (index == 0) {
			pager.setFirstPage(true);
		} else {
			pager.setFirstPage(false);
		}
	}

	/**
	 * Sets how many positions the indicator shows. onPageSelected moves the indicator to the
	 * selected index inside this range.
	 */
	public void setIndicatorCount(int indicatorCount) {
		indicator.setCount(indicatorCount);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public void setmAdIndicatorVisibility(boolean isVisible) {
		if (isVisible) {
			indicator.setVisibility(View.VISIBLE);
		} else {
			indicator.setVisibility(View.GONE);
		}
	}

	public void setmAdPagerVisibility(boolean isVisible) {
		if (isVisible) {
			pager.setVisibility(View.VISIBLE);
		} else {
			pager.setVisibility(View.GONE);
		}
	}

	public void setmAdTvVisibility(boolean isVisible) {
		if (isVisible) {
			failTextView.setVisibility(View.VISIBLE);
		} else {
			failTextView.setVisibility(View.GONE);
		}
	}

	public void setmAdPb(boolean isVisible) {
		if (isVisible) {
			loadingBar.setVisibility(View.VISIBLE);
		} else {
			loadingBar.setVisibility(View.GONE);
		}
	}

	public ScheduledExecutorService getScheduler() {
		return scheduler;
	}

	public GalleryViewPager getmAdPager() {
		return pager;
	}
}
