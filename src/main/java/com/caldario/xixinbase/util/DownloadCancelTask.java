/*
 * Runnable that deletes the stored download record whose save path matches. It neither stops the
 * transfer nor touches the file.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.dao.DownLoadDao;

/**
 * 取消下载
 */
class DownloadCancelTask implements Runnable {
    final DownLoad downloader;
    final String savePath;
    
    DownloadCancelTask(DownLoad downloader,String savePath){
        this.downloader = downloader;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        DownLoadDao.deleteBySavePath(savePath);
    }
    
}
