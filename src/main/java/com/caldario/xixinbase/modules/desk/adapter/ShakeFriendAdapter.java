/*
 * Feeds a ListView with rows built from a list of UserInfo, each row showing an avatar and a name,
 * and recycles rows through a ShakeViewHolder kept in the view tag. When a user still lacks a
 * name, the row shows a rounded default icon and the numeric id and asks LoginManager to fetch the
 * user. ShakeFriendLoadCallback then swaps the fetched user into the list and refreshes it. Users
 * who have a name get their avatar from the image loader.
 */
package com.caldario.xixinbase.modules.desk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.util.BitmapHelper;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class ShakeFriendAdapter extends BaseAdapter {

	/**
	 * Package-private so ShakeFriendLoadCallback can read and replace entries; the caller's list
	 * is kept as given, not copied.
	 */
	List<UserInfo> users;
	private ListView listView;
	private Context context;
	private ImageDisplayOptions imageLoader;
	private Bitmap defaultAvatar;

	public ShakeFriendAdapter(List<UserInfo> userInfos, ListView listView,
			Context context) {
		this.users = userInfos;
		this.listView = listView;
		this.context = context;
		// Decoded and rounded once here and shared by every unnamed row, rather than built on each
		// getView call.
		this.defaultAvatar = ImageUtils.toRoundedCorners(
				BitmapHelper.readBitmap(context, DrawableIds.cw_icon), 8);
		imageLoader = ImageOptions.getIconOptions();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShakeViewHolder holder = null;
		View retView = convertView;
		// A null convertView means a fresh row, so it is inflated and its holder stored in the
		// tag; a recycled view already carries a holder in its tag.
		if (convertView == null) {
			retView = View.inflate(context,
					LayoutIds.adapter_shake_friend_item, null);
			holder = new ShakeViewHolder();
			holder.icon = (ImageView) retView
					.findViewById(ViewIds.shake_item_icon_iv);
			holder.name = (TextView) retView
					.findViewById(ViewIds.shake_item_name_mtv);
			retView.setTag(holder);
		} else {
			holder = (ShakeViewHolder) retView.getTag();
		}
		final UserInfo mUserInfo = users.get(position);
		Logger.debug("ShakeFriendListviewAdapter", "mUserInfo：" + mUserInfo);
		// 先设置一个默认的头像和显示名字
		if (mUserInfo.getUserName() == null
				|| "".equals(mUserInfo.getUserName())) {
			holder.icon.setImageBitmap(defaultAvatar);
			holder.name.setText(mUserInfo.getUserId() + "");
			// Each bind of a still-unnamed row starts another fetch; the callback replaces only
			// entries whose name is still empty.
			LoginManager.getInstance().fetchUserInfo(mUserInfo.getUserId(),
					new ShakeFriendLoadCallback(this));
		} else {
			holder.name.setText(mUserInfo.getUserName());
			ImageLoaderEngine.getInstance().displayImage(mUserInfo.getAvatar(),
					new ImageViewAware(holder.icon), ImageOptions.thumbSize, imageLoader, null);
		}
		return retView;
	}

}
