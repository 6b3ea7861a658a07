/*
 * Builds a TinyPatSeriBean from the activity's fetched album list, stamps it with the current time
 * and firstLoad false, and writes it through AppStorage. As a Runnable, when and on which thread
 * it runs is up to whoever posts it.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.person.bean.TinyPatSeriBean;

import java.io.IOException;

class AlbumCacheSaveTask implements Runnable {
    final MyAlbumActivity activity;

    AlbumCacheSaveTask(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override 
    public void run() {
        TinyPatSeriBean seriBean = new TinyPatSeriBean();
        seriBean.setLastModifyTime(System.currentTimeMillis());
        seriBean.setList(activity.fetchedAlbums);
        seriBean.setFirstLoad(false);
        try {
            // The key is PERSONAL_ALBUM_DATAS followed by userId, so each user gets a separate
            // entry. A failed write is only printed, and the task ends without retrying.
            AppStorage.saveObject("PERSONAL_ALBUM_DATAS" + activity.userId, seriBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
