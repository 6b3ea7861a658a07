package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.bean.DownLoadDetailBean;

public interface DownLoadDetailListener
{
    public void onDownloadAdded(DownLoadDetailBean task);

    public void onDownloadUpdated(DownLoadDetailBean task);

    public void onDownloadPaused(DownLoadDetailBean task);

    public void onDownloadFinished(DownLoadDetailBean task);

    public void onDownloadFailed(DownLoadDetailBean task);
}
