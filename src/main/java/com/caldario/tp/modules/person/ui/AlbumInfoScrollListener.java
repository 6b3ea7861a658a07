/*
 * Adds paging to the image loader's pause-on-scroll listener for MyAlbumInfoActivity. When
 * scrolling goes idle with the last photo visible and no load marked in progress, it increments
 * pageIndex, sets loading to true and firstLoad to false, and requests the next page. onScroll
 * does nothing here.
 */
package com.caldario.tp.modules.person.ui;

import android.widget.AbsListView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;
import com.caldario.libs.utils.Logger;

class AlbumInfoScrollListener extends PauseOnScrollListener {
    final MyAlbumInfoActivity activity;

    AlbumInfoScrollListener(MyAlbumInfoActivity myAlbumInfoActivity, ImageLoaderEngine imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
        this.activity = myAlbumInfoActivity;
    }

    @Override 
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // One-based count of items up to the last visible one; a value equal to the
                // photoList size means the last photo is on screen. For example, last visible
                // index 19 with 20 photos gives 20.
                int position = view.getLastVisiblePosition() + 1;
                Logger.log("debug", "position=" + position);
                int size = activity.photoList.size();
                Logger.log("debug", "photoList.size()=" + activity.photoList.size());
                // The loading flag, set below, blocks further requests while it stays true.
                if (position == size && !activity.loading) {
                    // A previous batch smaller than 20 is treated as the final page, so no request
                    // goes out. A null batch still lets the request through.
                    if (activity.albumImages == null || activity.albumImages.size() >= 20) {
                        activity.pageIndex++;
                        Logger.log("ssss", "page= " + activity.pageIndex);
                        activity.loading = true;
                        activity.firstLoad = false;
                        activity.loadAlbumFromServer();
                    }
                }
            default:
        }
    }

    @Override 
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
