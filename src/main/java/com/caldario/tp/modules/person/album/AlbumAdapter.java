/*
 * Binds album entries to recycled list rows. Each row's child views are looked up once into an
 * AlbumViewHolder stored as the view's tag. Every bind then styles the SinkingView, starts loading
 * the cover image and shows the album name with its photo count. Download progress is drawn on the
 * row's SinkingView by an AlbumImageListener that holds the same holder.
 */
package com.caldario.tp.modules.person.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.SinkingView;
import com.caldario.xixinbase.modules.person.bean.AlbumInfo;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	private List<AlbumInfo> albumList;
	private LayoutInflater inflater;
	@Override
	public Object getItem(int position) {
		return getAlbum(position);
	}

	public AlbumAdapter(Context context,List<AlbumInfo> list) {
		this.albumList = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return albumList.size();
	}

	public AlbumInfo getAlbum(int position) {
		return albumList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are album ids taken from the data rather than the position.
		return albumList.get(position).getAlbumId();
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved as
		// its tag is reused.
		if (convertView == null) {
			holder = new AlbumViewHolder(this);
			convertView = this.inflater
					.inflate(R.layout.myalbum_items, null);
			holder.coverImage = (ImageView) convertView
					.findViewById(R.id.albumimage);
			holder.descText = (TextView) convertView
					.findViewById(R.id.tvalbumdescript);
			holder.sinkingView = (SinkingView) convertView.findViewById(R.id.sinking);
			holder.lineImage = (ImageView) convertView
					.findViewById(R.id.albumline);
			convertView.setTag(holder);
		}else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		AlbumInfo info = albumList.get(position);
		holder.sinkingView.setTextColor(R.color.desk_slidtab_color);
		holder.sinkingView.setTextSize(R.dimen.text_medium_size);
		ImageLoaderEngine.getInstance().displayImage(info.getCoverUrl(),
				holder.coverImage, DisplayOptions.getAlbumCoverOptions(),  new AlbumImageListener(this, holder));
		// A name over 10 characters is cut to its first 9 plus an ellipsis, so "Mountain walks"
		// (14 characters, 12 photos) shows as "Mountain ...(12)". A name of exactly 10 characters
		// appears whole, and a null name throws here.
		if (info.getAlbumName().toString().length() > 10) {
			holder.descText.setText(info.getAlbumName()
					.toString().substring(0,9)+"..." +"("+info.getPhotoCount()+")");
		} else {
			holder.descText.setText(info.getAlbumName()
					.toString()+"("+info.getPhotoCount()+")");
		}
		return convertView;
	}
}
