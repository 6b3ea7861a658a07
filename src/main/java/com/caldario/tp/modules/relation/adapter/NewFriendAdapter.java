/*
 * Builds rows for friend-request notifications shown in a NewFriendFragment. Each row is a
 * MySlideView wrapping the new-friend layout, with a NewFriendViewHolder tag that caches its
 * views. getView binds the first operating user's avatar and name and resets the status view to
 * the add action. For message types 501 and 901 it also sets the title and verify message, and
 * switches to the handled state when the request was already handled. A click on the row removes
 * the notification and marks it read; a click on the status view hands it to the fragment.
 */
package com.caldario.tp.modules.relation.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.NewFriendFragment;
import com.caldario.tp.widget.MySlideView;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class NewFriendAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners reach the fragment and the list directly.
     */
    NewFriendFragment fragment;
    List<Notification> notifications;

    /**
     * Scratch value that is cleared and refilled for each row bound.
     */
    private String avatarUrl;
    public NewFriendAdapter(NewFriendFragment fragment, List<Notification> list) {
        this.fragment = fragment;
        this.notifications = list;
    }

    @Override
    public int getCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public Object getItem(int index) {
        return notifications == null ? null : notifications.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a MySlideView built in this method, with the holder as
        // its tag.
        MySlideView v = (MySlideView) convertView;
        NewFriendViewHolder holder;
        if (v == null) {
            View itemV = View.inflate(this.fragment.getActivity(), R.layout.adapter_new_friend, null);
            v = new MySlideView(this.fragment.getActivity());
            v.setContentView(itemV);
            holder = new NewFriendViewHolder();
            holder.avatarView = ((ImageView) v.findViewById(R.id.newfriend_imge));
            holder.nameView = ((TextView) v.findViewById(R.id.newfriend_name));
            holder.infoView = ((TextView) v.findViewById(R.id.newfriend_info));
            holder.statusView = ((TextView) v.findViewById(R.id.newfriend_status));
            holder.clickArea = ((ViewGroup) v.findViewById(R.id.holder));
            // The fragment receives slide events from every row this adapter builds.
            v.setOnSlideListener(this.fragment);
            v.setTag(holder);
        } else {
            holder = (NewFriendViewHolder) v.getTag();
        }
        // resetScroll runs on every bind, for new and reused views alike.
        v.resetScroll();

        final Notification notification = this.notifications.get(index);
        // Both listeners are rebuilt on each bind so they capture this row's notification.
        holder.clickArea.setOnClickListener(new DeleteNewFriendListener(this, notification));
        
        notifyDataSetChanged();
        
        holder.statusView.setOnClickListener(new AcceptNewFriendListener(this, notification));
        // Cleared first so a row without operating users loads null rather than the previous row's
        // avatar.
        avatarUrl = null;
        if(notification.getOptUsers() != null && notification.getOptUsers().size() > 0){
        	avatarUrl = notification.getOptUsers().get(0).getAvatar();
        	holder.nameView.setText(notification.getOptUsers().get(0).getUserName());
        }
        ImageLoaderEngine
                .getInstance()
                .displayImage(avatarUrl,
                        new ImageViewAware(holder.avatarView),
                        ImageOptions.thumbSize,
                        ImageOptions.getIconOptions(), null);

        // The status view is reset to the enabled add state on every bind, because a reused view
        // may still carry another row's handled state.
        holder.statusView.setEnabled(true);
        holder.statusView.setTextColor(this.fragment.getResources().getColor(R.color.white));
        holder.statusView.setText(R.string.add_to_book);
        holder.statusView.setBackgroundResource(R.drawable.activity_new_friend_agree_select);

        // Only types 501 and 901 set the info text and may switch to the handled state; other
        // types keep the add state set above.
        if (notification.getMsgType() == 501
        		|| notification.getMsgType() == 901) {
            // The info text is the title, a period, then the verify message, for example
            // "Request.Hello"; getMsgDesc() must be non-null for these types.
            holder.infoView.setText(notification.getMsgTitle() +"." + notification.getMsgDesc().getVerifyMsg());
            // Any non-zero handled flag disables the view, shows the handled text and removes its
            // background.
            if (notification.getIsHandeln() != 0) {
                holder.statusView.setEnabled(false);
                holder.statusView.setTextColor(this.fragment.getResources().getColor(R.color.new_font_bg));
                holder.statusView.setText(R.string.handled);
                holder.statusView.setBackgroundResource(0);
            }
        }

        return v;
    }

}
