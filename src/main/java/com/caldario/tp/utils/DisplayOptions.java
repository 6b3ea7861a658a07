/*
 * Holds lazily built image display settings for the app's image loader, one set per kind of
 * picture. Each getter builds its options through ImageCacheManager on the first call and stores
 * them in a static field, so later callers get that same object. Every set uses one drawable for
 * the loading, empty and failure states. Five of the six also cache in memory, and all six cache
 * on disk.
 */
package com.caldario.tp.utils;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.display.RoundedBitmapDisplayer;
import com.caldario.libs.imageloader.core.display.SimpleBitmapDisplayer;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

public class DisplayOptions extends ImageOptions {
	
	/**
	 * Cached results of the getters below; each stays null until its getter first runs.
	 */
	private static ImageDisplayOptions photoOptions;
	private static ImageDisplayOptions circleOptions;
	private static ImageDisplayOptions normalOptions;
	private static ImageDisplayOptions albumCoverOptions;
	private static ImageDisplayOptions linkOptions;
	private static ImageDisplayOptions offlineAvatarOptions;
	
	public static ImageDisplayOptions getPhotoOptions() {
		if (photoOptions == null) {
			// Writes the disk cache to facesDir, which this class reaches through ImageOptions;
			// sets no displayer.
			photoOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.photo)
					.setEmptyImage(R.drawable.photo)
					.setFailImage(R.drawable.photo)
					.setCacheInMemory(true).setCacheOnDisk(true)
					.setCacheDir(facesDir)
					.build();
	    }
		return photoOptions;
	}
	
	public static ImageDisplayOptions getCircleOptions() {
		if (circleOptions == null) {
			circleOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.public_account_default_circle)
					.setEmptyImage(R.drawable.public_account_default_circle)
					.setFailImage(R.drawable.public_account_default_circle)
					.setCacheInMemory(true).setCacheOnDisk(true).setCacheDir(facesDir)
					.setDisplayer(new RoundedBitmapDisplayer(1.0f))
					.build();
	    }
		return circleOptions;
	}
	
	public static ImageDisplayOptions getNormalOptions() {
		if (normalOptions == null) {
			normalOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.public_account_default_normal)
					.setEmptyImage(R.drawable.public_account_default_normal)
					.setFailImage(R.drawable.public_account_default_normal)
					.setCacheInMemory(true).setCacheOnDisk(true)
					.setCacheDir(facesDir)
					.setDisplayer(new SimpleBitmapDisplayer())
					.build();
	    }
		return normalOptions;
	}
	
	public static ImageDisplayOptions getAlbumCoverOptions() {
		if (albumCoverOptions == null) {
			// Album covers and link images set no cache directory, so the loader picks where their
			// disk cache goes.
			albumCoverOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.album_cover)
					.setEmptyImage(R.drawable.album_cover)
					.setFailImage(R.drawable.album_cover)
					.setCacheInMemory(true).setCacheOnDisk(true)
					.setDisplayer(new SimpleBitmapDisplayer())
					.build();
	    }
		return albumCoverOptions;
	}
	
	public static ImageDisplayOptions getLinkOptions() {
		if (linkOptions == null) {
			linkOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.friend_share_link_img)
					.setEmptyImage(R.drawable.friend_share_link_img)
					.setFailImage(R.drawable.friend_share_link_img)
					.setCacheInMemory(true).setCacheOnDisk(true)
					.setDisplayer(new SimpleBitmapDisplayer())
					.build();
	    }
		return linkOptions;
	}

	/**
	 * Avatars of contacts who are offline or hidden: as getIconOptions, drawn in grey.
	 */
	public static ImageDisplayOptions getOfflineAvatarOptions() {
		if (offlineAvatarOptions == null) {
			// Unlike the other getters, it calls resetViewBeforeLoading(true), never calls
			// setCacheInMemory, and draws through OfflineAvatarDisplayer instead of a stock
			// displayer.
			offlineAvatarOptions = ImageCacheManager.getInstance()
					.newDisplayOptions()
					.setLoadingImage(R.drawable.cw_icon)
					.setEmptyImage(R.drawable.cw_icon)
					.setFailImage(R.drawable.cw_icon)
					.resetViewBeforeLoading(true)
					.setCacheOnDisk(true).setCacheDir(facesDir)
					.setDisplayer(new OfflineAvatarDisplayer())
					.build();
		}
		return offlineAvatarOptions;
	}

}
