/*
 * Title-bar action that pops the QR code fragment off its fragment manager's back stack.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.ui.ActionListener;

class PopBackStackListener implements ActionListener {
	final MyQRCodeFragment fragment;

	PopBackStackListener(MyQRCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.getFragmentManager().popBackStack();
	}
}
