/*
 * Holds one inflated row and caches its child views by id. obtain either builds a new holder,
 * which stores itself as the row's tag, or reads the holder back from a recycled row and updates
 * its position. The setters return the holder so calls can be chained.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageScaleType;
import com.caldario.xixinbase.util.ImageCacheManager;

public class ViewHolder {

	private View itemView;
	private int position;
	private static int placeholderRes = 0;
	private final SparseArray<View> views;
	static ImageLoaderEngine imageLoader = ImageLoaderEngine.getInstance();
	/**
	 * These options are built once, when the class is initialized, and read placeholderRes as it
	 * is at that moment. Images skip the memory cache, are cached on disk and are stretched to
	 * exact size.
	 */
	static ImageDisplayOptions displayOptions = ImageCacheManager.getInstance().newDisplayOptions()
			.skipMemoryCache(true).setFailImage(placeholderRes).bitmapConfig(Bitmap.Config.ARGB_8888).setCacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
	
	public static void setPlaceholderRes(int placeholderRes) {
		ViewHolder.placeholderRes = placeholderRes;
	}

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {

		if (null == convertView) {
			return new ViewHolder(context, parent, layoutId, position);
		} else {
			// The recycled row must carry the tag set by the constructor.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	public View getItemView() {
		return itemView;
	}

	/**
	 * Looks each id up once with findViewById and serves later calls from the cache; the cast to T
	 * is unchecked.
	 */
	public <T extends View> T findView(int viewId) {
		View v = views.get(viewId);
		if (null == v) {
			v = itemView.findViewById(viewId);
			views.put(viewId, v);
		}
		return (T) v;
	}

	public ViewHolder setText(int viewId, String text) {
		((TextView) findView(viewId)).setText(text);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		((ImageView) findView(viewId)).setImageResource(resId);
		return this;
	}
	
	public ViewHolder loadImage(int viewId,String imgUrl){
		ImageView target = findView(viewId);
		// The file scheme is added, so imgUrl must be a local file path.
		imageLoader.displayImage("file://"+imgUrl, target, displayOptions);
		return this;
	}
}
