package com.caldario.xixinbase.ui;

import android.graphics.RectF;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ScanImageActivity的图片矩阵变化监听器
 */
class ScanImagePhotoRectListener implements PhotoViewAttacher.OnMatrixChangedListener {

    final ScanImageActivity activity;
    final PhotoViewAttacher attacher;

    ScanImagePhotoRectListener(ScanImageActivity scanActivity, PhotoViewAttacher mAttacher) {
        activity = scanActivity;
        attacher = mAttacher;
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        float i = attacher.getScale();
        System.out.println(i + "+++++++++++");
        // The pager is marked as on its first page only when attacher.getScale() exactly equals
        // attacher.getMinimumScale() and the pager shows page 0. Otherwise the flag is cleared.
        if (attacher.getScale() == attacher.getMinimumScale() && activity.viewPager.getCurrentItem() == 0) {

            activity.viewPager.setFirstPage(true);
        } else {
            activity.viewPager.setFirstPage(false);
        }
    }

}
