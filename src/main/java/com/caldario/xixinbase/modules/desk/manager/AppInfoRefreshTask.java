/*
 * Runnable that, when run on a pool thread, deletes stored app entries matching the two ids given
 * at construction.
 */
package com.caldario.xixinbase.modules.desk.manager;

import com.caldario.xixinbase.dao.AppInfoDao;

class AppInfoRefreshTask implements Runnable {
    final AppInfoManager outer;
    final int appId;
    final int appType;

    AppInfoRefreshTask(AppInfoManager manager, int i, int j)
    {
        super();
        outer = manager;
        appId = i;
        appType = j;
    }

    @Override
    public void run()
    {
        AppInfoDao.deleteByAppIdAndType(appId, appType);

    }
}
