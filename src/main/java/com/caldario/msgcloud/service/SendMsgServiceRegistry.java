package com.caldario.msgcloud.service;

import com.caldario.msgcloud.sendmsg.TcpSendMsgService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs every registered send service once a second, so that each fails the requests that waited
 * too long for their reply. startTimeoutChecks starts the runs, reset forgets the services (the
 * controller that held them is being replaced or stopped).
 */
public class SendMsgServiceRegistry {
    private static SendMsgServiceRegistry instance;

    private final List<TcpSendMsgService> services = new ArrayList<TcpSendMsgService>();
    private Timer timer;

    public static synchronized SendMsgServiceRegistry getInstance() {
        if (instance == null) {
            instance = new SendMsgServiceRegistry();
        }
        return instance;
    }

    public synchronized void register(TcpSendMsgService service) {
        services.add(service);
    }

    public synchronized void startTimeoutChecks() {
        if (timer == null) {
            timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    List<TcpSendMsgService> running;
                    synchronized (SendMsgServiceRegistry.this) {
                        running = new ArrayList<TcpSendMsgService>(services);
                    }
                    for (TcpSendMsgService service : running) {
                        service.run();
                    }
                }
            }, 1000, 1000);
        }
    }

    public synchronized void reset() {
        services.clear();
    }
}
