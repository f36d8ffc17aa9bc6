/*
 * Encrypts and decrypts Strings with AES and writes the ciphertext as lowercase hex. Both
 * directions build their Cipher through cipher, which uses the MD5 digest of the key string as the
 * key. Empty input and any failure both return an empty string.
 */
package com.eldelio.utils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密工具，密文为十六进制串
 */
public class AESHelper {

    private static Cipher cipher(int mode, String key) throws Exception {
        // MD5 gives 16 bytes whatever the key's length, so the SecretKeySpec is always a 128-bit
        // AES key.
        byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"));
        return cipher;
    }

    public static String encrypt(String content, String key) {
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : data) {
                // Masking to 0..255 and padding to two digits turns each byte into exactly two hex
                // chars, e.g. byte -1 becomes "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 无法解密时返回空串
     */
    public static String decrypt(String content, String key) {
        // PKCS5 padding makes every ciphertext a multiple of 16 bytes, which is 32 hex chars, so
        // any other length is rejected before parsing.
        if (content == null || content.length() == 0 || content.length() % 32 != 0) {
            return "";
        }
        try {
            byte[] data = new byte[content.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(content.substring(i * 2, i * 2 + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
