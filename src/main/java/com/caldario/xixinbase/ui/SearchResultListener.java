/*
 * Receives selected result items and query text changes from a search screen.
 */
package com.caldario.xixinbase.ui;

import android.view.View;
import android.widget.AdapterView;

public interface SearchResultListener {
	public void onItemSelected(AdapterView<?> l, View view, int position, long id);
	public void onQueryChanged(String query);
}
