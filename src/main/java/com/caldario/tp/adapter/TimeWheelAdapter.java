/*
 * Exposes a TimeInfo list to a wheel widget: the count is the list size and each item is the
 * entry's time string.
 */
package com.caldario.tp.adapter;

import com.caldario.xixinbase.listener.WheelAdapter;
import com.caldario.xixinbase.bean.TimeInfo;

import java.util.List;

/**
 * Feeds a time wheel its titles and maximum length from a TimeInfo list.
 */
public class TimeWheelAdapter implements WheelAdapter {

	private List<TimeInfo> times;
	private int maximumLength;
	public TimeWheelAdapter(List<TimeInfo> times, int maximumLength) {
		this.times = times;
		this.maximumLength = maximumLength;
	}

	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes give an empty string; with 3 entries, both -1 and 3 return "".
		return index >= 0 && index < getCount() ? times.get(index)
				.getTimeStr() : "";
	}

	@Override
	public int getMaximumLength() {
		return maximumLength;
	}

}
