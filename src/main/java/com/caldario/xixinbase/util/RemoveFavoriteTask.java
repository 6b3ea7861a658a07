/*
 * Runnable that deletes the favorite stored under the path held by the given
 * RemoveFavoriteListener, reading that path only when it runs.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.dao.FavoriteDao;

class RemoveFavoriteTask implements Runnable {
    final RemoveFavoriteListener listener;

    RemoveFavoriteTask(RemoveFavoriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FavoriteDao.deleteByPath(listener.path);
    }
}
