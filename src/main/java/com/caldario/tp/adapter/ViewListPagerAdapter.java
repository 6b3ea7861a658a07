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
	public void destroyItem(android.view.View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(views.get(arg1));
	}

	@Override
	public void finishUpdate(android.view.View arg0) {
		super.finishUpdate(arg0);
	}

	@Override
	public Object instantiateItem(android.view.View arg0, int arg1) {
		((ViewPager) arg0).addView(views.get(arg1), 0);
		return views.get(arg1);
	}

 
	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(android.view.View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
