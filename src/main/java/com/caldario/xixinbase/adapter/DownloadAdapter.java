/*
 * Binds download records to rows of a sliding list, wrapping each inflated row in a SlideView
 * whose DownloadViewHolder holds the row's views. getView reuses a recycled row only when its
 * holder is unchecked, then resets the slide callbacks on it. updateItemState then maps the
 * record's numeric status to texts, colours and progress. A DownloadClickListener built on each
 * bind turns action taps into calls on the download listener. A slide item click deletes the
 * record's task through that same listener.
 */
package com.caldario.xixinbase.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.listener.DownLoadDetailListener;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.listview.SlideListView;
import com.caldario.xixinbase.widget.listview.SlideItemListener;
import com.caldario.xixinbase.widget.listview.SlideLongClickListener;
import com.caldario.xixinbase.widget.listview.SlideStatusListener;
import com.caldario.xixinbase.widget.listview.SlideView;

import java.util.List;

public class DownloadAdapter extends BaseAdapter implements SlideItemListener,SlideStatusListener, SlideLongClickListener {

	private Context context;
	private List<DownLoadDetailBean> items;
	/**
	 * Package-visible so DownloadClickListener can reach it; the constructor stores its DownLoad
	 * argument here.
	 */
	DownLoadDetailListener downLoad;
	private ImageDisplayOptions imageOptions;
	private SlideListView listView;

	

	public DownloadAdapter(Context context,List<DownLoadDetailBean> items
			, DownLoad downLoad,SlideListView listView) {
		super();
		this.context = context;
		this.items = items;
		this.downLoad = downLoad;
		this.imageOptions = ImageOptions.getPlainIconOptions();
		this.listView=listView;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every view this adapter returns is a SlideView, so a recycled convertView can be cast
		// directly.
		SlideView curSlideView=(SlideView)convertView;
		DownloadViewHolder holder = null;
		if (convertView == null) {
			View view = LayoutInflater.from(context).inflate(LayoutIds.adapter_donwload_item, null);
			SlideView slideView=new SlideView(context);
			slideView.setContentView(view);
			holder = new DownloadViewHolder(this,slideView);
			holder.setChecked(false);
			slideView.setTag(holder);
			curSlideView=slideView;
		} else if (((DownloadViewHolder) convertView.getTag()).isChecked()) {
			View view = LayoutInflater.from(context).inflate(LayoutIds.adapter_donwload_item, null);
			SlideView slideView=new SlideView(context);
			slideView.setContentView(view);
		    holder = new DownloadViewHolder(this,slideView);
			holder.setChecked(false);
			slideView.setTag(holder);
			curSlideView=slideView;
		} else{
			holder = (DownloadViewHolder) curSlideView.getTag();
		}
		// These callbacks and the pressed flag are set on every bind, for new and recycled rows
		// alike.
		curSlideView.setSlideSwitch(this);
		curSlideView.setISlideListView(listView);
		curSlideView.hideFirstView();
		curSlideView.setOnSlideClickListener(this);
		curSlideView.setIsPressed(false);
		DownLoadDetailBean file = items.get(position);
		if (holder != null) {
			updateItemState(file, holder);
			holder.name.setText(file.getFileName());
			String imageUrl = file.getIconUrl();
			holder.icon.setTag(file.getFileId());
			ImageLoaderEngine.getInstance().displayImage(imageUrl, holder.icon, imageOptions);

			// A new listener on each bind captures the record now shown in this row, so a recycled
			// row never acts on its previous record.
			DownloadClickListener clickListener = new DownloadClickListener(this, file ,
					curSlideView, position);
			holder.action.setOnClickListener(clickListener);
		}

		return curSlideView;
	}

