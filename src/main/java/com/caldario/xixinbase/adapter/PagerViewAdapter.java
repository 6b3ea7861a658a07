/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at a position and
 * returns that same view as the page key, so isViewFromObject compares identity. destroyItem only
 * detaches the view, so the same view can be added again later.
 */
package com.caldario.xixinbase.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter {

	private List<View> views;

	public PagerViewAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
    {

		container.removeView(views.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(views.get(position));
		return views.get(position);
	}

}
