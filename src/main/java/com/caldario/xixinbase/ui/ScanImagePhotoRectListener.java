package com.caldario.xixinbase.ui;

import android.graphics.RectF;

import uk.co.senab.photoview.b_2;
import uk.co.senab.photoview.f;

/**
 * ScanImageActivity的图片矩阵变化监听器
 */
class ScanImagePhotoRectListener implements f {

    final ScanImageActivity activity;
    final b_2 attacher;

    ScanImagePhotoRectListener(ScanImageActivity scanActivity, b_2 mAttacher) {
        activity = scanActivity;
        attacher = mAttacher;
    }

    @Override
    public void a(RectF rect) {
        float i = attacher.f();
        System.out.println(i + "+++++++++++");
        // The pager is marked as on its first page only when attacher.f() exactly equals
        // attacher.d() and the adapter has no items. Otherwise the flag is cleared.
        if (attacher.f() == attacher.d() && activity.imageAdapter.getCount() == 0) {

            activity.viewPager.setFirstPage(true);
        } else {
            activity.viewPager.setFirstPage(false);
        }
    }

}
