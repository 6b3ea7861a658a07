package com.caldario.tp.modules.person.ui;

import com.caldario.tp.ui.ActionListener;

class PopBackStackListener implements ActionListener {
	final MyQRCodeFragment activity;

	PopBackStackListener(MyQRCodeFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// The title action pops the fragment back stack instead of closing the activity.
		activity.getFragmentManager().popBackStack();
	}
}
