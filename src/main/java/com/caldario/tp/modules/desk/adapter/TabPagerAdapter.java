package com.caldario.tp.modules.desk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.s;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter over a caller-supplied list of fragment pages. The list is shared, not copied.
 */
public class TabPagerAdapter extends s {
	private ArrayList<Fragment> pages;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public int a(Object object) {
		// POSITION_NONE，刷新时重建所有页面
		return -2;
	}

	@Override
	public void b(ViewGroup container, int position, Object object) {
		super.b(container, position, object);
		Fragment f = pages.get(position);
	}

	@Override
	public Fragment a(int position) {
		// Returns the page at position straight from the list.
		return pages.get(position);
	}

	@Override
	public int b() {
		// The page count is the list's current size.
		return pages.size();
	}

}
