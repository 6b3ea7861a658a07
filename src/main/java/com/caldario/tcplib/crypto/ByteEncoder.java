/*
 * Encodes bytes as lowercase hex, high nibble first.
 */
package com.caldario.tcplib.crypto;

public class ByteEncoder {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking undoes sign extension: byte -1 shifts to -1, masks to 15, giving f.
            chars[i * 2] = HEX_DIGITS[(data[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(chars);
    }
}
