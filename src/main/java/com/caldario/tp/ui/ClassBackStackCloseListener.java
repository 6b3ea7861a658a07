/*
 * On action, pops the fragment's back stack at once; when the fragment has no FragmentManager,
 * such as when detached, nothing happens.
 */
package com.caldario.tp.ui;

class ClassBackStackCloseListener implements ActionListener{

	final BaseStartDiscussionToClassFragment fragment;
	
	ClassBackStackCloseListener(BaseStartDiscussionToClassFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onAction() {
		if (fragment.getFragmentManager() != null) {
			fragment.getFragmentManager().popBackStackImmediate();
		}
	}

}
