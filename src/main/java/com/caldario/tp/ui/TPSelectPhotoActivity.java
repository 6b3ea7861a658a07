/*
 * Extends the shared photo picker: after its views are bound, TPUtils adjusts its title and setup,
 * and every touch event on the activity goes to the SwipeBackHelper singleton.
 */
package com.caldario.tp.ui;

import android.view.MotionEvent;

import com.caldario.tp.utils.SwipeBackHelper;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.ui.SelectPhotoActivity;

public class TPSelectPhotoActivity extends SelectPhotoActivity
{
	@Override
	protected void findViews()
	{
		super.findViews();
		TPUtils.changeTitle(this, true);
		TPUtils.setupActivity(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return SwipeBackHelper.getInstance().handleTouchEvent(this, event);
	}

}
