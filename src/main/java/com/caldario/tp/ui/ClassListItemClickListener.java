/*
 * Maps a tapped class row to its GroupInfo and passes it to the fragment as the selected class,
 * together with the shared existingUsers list and applyOrAddType.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class ClassListItemClickListener implements AdapterView.OnItemClickListener{

	final BaseStartDiscussionToClassFragment fragment;
	
	ClassListItemClickListener(BaseStartDiscussionToClassFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions count header views, so subtracting them gives the index into classes; e.g.
		// with one header, position 3 maps to classes[2], and a tap on the header gives -1 and is
		// ignored.
		int location = position - fragment.classList
				.getHeaderViewsCount();
		if (location >= 0) {
			GroupInfo classInfo = fragment.classes.get(location);
			fragment.onClassSelected(4, 
					classInfo,false, BaseStartDiscussionGroupFragment.existingUsers,
					BaseStartDiscussionGroupFragment.applyOrAddType);
		}
	}

}
