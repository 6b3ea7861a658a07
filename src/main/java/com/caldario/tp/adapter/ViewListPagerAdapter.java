/*
 * Pages through a list of prebuilt views, adding a position's view to the ViewPager on
 * instantiation and removing it on destroy. The page key is the view itself, so isViewFromObject
 * is an identity check. A null list gives zero pages.
 */
package com.caldario.tp.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

	private List<android.view.View> views;
	private Context context;// 上下文

	public ViewListPagerAdapter(Context context, List<android.view.View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public void destroyItem(android.view.View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(android.view.View container) {
		super.finishUpdate(container);
	}

	/**
	 * The container must be a ViewPager; the view goes in at child index 0, and addView throws if
	 * the view already has a parent.
	 */
	@Override
	public Object instantiateItem(android.view.View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

 
	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public int getCount() {
		// A null list is reported as zero pages rather than failing.
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(android.view.View view, Object object) {
		return view == object;
	}
}
