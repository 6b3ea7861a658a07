/*
 * Implements the RC4 stream cipher: a key schedule builds a 256-byte permutation, and the
 * keystream drawn from it is XORed with the data. Each call starts from a fresh state, so applying
 * the same key twice to a buffer gives back the original bytes.
 */
package com.caldario.tcplib.crypto;

public class Rc4Cipher {
    private static byte[] initState(String key) {
        // getBytes uses the platform default charset, so for non-ASCII keys the key bytes depend
        // on it.
        byte[] keyBytes = key.getBytes();
        byte[] s = new byte[256];
        for (int i = 0; i < 256; i++) {
            s[i] = (byte) i;
        }
        // An empty key yields a null state instead of a permutation.
        if (keyBytes == null || keyBytes.length == 0) {
            s = null;
        } else {
            int j = 0;
            int k = 0;
            for (int i = 0; i < 256; i++) {
                // The additions bind before the &, so the sum is reduced mod 256. The 0xff & masks
                // turn signed bytes into 0..255, so byte -1 counts as 255.
                j = (0xff & s[i]) + (0xff & keyBytes[k]) + j & 255;
                //swap
                byte t = s[i];
                s[i] = s[j];
                s[j] = t;

                k++;
                k %= keyBytes.length;
            }
        }
        return s;
    }

    public static byte[] rc4Process(byte[] data, String key) {
        byte[] s = initState(key);

        int j = 0;
        int k = 0;

        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            j = j + 1 & 255;
            k = k + (0xff & s[j]) & 255;

            //swap
            byte t = s[j];
            s[j] = s[k];
            s[k] = t;

            // The keystream byte is the state entry at (s[j] + s[k]) mod 256, and XOR with it both
            // encrypts and decrypts.
            int pos = ((0xff & s[j]) + (0xff & s[k])) & 255;
            byte encByte = data[i];
            byte cipherByte = (byte) (encByte ^ s[pos]);
            result[i] = cipherByte;
        }
        return result;
    }
}
