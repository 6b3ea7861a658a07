/*
 * Forwards the result of a network or cached image load back to the owning PhotoPagerAdapter for
 * one page. A successful load hands the page's progress bar, position, URI and bitmap to
 * onImageLoaded.
 */
package com.caldario.xixinbase.widget.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.util.EmptyImageListener;

class CacheImageListener extends EmptyImageListener {

    final PhotoPagerAdapter owner;
    final ProgressBar progressBar;
    final int position;
    CacheImageListener (PhotoPagerAdapter ownerArg,ProgressBar progressBarArg, int positionArg){
        owner = ownerArg;
        progressBar = progressBarArg;
        position = positionArg;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
        owner.onImageLoaded(progressBar, position, imageUri, loadedImage);
    }

    @Override
	public void onLoadingFailed(String imageUri, Object view, FailReason failReason) {
    	// On failure onImageLoaded is not called, so nothing is cached or reported for this
    	// position; only the spinner is hidden.
    	progressBar.setVisibility(View.GONE);
	}
}
