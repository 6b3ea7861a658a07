/*
 * Lists users as rows showing an avatar and a name, reusing row views through an AvatarViewHolder
 * tag. A user without a name shows its id instead, and the row asks LoginManager for full user
 * info. UserInfoLoadCallback then replaces that list entry and calls notifyDataSetChanged, so the
 * row is bound again with the name.
 */
package com.caldario.tp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class UserAvatarAdapter extends BaseAdapter {
	/**
	 * Package-visible so UserInfoLoadCallback can look up and replace entries.
	 */
	List<UserInfo> users;
	private ListView listView;
	private Context context;
	private ImageDisplayOptions imageOptions;

	public UserAvatarAdapter(List<UserInfo> users, ListView listView,
			Context context) {
		this.users = users;
		this.listView = listView;
		this.context = context;
		this.imageOptions = ImageOptions.getPlainIconOptions();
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
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AvatarViewHolder holder = null;
		// Inflates and looks up child views only for a new row; recycled rows get them from the
		// tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.child_item_layout,
					null);
			holder = new AvatarViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (AvatarViewHolder) convertView.getTag();
		}
		if (position < users.size() && users.size() != 0) {
			UserInfo user = users.get(position);
			// A null or empty name falls back to the id as text; for example id 1024 shows as
			// "1024".
			if (user.getUserName() == null || "".equals(user.getUserName())) {
				holder.name.setText(user.getUserId() + "");
				ImageLoaderEngine.getInstance().displayImage(user.getAvatar(), holder.avatar, imageOptions);
				// Issued each time a nameless row is bound; once the callback stores a named user,
				// later binds take the else branch.
				LoginManager.getInstance().fetchUserInfo(user.getUserId(),
						new UserInfoLoadCallback(this));
			} else {
				holder.name.setText(user.getUserName());
				ImageLoaderEngine.getInstance().displayImage(user.getAvatar(), holder.avatar, imageOptions);
			}
		}
		return convertView;
	}
}