	/**
	 * Derives the row's look from file.getStatus(): 4 is complete, 5 installed, 2 paused, 3
	 * stopped, 6 error, and any other value is downloading. For .apk files it may flip the record
	 * between 4 and 5, depending on whether the package is now installed.
	 */
	private void updateItemState(DownLoadDetailBean file,
			DownloadViewHolder holder) {
		String status = "";
		String action = "";
		String size = "";
		int progress = 0;
		int visiable = View.VISIBLE;
		
		 // Defaults are reset first because a recycled holder keeps the colours, clickability and
		 // visibility of its last record.
		 holder.progressBar.setVisibility(View.VISIBLE);
		 boolean clickable = true;
		 holder.action.setClickable(clickable);
		 holder.status.setTextColor(context.getResources().getColor(ColorRes.bottom_menu_nor_cor));
		 holder.action.setTextColor(Color.parseColor("#3381e3"));
		 holder.action.setSelected(true);
		 holder.action
			.setBackgroundResource(DrawableIds.find_friend_selector);
        if (file.getStatus() == 4) {
			progress = 100;
			
			   String extend =file.getExtension();
			
			if (".apk".equals(extend)) {
				action = context.getString(StringResIds.app_down_install);
				status = context.getString(StringResIds.app_down_status_complete);
				
				// Reads the package name from the saved archive. Example: a status 4 .apk whose
				// package has a launch intent becomes status 5, with grey, unselected,
				// non-clickable action text.
				String installedPackageName = getApkPackageName(file.getSavePath());
				if (isAppInstalled(installedPackageName)) {
					status = context.getString(StringResIds.app_down_status_installed);
					action = context.getString(StringResIds.app_down_installed);
					// The record itself is changed, so later binds take the status 5 branch and
					// the click listener ignores taps on it.
					file.setStatus(5);
					clickable = false;
					 holder.action.setClickable(clickable);
					 holder.action.setTextColor(Color.GRAY);
					 holder.action.setSelected(false);
					
					
					 holder.action
							.setBackgroundResource(DrawableIds.find_button_enabled);
				}
			} else {
				action = context.getString(StringResIds.app_down_open);
				status = context.getString(StringResIds.app_down_status_complete);
			}
			
		} else if (file.getStatus() == 5) {
			action = context.getString(StringResIds.app_down_status_installed);
			status = context.getString(StringResIds.app_down_status_installed);
			progress = 100;
			
			String installedPackageName = getApkPackageName(file.getSavePath());
			
			// Example: a status 5 record whose package no longer has a launch intent falls back to
			// status 4, showing complete and install with the progress bar at 100 and still
			// visible.
			if (isAppInstalled(installedPackageName)) {
				status = context.getString(StringResIds.app_down_status_installed);
				action = context.getString(StringResIds.app_down_installed);
				clickable = false;
				 holder.action.setClickable(clickable);
				 holder.action.setTextColor(Color.GRAY);
				 holder.action.setSelected(false);
				 
				 holder.action
				.setBackgroundResource(DrawableIds.find_button_enabled);
				
			} else {
				status = context.getString(StringResIds.app_down_status_complete);
				action = context.getString(StringResIds.app_down_install);
				
				file.setStatus(4);
				
				holder.action.setBackgroundResource(DrawableIds.find_friend_selector);
			}
			
			visiable = View.GONE;
			
			 // Status was just reset to 4 when the package is missing, so the bar is hidden only
			 // for a record that is still installed.
			 if (file.getStatus() == 5) {
				 holder.progressBar.setVisibility(visiable);
			 }
		} else if (file.getStatus() == 2) {
			status = context.getString(StringResIds.app_down_status_pause);
			action = context.getString(StringResIds.app_down_continue);
			progress = file.getProgress();

		} else if (file.getStatus() == 3) {
			status = context.getString(StringResIds.app_down_stop);
			action = context.getString(StringResIds.app_down_continue);
			 holder.status.setTextColor(Color.RED);
		} else if (file.getStatus() == 6) {
			status = context.getString(StringResIds.app_down_status_error);
			 holder.status.setTextColor(Color.RED);
			action = context.getString(StringResIds.app_down_reload);
		} else {
			 holder.status.setTextColor(Color.BLACK);
			status = context.getString(StringResIds.app_down_status_per);
			action = context.getString(StringResIds.app_down_pause);
			progress = file.getProgress();
			holder.status.setTextColor(context.getResources().getColor(ColorRes.bottom_menu_nor_cor));
		}

		// Stopped (3) and error (6) keep progress at 0. Paused and downloading show the record's
		// own value, and complete or installed show 100.
		holder.progressBar.setProgress(progress);
		
		size = file.getSize();
		
		String typeStr = file.getCategoryName();
		
		// The status line reads status, size and category separated by tabs.
		StringBuilder sb = new StringBuilder();
		sb.append(status);
		sb.append("\t");
		sb.append(size);
		sb.append("\t");
		sb.append(typeStr);
		holder.status.setText(sb.toString());
		holder.action.setText(action);
	}

	/**
	 * Returns null when the file at apkPath cannot be parsed as a package archive.
	 */
	private String getApkPackageName(String apkPath) {
		PackageManager pm = context.getPackageManager();

		PackageInfo info = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_ACTIVITIES);

		return info == null ? null : info.applicationInfo.packageName;
	}

	/**
	 * A package counts as installed only if the package manager gives it a launch intent. A null
	 * name, as returned for an unreadable archive, is never installed.
	 */
	private boolean isAppInstalled(String packageName) {
		if (packageName != null) {
			PackageManager pm = context.getPackageManager();
			Intent mainIntent = pm.getLaunchIntentForPackage(packageName);
			return mainIntent != null;
		}
		return false;
	}

	@Override
	public void onSlideScroll(SlideView slideView, int scrollDirection,
			int position) {
		
		
	}

	@Override
	public boolean onSlideLongClick(SlideView slideView, int position, long id) {
		
		return true;
	}

	@Override
	public void onItemClick(int position, View slideView) {
		// The row's position indexes items directly, so the list must still match what the list
		// view shows.
		downLoad.deleteTask(items.get(position));
		
	}

	@Override
	public void onItemToggle(int position, View slideView, boolean checkState) {
		
		
	}

}
