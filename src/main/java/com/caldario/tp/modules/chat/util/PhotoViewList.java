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
	 * This default is replaced in the constructor.
	 */
	private int maxSize = 1100;
	private Context context;
	List<PhotoViewInfo> photos;

	public PhotoViewList(Context paramContext) {
		this.context = paramContext;
		this.photos = new ArrayList<PhotoViewInfo>();
		// Images are cached on disk and in memory, and the previous image stays in the view while
		// a new one loads.
		this.options = ImageCacheManager.getInstance().newDisplayOptions()
				.setCacheOnDisk(true).setCacheInMemory(true).setLoadingImage(0).setFailImage(0).resetViewBeforeLoading(false).build();
        // Screen height is capped at 1100, e.g. 1920 gives 1100 while 800 stays 800.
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
	 * paramInt must lie in 0..size, otherwise addAll throws.
	 */
	public void insertPhotos(int paramInt, List<PhotoViewInfo> paramList) {
		if ((this.photos != null) && (paramList != null))
			this.photos.addAll(paramInt, paramList);
	}

	public void removePhoto(PhotoViewInfo paramPhotoViewInfo) {
		if ((this.photos != null) && (paramPhotoViewInfo != null))
			this.photos.remove(paramPhotoViewInfo);
	}

	/**
	 * The content top is read now and the rect pass is posted with delay 10. The lock covers only
	 * the posting, not the later run.
	 */
	public synchronized void updatePhotoRects(TPBaseFragment fragment, ListView listView, List<MessageData> messages, int start, int count, ResultCallback callback) {
		int local = fragment.getActivity().getWindow().findViewById(android.R.id.content).getTop();
		fragment.postRunnableTimed(new PhotoRectUpdater(this, messages, start, count, listView, local, callback), 10);
	}
}
