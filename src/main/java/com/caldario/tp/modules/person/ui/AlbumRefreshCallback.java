/*
 * Refresh hook for MyAlbumActivity: execute reissues requestAlbums with the page number and flags
 * the activity holds at that moment.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.SimpleCallback;

class AlbumRefreshCallback implements SimpleCallback {
    final MyAlbumActivity activity;

    AlbumRefreshCallback(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override
    public void execute() {
        activity.requestAlbums();
    }
}
