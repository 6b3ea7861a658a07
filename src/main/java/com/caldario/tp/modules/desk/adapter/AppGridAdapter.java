/*
 * Shows a fixed grid of desk shortcuts, each drawn from an AppInfo's drawable resource id and
 * name. Every bind attaches an AppGridClickListener that carries the row position. The listener
 * reads the adapter's package-visible apps and activity fields to choose a destination screen. For
 * one id it calls back into refreshAfterSync, which uses the MainActivity fetched from the
 * DeskActivity and an AddressBookFragment the adapter creates itself.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.DeskActivity;
import com.caldario.tp.modules.relation.ui.AddressBookFragment;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {
	List<AppInfo> apps;
	private LayoutInflater inflater;
	DeskActivity activity;
	private MainActivity mainActivity;
	private AddressBookFragment addressBookFragment;

	/**
	 * The apps list is kept by reference, so later changes to it show only after the adapter is
	 * notified. The MainActivity is read once here, so getMainActivity must already return the
	 * instance that refreshAfterSync will use.
	 */
	public AppGridAdapter(List<AppInfo> apps, DeskActivity activity) {
		this.apps = apps;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);

		mainActivity = activity.getMainActivity();
		addressBookFragment = new AddressBookFragment();
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(final int position) {
		return getApp(position);
	}

	public AppInfo getApp(final int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	private final int appIdZero = 0;
	private final int appIdOne = 1;
	private final int appIdThree = 3;
	private final int appIdSeven = 7;
	private final int appIdEight = 8;
	private final int appIdNine = 9;
	private final int appIdTen = 10;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final AppGridViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gdtop_item, null);
			holder = new AppGridViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageapp);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvappnames);

			convertView.setTag(holder);
		} else {
			holder = (AppGridViewHolder) convertView.getTag();
		}
		holder.icon.setImageDrawable(activity.getResources().getDrawable(
				apps.get(position).getResId()));
		holder.nameView.setText(apps.get(position).getAppName());
		// A new listener is attached on each bind so that a recycled row sends its click for its
		// current position, not the position it showed before.
		convertView.setOnClickListener(new AppGridClickListener(this, position));

		return convertView;
	}

	/**
	 * 刷新
	 */
	final void refreshAfterSync() {
		// Reached from AppGridClickListener for app id 9. It refreshes the main activity first and
		// then passes result code 2 to the fragment created in the constructor.
		mainActivity.refresh();
		addressBookFragment
				.finishWithResult(2);
	}

}
