/*
 * Message handler for MyAlbumActivity: a message with what 0 runs requestAlbums on the handler's
 * thread, and any other code is ignored. AlbumScrollListener sends 0 to load the next page.
 */
package com.caldario.tp.modules.person.ui;

import android.os.Handler;
import android.os.Message;

class AlbumHandler extends Handler {
    final MyAlbumActivity activity;

    AlbumHandler(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override 
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.requestAlbums();
            default:
        }
    }
}
