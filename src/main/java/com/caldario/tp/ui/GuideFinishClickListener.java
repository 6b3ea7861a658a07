/*
 * Ends the guide screen, setting RESULT_OK before finish() so the activity that started it for a
 * result receives it.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.view.View;

class GuideFinishClickListener implements View.OnClickListener{

	final GuideActivity activity;
	
	GuideFinishClickListener(GuideActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
