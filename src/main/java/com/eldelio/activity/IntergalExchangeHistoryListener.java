/*
 * Volley success callback that fills IntergalExchangeHistoryActivity's shared records list with
 * the exchange history that Gson parses from a JSON array reply, then asks the activity's adapter
 * to redraw.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.IntergalProductExchangeHistory;

import java.util.List;

import org.json.JSONArray;

class IntergalExchangeHistoryListener implements Response.Listener {

    final IntergalExchangeHistoryActivity activity;

    IntergalExchangeHistoryListener(IntergalExchangeHistoryActivity _activity) {
        activity = _activity;
    }

    public void loadHistory(org.json.JSONArray response) {
        // Clearing comes first, so an empty array gives an empty list instead of keeping the old
        // rows.
        activity.records.clear();
        // The type token keeps the List element type that erasure would hide from Gson.
        List<IntergalProductExchangeHistory> historys = activity.gson.fromJson(response.toString(), new IntergalExchangeHistoryTypeToken(this).getType());
        for (int i = 0; i < historys.size(); i++) {
            activity.records.add(historys.get(i));
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver a JSONArray; any other type throws
        // ClassCastException here.
        loadHistory((JSONArray) response);
    }
}
