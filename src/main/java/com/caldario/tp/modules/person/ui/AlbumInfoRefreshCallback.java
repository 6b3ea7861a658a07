package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.ActionCallback;

/**
 * Reloads the album from the server when the refresh action executes.
 */
class AlbumInfoRefreshCallback implements ActionCallback {
    final MyAlbumInfoActivity activity;

    AlbumInfoRefreshCallback(MyAlbumInfoActivity myAlbumInfoActivity) {
        this.activity = myAlbumInfoActivity;
    }

    @Override 
    public void execute() {
        activity.loadAlbumFromServer();
    }
}
