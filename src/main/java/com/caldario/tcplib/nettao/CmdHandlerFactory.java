/*
 * Creates a command handler by reflection from a class name, passing the command number to the
 * class's public int constructor.
 */
package com.caldario.tcplib.nettao;

import java.lang.reflect.Constructor;

public class CmdHandlerFactory {

    public static ICmdHandler getInstance(String className, int cmd){
        ICmdHandler  handler = null;
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getConstructor(int.class);
            Object obj = constructor.newInstance(cmd);
            handler = (ICmdHandler) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }
}
