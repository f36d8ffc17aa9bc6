/*
 * Shows Toasts: two short-duration overloads take text or a string resource id, and show takes any
 * duration.
 */
package com.eldelio.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int message is read as a string resource id, not printed as a number.
     */
    public static void showShort(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
