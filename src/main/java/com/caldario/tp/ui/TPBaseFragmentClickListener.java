/*
 * Handles title-bar clicks for TPBaseFragment. Back runs titleListener if it is set; otherwise it
 * closes the chat page or pops the fragment back stack. The right button calls titleActionListener
 * when it is set.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;

class TPBaseFragmentClickListener implements View.OnClickListener {
	final TPBaseFragment fragment;

	TPBaseFragmentClickListener(TPBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.back_fragment) {
			if (fragment.titleListener != null) {
				fragment.titleListener.onAction();
			} else {
				// When the back text equals the close string, every page of the content pane closes.
				if (fragment.resolveString(R.string.close).equals(
						fragment.getBackText())) {
					fragment.getMainActivity().closeChatPage();
				} else {
					// getFragmentManager returns null when the fragment is not attached, and then
					// back does nothing.
					if (fragment.getFragmentManager() != null) {
						fragment.getFragmentManager().popBackStackImmediate();
					}
				}
			}
		} else if (id == R.id.right_fragment) {
			if (fragment.titleActionListener != null) {
				fragment.titleActionListener.onRightClick(view);
			}
		}
	}
}
