/*
 * Receives the five user actions on a download task: add, pause, resume, delete and install. Each
 * action is given the DownLoadDetailBean it concerns.
 */
package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.bean.DownLoadDetailBean;

public interface DownLoadDetailListener
{
    public void addTask(DownLoadDetailBean task);

    public void pauseTask(DownLoadDetailBean task);

    public void resumeTask(DownLoadDetailBean task);

    public void deleteTask(DownLoadDetailBean task);

    public void installApk(DownLoadDetailBean task);
}
