/*
 * Supplies square 36dp avatar image views to a Gallery, one per user, and loads each avatar
 * through the image loader at thumbnail size with icon options.
 */
package com.caldario.tp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class GalleryAvatarAdapter extends BaseAdapter {
	private List<UserInfo> users;
	private Context context;
	private int avatarSize = 0;

	public GalleryAvatarAdapter(Context context, List<UserInfo> users) {
		this.context = context;
		this.users = users;
		// Converts 36dp to pixels once; for example a density of 2.0 gives 72 px.
		avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				36f, context.getResources().getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView avatar = null;
		// A new ImageView is both the returned view and the image target; its tag is set to the
		// user's id.
		if (convertView == null) {
			convertView = avatar = new ImageView(context);
			convertView.setLayoutParams(new Gallery.LayoutParams(avatarSize, avatarSize));
			if (users != null && position < users.size())
				convertView.setTag(users.get(position).getUserId());
		}
		else
			avatar = (ImageView) convertView.getTag();
		
		// Guards against a null list or a position past its end; in that case the view is returned
		// without loading an image.
		if (users != null && position < users.size()) {
			ImageLoaderEngine.getInstance().displayImage(users.get(position).getAvatar(),
					new ImageViewAware(avatar), ImageOptions.thumbSize,
					ImageOptions.getIconOptions(), null);
		}
		
		return convertView;
	}

}
