/*
 * Builds rows for friend search results, showing each user's real name, numeric user id and
 * avatar. Rows are inflated from the search item layout once and reused through a
 * SearchResultViewHolder tag. The avatar display options are fetched once in the constructor and
 * shared by every row.
 */
package com.caldario.tp.modules.relation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class SearchFriendAdapter extends BaseAdapter {
	private List<UserInfo> userList;
	private LayoutInflater inflater;
	/**
	 * Fetched once in the constructor, so every bind reuses the same icon options.
	 */
	private ImageDisplayOptions avatarOptions;
	private Activity activity;

	@Override
	public int getCount() {
		return userList == null ? 0 : userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList == null ? null : userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public SearchFriendAdapter(List<UserInfo> list, Activity activity) {
		this.userList = list;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.avatarOptions = ImageOptions.getIconOptions();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder vh;
		if(convertView == null){
			vh = new SearchResultViewHolder();
			// Inflated with a null parent, so layout_ attributes on the layout root are not
			// applied.
			convertView = inflater.inflate(R.layout.adapter_add_friend_search_item, null);
			vh.avatarView = (ImageView) convertView.findViewById(R.id.friend_search_avatar_iv);
			vh.nameView = (TextView) convertView.findViewById(R.id.friend_search_name_tv);
			vh.idView = (TextView) convertView.findViewById(R.id.friend_search_id_tv);
			convertView.setTag(vh);
		}else{
			vh = (SearchResultViewHolder) convertView.getTag();
		}
		UserInfo userInfo = userList.get(position);
		vh.nameView.setText(userInfo.getRealName());
		// Appending an empty string turns the numeric id into text; passing the int alone would be
		// read as a string resource id.
		vh.idView.setText(userInfo.getUserId() + "");
		ImageLoaderEngine.getInstance().displayImage(userInfo.getAvatar(), new ImageViewAware(vh.avatarView), ImageOptions.thumbSize, avatarOptions, null);
		return convertView;
	}
	
}
