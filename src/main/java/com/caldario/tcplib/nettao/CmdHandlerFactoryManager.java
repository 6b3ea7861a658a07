package com.caldario.tcplib.nettao;

import java.util.HashMap;
import java.util.Map;

public class CmdHandlerFactoryManager {
    private Map<Integer, ICmdHandler> cmdHandlersMap = new HashMap<Integer, ICmdHandler>();

    public void put(int key, ICmdHandler handler) {
        cmdHandlersMap.put(key, handler);
    }

    public Map<Integer, ICmdHandler> getAllHandlers(NetSocketHandler socketHandler) {
        for (int key : cmdHandlersMap.keySet()) {
            cmdHandlersMap.get(key).init(socketHandler);
        }
        return cmdHandlersMap;
    }

    public ICmdHandler getHandler(int cmd, String className) {
        ICmdHandler handler = CmdHandlerFactory.getInstance(className, cmd);
        return handler;
    }
}
