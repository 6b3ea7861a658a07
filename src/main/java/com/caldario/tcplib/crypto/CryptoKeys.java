/*
 * Loads the chat and file keys once, when the class is initialised, from configuration with a
 * built-in fallback, and picks one of them by a type byte.
 */
package com.caldario.tcplib.crypto;

import com.caldario.libs.utils.ConfigReader;

public class CryptoKeys {
    public static String tcpFileKey;
    public static String tcpChatKey;

    static {
        String f = ConfigReader.readConfigValue("TCP_FILE_KEY", "xixin");
        String c = ConfigReader.readConfigValue("TCP_CHAT_KEY", "xixin");
        // When the reader returns null, the matching constant below is used instead.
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
        // Type 0 gives the chat key and 1 the file key; every other value also falls back to the
        // chat key.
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
