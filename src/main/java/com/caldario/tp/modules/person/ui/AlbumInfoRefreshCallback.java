/*
 * Refresh hook for MyAlbumInfoActivity: execute reloads through loadAlbumFromServer, using
 * whatever pageIndex and flags the activity holds at that moment.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.SimpleCallback;

class AlbumInfoRefreshCallback implements SimpleCallback {
    final MyAlbumInfoActivity activity;

    AlbumInfoRefreshCallback(MyAlbumInfoActivity myAlbumInfoActivity) {
        this.activity = myAlbumInfoActivity;
    }

    @Override 
    public void execute() {
        activity.loadAlbumFromServer();
    }
}
