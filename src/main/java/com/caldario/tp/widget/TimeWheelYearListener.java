package com.caldario.tp.widget;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class TimeWheelYearListener implements OnWheelChangedListener
{
	final TimeWheelChooser chooser;
	
	TimeWheelYearListener(TimeWheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        // value indexes into years. The day wheel is refilled once a month is chosen too, since
        // February depends on the year.
        chooser.selectedYear = chooser.years.get(value);
        if(chooser.selectedMonth!=null) {
        	chooser.fillDays(chooser.selectedYear.getId(), chooser.selectedMonth.getId());
        }
        Logger.d("ttime", "Year>>>oldValue:"+oldValue+"    value;"+value);
    }
}
