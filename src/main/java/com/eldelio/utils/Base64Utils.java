/*
 * Turns text into URL-safe Base64 on a single line, with '-' and '_' in place of '+' and '/'; an
 * unknown charset yields an empty string.
 */
package com.eldelio.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 编码工具
 */
public class Base64Utils {

    /**
     * 按 charset 编码后做 Base64（URL 安全，不换行）
     */
    public static String encodeBuffer(String text, String charset) {
        try {
            return Base64.encodeToString(text.getBytes(charset), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
