/*
 * Stores the month at the wheel's new index on the chooser, then has the chooser rebuild its days
 * for that year and month.
 */
package com.caldario.tp.widget;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class TimeWheelMonthListener implements OnWheelChangedListener
{
	final TimeWheelChooser chooser;
	
	TimeWheelMonthListener(TimeWheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        chooser.selectedMonth = chooser.months.get(value);
        // Skipped until a year is chosen, because fillDays takes the year's id.
        if(chooser.selectedYear!=null) {
        	chooser.fillDays(chooser.selectedYear.getId(), chooser.selectedMonth.getId());
        }
        Logger.d("ttime", "Month>>>oldValue:"+oldValue+"    value;"+value);
    }
}
