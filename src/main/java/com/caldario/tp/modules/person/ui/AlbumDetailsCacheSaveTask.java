/*
 * Runs off the UI thread to store the album's current photo list, marked as not a first load and
 * stamped with the current time, under the key that MyAlbumInfoActivity.loadCachedAlbum reads
 * back.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.person.bean.TinyPatSeriBean;

import java.io.IOException;

class AlbumDetailsCacheSaveTask implements Runnable {
	final MyAlbumInfoActivity activity;

	AlbumDetailsCacheSaveTask(MyAlbumInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			TinyPatSeriBean tinyPat = new TinyPatSeriBean();
			tinyPat.setFirstLoad(false);
			tinyPat.setLastModifyTime(System.currentTimeMillis());
			tinyPat.setList(activity.albumImages);
			// The key must match the load side: with albumId 12 and classId 7, a class album is
			// stored as ALBUM_DETAILS127.
			if(activity.classAlbumName.equals(activity.albumTitle)){
				AppStorage
				.saveObject("ALBUM_DETAILS"+ activity.albumId+activity.classId, tinyPat);
			}else{
				AppStorage
				.saveObject("ALBUM_DETAILS"+ activity.albumId+activity.ownerUin, tinyPat);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
