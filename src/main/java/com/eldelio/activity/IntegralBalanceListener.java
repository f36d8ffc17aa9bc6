/*
 * Turns a balance response into screen text. It reads the integer "coins" and "points" fields and
 * writes them to the mall activity's two text views. A missing or non-integer field is only
 * logged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class IntegralBalanceListener implements Response.Listener {
    final IntegralMallActivity activity;

    IntegralBalanceListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void onBalanceLoaded(JSONObject response) {
        try {
            int coins = response.getInt("coins");
            int points = response.getInt("points");
            // Prepending an empty string turns the int into its decimal text for setText.
            activity.coinsText.setText("" + coins);
            activity.pointsText.setText("" + points);
        } catch (Exception e) {
            Log.e("error", "IntegralMallActivity解析或网络有误");
        }
    }

    @Override
    public void onResponse(Object response) {
        onBalanceLoaded((JSONObject) response);
    }
}
