package com.caldario.msgcloud.heartbeat;

import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends the heartbeat (cmd 1, no body; the server answers with cmd 2) over the connection of the
 * context at a fixed period. It does not open a connection of its own.
 */
public class HeartbeatTimer {
    private SocketCommend.SendContext sendContext;
    private final int periodMillis;
    private Timer timer;

    public HeartbeatTimer(SocketCommend.SendContext sendContext, int periodMillis) {
        this.sendContext = sendContext;
        this.periodMillis = periodMillis;
    }

    public void setSendContext(SocketCommend.SendContext sendContext) {
        this.sendContext = sendContext;
    }

    public synchronized void start() {
        stop();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SocketCommend.SendContext context = sendContext;
                if (context != null) {
                    PkgHead head = new PkgHead();
                    head.setCmd(1);
                    head.setVer(1);
                    NetPkg pkg = new NetPkg();
                    pkg.setPkgHead(head);
                    SocketCommend.getInstance().sendPkg(pkg, context, false);
                }
            }
        }, periodMillis, periodMillis);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
