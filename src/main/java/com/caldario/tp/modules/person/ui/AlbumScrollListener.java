/*
 * Adds paging to the image loader's pause-on-scroll listener for MyAlbumActivity. onScroll records
 * how many items lie up to the end of the visible window. onScrollStateChanged compares that with
 * the adapter count to request the next page through the activity's handler.
 */
package com.caldario.tp.modules.person.ui;

import android.widget.AbsListView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;

class AlbumScrollListener extends PauseOnScrollListener {
    final MyAlbumActivity activity;

    AlbumScrollListener(MyAlbumActivity myAlbumActivity, ImageLoaderEngine imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
        this.activity = myAlbumActivity;
    }

    @Override 
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 12 with 8 visible gives 20, which matches an adapter of 20
        // items when the list end is shown.
        activity.totalCount = firstVisibleItem + visibleItemCount;
    }

    @Override 
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once scrolling stops at the end of the list
        if (activity.totalCount == activity.albumAdapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.hasMorePages) {
            activity.isRefresh = false;
            activity.pageNumber++;
            // Cleared before sending so further idle events cannot queue another page. Only a
            // successful result in AlbumDataCallback can set it true again.
            activity.hasMorePages = false;
            activity.uiHandler.sendEmptyMessage(0);
        }
    }
}
