/*
 * Pages a fixed list of fragments supplied by the caller. Each position returns the fragment at
 * that index, and the page count equals the list size.
 */
package com.caldario.tp.modules.desk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> pages;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE，刷新时重建所有页面
		return -2;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		Fragment f = pages.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the caller's existing fragment instances instead of creating new ones, so the
		// list must not be empty at any position the pager asks for.
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

}
