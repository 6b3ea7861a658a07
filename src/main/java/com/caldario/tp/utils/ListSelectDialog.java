/*
 * Shows an AlertDialog listing the given item names and returns its ListView, so the caller can
 * attach item listeners and later call dismissDialog.
 */
package com.caldario.tp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.caldario.tp.hd.R;

public class ListSelectDialog {
	
	private Context context;
	private String[] items;
	private AlertDialog dialog;
	
	public ListSelectDialog(Context context, String[] itemNames) {
		this.context = context;
		items = itemNames;
	}
	
	public ListView showSelectDialog() {
		// Each call builds a new dialog and overwrites the stored one, so dismissDialog closes
		// only the most recent.
		dialog = new AlertDialog.Builder(context).create();
		View selectView = View.inflate(context, R.layout.select_dialog, null);
		ListView selectLv = (ListView) selectView.findViewById(R.id.select_lv);
		// Each row uses item_select_dialog and shows its string in the item_text view.
		selectLv.setAdapter(new ArrayAdapter<String>(context, R.layout.item_select_dialog, R.id.item_text, items));
		
		dialog.setView(selectView, 0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
		return selectLv;
	}
	
	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
