/*
 * Computes MD5 digests of byte arrays or of file contents, either as raw bytes or as strings
 * through ByteEncoder. The raw methods report failure by returning null rather than by throwing.
 */
package com.caldario.tcplib.crypto;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static byte[] digest(byte[] data) {
        byte[] buf = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            buf = md.digest();
        } catch (Exception e) {
        }
        // buf stays null when anything in the try throws, for example for a null data array, so
        // null means no digest.
        return buf;
    }

    public static String digestToHex(byte[] data) {
        return ByteEncoder.encode(digest(data));
    }

    public static byte[] fileDigest(String file) {
        byte[] buf = null;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            // A missing MD5 algorithm or a file that cannot be opened both give null.
            return null;
        }
        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            return null;
        }
        // The file is hashed in 1024-byte chunks, so its size does not bound memory use; only the
        // readNum bytes actually read are fed to the digest.
        byte[] limitBuf = new byte[1024];
        try {
            while (true) {
                int readNum = in.read(limitBuf);
                if (readNum == -1)
                    break;
                md.update(limitBuf, 0, readNum);
            }
            buf = md.digest();
        } catch (IOException e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        // A read error skips md.digest(), so null is returned, and the stream is still closed in
        // the finally block.
        return buf;
    }

    public static String fileDigestToHex(String file) {
        return ByteEncoder.encode(fileDigest(file));
    }
}
