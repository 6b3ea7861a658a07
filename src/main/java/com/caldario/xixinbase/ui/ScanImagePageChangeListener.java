/*
 * Keeps ScanImageActivity in step with the pager: on page selection it updates the position label
 * and the adapter's current position, then passes the new position to the activity.
 */
package com.caldario.xixinbase.ui;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * ScanImageActivity的ViewPager改变监听器
 */
class ScanImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final ScanImageActivity activity;

    ScanImagePageChangeListener(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onPageSelected(int position) {
        Log.i("kestrel", position + "onPageSelected");
        // With a single image the label and the adapter are left alone; with several, the position
        // is zero-based, so position 2 of 5 images shows 3/5.
        if (activity.imageUrls.size() > 1) {
            activity.tipView.setText((position + 1) + "/" + activity.imageUrls.size());
            activity.imageAdapter.setCurrentPosition(position);
        }
        // Runs for any image count, so the first-page state follows every selection.
        activity.updateFirstPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("kestrel", position + "onPageScrolled");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
