package com.caldario.xixinbase.listener;

public class ClickThrottle {
	protected int vId;
	public long duration = 1000;
	public long lastClickTime;

	public boolean VertifyDuration() {

		long curClickTimeMills = System.currentTimeMillis();

		// a click within the duration of the last one is rejected
		if ((curClickTimeMills - lastClickTime) > duration || curClickTimeMills - lastClickTime <= 0) {
			lastClickTime = System.currentTimeMillis();
			return true;
		} else {
			return false;
		}
	}
	
}
