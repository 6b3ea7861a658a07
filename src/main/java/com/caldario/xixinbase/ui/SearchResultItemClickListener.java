/*
 * Passes list item clicks on to the activity's searchCallback with the same arguments.
 */
package com.caldario.xixinbase.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener{
	final BaseSearchResultActivity activity;
	
	SearchResultItemClickListener(BaseSearchResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// When no callback is set, the click is dropped without error.
		if(activity.searchCallback != null){
			activity.searchCallback.onItemSelected(parent, view, position, id);
		}
	}
}
