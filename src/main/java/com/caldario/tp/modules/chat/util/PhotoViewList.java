/*
 * Holds the ordered PhotoViewInfo list for a chat's images, with add, insert and remove helpers
 * that ignore null input, and schedules PhotoRectUpdater to fill in each visible photo's screen
 * rect. photos is package-visible because the updater reads and updates it directly.
 */
package com.caldario.tp.modules.chat.util;

import android.content.Context;
import android.widget.ListView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.util.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewList {
	private ImageDisplayOptions options;
	/**
	 * maxSize ends as the smaller of screen height and 1100; for example, a height of 1920 gives
	 * 1100 and 800 gives 800.
	 */
	private int maxSize = 1100;
	private Context context;
	List<PhotoViewInfo> photos;

	public PhotoViewList(Context context) {
		this.context = context;
		this.photos = new ArrayList<PhotoViewInfo>();
		// Display options cache on disk and in memory and do not reset the view before loading.
		this.options = ImageCacheManager.getInstance().newDisplayOptions()
				.setCacheOnDisk(true).setCacheInMemory(true).setLoadingImage(0).setFailImage(0).resetViewBeforeLoading(false).build();
        this.maxSize = DeviceInfo.getScreenHeight();
        if (this.maxSize >= 1100){
        	this.maxSize = 1100;
        }
	}

	public void addPhoto(PhotoViewInfo info) {
		if ((this.photos != null) && (info != null))
			this.photos.add(info);
	}

	public List<PhotoViewInfo> getPhotos() {
		return this.photos;
	}

	/**
	 * index must lie in 0..size, otherwise addAll throws.
	 */
	public void insertPhotos(int index, List<PhotoViewInfo> infos) {
		if ((this.photos != null) && (infos != null))
			this.photos.addAll(index, infos);
	}

	public void removePhoto(PhotoViewInfo info) {
		if ((this.photos != null) && (info != null))
			this.photos.remove(info);
	}

	/**
	 * The lock covers only reading the content top and posting; PhotoRectUpdater.run does not take
	 * this lock itself.
	 */
	public synchronized void updatePhotoRects(TPBaseFragment fragment, ListView listView, List<MessageData> messages, int start, int count, ResultCallback callback) {
		// The content view top is read here and passed in, so every rect is relative to the
		// window's content area.
		int contentTop = fragment.getActivity().getWindow().findViewById(android.R.id.content).getTop();
		fragment.postRunnableTimed(new PhotoRectUpdater(this, messages, start, count, listView, contentTop, callback), 10);
	}
}
