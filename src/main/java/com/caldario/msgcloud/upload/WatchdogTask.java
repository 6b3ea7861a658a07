/*
 * One watchdog check, run under the watchdog's lock: after 15 or more idle seconds, with task and
 * timer still set, it closes the socket and reports a ConnectException to handleException. It then
 * schedules another check 5 seconds later if both are still set and retryCount is at most 3.
 */
package com.caldario.msgcloud.upload;

import com.caldario.tcplib.nettao.SocketCommend;

import java.net.ConnectException;
import java.util.TimerTask;

class WatchdogTask extends TimerTask {
    final Watchdog watchdog;

    WatchdogTask(Watchdog wd) {
        this.watchdog = wd;
    }

    @Override
    public void run() {
        synchronized (watchdog.lock) {
            // 15秒内没有活动则认为服务器无响应
            if (System.currentTimeMillis() - watchdog.lastActiveTime >= 15000L && watchdog.task != null && watchdog.timer != null) {
                SocketCommend.getInstance().closeSocket(watchdog.task.sendContext);
                watchdog.owner.handleException(new ConnectException("server not response"), watchdog.task);
            }

            if (watchdog.timer != null && watchdog.task != null && watchdog.task.retryCount <= 3) {
                watchdog.timer.schedule(new WatchdogTask(watchdog),
                        5000L);
            }
        }
    }
}
