/*
 * Keeps the image viewer's page counter and adapter position in step with the selected page;
 * scroll events are ignored.
 */
package com.caldario.tp.ui;

import android.support.v4.view.ViewPager;
import android.util.Log;

class ScanImagePageListener implements ViewPager.OnPageChangeListener {
    private final ScanImageActivity activity;

    ScanImagePageListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.i("kestrel", position + "onPageSelected");
        // With one image or none nothing is updated. Example: position 2 of 5 shows 3/5, since
        // positions start at 0.
        if (activity.imagePaths.size() > 1) {
            activity.tipView.setText((position + 1) + "/" + activity.imagePaths.size());
            activity.pagerAdapter.setCurrentPosition(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
