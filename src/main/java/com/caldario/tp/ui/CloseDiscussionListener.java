package com.caldario.tp.ui;

import com.caldario.tp.hd.R;

class CloseDiscussionListener implements ActionListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	CloseDiscussionListener(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		// clearSelection runs only when the back label is the close string; the back stack is
		// popped either way.
		if(fragment.getActivity() != null && fragment.getActivity().getString(R.string.close)
				.equals(fragment.getBackText())){
			BaseStartDiscussionGroupFragment.clearSelection(); 
		}
		if (fragment.getFragmentManager() != null) {
			fragment.getFragmentManager().popBackStackImmediate();
		}
	}

}
