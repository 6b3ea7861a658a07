/*
 * Copies the day at the wheel's new index into the chooser's selectedDay field on each change.
 */
package com.caldario.tp.widget;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class TimeWheelDayListener implements OnWheelChangedListener
{
	final TimeWheelChooser chooser;
	
	TimeWheelDayListener(TimeWheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        // value must be a valid index into days; get throws otherwise.
        chooser.selectedDay = chooser.days.get(value);
        Logger.d("ttime", "Day>>>oldValue:"+oldValue+"    value;"+value);
    }
}
