/*
 * Binds public accounts to rows that show a logo loaded from the avatar URL, the account name and
 * its introduction. Each row's views are cached in an AddPublicAccountViewHolder kept as the view
 * tag, so recycled rows only rebind their data.
 */
package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

/**
 * 功能：公众号列表适配器
 * 
 */
public class AddPublicAccountAdapter extends BaseAdapter{

	private Context context;
	private List<PublicAccountInfo> accounts;
	
	public AddPublicAccountAdapter(Context context, List<PublicAccountInfo> accounts) {
		this.context = context;
		this.accounts = accounts;
	}
	@Override
	public int getCount() {
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; a position out of range on a non-empty list still
		// throws from the list.
		return accounts == null || accounts.isEmpty() ? null : accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddPublicAccountViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_add_public_account_item, null);
			viewHolder = new AddPublicAccountViewHolder();
			viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_public_account);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_public_account);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.desc_public_account);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AddPublicAccountViewHolder)convertView.getTag();
		}
		
		// This relies on getItem returning non-null, which holds for any position below a non-zero
		// getCount.
		PublicAccountInfo account = (PublicAccountInfo) getItem(position);
		
		//logo
		ImageLoaderEngine.getInstance().displayImage(account.getAvatar(), 
				new ImageViewAware(viewHolder.headView),
				ImageOptions.thumbSize, DisplayOptions.getIconOptions(), null);
		//公号名
		viewHolder.nameView.setText(account.getPublicName());
		//公号描述
		String description = account.getIntroduce();
		// The text goes into the hint, which a TextView shows only while its text is empty; an
		// empty introduction shows a fixed placeholder instead.
		viewHolder.descView.setHint(TextUtils.isEmpty(description) ? "暂无描述" : description);
		
		return convertView;
	}

}
