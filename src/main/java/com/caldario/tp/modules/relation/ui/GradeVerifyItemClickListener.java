/*
 * Opens the detail screen of a tapped notification's first operating user. If a slide item is
 * open, the tap only closes that item.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.Notification;

class GradeVerifyItemClickListener implements AdapterView.OnItemClickListener {

    final GradeVerifyFragment fragment;

    GradeVerifyItemClickListener(GradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
        int position, long id) {
        if (fragment.slideOpened) {
            fragment.currentSlideView.resetScroll();
        } else {
            // Header views shift adapter positions, so with one header a tap at position 3 reads
            // notifications index 2. Notifications without operating users ignore the tap.
            position = position - fragment.slideListView.getHeaderViewsCount();
            Notification notif = fragment.notifications.get(position);
            if (notif.getOptUsers() != null
                    && notif.getOptUsers().size() > 0) {
                int userId = notif.getOptUsers().get(0).getUserId();
                fragment.openDetailInfo(R.string.address_book_newFriend, userId);
            }
        }
    }
}
