/*
 * Volley success callback that checks the user's balance before exchanging the product shown in
 * IntergralExchangeNowActivity. It reads "coins" and "points" from the reply and compares them
 * with the prices in activity.productData. If the balance is enough, it calls activity.exchange
 * with the product id from the intent and a pay code; if not, it toasts which balance is short.
 * The pay type from the intent picks the rule, and for the mixed type 2 the exchangeType given at
 * construction picks the currency.
 */
package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class IntergralExchangeNowPurchaseListener implements Response.Listener {

    final IntergralExchangeNowActivity activity;
    /**
     * This is read only for pay type 2: 0 checks points, 1 checks coins, and any other value does
     * nothing there.
     */
    final int exchangeType;

    IntergralExchangeNowPurchaseListener(IntergralExchangeNowActivity _activity, int _exchangeType) {
        activity = _activity;
        exchangeType = _exchangeType;
    }

    public void checkBalance(JSONObject response) {
        try {
            // getInt throws JSONException when a field is missing or not numeric; the catch below
            // turns that into a log line, with no toast and no exchange.
            int coins = response.getInt("coins");
            int points = response.getInt("points");

            // The fallback 1000 matches no case, so a missing extra ends the check silently.
            int pay_type = activity.getIntent().getIntExtra(
                    "intergal_product_pay_type", 1000);

            switch (pay_type) {
                case 0:
                    // The balance must be strictly greater than the price; for example, 100 points
                    // against a price of 100 takes the shortage branch.
                    if (points > activity.productData.getPoints()) {
                        String product_id = activity
                                .getIntent()
                                .getStringExtra(
                                        "intergal_product_id");
                        // Pay code 0 goes with the points branch; the coins branch passes 1 and
                        // the combined branch passes 2.
                        activity.exchange(product_id, 0);
                    } else {
                        Toast.makeText(activity, "您目前的积分不足",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 1:
                    if (coins > activity.productData.getCoins()) {
                        String product_id = activity
                                .getIntent()
                                .getStringExtra(
                                        "intergal_product_id");
                        activity.exchange(product_id, 1);
                    } else {
                        Toast.makeText(activity, "您目前的学妹币不足",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // These are two separate ifs, but exchangeType is fixed per instance, so at
                    // most one of them runs.
                    if (exchangeType == 0) {
                        if (points > activity.productData.getPoints()) {
                            String product_id = activity
                                    .getIntent()
                                    .getStringExtra(
                                            "intergal_product_id");
                            activity.exchange(product_id, 0);
                        } else {
                            Toast.makeText(activity, "您目前的积分不足",
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    if (exchangeType == 1) {
                        if (coins > activity.productData.getCoins()) {
                            String product_id = activity
                                    .getIntent()
                                    .getStringExtra(
                                            "intergal_product_id");
                            activity.exchange(product_id, 1);
                        } else {
                            Toast.makeText(activity, "您目前的学妹币不足",
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    break;
                case 3:
                    // Both balances must exceed their prices. If either falls short, one toast
                    // covers both and nothing is exchanged.
                    if (coins > activity.productData.getCoins()
                            && points > activity.productData.getPoints()) {
                        String product_id = activity
                                .getIntent()
                                .getStringExtra(
                                        "intergal_product_id");
                        activity.exchange(product_id, 2);
                    } else {
                        Toast.makeText(activity, "您目前的积分或学妹币不足",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        } catch (Exception e) {
            // Any exception in the block ends here with only a log line and no message to the
            // user, for example a JSON field error or productData not yet set by the product
            // reply.
            Log.e("error", "IntegralMallActivity解析或网络有误");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a JSONObject reply; any other type throws before the try block.
        checkBalance((JSONObject) response);
    }
}
