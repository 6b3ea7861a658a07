/*
 * Item click handler that opens the image viewer over every article picture of the broadcast,
 * starting at the tapped one.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class MobileBroadCastItemClickListener implements AdapterView.OnItemClickListener {
    final MobileBroadCastDetailFragment broadcastFragment;

    MobileBroadCastItemClickListener(MobileBroadCastDetailFragment broadcastFragment) {
        this.broadcastFragment = broadcastFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One URL per article in list order, so the tapped position picks the same picture; a tap
        // on row 2 of 5 opens the third URL.
        String[] filePaths = new String[this.broadcastFragment.articles.size()];

        for(int i = 0; i < filePaths.length; ++i) {
            filePaths[i] = this.broadcastFragment.articles.get(i).getPicUrl();
        }

        BaseJumpManager.jumpToScanImages(this.broadcastFragment.getActivity(), R.string.address_book_mobile_broadcast, filePaths, position, 4, 1, 0);
    }
}
