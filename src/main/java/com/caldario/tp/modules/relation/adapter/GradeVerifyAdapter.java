/*
 * Builds the rows of a list of verification notifications for a GradeVerifyFragment. Each row is a
 * slidable MySlideView wrapping the new-friend item layout, with a GradeVerifyViewHolder kept as
 * its tag for reuse. getView binds the first operating user's avatar and name. Only for message
 * type 103 does it also replace the name with a cleaned title and set the verify message and the
 * status button. The row body and the button get fresh listeners that remove or approve the
 * notification through the shared fragment and list.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.GradeVerifyFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.MySlideView;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GradeVerifyAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners can reach the fragment and the list through the
     * adapter.
     */
    GradeVerifyFragment fragment;
    List<Notification> notifications;

    /**
     * Scratch value rewritten on every bind, so it only ever holds the URL of the row bound last.
     */
    private String avatarUrl;
    public GradeVerifyAdapter(GradeVerifyFragment fragment, List<Notification> list) {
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

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a MySlideView built below, whose tag is its holder.
        MySlideView v = (MySlideView) convertView;
        GradeVerifyViewHolder holder;
        if (v == null) {
            View itemV = View.inflate(this.fragment.getActivity(), R.layout.adapter_new_friend, null);
            v = new MySlideView(this.fragment.getActivity());
            v.setContentView(itemV);
            holder = new GradeVerifyViewHolder(v);
            // The fragment is the slide listener for every row this adapter creates.
            v.setOnSlideListener(this.fragment);
            v.setTag(holder);
        } else {
            holder = (GradeVerifyViewHolder) v.getTag();
        }
        // Sliding is re-enabled and resetScroll runs on every bind, whether the view is new or
        // reused.
        v.setSlidable(true);
        v.resetScroll();

        final Notification notification = this.notifications.get(index);
        // Listeners are recreated on each bind so they capture this row's notification, not the
        // one the reused view showed before.
        holder.clickArea.setOnClickListener(new DeleteNotificationListener(this, notification));
        holder.statusButton.setOnClickListener(new AgreeNotificationListener(this, notification));
        // Cleared first so a row without operating users passes null to the loader instead of the
        // previous row's URL.
        avatarUrl = null;
        if (notification.getOptUsers() != null && notification.getOptUsers().size() > 0) {
        	avatarUrl = notification.getOptUsers().get(0).getAvatar();
            holder.nameView.setText(notification.getOptUsers().get(0).getUserName());
        }
        ImageLoaderEngine
                .getInstance()
                .displayImage(avatarUrl,
                        new ImageViewAware(holder.avatarView),
                        ImageOptions.thumbSize,
                        DisplayOptions.getIconOptions(), null);

        // Only type 103 gets the cleaned title, verify message and button state; other types get
        // none of these updates.
        if (notification.getMsgType() == 103) {
            holder.nameView.setText(cleanTitle(notification.getMsgTitle()));
            // The text is the localized label, a space and a full-width colon, then
            // getVerifyMsg(); getMsgDesc() must be non-null here.
            String verifyMsg = fragment.resolveString(R.string.verify_message) + " ："
                    + notification.getMsgDesc().getVerifyMsg();
            holder.infoView.setText(verifyMsg);
            // A handled flag of 0 leaves the button enabled for approving; any other value
            // disables it, shows the handled text and clears its background.
            if (notification.getIsHandeln() == 0) {
                holder.statusButton.setEnabled(true);
                holder.statusButton.setTextColor(this.fragment.getResources().getColor(R.color.new_font_bg));
                holder.statusButton.setTextColor(this.fragment.getResources().getColor(R.color.white));
                holder.statusButton.setText(R.string.agreed);
                holder.statusButton.setBackgroundResource(R.drawable.activity_new_friend_agree_select);
            } else {
                holder.statusButton.setEnabled(false);
                holder.statusButton.setTextColor(this.fragment.getResources().getColor(R.color.new_font_bg));
                holder.statusButton.setText(R.string.handled);
                holder.statusButton.setBackgroundResource(0);
            }
        }

        return v;
    }
    
    /**
     * Strips every ASCII digit and then any empty parentheses left behind, so "Class (12)" becomes
     * "Class " with the trailing space kept; title must be non-null.
     */
    private String cleanTitle(String title){
    	Pattern p = Pattern.compile("[0-9]");
    	Matcher m = p.matcher(title);
    	String str = m.replaceAll("");
    	return str.replace("()", "");
    }

}
