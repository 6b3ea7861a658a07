/*
 * Keeps the command-to-handler table that a socket handler dispatches with, and can build new
 * handlers from a class name.
 */
package com.caldario.tcplib.nettao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CmdHandlerFactoryManager {
    private Map<Integer, ICmdHandler> cmdHandlersMap = new HashMap<Integer, ICmdHandler>();

    public void put(int key, ICmdHandler handler) {
        // A second put for the same command replaces the earlier handler.
        cmdHandlersMap.put(key, handler);
    }

    public Map<Integer, ICmdHandler> getAllHandlers(NetSocketHandler socketHandler) {
        // a handler put under several commands registers for the socket events once
        for (ICmdHandler handler : new HashSet<ICmdHandler>(cmdHandlersMap.values())) {
            handler.init(socketHandler);
        }
        // The live map is returned, so later puts are seen by the socket handler that holds it.
        return cmdHandlersMap;
    }

    public ICmdHandler getHandler(int cmd, String className) {
        // Each call builds a new instance and does not add it to the table.
        return CmdHandlerFactory.getInstance(className, cmd);
    }
}
