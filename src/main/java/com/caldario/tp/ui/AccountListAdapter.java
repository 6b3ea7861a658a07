/*
 * Builds the rows of the saved-account dropdown in code, each a horizontal LinearLayout with the
 * account text and a delete icon. The adapter is itself the click listener of every delete icon.
 * It finds the account to remove from the position stored in the icon's tag, then hands that
 * position to the activity.
 */
package com.caldario.tp.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.LoginAccount;

import java.util.List;

/**
 * Rows of the saved-account dropdown: the account, and a delete button that asks before the
 * account is removed.
 */
class AccountListAdapter extends BaseAdapter implements View.OnClickListener {

	final LoginActivity activity;
	final List<LoginAccount> accounts;

	AccountListAdapter(LoginActivity activity, List<LoginAccount> list) {
		this.activity = activity;
		accounts = list;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list is reordered or shortened.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is cast straight to LinearLayout, so only rows built by this method may be
		// recycled into it.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			// Ten dp of padding on each side, converted to pixels for the current screen.
			int padding = DeviceInfo.dpToPx(10.0F);
			row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, padding, padding, padding);
			TextView accountText = new TextView(activity);
			// Width 0 with weight 1 gives the text all the space left beside the delete icon.
			row.addView(accountText, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			ImageView deleteButton = new ImageView(activity);
			deleteButton.setImageResource(R.drawable.search_close_normal);
			deleteButton.setOnClickListener(this);
			row.addView(deleteButton);
		}
		((TextView) row.getChildAt(0)).setText(accounts.get(position).getAccount());
		// The row's position travels with the delete button, which the recycled rows reuse.
		row.getChildAt(1).setTag(position);
		return row;
	}

	@Override
	public void onClick(View v) {
		// The tag must be the Integer stored in getView, and unboxing fails on a view without one.
		activity.confirmDeleteAccount((Integer) v.getTag());
	}
}
