/*
 * Converts dp to pixels with rounding: 22 dp at density 3.0 gives 66 px.
 */
package com.eldelio.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DpPxUtil {

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
