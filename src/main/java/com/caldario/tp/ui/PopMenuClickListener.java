/*
 * Handles the right-side click by opening the fragment's filter popup anchored to the clicked
 * view, at zero x offset, with y offset and width read from dimension resources and height
 * wrapping content.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.view.ViewGroup;

import com.caldario.tp.hd.R;

class PopMenuClickListener implements RightClickListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	PopMenuClickListener(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRightClick(View v) {
		fragment.filterPopup.showAt(v, 
				0, 
				v.getResources().getDimensionPixelSize(R.dimen.right_popmenu_y_offset), 
				v.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

}
