/*
 * Builds list rows for public accounts, each showing the account's avatar and public name. Rows
 * are inflated once and then reused through a PublicAccountViewHolder kept as the view tag.
 */
package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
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

public class PublicAccountAdapter extends BaseAdapter {
    private Context context;
    private List<PublicAccountInfo> accounts;

    public PublicAccountAdapter(Context context, List<PublicAccountInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return this.accounts == null ? 0 : this.accounts.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns null for a null or empty list; otherwise returns the entry at the index, which
        // must be in range.
        return (this.accounts == null) || (this.accounts.isEmpty()) ? null : this.accounts.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        PublicAccountViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.adapter_public_account_item, null);
            holder = new PublicAccountViewHolder();
            holder.avatarView = ((ImageView) convertView.findViewById(R.id.serviceNoItem_icon_iv));
            holder.nameView = ((TextView) convertView.findViewById(R.id.serviceNoItem_name_tv));
            convertView.setTag(holder);
        } else {
            holder = (PublicAccountViewHolder) convertView.getTag();
        }
        // The entry is read back through getItem and cast to PublicAccountInfo; it must be
        // non-null for the calls below.
        PublicAccountInfo account = (PublicAccountInfo) getItem(index);
        
        // Each bind wraps the reused ImageView in a new ImageViewAware and loads the avatar URL at
        // thumbnail size with the normal display options.
        ImageLoaderEngine
        .getInstance()
        .displayImage(account.getAvatar(), 
        		new ImageViewAware(holder.avatarView), 
        		ImageOptions.thumbSize, DisplayOptions.getNormalOptions(), null);
        holder.nameView.setText(account.getPublicName());

        return convertView;
    }

}
