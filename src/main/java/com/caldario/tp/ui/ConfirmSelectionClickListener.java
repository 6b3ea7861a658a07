/*
 * Confirm handler for the class-selection screen: with at least one user in the shared
 * existingUsers it leaves the screen by popping the back stack, otherwise it shows a
 * please-select-member toast.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class ConfirmSelectionClickListener extends SafeClickListener{

	final BaseStartDiscussionToClassFragment fragment;
	
	ConfirmSelectionClickListener(BaseStartDiscussionToClassFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		int size = BaseStartDiscussionGroupFragment.existingUsers.size();
		if(size > 0){
			// A detached fragment makes a click with a selection do nothing.
			if (fragment.getFragmentManager() != null) {
				fragment.getFragmentManager().popBackStackImmediate();
			}
		}else{
			CustomToast.makeText(fragment.getActivity(), 
					R.string.please_select_member, Toast.LENGTH_SHORT, true)
					.setType(1).show();
		}
	}

}
