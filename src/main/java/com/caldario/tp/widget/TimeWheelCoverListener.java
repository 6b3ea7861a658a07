/*
 * Hides the TimeWheelChooser when its view is clicked, but only while the chooser's touchEnabled
 * flag is set.
 */
package com.caldario.tp.widget;

import android.view.View;

class TimeWheelCoverListener implements View.OnClickListener
{
    final TimeWheelChooser chooser;
    
	TimeWheelCoverListener(TimeWheelChooser chooser) {
		this.chooser = chooser;
	}
	
    @Override
    public void onClick(View v) {
        if(chooser.touchEnabled) {
        	chooser.hide();
        }
    }
}
