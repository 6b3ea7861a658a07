/*
 * Closes the copy dialog opened by PicturePreviewHelper.onLongClick after copying the long-pressed
 * view's text to the clipboard.
 */
package com.caldario.tp.modules.find.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caldario.tp.utils.ListSelectDialog;

class CopyItemClickListener implements AdapterView.OnItemClickListener {
	final ListSelectDialog popup;
	final PicturePreviewHelper owner;
	final View view;
	
	CopyItemClickListener(PicturePreviewHelper owner, View view, ListSelectDialog selectDialog) {
		this.owner = owner;
		this.view = view;
		this.popup = selectDialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Copies from the long-pressed view held in the field, not the clicked list row passed in,
		// so every item position copies the same text; that view must be a TextView or the cast
		// throws.
		PicturePreviewHelper.copyToClipboard(((TextView) this.view).getText().toString(), owner.activity);
		popup.dismissDialog();
	}
}
