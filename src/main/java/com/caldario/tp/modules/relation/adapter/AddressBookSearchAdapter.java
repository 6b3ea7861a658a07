/*
 * Binds search results to rows that show a name, a description and an avatar. The avatar is loaded
 * with plain icon options created once in the constructor. Each row's views are kept in an
 * AddressBookSearchViewHolder held as the view tag, so recycled rows only rebind their data.
 */
package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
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
import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class AddressBookSearchAdapter extends BaseAdapter {

	private List<AddressBookSearchBean> results;
	private Context context;
	private LayoutInflater inflater;
	private ImageDisplayOptions avatarOptions;
	public AddressBookSearchAdapter(Context context, List<AddressBookSearchBean> results) {
		this.context = context;
		this.results = results;
		this.inflater = LayoutInflater.from(context);
		// Built once and shared by every row rather than created on each bind.
		avatarOptions = ImageOptions.getPlainIconOptions();
	}
	
	@Override
	public int getCount() {
		return results == null ? 0 : results.size();
	}

	@Override
	public Object getItem(int position) {
		// Null only for a null list; a position out of range still throws.
		return results == null ? null : results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressBookSearchViewHolder holder;
		if (convertView == null) {
			holder = new AddressBookSearchViewHolder(this);
			convertView = inflater.inflate(
					R.layout.adapter_item_address_book_search, null);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.addressBook_search_head_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.addressBook_search_name_tv);
			holder.describeView = (TextView) convertView
					.findViewById(R.id.addressBook_search_describe_tv);
			holder.sectionView = (TextView) convertView
					.findViewById(R.id.contactitem_catalog);
			convertView.setTag(holder);
		} else {
			holder = (AddressBookSearchViewHolder) convertView.getTag();
		}
		
		// getCount is 0 for a null list, so this lookup only runs when the list is non-null.
		AddressBookSearchBean bean = results.get(position);
		holder.nameView.setText(bean.getName());
		holder.describeView.setText(bean.getDectribe());
		// Each bind starts a thumbnail-size load of the head path into the holder's avatar view.
		ImageLoaderEngine.getInstance().displayImage(bean.getHeadPath(), new ImageViewAware(holder.avatarView), 
				ImageOptions.thumbSize, avatarOptions, null);
		return convertView;
	}

}
