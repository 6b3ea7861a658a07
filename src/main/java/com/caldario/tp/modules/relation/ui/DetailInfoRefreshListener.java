/*
 * Adapts DetailInfoFragment to the SimpleCallback interface, so code that only holds a
 * SimpleCallback can trigger the album reload.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.SimpleCallback;

/**
 * Callback that reruns the fragment's loadAlbums when executed.
 */
class DetailInfoRefreshListener implements SimpleCallback {
    final DetailInfoFragment owner;

    DetailInfoRefreshListener(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void execute() {
        this.owner.loadAlbums();
    }
}
