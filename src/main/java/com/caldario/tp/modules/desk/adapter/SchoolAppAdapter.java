/*
 * Shows a read-only grid of school apps, one tile per AppInfo, with no trailing tile and no delete
 * mode. Each bind loads the icon from the app's icon URL. It also attaches a
 * SchoolAppClickListener that launches the app through the DeskActivity taken from the fragment.
 */
package com.caldario.tp.modules.desk.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.DeskActivity;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

public class SchoolAppAdapter extends BaseAdapter {
	List<AppInfo> apps;
	DeskActivity activity;
	private Fragment fragment;
	private final int animDuration = 300;

	public SchoolAppAdapter(List<AppInfo> apps, Fragment fragment, int appSource) {
		this.apps = apps;
		this.fragment = fragment;
		// The fragment must already be attached to a DeskActivity when the adapter is built.
		this.activity = ((DeskActivity) fragment.getActivity());
		this.appSource = appSource;
	}

	private int appSource;

	@Override
	public int getCount() {
		// The count equals the list size exactly, so every position maps to an AppInfo.
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	public AppInfo getApp(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolAppViewHolder holder;
		if (convertView == null) {
			convertView = View
					.inflate(activity, R.layout.schoolappfragment_item, null);
			holder = new SchoolAppViewHolder(this);
			holder.interactLayout = ((FrameLayout) convertView
					.findViewById(R.id.interact));
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.personalimage));
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.personalappname));
			holder.deleteView = ((TextView) convertView
					.findViewById(R.id.deltv));
			convertView.setTag(holder);
		} else {
			holder = (SchoolAppViewHolder) convertView.getTag();
		}
		AppInfo app = apps.get(position);
		// The click listener is set on the whole row view, not on the holder's container, and a
		// new one is attached on each bind so it matches the current app.
		convertView.setOnClickListener(new SchoolAppClickListener(this, app));

		// The icon always comes from the icon URL. The app's resource id is not consulted here.
		ImageLoaderEngine.getInstance().displayImage(app.getIcon(), holder.icon,
				DisplayOptions.getPlainIconOptions());
		holder.nameView.setText(app.getAppName());

		return convertView;
	}
}
