/*
 * Volley success callback that reads the "status" field of the exchange reply. Status 0 shows a
 * success toast and opens IntergalExchangeHistoryActivity. Any other status toasts the reply's
 * "detail" text.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class IntergralExchangeNowExchangeListener implements Response.Listener {

    final IntergralExchangeNowActivity activity;

    IntergralExchangeNowExchangeListener(IntergralExchangeNowActivity _activity) {
        activity = _activity;
    }

    public void handleExchangeResult(JSONObject response) {
        // optInt gives 0 when "status" is missing or not numeric, so a reply without it takes the
        // success branch.
        int statusCode = response.optInt("status");
        if (statusCode == 0) {
            Toast.makeText(activity, "兑换成功!", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(activity,
                    IntergalExchangeHistoryActivity.class);
            // The current activity is not finished here, so pressing back from the history screen
            // returns to it.
            activity.startActivity(i);
        } else {
            Toast.makeText(activity, "" + response.optString("detail"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleExchangeResult((JSONObject) response);
    }
}
