/*
 * Shows a user's app tiles, followed by one trailing "more apps" tile. A long press on any tile
 * enters delete mode. In delete mode, type-1 apps show a delete badge and a repeating animation.
 * Tapping such an app plays a second animation and posts an AppRemoveRunnable after animDuration.
 * That runnable removes the app from the list and asks AppInfoManager to delete it.
 * AppRemoveCallback then either schedules SyncAppRunnable or calls restoreAfterDeleteFailure. The
 * listeners share state through the package-visible apps, activity, appSource and pendingEdit
 * fields, and through the static PersonalAppFragment.editMode flag.
 */
package com.caldario.tp.modules.desk.adapter;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.DeskActivity;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

public class InteractAdapter extends BaseAdapter {
	List<AppInfo> apps;
	DeskActivity activity;
	private Fragment fragment;
	private boolean deleteMode;
	/**
	 * Set to true by tile clicks and long presses. Callers read it with isPendingEdit and reset it
	 * with setPendingEdit.
	 */
	boolean pendingEdit;
	boolean editing;
	/**
	 * Loaded on the first delete and then reused for every later one.
	 */
	private Animation shakeAnimation;
	/**
	 * The delay in milliseconds before a tapped app is removed, which gives the removal animation
	 * time to play.
	 */
	private final int animDuration = 300;
	/**
	 * Passed to AppInfoManager.accessApp when an app is removed.
	 */
	int appSource;

	public InteractAdapter(List<AppInfo> apps, Fragment fragment, int appSource) {
		this.apps = apps;
		this.fragment = fragment;
		// The fragment must already be attached to a DeskActivity, because the activity is read
		// and cast once here.
		this.activity = ((DeskActivity) fragment.getActivity());
		this.appSource = appSource;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra cell holds the "more apps" tile. For example, 3 apps give 4 cells, and
		// position 3 is the tile.
		return apps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	/**
	 * Valid only for positions below apps.size(). The trailing tile has no AppInfo.
	 */
	public AppInfo getApp(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InteractViewHolder holder;
		if (convertView == null) {
			convertView = View
					.inflate(activity, R.layout.personalapp_fragment_item, null);
			holder = new InteractViewHolder(this);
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
			holder = (InteractViewHolder) convertView.getTag();
		}

		// A recycled view may still be running a delete animation, so the tile clears it before
		// binding.
		if (position == apps.size()) {
			convertView.clearAnimation();
			holder.icon.setImageResource(R.drawable.yingyongtianjia_seletor);
			holder.nameView.setText("更多应用");
			holder.deleteView.setVisibility(View.GONE);
			holder.interactLayout.setOnClickListener(new EditModeClickListener(this));

		} else {
			AppInfo app = apps.get(position);
			// A resource id of -1 means the icon is loaded from the app's icon URL. Any other
			// value is set as the background, and the drawable is cleared so an icon from an
			// earlier binding does not cover it.
			if (app.getResId() != -1) {
				holder.icon.setImageDrawable(null);
				holder.icon.setBackgroundResource(app.getResId());
			} else {
				ImageLoaderEngine.getInstance().displayImage(app.getIcon(), holder.icon,
						DisplayOptions.getPlainIconOptions());
			}

			holder.nameView.setText(app.getAppName());
			// Only type-1 apps show the badge and the animation. Other rows clear both, because
			// the view may be recycled from a type-1 app.
			if ((deleteMode) && (app.getAppType() == 1)) {
				holder.deleteView.setVisibility(View.VISIBLE);
				Animation anim = AnimationUtils.loadAnimation(activity,
						R.anim.anim);
				anim.reset();
				anim.setFillAfter(true);
				convertView.startAnimation(anim);
			} else {
				holder.deleteView.setVisibility(View.GONE);
				convertView.clearAnimation();
			}

			holder.interactLayout.setOnClickListener(new AppItemClickListener(
					this, app, convertView));
		}

		// Every cell, including the trailing tile, gets a long-press listener, so delete mode can
		// be entered from any of them.
		holder.interactLayout
				.setOnLongClickListener(new EditModeLongClickListener(this));

		return convertView;
	}

	/**
	 * 删除模式
	 */
	public boolean isDeleteMode() {
		return deleteMode;
	}

	/**
	 * 显示Toast
	 */
	private void showToast(String msg) {
		CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT, true).setType(0).show();
	}

	public void setDeleteMode(boolean mode) {
		deleteMode = mode;
	}

	/**
	 * 设置编辑模式并重新刷新
	 */
	public void setDeleteModeAndRefresh(boolean mode) {
		setDeleteMode(mode);
		notifyDataSetChanged();
	}

	public boolean isPendingEdit() {
		return pendingEdit;
	}

	public void setPendingEdit(boolean pendingEdit) {
		this.pendingEdit = pendingEdit;
	}

	/**
	 * The removal is posted first, and the animation is then restarted on the item view. After
	 * animDuration the runnable removes the app and refreshes the grid, whether or not the
	 * animation has ended.
	 */
	final void playDeleteAnimation(View itemView, AppInfo app) {
		if (shakeAnimation == null) {
			shakeAnimation = AnimationUtils.loadAnimation(activity,
					R.anim.delapp);
			shakeAnimation.reset();
			shakeAnimation.setFillAfter(true);
		}

		// 延时删除
		new Handler().postDelayed(new AppRemoveRunnable(this, app),
				animDuration);
		itemView.clearAnimation();
		itemView.startAnimation(shakeAnimation);

	}

	/**
	 * The app is inserted at index apps.size() - 1, just before the current last app, not at its
	 * old position. For example, with 4 apps left it goes to index 3. With an empty list nothing
	 * is inserted, but the failure toast is still shown.
	 */
	void restoreAfterDeleteFailure(AppInfo app) {
		if (apps.size() > 0) {
			apps.add(apps.size() - 1, app);
			notifyDataSetChanged();
		}
		showToast(app.getAppName() + activity.getString(R.string.del_fail));
		Logger.debug("InteractivityAdapter", "删除失败");
	}
}
