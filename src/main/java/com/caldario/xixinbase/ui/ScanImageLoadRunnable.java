/*
 * Background task that deletes FavoriteDao records by the image path given at construction and
 * makes no UI change.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.dao.FavoriteDao;

/**
 * ScanImageActivity的后台任务，按图片路径删除记录
 */
class ScanImageLoadRunnable implements Runnable {

    final ScanImageActivity activity;
    final String path;

    ScanImageLoadRunnable(ScanImageActivity scanActivity, String imgPath) {
        activity = scanActivity;
        path = imgPath;
    }

    @Override
    public void run() {
        FavoriteDao.deleteByPath(path);
    }

}
