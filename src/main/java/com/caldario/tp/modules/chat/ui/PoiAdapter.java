/*
 * Presents MyLocationActivity.poiList as list rows, reading the list directly, so the count and
 * rows follow the activity's current entries after notifyDataSetChanged. Each row shows a POI's
 * name and address. The row at searchState also shows a check icon, but only outside search mode.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.caldario.tp.hd.R;

class PoiAdapter extends BaseAdapter {

    final MyLocationActivity activity;

    PoiAdapter(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder = null;
        // Recycled rows reuse the PoiViewHolder stored in the view tag. New rows inflate the
        // layout and cache their three views.
        if (convertView == null) {
            holder = new PoiViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.adapter_item_mylocation, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.okIcon = (ImageView) convertView.findViewById(R.id.iv_ok);
            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder)convertView.getTag();
        }
        // The icon is hidden first because a recycled row may still show it from an earlier
        // position.
        holder.okIcon.setVisibility(View.GONE);
        if(!activity.isSearching) {
            if(position == activity.searchState) {
                holder.okIcon.setVisibility(View.VISIBLE);
            } else {
                holder.okIcon.setVisibility(View.GONE);
            }
        }
        PoiInfo poiInfo = activity.poiList.get(position);
        holder.nameView.setText(poiInfo.name);
        holder.addressView.setText(poiInfo.address);
        // A row whose name equals this fixed marker string is drawn centred, with the address and
        // icon hidden.
        if ("无搜索结果".equals(poiInfo.name)) {
            holder.nameView.setGravity(Gravity.CENTER);
            holder.addressView.setVisibility(View.GONE);
            holder.okIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
