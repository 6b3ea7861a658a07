/*
 * Runnable that writes the detail bean to the download database: it saves when no record exists
 * for its save path and updates otherwise. The looked-up record is used only for that check.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.dao.DownLoadDao;

/**
 * 新增或更新下载信息
 */
class DownloadUpsertTask implements Runnable {
    final DownLoad downloader;
    final DownLoadDetailBean detail;

    DownloadUpsertTask(DownLoad downloader, DownLoadDetailBean detail) {
        this.downloader = downloader;
        this.detail = detail;
    }

    @Override
    public void run() {
        DownLoadDetailBean dDetailBean = DownLoadDao.getBeanBySavePath(detail.getSavePath());
        if (dDetailBean == null){
            DownLoadDao.saveBean(detail);
        } else{
            DownLoadDao.updateBean(detail);
        }
    }
}
