/*
 * Handles the result of an album page request for MyAlbumActivity. On success it stores the
 * returned list, judges from its size whether another page may exist, and hands the list to the
 * activity. On failure it may show the empty view and undoes the page increment that
 * AlbumScrollListener made before sending the request.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.person.bean.Album;

class AlbumDataCallback extends ResultCallback {
    final MyAlbumActivity activity;

    AlbumDataCallback(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override 
    public void onProgress(Object obj, int status) {
        // Cleared first, so a non-zero status leaves paging stopped until a later successful
        // result sets it again.
        activity.hasMorePages = false;
        activity.hideProgressBarInTitle();
        if (status == 0) {
            Album album = (Album) obj;
            activity.fetchedAlbums = album.getAlbumList();
            // A full page of 20 means more pages may follow
            if (activity.fetchedAlbums == null || activity.fetchedAlbums.size() < 20) {
                activity.hasMorePages = false;
            } else {
                activity.hasMorePages = true;
            }
            // Only the first page triggers scheduleLoad; later pages just apply their albums.
            if (activity.pageNumber == 1) {
                activity.scheduleLoad();
            }
            activity.applyFetchedAlbums();
        }
    }

    @Override 
    public void onFailure(int status, Object obj) {
        Logger.d("debug", "errorType=" + status);
        activity.hideProgressBarInTitle();
        // The empty view replaces the grid only when page one fails and nothing has been shown
        // yet. A failed later page keeps the existing grid.
        if (activity.pageNumber == 1 && activity.albums.size() == 0) {
            activity.albumGrid.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // Rolls back the increment made before the request, so the next scroll retries the same
        // page. For example, a failed page 3 sets pageNumber back to 2.
        if (activity.pageNumber > 1) {
            activity.pageNumber--;
        }
    }
}
