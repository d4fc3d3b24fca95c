/*
 * Encrypts request text into raw cipher bytes and decrypts hex text back into bytes, with one
 * fixed key and IV held as spec objects on each instance. Padding is done here with spaces because
 * the cipher runs with NoPadding. hexToBytes turns each pair of hex digits back into one byte.
 */
package com.tools.flighttracker.helper.encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The servers' request and response encoding: AES-128 in CBC mode with a built-in key and IV,
 * the text padded with spaces to whole blocks (so the decrypted bytes stay plain JSON), and the
 * cipher bytes sent as hex. The replacement servers (stubs/server) hold the same key and IV.
 */
public class MCrypt {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();

    private static final String iv = "fT7rq2Lm9xWc4Vb1";
    private static final String SecretKey = "k3Ck5uXj0Fi8Km0S";

    private final IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII));
    private final SecretKeySpec keyspec = new SecretKeySpec(SecretKey.getBytes(StandardCharsets.US_ASCII), "AES");

    public byte[] encrypt(String text) throws Exception {
        // A new Cipher on every call means calls on one instance share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        return cipher.doFinal(padString(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Takes the hex text of a "data" field; returns the plain bytes, trailing pad spaces included. */
    public byte[] decrypt(String code) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
        // With NoPadding the cipher text must be a whole number of 16-byte blocks, otherwise
        // doFinal throws.
        return cipher.doFinal(hexToBytes(code));
    }

    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair is read in base 16, so "ff" gives 255 and the byte cast makes it -1. An
            // odd last digit is dropped, and a non-hex pair throws NumberFormatException.
            buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return buffer;
    }

    private static byte[] padString(byte[] source) {
        // Always adds 1 to 16 spaces. 20 bytes gain 12 to make 32, 32 bytes gain a full 16 to make
        // 48, and empty text becomes 16 spaces.
        int padLength = 16 - source.length % 16;
        byte[] padded = new byte[source.length + padLength];
        System.arraycopy(source, 0, padded, 0, source.length);
        for (int i = source.length; i < padded.length; i++) {
            padded[i] = ' ';
        }
        return padded;
    }
}
