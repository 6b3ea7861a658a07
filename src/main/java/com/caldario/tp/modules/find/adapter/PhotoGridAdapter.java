/*
 * Backs a grid of picked photo paths, adding one tile at the end while there are fewer than nine
 * photos. getCount counts that tile and getItem returns null for it. getView shows the add icon at
 * the index equal to the list size. Every other cell loads its path either as a network image or
 * as a local file.
 */
package com.caldario.tp.modules.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

/**
 * 图片列表适配器
 *
 */
public class PhotoGridAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater inflater;
    private ImageDisplayOptions photoOptions;

    public PhotoGridAdapter(Context context, List<String> list) {
        mList = list;
        inflater = LayoutInflater.from(context);
        photoOptions = DisplayOptions.getPhotoOptions();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        if (mList != null) {
            int size = mList.size();
            // Example: 3 paths give 4 cells, the last being the add tile; 9 or more give exactly
            // their count, with no tile.
            return size < 9 ? size + 1 : size;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // The tile's position equals the list size, so it yields null.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        // A recycled row keeps its tagged holder; only a new row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_talk_photo, null);
            holder = new PhotoViewHolder();
            holder.photoView = (ImageView) convertView.findViewById(R.id.iv_talk_photo);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // Reachable only below nine paths, since getCount adds no extra cell otherwise.
        if (position == mList.size()) {
            holder.photoView.setImageResource(R.drawable.icon_add_pic);
        } else {
            String path = mList.get(position);
            if (AppHelper.isIpAddress(path) || URLUtil.isNetworkUrl(path)) {
                ImageCacheManager.getInstance().displayLocalImage(path, null, holder.photoView, ImageOptions.smallAvatarSize, photoOptions, null, true);
            } else {
                ImageLoaderEngine.getInstance().displayImage("file://" + path, new ImageViewAware(holder.photoView), ImageOptions.smallAvatarSize, photoOptions, null);
            }
        }
        return convertView;
    }
}
