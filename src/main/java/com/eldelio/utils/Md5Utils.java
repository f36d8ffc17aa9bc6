/*
 * Hashes the text, encoded in the given charset, with MD5 and returns 32 lowercase hex characters.
 */
package com.eldelio.utils;

import java.security.MessageDigest;

/**
 * MD5 工具
 */
public class Md5Utils {

    /**
     * 返回 text 按 charset 编码后的 MD5 十六进制串
     */
    public static String getMd5Code(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // An unknown charset comes out as an unchecked IllegalStateException, not as an empty
            // string.
            throw new IllegalStateException(e);
        }
    }
}
