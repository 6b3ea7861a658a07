/*
 * Both callbacks have empty bodies; a subclass overrides just the ones it needs.
 */
package com.caldario.tp.widget;

import com.caldario.xixinbase.bean.TimeInfo;

public class TimeChooseCallback
{
	public void onTimeSelected(TimeInfo year, TimeInfo month, TimeInfo day,
			String dateTxt, long dateInMillis){}
	
	public void onReset(){}
}
