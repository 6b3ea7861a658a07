/*
 * Closes MyAlbumActivity through finish() whenever its onTrigger hook fires; it holds no other
 * state.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class AlbumFinishCallback implements SimpleCallback {
    final MyAlbumActivity activity;

    AlbumFinishCallback(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override 
    public void onTrigger() {
        activity.finish();
    }
}
