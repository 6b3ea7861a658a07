/*
 * Dispatches taps in the large-image browser's popup menu by comparing the tapped item's title
 * with string resources. The choices are adding or removing a favorite, deleting, saving to the
 * gallery, sending to friends, or sharing to one of two publish screens. After any tap, toggleBars
 * runs once more at the end.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.widget.PopupMenuItem;

import java.util.ArrayList;

/**
 * 大图浏览菜单点击事件
 */
class ScanImageMenuClickListener implements AdapterView.OnItemClickListener {
	final ScanImageActivity activity;

	ScanImageMenuClickListener(ScanImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PopupMenuItem menuItem = (PopupMenuItem) parent
				.getItemAtPosition(position);
		// Titles are matched against localized strings, so an item whose text matches none of the
		// seven resources only reaches the final toggleBars call.
		if (menuItem.getTitle().equals(activity.getString(R.string.add_favorite))) {
			activity.collectToFavorite();
		} else if (menuItem.getTitle().equals(
				activity.getString(R.string.delete_from_favorite))) {
			activity.deleteCurrentImage();
		} else if (menuItem.getTitle().equals(
				activity.getString(R.string.delete))) {
			activity.finishWithIndex();
		} else if (menuItem.getTitle().equals(activity.getString(R.string.save_to_graph))){
			// Saving needs a bitmap in currentBitmap; without one, an error toast is shown
			// instead.
			if (activity.currentBitmap!=null){
				activity.toggleBars();
				// The save runs on another thread, which shows its outcome once it is done.
				activity.executeOtherThread(new SaveImageRunnable(this), 10);
			}else {
				activity.showToastError(R.string.null_photo);
			}

		} else if(menuItem.getTitle().equals(activity.getString(R.string.favorite_send_to_friends))){
			BaseJumpManager.jumpToSelectMemberWithDuration(activity, 0, 0,
					1001, activity.getCurrentImageLocalPath(), 1, 0L);
		} else if(menuItem.getTitle().equals(activity.getString(R.string.favorite_share_to_fcricle))){
			ArrayList<String> urls = new ArrayList<String>();
			urls.add(activity.getCurrentImageLocalPath());
			// The two share entries differ only in the type passed, 88 or 99. Both send a
			// one-element list holding the current image's local path.
			FindJumpManager.jumpToPublishWithPhotoType(activity, 88, urls, 2);
		}else if(menuItem.getTitle().equals(activity.getString(R.string.favorite_share_to_ccricle))){
			ArrayList<String> urls = new ArrayList<String>();
			urls.add(activity.getCurrentImageLocalPath());
			FindJumpManager.jumpToPublishWithPhotoType(activity, 99, urls, 2);
		}
		// Runs for every tapped item, including unmatched titles.
		activity.toggleBars();
	}
}
