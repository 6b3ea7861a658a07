/*
 * List adapter showing one picture per broadcast article. Count and items are read live from the
 * fragment's articles list on every call, so the adapter follows that list. Rows are inflated once
 * and reused through a view holder kept in the row's tag, and each picture is loaded either from a
 * local file or through the image cache, chosen by its path.
 */
package com.caldario.tp.modules.chat.ui;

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
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

class MobileBroadCastPicAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final MobileBroadCastDetailFragment broadcastFragment;
    private ImageDisplayOptions imageOptions;

    public MobileBroadCastPicAdapter(MobileBroadCastDetailFragment broadcastFragment) {
        this.broadcastFragment = broadcastFragment;
        this.inflater = LayoutInflater.from(broadcastFragment.getActivity());
        // Fetched once and shared by every row.
        this.imageOptions = ImageOptions.getRectOptions();
    }

    public int getCount() {
        return this.broadcastFragment.articles.size();
    }

    public Object getItem(int position) {
        return this.broadcastFragment.articles.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as its id.
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MobileBroadCastPicViewHolder holder;
        // A null convertView means no row to recycle, so one is inflated and its holder stored in
        // the tag; a recycled row reuses its tagged holder.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.write_ss_pic_item, null);
            holder = new MobileBroadCastPicViewHolder(this);
            holder.imageView = (ImageView)convertView.findViewById(R.id.write_ss_pic_item);
            convertView.setTag(holder);
        } else {
            holder = (MobileBroadCastPicViewHolder)convertView.getTag();
        }

        String picUrl = this.broadcastFragment.articles.get(position).getPicUrl();
        if(!AppHelper.isIpAddress(picUrl) && !URLUtil.isNetworkUrl(picUrl)) {
            ImageLoaderEngine.getInstance().displayImage("file://" + picUrl, new ImageViewAware(holder.imageView), ImageOptions.smallAvatarSize, this.imageOptions, null);
        } else {
            ImageCacheManager.getInstance().displayLocalImage(picUrl, this.broadcastFragment.messageData.getMachineRoomIp(), holder.imageView, ImageOptions.smallAvatarSize, this.imageOptions, null, false);
        }

        return convertView;
    }
}
