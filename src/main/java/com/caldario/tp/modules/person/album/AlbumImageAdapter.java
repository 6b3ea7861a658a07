/*
 * Binds album photos to recycled views. Each view's image and SinkingView are looked up once into
 * an AlbumImageViewHolder kept as the tag. Each bind starts loading the photo URL with an
 * AlbumImageLoadListener that draws progress on that holder's SinkingView, and item ids are photo
 * ids from the data.
 */
package com.caldario.tp.modules.person.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.SinkingView;
import com.caldario.xixinbase.modules.person.bean.AlbumImagenfo;

import java.util.List;

public class AlbumImageAdapter extends BaseAdapter {

	private Context context;
	private List<AlbumImagenfo> imageList;

	@Override
	public Object getItem(int position) {
		return getImage(position);
	}

	public AlbumImageAdapter(List<AlbumImagenfo> list, Context context) {
		this.imageList = list;
		this.context = context;
	}

	@Override
	public int getCount() {

		return imageList.size();
	}

	public AlbumImagenfo getImage(int position) {
		return imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return imageList.get(position).getPicID();
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumImageViewHolder holder;
		// A view is inflated only when no recycled view is offered. Otherwise the tag is cast back
		// to a holder, which requires every convertView to come from this adapter.
		if (convertView == null) {
			holder = new AlbumImageViewHolder(this);
			convertView = View.inflate(this.context,
					R.layout.myalbuminfo_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.sinkingView = (SinkingView) convertView.findViewById(R.id.sinking);
			convertView.setTag(holder);
		} else {
			holder = (AlbumImageViewHolder) convertView.getTag();
		}

		AlbumImagenfo imageInfo = imageList.get(position);
		// Text colour and size are set on every bind, recycled views included.
		holder.sinkingView.setTextColor(R.color.desk_slidtab_color);
		holder.sinkingView.setTextSize(R.dimen.text_medium_size);
		ImageLoaderEngine.getInstance().displayImage(imageInfo.getPhotoUrl(), holder.imageView,
				DisplayOptions.getAlbumCoverOptions(),  new AlbumImageLoadListener(this, holder));
		return convertView;
	}
}
