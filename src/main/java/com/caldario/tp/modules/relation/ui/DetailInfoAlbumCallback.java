/*
 * Receives album data for DetailInfoFragment. hasMore is cleared and the spinner hidden on every
 * outcome.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.person.bean.Album;
import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoAlbumCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoAlbumCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onProgress(Object progress, int total) {
        this.owner.hasMore = false;
        // The payload is read as an Album only when total is 0. Any other total leaves albumCount,
        // albums and the covers unchanged.
        if (total == 0) {
            Album album = (Album) progress;
            this.owner.albumCount = album.getAlbumCount();
            this.owner.albums = album.getAlbumList();
            this.owner.showAlbumCovers();
        }
        this.owner.hideTitleProgressBar();
    }

    @Override
    public void onFailure(int code, Object object) {
        this.owner.hasMore = false;
        // Steps the page counter back by one, never below zero. For example, 3 becomes 2 and 0
        // stays 0.
        if (this.owner.page > 0) {
            this.owner.page--;
        }
        this.owner.hideTitleProgressBar();
    }
}
