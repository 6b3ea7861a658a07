package com.caldario.tcplib.crypto;

import com.caldario.libs.utils.ConfigUtils;

public class CryptoKeys {
    public static String tcpFileKey;
    public static String tcpChatKey;

    static {
        String f = ConfigUtils.getValue("TCP_FILE_KEY", "xixin");
        String c = ConfigUtils.getValue("TCP_CHAT_KEY", "xixin");
        if (f != null) {
            tcpFileKey = f;
        } else {
            tcpFileKey = "<tcp-file-key>";
        }
        if (c != null) {
            tcpChatKey = c;
        } else {
            tcpChatKey = "<tcp-chat-key>";
        }
    }

    public static String selectKey(byte type) {
        switch (type) {
            case 0:
                return tcpChatKey;
            case 1:
                return tcpFileKey;
            default:
                return tcpChatKey;
        }
    }
}
