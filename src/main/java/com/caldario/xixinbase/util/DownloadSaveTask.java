/*
 * Runnable that inserts the detail bean into the download database without checking for an
 * existing record. DownloadUpsertTask is the variant that checks first.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.dao.DownLoadDao;

/**
 * 保存下载详细 信息到数据库
 */

class DownloadSaveTask implements Runnable {
    final DownLoad downloader;
    final DownLoadDetailBean detail;

    DownloadSaveTask(DownLoad downloader, DownLoadDetailBean detail) {
        this.downloader = downloader;
        this.detail = detail;
    }

    @Override
    public void run() {
        DownLoadDao.saveBean(detail);
    }
}
