package com.caldario.msgcloud.timeout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls the listener once, with the tag, when the time has passed. It starts when it is made.
 */
public class TimeoutTimer {

	private final Timer timer = new Timer(true);

	public TimeoutTimer(int timeoutMillis, final TimeoutListener listener, final Object tag) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				listener.onTimeout(tag);
			}
		}, timeoutMillis);
	}
}
