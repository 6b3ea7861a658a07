/*
 * Runnable posted by PhotoPagerAdapter that starts a page's image load after a delay, unless
 * loading has been switched off on the adapter by then.
 */
package com.caldario.xixinbase.widget.gallery;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;

class DelayedLoadTask implements Runnable {
    final PhotoPagerAdapter owner;
    final RelativeLayout container;
    final PhotoView photoView;
    final ProgressBar progressBar;
    final int position;
    DelayedLoadTask(PhotoPagerAdapter ownerArg, RelativeLayout containerArg, PhotoView photoViewArg,
            ProgressBar progressBarArg, int positionArg) {
        owner = ownerArg;
        container = containerArg;
        photoView = photoViewArg;
        progressBar = progressBarArg;
        position = positionArg;
    }
    @Override
    public void run() {
    	// The flag is read when the task runs, not when it was posted, so turning loading off
    	// during the delay suppresses the load; the page is then only logged and keeps its
    	// spinner.
    	if(owner.loadEnabled)
    		 owner.loadImage(container, photoView, progressBar, position);
    	else
    		Log.i("se7en", position + "============关闭不加载");
    }
}
