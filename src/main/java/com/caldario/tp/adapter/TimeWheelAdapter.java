package com.caldario.tp.adapter;

import com.caldario.xixinbase.listener.WheelAdapter;
import com.caldario.xixinbase.bean.TimeInfo;

import java.util.List;

/**
 * Feeds a time wheel its titles and starting index from a TimeInfo list.
 */
public class TimeWheelAdapter implements WheelAdapter {

	private List<TimeInfo> times;
	private int currentIndex;
	public TimeWheelAdapter(List<TimeInfo> times, int currentIndex) {
		this.times = times;
		this.currentIndex = currentIndex;
	}

	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public String getItem(int index) {
		return index >= 0 && index < getCount() ? times.get(index)
				.getTimeStr() : "";
	}

	@Override
	public int getMaximumLength() {
		return currentIndex;
	}

}
